/*
 * Extension helpers for Android views: unique view ids on any API level, a one-shot global-layout
 * callback, partial margin and padding updates, a one-shot animator end listener, inset-driven
 * padding for a data-binding root, throttled click listeners and visibility toggles. The helpers
 * are independent except where one calls another: the insets helper goes through
 * onApplyWindowInsetsListener and updatePadding, and the binding adapter for throttled clicks
 * forwards to the two-argument overload, which wraps the listener in OnThrottledClickListener.
 */
package com.ixvaza.view.extensions

import android.animation.Animator
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by every call in the process and changed only through compareAndSet, so concurrent
 * callers never receive the same id.
 */
private val idCounter = AtomicInteger(15000000)
fun generateSupportViewId(): Int {
    // Below API 17 the id comes from a retry loop: read the counter, compute its successor and
    // retry if another thread changed it meanwhile; the value read is returned, so the first call
    // returns 15000000 and leaves 15000001 behind.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        while (true) {
            val result = idCounter.get()
            var newValue = result + 1
            // Past 0x00FFFFFF the counter wraps to 1, so ids stay positive and never reach 0.
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
            if (idCounter.compareAndSet(result, newValue)) {
                return result
            }
        }
        @Suppress("UNREACHABLE_CODE") -1
    } else {
        // From API 17 the platform generator is used instead of the local counter.
        View.generateViewId()
    }
}

/**
 * Adds a listener that runs action on the next global layout pass and then removes itself, so each
 * call of this function runs action at most once.
 */
fun View.runOnceOnGlobalLayout(action: (view: View, rootView: View) -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The first argument is this view, the second its root view.
            action(this@runOnceOnGlobalLayout, this@runOnceOnGlobalLayout.rootView)
            // API 16 renamed the removal method; the old spelling is kept for earlier versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this@runOnceOnGlobalLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            } else {
                @Suppress("DEPRECATION")
                this@runOnceOnGlobalLayout.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        }
    })
}

fun View.updateMargins(
        top: Int? = null,
        left: Int? = null,
        right: Int? = null,
        bottom: Int? = null
) {
    // Views whose layout params carry no margins are left unchanged; a null side keeps its current
    // margin.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        top?.let { p.topMargin = it }
        left?.let { p.leftMargin = it }
        right?.let { p.rightMargin = it }
        bottom?.let { p.bottomMargin = it }
        // Assigning the params back makes the view request a new layout, so the new margins take
        // effect.
        this.layoutParams = p
    }
}

fun View.updatePadding(
        top: Int? = null,
        left: Int? = null,
        right: Int? = null,
        bottom: Int? = null
) {
    // Each null side keeps its current padding, e.g. updatePadding(top = 8) changes only the top.
    this.setPadding(
            left ?: this.paddingLeft,
            top ?: this.paddingTop,
            right ?: this.paddingRight,
            bottom ?: this.paddingBottom
    )
}

fun ViewPropertyAnimator.setEndListenerOnce(onEnd: (Animator) -> Unit): ViewPropertyAnimator {
    this.setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onEnd(animation)
            // Clearing the listener after the first end means later animations started from this
            // animator do not call onEnd again.
            this@setEndListenerOnce.setListener(null)
        }
    })
    return this
}

/** Updates root's top and bottom padding based on system window insets and consumes those insets
 */
fun ViewDataBinding.updateRootTopAndBottomPaddingAccordingInsets() {
    this.root.onApplyWindowInsetsListener { view, windowInsets ->
        @Suppress("DEPRECATION")
        view.updatePadding(top = windowInsets.systemWindowInsetTop, bottom = windowInsets.systemWindowInsetBottom)
        // The insets are returned with top and bottom set to 0, so children do not pad for the
        // same system bars again; left and right pass through unchanged.
        @Suppress("DEPRECATION")
        windowInsets.replaceSystemWindowInsets(windowInsets.systemWindowInsetLeft, 0, windowInsets.systemWindowInsetRight, 0)
    }
}

fun View.onApplyWindowInsetsListener(listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
    // Below API 20 no listener is registered, so the callback never runs there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets -> listener(view, windowInsets) }
    }
}

@BindingAdapter("onThrottledClick")
fun View.setOnThrottledClickListener(listener: View.OnClickListener?) {
    // Uses the 1000 ms default from OnThrottledClickListener.
    setOnThrottledClickListener(listener, OnThrottledClickListener.Companion.Time.DEFAULT)
}

fun View.setOnThrottledClickListener(listener: View.OnClickListener?, timeThreshold: Long) {
    // A null listener clears the click listener; otherwise each call wraps it in a new
    // OnThrottledClickListener with its own throttle state.
    listener?.let { setOnClickListener(OnThrottledClickListener(it, timeThreshold)) }
            ?: setOnClickListener(null)
}

fun View.setIsVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE keeps the view's space in layout, unlike GONE in setIsVisible.
 */
fun View.setIsVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setPadding(rect: Rect) {
    setPadding(rect.left, rect.top, rect.right, rect.bottom)
}

fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
