/*
 * Reports a failed firmware update. When it runs, the action builds a message from a stored text
 * prefix followed by the update result, then passes a configuration error for the firmware update
 * operation to the reader's operation helper, which emits it and cleans up. The prefix comes from
 * decode. decode resolves static helper methods by reflection through ReflectionCache, caching
 * them by integer key, then rebuilds characters by walking byteTable or shortTable downward.
 * decodeName supplies the reflected method names from nameData. Every counter and table lives in
 * the companion object, so all instances share them.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.DecoderState
import support.ReflectionCache

/**
 * A zero-argument function object that a caller can run as a plain () -> Unit callback; it holds
 * the reader and the failed result it will report.
 */
internal class FirmwareUpdateErrorAction(
    private val normal: QposHardwareReaderNormal,
    private val result: GardazoFirmwareUpdateResult
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * The single entry point: it sets the shared invokeState from invokeCounter before and after
     * one call to emitError.
     */
    override fun invoke() {
        val check = 2 % 2
        var step = invokeCounter + 63
        invokeState = step % 128
        val parity = step % 2
        emitError()
        step = invokeCounter + 97
        invokeState = step % 128
        val parity2 = step % 2
    }

    // Reports the failed firmware update as a configuration error and cleans up the operation.
    private fun emitError() {
        val check = 2 % 2
        // The helper both emits the event error and clears the current operation, so this action
        // does no cleanup of its own.
        val operationHelper = normal.mOperationHelper
        val operation = GardazoHardwareReader.GardazoEventOperation.UpdateFirmware
        val type = ReaderErrorType.ConfigurationError
        val result = this.result
        val builder = StringBuilder()
        // The seeds passed to decode combine fixed constants with platform calls on empty or zero
        // inputs; decode treats them only as numbers, so each must stay exactly as computed or the
        // rebuilt text changes.
        val charShift = (TextUtils.getCapsMode("", 0, 0) - 37).toShort()
        val lengthSeed = (KeyEvent.getMaxKeyCode() shr 16) - 26
        val initSeed = 1020205389 - TextUtils.getOffsetBefore("", 0)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The sign of the zoom controls timeout (-1, 0 or 1) minus one, narrowed to a byte: a
        // positive timeout gives 0 and a zero timeout gives -1. decode XORs each character step
        // with it.
        val xorKey = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toByte()
        val indexBase = -1239866020 - Gravity.getAbsoluteGravity(0, 0)
        // decode writes its result into slot 0 of this one-element array rather than returning it.
        val decoded = arrayOfNulls<Any>(1)
        decode(charShift, lengthSeed, initSeed, xorKey, indexBase, decoded)
        // The decoded prefix is interned, and the result's string form follows it directly, with
        // no separator added here.
        val message = builder.append((decoded[0] as String).intern()).append(result)
        // The error type is always ConfigurationError and the operation always UpdateFirmware,
        // whatever the result holds.
        operationHelper.emitEventErrorAndClean(operation, ReaderError(type, message.toString()))
        val step = invokeCounter + 35
        invokeState = step % 128
        if (step % 2 == 0) {
            val unreachable = 86 / 0
        }
    }

    companion object {
        /**
         * Fallback 16-bit source table that decode reads only when byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Byte deltas that decodeName adds one at a time to build a name.
         */
        private val nameData: ByteArray? = byteArrayOf()
        private val nameSeed = 20

        // Counters that drive the opaque branch checks.
        private var flowCounter = 0
        private var flowState = 1
        private var invokeCounter = 0
        private var invokeState = 1

        /**
         * tableOffset, lengthKey and charKey feed decode's index and length arithmetic, either
         * after XOR with a fixed 64-bit mask or as arguments to the reflected helpers.
         */
        private var tableOffset = 1508898148
        private var lengthKey = 269037529
        /**
         * Primary source table for decode; when it is non-null it takes precedence over
         * shortTable.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var charKey = -751187655

        // Decodes a protected string and stores it in out[0].
        private fun decode(charShift: Short, lengthSeed: Int, initSeed: Int, xorKey: Byte, indexBase: Int, out: Array<Any?>) {
            val check = 2 % 2
            // state carries the running index, the counter and the previous and current characters
            // across the helper call and the rebuild loop.
            val state = DecoderState()
            val builder = StringBuilder()
            // The character count comes from a reflected static two-int method applied to
            // lengthSeed and lengthKey; a result of -1 means the count must instead be read from a
            // table.
            var count: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                // Resolved methods are cached under fixed integer keys, so the class lookup and
                // name building happen only on the first call with each key.
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3,
                        1636 - TextUtils.getOffsetBefore("", 0),
                        (30707 - TextUtils.getOffsetBefore("", 0)).toChar()
                    ) as Class<*>
                    val first = 2.toByte()
                    val second = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target method, so the cause is
                // rethrown to surface the original error; without a cause, the reflective error
                // itself propagates.
                throw e.cause ?: e
            }
            // fromTable is 1 when the count had to be read from a table, and it is also added into
            // the start index below.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decrypted = ByteArray(length)
                    // Each table byte passes through a reflected one-int helper to fill a
                    // converted copy; byteTable itself stays unchanged, and both branches below
                    // read from byteTable.
                    for (pos in 0 until length) {
                        val value = table[pos]
                        val decoded: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    19 - TextUtils.lastIndexOf("", '0', 0),
                                    1303 - ExpandableListView.getPackedPositionType(0L),
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 50760).toChar()
                                ) as Class<*>
                                val first = 0.toByte()
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.java)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decrypted[pos] = decoded
                    }
                    table = decrypted
                }
                // Both branches read one byte of byteTable at an index that the reflected helper
                // computes from indexBase and tableOffset; the parity of flowCounter + 93 decides
                // which arithmetic is applied to that byte.
                if (table != null) {
                    val step = flowCounter + 93
                    flowState = step % 128
                    val value: Int
                    if (step % 2 == 0) {
                        val source = byteTable
                        val offset = tableOffset
                        val index: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offset
                            args[0] = indexBase
                            var method = ReflectionCache.methods.get(-1932739849)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    3 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    1636 - View.getDefaultSize(0, 0),
                                    (30707 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                ) as Class<*>
                                val first = 2.toByte()
                                val second = (first - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methods.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        value = (source!![index] % 4097949222186856384L).toInt().toByte().toInt() shr
                                (lengthKey - 4097949222186856384L).toInt()
                    } else {
                        val source = byteTable
                        val offset = tableOffset
                        val index: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offset
                            args[0] = indexBase
                            var method = ReflectionCache.methods.get(-1932739849)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    View.resolveSize(0, 0) + 4,
                                    Color.alpha(0) + 1636,
                                    (30707 - KeyEvent.normalizeMetaState(0)).toChar()
                                ) as Class<*>
                                val first = 2.toByte()
                                val second = (first - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methods.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        value = (source!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                                (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    // Narrowing to a signed byte means only counts from 1 to 127 lead to any
                    // characters being built.
                    count = value.toByte().toInt()
                } else {
                    // With byteTable null, the count is read from shortTable at indexBase plus the
                    // masked tableOffset, adjusted by the masked lengthKey and narrowed to a
                    // short.
                    count = ((shortTable!![indexBase + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                            xor 0x38ded71b10092fc0L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips rebuilding entirely, leaving an empty string in
            // out[0].
            if (count > 0) {
                // The start index is the highest position to be read, and the loop walks down from
                // it. Example: indexBase 10, count 3, masked offset 0 and fromTable 1 give 10 + 3
                // - 2 + 0 + 1 = 12, so entries 12 and 11 are consumed.
                state.index = indexBase + count - 2 + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt() + fromTable
                val key = charKey
                // The first character comes from a reflected four-argument helper that receives
                // state, initSeed, charKey and the builder; the helper's return value is treated
                // as the builder, and state.current is appended as that first character.
                val initialized: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = key
                    args[1] = initSeed
                    args[0] = state
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val first = 4 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val second = TextUtils.getCapsMode("", 0, 0) + 989
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            first,
                            second,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>
                        val nameSeedByte = 1.toByte()
                        val namePosition = (nameSeedByte - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeedByte.toInt(), namePosition.toInt(), namePosition.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (initialized as StringBuilder).append(state.current)
                // previous must hold the last character, because each following character is built
                // as an offset from it.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decrypted = ByteArray(length)
                    val step = flowCounter + 107
                    flowState = step % 128
                    val parity = step % 2
                    // Only the low byte of the 64-bit mask survives the narrowing to Byte, so each
                    // entry is effectively XORed with that single byte.
                    for (pos in 0 until length) {
                        decrypted[pos] = (table[pos].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    table = decrypted
                }
                val hasTable = if (table != null) 1 else 0
                state.counter = 1
                // Builds characters 2 through count, consuming one table entry per step while
                // moving the index downward. Each character is the previous one plus the masked
                // entry shifted by charShift and XORed with xorKey, so a wrong first character
                // offsets every later one.
                while (state.counter < count) {
                    val step = flowState + 11
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (hasTable != 0) {
                        val value = (byteTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        // Narrowing to byte or short happens before the XOR, and the final sum is
                        // truncated to a 16-bit char, so the arithmetic wraps instead of failing.
                        state.current = (state.previous.code + ((value + charShift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + charShift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // out[0] is set on every path that returns normally, including when nothing was
            // rebuilt.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method and stores it in out[0].
        private fun decodeName(seed: Int, position: Int, size: Short, out: Array<Any?>) {
            // position 0 starts reading nameData at index 4; when nameData is null, the index
            // moves one further.
            var index = 4 - position * 3
            val data = nameData
            // The first character code is 106 minus seed, and each later code adds the next
            // nameData byte to the previous code.
            var value = 106 - seed
            val scaled = size * 4
            // The buffer length is 1 - 4 * size and last is -4 * size; every call shown passes
            // size 0, which gives a one-character buffer that the loop fills and returns on its
            // first pass.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            if (data == null) {
                index++
                value += last
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // The java.lang.String constructor with a high byte of 0 maps each byte to one
                    // char from 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // nameData is first read only for the second character, so a one-character name
                // never touches it.
                val delta = data!![index]
                index++
                value += delta
                pos = next
            }
        }
    }
}
