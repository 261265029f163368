/*
 * Binds the CollapsibleTabView component for JavaScript. The tabs prop is stored on the view, and
 * the child-management overrides route React children into the view's own list instead of real
 * Android children, where they later become tab pages.
 */
package com.oblatra.module;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class CollapsibleTabViewManager extends ViewGroupManager<CollapsibleTabView> {

  public static final String REACT_CLASS = "CollapsibleTabView";

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @ReactProp(name = "tabs")
  public void defineTabs(CollapsibleTabView parent,
                         ReadableArray tabs) {
    parent.setTabs(tabs);
  }

  @Override
  protected CollapsibleTabView createViewInstance(ThemedReactContext reactContext) {
    return new CollapsibleTabView(reactContext);
  }

  /**
   * Children must arrive before the first layout to appear as tabs, since the pager is built only
   * once.
   */
  @Override
  public void addView(CollapsibleTabView parent, View view, int index) {
    parent.insertView(view, index);
  }

  @Override
  public View getChildAt(CollapsibleTabView parent, int index) {
    return parent.getTabView(index);
  }

  @Override
  public int getChildCount(CollapsibleTabView parent) {
    return parent.getTabChildCount();
  }

  @Override
  public void removeViewAt(CollapsibleTabView parent, int index) {
    parent.removeTab(index);
  }

}
