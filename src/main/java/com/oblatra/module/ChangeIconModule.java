/*
 * Lets JavaScript read and switch the app's launcher icon by toggling three launcher components
 * under the package name: CricketAlias, EuroAlias and SplashActivity. getAppIcon reports which one
 * the package manager resolves as the launch entry, and setAppIcon enables one of the three and
 * disables the other two. Both methods read the context from a static field set by the
 * constructor, so the most recently constructed module's context is the one used.
 */
package com.oblatra.module;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ChangeIconModule extends ReactContextBaseJavaModule {
  ChangeIconModule(ReactApplicationContext reactContext) {
        super(reactContext);
        ChangeIconModule.reactContext = reactContext;
    }
    private static ReactApplicationContext reactContext;

    @Override
    public String getName() {
        return "ChangeIconModule";
    }

    @ReactMethod
    public void getAppIcon(Promise promise) {
        try {
            // The launch intent names an enabled launcher component of this package, so its class
            // name shows which icon is active; for example, packageName.EuroAlias gives "euro".
            Intent launchIntent = reactContext.getPackageManager().getLaunchIntentForPackage(reactContext.getPackageName());
            if (launchIntent != null) {
                String className = launchIntent.getComponent().getClassName();
                if (className.contains("CricketAlias")) {
                    promise.resolve("cricket");
                } else if (className.contains("EuroAlias")) {
                    promise.resolve("euro");
                } else {
                    // Any other class name, such as the SplashActivity, resolves "default".
                    promise.resolve("default");
                }
            } else {
                promise.reject("Error", "Launch intent is null");
            }
        } catch (Exception e) {
            // A null component in the intent also throws inside the try block, and any such error
            // rejects with its message.
            promise.reject("Error", e.getMessage());
        }
    }

    @ReactMethod
    public void setAppIcon(String iconName, Promise promise) {
        PackageManager packageManager = reactContext.getPackageManager();
        String packageName = reactContext.getPackageName();

        // Any name besides "cricket" and "euro", including "default" or a misspelling, falls to
        // the default branch and restores SplashActivity.
        switch (iconName) {
             case "cricket":
                // Each branch enables its component before disabling the other two, so at no point
                // are all three disabled; DONT_KILL_APP keeps the process running through the
                // change.
                packageManager.setComponentEnabledSetting(
                    new ComponentName(packageName, packageName + ".CricketAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
                packageManager.setComponentEnabledSetting(
                    new ComponentName(packageName, packageName + ".EuroAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
                packageManager.setComponentEnabledSetting(
                    new ComponentName(packageName, packageName + ".SplashActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
                break;
             case "euro":
                  packageManager.setComponentEnabledSetting(
                      new ComponentName(packageName, packageName + ".EuroAlias"),
                      PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                      PackageManager.DONT_KILL_APP);
                  packageManager.setComponentEnabledSetting(
                      new ComponentName(packageName, packageName + ".CricketAlias"),
                      PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                      PackageManager.DONT_KILL_APP);
                  packageManager.setComponentEnabledSetting(
                      new ComponentName(packageName, packageName + ".SplashActivity"),
                      PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                      PackageManager.DONT_KILL_APP);
                  break;
            default:
                packageManager.setComponentEnabledSetting(
                    new ComponentName(packageName, packageName + ".SplashActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
                packageManager.setComponentEnabledSetting(
                    new ComponentName(packageName, packageName + ".CricketAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
                    packageManager.setComponentEnabledSetting(
                new ComponentName(packageName, packageName + ".EuroAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        }

        // Resolves true once all three settings are applied; an exception from the package manager
        // leaves the method before this line.
        promise.resolve(true);
    }
}
