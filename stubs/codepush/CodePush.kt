// Stand-in for react-native-code-push (npm only; its Java sources need the React Native module set it
// ships with): no update is ever downloaded here, so the bundle is always the one shipped in the APK.
package com.microsoft.codepush.react

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CodePush(
    @Suppress("UNUSED_PARAMETER") deploymentKey: String,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") isDebugMode: Boolean,
) : ReactPackage {
    init {
        initialized = true
    }

    /**
     * Empty here, unlike react-native-code-push, whose package returns its native modules; JS
     * calls to CodePush find no module.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()

    companion object {
        private var initialized = false

        /** The path of the JS bundle; like the real one, only after the package list built a CodePush. */
        @JvmStatic
        fun getJSBundleFile(): String {
            check(initialized) { "A CodePush instance has not been created yet" }
            return "assets://index.android.bundle"
        }
    }
}
