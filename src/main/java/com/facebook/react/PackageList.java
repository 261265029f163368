/*
 * Lists the React Native packages the host registers: the core MainReactPackage and CodePush,
 * built from a string resource key, the Application and the developer support flag.
 */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.shell.MainReactPackage;
import com.microsoft.codepush.react.CodePush;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The autolinked packages, as React Native's autolinking writes this class: the core package and the
 * npm packages with native code that the app's classes use.
 */
public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public ArrayList<ReactPackage> getPackages() {
    Application application = reactNativeHost.getApplication();
    // The fixed-size Arrays.asList view is copied into an ArrayList the caller can add to.
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(),
      new CodePush(application.getString(com.oblatra.kuber.R.string.CodePushDeploymentKey), application, reactNativeHost.getUseDeveloperSupport())
    ));
  }
}
