/*
 * Declares a React Native native module holding only its React context and exposing no methods to
 * JavaScript.
 */
package com.oblatra.kuber

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * The native module that PhoneHintPackage registers; JavaScript reaches it as PhoneHintModule.
 */
class PhoneHintModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "PhoneHintModule"
    }
}
