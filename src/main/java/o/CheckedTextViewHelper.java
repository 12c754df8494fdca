/*
 * Manages the check mark of a CheckedTextView: it loads the check-mark drawable, tint and tint
 * mode from XML attributes, and re-tints the current check-mark drawable on request. The tint
 * setters record a value plus a flag and then call applyCheckMarkTint. Tint values read from
 * attributes are instead passed through CheckMarkCompat, not these fields.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import androidx.core.view.ViewCompat;

public class CheckedTextViewHelper {

    private ColorStateList checkMarkTintList = null;

    private PorterDuff.Mode checkMarkTintMode = null;

    /**
     * Set once a tint list is supplied, even a null one, and never cleared, so a null tint is
     * still applied.
     */
    private boolean hasCheckMarkTintList = false;

    private boolean hasCheckMarkTintMode = false;

    /**
     * Flipped by toggleCheckMarkState; only the false-to-true change re-applies the tint.
     */
    private boolean toggled;

    private final CheckedTextView view;

    public CheckedTextViewHelper(CheckedTextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final NavHostFragment t = NavHostFragment.obtainStyledAttributes(
                view.getContext(), attrs, R.styleable.CheckedTextView, defStyleAttr, 0);

        // Records which attributes were resolved for this view, using the same styleable, style
        // attribute and typed array that are read below.
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(),
                R.styleable.CheckedTextView, attrs, t.typedArray, defStyleAttr, 0);

        // The finally block recycles the typed array even if a drawable lookup throws.
        try {
            boolean checkMarkLoaded = false;
            // The compat attribute takes precedence. If its resource is missing, NotFoundException
            // is swallowed and checkMarkLoaded stays false, so the platform attribute below is
            // tried.
            if (t.typedArray.hasValue(R.styleable.CheckedTextView_checkMarkCompat)) {
                final int id = t.typedArray.getResourceId(
                        R.styleable.CheckedTextView_checkMarkCompat, 0);
                // A resource id of 0 means the attribute holds no resource reference, so nothing
                // is loaded.
                if (id != 0) {
                    try {
                        view.setCheckMarkDrawable(DrawableLoader.getDrawable(view.getContext(), id));
                        checkMarkLoaded = true;
                    } catch (Resources.NotFoundException nfe) {
                        // Fall back to the platform check mark attribute
                    }
                }
            }
            if (!checkMarkLoaded && t.typedArray.hasValue(
                    R.styleable.CheckedTextView_android_checkMark)) {
                final int id = t.typedArray.getResourceId(
                        R.styleable.CheckedTextView_android_checkMark, 0);
                if (id != 0) {
                    view.setCheckMarkDrawable(DrawableLoader.getDrawable(view.getContext(), id));
                }
            }

            if (t.typedArray.hasValue(R.styleable.CheckedTextView_checkMarkTint)) {
                CheckMarkCompat.setCheckMarkTintList(view,
                        t.getColorStateList(R.styleable.CheckedTextView_checkMarkTint));
            }

            if (t.typedArray.hasValue(R.styleable.CheckedTextView_checkMarkTintMode)) {
                // When the stored value is missing, -1 is read and null is passed as the fallback
                // mode.
                CheckMarkCompat.setCheckMarkTintMode(view,
                        AccountChangeEventsResponse.parsePorterDuffMode(
                                t.typedArray.getInt(R.styleable.CheckedTextView_checkMarkTintMode, -1),
                                null));
            }
        } finally {
            t.typedArray.recycle();
        }
    }

    public void setCheckMarkTintList(ColorStateList tint) {
        checkMarkTintList = tint;
        hasCheckMarkTintList = true;

        applyCheckMarkTint();
    }

    public void setCheckMarkTintMode(PorterDuff.Mode tintMode) {
        checkMarkTintMode = tintMode;
        hasCheckMarkTintMode = true;

        applyCheckMarkTint();
    }

    /**
     * Every second call re-tints: false to true applies the tint, and true to false only clears
     * the flag.
     */
    public void toggleCheckMarkState() {
        if (toggled) {
            toggled = false;
        } else {
            toggled = true;
            applyCheckMarkTint();
        }
    }

    public void applyCheckMarkTint() {
        final Drawable d = CheckMarkCompat.getCheckMarkDrawable(view);
        if (d != null) {
            // If neither setter has been called, the drawable is left as is and is not wrapped.
            if (hasCheckMarkTintList || hasCheckMarkTintMode) {
                // Mutating first keeps the tint from leaking into other drawables that share the
                // same constant state.
                final Drawable compat = ViewDataBinding2.wrap(d).mutate();

                if (hasCheckMarkTintList) {
                    ViewDataBinding2.setTintList(compat, checkMarkTintList);
                }
                if (hasCheckMarkTintMode) {
                    ViewDataBinding2.setTintMode(compat, checkMarkTintMode);
                }

                // Copies the view's current drawable state so the wrapped drawable shows, for
                // example, the checked state immediately.
                if (compat.isStateful()) {
                    compat.setState(view.getDrawableState());
                }
                // Re-setting is what makes the view draw the wrapped, tinted drawable instead of
                // the original.
                view.setCheckMarkDrawable(compat);
            }
        }
    }

}
