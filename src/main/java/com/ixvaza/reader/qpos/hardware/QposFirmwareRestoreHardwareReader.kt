/*
 * Wraps another QposHardwareReader so that only connection, disconnection and configuration
 * uploads reach the device. Firmware files, EMV XML files and app/CAPK pairs are forwarded to the
 * delegate. The reported info is the ReaderInfo passed in, not a query to the hardware. The twelve
 * card, EMV and token methods each return a LiveData that already holds an Operation.Error of type
 * Other. Its message is built on each call by decodeString, which resolves helper methods by
 * reflection and keeps them in ClassLookup.methodCache.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData

import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.qpos.configuration.QposConfig
import com.ixvaza.reader.reader.ReaderTransactionRequest

import java.lang.reflect.Method

import support.ClassLookup
import androidx.lifecycle.MutableLiveData
import support.StringDecoder
import kotlin.Unit

class QposFirmwareRestoreHardwareReader(private val reader: ReaderInfo, private val delegate: QposHardwareReader) : QposHardwareReader {
    override fun connectToDevice(scanData: ScanData): LiveData<Operation<ReaderError, Unit>> {
        return delegate.connectToDevice(scanData)
    }

    /**
     * A new MutableLiveData is created on every read of info, already holding Success(reader), so
     * each observer sees the value at once.
     */
    override val info: LiveData<Operation<ReaderError, ReaderInfo>> get() {
        return MutableLiveData<Operation<ReaderError, ReaderInfo>>(Operation.Success(reader))
    }

    /**
     * From here through updateEnablementToken, each call skips the delegate and returns a failed
     * LiveData, so the device is never asked to process a card.
     */
    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        return unsupportedOperation()
    }

    override fun startChipEmv(): LiveData<Operation<ReaderError, ReadCardResult>> {
        return unsupportedOperation()
    }

    override fun readNfcCardTerminated(): LiveData<Operation<ReaderError, ReadCardResult>> {
        return unsupportedOperation()
    }

    override fun requestSwipePin(swipe: ReadCardResult.Swipe): LiveData<Operation<ReaderError, ReadCardResult>> {
        return unsupportedOperation()
    }

    override fun startReaderTransaction(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReadCardResult>> {
        return unsupportedOperation()
    }

    override fun stopEmv(): LiveData<Operation<ReaderError, Unit>> {
        return unsupportedOperation()
    }

    override fun stopWaitingForCard(): LiveData<Operation<ReaderError, Unit>> {
        return unsupportedOperation()
    }

    override fun continueChipProcessWithOnlineResult(response: ServerTlvResponse): LiveData<Operation<ReaderError, ReadCardResult>> {
        return unsupportedOperation()
    }

    override fun continueEmvProcessWithApp(app: EmvApp): LiveData<Operation<ReaderError, ReadCardResult>> {
        return unsupportedOperation()
    }

    override fun continueNfcProcessWithOnlineResult(response: ServerTlvResponse): LiveData<Operation<ReaderError, Unit>> {
        return unsupportedOperation()
    }

    override fun tryAgain(): LiveData<Operation<ReaderError, ReadCardResult>> {
        return unsupportedOperation()
    }

    override fun updateEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> {
        return unsupportedOperation()
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        return delegate.disconnect()
    }

    /**
     * Uses the inherited default implementation, not the delegate's version of this method.
     */
    override fun configureWithConfigurator(configurator: ReaderConfigurator, info: ReaderInfo): LiveData<Operation<ReaderError, Unit>> {
        return super.configureWithConfigurator(configurator, info)
    }

    /**
     * The three configuration uploads return the delegate's LiveData unchanged, so success and
     * failure come from the wrapped reader.
     */
    override fun configureFirmwareWithFile(file: QposConfig.FirmwareFile): LiveData<Operation<ReaderError, Unit>> {
        return delegate.configureFirmwareWithFile(file)
    }

    override fun configureEmvWithXmlFile(file: QposConfig.EmvXmlFile): LiveData<Operation<ReaderError, Unit>> {
        return delegate.configureEmvWithXmlFile(file)
    }

    override fun configureEmvWithBinFiles(file: QposConfig.AppCapkPair): LiveData<Operation<ReaderError, Unit>> {
        return delegate.configureEmvWithBinFiles(file)
    }

    private companion object {
        /**
         * Passed as the third long argument on every per-character call, and mixed with a constant
         * before StringDecoder.decode.
         */
        private const val DECODE_KEY = -5169635153799709899L
        private val NAME_TABLE = byteArrayOf()

        /**
         * Generic in T so the same failure builder serves both Unit and ReadCardResult results.
         * The seed is -1, 0 or 1 by the sign of the packed group position, and the message is
         * interned before wrapping.
         */
        private fun <T> unsupportedOperation(): LiveData<Operation<ReaderError, T>> {
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val seed = if (packed < 0L) -1 else if (packed == 0L) 0 else 1
            // One-slot output array: decodeString writes its String result into slot 0, which the
            // cast below relies on.
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, charArrayOf(), out)
            val error = ReaderError(ReaderErrorType.Other, (out[0] as String).intern())
            return MutableLiveData<Operation<ReaderError, T>>(Operation.Error(error))
        }

        // Decodes an embedded message, resolving the per-character transform via reflection.
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // state carries index and position between steps. The loop never increments index
            // itself, so it ends only if the second reflective call advances state.index.
            val state = StringDecoder()
            // The first four chars act as a rolling mask and the rest are the payload. Targets
            // start at index 4, so the mask is never overwritten.
            val chars = StringDecoder.decode(DECODE_KEY xor 0x6b41b274e570c68dL, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.position = state.index - 4
                val target = state.index
                // Each char is XORed with the mask char at index % 4; for example, index 6 is
                // mixed with chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = DECODE_KEY
                val decodedChar: Char
                try {
                    val args = arrayOf<Any?>(mixed, position, key)
                    // The method is resolved once and then served from the shared cache under this
                    // int key on later characters and calls.
                    var method = ClassLookup.methodCache[-1235113930]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ClassLookup.loadClass(
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 5,
                            1435 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(-1, 0, 0, nameOut)
                        // The lookup asks for a method taking three primitive longs. It is invoked
                        // with a null receiver, so it must be static and return a Char.
                        method = type.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ClassLookup.methodCache[-1235113930] = method
                    }
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the cause is rethrown to expose the
                    // original error.
                    throw e.cause ?: e
                }
                // The decoded char replaces the payload char in place, so the final String is read
                // straight from chars.
                chars[target] = decodedChar
                try {
                    // The same state object is passed as both arguments, and this call is what
                    // moves the loop forward.
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassLookup.methodCache[234402381]
                    if (method == null) {
                        method = (ClassLookup.loadClass(
                            8 - TextUtils.lastIndexOf("", '0', 0, 0),
                            174 - Color.alpha(0),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassLookup.methodCache[234402381] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four mask chars; a four-char array yields an empty message.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a byte string of 1 - 2*length bytes, starting from base*4 + 122 and subtracting
         * one table entry per further byte. index is bumped before each read, so the first entry
         * used is start + 5. With length 0, one byte is written and it returns before reading the
         * table.
         */
        private fun decodeName(start: Short, length: Byte, base: Int, out: Array<Any?>) {
            val table = NAME_TABLE
            var index = start + 4
            var value = base * 4 + 122
            val doubled = length * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                val next = pos + 1
                index++
                if (pos == last) {
                    @Suppress("DEPRECATION")
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = table[index]
                pos = next
                value = -step + value
            }
        }
    }
}
