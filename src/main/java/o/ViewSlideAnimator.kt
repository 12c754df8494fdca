/*
 * Runs two staged slide animations over view groups built through the nested Builder, which needs
 * a positive window size before build succeeds. slideIn drops the first group from above to an
 * offset, and slideOut returns it to rest while the second group rises from below and fades in.
 * Each run makes its group visible when it starts and calls back on the main thread half a second
 * after it ends.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator

class ViewSlideAnimator private constructor(
    private val width: Int,
    private val height: Int,
    private val firstViews: Collection<View>,
    private val secondViews: Collection<View>,
    private val distance: Float) {

    /**
     * INVISIBLE keeps the views' layout space, and the animations below make each group visible
     * again when its run starts.
     */
    fun hideViews() {
        firstViews.forEach { it.visibility = View.INVISIBLE }
        secondViews.forEach { it.visibility = View.INVISIBLE }
    }

    fun slideIn(onEnd: () -> Unit) {
        val slideInDuration = 1500L
        // Views start above their place, two thirds of the window height up
        val startY = -(height / 1.5f)

        // For height 1200, each view moves from -800 to distance over 1.5 s, slowing as it
        // arrives.
        firstViews.map { view ->
            ObjectAnimator
                .ofFloat(view, View.TRANSLATION_Y, startY, distance)
                .setDuration(slideInDuration)
                .apply { interpolator = DecelerateInterpolator() }
        }
        .let { animators ->
            AnimatorSet().apply {
                playTogether(animators)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        // Views appear only as the animation starts, already at the start offset
                        // above their place.
                        firstViews.forEach { view -> view.visibility = View.VISIBLE }
                    }
                    override fun onAnimationEnd(animator: Animator) {
                        // The callback runs on the main thread 500 ms after every animator in the
                        // set has finished.
                        Handler(Looper.getMainLooper())
                            .postDelayed(onEnd, 500)
                    }
                })
                start()
            }
        }
    }

    /**
     * With a single target value, first-group views animate from their current translation to 0,
     * so where they start depends on the last slideIn.
     */
    fun slideOut(onEnd: () -> Unit) {
        val duration = 1500L
        (firstViews.map { view ->
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f)
                .setDuration(duration)
                .apply { interpolator = DecelerateInterpolator() }
        } + run {
            // The second group starts this far below its place; height 1200 gives 800.
            val y = height / 1.5f
            val slideAnimators = secondViews.map { view ->
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y, 0f).setDuration(duration)
            }
            // Fade and slide animators for the same views play together, so each view rises while
            // its alpha goes from 0 to 1; these have no interpolator set, unlike the first group.
            secondViews.map { view ->
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration)
            } + slideAnimators
        }).let { animators ->
            AnimatorSet().apply {
                playTogether(animators)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        secondViews.forEach { view -> view.visibility = View.VISIBLE }
                    }
                    override fun onAnimationEnd(animator: Animator) {
                        Handler(Looper.getMainLooper())
                            .postDelayed(onEnd, 500)
                    }
                })
                start()
            }
        }
    }

    class Builder {
        private var width: Int? = null
        private var height: Int? = null
        /**
         * build hands both sets to the animator without copying, so later edits here change what
         * it animates.
         */
        @JvmField var firstViews: MutableSet<View> = mutableSetOf()
        @JvmField var secondViews: MutableSet<View> = mutableSetOf()
        /**
         * Final translation for slideIn; the default 0 lands views at their layout position.
         */
        @JvmField var distance: Float = 0f

        fun setWindowSize(width: Int, height: Int) = apply {
            require(width > 0) { "Width must be positive" }
            require(height > 0) { "Height must be positive" }

            this.width = width
            this.height = height
        }

        fun build(): ViewSlideAnimator {
            // Throws IllegalStateException until setWindowSize has been called.
            check(width != null && height != null) { "Window size must be set" }
            return ViewSlideAnimator(
                width!!,
                height!!,
                firstViews,
                secondViews,
                distance
            )
        }
    }
}
