/*
 * Wraps TextWatcher so that callbacks fired while one of its own callbacks is running are dropped.
 * One flag is shared by all three platform callbacks, which are final so subclasses cannot bypass
 * it; subclasses implement the safe* hooks instead.
 */
package com.ixvaza.viewutils.listeners

import android.text.Editable
import android.text.TextWatcher

abstract class SafeTextWatcher : TextWatcher {
    /**
     * True while any hook runs; a text edit made inside a hook triggers callbacks that return at
     * once.
     */
    private var isDispatching = false

    final override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // This also skips the call when another of the three callbacks is mid-dispatch, not only
        // this one.
        if (isDispatching) return

        isDispatching = true

        safeBeforeTextChanged(text, start, count, after)

        // Cleared after the hook returns, so the next top-level edit is delivered.
        isDispatching = false
    }

    final override fun afterTextChanged(editable: Editable?) {
        if (isDispatching) return

        isDispatching = true

        safeAfterTextChanged(editable)

        isDispatching = false
    }

    final override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        if (isDispatching) return

        isDispatching = true

        safeTextChanged(text, start, before, count)

        isDispatching = false
    }

    /**
     * Hooks receive the platform arguments unchanged.
     */
    abstract fun safeBeforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int)
    abstract fun safeAfterTextChanged(editable: Editable?)
    abstract fun safeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int)
}
