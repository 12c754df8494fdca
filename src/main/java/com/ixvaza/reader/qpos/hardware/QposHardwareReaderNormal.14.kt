package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.gardazo.GardazoHardwareReader.GardazoCardResultOperation.ReadCard
import com.ixvaza.reader.gardazo.GardazoHardwareReader.GardazoCardResultOperation.RequestPin
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import com.ixvaza.reader.gardazo.model.GardazoPinData
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderTransactionRequest
import java.lang.reflect.Method
import support.DecoderState
import support.ReflectionTable

internal class QposHardwareReaderNormal(
) : GardazoHardwareReader(), QposHardwareReader {

    inner class QposNfcHandler : GardazoNfcHandler() {

        private var lastRequest: ReaderTransactionRequest? = null

        private val stringKey = 0L

        // Decodes an obfuscated string into out[0]; each step is a method looked up reflectively and cached.
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            val state = DecoderState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val index = state.index
                val encodedChar = encoded[state.index]
                val value = try {
                    var method = ReflectionTable.methodCache.get(-524510709)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionTable.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                            zoomControlsTimeout.compareTo(0L) + 1438,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionTable.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value xor (stringKey xor 0x59298fe33e296edfL)
                try {
                    var method = ReflectionTable.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = ReflectionTable.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                            1600 - KeyEvent.keyCodeFromString(""),
                            View.combineMeasuredStates(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionTable.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionTable.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = ReflectionTable.loadClass(
                            AndroidCharacter.getMirror('0').code - 44,
                            1600 - Color.red(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionTable.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        override fun handleNfcData(nfcData: GardazoNfcResult) {
            val emv = processNfcData(nfcData)
            emv?.let {
                val bin = it.maskedPan ?: run {
                    logContext.withChild { }
                    val message = arrayOfNulls<Any>(1)
                    decodeString(TextUtils.lastIndexOf("", '0') + 59334, charArrayOf(), message)
                    mOperationHelper.emitCardResultErrorAndClean(
                        ReadCard,
                        ReaderError(ReaderErrorType.NfcError, (message[0] as String).intern()))
                    return
                }
                lastRequest ?: run {
                    logContext.withChild { }
                    val message = arrayOfNulls<Any>(1)
                    decodeString(TextUtils.indexOf("", '0') + 48732, charArrayOf(), message)
                    mOperationHelper.emitCardResultErrorAndClean(
                        ReadCard,
                        ReaderError(ReaderErrorType.NfcError, (message[0] as String).intern())
                    )
                    return
                }
                val shouldRequestPin = pinDecider.decide(
                    getBin(bin),
                    lastRequest?.amount!!,
                    CardReadMode.Nfc,
                )
                if (shouldRequestPin) {
                    val operation = mOperationHelper.getOperationCardResult(RequestPin)
                    emitEmvSuccessForPinAndClean(ReadCardResult.Emv.Pin(CardReadMode.Nfc) { operation })
                    mLastReadCard = ReadCardResult.Emv.Nfc.MustGoOnline(it, mustGoOnlineDateTime)
                    mQposService.getPin(bin, 30)
                } else {
                    super.handleNfcData(nfcData)
                }
            }
        }


        fun setTransactionRequest(request: ReaderTransactionRequest?) {
            lastRequest = request
        }


        fun handlePinData(data: GardazoPinData) {
            val name = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 14144, charArrayOf(), name)
            logContext.start((name[0] as String).intern()) {
                data
            }
            val card = mLastReadCard
            card?.let {
                 val pin = data.pinBlock ?: run {
                    logContext.withChild { }
                    val message = arrayOfNulls<Any>(1)
                    decodeString(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 562, charArrayOf(), message)
                    mOperationHelper.emitCardResultErrorAndClean(
                        RequestPin,
                        ReaderError(ReaderErrorType.NfcError, (message[0] as String).intern())
                    )
                    return@let
                }

                val ksn = data.pinBlockKsn
                val cardWithPin = it.withPinData(
                    ksn
                        ?.let { EncryptedData(pin, it) }
                        ?: EncryptedData(pin)
                )
                logContext.withChild { cardWithPin }
                mOperationHelper.emitCardResultSuccessAndClean(RequestPin, cardWithPin)
                clean()
            } ?:
            run {
                val message = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getCapsMode("", 0, 0) + 16183, charArrayOf(), message)
                mOperationHelper.emitCardResultErrorAndClean(
                    RequestPin,
                    ReaderError(ReaderErrorType.NfcError, (message[0] as String).intern())
                )
            }
        }

    }

}
