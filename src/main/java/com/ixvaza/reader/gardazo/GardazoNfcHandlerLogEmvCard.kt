/*
 * Logs an EMV transaction card to a LogElement: invoke casts its single argument and passes it to
 * logCard, which writes a text heading and then attaches a GardazoNfcHandlerLogEmvCardChild built
 * from the same card. The heading is rebuilt at run time by decodeString from the companion's key
 * tables, and both decodeString and decodeName reach helper methods by reflection, caching each
 * resolved Method in ReflectionCache under an integer key. The companion counters
 * invokeCounter/invokeParity and decodeLow/decodeHigh are shared by every instance, are updated
 * modulo 128 on each pass, and decide which branch some steps take.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.TransactionCard
import support.LambdaBase as BaseLambda
import support.DecoderState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit
import java.lang.reflect.Method

/**
 * emv is not read here; it is handed unchanged to the child element.
 */
internal class GardazoNfcHandlerLogEmvCard(private val emv: TransactionCard.Emv) : BaseLambda(1),
    Function1<Any?, Any?> {
    /**
     * A non-LogElement argument fails the cast with ClassCastException; otherwise Unit is
     * returned.
     */
    override fun invoke(logElement: Any?): Any? {
        val first = invokeCounter + 125
        invokeParity = first % 128
        logCard(logElement as LogElement)
        val result = Unit
        val second = invokeParity + 125
        invokeCounter = second % 128
        return result
    }

    private fun logCard(logElement: LogElement) {
        // The empty string is passed as the parameter name in the null-check message.
        Intrinsics.checkNotNullParameter(logElement, "")
        // Each argument mixes a fixed number with a platform call made on zero inputs; for example
        // View.MeasureSpec.getSize(0) is 0, so seed is 62708472.
        val shift = (-105 - View.resolveSizeAndState(0, 0, 0)).toShort()
        val lengthKey = -86 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val seed = View.MeasureSpec.getSize(0) + 62708472
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Positive scroll friction subtracts 1, zero subtracts nothing and negative adds 1.
        val mask = (120 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
        val offset = -74645144 - ExpandableListView.getPackedPositionChild(0L)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(shift, lengthKey, seed, mask, offset, decoded)
        // The cast holds because decodeString always stores a String in out[0], even when it is
        // empty; intern returns the canonical instance.
        logElement.log((decoded[0] as String).intern())
        logElement.withLowerChild(GardazoNfcHandlerLogEmvCardChild(emv))
        val next = invokeCounter + 77
        invokeParity = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * XORed with table entries and keys; after narrowing to Int, Short or Byte only the
         * matching low bits take effect.
         */
        private const val DECODE_MASK = 0x38ded71b10092fc0L
        private const val NAME_SEED = 67

        /**
         * Read only when keyBytes is null.
         */
        private var keyShorts: ShortArray? = null
        /**
         * Supplies the step values that decodeName adds between characters.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * decodeLow and decodeHigh are advanced alternately during decoding; parity checks on them
         * choose the start index and the per-character formula.
         */
        private var decodeLow = 0
        private var decodeHigh = 1
        private var invokeCounter = 0
        private var invokeParity = 1
        /**
         * offsetKey, lengthMask and seedMask are XORed with DECODE_MASK before use as numbers, but
         * offsetKey, lengthMask and seedMask are passed raw to the reflective helpers.
         */
        private var offsetKey = 343658839
        private var lengthMask = 269037495
        private var keyBytes: ByteArray? = byteArrayOf()
        private var seedMask = -330691957

        // Looks up a helper method once through the reflection cache and calls it, unwrapping invocation errors.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                // Both lookups in decodeString use key -1932739849, so whichever runs first
                // resolves the Method and the other reuses it.
                var method = ReflectionCache.methods.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods.put(key, method)
                }
                // The null receiver means every cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the helper's own exception instead of the
                // reflective wrapper.
                throw e.cause ?: e
            }
        }

        // Rebuilds an encoded text from the key tables into out[0].
        private fun decodeString(shift: Short, lengthKey: Int, seed: Int, mask: Byte, offset: Int, out: Array<Any?>) {
            // state carries index, count and the current and previous characters across the loop.
            val state = DecoderState()
            val builder = StringBuilder()
            var length = invokeCached(-1932739849, {
                val owner = ReflectionCache.loadClass(4 - View.resolveSize(0, 0),
                    1635 - TextUtils.indexOf("", '0'), (30707 - Color.green(0)).toChar()) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }, lengthKey, lengthMask) as Int
            val useTable: Int
            // A result of -1 switches to reading the length from the key tables; any other value
            // is used as the length directly.
            if (length == -1) {
                val step = decodeHigh + 31
                decodeLow = step % 128
                useTable = 1
            } else {
                useTable = 0
            }
            if (useTable != 0) {
                var bytes = keyBytes
                if (bytes != null) {
                    val step = decodeHigh + 111
                    decodeLow = step % 128
                    val count = bytes.size
                    val converted = ByteArray(count)
                    for (i in 0 until count) {
                        val next = decodeHigh + 9
                        decodeLow = next % 128
                        val value = bytes[i]
                        converted[i] = invokeCached(-553899606, {
                            val first = View.resolveSize(0, 0) + 20
                            val second = 1303 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val owner = ReflectionCache.loadClass(first, second,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 50759).toChar()) as Class<*>
                            // 67 and 0xe is 2, so decodeName is called with start 2, position 0
                            // and count 0.
                            val nameStart = (NAME_SEED and 0xe).toByte()
                            val namePosition = (nameStart - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toShort(), namePosition, namePosition, name)
                            owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        }, value.toInt()) as Byte
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val step = decodeHigh + 95
                    decodeLow = step % 128
                    val table = keyBytes
                    val index = invokeCached(-1932739849, {
                        val owner = ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 4,
                            ExpandableListView.getPackedPositionChild(0L) + 1637,
                            (30707 - View.resolveSize(0, 0)).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }, offset, offsetKey) as Int
                    // The table byte is unmasked and added to the unmasked lengthMask, then
                    // narrowed to a byte, so the length lies between -128 and 127.
                    length = ((table!![index].toLong() xor DECODE_MASK).toInt().toByte()
                            + (lengthMask.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((keyShorts!![offset + (offsetKey.toLong() xor DECODE_MASK).toInt()].toLong() xor DECODE_MASK)
                        .toInt().toShort() + (lengthMask.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all decoding and yields an empty string.
            if (length > 0) {
                val step = decodeHigh + 75
                decodeLow = step % 128
                // The parity of step picks one of two starting-index formulas.
                val start = if (step % 2 != 0) {
                    ((offset * length) shl 5) % (offsetKey.toLong() xor DECODE_MASK).toInt()
                } else {
                    offset + length - 2 + (offsetKey.toLong() xor DECODE_MASK).toInt()
                }
                // The start moves one further when the length came from the tables.
                state.index = start + (if (useTable == 0) 0 else 1)
                // The helper receives the state, seed, seedMask and builder, and its return value
                // is appended with state.current to give the first character.
                val first = invokeCached(1461278001, {
                    val owner = ReflectionCache.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 5,
                        989 - (ViewConfiguration.getFadingEdgeLength() shr 16), Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                    // 67 and 5 is 1, so decodeName gets start 1, position 0 and count 0.
                    val nameStart = (NAME_SEED and 5).toByte()
                    val namePosition = (nameStart - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameStart.toShort(), namePosition, namePosition, name)
                    owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java)
                }, state, seed, seedMask, builder)
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var table = keyBytes
                if (table != null) {
                    val count = table.size
                    val converted = ByteArray(count)
                    for (i in 0 until count) {
                        converted[i] = (table[i].toLong() xor DECODE_MASK).toInt().toByte()
                    }
                    table = converted
                }
                // Characters come from the byte table when keyBytes exists, otherwise from
                // keyShorts.
                val fromBytes: Int
                if (table != null) {
                    fromBytes = 1
                } else {
                    val next = decodeLow + 97
                    decodeHigh = next % 128
                    fromBytes = 0
                }
                state.count = 1
                // The first character was already written, so the loop adds length - 1 more.
                while (state.count < length) {
                    if (fromBytes != 0) {
                        val next = decodeHigh + 51
                        decodeLow = next % 128
                        val c: Char
                        if (next % 2 != 0) {
                            val value = (keyBytes!![state.index] % 4097949222186856384L).toInt().toByte()
                            c = (state.previous.code ushr ((value * shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // The index decrements after each read, so the table is walked
                            // backward.
                            val value = (keyBytes!![state.index--].toLong() xor DECODE_MASK).toInt().toByte()
                            // Each character is the previous character's code plus the masked
                            // table value, so one wrong entry shifts every later character.
                            c = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.current = c
                    } else {
                        // Same running-sum rule as the byte path, but values are narrowed to
                        // shorts before masking.
                        val value = (keyShorts!![state.index--].toLong() xor DECODE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                    val next = decodeLow + 75
                    decodeHigh = next % 128
                }
            }
            out[0] = builder.toString()
        }

        // Rebuilds a reflective method name from the name table into out[0].
        private fun decodeName(start: Short, position: Byte, count: Byte, out: Array<Any?>) {
            val table = nameTable
            // count 0 gives length 1, so the loop writes only the start value and returns without
            // reading the table.
            val length = count * 3 + 1
            var value = start + 104
            // Positions are three entries apart, matching the three characters added per count.
            var index = 4 - position * 3
            val bytes = ByteArray(length)
            var written: Int
            if (table == null) {
                written = 0
                index++
                value = length + value
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = value.toByte()
                if (++written == length) {
                    // Each byte is read as unsigned, giving character codes 0 to 255.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further character is the previous value plus the next table step, truncated
                // to a byte when stored.
                val step = table!![index]
                index++
                value += step
            }
        }
    }
}
