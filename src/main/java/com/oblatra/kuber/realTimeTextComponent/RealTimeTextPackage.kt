/*
 * Registers RealTimeTextManager with React Native, offering it both as a native module and as a
 * view manager.
 */
package com.oblatra.kuber.realTimeTextComponent

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class RealTimeTextPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(RealTimeTextManager(reactContext))
    }

    /**
     * Builds a second instance, separate from the one in createNativeModules, so the two
     * registrations share no instance state.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = listOf(RealTimeTextManager(reactContext))
}
