/*
 * An ImageView that scales its drawable to cover the padded content area while keeping its aspect
 * ratio, with the image anchored at the top-left corner so any excess is cut from the bottom or
 * right. Every constructor switches to MATRIX scale type so the image matrix built here is what
 * gets drawn. The matrix is recomputed in setFrame and again in onLayout.
 */
package com.ixvaza.viewutils.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.RequiresApi

class TopCropImageView : ImageView {
    constructor(context: Context) : super(context) {
        scaleType = ScaleType.MATRIX
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleType = ScaleType.MATRIX
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        scaleType = ScaleType.MATRIX
    }

    @RequiresApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        scaleType = ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs again here because in setFrame the width and height still hold the old size; by
        // layout time they hold the new one.
        applyTopCropMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        applyTopCropMatrix()

        return super.setFrame(l, t, r, b)
    }

    private fun applyTopCropMatrix() {
        // With no drawable there is nothing to scale, and the current matrix is left as it is.
        val drawable = drawable ?: return

        val matrix = imageMatrix
        val imageViewWidth = width - paddingLeft - paddingRight
        val imageViewHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // Scale so the image fills the view; without translation it stays anchored at the top
        val scale = if (drawableWidth * imageViewHeight > drawableHeight * imageViewWidth) {
            // The cross-multiplied comparison checks aspect ratios without division. For a 200x100
            // drawable in a 300x300 area, 60000 > 30000, so the scale is 300 / 100 = 3; the image
            // becomes 600x300 and 300 pixels on the right are cut off. For a 100x200 drawable, the
            // else branch gives 300 / 100 = 3, so the image is 300x600 and is cut off at the
            // bottom.
            imageViewHeight / drawableHeight.toFloat()
        } else {
            imageViewWidth / drawableWidth.toFloat()
        }

        matrix.setScale(scale, scale)

        imageMatrix = matrix
    }
}
