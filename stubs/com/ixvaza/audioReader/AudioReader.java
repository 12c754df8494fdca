package com.ixvaza.audioReader;

import android.content.Context;

/**
 * Stand-in for the audio-jack card reader device, whose driver is not in the tree: it only holds
 * the context that {@link AudioReaderManager#getReader} hands it.
 */
public class AudioReader {
    private final Context context;

    public AudioReader(Context context) {
        this.context = context;
    }
}
