/*
 * Image view that tints its image with a color state list from the imageViewTint attribute,
 * applying the color that matches the current drawable state as a color filter. The constructors
 * apply the initial color, and drawableStateChanged applies it again whenever the view's drawable
 * state changes.
 */
package com.ixvaza.viewutils.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvaza.viewutils.R;

public class TintableImageView extends AppCompatImageView {

    private ColorStateList tint;


    public TintableImageView(final Context context) {
        super(context);
    }

    public TintableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Read with no default style; the three-argument constructor passes defStyle instead.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, 0, 0);
        tint = array.getColorStateList(R.styleable.TintableImageView_imageViewTint);
        array.recycle();
        if (tint != null) setColorFilter(tint);
    }

    public TintableImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView,
                defStyle, 0);
        tint = array.getColorStateList(R.styleable.TintableImageView_imageViewTint);
        array.recycle();
        if (tint != null) setColorFilter(tint);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // Only a stateful list is applied here; a list with a single color is applied by the
        // constructors.
        if (tint != null && tint.isStateful()) {
            setColorFilter(tint.getColorForState(getDrawableState(), 0));
        }
    }

    /**
     * Stores the list and applies the color for the current state, falling back to 0 when no state
     * matches; the list must be non-null because its color is read at once.
     */
    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }


}
