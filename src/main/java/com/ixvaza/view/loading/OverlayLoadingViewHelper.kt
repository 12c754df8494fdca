/*
 * Shows and hides a full-size overlay view on top of a container, implementing
 * LoadingViewInterface. Each constructor sets overlayView once, from an inflated layout, a plain
 * colored view or a given view, makes sure it has an id, attaches it to the parent and leaves it
 * hidden. In a ConstraintLayout the overlay is pinned to all four parent edges through a
 * ConstraintSet; in a FrameLayout it gets match-parent params. After construction, show, hide and
 * isShowed only set or read the overlay's visibility, and setText writes to a child with id text
 * when one exists.
 */
package com.ixvaza.view.loading

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.ixvaza.view.extensions.generateSupportViewId

class OverlayLoadingViewHelper: LoadingViewInterface {
    private val overlayView: View

    constructor(
            layout: androidx.constraintlayout.widget.ConstraintLayout,
            @LayoutRes layoutRes: Int,
            inflater: LayoutInflater
    ) {
        overlayView = inflater.inflate(layoutRes, layout, false)
        // An id is required before attachOverlay, because the ConstraintSet connects constraints
        // by view id.
        if (overlayView.id == View.NO_ID) {
            overlayView.id = generateSupportViewId()
        }
        attachOverlay(layout)
    }

    constructor(
            layout: androidx.constraintlayout.widget.ConstraintLayout,
            @ColorRes backgroundColorRes: Int,
    ) {
        overlayView = View(layout.context)
        overlayView.id = generateSupportViewId()
        overlayView.setBackgroundColor(ContextCompat.getColor(layout.context, backgroundColorRes))
        // A clickable overlay consumes touches, so views beneath it stay unreachable while it is
        // shown.
        overlayView.isClickable = true
        attachOverlay(layout)
    }

    constructor(
            layout: androidx.constraintlayout.widget.ConstraintLayout,
            overlayView: View
    ) {
        this.overlayView = overlayView
        if (this.overlayView.id == View.NO_ID) {
            this.overlayView.id = generateSupportViewId()
        }
        attachOverlay(layout)
    }

    fun setBackgroundResource(@DrawableRes resourceId: Int) {
        overlayView.setBackgroundResource(resourceId)
    }

    fun setBackgroundColorRes(@ColorRes colorRes: Int) {
        overlayView.setBackgroundColor(ContextCompat.getColor(overlayView.context, colorRes))
    }

    constructor(
            layout: FrameLayout,
            @LayoutRes layoutRes: Int,
            inflater: LayoutInflater
    ) {
        overlayView = inflater.inflate(layoutRes, layout, false)
        if (overlayView.id == View.NO_ID) {
            overlayView.id = generateSupportViewId()
        }
        // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole
        // FrameLayout.
        layout.addView(overlayView, FrameLayout.LayoutParams(-1, -1))
        hide()
    }

    private fun attachOverlay(
            layout: androidx.constraintlayout.widget.ConstraintLayout
    ) {
        // Width and height 0 mean match-constraint, so the overlay stretches between the parent
        // edges it is connected to below.
        val lp = ConstraintLayout.LayoutParams(0, 0)
        val constraintSet = ConstraintSet().apply {
            clone(layout)
            connect(overlayView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(overlayView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(overlayView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            connect(overlayView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        }
        // The maximum elevation draws the overlay above its siblings even if they are raised.
        overlayView.elevation = Float.MAX_VALUE
        layout.addView(overlayView, lp)
        // Applied only after addView, so the overlay is a child of layout when its constraints are
        // set.
        constraintSet.applyTo(layout)
        // Every constructor ends hidden; the overlay appears only after show().
        hide()
    }

    override fun setText(text: String?) {
        // Resolves to null when the overlay has no child with this id, and the text is then not
        // set.
        val textView: TextView? = overlayView.findViewById<AppCompatTextView>(R.id.text)
        textView?.text = text
    }

    override fun loadingSuccess(timeText: String?) {
    }

    override fun show(text: String?) {
        show()
    }

    override fun show() {
        overlayView.visibility = View.VISIBLE
    }

    override fun hide() {
        overlayView.visibility = View.GONE
    }

    override fun isShowed(): Boolean {
        return overlayView.visibility == View.VISIBLE
    }
}
