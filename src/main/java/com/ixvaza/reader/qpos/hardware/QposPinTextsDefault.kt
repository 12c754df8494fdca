/*
 * Reads the PIN prompt from the enter_pin string resource through the given Context, so the text
 * follows that Context's current language configuration.
 */
package com.ixvaza.reader.qpos.hardware

import android.content.Context
import com.ixvaza.readerqpos.R

class QposPinTextsDefault(private val context: Context) : QposPinTexts {
    override fun getEnterPin(): String {
        return context.getString(R.string.enter_pin)
    }
}
