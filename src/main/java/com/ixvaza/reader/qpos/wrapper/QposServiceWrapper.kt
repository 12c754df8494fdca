/*
 * Hands each call straight on to one QPOSService instance, usually with the same arguments in the
 * same order, so the wrapper keeps no state of its own beyond that service and an Android Context.
 * The stored Context reaches the service only through setContext, and cleanContext replaces it
 * with null. Bluetooth connection is the only call that adds arguments the caller cannot choose.
 */
package com.ixvaza.reader.qpos.wrapper

import android.content.Context
import android.os.Handler
import com.gardazo.xpos.QPOSService
import java.util.ArrayList
import java.util.Hashtable

/**
 * Wrapper class for the [QPOSService] class.
 */
class QposServiceWrapper(private val qposService: QPOSService, private val context: Context) {
    fun updateFirmware(data: ByteArray, firmwarePath: String) =
        qposService.updatePosFirmware(data, firmwarePath)

    fun updateEmvXmlConfig(xml: String) =
        qposService.updateEMVConfigByXml(xml)

    fun updateEmvBinConfig(aid: String, config: String) =
        qposService.updateEmvConfig(aid, config)

    fun updateEmvAPPByTlv(operation: QPOSService.EMVDataOperation, tlv: String) =
        qposService.updateEmvAPPByTlv(operation, tlv)

    fun updateEmvAPP(operation: QPOSService.EMVDataOperation, data: ArrayList<String>) =
        qposService.updateEmvAPP(operation, data)

    fun setFormatId(formatId: String) = qposService.setFormatId(formatId)

    /**
     * Passes the Context given at construction; cleanContext is its counterpart and hands the
     * service null instead.
     */
    fun setContext() = qposService.setConext(context)

    fun setCardTradeMode(cardTradeMode: QPOSService.CardTradeMode) =
        qposService.setCardTradeMode(cardTradeMode)

    fun setAmountPoint(amountPoint: Boolean) = qposService.setAmountPoint(amountPoint)

    fun setAmountIcon(amountIcon: String) = qposService.setAmountIcon(amountIcon)

    fun setAmount(amount: String, cashbackAmount: String, currencyCode: String, transactionType: QPOSService.TransactionType) =
        qposService.setAmount(amount, cashbackAmount, currencyCode, transactionType)

    fun sendTime(date: String) = qposService.sendTime(date)

    fun sendOnlineProcessResult(tlv: String) = qposService.sendOnlineProcessResult(tlv)

    fun selectEmvApp(pos: Int) = qposService.selectEmvApp(pos)

    fun resetPosStatus() = qposService.resetPosStatus()

    fun isServerConnected(isConnected: Boolean) = qposService.isServerConnected(isConnected)

    fun isCardExist(cardExist: Int) = qposService.isCardExist(cardExist)

    /**
     * This overload lets a null listener through; the Handler overload below requires a non-null
     * listener.
     */
    fun initListener(listener: QposCallback?) = qposService.initListener(listener)

    fun initListener(handle: Handler, listener: QposCallback) =
        qposService.initListener(handle, listener)

    /**
     * Kotlin property syntax here calls the Java getter, so this reads the current value on each
     * call.
     */
    fun getUpdateProgress() = qposService.updateProgress

    fun getQposInfo() = qposService.getQposInfo()

    fun getQposId() = qposService.getQposId()

    /**
     * All seven arguments are forwarded in the same order, with no checks on their ranges.
     */
    fun getPin(
        keyIndex: Int,
        maxLen: Int,
        maxTime: Int,
        initVector: String,
        desData: String,
        randomMasterKey: String,
        keyBlockId: Int
    ) = qposService.getPin(keyIndex, maxLen, maxTime, initVector, desData, randomMasterKey, keyBlockId)

    /**
     * The declared non-null return type makes Kotlin check the platform value, so a null from the
     * service throws NullPointerException here.
     */
    fun getNfcBatchData(): Hashtable<String, String> = qposService.nfcBatchData

    fun getListener() = qposService.listener

    fun getICCTag(cardType: Int, encryType: Int, tagArrayStr: String): Hashtable<String, String> =
        qposService.getICCTag(cardType, encryType, tagArrayStr)

    /**
     * As with getNfcBatchData, a null format id from the service fails here rather than at the
     * caller.
     */
    fun getFormatId(): String = qposService.formatId

    fun finalConfirm(isConfirmed: Boolean) = qposService.finalConfirm(isConfirmed)

    fun doEmvApp(option: QPOSService.EmvOption) = qposService.doEmvApp(option)

    fun doCheckCard(delay: Int) = qposService.doCheckCard(delay)

    fun disconnectBT() = qposService.disconnectBT()

    /**
     * Only the address comes from the caller; the true flag and 25 are fixed for every connection
     * made through this wrapper.
     */
    fun connectBluetoothDevice(address: String) =
        qposService.connectBluetoothDevice(true, 25, address)

    fun clearBluetoothBuffer() = qposService.clearBluetoothBuffer()

    fun cleanContext() = qposService.setConext(null)
}
