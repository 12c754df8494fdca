/*
 * Wraps a click lambda in a ClickableSpan and attaches it to a range of a SpannableString, using
 * the caller's span flags.
 */
package com.ixvaza.viewutils.extensions

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

fun clickable(listener: (v: View) -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(v: View) {
            listener(v)
        }
    }
}

fun SpannableString.setClickableSpan(start: Int, end: Int, flags: Int, onClick: (v: View) -> Unit) {
    val clickable = clickable(onClick)

    this.setSpan(clickable, start, end, flags)
}
