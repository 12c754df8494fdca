package o;

import android.animation.Animator;

final class AnimatorPauseSupport {

    /**
     * Pause and resume callbacks, each given the animation that received the command.
     */
    interface PauseListener {
        /**
         * Event triggered when the Animator receives a pause command.
         *
         * @param animation the animation receiving the pause command
         */
        void onAnimationPause(Animator animation);

        /**
         * Event triggered when the Animator receives a resume command.
         *
         * @param animation the animation receiving the resume command
         */
        void onAnimationResume(Animator animation);
    }
}
