/*
 * Frame layout that shows an SVG document in a child SVGImageView on a black or white background.
 * The child stays hidden until the view is measured at a non-zero size. The init block reads the
 * background from XML attributes and adds the hidden child, and onAttachedToWindow replaces
 * wrap_content sizing with default dimensions. Whenever onMeasure sees a new size, it stretches
 * the child to fill the frame and reveals it. setSvg hands the document straight to the child.
 */
package com.sylatix.sonic.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.sylatix.sonic.R
import com.caverock.androidsvg.SVGImageView
import sonic.SonicBackground
import com.caverock.androidsvg.SVG as SvgDocument

class SonicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val svgImageView = SVGImageView(context)

    private var sonicBackground: SonicBackground = SonicBackground.BLACK

    /**
     * Sets the sonic visualiser background, one of [SonicBackground].
     * If not set it will use [SonicBackground.BLACK].
     *
     * @param background an instance of the [SonicBackground] color.
     */
    fun setBackground(background: SonicBackground) {
        sonicBackground = background
        // Every value other than BLACK gives a white fill.
        if (background == SonicBackground.BLACK) {
            svgImageView.setBackgroundColor(Color.BLACK)
        } else {
            svgImageView.setBackgroundColor(Color.WHITE)
        }
    }

    internal fun setSvg(svg: SvgDocument) {
        svgImageView.setSVG(svg)
    }

    /**
     * Both start at zero, so the first non-zero measurement always counts as a size change.
     */
    private var lastMeasuredWidth = 0
    private var lastMeasuredHeight = 0

    init {
        // hardware acceleration for canvas
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        context.obtainStyledAttributes(attrs, R.styleable.SonicView).apply {
            // The styled integer is used as an index into SonicBackground.values(), so the
            // attribute must hold a valid position in that array.
            setBackground(
                SonicBackground.values()[getInteger(
                    R.styleable.SonicView_sonicBackground,
                    SonicBackground.BLACK.color
                )]
            )
            svgImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // Recycling must come after all attributes are read, because the typed array cannot be
            // used afterwards.
            recycle()
        }
        addView(svgImageView)
        svgImageView.visibility = INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If either dimension is wrap_content, both are overwritten. A width of match_parent with
        // a wrap_content height therefore ends up with the default width too.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
            layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            layoutParams.height = resources
                .getDimensionPixelSize(R.dimen.sonic_default_height)
            layoutParams.width = resources
                .getDimensionPixelSize(R.dimen.sonic_default_width)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // After 0x0, a measure of 600x300 stores that size and reveals the child. A second 600x300
        // pass then does nothing.
        with(svgImageView) {
            // By using the lastMeasuredWidth and lastMeasuredHeight we will redraw the svg only
            // when the view's size is changed.
            if (this@SonicView.measuredWidth != 0 &&
                this@SonicView.measuredHeight != 0 &&
                (lastMeasuredWidth != this@SonicView.measuredWidth || lastMeasuredHeight != this@SonicView.measuredHeight)
            ) {
                lastMeasuredWidth = this@SonicView.measuredWidth
                lastMeasuredHeight = this@SonicView.measuredHeight
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams = params
                if (visibility == INVISIBLE) {
                    visibility = VISIBLE
                }
                // Requests a redraw so the newly sized and visible child is painted.
                this@SonicView.invalidate()
            }
        }
    }
}
