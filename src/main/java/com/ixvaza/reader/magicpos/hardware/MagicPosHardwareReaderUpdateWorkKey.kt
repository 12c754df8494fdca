/*
 * Sends the work key string to the reader's MagicPos service when this suspend action runs.
 */
package com.ixvaza.reader.magicpos.hardware

internal class MagicPosHardwareReaderUpdateWorkKey(private val reader: MagicPosHardwareReader, private val workKey: String) : suspend () -> Unit {
    override suspend fun invoke() {
        reader.mMagicPosService.updateWorkKey(workKey)
    }
}
