package com.ixvaza.utils

import android.app.Activity
import com.ixvaza.mpossdk.R

/**
 * The window animations that screens run when they open or close another screen.
 */
object TransitionHelper {

    enum class TRANSITION {
        FORWARD,
        BACKWARD,
        IN_TO_UP,
        OUT_TO_DOWN,
        FADE,
    }

    /** Runs the animation that [transition] names; no transition runs none. */
    @JvmStatic
    fun doTransitionWith(activity: Activity?, transition: TRANSITION?) {
        when (transition) {
            TRANSITION.FORWARD -> forwardTransition(activity)
            TRANSITION.BACKWARD -> backwardTransition(activity)
            TRANSITION.IN_TO_UP -> inToUpTransition(activity)
            TRANSITION.OUT_TO_DOWN -> outToDownTransition(activity)
            TRANSITION.FADE -> fadeInFadeOut(activity)
            null -> Unit
        }
    }

    /** The new screen comes in from the right while the current one moves left. */
    @JvmStatic
    fun forwardTransition(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.layout_in_left, R.anim.layout_out_to_left_middle)
    }

    /** The previous screen comes back from the left while the current one leaves to the right. */
    @JvmStatic
    fun backwardTransition(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.layout_in_from_left_middle, R.anim.layout_out_right)
    }

    /** The new screen rises from the bottom. */
    @JvmStatic
    fun inToUpTransition(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.layout_in_up, R.anim.layout_out_alpha)
    }

    /** The current screen drops to the bottom. */
    @JvmStatic
    fun outToDownTransition(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.layout_in_alpha, R.anim.layout_out_down)
    }

    @JvmStatic
    fun fadeInFadeOut(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /** The new screen slides in from the right over the current one, which stays. */
    @JvmStatic
    fun slideOverInTransition(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.slide_in_right, 0)
    }

    /** The closing screen slides out to the right, uncovering the one below. */
    @JvmStatic
    fun slideOverOutRightTransition(activity: Activity?) {
        activity?.overridePendingTransition(0, R.anim.layout_out_right)
    }

    /** The closing screen slides out to the left, uncovering the one below. */
    @JvmStatic
    fun slideOverOutLeftTransition(activity: Activity?) {
        activity?.overridePendingTransition(0, R.anim.slide_out_left)
    }
}
