/*
 * Builds MediaPlayer instances from resource ids using the Context held here, so callers need no
 * Context of their own.
 */
package com.ixvaza.cps.utils.resources

import android.content.Context
import android.media.MediaPlayer

class MediaPlayerCreator(private val context: Context) {

    fun create(resId: Int): MediaPlayer = MediaPlayer.create(
        context,
        resId
    )

}
