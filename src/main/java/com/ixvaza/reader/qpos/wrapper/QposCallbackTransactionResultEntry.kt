/*
 * Logs a transaction result under a message key that is decoded at call time. invoke steps two
 * shared companion counters and calls logResult, which derives a key byte and a length, has
 * decrypt turn a char array into the key string, and passes that string with the stored result to
 * element.log. decrypt first remaps keyChars and keyChar through a helper method found by
 * reflection. It then decodes the input two chars at a time against a table of keyChars whose rows
 * are width chars wide, and ends with a XOR over every char. decodeString supplies the member
 * names for those reflective lookups, and each resolved Method is cached in
 * ReflectionCache.methods under an int key, so a lookup runs only on a cache miss.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method


import support.LambdaBase as FunctionBase
import support.PairCipherState
import support.ReflectionCache

/**
 * Holds the transaction result passed to element.log; the decoding state it uses lives in the
 * companion and is shared by all instances.
 */
internal class QposCallbackTransactionResultEntry(private val transactionResult: QPOSService.TransactionResult) : FunctionBase(1),
    Function1<LogElement,Unit> {

    override fun invoke(element: LogElement) {
        // Both counters stay in 0..127 because every update is taken modulo 128 from values that
        // start at 0 and 1.
        stateB = (stateA + 53) % 128
        logResult(element)
        val next = stateB + 49
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun logResult(element: LogElement) {
        stateA = (stateB + 85) % 128
        val encoded = charArrayOf()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of elapsedRealtime adds -1, 0 or 1 to 71, so a positive uptime gives a key byte
        // of 72; decrypt subtracts this byte from the chars it does not substitute.
        val key = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 71).toByte()
        val length = 17 - ImageFormat.getBitsPerPixel(0)
        // decrypt returns its string through slot 0 of this one-element array, which it fills at
        // the end of a normal return, so the cast below holds.
        val decoded = arrayOfNulls<Any>(1)
        decrypt(encoded, key, length, decoded)
        // intern hands back the pooled instance of the decoded key, so repeated calls log the same
        // String object.
        element.log((decoded[0] as String).intern(), transactionResult)
        stateA = (stateB + 119) % 128
    }

    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var keyChar: Char = '\u50bc'
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var keyChars: CharArray? = charArrayOf()
        private const val XOR_MASK: Int = 0x3f
        private val ENCODED_DATA: ByteArray? = byteArrayOf()

        // Pair-substitution decoder; the substitution table and the index helpers are resolved through reflection.
        @JvmStatic
        private fun decrypt(s: CharArray, _len: Byte, _ofs: Int, _out: Array<Any?>) {
            // Carries the current pair position, the two chars and their table rows and columns;
            // it is passed by reference to the reflective helpers, which can read and update it.
            val state = PairCipherState()
            var keys = keyChars
            // When keyChars is set, each of its chars is first remapped through the cached one-int
            // helper, and the mapped copy replaces keys for this call only; keyChars itself is
            // left unchanged.
            if (keys != null) {
                val mapped = CharArray(keys.size)
                for (index in keys.indices) {
                    val mappedChar = try {
                        val arguments = arrayOf<Any?>(keys[index].code)
                        var method = ReflectionCache.methods.get(-575367556)
                        // On a cache miss the holder class is loaded from values Android reports
                        // for fixed inputs, the method name comes from decodeString, and the
                        // result is cached so later calls skip this lookup.
                        if (method == null) {
                            val classKey = Color.blue(0) + 18
                            val minVolume = AudioTrack.getMinVolume()
                            val holder = ReflectionCache.loadClass(
                                classKey,
                                (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 1285,
                                (KeyEvent.getDeadChar(0, 0) + 7695).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 0, name)
                            // getMethod finds a public method taking one int; invoking it with a
                            // null receiver below requires it to be static.
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the helper in an
                        // InvocationTargetException, so rethrowing the cause surfaces the helper's
                        // own exception; a Throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                keys = mapped
            }

            // keyChar goes through the same helper as keyChars, and the code of the resulting char
            // is the table width, so the cell at row r and column c sits at index r * width + c;
            // row 2, column 4 at width 5 is index 14.
            val keyCode = keyChar
            val width = try {
                val arguments = arrayOf<Any?>(keyCode.code)
                // This shares cache key -575367556 with the loop above, so whichever runs first
                // resolves the method for both.
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val holder = ReflectionCache.loadClass(
                        19 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        1285 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (7695 - View.MeasureSpec.getSize(0)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeString(0, 0, 0, name)
                    method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The output has _ofs chars, so s must hold at least _ofs chars or the reads below go
            // out of bounds.
            val newChars = CharArray(_ofs)
            val evenLength: Int
            // With an odd count the last char has no partner, so it is decoded alone by
            // subtracting _len and left out of the pair loop; for _ofs 7, evenLength is 6 and
            // index 6 is handled here.
            if (_ofs % 2 != 0) {
                counterB = (counterA + 99) % 128
                evenLength = _ofs - 1
                newChars[evenLength] = (s[evenLength].code - _len).toChar()
            } else {
                evenLength = _ofs
            }
            if (evenLength > 1) {
                counterA = (counterB + 49) % 128
                state.position = 0
                counterA = (counterB + 15) % 128
                while (state.position < evenLength) {
                    state.firstChar = s[state.position]
                    state.secondChar = s[state.position + 1]
                    // A pair of identical chars is not looked up in the table; both are decoded by
                    // subtracting _len, like the odd trailing char.
                    if (state.firstChar == state.secondChar) {
                        newChars[state.position] = (state.firstChar.code - _len).toChar()
                        newChars[state.position + 1] = (state.secondChar.code - _len).toChar()
                    } else {
                        // The row and column fields read below are not assigned in this method
                        // before this call, which receives state and the width and returns a
                        // column that is compared against secondColumn.
                        val lookupColumn = try {
                            val arguments = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val classKey = 3 - TextUtils.indexOf("", '0', 0, 0)
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val holder = ReflectionCache.loadClass(
                                    classKey,
                                    1613 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                    (65419 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeString(0, 0, 1, name)
                                method = holder.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // A match selects the same-column case: the first index comes from another
                        // reflective helper, and the second is taken straight from the second
                        // char's row and column.
                        if (lookupColumn == state.secondColumn) {
                            counterB = (counterA + 61) % 128
                            val firstIndex = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    val classKey = TextUtils.indexOf("", '0', 0, 0) + 18
                                    val classOffset = 38 - TextUtils.indexOf("", "", 0, 0)
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = (ReflectionCache.loadClass(
                                        classKey,
                                        classOffset,
                                        (12037 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            newChars[state.position] = keys!![firstIndex]
                            newChars[state.position + 1] = keys[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same row, each column steps one to the left and wraps at the
                            // edge because width - 1 is added before the modulo; at width 5,
                            // column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            newChars[state.position] = keys!![firstIndex]
                            newChars[state.position + 1] = keys[secondIndex]
                        } else {
                            // Otherwise the two chars swap columns and keep their rows; rows 1 and
                            // 2 with columns 3 and 0 at width 5 give indices 1*5+0 = 5 and 2*5+3 =
                            // 13.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            newChars[state.position] = keys!![firstIndex]
                            newChars[state.position + 1] = keys[secondIndex]
                        }
                    }
                    // Advancing by two keeps position even, and because evenLength is even the
                    // loop never reads s past evenLength - 1.
                    state.position += 2
                }
            }
            for (index in 0 until _ofs) {
                counterB = (counterA + 107) % 128
                // The XOR runs after every pair and the odd trailing char are written, so it
                // covers all _ofs chars, including those decoded by subtraction.
                newChars[index] = (newChars[index].code xor 0x359a).toChar()
            }
            _out[0] = String(newChars)
        }

        // Builds a reflective member name from ENCODED_DATA.
        @JvmStatic
        private fun decodeString(length: Short, position: Short, secret: Short, result: Array<Any?>) {
            // Builds the bytes as a running difference: it starts at secret * 6 + 103, and each
            // next byte is the previous value minus the next byte of ENCODED_DATA, read from index
            // 4 - position * 3 onward.
            var index = 3 - position * 3
            val source = ENCODED_DATA
            var value = secret * 6 + 103
            // The buffer holds length * 3 + 1 bytes, so length 2 gives 7 bytes and reads 6 source
            // bytes.
            val last = length * 3
            val buffer = ByteArray(last + 1)
            var offset = 0
            // Without ENCODED_DATA, the start value becomes length * 3 minus the start index
            // instead.
            if (source == null) {
                value = -index + last
            }
            while (true) {
                buffer[offset] = value.toByte()
                // The check comes after the write, so the byte at offset last is stored before
                // returning.
                if (offset == last) {
                    // Each byte maps to the char with the same low 8 bits.
                    result[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = source!![index]
                offset++
                value = -delta + value
            }
        }
    }

}
