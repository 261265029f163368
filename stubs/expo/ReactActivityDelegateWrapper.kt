// Stand-in for expo's ReactActivityDelegateWrapper (npm only): with no expo modules here it passes the
// activity's calls through to the delegate it wraps.
package expo.modules

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost

class ReactActivityDelegateWrapper(
    activity: ReactActivity,
    @Suppress("UNUSED_PARAMETER") isNewArchitectureEnabled: Boolean,
    private val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, delegate.mainComponentName) {

    /**
     * Unlike expo's wrapper, which also hands onCreate, onResume, onPause and onDestroy to its
     * modules' ReactActivityLifecycleListeners, this stub passes them only to the wrapped
     * delegate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        invokeDelegate("onCreate", Bundle::class.java to savedInstanceState)
    }

    override fun onResume() {
        invokeDelegate("onResume")
    }

    override fun onPause() {
        invokeDelegate("onPause")
    }

    override fun onDestroy() {
        invokeDelegate("onDestroy")
    }

    override fun getReactNativeHost(): ReactNativeHost = invokeDelegate("getReactNativeHost") as ReactNativeHost

    override fun getReactInstanceManager(): ReactInstanceManager = delegate.reactInstanceManager

    override fun getMainComponentName(): String = delegate.mainComponentName

    override fun onNewIntent(intent: Intent?): Boolean = delegate.onNewIntent(intent)

    override fun onConfigurationChanged(newConfig: Configuration?) {
        delegate.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed(): Boolean = delegate.onBackPressed()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        delegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate.onWindowFocusChanged(hasFocus)
    }

    /** The delegate's lifecycle members are protected: reached by reflection, as expo does. */
    private fun invokeDelegate(name: String, vararg args: Pair<Class<*>, Any?>): Any? =
        ReactActivityDelegate::class.java
            .getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
            .apply { isAccessible = true }
            .invoke(delegate, *args.map { it.second }.toTypedArray())
}
