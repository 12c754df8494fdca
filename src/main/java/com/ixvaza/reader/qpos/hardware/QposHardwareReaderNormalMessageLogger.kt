/*
 * Builds a log message string at runtime and writes it to a LogElement through a shared singleton
 * that can be passed wherever a (LogElement) -> Unit callback is expected. Loading the class runs
 * the companion init, which calls initKeys before creating the instance, so the encoded table and
 * cipherKey are set before any invoke reaches decode. invoke calls logMessage, which derives an
 * offset, a character count and a key from platform calls, asks decode for the string, then
 * interns it and logs it. decode resolves three static helper methods by reflection, looking each
 * up by a fixed int id in ReflectionCache.methods. Their names come from decodeName and their
 * owner classes from ReflectionCache.loadClass. The callSeed/callStep and decodeSeed/decodeStep
 * counters are plain companion vars that every call rewrites modulo 128.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import support.DecodeCursor
import support.LogElementTags
import support.ReflectionCache

internal class QposHardwareReaderNormalMessageLogger : getGCoreServiceId(1), Function1<LogElement, Unit> {

    /**
     * Delegates to logMessage and returns Unit; the counter arithmetic around it keeps callStep
     * within 0..127, for example callSeed 0 gives step 101 and callStep 101.
     */
    override fun invoke(it: LogElement): Unit {
        val unusedRemainder = 2 % 2
        val step = callSeed + 101
        callStep = step % 128
        val parity = step % 2
        logMessage(it)
        val terminated = Unit
        val nextStep = callSeed + 121
        callStep = nextStep % 128
        val nextParity = nextStep % 2
        return terminated
    }

    companion object {
        /**
         * 64-bit key passed unchanged as the third argument of the mixing helper for every
         * character; assigned only in initKeys.
         */
        private var cipherKey: Long = 0L
        /**
         * Source characters read at offset plus position; decode dereferences it with !!, so
         * initKeys must have run first.
         */
        private var encoded: CharArray? = null
        /**
         * Byte table read by decodeName as successive deltas; every call reads this same table.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_BASE = 82
        /**
         * Counter pairs updated modulo 128 on each pass, so they stay in 0..127.
         */
        private var decodeSeed = 0
        private var decodeStep = 1
        private var callSeed = 0
        private var callStep = 1

        @JvmField
        val instance: QposHardwareReaderNormalMessageLogger

        /**
         * Runs once on first use of the companion, so keys are set before the instance is
         * published.
         */
        init {
            initKeys()
            instance = QposHardwareReaderNormalMessageLogger()
            val step = callStep + 61
            callSeed = step % 128
            val parity = step % 2
        }

        // Decodes count characters of the encoded table through cached reflective lookups.
        private fun decode(offset: Int, count: Int, key: Char, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            // One cursor drives both loops; neither loop body increments position itself, and only
            // the reflective helper cached under -688781509 (called with the cursor twice) moves
            // it forward.
            val cursor = DecodeCursor()
            val values = LongArray(count)
            cursor.position = 0
            // First pass: each source character becomes a Long through helper -1345157123 and is
            // then mixed with its index, cipherKey and key through helper 755399885.
            while (cursor.position < count) {
                // Captured before the cursor is advanced so the mixed value lands in the slot of
                // the character just read.
                val target = cursor.position
                val current = encoded!![offset + cursor.position]
                val longValue: Long
                try {
                    val args = arrayOf<Any?>(current.code)
                    // Looks the Method up once per id; on a miss it resolves the owner class and
                    // name, then caches the result so later characters skip reflection.
                    var method = ReflectionCache.methods.get(-1345157123)
                    if (method == null) {
                        // With a fading edge length below 65536 the shift yields 0 and the class
                        // id is 54.
                        val classId = 54 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            1047 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val next = (seed + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        // Passes seed 0, shift 1 and size 0, so decodeName builds a name of length
                        // 1 - 0 * 3 = 1.
                        decodeName(seed.toShort(), next.toShort(), (next - 1).toByte(), names)
                        method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, method)
                    }
                    // A null receiver means the helper is invoked as a static method; its return
                    // value is cast to Long.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause, so an InvocationTargetException from the reflective call
                    // surfaces as the helper's own exception; a throwable with no cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                val index = cursor.position.toLong()
                val keyValue = cipherKey
                val mixed: Long
                try {
                    // Filled from the last slot down, but positions match the (long, long, long,
                    // int) signature: character value, index, cipherKey, key code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = keyValue
                    args[1] = index
                    args[0] = longValue
                    var method = ReflectionCache.methods.get(755399885)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            4 - TextUtils.indexOf("", "", 0, 0),
                            1620 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val next = (seed + 2).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed.toShort(), next.toShort(), (next - 2).toByte(), names)
                        method = owner.getMethod(
                            names[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, method)
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[target] = mixed
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        // Same cache id as the second loop's fallback; whichever loop misses first
                        // stores the Method and the other reuses it.
                        val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                            classId,
                            936 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            Color.green(0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val next: Byte = seed
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed.toShort(), next.toShort(), next, names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = decodeSeed + 29
                decodeStep = step % 128
                if (step % 2 == 0) {
                    val unusedQuotient = 4 / 5
                }
            }
            // Second pass narrows each Long to Int and then to Char, keeping only the low 16 bits,
            // so 0x10041 becomes the char 0x0041.
            val result = CharArray(count)
            // Reset because the first pass leaves the cursor at count or beyond.
            cursor.position = 0
            while (cursor.position < count) {
                val step = decodeSeed + 59
                decodeStep = step % 128
                val parity = step % 2
                result[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            17 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                            935 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (android.os.Process.getGidForName("") + 1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val next: Byte = seed
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed.toShort(), next.toShort(), next, names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns through a single-element array rather than a return value; logMessage reads
            // out[0] and casts it to String.
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initKeys() {
            encoded = charArrayOf()
            cipherKey = -8334313792926827436L
        }

        /**
         * Computes decode's inputs from platform calls rather than literals, then logs the
         * interned result.
         */
        private fun logMessage(element: LogElement) {
            val unusedRemainder = 2 % 2
            val step = callStep + 93
            callSeed = step % 128
            val parity = step % 2
            LogElementTags.applyTag(element, "")
            // Both measured states are 0, so the combined value, used as the read offset, is 0.
            val combineMeasuredStates = View.combineMeasuredStates(0, 0)
            val maxVolume = AudioTrack.getMaxVolume()
            // A positive maximum volume gives 38 - 1 = 37 characters; a zero value would give 38.
            val count = 38 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            // Packed position 0 has group 0, so the key char code is 17372.
            val key = (17372 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            val out = arrayOfNulls<Any>(1)
            decode(combineMeasuredStates, count, key, out)
            // Interning makes repeated calls log the same String instance instead of a fresh copy
            // each time.
            element.log((out[0] as String).intern())
            val nextStep = callSeed + 27
            callStep = nextStep % 128
            if (nextStep % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Produces a reflective method name from the embedded name bytes.
        private fun decodeName(seed: Short, shift: Short, size: Byte, out: Array<Any?>) {
            // Builds a byte buffer whose first byte is shift + 66 and whose later bytes each
            // subtract the next NAME_BYTES entry from the running value.
            var value = shift + 66
            var source = 3 - seed * 2
            val data: ByteArray? = NAME_BYTES
            // Buffer length is 1 - size * 3; every caller passes size 0, giving a one-byte buffer.
            val length = 1 - size * 3
            val buffer = ByteArray(length)
            var position: Int
            if (data == null) {
                position = 0
                value = source + -value
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                // Increments before any read, so with seed 0 the first delta would come from index
                // 4.
                source++
                buffer[position] = value.toByte()
                // With length 1 this returns after the first byte, so NAME_BYTES is not read.
                if (next == length) {
                    // The deprecated hibyte constructor with hibyte 0 maps each byte to a char in
                    // 0..255, treating the byte as unsigned.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                val delta = data!![source]
                position = next
                value += -delta
            }
        }
    }
}
