/*
 * Contract for views whose background tint colour list and blend mode can be read and set.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintAware
{
    ColorStateList getSupportBackgroundTintList();
    
    PorterDuff.Mode getSupportBackgroundTintMode();
    
    void setSupportBackgroundTintList(final ColorStateList p0);
    
    void setSupportBackgroundTintMode(final PorterDuff.Mode p0);
}
