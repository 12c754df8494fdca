/*
 * Declares the commands a Gardazo card reader accepts and the Listener it reports events to. The
 * commands cover connecting by Bluetooth device name, setting the amount and waiting for a card,
 * answering EMV prompts, and teardown. Most of them return Unit, so their outcomes arrive through
 * Listener callbacks such as onIdResult, onInfoResult, onEmvTransactionFinalResult and
 * onReadCardError. Only getNfcRefundTerminationResult and isCardExist return values directly.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.reader.gardazo.model.GardazoCardTradeMode
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import com.ixvaza.reader.gardazo.model.GardazoEmvUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import com.ixvaza.reader.gardazo.model.GardazoSwipeResult
import com.ixvaza.reader.gardazo.model.GardazoTradeResultError
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import com.ixvaza.reader.gardazo.model.GardazoTransactionType

interface GardazoPosService
{
    fun connectBluetoothDevice(deviceName: String)
    fun disconnect()
    fun startEmv()
    fun setAmount(amount: BigDecimalMoney, type: GardazoTransactionType)
    fun waitForCard(tradeMode: GardazoCardTradeMode, deviceType: Int)
    fun finish()
    fun selectEmvApp(pos: Int)
    fun setEmvFinalConfirm(isFinalConfirm: Boolean)
    fun sendOnlineResult(strML: String)
    fun setEmvServerConnected(isConnected: Boolean)
    // The result is nullable, so callers must handle null.
    fun getNfcRefundTerminationResult(): GardazoNfcResult?
    fun getPosId()
    fun getPosInfo()
    fun reset()
    fun isCardExist(cardType: Int): Boolean

    //region Listener
    interface Listener {
        fun onConnected()
        fun onDisconnected()
        fun onError(error: GardazoError)

        fun onIdResult(id: String)
        fun onInfoResult(gardazoInfoData: GardazoInfoData)

        // Transaction processing
        fun onEmvRequestIsServerConnected()
        fun onEmvRequestFinalConfirm()
        fun onEmvRequestOnlineProcess(data: GardazoEmvResultData)
        /**
         * tlvList may be null, so implementations must accept a final result that carries no TLV
         * list.
         */
        fun onEmvTransactionFinalResult(gardazoTransactionResult: GardazoTransactionResult, tlvList: List<Tlv>?)
        fun onEmvTransactionFinalResultDeclined(encryptedData: EncryptedData?)

        // Swipe
        fun onSwipeResult(result: GardazoSwipeResult)

        // Nfc
        fun onNfcTap(result: GardazoNfcResult)

        // On return error result
        fun onReadCardError(error: GardazoTradeResultError)

        // Other
        fun onChipInserted()
        /**
         * The list is handed over as a MutableList of strings, and the choice is returned through
         * selectEmvApp with an Int position.
         */
        fun onMustSelectEmvApp(list: MutableList<String>)
        fun onNoPosDetected()
        fun onNoPosDetectedUnbond()

        // Reversal
        fun onReturnReversalData(tlv: String)

        // Firmware Updating
        fun onReturnUpdateFirmwareResult(gardazoFirmwareUpdateResult: GardazoFirmwareUpdateResult)

        // EMV Updating
        fun onReturnUpdateEmvResult(isSuccess: Boolean)

        // Custom config result
        fun onCustomConfigResult(gardazoEmvUpdateResult: GardazoEmvUpdateResult)
    }
}
