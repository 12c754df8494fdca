/*
 * Asks the MagicPos service for POS information inside a suspending call.
 */
package com.ixvaza.reader.magicpos.hardware

internal suspend fun MagicPosHardwareReader.requestPosInfo(
) {
    mMagicPosService.getPosInfo()
}
