// Stand-in for expo's ReactNativeHostWrapper (npm only; expo-modules-core needs JSI and its generated
// module list): with no expo modules here it passes every call through to the host it wraps.
package expo.modules

import android.app.Application
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptExecutorFactory

class ReactNativeHostWrapper(application: Application, private val host: ReactNativeHost) : ReactNativeHost(application) {

    override fun getUseDeveloperSupport(): Boolean = host.useDeveloperSupport

    @Suppress("UNCHECKED_CAST")
    override fun getPackages(): List<ReactPackage> = invokeHost("getPackages") as List<ReactPackage>

    override fun getJSMainModuleName(): String = invokeHost("getJSMainModuleName") as String

    override fun getJSBundleFile(): String? = invokeHost("getJSBundleFile") as String?

    override fun getBundleAssetName(): String? = invokeHost("getBundleAssetName") as String?

    override fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory? =
        invokeHost("getJavaScriptExecutorFactory") as JavaScriptExecutorFactory?

    /** The wrapped host's members are protected: reached by reflection, as expo does. */
    private fun invokeHost(name: String): Any? =
        ReactNativeHost::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(host)
}
