/*
 * Abstract ViewGroup that draws its children and then lets a subclass erase shapes from them with
 * a clearing paint, so holes show through the overlay. Subclasses read the rectangle stored by
 * setRectOffset through shapeRectValue, cut it out in drawOverlay, and call invalidateShape to
 * trigger a redraw.
 */
package com.ixvaza.viewutils.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup

abstract class OverlayWithTransparentShape : ViewGroup {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
    }

    /**
     * Read-only access to shapeRect for subclasses; it returns the same Rect instance, not a copy.
     */
    protected val shapeRectValue: Rect
        get() {
            return shapeRect
        }
    /**
     * Starts as an empty rectangle; only setRectOffset replaces it.
     */
    protected var shapeRect: Rect = Rect(0, 0, 0, 0)
        private set

    // Draws the shapes to cut out of the overlay; the given paint clears the pixels it covers.
    protected abstract fun drawOverlay(canvas: Canvas, paint: Paint)

    /**
     * postInvalidate queues a redraw and may be called off the UI thread; call it after changing
     * what drawOverlay cuts out.
     */
    protected fun invalidateShape() {
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are used directly as the measured size.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so the CLEAR paint erases them as well as the background inside
        // the shapes.
        super.dispatchDraw(canvas)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.xfermode = (PorterDuffXfermode(PorterDuff.Mode.CLEAR))
        drawOverlay(canvas, paint)
    }

    /**
     * Omitted edges default to 0, e.g. setRectOffset(right = 100, bottom = 50) gives Rect(0, 0,
     * 100, 50). It does not redraw on its own.
     */
    fun setRectOffset(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        shapeRect = Rect(left, top, right, bottom)
    }

    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    /**
     * Empty, so children are never positioned by this layout.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
