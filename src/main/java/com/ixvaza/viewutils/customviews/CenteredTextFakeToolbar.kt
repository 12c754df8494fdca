/*
 * Builds a toolbar-like bar inside a ConstraintLayout from XML attributes: a tinted close button
 * pinned to the start edge, and a title (with an optional subtitle) centered horizontally.
 * Construction reads the styled attributes, then writes constraints for each new child into one
 * ConstraintSet cloned from the layout. The set is applied only after every view has been added.
 * Taps on the close button are forwarded to the listener set on closeClickListener.
 */
package com.ixvaza.viewutils.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.BOTTOM
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.END
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.START
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.TOP
import androidx.core.widget.TextViewCompat
import com.ixvaza.view.extensions.generateSupportViewId
import com.ixvaza.viewutils.R
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import o.DimensionUtils
import o.ImageUtils

class CenteredTextFakeToolbar : ConstraintLayout {
    /**
     * Read on every close tap, so it can be set or replaced at any time after construction; while
     * it is null, taps do nothing.
     */
    var closeClickListener: CloseClickListener? = null
    lateinit var title: TextView
    /**
     * Assigned only when a non-empty subtitle attribute is given; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subtitle: TextView
    lateinit var closeButton: ImageButton

    /**
     * Both constructors take a non-null AttributeSet and build all children right away; this one
     * passes 0 as defStyleAttr, so only the theme and the XML attributes set the values.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) { setUpAttributes(context, attrs, 0) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) { setUpAttributes(context, attrs, defStyleAttr) }

    private fun setUpAttributes(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.CenteredTextFakeToolbar, defStyleAttr, 0
        )
        val imageDrawable = typedArray.getDrawable(R.styleable.CenteredTextFakeToolbar_closeButtonSrc)
        val color = typedArray.getColor(R.styleable.CenteredTextFakeToolbar_closeButtonTint, ContextCompat.getColor(context, android.R.color.black))
        // A missing title attribute becomes an empty title, so a title view is always created.
        val title = typedArray.getString(R.styleable.CenteredTextFakeToolbar_toolbarTitle) ?: ""
        val subtitle = typedArray.getString(R.styleable.CenteredTextFakeToolbar_toolbarSubtitle)
        typedArray.recycle()

        // Copy the current layout constraints, add the views and apply the result back
        val constraintSet = ConstraintSet()
        // Cloning first keeps the constraints of any children that are already in the layout,
        // since applyTo rewrites the constraints of every child the set knows.
        constraintSet.clone(this)
        addCloseButton(context, imageDrawable, color, constraintSet)
        addTitles(context, constraintSet, title, subtitle)
        // Must run after both helpers have called addView, so the new children exist when their
        // constraints are applied.
        constraintSet.applyTo(this)
    }

    private fun addCloseButton(context: Context, imageDrawable: Drawable?, color: Int, constraintSet: ConstraintSet) {
        closeButton = ImageButton(context).apply {
            // The id keys this view's constraints in the set and has to be assigned before any
            // connect call uses it.
            id = generateSupportViewId()
            setImageDrawable(imageDrawable)
            setOnClickListener {
                closeClickListener?.onClose()
            }
            // Resolves the theme's selectableItemBackground to a resource id, so taps show the
            // platform's touch feedback.
            TypedValue().apply {
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
                setBackgroundResource(this.resourceId)
            }
            ImageUtils.tintImageView(this , color)
        }
        constraintSet.constrainWidth(closeButton.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainHeight(closeButton.id, ConstraintSet.WRAP_CONTENT)
        // The 0 target is ConstraintSet.PARENT_ID. Tying both top and bottom to the parent centers
        // the button vertically.
        constraintSet.connect(
            closeButton.id,
            TOP,
            0,
            TOP,
            0
        )
        // The start margin of 8 dp is converted to pixels for the current display density.
        constraintSet.connect(closeButton.id, START,
            0,
            START, DimensionUtils.dpToPx(8, context))
        constraintSet.connect(closeButton.id, BOTTOM,
            0,
            BOTTOM,
            0
        )
        addView(closeButton, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ))
    }

    private fun addTitles(context: Context, constraintSet: ConstraintSet, title: String, subtitle: String?) {
        this.title = TextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
            id = generateSupportViewId()
            text = title
        }
        constraintSet.constrainWidth(this.title.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainHeight(this.title.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.connect(
            this.title.id,
            TOP,
            0,
            TOP,
            0
        )
        // Tying both start and end to the parent centers the title horizontally, whatever the
        // close button's width.
        constraintSet.connect(this.title.id, START,
            0,
            START, 0)
        constraintSet.connect(this.title.id, END,
            0,
            END, 0)

        // A subtitle that is null or empty is treated as absent, so no subtitle view is created in
        // either case.
        if (subtitle != null && subtitle.isNotEmpty()) {
            this.subtitle = TextView(context).apply {
                id = generateSupportViewId()
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle)
            }
            constraintSet.constrainWidth(this.subtitle.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainHeight(this.subtitle.id, ConstraintSet.WRAP_CONTENT)
            // Title bottom to subtitle top, and subtitle top to title bottom, form a vertical
            // chain between the parent's top and bottom edges. This centers the pair as one block.
            constraintSet.connect(this.subtitle.id, TOP,
                this.title.id,
                BOTTOM, 0)
            constraintSet.connect(this.subtitle.id, START,
                0,
                START, 0)
            constraintSet.connect(this.subtitle.id, END,
                0,
                END, 0)
            constraintSet.connect(this.subtitle.id, BOTTOM,
                0,
                BOTTOM, 0)
            constraintSet.connect(this.title.id, BOTTOM,
                this.subtitle.id,
                TOP,
                0
            )
            subtitle?.let {
                this.subtitle.text = subtitle
            }
            addView(this.subtitle,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ))
        } else {
            // With no subtitle, the title is tied to both parent edges and is centered vertically
            // on its own.
            constraintSet.connect(this.title.id, BOTTOM, 0,
                BOTTOM, 0)
        }

        addView(this.title, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * Callback for close-button taps; onClose runs on each click while a listener is set.
     */
    interface CloseClickListener {
        fun onClose()
    }
}
