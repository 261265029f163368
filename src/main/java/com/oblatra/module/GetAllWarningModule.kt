/*
 * Exposes to JavaScript, under the name GetAllWarningModule, methods that start and stop the
 * GetAllWarningEvents Android service through an explicit intent.
 */
package com.oblatra.module

import android.content.Intent
import com.oblatra.service.GetAllWarningEvents
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod


class GetAllWarningModule(private var reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun startService() {
        // Android can throw IllegalStateException here when the app may not start a background
        // service. It is caught so that the JavaScript call returns normally.
        try {
            reactContext.startService(Intent(reactContext, GetAllWarningEvents::class.java))
        } catch (e: IllegalStateException) {

        }
    }

    @ReactMethod
    fun stopService() {
        reactContext.stopService(Intent(reactContext, GetAllWarningEvents::class.java))
    }

    @ReactMethod
    fun getWarningData(time: Double, errorCallback: Callback, successCallback: Callback) {
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    companion object {
        const val REACT_CLASS = "GetAllWarningModule"
    }
}
