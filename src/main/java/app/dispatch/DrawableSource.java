/*
 * A display target that can also hand out its current Drawable.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;

import display.DisplayTarget;

public interface DrawableSource extends DisplayTarget {
  Drawable getDrawable();
}
