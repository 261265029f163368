// Stand-in for expo's ApplicationLifecycleDispatcher (npm only): it hands the application's events to
// the expo modules' listeners, and no expo module is present here, so each call has nothing to reach.
package expo.modules

import android.app.Application
import android.content.res.Configuration

object ApplicationLifecycleDispatcher {
    @JvmStatic
    fun onApplicationCreate(application: Application) {}

    @JvmStatic
    fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}
