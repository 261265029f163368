/*
 * Exposes build details to JavaScript as constants of the module named BuildNumber: the integer
 * build number under the key appVersion and the branch name under branchName.
 */
package com.oblatra.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class BuildNumberModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;
    private static final int BUILD_VERSION = 1;
    private static final String BRANCH_NAME = "release-7.3.0-patch";
    private static final String APP_VERSION = "appVersion";

    public BuildNumberModule(ReactApplicationContext reactContext) {
      super(reactContext);
      this.reactContext = reactContext;
    }

    @Override
    public String getName() {
      return "BuildNumber";
    }

    @Override
    public Map<String, Object> getConstants() {
      // React Native reads these constants when the module is set up, so a change to the static
      // values takes effect only after a rebuild.
      final Map<String, Object> constants = new HashMap<>();
      try {
        constants.put(APP_VERSION, BUILD_VERSION); 
        constants.put("branchName", BRANCH_NAME);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return constants;
    }

}
