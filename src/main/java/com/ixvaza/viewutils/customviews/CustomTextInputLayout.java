/*
 * Adds its own helper line to the Material text input layout: a TextView placed under the EditText
 * that fades in when helper text is set and fades out when it is cleared. Helper text and error
 * display exclude each other, since enabling either turns the other off, and turning errors off
 * shows any stored helper text again. Helper text and color come from the layout's attributes and
 * are applied once an EditText child is added, because the helper view copies that child's
 * padding.
 */
package com.ixvaza.viewutils.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.ixvaza.viewutils.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class CustomTextInputLayout extends TextInputLayout {

    private static Interpolator interpolator = new FastOutSlowInInterpolator();
    private boolean helperTextEnabled = false;
    private boolean errorEnabled = false;
    /**
     * Read only when the helper view is created; later changes leave an existing helper view as it
     * is.
     */
    private int helperTextAppearance = R.style.HelperTextAppearance;
    private ColorStateList helperTextColor;
    private CharSequence helperText;

    private TextView helperTextView;

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads attributes, so a layout built from code starts without
        // helper text or color.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout, 0, 0);
        try {
            helperTextColor = a.getColorStateList(R.styleable.CustomTextInputLayout_helperTextColor);
            helperText = a.getText(R.styleable.CustomTextInputLayout_helperText);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The helper TextView is added through this method too, but it is not an EditText, so
        // setHelperText is not called again for it.
        if (child instanceof EditText) {
            if (!TextUtils.isEmpty(helperText)) {
                setHelperText(helperText);
            }
        }
    }

    public int getHelperTextAppearance() {
        return helperTextAppearance;
    }

    public void setHelperTextAppearance(int helperTextAppearance) {
        this.helperTextAppearance = helperTextAppearance;
    }

    @Override
    public void setHelperTextColor(ColorStateList textColor) {
        this.helperTextColor = textColor;

    }

    @Override
    public void setHelperTextEnabled(boolean enabled) {
        if (helperTextEnabled == enabled) return;
        // Turning errors off can re-enter this method through setErrorEnabled and setHelperText,
        // which then builds the helper view and sets the flag.
        if (enabled && errorEnabled) setErrorEnabled(!errorEnabled);
        // Checked again because that re-entry may already have enabled helper text; without this
        // check a second helper view would be added.
        if (helperTextEnabled != enabled) {
            if (enabled) {
                helperTextView = new TextView(getContext());
                helperTextView.setTextAppearance(getContext(), helperTextAppearance);
                if (helperTextColor != null)
                    helperTextView.setTextColor(helperTextColor);
                helperTextView.setVisibility(INVISIBLE);
                addView(helperTextView);
                if (helperTextView != null) {
                    // Matches the EditText's start and end padding, so an EditText child must
                    // already exist at this point.
                    ViewCompat.setPaddingRelative(helperTextView, ViewCompat.getPaddingStart(getEditText()), 0,
                            ViewCompat.getPaddingEnd(getEditText()), getEditText().getPaddingBottom());
                }
            } else {
                removeView(helperTextView);
                helperTextView = null;
            }
            helperTextEnabled = enabled;
        }
    }


    @Override
    public void setHelperText(final CharSequence text) {
        // Kept even when empty so that addView and setErrorEnabled(false) can show it again later.
        helperText = text;
        if (!helperTextEnabled) {
            // Empty text on a disabled helper returns here without creating a view.
            if (TextUtils.isEmpty(text)) return;
            setHelperTextEnabled(true);
        }
        if (!TextUtils.isEmpty(helperText)) {
            helperTextView.setText(helperText);
            helperTextView.setVisibility(VISIBLE);
            // Starting from zero alpha makes each new text fade in; setListener(null) clears a
            // fade-out listener left on the animator so its end callback cannot blank the new
            // text.
            ViewCompat.setAlpha(helperTextView, 0f);
            ViewCompat.animate(helperTextView)
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(interpolator)
                    .setListener(null)
                    .start();
        } else {
            // Only a visible helper fades out; it then ends invisible with no text but still keeps
            // its space.
            if (helperTextView.getVisibility() == VISIBLE) {
                ViewCompat.animate(helperTextView)
                        .alpha(0f)
                        .setDuration(200)
                        .setInterpolator(interpolator)
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                ((TextView) view).setText(null);
                                view.setVisibility(INVISIBLE);
                            }
                        }).start();
            }
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        if (errorEnabled == enabled) return;
        errorEnabled = enabled;
        // Showing errors removes the helper view, while the stored helper text is kept for later.
        if (enabled && helperTextEnabled) setHelperTextEnabled(!helperTextEnabled);
        super.setErrorEnabled(enabled);
        if (!enabled && !TextUtils.isEmpty(helperText)) {
            setHelperText(helperText);
        }

    }

}
