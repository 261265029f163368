/*
 * Registers native modules with React Native. createNativeModules returns a new list holding one
 * GetAllWarningModule for the given context, and the package supplies no view managers.
 */
package com.oblatra.module

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class NativeModulesPackage : ReactPackage {

    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): List<NativeModule> {
        val list: MutableList<NativeModule> = ArrayList()
        list.add(GetAllWarningModule(reactContext))
        return list
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
