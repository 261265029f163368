/*
 * Gives JavaScript a restart call, under the module name RestartModule, that relaunches the whole
 * app process through ProcessPhoenix.
 */
package com.oblatra.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jakewharton.processphoenix.ProcessPhoenix;

public class CSRestartModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext baseContext;

    @Override
    public String getName() {
        return "RestartModule";
    }

    public CSRestartModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Captures the application context once; restart passes its Android application context,
        // so the relaunch does not depend on an activity.
        baseContext = getReactApplicationContext();
    }

    @ReactMethod
    public void restart() {
        ProcessPhoenix.triggerRebirth(baseContext.getApplicationContext());
    }

    
}
