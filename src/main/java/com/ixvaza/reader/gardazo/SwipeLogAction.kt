/*
 * Logs a card swipe as a sensitive entry under a label that is rebuilt at run time. invoke hands
 * the log element to logSwipe, which has decryptString write the label into a one-slot array and
 * then calls logSensitive with the swipe. decryptString reverses a pairwise substitution over a
 * character table and then XORs each char. Its helpers call static methods found by reflection,
 * resolved once per integer key through ReflectionCache.methodCache and then reused.
 */
package com.ixvaza.reader.gardazo

import android.text.AndroidCharacter
import android.view.View
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

/**
 * Holds the swipe to log; each instance acts as a one-argument callback over a LogElement.
 */
internal class SwipeLogAction (private val swipe: ReadCardResult.Swipe): Function1<LogElement, Unit>,
    LambdaBase(1) {
    /**
     * Always returns Unit; any work or exception comes from logSwipe.
     */
    override operator fun invoke(p1: LogElement): Unit {
        logSwipe(p1)
        return Unit
    }

    private fun logSwipe(logElement: LogElement) {
        // decryptString stores its result in slot 0 instead of returning it, so this array needs
        // at least one slot.
        val out = arrayOfNulls<Any>(1)
        // The offset byte and the output length come from platform call results, not literals.
        decryptString(charArrayOf(), (AndroidCharacter.getMirror('0').code + 16).toByte(), 7 + View.MeasureSpec.getSize(0), out)
        // intern() returns the pooled canonical instance of the decoded label.
        logElement.logSensitive((out[0] as String).intern(), swipe)
    }

    // Undoes a pairwise substitution over a character table of the looked-up width, then XORs every char.
    private fun decryptString(encoded: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
        // Holds the current pair's position, chars, rows and columns; the branches below read rows
        // and columns from it after lookupInt runs.
        val state = DecodeState()
        var table = lookupChars
        // Each table char is mapped through lookupChar once per call, and the mapped copy is used
        // only here; an empty table is left as is.
        if (table.isNotEmpty()) {
            val source = table
            val mapped = CharArray(source.size)
            var i = 0
            for (c in source) {
                mapped[i] = lookupChar(c.code)
                ++i
            }
            table = mapped
        }
        val width = lookupChar(widthKey.code).code
        val result = CharArray(length)
        var n = length
        // With an odd length the last char has no partner and is only shifted down by offset, and
        // n shrinks to the even prefix, e.g. length 7 leaves index 6 alone and pairs 0-1, 2-3,
        // 4-5.
        if (length % 2 != 0) {
            --n
            result[n] = (encoded[n].code - offset).toChar()
        }
        if (n > 1) {
            state.position = 0
            while (state.position < n) {
                state.firstChar = encoded[state.position]
                state.secondChar = encoded[state.position + 1]
                // Identical pairs skip the table and are only shifted by offset.
                if (state.firstChar == state.secondChar) {
                    result[state.position] = (state.firstChar.code - offset).toChar()
                    result[state.position + 1] = (state.secondChar.code - offset).toChar()
                } else {
                    val column = lookupInt(state, width)
                    // Same column: the first char comes from the index lookupIndex computes, the
                    // second from secondRow * width + secondColumn.
                    if (column == state.secondColumn) {
                        val first = lookupIndex(state, width)
                        val second = state.secondRow * width + state.secondColumn
                        result[state.position] = table[first]
                        result[state.position + 1] = table[second]
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + width - 1) % width
                        state.secondColumn = (state.secondColumn + width - 1) % width
                        result[state.position] = table[state.firstRow * width + state.firstColumn]
                        result[state.position + 1] = table[state.secondRow * width + state.secondColumn]
                    } else {
                        result[state.position] = table[state.firstRow * width + state.secondColumn]
                        result[state.position + 1] = table[state.secondRow * width + state.firstColumn]
                    }
                }
                state.position += 2
            }
        }
        var i1 = 0
        // The XOR covers every position, including identical pairs and a lone last char.
        while (i1 < length) {
            result[i1] = (result[i1].code xor 0x359a).toChar()
            ++i1
        }
        out[0] = String(result)
    }

    private fun lookupChar(i: Int): Char {
        val args = arrayOf<Any?>(i)
        return invokeCached(-575367556, args) {
            val name = arrayOfNulls<Any>(1)
            decodeName(0, 1, 0, name)
            (ReflectionCache.loadClass(18, 1285, '\u1e0f') as Class<*>).getMethod(name[0] as String, Int::class.javaPrimitiveType!!)
        } as Char
    }

    private fun lookupInt(state: DecodeState, width: Int): Int {
        val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width, state, state, width, state)
        val intType = Int::class.javaPrimitiveType!!
        val objectType = Any::class.java
        return invokeCached(33825412, args) {
            val name = arrayOfNulls<Any>(1)
            decodeName(0, 0, 0, name)
            (ReflectionCache.loadClass(4, 1612, '\uff8b') as Class<*>).getMethod(name[0] as String,
                objectType, objectType, intType, objectType, objectType, intType, objectType,
                objectType, intType, objectType, objectType, intType, objectType)
        } as Int
    }

    private fun lookupIndex(state: DecodeState, width: Int): Int {
        val args = arrayOf<Any?>(state, state, width, width, state, state, width, width, state, width, state)
        val intType = Int::class.javaPrimitiveType!!
        val objectType = Any::class.java
        return invokeCached(1801869758, args) {
            (ReflectionCache.loadClass(17, 38, '\u2f04') as Class<*>).getMethod("",
                objectType, objectType, intType, intType, objectType, objectType, intType, intType,
                objectType, intType, objectType)
        } as Int
    }

    // Failures from the reflective call surface as their underlying cause.
    private fun invokeCached(key: Int, args: Array<Any?>, create: () -> Method): Any? {
        try {
            return lookupMethod(key, create).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private fun lookupMethod(key: Int, create: () -> Method): Method {
        // create runs only on a cache miss; later calls with the same key reuse the stored Method.
        var method = ReflectionCache.methodCache.get(key)
        if (method == null) {
            method = create()
            ReflectionCache.methodCache.put(key, method)
        }
        return method as Method
    }

    // Builds a method name from lookupBytes, one byte per char.
    private fun decodeName(index: Int, seed: Short, count: Byte, out: Array<Any?>) {
        // value starts at 109 - 6 * seed, and each following byte is the running value minus the
        // next lookupBytes entry.
        var value = 109 - seed * 6
        val bytes = lookupBytes
        val doubled = count * 2
        var position = index * 3 + 4
        // With count 0 the array holds one byte and last is 0, so the loop stores the start value
        // once and returns.
        val decoded = ByteArray(1 - doubled)
        val last = 0 - doubled
        var i = -1
        if (bytes == null) {
            value = -value + last
            position++
            i = -1
        }
        while (true) {
            i++
            decoded[i] = value.toByte()
            if (i == last) {
                out[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            value = -bytes[position] + value
            position++
        }
    }

    companion object {
        /**
         * Shared by all instances; decryptString reads lookupChars but never writes the mapped
         * table back.
         */
        private val lookupBytes = byteArrayOf()
        private var lookupChars: CharArray = charArrayOf()
        private var widthKey = '\u50bb'
    }
}
