/*
 * Supplies a one-argument logging callback that writes a heading line to a LogElement and then
 * attaches a QposServiceAdapterUpdateHeadLogDetails child built from the same operation and tags.
 * getPercentage builds the heading in three stages. It maps textTable through a helper, takes a
 * shift from magic through a second helper, and then reads the mapped table through an index
 * array. Each helper is resolved by reflection through DecoderRegistry and cached in its methods
 * map under a fixed integer key. buildMethodName produces the names passed to getMethod. The
 * companion counters are shared by every instance and stepped modulo 128, so they stay in 0..127.
 */
package com.ixvaza.reader.qpos.wrapper

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement
import support.DecoderRegistry
import o.IndexedDecodeState
import support.LambdaBase
import kotlin.Unit
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Holds operation and tags only to pass them unchanged to the child callback created in
 * logEntries.
 */
internal class QposServiceAdapterUpdateHeadLog(
    private val operation: QPOSService.EMVDataOperation,
    private val tags: List<String>
) :
    LambdaBase(1), Function1<LogElement, Unit> {
    /**
     * Steps the shared counters around the logging call. Starting from stepA 0, stepB becomes 119,
     * then logEntries sets stepA to (119+117)%128 = 108, and the second step gives 227, so stepB
     * becomes 99.
     */
    override fun invoke(logElement: LogElement): Unit {
        val step = stepA + 119
        stepB = step % 128
        this.logEntries(logElement)
        val result = Unit
        val next = stepA + 119
        stepB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Logs the heading before adding the child, so the details sit under the heading line.
     */
    private fun logEntries(logElement: LogElement) {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // With a positive zoom-controls timeout, sign is 1 and the offset is 127. charIndices and
        // intIndices are passed as null, so this call depends on flagB staying true, which selects
        // the byteIndices path.
        logElement.log(
            getPercentage(128 - zoomControlsTimeout.sign, byteArrayOf(), null, null).intern()
        )
        // The child gets the same operation and tag list, so both levels describe one update.
        logElement.withLowerChild(QposServiceAdapterUpdateHeadLogDetails(operation, tags))
        val next = stepB + 117
        stepA = next % 128
    }

    companion object {
        private val methodNameData: ByteArray? = byteArrayOf()
        /**
         * Used only as keySeed and 5, which is 1 for 243; that gives the second name lookup a seed
         * of 1.
         */
        private val keySeed = 243
        private var opCounter = 0
        private var opPhase = 1
        private var stepA = 0
        private var stepB = 1
        /**
         * Read as the source table on each call; the mapped copy is kept in a local and never
         * written back here.
         */
        private var textTable: CharArray? = charArrayOf()
        /**
         * flagA and flagB are never reassigned in this class, so with both true the byteIndices
         * branch is the one taken.
         */
        private var flagA = true
        /**
         * Passed as the Int argument of the shift helper; its value is used only through that
         * call.
         */
        private var magic = -5208694
        private var flagB = true

        private fun getPercentage(
            offset: Int,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            intIndices: IntArray?
        ): String {
            // state carries the current index and length, and it is handed to the per-character
            // helper in the index loops.
            val state = IndexedDecodeState()
            var chars = textTable
            val table = chars
            // If textTable is null, no mapping runs and chars stays null for the index stage.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                // Maps every table character through a reflectively resolved helper.
                restart@ while (true) {
                    for (position in 0 until length) {
                        val step = opCounter + 97
                        opPhase = step % 128
                        if (step % 2 == 0) {
                            val source = table[position]
                            val value = try {
                                // Resolved lazily: the first call loads the class and method and
                                // stores it under 398342046, and later calls reuse it.
                                var method = DecoderRegistry.methods[398342046]
                                if (method == null) {
                                    method = (DecoderRegistry.loadClass(
                                        9 - TextUtils.lastIndexOf("", '0'),
                                        74 - KeyEvent.normalizeMetaState(0),
                                        (31281 - MotionEvent.axisFromString("")).toChar()
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    DecoderRegistry.methods[398342046] = method
                                }
                                (method as Method).invoke(null, source.code) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps the helper's exceptions in
                                // InvocationTargetException, so the cause is rethrown to keep the
                                // helper's own error visible.
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                            continue@restart
                        }
                        val source = table[position]
                        val value = try {
                            var method = DecoderRegistry.methods[398342046]
                            if (method == null) {
                                // Stores under the same key 398342046 as the branch above, so only
                                // the first lookup in a process runs.
                                method = (DecoderRegistry.loadClass(
                                    android.os.Process.getGidForName("") + 11,
                                    KeyEvent.getDeadChar(0, 0) + 74,
                                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 31282).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                DecoderRegistry.methods[398342046] = method
                            }
                            (method as Method).invoke(null, source.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // The mapped copy replaces chars for the index stage; textTable itself keeps
                    // its original contents.
                    chars = decoded
                    break
                }
            }
            val key = magic
            val shift = try {
                var method = DecoderRegistry.methods[-648424628]
                if (method == null) {
                    val decoderClass = DecoderRegistry.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                        1435 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    ) as Class<*>
                    // nameSeed 0 gives nameStart -1 and a size of 0, so buildMethodName returns a
                    // one-byte name.
                    val nameSeed: Byte = 0
                    val nameStart = (nameSeed - 1).toByte()
                    method = decoderClass.getMethod(
                        buildMethodName(nameSeed, nameStart.toShort(), (nameStart + 1).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    DecoderRegistry.methods[-648424628] = method
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flagB false with flagA true reads charIndices, flagB false with flagA false reads
            // intIndices, and flagB true reads byteIndices.
            if (!flagB) {
                if (flagA) {
                    val step = opPhase + 81
                    opCounter = step % 128
                    state.length = charIndices!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Indices are read in reverse. For length 3, position 0 reads
                        // charIndices[2], whose code minus offset picks a char of chars, and shift
                        // is then subtracted from that char.
                        decoded[state.index] =
                            (chars!![charIndices[state.length - 1 - state.index].code - offset].code - shift).toChar()
                        // Nothing else in this loop changes state.index, so the loop relies on the
                        // helper that receives state to move it forward.
                        try {
                            var method = DecoderRegistry.methods[-1829869348]
                            if (method == null) {
                                // resolveSize(0, 0) is 0, so the class arguments are 4 and 1489.
                                // The lookup at the byteIndices path also computes 4 and 1489 and
                                // uses the same cache key, so whichever runs first fills it for
                                // both.
                                val first = View.resolveSize(0, 0) + 4
                                val second = 1489 - View.resolveSize(0, 0)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val decoderClass = DecoderRegistry.loadClass(
                                    first,
                                    second,
                                    (1 - zoomControlsTimeout.sign).toChar()
                                ) as Class<*>
                                // 243 and 5 is 1, so nameStart is -1 and size is 0; the name is
                                // again a single byte.
                                val nameSeed = (keySeed and 5).toByte()
                                val nameStart = (-nameSeed).toByte()
                                method = decoderClass.getMethod(
                                    buildMethodName(nameSeed, nameStart.toShort(), (nameStart + 1).toByte()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                DecoderRegistry.methods[-1829869348] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded)
                }
                state.length = intIndices!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val step = opPhase + 21
                    opCounter = step % 128
                    val nextIndex: Int
                    if (step % 2 != 0) {
                        decoded[state.index] =
                            (chars!![intIndices[state.length ushr state.index] + offset].code shr shift).toChar()
                        nextIndex = state.index
                    } else {
                        decoded[state.index] =
                            (chars!![intIndices[state.length - 1 - state.index] - offset].code - shift).toChar()
                        nextIndex = state.index + 1
                    }
                    state.index = nextIndex
                }
                return String(decoded)
            }
            // Byte values are added to offset rather than subtracted. With offset 127, a byte of
            // -5 selects chars[122], and shift is then subtracted from that char.
            val step = opPhase + 95
            opCounter = step % 128
            state.length = byteIndices!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (true) {
                // Finishes once every position has been filled; for an empty byteIndices the loop
                // ends without calling the helper.
                if (state.index >= state.length) {
                    val result = String(decoded)
                    val next = opPhase + 89
                    opCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return result
                }
                decoded[state.index] =
                    (chars!![byteIndices[state.length - 1 - state.index] + offset].code - shift).toChar()
                // As in the charIndices loop, state.index advances only through the helper call
                // that receives state.
                try {
                    var method = DecoderRegistry.methods[-1829869348]
                    if (method == null) {
                        val first = 4 - TextUtils.getOffsetBefore("", 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // complexToFloat(0) and convertQuartSecToDecDegrees(0) are both zero, so
                        // the comparisons give 1489 and char 0.
                        val decoderClass = DecoderRegistry.loadClass(
                            first,
                            1489 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>
                        val nameSeed = (keySeed and 5).toByte()
                        val nameStart = (-nameSeed).toByte()
                        method = decoderClass.getMethod(
                            buildMethodName(nameSeed, nameStart.toShort(), (nameStart + 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRegistry.methods[-1829869348] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds an ISO-8859-1 name byte by byte. It starts at 101 - 2*seed and writes 1 - 2*size
         * bytes, each one the previous value minus the next methodNameData entry. Every call here
         * passes size 0, so the length is 1 and the loop returns after the first byte without
         * reading methodNameData.
         */
        private fun buildMethodName(seed: Byte, start: Short, size: Byte): String {
            var current = 101 - seed * 2
            val length = 1 - size * 2
            val source = methodNameData
            var position = start + 4
            val bytes = ByteArray(length)
            var count: Int
            // When methodNameData is null, the first byte becomes position minus length instead of
            // the seed-derived value.
            if (source == null) {
                count = 0
                current = position + -length
            } else {
                count = 0
            }
            while (true) {
                bytes[count] = current.toByte()
                if (++count == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                current += -source!![position]
            }
        }
    }
}
