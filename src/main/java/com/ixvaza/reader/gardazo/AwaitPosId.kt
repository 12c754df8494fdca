/*
 * Calls the reader's posService.getPosId() from a suspending extension and discards the result.
 */
package com.ixvaza.reader.gardazo

internal suspend fun GardazoHardwareReader.awaitPosId() {
    this.posService.getPosId()
}
