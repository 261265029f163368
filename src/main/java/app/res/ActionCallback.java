/*
 * Lets a caller register a one-argument Kotlin function as the callback.
 */
package app.res;

import kotlin.jvm.functions.Function1;

public interface ActionCallback {
  void setCallback(Function1 callback);
}
