/*
 * Registers PlayServicesModule as the single native module built with the given context, with no
 * view managers.
 */
package com.oblatra.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayServicesPackage implements ReactPackage {
  @Override
  public List createNativeModules(ReactApplicationContext reactContext) {
    List modules = new ArrayList<>();

    // A new module instance is created on each call.
    modules.add(new PlayServicesModule(reactContext));
      return modules;
  }

  @Override
  public List createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
