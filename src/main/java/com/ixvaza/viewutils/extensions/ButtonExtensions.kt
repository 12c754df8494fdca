/*
 * Wraps a Button's click listener in OnThrottledClickListener; the data-binding adapter passes a
 * fixed delay of 1000, and the overload takes the delay from the caller.
 */
package com.ixvaza.viewutils.extensions

import android.view.View
import android.widget.Button
import androidx.databinding.BindingAdapter
import com.ixvaza.view.extensions.OnThrottledClickListener

@BindingAdapter("onThrottledClickListener")
fun Button.setOnThrottledClickListener(listener: View.OnClickListener?) {
    // A null listener is not wrapped; the Button's click handler is cleared instead.
    if(listener != null) {
        val throttledListener = OnThrottledClickListener(listener, 1000L)
        setOnClickListener(throttledListener)
    } else {
        setOnClickListener(null)
    }
}

fun Button.setOnThrottledClickListener(listener: View.OnClickListener?, delay: Long) {
    if(listener != null) {
        val throttledListener = OnThrottledClickListener(listener, delay)
        setOnClickListener(throttledListener)
    } else {
        setOnClickListener(null)
    }
}
