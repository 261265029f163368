/*
 * Hooks ZendeskModule into React Native, building a new module with the given React context each
 * time the bridge asks, as the package's only module.
 */
package com.oblatra.kuber

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Registers only ZendeskModule; this package supplies no native views.
 */
class ZendeskPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(ZendeskModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
