/*
 * Logs an LED color behind a text prefix that is built at run time instead of being kept as a
 * literal. invoke calls logColor, which has decodeString produce the prefix and then logs the
 * prefix followed by the color. decodeString first maps intTable through a static int method found
 * by reflection to get round keys. It then runs a sixteen-round Feistel pass over each pair of
 * input ints, with part of each round done by further reflectively found methods. Those methods
 * are located through DynamicClassRegistry, named by decodeMethodName and kept in methodCache
 * under fixed ids, and the companion counters are mutable state shared by every call.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.services.Led
import java.lang.reflect.Method
import support.BlockCipherState
import o.DynamicClassRegistry
import kotlin.Unit
import support.LambdaBase

/**
 * Holds the color to print and is created by LedAdapterLogColor as the callback of the lower
 * child.
 */
internal class LedAdapterLogColorMessage(
    private val color: Led.Color
) : LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement): Unit {
        // invokeParityB is only read in this class, so counter is 1 + 7 = 8, invokeParityA becomes
        // 8 and parity is 8 % 2 = 0, which means the branch below does not run.
        val counter = invokeParityB + 7
        invokeParityA = counter % 128
        val parity = counter % 2
        logColor(logElement)
        val result = Unit
        if (parity != 0) {
            67 / 0
        }
        return result
    }

    /**
     * Decodes the prefix into out[0], interns it and appends the color's string form, so the
     * logged line reads as prefix then color.
     */
    private fun logColor(logElement: LogElement) {
        val color = this.color
        val builder = StringBuilder()
        val length = 5 - TextUtils.indexOf("", "")
        val encoded = intArrayOf()
        // decodeString hands back its result through this one-slot array, not through a return
        // value.
        val out = arrayOfNulls<Any>(1)
        decodeString(length, encoded, out)
        logElement.log(builder.append((out[0] as String).intern()).append(color).toString())
        // With invokeParityB fixed at 1, this sets invokeParityA to 70 on every call.
        val counter = invokeParityB + 69
        invokeParityA = counter % 128
    }

    companion object {
        /**
         * Byte table that decodeMethodName steps through. When it is null, that method derives its
         * first byte from position and end.
         */
        private val stringTable: ByteArray? = byteArrayOf()
        /**
         * Only the low two bits are used: 190 and 3 is 2, so the int-mapping method name is built
         * with offset 2 and start 0.
         */
        private val stringKey: Int = 190

        // Parity counters that steer the obfuscated control flow
        private var decodeParityA: Int = 0
        private var decodeParityB: Int = 1
        /**
         * These are written only by invoke and logColor, and because invokeParityB never changes,
         * they settle at fixed values.
         */
        private var invokeParityA: Int = 0
        private var invokeParityB: Int = 1

        /**
         * Source of the round keys. Each entry is mapped through the reflective int method first,
         * and the rounds read indexes 0 through 17, so the mapped table needs at least 18 entries.
         */
        private val intTable: IntArray? = intArrayOf()

        // Decrypts packed int blocks with a Feistel network whose round step is resolved reflectively
        private fun decodeString(length: Int, encoded: IntArray, out: Array<Any?>) {
            // Shared scratch state: the left and right halves and the block index live here so
            // that the reflective round and step methods can read and change them.
            val state = BlockCipherState()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // The first pass maps every intTable entry. Its result is used only for its size,
            // keyCount.
            var keys: IntArray? = intTable
            if (keys != null) {
                val size = keys.size
                val resolved = IntArray(size)
                for (index in 0 until size) {
                    val counter = decodeParityB + 21
                    decodeParityA = counter % 128
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        // The method cache is checked first. On a miss, the owning class is
                        // resolved from three values, each a constant shifted by a platform call,
                        // and a static one-int method is looked up by decoded name and stored
                        // under the same id.
                        var method: Any? = DynamicClassRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val owner = DynamicClassRegistry.resolveClass(
                                4 - (android.os.Process.myPid() shr 22),
                                1612 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val offset = (stringKey and 3).toByte()
                            val start = (offset - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(offset, start.toShort(), start.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DynamicClassRegistry.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps whatever the target throws in
                        // InvocationTargetException, so rethrowing the cause passes the original
                        // error up to the caller.
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                val counter = decodeParityB + 59
                decodeParityA = counter % 128
                keys = resolved
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // The second pass maps the same table again, and it is this result that supplies
            // roundKeys.
            var source: IntArray? = intTable
            if (source != null) {
                val size = source.size
                val resolved = IntArray(size)
                val counter = decodeParityB + 121
                decodeParityA = counter % 128
                var index = 0
                // index advances only in the else branch. Which branch runs depends on
                // decodeParityA + 63, and both branches call the same cached method with the same
                // key. They differ only in the platform values passed to resolveClass on a cache
                // miss.
                while (index < size) {
                    val parity = decodeParityA + 63
                    decodeParityB = parity % 128
                    if (parity % 2 == 0) {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = DynamicClassRegistry.methodCache.get(-1936319349)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = DynamicClassRegistry.resolveClass(
                                    5 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    1612 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (65419 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                ) as Class<*>
                                val offset = (stringKey and 3).toByte()
                                val start = (offset - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(offset, start.toShort(), start.toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                DynamicClassRegistry.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        resolved[index] = value
                    } else {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = DynamicClassRegistry.methodCache.get(-1936319349)
                            if (method == null) {
                                val owner = DynamicClassRegistry.resolveClass(
                                    TextUtils.indexOf("", '0', 0, 0) + 5,
                                    (android.os.Process.myTid() shr 22) + 1612,
                                    (View.resolveSizeAndState(0, 0, 0) + 65419).toChar()
                                ) as Class<*>
                                val offset = (stringKey and 3).toByte()
                                val start = (offset - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(offset, start.toShort(), start.toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                DynamicClassRegistry.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        resolved[index] = value
                        index++
                    }
                }
                source = resolved
            }
            // Both passes map the same table, so source holds exactly keyCount values to copy into
            // roundKeys.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            while (state.index < encoded.size) {
                val counter = decodeParityA + 107
                decodeParityB = counter % 128
                // For example, encoded[i] = 0x00410042 gives block[0] = 0x0041 and block[1] =
                // 0x0042, since toChar keeps the low 16 bits, and left rebuilds 0x00410042. right
                // comes from encoded[i + 1] in the same way, so each block needs both of these
                // entries.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // This is called once before the rounds and again after the block, so each block's
                // use of roundKeys is wrapped by the pair.
                BlockCipherState.swapKeyOrder(roundKeys)
                // In each round, left is combined with roundKeys[round] and passed through
                // roundFunction. The reflective method then turns that value plus state into the
                // new right half, while the old right half becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        // This method has its own cache id and takes four arguments. Its name is
                        // built with offset 3 and start 0.
                        var method: Any? = DynamicClassRegistry.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = DynamicClassRegistry.resolveClass(
                                TextUtils.indexOf("", '0', 0, 0) + 5,
                                1612 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (65419 - TextUtils.indexOf("", "", 0)).toChar()
                            ) as Class<*>
                            val offset: Byte = 3
                            val start = (offset - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(offset, start.toShort(), start.toShort(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            DynamicClassRegistry.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // The swap undoes the half exchange from the last round, and then roundKeys[16]
                // and roundKeys[17] are applied as a final xor.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps sign bits out of the high half, although toChar keeps only 16 bits in
                // either case.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.swapKeyOrder(roundKeys)
                // Each block writes four chars starting at state.index * 2, so two input ints give
                // four output chars. decoded, sized encoded.size * 2, is filled exactly when index
                // moves by two per block.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // No line in this loop changes state.index. The loop advances only through the
                // reflective calls that receive state, and this one runs once per block after the
                // output chars are stored.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DynamicClassRegistry.methodCache.get(-1698675553)
                    if (method == null) {
                        val owner = DynamicClassRegistry.resolveClass(
                            -16777186 - Color.rgb(0, 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 906,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val offset: Byte = 0
                        val start = offset
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(offset, start.toShort(), start.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicClassRegistry.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, and anything after them in decoded is dropped.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflective member name from the running sum over the string table
        private fun decodeMethodName(offset: Byte, start: Short, count: Short, out: Array<Any?>) {
            // Trace for the calls made here: offset 2 with start and count 0 gives end 0 and a
            // one-byte array. The loop writes 117 minus offset once and returns before reading the
            // table.
            var value = 117 - offset
            val end = count * 3
            var position = 3 - start * 2
            val table = stringTable
            val bytes = ByteArray(end + 1)
            var index = 0
            // With no table, the starting byte is position + end instead of 117 - offset.
            if (table == null) {
                value = position + end
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                // The check comes after the write, so end + 1 bytes are produced, at indexes 0
                // through end.
                if (index == end) {
                    // ISO-8859-1 turns each byte into exactly one char, and negative bytes become
                    // chars 128 to 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Every later byte is the previous one plus the next table byte. Reading starts at
                // table[4 - 2 * start], because position begins at 3 - 2 * start and is
                // incremented before each read.
                val delta = table!![position]
                index = next
                value += delta
            }
        }
    }
}
