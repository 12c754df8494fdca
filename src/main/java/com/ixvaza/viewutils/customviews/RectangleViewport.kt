/*
 * Punches a transparent rounded rectangle into whatever has already been drawn on this view's
 * canvas, using a CLEAR-mode paint in dispatchDraw after the normal drawing has run. Measuring
 * hands the incoming width and height specs straight to setMeasuredDimension, and layout does
 * nothing. The hole's size comes only from the view width and fixed 32-pixel insets.
 */
package com.ixvaza.viewutils.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

@SuppressLint("MissingSuperCall")
class RectangleViewport : View {

    constructor(context: Context?) : super(context)

    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    // CLEAR mode punches a transparent hole where the viewport is drawn
    private val clearPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onMeasure(
      widthMeasureSpec: Int,
      heightMeasureSpec: Int
    ){
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val paddingHorizontal = 32f
        val paddingVertical = 32f

        val right = width - paddingHorizontal
        // The bottom edge is derived from the right edge, not from the view height: with width
        // 1080, right is 1048 and bottom is 733.6, so the hole spans (32, 32) to (1048, 733.6).
        val bottom = 0.7f * right

        val viewportRect = RectF(
            paddingHorizontal,paddingVertical,
            right, bottom)


        val clipPath = Path()
        val r = RectF(
            paddingHorizontal - 2, paddingVertical - 2,
            right + 4f, bottom + 4f
        )
        clipPath.addRoundRect(r, 8f, 8f, Path.Direction.CW)

        // Drawn after super.dispatchDraw so the cleared pixels sit on top of everything drawn
        // before; the corners have an 8-pixel radius.
        canvas.drawRoundRect(viewportRect, 8f, 8f, clearPaint)
    }

    public override fun onLayout(
      changed: Boolean,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int) {}
}
