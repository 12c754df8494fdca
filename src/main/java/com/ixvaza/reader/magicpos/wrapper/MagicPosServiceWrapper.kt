package com.ixvaza.reader.magicpos.wrapper

import android.content.Context
import android.os.Handler
import com.ixvaza.reader.magicpos.hardware.MagicPosCallback
import com.ixvaza.reader.pin.model.Pin
import java.util.Hashtable
import support.PosService

class MagicPosServiceWrapper  constructor(private val delegate: PosService, private val appContext: Context) {

    /**
     * Configures card trade mode
     */
    fun setCardTradeMode(cardTradeMode: PosService.CardTradeMode) { delegate.setCardTradeMode(cardTradeMode) }

    /**
     * Start to search card
     *
     * @param timeout: time out period
     */
    fun doPollCard(timeout: Int) { delegate.doPollCard(timeout) }

    /**
     * Sets amount point status through the service dispatcher.
     */
    fun setAmountPoint(enabled: Boolean) {
        PosService.dispatch(arrayOf<Any?>(delegate, enabled), -1665399845, 1665399867, System.identityHashCode(delegate))
    }

    fun resetPosStatus(): Boolean = delegate.resetPosStatus()

    /**
     * Requests POS info through the service dispatcher.
     */
    fun getMposInfo() {
        PosService.dispatch(arrayOf<Any?>(delegate), 523499811, -523499784, System.identityHashCode(delegate))
    }

    /**
     * Not supported.
     */
    fun getMposId() {throw UnsupportedOperationException()}

    fun finalConfirm(confirmed: Boolean) { delegate.finalConfirm(confirmed) }

    fun updatePosFirmware(c: ByteArray, s: String) { delegate.updatePosFirmware(c, s) }

    fun setAmount(amoutSubject: String, discountSubject: String, cashBackSubject: String, amountCallback: PosService.AmountType) {
        delegate.setAmount(amoutSubject, discountSubject, cashBackSubject, amountCallback)
    }

    fun updateTerminalEmvConfig(cfg: String) { delegate.updateTerminalEmvConfig(cfg) }

    /**
     * Selects emv application.
     */
    fun selectEmvApp(index: Int) { delegate.selectEmvApp(index) }

    fun updateEmvAPP(value: PosService.EmvDataOperation, appName: String) { delegate.updateEmvApp(value,appName) }

    /**
     * Routed through the service dispatcher; the result is not returned.
     */
    fun connectBluetoothDevice(
        isBLE: Boolean,
        delayMs: Int,
        connectType: Int,
        address: String,
    ) {
        PosService.dispatch(arrayOf<Any?>(delegate, isBLE, delayMs, connectType, address), 2075460026, -2075460022, delayMs) as Boolean
    }

    fun clearBluetoothBuffer() {}

    fun disconnectBT() { delegate.disconnectBT()}

    fun updateWorkKey(c: String) { delegate.updateWorkKey(c) }

    fun doEmvApp(emvOption: PosService.EmvOption) { delegate.doEmvApp(emvOption) }

    /**
     * Sends the pin
     */
    fun sendPin(pinBlock: Pin) { delegate.sendPin(String(pinBlock.pin)) }

    /**
     * Get the IC card data
     */
    fun getICCTag(type: Int, value: String): Hashtable<String, String> =
        delegate.getIccTag(type,value)

    /**
     * Sets current context. Defaults to the context given to this wrapper.
     *
     * @param context Android current context.
     */
    fun setContext(context: Context? = appContext) { delegate.setContext(context) }
    /**
     * Clears the context set on the service.
     */
    fun cleanContext() { delegate.setContext(null) }

    /**
     * Passes the server connection state to the service.
     */
    fun isServerConnected(connected: Boolean) { delegate.isServerConnected(connected) }

    /**
     * Detects whether a card is present
     *
     * @return isCardExist
     */
    fun isCardExist(): Boolean = delegate.isCardExist()

    fun sendOnlineProcessResult(processResult: String) { delegate.sendOnlineProcessResult(processResult) }

    fun initListener(callback: MagicPosCallback?) {
        PosService.dispatch(arrayOf<Any?>(delegate, callback), 373234244, -373234219, System.identityHashCode(delegate))
    }

    fun initListener(handler: Handler, callback: MagicPosCallback) { delegate.initListener(handler, callback) }


}
