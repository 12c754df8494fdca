/*
 * Builds a text value once per construction and hands it, with true, to the EmvBitStringDecoder
 * constructor. initialString derives five arguments from constants and platform calls and passes
 * them to decryptString, which returns its result through a one-element array. decryptString gets
 * a length and the first character from static methods found by reflection and kept in
 * ReflectionCache. It produces the remaining characters as a running sum over a byte or short
 * table. Every call reads and writes the companion counters, so the branch taken can depend on
 * earlier calls.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.DecoderState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * initialString() runs for every new instance, and intern() makes equal results share one String
 * object.
 */
class TVRDecoder : EmvBitStringDecoder(initialString(), true) {

    companion object {
        /**
         * Every use truncates the XOR result with toInt(), so only the low 32 bits take part;
         * after toByte() or toShort(), only the low 8 or 16 bits do.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L
        /**
         * Read only on the branches taken when tlvMap is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * The table decodeLiteral reads from; with count 0 the loop returns before any read, so
         * its emptiness has no effect.
         */
        private val emptyBytes: ByteArray = ByteArray(0)
        /**
         * Source of the small arguments passed to decodeLiteral, for example 5 - 3 = 2 and then 2
         * - 2 = 0.
         */
        private const val sizeOffset: Int = 5
        /**
         * byteArrayInt and cursor feed each other modulo 128 across calls, and the parity of
         * byteArrayInt + 105 selects the branch used to compute length.
         */
        private var byteArrayInt: Int = 1
        /**
         * Private companion state shared by all calls and written without synchronization.
         */
        private var cursor: Int = 0
        private var counter: Int = 1288826691
        private var createListCallable: Int = 269037544
        private var tlvMap: ByteArray? = ByteArray(0)
        private var nextByte: Int = -249227979

        /**
         * Several arguments come from platform calls on neutral inputs; for example Color.rgb(0,
         * 0, 0) is 0xFF000000, so mask is -16777139 + 16777216 = 77.
         */
        private fun initialString(): String {
            val addend = (-125 - TextUtils.getOffsetAfter("", 0)).toShort()
            // Any long-press timeout below 65536 ms shifts down to 0, giving seed = -26.
            val seed = (ViewConfiguration.getLongPressTimeout() shr 16) - 26
            val mode = TextUtils.indexOf("", "", 0, 0) + 517195121
            val mask = (-16777139 - Color.rgb(0, 0, 0)).toByte()
            val start = TextUtils.indexOf("", "", 0, 0) - 1557708931
            val result = arrayOfNulls<Any>(1)
            decryptString(addend, seed, mode, mask, start, result)
            val decryptedString = result[0] as String
            return decryptedString.intern()
        }

        // Decodes an obfuscated string literal into out[0].
        private fun decryptString(addend: Short, seed: Int, mode: Int, mask: Byte, start: Int, out: Array<Any?>) {
            // state carries position, count, current and previous between the reflective call and
            // the loop below.
            val state = DecoderState()
            val builder = StringBuilder()
            val key = createListCallable
            // The cached two-int static method maps seed and createListCallable to a length; a
            // result of -1 switches to the table-based computation.
            var length: Int = try {
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        View.MeasureSpec.getMode(0) + 4,
                        1636 - Drawable.resolveOpacity(0, 0),
                        (View.MeasureSpec.getSize(0) + 30707).toChar()
                    ) as Class<*>
                    val first = (sizeOffset - 3).toByte()
                    val second = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(first.toInt(), second.toInt(), second.toInt(), name)
                    // getMethod finds only public methods, and the one-character name comes from
                    // decodeLiteral.
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, seed, key) as Int
            } catch (e: Throwable) {
                // Unwraps the cause of an InvocationTargetException so callers see the invoked
                // method's own exception; other throwables are rethrown as they are.
                throw e.cause ?: e
            }
            val fromTable: Int
            // The branch also advances cursor from byteArrayInt, which later changes byteArrayInt
            // at the useTable step.
            if (length == -1) {
                val next = byteArrayInt + 87
                cursor = next % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                // Each byte goes through a one-int static method into a new local array, and
                // tlvMap itself stays unchanged.
                var table = tlvMap
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        val converted: Byte = try {
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val first = Color.green(0) + 20
                                val distance = PointF.length(0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 1303,
                                    (50760 - View.getDefaultSize(0, 0)).toChar()
                                ) as Class<*>
                                val base = (sizeOffset - 5).toByte()
                                val other = base
                                val name = arrayOfNulls<Any>(1)
                                decodeLiteral(base.toInt(), other.toInt(), other.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = converted
                    }
                    table = decoded
                }
                // Either the byte table or, when tlvMap is null, shortTable yields the length.
                if (table != null) {
                    val next = byteArrayInt + 105
                    cursor = next % 128
                    val value: Int
                    // With byteArrayInt still at 1, next is 106, which is even, so the addition
                    // form below is used.
                    if (next % 2 != 0) {
                        val source = tlvMap
                        val offset = counter
                        val index: Int = try {
                            var method = ReflectionCache.methods.get(-1932739849)
                            if (method == null) {
                                val first = 52 - AndroidCharacter.getMirror('0').code
                                val second = 1635 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 30706).toChar()
                                ) as Class<*>
                                val base = (sizeOffset - 3).toByte()
                                val other = (base - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeLiteral(base.toInt(), other.toInt(), other.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, start, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The XOR keeps the low byte of the key combined with the table byte; the
                        // remainder is then taken against a derived int.
                        value = (source!![index].toLong() xor XOR_KEY).toInt().toByte() % (createListCallable + XOR_KEY).toInt()
                    } else {
                        val source = tlvMap
                        val offset = counter
                        val index: Int = try {
                            var method = ReflectionCache.methods.get(-1932739849)
                            if (method == null) {
                                val first = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val second = (android.os.Process.myTid() shr 22) + 1636
                                val distance = PointF.length(0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (30707 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val base = (sizeOffset - 3).toByte()
                                val other = (base - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeLiteral(base.toInt(), other.toInt(), other.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, start, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        value = (source!![index].toLong() xor XOR_KEY).toInt().toByte() + (createListCallable.toLong() xor XOR_KEY).toInt()
                    }
                    // Truncating to a byte limits length to -128..127, so the loop below runs at
                    // most 126 times.
                    length = value.toByte().toInt()
                } else {
                    length = ((shortTable!![start + (counter.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (createListCallable.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all work, and out[0] receives an empty string.
            if (length > 0) {
                val position = start + length - 2 + (counter.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (fromTable != 0) {
                    val next = byteArrayInt + 87
                    cursor = next % 128
                    extra = 1
                } else {
                    extra = 0
                }
                // When the table path was taken, the start position is one higher.
                state.position = position + extra
                val step = nextByte
                // The four-argument method receives state, mode, nextByte and builder; its return
                // value must be a StringBuilder, or the cast below throws ClassCastException.
                val result: Any? = try {
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            4 - (android.os.Process.myPid() shr 22),
                            989 - Color.argb(0, 0, 0, 0),
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>
                        val first = (sizeOffset - 4).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(first.toInt(), second.toInt(), second.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, mode, step, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous starts the running sum for every later character.
                state.previous = state.current
                // As above, this only builds a local copy, and only its nullness matters for
                // choosing the table.
                var table = tlvMap
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val useTable: Int
                // Also moves cursor into byteArrayInt, which affects the parity test on the next
                // call.
                if (table != null) {
                    val next = cursor + 109
                    byteArrayInt = next % 128
                    useTable = 1
                } else {
                    useTable = 0
                }
                // count starts at 1 because one character is already appended, so the string ends
                // up length characters long; with length 3 the loop reads position p and then p -
                // 1.
                state.count = 1
                while (state.count < length) {
                    if (useTable != 0) {
                        // Reads move backwards through the table via the post-decrement; each
                        // character is previous plus the byte-truncated (entry + addend) XOR mask.
                        val value = (tlvMap!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = state.previous + ((value + addend).toByte().toInt() xor mask.toInt())
                    } else {
                        // Same rule with short truncation, reading shortTable when no byte table
                        // exists.
                        val value = (shortTable!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = state.previous + ((value + addend).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method into out[0].
        private fun decodeLiteral(base: Int, start: Int, count: Int, out: Array<Any?>) {
            // Table read offset; with start 0 it is 4.
            var index = start * 3 + 4
            val tbl = emptyBytes
            val block = 0
            val cnt = count * 4
            // First byte of the name; for base 0 it is 106 and for base 1 it is 105.
            val key = 106 - base
            val buf = ByteArray(cnt + 1)
            var idx = block
            var running = key
            if (tbl == null) {
                val next = index + 1
                running = cnt - index
                index = next
            }
            // Writes the current value and then stops once idx reaches cnt; with count 0 it
            // returns after storing a single byte.
            while (true) {
                buf[idx] = running.toByte()
                val following = idx + 1
                if (idx == cnt) {
                    // ISO_8859_1 maps each byte to the character with the same unsigned value, so
                    // the name length is cnt + 1.
                    out[block] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous one minus the next table byte.
                val ch = tbl[index]
                index++
                running += -ch
                idx = following
            }
        }
    }
}
