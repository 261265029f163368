/*
 * Hooks SalesforceMessagingModule into React Native: each time the bridge asks, it builds a new
 * module with the given React context.
 */
package com.oblatra.kuber

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Registers only SalesforceMessagingModule; this package supplies no native views.
 */
class SalesforceMessagingPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(SalesforceMessagingModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
