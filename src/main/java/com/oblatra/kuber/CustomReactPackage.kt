/*
 * Gives React Native one native module, a SplashScreenModule built from the supplied application
 * context, and adds no view managers.
 */
package com.oblatra.kuber

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CustomReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext)
    : List<NativeModule> = listOf(
        SplashScreenModule(reactContext)
    )

    override fun createViewManagers(reactContext: ReactApplicationContext)
    : List<ViewManager<*, *>> = emptyList()
}
