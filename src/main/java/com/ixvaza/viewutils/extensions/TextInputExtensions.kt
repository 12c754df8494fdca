/*
 * Sets a TextInputLayout's end-icon click listener, wrapped in OnThrottledClickListener; the
 * binding adapter delegates to the overload with a delay of 1000.
 */
package com.ixvaza.viewutils.extensions

import android.view.View
import androidx.databinding.BindingAdapter
import com.ixvaza.view.extensions.OnThrottledClickListener
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("onEndIconThrottledClickListener")
fun TextInputLayout.setOnEndIconThrottledClickListener(listener: View.OnClickListener?) {
    setOnEndIconThrottledClickListener(listener, 1000)
}

fun TextInputLayout.setOnEndIconThrottledClickListener(listener: View.OnClickListener?, delay: Long) {
    // Passing null clears the end icon's listener instead of wrapping it.
    if(listener != null) {
        val throttledListener = OnThrottledClickListener(listener, delay)
        setEndIconOnClickListener(throttledListener)
    } else {
        setEndIconOnClickListener(null)
    }
}
