/*
 * Completion listener that frees a MediaPlayer as soon as playback finishes.
 */
package o;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Checks.checkParameter(mediaPlayer, "");
        // The player is reset first and then released, after which it cannot be used again.
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
