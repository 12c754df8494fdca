/*
 * Records a card swipe in a log element under a label built at runtime. invoke hands the element
 * to logSwipe, which derives five arguments from platform calls, passes them to decryptString, and
 * attaches the swipe through logSensitive with the returned text. decryptString gets a length and
 * a first character from helper methods it finds by reflection and caches in
 * RuntimeLinker.methodCache. It then builds the remaining characters by walking the companion
 * tables backwards. decodeMethodName supplies the helper names.
 */
package com.ixvaza.reader.magicpos.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import java.lang.reflect.Method
import support.LambdaBase as BaseLambda
import support.DecoderState
import support.RuntimeLinker
import kotlin.Unit

/**
 * The swipe is held as a var but is only read, when logSwipe passes it to logSensitive.
 */
internal class MagicPosHardwareReaderSwipeLogEntry(
    private var swipe: ReadCardResult.Swipe,
) : BaseLambda(1), (LogElement) -> Unit {

    override fun invoke(element: LogElement): Unit {
        logSwipe(element)
        return Unit
    }

    private fun logSwipe(receiver: LogElement) {
        val complexToFloat = TypedValue.complexToFloat(0)
        // The if chain reduces the float to its sign (-1, 0 or 1), which becomes the shift added
        // to each table item before the XOR.
        val shift = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toShort()
        val complexToFloat1 = TypedValue.complexToFloat(0)
        val lengthArg = (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1) - 86
        val charArg = Color.argb(0, 0, 0, 0) - 1825160980
        val mask = TextUtils.indexOf("", "").toByte()
        // offset sets where the backward walk over the tables starts and, when the length comes
        // from a table, which entry supplies it.
        val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1556535357
        val decoded: Array<Any?> = arrayOfNulls(1)
        decryptString(shift, lengthArg, charArg, mask, offset, decoded)
        // The cast relies on decryptString filling slot 0 with a String, which it does on every
        // path that returns normally; intern makes equal labels share one instance.
        receiver.logSensitive((decoded[0] as String).intern(), swipe)
    }

    private companion object {
        /**
         * Every table entry and seed is XORed with this key and then narrowed with toInt, toByte
         * or toShort, so only its low 32 bits or fewer affect any result.
         */
        private const val MASK_KEY = 0x38ded71b10092fc0L
        private val nameBytes = byteArrayOf()
        /**
         * encodedChars and encodedBytes are companion state shared by all instances; the decoder
         * uses the short table only when encodedBytes is null.
         */
        private var encodedChars: ShortArray? = null
        private var encodedBytes: ByteArray? = byteArrayOf()
        private val OFFSET_SEED = 1288697853
        private val LENGTH_SEED = 269037476
        private val CHAR_SEED = 2092994711

        // Decodes an encoded string through helper methods resolved at runtime.
        private fun decryptString(
            shift: Short,
            lengthArg: Int,
            charArg: Int,
            mask: Byte,
            offset: Int,
            out: Array<Any?>
        ) {
            val state = DecoderState()
            val builder = StringBuilder()
            val lengthSeed = LENGTH_SEED
            var length: Int = try {
                // The same cache key is used for the offset lookup further down, so whichever runs
                // first resolves the two-int helper and the other reuses it.
                var method: Any? = RuntimeLinker.methodCache.get(-1932739849)
                if (method == null) {
                    // On a cache miss the class is resolved from three computed arguments, the
                    // method is found under the name decodeMethodName writes, and it is cached so
                    // later calls skip reflection.
                    val linkedClass = RuntimeLinker.resolveClass(
                        4 - TextUtils.getCapsMode("", 0, 0),
                        ImageFormat.getBitsPerPixel(0) + 1637,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 30707).toChar()
                    ) as Class<*>
                    val name: Array<Any?> = arrayOfNulls(1)
                    decodeMethodName(0, 0, 0, name)
                    method = linkedClass.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    RuntimeLinker.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthArg, lengthSeed) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // its cause is rethrown; failures without a cause, such as a missing method,
                // propagate unchanged.
                throw e.cause ?: e
            }
            // -1 means the length is taken from the encoded tables instead.
            val fromTable = length == -1
            if (fromTable) {
                // Each table byte goes through a one-int helper into a fresh copy, so the
                // companion table itself is not rewritten.
                var decodedBytes = encodedBytes
                if (decodedBytes != null) {
                    val size = decodedBytes.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val item = decodedBytes[index]
                        val value: Byte = try {
                            var method: Any? = RuntimeLinker.methodCache.get(-553899606)
                            if (method == null) {
                                val first = Gravity.getAbsoluteGravity(0, 0) + 20
                                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1303
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val linkedClass = RuntimeLinker.resolveClass(
                                    first,
                                    second,
                                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 50759).toChar()
                                ) as Class<*>
                                val name: Array<Any?> = arrayOfNulls(1)
                                decodeMethodName(0, 0, 2, name)
                                method = linkedClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                RuntimeLinker.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, item.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = value
                        index++
                    }
                    decodedBytes = copy
                }
                if (decodedBytes != null) {
                    val table = encodedBytes
                    // The helper maps offset and OFFSET_SEED to the index of the table entry that
                    // holds the length.
                    val tableIndex: Int = try {
                        var method: Any? = RuntimeLinker.methodCache.get(-1932739849)
                        if (method == null) {
                            val first = TextUtils.getOffsetAfter("", 0) + 4
                            val second = 1636 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val linkedClass = RuntimeLinker.resolveClass(
                                first,
                                second,
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 30706).toChar()
                            ) as Class<*>
                            val name: Array<Any?> = arrayOfNulls(1)
                            decodeMethodName(0, 0, 0, name)
                            method = linkedClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RuntimeLinker.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offset, OFFSET_SEED) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry and LENGTH_SEED are each unmasked and added, then truncated to a
                    // byte, so the length lies in -128..127; for example, a sum of 130 becomes
                    // -126 and nothing is decoded.
                    val sum = (table!![tableIndex].toLong() xor MASK_KEY).toInt().toByte() +
                        (LENGTH_SEED.toLong() xor MASK_KEY).toInt()
                    length = sum.toByte().toInt()
                } else {
                    // Same derivation from the short table, indexed directly by offset plus the
                    // unmasked OFFSET_SEED, with the result truncated to a short.
                    val sum = (encodedChars!![offset + (OFFSET_SEED.toLong() xor MASK_KEY).toInt()].toLong() xor MASK_KEY).toInt().toShort() +
                        (LENGTH_SEED.toLong() xor MASK_KEY).toInt()
                    length = sum.toShort().toInt()
                }
            }
            if (length > 0) {
                // The walk reads length - 1 entries moving down from start, so the lowest index
                // read is offset plus the unmasked OFFSET_SEED, or one higher when the length came
                // from a table.
                val start = offset + length - 2 + (OFFSET_SEED.toLong() xor MASK_KEY).toInt()
                state.index = start + if (fromTable) 1 else 0
                val charSeed = CHAR_SEED
                // A four-argument helper receives the state, charArg, CHAR_SEED and the builder;
                // its return is cast to StringBuilder and state.current is appended as the first
                // character.
                val firstResult: Any? = try {
                    var method: Any? = RuntimeLinker.methodCache.get(1461278001)
                    if (method == null) {
                        val linkedClass = RuntimeLinker.resolveClass(
                            4 - ExpandableListView.getPackedPositionGroup(0L),
                            TextUtils.indexOf("", '0') + 990,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val name: Array<Any?> = arrayOfNulls(1)
                        decodeMethodName(0, 0, 1, name)
                        method = linkedClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        RuntimeLinker.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, charArg, charSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstResult as StringBuilder).append(state.current)
                state.previous = state.current
                var decodedBytes = encodedBytes
                if (decodedBytes != null) {
                    val size = decodedBytes.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        copy[index] = (decodedBytes[index].toLong() xor MASK_KEY).toInt().toByte()
                    }
                    decodedBytes = copy
                }
                // The byte-or-short choice depends only on whether encodedBytes is null; the loop
                // reads encodedBytes directly and unmasks each entry itself.
                val fromBytes = decodedBytes != null
                state.count = 1
                // count starts at 1 because the first character came from the helper, so the loop
                // adds length - 1 more.
                while (state.count < length) {
                    if (!fromBytes) {
                        val item = (encodedChars!![state.index--].toLong() xor MASK_KEY).toInt().toShort()
                        // Each character is the previous one plus the unmasked item, shifted,
                        // narrowed and XORed with mask; for example, previous 65, item 2, shift 0
                        // and mask 0 give 67.
                        state.current = state.previous + ((item + shift).toShort().toInt() xor mask.toInt())
                    } else {
                        val item = (encodedBytes!![state.index--].toLong() xor MASK_KEY).toInt().toByte()
                        state.current = state.previous + ((item + shift).toByte().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // When length is zero or negative no character is appended, and out receives the
            // builder's contents as they stand.
            out[0] = builder.toString()
        }

        // Builds the name of a runtime-resolved helper method.
        private fun decodeMethodName(count: Short, position: Int, base: Int, out: Array<Any?>) {
            // The first byte is base + 104, and each later byte subtracts the next nameBytes entry
            // from the running value, reading from just after index 3 - position * 3.
            var value = base + 104
            // With count 0, as in every call here, length is 1, so the loop writes one byte and
            // returns before reading nameBytes.
            val length = count * 2 + 1
            val source = nameBytes
            var index = 3 - position * 3
            val result = ByteArray(length)
            var written = 0
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char of its unsigned value, so no charset is involved.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                index++
                value += -source[index]
                written = next
            }
        }
    }
}
