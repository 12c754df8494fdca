package o;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the controller's sound delay has passed: plays the loaded sound once, calls onStart, and calls
 * onEnd when the sound's duration (parsedDelay) has passed. A sound that never loaded plays nothing and ends
 * at once.
 */
final class DelayedPlaybackTask implements Runnable {
    private final SonicSoundController controller;
    private final Function0<Unit> onEnd;
    private final Function0<Unit> onStart;

    DelayedPlaybackTask(SonicSoundController controller, Function0<Unit> onEnd, Function0<Unit> onStart) {
        this.controller = controller;
        this.onEnd = onEnd;
        this.onStart = onStart;
    }

    @Override
    public void run() {
        if (!controller.ready) {
            onEnd.invoke();
            return;
        }
        controller.soundPool.play(controller.soundId, 1f, 1f, 1, 0, 1f);
        onStart.invoke();
        new Handler(Looper.getMainLooper()).postDelayed(onEnd::invoke, controller.parsedDelay);
    }
}
