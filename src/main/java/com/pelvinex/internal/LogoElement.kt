/*
 * Builds a logo view from an inflated layer of seven image views, tints them from a config and
 * plays an entrance animation. The init block inflates and binds every view, so applyConfig and
 * animateIn can run any time after construction. animateIn starts the drawable animations of five
 * of the views, then slides the whole view in from the right and hands the end to a listener built
 * with the caller's onEnd. hide takes the view out of layout.
 */
package com.pelvinex.internal

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable2
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import o.AnimationEndCallback
import o.DrawableAnimationListener
import o.InterpolatorFactory
import o.LogoAnimatorListener
import o.LogoView
import o.ResourceIds as R
import o.SensoryConfig

internal class LogoElement @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), LogoView {

    companion object {

        /**
         * Starts one view's animated drawable with an end callback; the cast throws
         * ClassCastException if the drawable does not implement the expected interface.
         */
        private fun startImageAnimation(view: ImageView) {

            // Above API 23 the drawable is an Animatable2, below it the compat animatable
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val images: Animatable2 = view.drawable as Animatable2
                images.apply {
                    registerAnimationCallback(AnimationEndCallback())
                    start()
                }
            } else {
                val images: Animatable2Compat = view.drawable as Animatable2Compat
                images.apply {
                    registerAnimationCallback(DrawableAnimationListener())
                    start()
                }
            }
        }

        @JvmStatic
        fun startAnimator(animator: ObjectAnimator) {
            animator.start()
        }

        @JvmStatic
        fun animateIn(element: LogoElement, onEnd: (() -> Unit)?) {

            // Only the two masks, the image, sensory and toolbar drawables animate here; left and
            // right keep their still images and are only tinted.
            startImageAnimation(element.leftMask)
            startImageAnimation(element.rightMask)
            startImageAnimation(element.image)
            startImageAnimation(element.sensory)
            startImageAnimation(element.toolbar)

            val waveInterpolator: Interpolator =
                InterpolatorFactory.createCubicInterpolator(.9f, .0f, .1f, 1f)

            // Slides from a third of the current width back to zero, e.g. a width of 600 px starts
            // at 199.8 px; before layout the width is 0, so the slide covers no distance.
            val translateAnimator: ObjectAnimator = ObjectAnimator
                .ofFloat(element, "translationX", element.width * .333f, .0f).apply {
                    interpolator = waveInterpolator
                    duration = 1250L
                    // The listener receives the element together with onEnd, which may be null.
                    addListener(LogoAnimatorListener(element, onEnd))
                }

            // post defers the start to a later turn of the view's message queue instead of
            // starting it inside this call.
            element.post { startAnimator(translateAnimator) }
        }
    }

    private var leftMask: ImageView
    private var left: ImageView
    private var rightMask: ImageView
    private var right: ImageView
    private var image: ImageView
    private var sensory: ImageView
    private var toolbar: ImageView

    init {
        // Attaching to this layout makes inflate return this layout, so the lookups below search
        // the inflated children.
        val root =
            LayoutInflater.from(context).inflate(R.layout.logo_layer, this, true)

        leftMask = root.findViewById(R.id.v_left_mask)
        left = root.findViewById(R.id.v_left)
        rightMask = root.findViewById(R.id.v_right_mask)
        right = root.findViewById(R.id.v_right)
        image = root.findViewById(R.id.i)
        sensory = root.findViewById(R.id.s)
        toolbar = root.findViewById(R.id.a)
    }

    /* ------------------------------------------------------------------------ LogoView impl */

    override fun applyConfig(config: SensoryConfig) {

        // valueOf gives one colour for every state; the masks take the backdrop colour and the
        // other five views take the foreground colour.
        val primaryColor: ColorStateList = ColorStateList.valueOf(config.backdropColor)

        leftMask.imageTintList = primaryColor
        rightMask.imageTintList = primaryColor

        val secondaryColor: ColorStateList = ColorStateList.valueOf(config.foregroundColor)
        left.imageTintList = secondaryColor
        right.imageTintList = secondaryColor
        image.imageTintList = secondaryColor
        sensory.imageTintList = secondaryColor
        toolbar.imageTintList = secondaryColor
    }

    override fun hide() {
        // GONE also drops the view from layout, unlike INVISIBLE.
        visibility = View.GONE
    }
}
