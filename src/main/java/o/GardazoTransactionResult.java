package o;

import android.media.SoundPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Told by the controller's SoundPool when its sound has loaded: a loaded sound (status 0) makes the
 * controller ready and calls onSuccess; a failed load calls onFailure.
 */
final class GardazoTransactionResult implements SoundPool.OnLoadCompleteListener {
    private final SonicSoundController controller;
    private final Function0<Unit> onSuccess;
    private final Function0<Unit> onFailure;

    GardazoTransactionResult(SonicSoundController controller, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        this.controller = controller;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) {
            controller.ready = true;
            onSuccess.invoke();
        } else {
            onFailure.invoke();
        }
    }
}
