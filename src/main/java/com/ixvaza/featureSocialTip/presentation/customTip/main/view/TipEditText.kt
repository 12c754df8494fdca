/*
 * Moves the cursor after each selection change, either to the end of the text or to two characters
 * before it, as set by the cursorPosition styled attribute read once at construction.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.main.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.ixvaza.featureSocialTip.R

class TipEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    private var cursorPosition: CursorPosition

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TipEditText)
        val cursorPositionValue = styledAttributes.getInt(
            R.styleable.TipEditText_cursorPosition,
            0
        )

        // Any value other than PERCENTAGE's value falls back to AMOUNT, and an unset attribute is
        // read as 0.
        cursorPosition = if (cursorPositionValue == CursorPosition.PERCENTAGE.value) {
            CursorPosition.PERCENTAGE
        } else {
            CursorPosition.AMOUNT
        }

        styledAttributes.recycle()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        cursorPosition?.let {
            when(it) {
                CursorPosition.PERCENTAGE -> {
                    // Keep the cursor two characters before the end of the text
                    if (length() >= 2) {
                        // Shorter text keeps the user's selection; with length 5 the cursor goes
                        // to index 3.
                        setSelection(length() - 2)
                    }
                }

                CursorPosition.AMOUNT -> {
                    // The cursor goes after the last character, so typed input is appended.
                    setSelection(length())
                }

            else -> { /* no-op */ }
            }
        }
    }
}
