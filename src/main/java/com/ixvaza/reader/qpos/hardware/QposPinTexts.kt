/*
 * Supplies the text of the PIN-entry prompt, so callers can provide their own wording.
 */
package com.ixvaza.reader.qpos.hardware

interface QposPinTexts {
    fun getEnterPin(): String
}
