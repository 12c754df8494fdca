package com.ixvaza.audioReader;

import android.content.Context;

/**
 * Stand-in for the audio-jack card reader device: the driver of the device is not part of the
 * first commit, so this only holds the context that {@link AudioReaderManager#getReader} hands it.
 */
public class AudioReader {
    private final Context context;

    public AudioReader(Context context) {
        this.context = context;
    }
}
