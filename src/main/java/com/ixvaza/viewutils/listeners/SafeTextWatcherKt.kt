/*
 * Adds an extension that registers a SafeTextWatcher on an EditText built from up to three
 * lambdas, each forwarding its platform arguments.
 */
@file:JvmName("SafeTextWatcherKt")

package com.ixvaza.viewutils.listeners

import android.text.Editable
import android.widget.EditText

/**
 * Any lambda left out defaults to a no-op; the watcher is returned so the caller can later pass it
 * to removeTextChangedListener.
 */
fun EditText.addSafeTextChangedListener(
    onBeforeChanged: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit = { _, _, _, _, -> },
    onChanged: (text: CharSequence?, start: Int, before: Int, count: Int,) -> Unit = { _, _, _, _, -> },
    onAfterChanged: (editable: Editable?) -> Unit = {},
): SafeTextWatcher {
    val watcher = object : SafeTextWatcher() {
        override fun safeBeforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            onBeforeChanged(text, start, count, after)
        }

        override fun safeAfterTextChanged(editable: Editable?) {
            onAfterChanged(editable)
        }

        override fun safeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged(text, start, before, count)
        }
    }
    // Registration happens before the return, so callbacks may arrive as soon as the text next
    // changes.
    this.addTextChangedListener(watcher)
    return watcher
}
