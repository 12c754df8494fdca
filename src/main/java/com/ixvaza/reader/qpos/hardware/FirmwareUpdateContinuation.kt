/*
 * Runs one firmware update step for a QPOS reader. It reads the firmware bytes from a file wrapper
 * and, when the connected device is reached over Bluetooth, passes them with the device MAC to the
 * reader's QPOS service; otherwise it reports a configuration error through the reader's operation
 * helper. The class is a one-argument suspend lambda: invoke goes through launchUpdate, which
 * builds a fresh instance with create and runs its invokeSuspend with Unit. A companion object
 * holds counters shared by all instances and a string decoder that looks up its helper methods by
 * reflection and caches them in ReflectionCache.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import runtime.CipherState
import kotlin.coroutines.Continuation
import support.CoroutineMarkers
import support.ReflectionCache
import kotlin.Result
import support.SuspendLambdaBase
import kotlin.Unit
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Keeps the file wrapper and reader that create copies into every new instance, and passes the
 * completion to the base class with arity 1.
 */
internal class FirmwareUpdateContinuation(
    private val wrapper: FileWrapper,
    private val reader: QposHardwareReaderNormal,
    completion: Continuation<in FirmwareUpdateContinuation>?
) : SuspendLambdaBase(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {
    private var index: Int = 0

    /**
     * Has no suspension point: it either rethrows a failed resume result or finishes the whole
     * update in one pass and returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val ignored = 2 % 2
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // A failed resume result carries the exception of the previous step, and rethrowing it
        // here stops the update before the firmware file is read.
        if (result is Result.Failure) {
            val next = flowCounterA + 21
            flowCounterB = next % 128
            val parity = next % 2
            throw result.exception
        }
        // The whole file is read into memory before the connection type is checked, so the error
        // branch reads it too.
        val firmware = wrapper.asByteArray()
        val device: ScanData? = reader.getMConnectedDevice()
        // With no connected device the interface is null, which fails the Bluetooth check below,
        // so a missing device is reported as a configuration error.
        val connectionInterface: ConnectionInterface? = if (device != null) device.connectionInterface else null
        if (connectionInterface is ConnectionInterface.Bluetooth) {
            val next = flowCounterA + 57
            flowCounterB = next % 128
            val parity = next % 2
            // The MAC comes from the interface that was smart-cast to Bluetooth, so it always
            // belongs to the connected device.
            reader.mQposService.updateFirmwareWithFile(firmware, connectionInterface.mac)
        } else {
            val operationHelper: GardazoHardwareReader.OperationsHelperGardazo = reader.mOperationHelper
            val operation = GardazoHardwareReader.GardazoEventOperation.UpdateFirmware
            val type = ReaderErrorType.ConfigurationError
            // The error text is not a literal: decryptString builds it at runtime from keyChar,
            // offset and the char arrays, and writes it into decoded[0].
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val keyChar = (30906 - zoomControlsTimeout.sign).toChar()
            val keyBytesEncrypted = charArrayOf()
            val keyBytes = charArrayOf()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val offset = packedPositionForGroup.sign
            val data = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decryptString(keyChar, keyBytesEncrypted, keyBytes, offset, data, decoded)
            val message = (decoded[0] as String).intern()
            // The UpdateFirmware operation and the error go to emitEventErrorAndClean together, so
            // whoever listens for that operation receives the failure.
            operationHelper.emitEventErrorAndClean(operation, ReaderError(type, message))
        }

        return Unit
    }

    /**
     * Casts the completion, starts the update through launchUpdate and returns its result,
     * stepping the shared flow counters before and after.
     */
    override fun invoke(completion: Any?): Any? {
        val ignored = 2 % 2
        val next = flowCounterB + 13
        flowCounterA = next % 128
        val parity = next % 2
        val continuation = completion as Continuation<in Unit>
        if (parity != 0) {
            launchUpdate(continuation)
            throw NullPointerException()
        }
        val result = launchUpdate(continuation)
        val after = flowCounterA + 67
        flowCounterB = after % 128
        val afterParity = after % 2
        return result
    }

    /**
     * Each call returns a new instance with the same wrapper and reader, so a run never reuses an
     * earlier instance's index or completion.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val ignored = 2 % 2
        val lambda = FirmwareUpdateContinuation(
            wrapper,
            reader,
            completion as Continuation<in FirmwareUpdateContinuation>
        )
        val next = flowCounterA + 107
        flowCounterB = next % 128
        val parity = next % 2
        return lambda as Continuation<Unit>
    }

    /**
     * Passing Unit as the result means the Result.Failure check in invokeSuspend never fires for a
     * fresh launch.
     */
    private fun launchUpdate(completion: Continuation<in Unit>): Any? {
        val ignored = 2 % 2
        val next = flowCounterA + 89
        flowCounterB = next % 128
        val parity = next % 2
        val lambda = create(completion) as FirmwareUpdateContinuation
        if (parity == 0) {
            lambda.invokeSuspend(Unit)
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Unit)
    }

    companion object {
        /**
         * decryptBytes reads this array by position to derive each byte of a reflected method name
         * after the first.
         */
        private val encryptedBytes = byteArrayOf()
        /**
         * The code of '+' is 43 (binary 101011), so keyBase and 5 gives 1 and keyBase and 6 gives
         * 2, the b values used for the second and third helper lookups.
         */
        private val keyBase = '+'.code

        // Counters stepped alongside the control flow; their parity selects branches.
        private var decryptCounterA = 0
        private var decryptCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1

        /**
         * These three values are each XORed with the same 64-bit constant inside decryptString and
         * then folded into every decoded character.
         */
        private var timestampKey = 8205551751029217665L
        private var mixKey = -1171367551
        private var charKey = '\uC02F'

        // Decodes an obfuscated string, resolving its mixing helpers by reflection; the result goes to out[0].
        private fun decryptString(
            keyChar: Char,
            keyBytesEncrypted: CharArray,
            keyBytes: CharArray,
            offset: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            val ignored = 2 % 2
            // CipherState carries the loop index and a working value, and the reflective helpers
            // read and update both.
            val state = CipherState()
            val keyLength = keyBytesEncrypted.size
            val key = CharArray(keyLength)
            val streamLength = keyBytes.size
            val stream = CharArray(streamLength)
            // Working copies keep the caller's arrays unchanged, because key and stream are
            // rewritten during the loop.
            System.arraycopy(keyBytesEncrypted, 0, key, 0, keyLength)
            System.arraycopy(keyBytes, 0, stream, 0, streamLength)
            key[0] = (key[0].code xor keyChar.code).toChar()
            stream[2] = (stream[2].code + offset).toChar()
            val dataLength = data.size
            val output = CharArray(dataLength)
            state.index = 0
            // Produces exactly one output character per data character, so empty data yields an
            // empty string.
            while (state.index < dataLength) {
                val next = decryptCounterA + 63
                decryptCounterB = next % 128
                val parity = next % 2
                try {
                    // Each helper Method is cached under a fixed integer key, so the class lookup
                    // and name decoding run only on a cache miss.
                    var firstMethod: Any? = ReflectionCache.methodCache.get(1264827685)
                    if (firstMethod == null) {
                        val owner = ReflectionCache.resolveClass(
                            14 - TextUtils.getTrimmedLength(""),
                            971 - TextUtils.indexOf("", "", 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(b, b1, b1.toInt(), name)
                        firstMethod = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, firstMethod)
                    }
                    // first is the stream slot read in both mixing steps below, and second is the
                    // key and stream slot overwritten at the end of the iteration.
                    val first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod: Any? = ReflectionCache.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val classIndex = TextUtils.indexOf("", '0', 0, 0) + 40
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.resolveClass(
                            classIndex,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 524,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        ) as Class<*>
                        val b = (keyBase and 5).toByte()
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(b, b1, b1.toInt(), name)
                        secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, secondMethod)
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    // The key index wraps modulo 4, so only the first four key characters feed
                    // this product.
                    val keyProduct = key[state.index % 4].code * 32718
                    val streamChar = stream[first]
                    var thirdMethod: Any? = ReflectionCache.methodCache.get(-1432081152)
                    if (thirdMethod == null) {
                        val owner = ReflectionCache.resolveClass(
                            MotionEvent.axisFromString("") + 24,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 307,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val b = (keyBase and 6).toByte()
                        val b1 = (b - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(b, b1, b1.toInt(), name)
                        thirdMethod = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1432081152, thirdMethod)
                    }
                    (thirdMethod as Method).invoke(null, state, keyProduct, streamChar.code)

                    val mixProduct = key[second].code * 32718
                    val mixChar = stream[first]
                    var fourthMethod: Any? = ReflectionCache.methodCache.get(350408302)
                    if (fourthMethod == null) {
                        val classIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 33
                        val classOffset = 131 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        fourthMethod = (ReflectionCache.resolveClass(
                            classIndex,
                            classOffset,
                            (elapsedCpuTime.sign + 18514).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, fourthMethod)
                    }
                    val mixed = (fourthMethod as Method).invoke(null, mixProduct, mixChar.code) as Char

                    // stream and key are rewritten in place, so each later character depends on
                    // every earlier one.
                    stream[second] = mixed
                    key[second] = state.value
                    val position = state.index
                    val dataChar = data[state.index]
                    // The result is the updated key character XORed with the data character and
                    // the three companion-derived values; toChar below keeps only the low 16 bits.
                    val decoded = key[second].code.toLong() xor dataChar.code.toLong() xor
                        (timestampKey xor 0x71dff9d7ba2e5981L) xor
                        (mixKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                    output[position] = decoded.toInt().toChar()
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                state.index++
                val after = decryptCounterB + 25
                decryptCounterA = after % 128
                val afterParity = after % 2
            }
            // Delivered through out[0] because the function returns nothing.
            out[0] = String(output)
        }

        // Builds a reflective member name from encryptedBytes; the result goes to out[0].
        private fun decryptBytes(b: Byte, b1: Byte, i: Int, out: Array<Any?>) {
            // The caller's i sets where reading in encryptedBytes starts: i = 0 gives position 3,
            // so the first read at index 1 uses source[4].
            var position = 3 - i * 4
            var value = b * 3 + 110
            val scaled = b1 * 3
            val source = encryptedBytes
            // The array has 1 − 3·b1 bytes. Every caller passes b1 = 0, so each name is one byte
            // long and the loop returns right after its first write.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits of value, so running sums that go past the byte
                // range wrap around.
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte is masked with 0xFF, so negative bytes map to chars 128–255 rather
                    // than sign-extended values.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each byte after the first is the previous value minus the next source byte.
                index++
                value = -source[position] + value
            }
        }
    }
}
