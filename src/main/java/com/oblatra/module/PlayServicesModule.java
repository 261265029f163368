/*
 * Reports to JavaScript, as a string, the installed version code of the Google Play services
 * package.
 */
package com.oblatra.module;

import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class PlayServicesModule extends ReactContextBaseJavaModule {
    public PlayServicesModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PlayServicesModule";
    }

    @ReactMethod
    public void getPlayServicesVersion(Promise promise) {
        try {
            // An absent package throws here and rejects the promise with the code "Create Event
            // Error"; PackageInfoCompat gives the long version code on every API level, so 231
            // becomes "231".
            PackageInfo info = getReactApplicationContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            promise.resolve(String.valueOf(PackageInfoCompat.getLongVersionCode(info)));
        } catch (Exception e) {
            promise.reject("Create Event Error", e);
        }
    }
}
