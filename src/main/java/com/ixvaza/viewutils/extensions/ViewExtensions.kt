@file:JvmName("ViewKt")

package com.ixvaza.viewutils.extensions

import android.view.View

/**
 * Shows the view, or hides it (GONE) when [show] is false.
 */
fun View?.visible(show: Boolean = true):View?{
    // Hides with GONE, which also frees the layout space. Null receivers are ignored and returned
    // as null, so calls can be chained.
    this?.visibility = if(show) View.VISIBLE else View.GONE
    return this
}

/**
 * Hides the view (GONE).
 */
fun View?.gone(): View? {
    this?.visibility = View.GONE
    return this
}

/**
 * Enables this View
 */
fun View?.enable(value: Boolean = true): View? {
    this?.isEnabled = value
    return this
}

/**
 * Disables this View
 */
fun View?.disable(): View? {
    this?.isEnabled = false
    return this
}

/**
 * Rotates the view to 0°
 */
fun View.animationTurnUp() {
    // Starts from the current rotation, so calling it again mid-animation continues smoothly from
    // that point.
    animate().rotation(0f).setDuration(300).start()
}

/**
 * Rotates the view to 180°
 */
fun View.animationTurnDown() {
    animate().rotation(180f).setDuration(300).start()
}
