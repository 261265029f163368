/*
 * Implements ReactPackage with both methods returning empty lists, so adding it to a package list
 * changes nothing.
 */
package com.oblatra.kuber

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Listed first among the manual packages. The certificate pins it would install on React Native's
 * HTTP client are not part of this tree, so it registers nothing.
 */
class SslPinningPackage : ReactPackage {
    /**
     * The React context passed in is never read by either method.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
