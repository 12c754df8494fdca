/*
 * A numeric keypad view that inflates one of two layouts holding ten digit buttons and two image
 * buttons, then lets callers attach listeners, icons and visibility to them. The constructor reads
 * the styled attributes first, chooses the layout from the extra-button position, and inflates it
 * into itself. It then styles the buttons and applies the divider flag and both icons from the
 * same attributes. The child views are looked up lazily, so nothing may touch them before
 * inflation. The position is fixed at construction and also gates whether dividers can ever be
 * shown.
 */
package com.ixvaza.core.views.saleNumpad

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import o.RobotoTypefaceProvider

class SaleNumpad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    /**
     * Each lookup runs on first access and its result is cached. The first access is in init,
     * after inflate, so these views must not be read any earlier.
     */
    private val button0 by lazy { findViewById<AppCompatButton>(R.id.button0) }
    private val button1 by lazy { findViewById<AppCompatButton>(R.id.button1) }
    private val button2 by lazy { findViewById<AppCompatButton>(R.id.button2) }
    private val button3 by lazy { findViewById<AppCompatButton>(R.id.button3) }
    private val button4 by lazy { findViewById<AppCompatButton>(R.id.button4) }
    private val button5 by lazy { findViewById<AppCompatButton>(R.id.button5) }
    private val button6 by lazy { findViewById<AppCompatButton>(R.id.button6) }
    private val button7 by lazy { findViewById<AppCompatButton>(R.id.button7) }
    private val button8 by lazy { findViewById<AppCompatButton>(R.id.button8) }
    private val button9 by lazy { findViewById<AppCompatButton>(R.id.button9) }
    private val firstExtraBtn by lazy { findViewById<AppCompatImageButton>(R.id.firstExtraBtn) }
    private val secondExtraBtn by lazy { findViewById<AppCompatImageButton>(R.id.secondExtraBtn) }
    /**
     * Declared nullable because a layout may lack this group. The safe calls in showButtonDividers
     * then simply skip the visibility change.
     */
    private val dividers by lazy { findViewById<Group?>(R.id.dividers) }

    /**
     * Assigned once in init. It chooses the inflated layout and whether showButtonDividers may
     * draw borders.
     */
    private val extraButtonsPosition: ExtraButtonsPosition

    init {
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.SaleNumpad
            )

        // The attribute's int is used directly as an index into the enum constants, so XML values
        // must follow their declaration order. With no attribute set, the default 0 selects the
        // first constant.
        extraButtonsPosition = ExtraButtonsPosition.values()[attributes.getInt(
            R.styleable.SaleNumpad_extraButtonsPosition,
            0
        )]

        // Passing this as the root attaches the inflated children to the view. Only RIGHT selects
        // the alternate layout, and every other position uses the default one.
        inflate(
            context,
            if (extraButtonsPosition == ExtraButtonsPosition.RIGHT) {
                R.layout.sale_numpad_extra_buttons_right
            } else {
                R.layout.sale_numpad
            },
            this
        )

        button0.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button1.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button2.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button3.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button4.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button5.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button6.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button7.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button8.typeface = RobotoTypefaceProvider.getRegularTypeface(context)
        button9.typeface = RobotoTypefaceProvider.getRegularTypeface(context)

        // This runs after extraButtonsPosition is set because showButtonDividers reads it. With
        // the attribute absent, false hides the dividers.
        showButtonDividers(attributes.getBoolean(R.styleable.SaleNumpad_buttonDividersActive, false))
        // These defaults apply only when the XML gives no icon. Callers can replace an icon later
        // through the public setters.
        setFirstExtraBtnIcon(
            attributes.getResourceId(
                R.styleable.SaleNumpad_firstBtnIcon,
                R.drawable.bacspace
            )
        )
        setSecondExtraBtnIcon(
            attributes.getResourceId(
                R.styleable.SaleNumpad_secondBtnIcon,
                R.drawable.ic_material_add_w_tint
            )
        )

        // This must stay after the last attribute read, because a recycled TypedArray may not be
        // read again.
        attributes.recycle()
    }

    /**
     * Each digit button reports its own digit, 0 to 9. A view keeps only one click listener, so
     * calling this again replaces all ten.
     */
    fun setOnNumberClickListener(listener: OnNumberClick) {
        button0.setOnClickListener { listener.onClick(0) }
        button1.setOnClickListener { listener.onClick(1) }
        button2.setOnClickListener { listener.onClick(2) }
        button3.setOnClickListener { listener.onClick(3) }
        button4.setOnClickListener { listener.onClick(4) }
        button5.setOnClickListener { listener.onClick(5) }
        button6.setOnClickListener { listener.onClick(6) }
        button7.setOnClickListener { listener.onClick(7) }
        button8.setOnClickListener { listener.onClick(8) }
        button9.setOnClickListener { listener.onClick(9) }
    }

    fun setOnFirstExtraBtnClickListener(listener: OnClickListener) {
        firstExtraBtn.setOnClickListener(listener)
    }

    fun setOnFirstExtraBtnLongClickListener(listener: OnLongClickListener) {
        firstExtraBtn.setOnLongClickListener(listener)
    }

    fun setOnSecondExtraBtnClickListener(listener: OnClickListener) {
        secondExtraBtn.setOnClickListener(listener)
    }

    fun setOnSecondExtraBtnLongClickListener(listener: OnLongClickListener) {
        secondExtraBtn.setOnLongClickListener(listener)
    }

    /**
     * This expects a View visibility constant (VISIBLE, INVISIBLE or GONE), which is passed
     * through unchanged.
     */
    fun setFirstExtraBtnVisibility(visibility: Int) {
        firstExtraBtn.visibility = visibility
    }

    fun setSecondExtraBtnVisibility(visibility: Int) {
        secondExtraBtn.visibility = visibility
    }

    fun setFirstExtraBtnIcon(resId: Int) {
        firstExtraBtn.setImageResource(resId)
    }

    fun setSecondExtraBtnIcon(resId: Int) {
        secondExtraBtn.setImageResource(resId)
    }

    /**
     * Borders appear only when show is true and the extra buttons are at BOTTOM. For example, show
     * = true with RIGHT falls to the else branch and hides the dividers. That branch only hides
     * the group; backgrounds set by an earlier call are not reset.
     */
    fun showButtonDividers(show: Boolean) {
        if(show && extraButtonsPosition == ExtraButtonsPosition.BOTTOM) {
            dividers?.visibility = VISIBLE
            button0.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button1.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button2.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button3.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button4.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button5.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button6.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button7.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button8.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            button9.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            firstExtraBtn.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
            secondExtraBtn.background = ContextCompat.getDrawable(context, R.drawable.numpad_key_background_w_borders)
        } else {
            dividers?.visibility = INVISIBLE
        }
    }

    /**
     * Implemented by callers of setOnNumberClickListener, which passes it the tapped digit.
     */
    interface OnNumberClick {
        fun onClick(number: Int)
    }
}
