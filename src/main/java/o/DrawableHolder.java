/*
 * Contract for any object that exposes a Drawable icon through a getter and a setter.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getIcon();

    void setIcon(Drawable drawable);
}
