/*
 * Declares card-reading and EMV transaction operations, along with three listener interfaces for
 * their callbacks. checkCard takes a CardCheckerListener, startEMV takes an EmvListener, and
 * inputOnlineResult takes an OnlineResultListener. Implementations report progress through these
 * listeners rather than through return values.
 */
package com.ixvaza.reader.selderix.hardware.services

import android.os.Bundle
import android.os.Parcel

import com.ixvaza.reader.model.config.TlvConfig

interface Emv {
    fun abortEMV()
    fun startEMV(arg: Int, data: Map<String, Any>, callback: EmvListener)
    fun checkCard(params: Map<String, Any>, timeout: Int, onEvent: CardCheckerListener)
    fun stopCheckCard()
    fun getEMVData(tagId: String): String
    /**
     * arg defaults to 0 when callers pass only the amount.
     */
    fun importAmount(amount: Long, arg: Long = 0)
    fun importAppSelect(arg: Int)
    /**
     * data is nullable, so implementations must accept a call with no PIN bytes.
     */
    fun importPin(type: Int, data: ByteArray?)
    fun importCardConfirmResult(arg: Boolean)
    fun inputOnlineResult(params: Map<String, Any>, callback: OnlineResultListener)
    fun clearCapks()
    fun clearAids()
    fun updateAidList(aid: List<TlvConfig>): Boolean
    fun updateCapkList(capk: List<TlvConfig>): Boolean
    fun getAppTLVList(tags: Array<String>): String
    fun procActAnaly(type: Byte)

    interface CardCheckerListener {
        fun onCardSwiped(cardData: Map<String, Any>)
        fun onNfcCardActivate()
        fun onError(code: Int, message: String)
        fun onChipCardPowerUp()
        fun onTimeout()
        // Exposes a raw Parcel transaction alongside the typed callbacks; reply may be null.
        fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int)
    }

    interface OnlineResultListener {
        fun onProcessResult(code: Int, info: Bundle)
    }

    interface EmvListener {
        fun onSelectApplication(appNameList: List<String>)
        fun onRequestAmount()
        fun onRequestOnlineProcess(tlvData: Map<String, Any>)
        fun onShowMessage(message: String)
        fun onConfirmCardInfo(cardInfo: Map<String, Any>)
        fun onRequestInputPIN(lastTime: Boolean, type: Int)
        fun onRequestFinalConfirm()
        fun onConfirmCertInfo(certType: String, certInfo: String)
        fun onTransactionResult(result: Int, extraInfo: Bundle)
    }
}
