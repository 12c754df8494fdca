/*
 * Writes a log entry for a cancelled card transaction confirmation. Invoking the object on a
 * LogElement calls logCancel, which builds a message string at run time and passes it, with the
 * stored cancel confirmation, to log. The message comes from decodeString, which maps a character
 * grid and a width through methods looked up by reflection, undoes a pairwise grid substitution
 * and XORs every character. decodeByteString supplies the reflected method names. Found methods
 * are kept in ReflectionCache under fixed integer keys, so the class lookup runs only while the
 * cache entry is missing, and the companion's counters and grid are shared by every instance.
 */
package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation

import java.lang.reflect.Method

import support.DecryptState
import support.ReflectionCache

/**
 * Holds one cancel confirmation for its lifetime; as a (LogElement) -> Unit it can be passed
 * wherever such a logging callback is taken.
 */
internal class CancelLogger(private val cancel: CardTransactionConfirmation.Cancel) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        val i = 2 % 2
        val i1 = stateA + 83
        stateB = i1 % 128
        val i2 = i1 % 2
        // All logging is delegated to logCancel, so the message text is rebuilt on every call
        // rather than stored.
        element.logCancel()
        val i3 = stateB + 113
        stateA = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun LogElement.logCancel() {
        val i = 2 % 2
        val i1 = stateB + 9
        stateA = i1 % 128
        val i2 = i1 % 2
        // The sign of the zoom timeout picks the offset: negative gives 42, zero gives 43 and
        // positive gives 44. decodeString subtracts this offset from unpaired characters and from
        // both characters of an equal pair.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val offset = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 43).toByte()
        // The length is 11 minus the low byte of the modifier meta-state mask after toByte
        // truncation, so it depends on that platform value.
        val length = 11 - KeyEvent.getModifierMetaStateMask().toByte()
        // decodeString hands its result back through the first slot of this one-element array
        // rather than as a return value.
        val out = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), offset, length, out)
        // intern returns the pooled instance of the text, so repeated calls log the same String
        // object; the cast assumes decodeString filled the slot.
        log((out[0] as String).intern(), cancel)
        val i3 = stateB + 125
        stateA = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 50 / 0
        }
    }

    companion object {
        /**
         * Byte table read by decodeByteString from index s * 4 + 4 onward, one delta for each
         * output byte after the first.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val keyLength: Int = 192
        /**
         * Counters kept in 0..127 by % 128 and updated inside decodeString; as companion fields
         * they are shared by every instance.
         */
        private var cipherStateLow: Int = 0
        private var cipherStateHigh: Int = 1
        /**
         * Counters of the same kind as the pair above, updated in invoke and logCancel.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Its char code is passed to the reflected method cached under -575367556, and the Char
         * result becomes the grid width.
         */
        private var currentKeyIndex: Char = '\u50bb'
        /**
         * Source grid; when it is null, decodeString skips the per-character mapping.
         */
        private var alphabet: CharArray? = charArrayOf()

        /** Rebuilds a string from [encodedBytes] by running subtraction of the stored deltas. */
        @JvmStatic
        private fun decodeByteString(b: Byte, i: Int, s: Short, out: Array<Any?>) {
            // The arguments are scaled by fixed factors: b sets the last index (b * 4, so b * 4 +
            // 1 bytes), i sets the first byte (i * 6 + 103) and s sets where reading starts (s * 4
            // + 4). Example: b = 1, i = 1, s = 0 gives five bytes starting at 109, with deltas
            // read from indexes 4 to 7.
            val bytes = encodedBytes
            var value = i * 6 + 103
            val last = b * 4
            var source = s * 4 + 4
            val result = ByteArray(last + 1)
            // The labeled run lets a one-byte result leave early through return@decode without
            // leaving the function, so the String is still built.
            run decode@{
                var position: Int
                var delta: Int
                if (bytes == null) {
                    position = 0
                    delta = last
                } else {
                    val current = 0
                    // The first byte is the start value itself; no delta is applied to it.
                    result[current] = value.toByte()
                    position = current + 1
                    // With b = 0 the last index is 0, so the result is this single byte.
                    if (current == last) {
                        return@decode
                    }
                    delta = bytes[source].toInt()
                }
                while (true) {
                    // Each byte is the previous byte minus the next delta, e.g. 109 with delta 3
                    // gives 106; toByte keeps only the low eight bits.
                    value += -delta
                    source++
                    val current = position
                    result[current] = value.toByte()
                    position = current + 1
                    if (current == last) {
                        break
                    }
                    delta = bytes[source].toInt()
                }
            }
            // ISO-8859-1 maps each byte to the char with the same code 0..255, so no byte is
            // rejected or merged.
            out[0] = String(result, Charsets.ISO_8859_1)
        }

        /** Decodes character pairs of [cs] through a substitution grid, then unmasks every character. */
        @JvmStatic
        private fun decodeString(cs: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            val i = 2 % 2
            val state = DecryptState()
            // grid starts as the shared alphabet and is replaced below by a mapped copy, so
            // alphabet itself is never modified.
            var grid = alphabet
            if (grid != null) {
                val i1 = cipherStateHigh + 9
                cipherStateLow = i1 % 128
                val i2 = i1 % 2
                val size = grid.size
                val mapped = CharArray(size)
                // Each grid char's code goes through the reflected single-int method, and its Char
                // result fills the same index of the copy.
                for (index in 0 until size) {
                    val args = arrayOf<Any?>(grid[index].code)
                    mapped[index] = try {
                        // The method is looked up once and cached under this key. The width step
                        // below uses the same key and the same lookup, so whichever step runs
                        // first fills the cache for the other.
                        var method = ReflectionCache.cache[-575367556]
                        if (method == null) {
                            val target = ReflectionCache.findClass(
                                17 - TextUtils.indexOf("", '0', 0),
                                1285 - View.MeasureSpec.getMode(0),
                                (7695 - (Process.myTid() shr 22)).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeByteString(0, 0, 0, nameOut)
                            method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[-575367556] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the invoked method in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and a failure without a cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                }
                val i3 = cipherStateHigh + 89
                cipherStateLow = i3 % 128
                val i4 = i3 % 2
                grid = mapped
            }
            val widthArgs = arrayOf<Any?>(currentKeyIndex.code)
            // width is the row length of the grid: every position below is computed as row * width
            // + column.
            val width: Char = try {
                var method = ReflectionCache.cache[-575367556]
                if (method == null) {
                    val target = ReflectionCache.findClass(
                        18 - ExpandableListView.getPackedPositionGroup(0L),
                        1285 - Color.green(0),
                        (7695 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeByteString(0, 0, 0, nameOut)
                    method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache[-575367556] = method
                }
                (method as Method).invoke(null, *widthArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last char without a partner, so it is decoded alone by
            // subtracting offset. Example: length 11 gives pairEnd 10, so indexes 0..9 are handled
            // in pairs and index 10 alone.
            if (length % 2 != 0) {
                val i5 = cipherStateHigh + 55
                cipherStateLow = i5 % 128
                val i6 = i5 % 2
                pairEnd = length - 1
                decoded[pairEnd] = (cs[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Pairs start at index 0 and advance by two through state.index, which the reflected
            // calls also receive inside state.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = cs[state.index]
                    state.secondChar = cs[state.index + 1]
                    // A doubled char is not looked up in the grid; both chars just drop the
                    // offset.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - offset).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        val lookup: Int = try {
                            // state fills nine argument slots and width fills four, matching the
                            // thirteen parameter types given to getMethod. The row and column
                            // fields read in the branches below are those held by state after this
                            // call.
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                            var method = ReflectionCache.cache[33825412]
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val target = ReflectionCache.findClass(
                                    4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1612,
                                    (65420 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeByteString(0, 1, 0, nameOut)
                                method = target.getMethod(
                                    nameOut[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.cache[33825412] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The branch is chosen by comparing the returned int with
                        // state.secondColumn. If they are equal, a reflected index is used for the
                        // first char; otherwise the same-row or different-row grid rule applies.
                        if (lookup == state.secondColumn) {
                            val i7 = cipherStateLow + 75
                            cipherStateHigh = i7 % 128
                            val i8 = i7 % 2
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = ReflectionCache.cache[1801869758]
                                if (method == null) {
                                    val target = ReflectionCache.findClass(
                                        17 - KeyEvent.getDeadChar(0, 0),
                                        38 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                        (Gravity.getAbsoluteGravity(0, 0) + 12036).toChar()
                                    ) as Class<*>
                                    method = target.getMethod(
                                        "", Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.cache[1801869758] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The second char's index follows the row * width + column form, e.g.
                            // row 2, column 3 and width 5 give 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            // grid must be non-null here; the !! throws if alphabet was null.
                            decoded[state.index] = grid!![firstIndex]
                            decoded[state.index + 1] = grid[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: step both columns one place back, wrapping around.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            // Example with width 5: column 0 becomes (0 + 5 - 1) % 5 = 4 and
                            // column 3 becomes 2. Adding width before subtracting keeps the value
                            // non-negative.
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = grid!![firstIndex]
                            decoded[state.index + 1] = grid[secondIndex]
                        } else {
                            // Different rows: swap the columns of the pair.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            // Example with width 5: a first char at row 1, column 2 and a second
                            // at row 3, column 0 read grid indexes 1 * 5 + 0 = 5 and 3 * 5 + 2 =
                            // 17.
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.index] = grid!![firstIndex]
                            decoded[state.index + 1] = grid[secondIndex]
                        }
                    }
                    // Advancing by two keeps the pairs aligned, and because pairEnd is even the
                    // loop ends exactly at it.
                    state.index += 2
                }
            }
            // The mask pass covers all length chars, including the odd one decoded outside the
            // pair loop.
            for (index in 0 until length) {
                val i9 = cipherStateHigh + 83
                cipherStateLow = i9 % 128
                val i10 = i9 % 2
                // XOR with 0x359a flips fixed bits of the 16-bit code, e.g. 0x359b becomes 0x0001;
                // applying it twice restores the input.
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // The result is returned through out[0], which is where logCancel reads it.
            out[0] = String(decoded)
        }
    }
}
