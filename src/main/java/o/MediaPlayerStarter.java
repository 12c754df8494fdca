/*
 * A Runnable that starts the given MediaPlayer when it runs, so starting playback can be scheduled
 * like any other task.
 */
package o;

import android.media.MediaPlayer;

public final class MediaPlayerStarter implements Runnable {
    private MediaPlayer player;

    public MediaPlayerStarter(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {
        MediaPlayer mediaPlayer = this.player;
        // The player is checked at run time, not in the constructor, so a null player is only
        // caught when the task runs.
        Checks.checkNotNullParameter(mediaPlayer, "");
        mediaPlayer.start();
    }
}
