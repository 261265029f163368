/*
 * Native helpers used around app start. They report the active network type, tell MainActivity
 * that React Native is ready, and ask for the notification permission. Each method reads the
 * current Activity or system service at call time rather than caching it.
 */
package com.oblatra.kuber

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SplashScreenModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "SplashScreenModule"
    }

    /**
     * Resolves with the subtype name when it is non-empty, otherwise with the type name. For
     * example, a mobile connection with subtype LTE resolves LTE, and Wi-Fi with an empty subtype
     * resolves WIFI. Rejects with NETWORK_ERROR when there is no active network or it is neither
     * connected nor connecting.
     */
    @ReactMethod
    fun getNetworkConnectionType(promise: Promise) {
        val connectivityManager = reactApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.getActiveNetworkInfo()

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            val networkType = activeNetwork.getTypeName()
            val networkSubType = activeNetwork.getSubtypeName()
            promise.resolve(if (networkSubType != null && !networkSubType.isEmpty()) networkSubType else networkType)
        } else {
            promise.reject("NETWORK_ERROR", "No network connection available")
        }
    }

    @ReactMethod
    fun hideSplashScreen() {
        val activity: Activity? = currentActivity
        // Does nothing when no Activity is attached or the attached one is not MainActivity.
        if (activity is MainActivity) {
            activity.onReactNativeReady()
        }
    }

    @ReactMethod
    fun checkAndAskNotificationPermission(){
        try {
            val activity = this.currentActivity!!
            // Requests the permission only when it is not already granted, using request code 101,
            // which the Activity's permission-result callback receives. A null current Activity
            // throws on the !! and is caught and printed.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101);
            }
        }catch(e: Exception){
            e.printStackTrace()
        }
    }
}
