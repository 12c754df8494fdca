/*
 * Draws a freehand signature into an off-screen bitmap, and the stroke gets thinner as the finger
 * moves faster. onTouchEvent turns each touch sample into a Point stamped with its event time and
 * appends it to a list. This includes the batched historical samples. drawLatestCurve then treats
 * four points from pointIndex as one cubic Bezier and draws it into a lazily created bitmap. It
 * advances by three, so each curve starts where the previous one ended. onDraw only copies that
 * bitmap to the screen, while lift-off and clear set the signed flag and notify the listener.
 */
package com.ixvaza.view.signatureview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Width reached only at zero velocity; it is the numerator of the width formula in
         * drawLatestCurve.
         */
        private const val MAX_WIDTH = 8f
        /**
         * Share of the current segment's velocity in the smoothed value; the previous velocity
         * gets the remaining 0.3.
         */
        private const val VELOCITY_FILTER_WEIGHT = 0.7f

    }

    interface OnSignedStateChange {
        fun onChange(isSigned: Boolean, bitmap: Bitmap?)
    }

    private val paint = Paint()
    /**
     * Painted over the whole bitmap when it is created and again on clear, while the view itself
     * stays transparent.
     */
    private val backgroundColor = resources.getColor(R.color.signature_background)
    private var signed: Boolean

    private var lastVelocity = 0f

    /**
     * Width at the start of the next curve, so consecutive curves join without a jump; 3.8 is also
     * the minimum width.
     */
    private var lastWidth = 3.8f
    private val points = ArrayList<Point>()
    /**
     * Index of the first point of the next curve; it starts at 0 and only grows by 3.
     */
    private var pointIndex = 0

    var onSignedStateChange: OnSignedStateChange? = null

    private var signatureCanvas: Canvas? = null
    /**
     * Created on the first complete curve and sized to the view at that moment; it is not resized
     * afterwards.
     */
    private var signatureBitmap: Bitmap? = null

    fun getBitmap(): Bitmap? {
        return signatureBitmap
    }

    fun isSigned() = signed

    init {
        this.paint.isAntiAlias = true
        this.paint.color = Color.BLACK
        this.paint.style = Paint.Style.STROKE
        this.paint.strokeJoin = Paint.Join.ROUND
        this.paint.strokeWidth = 8f
        setBackgroundColor(Color.TRANSPARENT)
        signed = false
    }

    override fun onDraw(canvas: Canvas) {
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap!!, 0f, 0f, paint)
        }
    }

    override fun onTouchEvent(myMotionEvent: MotionEvent): Boolean {
        val x = myMotionEvent.x
        val y = myMotionEvent.y

        when (myMotionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture starts its own point list, so curves never connect across a
                // lift.
                points.clear()
                pointIndex = 0

                var newPoint = Point(x, y, myMotionEvent.eventTime)
                points.add(newPoint)
                drawLatestCurve()
                drawLatestCurve()
            }

            MotionEvent.ACTION_MOVE -> {
                drawLatestCurve()

                // Samples batched since the previous event are added oldest first, and each one
                // may complete a curve.
                for (i in 0 until myMotionEvent.historySize) {
                    val historicalX = myMotionEvent.getHistoricalX(i)
                    val historicalY = myMotionEvent.getHistoricalY(i)
                    val newPoint = Point(historicalX, historicalY, myMotionEvent.getHistoricalEventTime(i))
                    points.add(newPoint)
                    drawLatestCurve()
                }

                val newPoint = Point(x, y, myMotionEvent.eventTime)
                points.add(newPoint)
                drawLatestCurve()
            }

            MotionEvent.ACTION_UP -> {
                signed = true
                // The listener fires after the final points of the gesture are drawn, so the
                // bitmap it receives holds the last strokes.
                drawLatestCurve()

                for (i in 0 until myMotionEvent.historySize) {
                    val historicalX = myMotionEvent.getHistoricalX(i)
                    val historicalY = myMotionEvent.getHistoricalY(i)
                    val newPoint = Point(historicalX, historicalY, myMotionEvent.getHistoricalEventTime(i))
                    points.add(newPoint)
                    drawLatestCurve()
                }

                val newPoint = Point(x, y, myMotionEvent.eventTime)
                points.add(newPoint)
                drawLatestCurve()
                onSignedStateChange?.onChange(true, signatureBitmap)
            }

            else -> return false
        }
        return true
    }

    private fun drawLatestCurve() {
        // A curve needs four unused points starting at pointIndex, so a short tail only updates
        // the velocity.
        if (points.size < 4 || pointIndex + 4 > points.size) {
            if (points.size > 2 && pointIndex + 2 <= points.size) {
                lastVelocity = points[pointIndex + 1].velocityFrom(points[pointIndex])
            }
            return
        }

        val start = points[pointIndex]
        val end = points[pointIndex + 3]
        val control1 = points[pointIndex + 1]
        val control2 = points[pointIndex + 2]
        val newBezier = Bezier(control1, control2)
        newBezier.setStartPoint(start)
        newBezier.setEndPoint(end)

        // Stroke gets thinner the faster the finger moves, smoothed with the previous velocity
        val velocityFrom = end.velocityFrom(start)
        // With velocity 1 px/ms now and before, width is 8 / (0.7 + 0.3 + 1) = 4; at 2 px/ms it
        // would be 2.67, so it is raised to 3.8.
        val newWidth = max(MAX_WIDTH / (VELOCITY_FILTER_WEIGHT * velocityFrom + (1 - VELOCITY_FILTER_WEIGHT) * lastVelocity + 1), 3.8f)
        lastVelocity = velocityFrom

        if (signatureBitmap == null) {
            signatureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            signatureCanvas = Canvas(signatureBitmap!!)
            signatureCanvas!!.drawColor(backgroundColor)
        }

        newBezier.draw(signatureCanvas, paint, lastWidth, newWidth)

        invalidate()

        lastWidth = newWidth
        // Advancing by three reuses the end point as the next start, e.g. points 0 to 3, then 3 to
        // 6.
        pointIndex += 3
    }

    fun clear() {
        // Before anything is drawn there is no canvas. In that case only the state is reset and
        // the listener is notified.
        signatureCanvas?.drawColor(backgroundColor)
        invalidate()
        signed = false
        onSignedStateChange?.onChange(false, signatureBitmap)
    }

    inner class Point(val x: Float, val y: Float, private var time: Long) {

        /**
         * Event times are in milliseconds, so the result is pixels per millisecond.
         */
        fun velocityFrom(start: Point): Float = distanceTo(start) / (time - start.time)

        /**
         * Straight-line Euclidean distance between the two points.
         */
        fun distanceTo(p: Point?): Float = sqrt((p!!.x - x).toDouble().pow(2.0) + (p.y - y).toDouble().pow(2.0)).toFloat()
    }

    inner class Bezier(private val control1: Point?, private val control2: Point?) {
        private var startPoint: Point? = null
        private var endPoint: Point? = null
        private var steps: Int = 0

        fun setEndPoint(point: Point?) {
            endPoint = point
        }

        fun setStartPoint(point: Point?) {
            startPoint = point
        }

        // Draws the cubic curve point by point, interpolating the stroke width along it
        fun draw(canvas: Canvas?, paint: Paint, startWidth: Float, endWidth: Float) {
            val originalWidth = paint.strokeWidth
            // The sum of the control polygon's sides is at least the curve's length, so there is
            // roughly one dot per pixel of curve.
            val estimatedArcLength = startPoint!!.distanceTo(control1) + control1!!.distanceTo(control2) + control2!!.distanceTo(endPoint)
            // A curve shorter than one pixel gives zero steps and draws nothing.
            steps = estimatedArcLength.toInt()

            for (i in 0 until steps) {
                val t = i.toFloat() / steps
                val t2 = t * t
                val t3 = t2 * t
                val u = 1 - t
                val u2 = u * u
                val u3 = u2 * u

                val x = startPoint!!.x * u3 + 3 * u2 * t * control1!!.x + 3 * u * t2 * control2!!.x + endPoint!!.x * t3
                val y = startPoint!!.y * u3 + 3 * u2 * t * control1.y + 3 * u * t2 * control2.y + endPoint!!.y * t3
                // The width follows t cubed, so it changes mostly near the end; at t = 0.5 only
                // one eighth of the change is applied.
                paint.strokeWidth = startWidth + t3 * (endWidth - startWidth)
                canvas!!.drawPoint(x, y, paint)
            }

            // The paint is shared with onDraw, so the width it had before is put back.
            paint.strokeWidth = originalWidth
        }
    }

}
