/*
 * Draws a vertical divider over a RecyclerView at the right edge of each child except the last.
 * The divider spans the list's full height, or only its padded area when clipToPadding is set.
 */
package com.ixvaza.payments.receipt.sharingmethods.decorator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class HorizontalDividerDecorator(private val divider: Drawable?) :
    RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // save and restore keep the padding clip from leaking into later drawing on the same
        // canvas.
        canvas.save()
        // Despite their names, left and right hold the top and bottom of every divider.
        var left = 0
        var right = 0
        if (parent.clipToPadding) {
            left = parent.paddingTop
            right = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, left, parent.width - parent.paddingRight,
                right
            )
        }
        else {
            left = 0
            right = parent.height
        }

        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            // Adding the rounded translationX keeps dividers aligned with children that are
            // moving. The divider ends at x, so it is drawn inside the child's decorated bounds.
            val x = bounds.right + child.translationX.roundToInt()

            divider?.let {
                it.setBounds(x - it.intrinsicWidth, left, x, right)
                it.draw(canvas)
            }
        }
        canvas.restore()
    }
}
