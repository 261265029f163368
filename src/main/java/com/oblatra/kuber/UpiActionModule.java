/*
 * Lets React Native open a URL through an Android app chooser and reports the chosen app's result
 * back to JavaScript through a callback. init stores the callback and starts the chooser with a
 * fixed request code. The listener registered in the constructor answers only for that code and
 * only once a callback is stored. A missing result intent is reported as a FAILURE status. The
 * lifecycle hooks do nothing.
 */
package com.oblatra.kuber;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class UpiActionModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
    /**
     * Static, so each newly constructed module overwrites it; init launches the chooser through
     * it.
     */
    private static ReactApplicationContext reactContext;

    /**
     * Lets the listener tell the chooser's result apart from other activities started through the
     * same context.
     */
    private static final int MY_REQUEST_CODE = 1005;
    /**
     * Stays null until init runs, so results arriving before then are ignored.
     */
    private Callback callbackUpi;

    UpiActionModule(ReactApplicationContext context) {
        super(context);
        this.reactContext = context;
        // Every activity result reaches this listener, so it filters by request code itself.
        reactContext.addActivityEventListener(mActivityEventListener);
        this.reactContext.addLifecycleEventListener(this);
    }

    private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            WritableMap params = Arguments.createMap();
            params.putInt("resultCode", resultCode);

            if (requestCode == MY_REQUEST_CODE && callbackUpi != null) {
                if (data != null) {
                    // Each extra is copied as a string, and an absent extra gives null; status is
                    // read from the capitalised key Status.
                    params.putString("response", data.getStringExtra("response"));
                    params.putString("txnId", data.getStringExtra("txnId"));
                    params.putString("txnRef", data.getStringExtra("txnRef"));
                    params.putString("responseCode", data.getStringExtra("responseCode"));
                    params.putString("status", data.getStringExtra("Status"));
                    callbackUpi.invoke(params);
                } else {
                    // Without an intent there are no extras, so only the result code and a fixed
                    // FAILURE status are sent.
                    params.putString("status", "FAILURE");
                    callbackUpi.invoke(params);
                }
            }
        }
    };

    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return "UpiActionModule";
    }

    /**
     * A second call replaces the stored callback, so only the latest caller receives a later
     * result.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void init(String url, Callback callbackUpi) {
        this.callbackUpi = callbackUpi;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // A chooser asks the user each time which app should handle the URI instead of using a
        // default.
        Intent chooser = Intent.createChooser(intent, "");
        reactContext.startActivityForResult(chooser, MY_REQUEST_CODE, null);
    }

    /**
     * These hooks exist only to satisfy LifecycleEventListener and do nothing on resume, pause or
     * destroy.
     */
    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {

    }
}
