/*
 * Shows one hint on a TextInputLayout and a second hint inside its EditText, the second only while
 * the field is focused and empty. Both strings come from the TextInputHint styleable attributes or
 * the setters. addView applies the layout hint and installs a focus listener on each EditText
 * child.
 */
package com.ixvaza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputHint extends TextInputLayout {

    /**
     * The delayed runnable reads this field when it fires, so a value set through setEditTextHint
     * is used on the next focus.
     */
    String editTextHint;
    private String inputHint;

    /**
     * This constructor reads no attributes, so both hints stay null until the setters are called.
     */
    public TextInputHint(Context context) {
        super(context);
    }

    public TextInputHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs, 0);
    }

    public TextInputHint(Context context,
                         AttributeSet attrs,
                         int defStyle) {

        super(context, attrs, defStyle);
        readStyleAttributes(context, attrs, defStyle);
    }

    private void readStyleAttributes(Context context,
                                     AttributeSet attrs,
                                     int defStyle) {

        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.TextInputHint,
                defStyle,
                0);

        inputHint = a.getString(R.styleable.TextInputHint_inputHint);
        editTextHint = a.getString(R.styleable.TextInputHint_editTextHint);

        // The TypedArray must be recycled after both strings are read and cannot be used
        // afterwards.
        a.recycle();
    }

    @Override
    public void addView(final View child, int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        if (child instanceof EditText) {
            // Only the value held when the EditText is added is applied; a later setInputHint call
            // does not update a child that is already added.
            setHint(this.inputHint);
            final EditText text = (EditText) child;
            // This replaces any focus listener already set on the EditText.
            child.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) { // focusIn

                        if (text.getText().length() == 0) {

                            // The Handler binds to the looper of the thread handling the focus
                            // change. After 200 ms the hint is set only if the field still has
                            // focus, so a quick focus change leaves the field without a hint.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (text.isFocused()) {
                                        text.setHint(editTextHint);
                                    }
                                }
                            }, 200);
                        } else {
                            text.setHint(null);
                        }

                    } else { // focusOut
                        // Clearing the hint on focus loss leaves only the layout hint visible.
                        text.setHint(null);
                    }
                }
            });
        }
    }

    public void setEditTextHint(String editTextHint) {
        this.editTextHint = editTextHint;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }
}
