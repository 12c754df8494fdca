/*
 * Writes a configurable reader and its configuration to a LogElement, with the entries' text
 * labels produced at runtime by a character decoder instead of stored as literals. invoke hands
 * the element to logReader, which decodes two labels through decrypt and writes two entries: one
 * pairs a label with reader.reader, the other joins a label with the ReaderConfiguration. decrypt
 * runs a per-character loop whose index and mixing steps are static methods resolved by reflection
 * through DynamicClassLoader and kept in its methodCache, with decodeName supplying their names.
 * The counters live in the companion object, so every instance shares and updates them without
 * synchronization.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.configuration.ReaderConfiguration

import java.lang.reflect.Method

import support.CharCipherState
import support.DynamicClassLoader

/**
 * Can be passed wherever a (LogElement) -> Unit is expected, and it reads the held reader afresh
 * on each call.
 */
internal class ReaderConfigurationLogger(private val reader: ConfigurableReader) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        // Each counter update is taken modulo 128, so the values stay in 0..127; with
        // invokeCounterA at 0, this sets invokeCounterB to 105.
        invokeCounterB = (invokeCounterA + 105) % 128
        logReader(element)
        invokeCounterA = (invokeCounterB + 49) % 128
    }

    private fun logReader(element: LogElement) {
        // decrypt returns its String through slot 0 of this one-element array, which is why the
        // value is read back with a cast.
        val readerLabel = arrayOfNulls<Any>(1)
        decrypt(
            View.combineMeasuredStates(0, 0).toChar(),
            charArrayOf(),
            charArrayOf(),
            -528483933 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            charArrayOf(),
            readerLabel
        )
        // intern() returns the pooled instance of the decoded label, and the reader goes in as a
        // separate log argument.
        element.log((readerLabel[0] as String).intern(), reader.reader)
        val configuration: ReaderConfiguration = reader.configuration
        val builder = StringBuilder()
        // Only the sign of this timeout reaches the offset, because the if-chain maps it to -1, 0
        // or 1.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val configurationLabel = arrayOfNulls<Any>(1)
        decrypt(
            ((ViewConfiguration.getEdgeSlop() shr 16) + 39564).toChar(),
            charArrayOf(),
            charArrayOf(),
            -1724093543 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
            charArrayOf(),
            configurationLabel
        )
        // StringBuilder.append(Any) renders the configuration through its toString, so that text
        // follows the label in this entry.
        element.log(builder.append((configurationLabel[0] as String).intern()).append(configuration).toString())
        // This runs inside logReader, before invoke's last line, which then assigns invokeCounterA
        // again.
        invokeCounterA = (invokeCounterB + 59) % 128
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val KEY_LONG = 8205551751029217665L
        private const val KEY_INT = 917039045
        private const val KEY_CHAR = '\u5981'
        private const val KEY_MASK = 0x71dff9d7ba2e5981L

        /**
         * Companion fields are per class, so all logger instances read and write the same
         * counters.
         */
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        private var invokeCounterA = 0
        private var invokeCounterB = 1

        // Decodes an obfuscated label; the per-character steps run through reflectively loaded helpers.
        private fun decrypt(
            seed: Char,
            keyChars: CharArray,
            tableChars: CharArray,
            offset: Int,
            input: CharArray,
            out: Array<Any?>
        ) {
            // state is passed to every reflective helper, and its index and currentChar are read
            // back after those calls, so one instance serves the whole loop.
            val state = CharCipherState()
            val keyLength = keyChars.size
            val key = CharArray(keyLength)
            val tableLength = tableChars.size
            val table = CharArray(tableLength)
            // Working on copies leaves the caller's keyChars and tableChars untouched, although
            // both copies are written during the loop.
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(tableChars, 0, table, 0, tableLength)
            // seed and offset change the copies before the loop, so the output depends on them as
            // well as on the arrays.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val resultLength = input.size
            val result = CharArray(resultLength)
            state.index = 0
            cipherCounterB = (cipherCounterA + 31) % 128
            while (state.index < resultLength) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // The Method is looked up in methodCache by a fixed id and resolved by
                    // reflection only when that returns null, then stored for later iterations and
                    // calls.
                    var firstMethod = DynamicClassLoader.methodCache.get(1264827685)
                    if (firstMethod == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = DynamicClassLoader.loadClass(
                            13 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            971 - Color.alpha(0),
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2.toByte(), name)
                        // The helper takes a single Object parameter, and invoke(null, …) calls it
                        // as a static method.
                        firstMethod = owner.getMethod(name[0] as String, Any::class.java)
                        DynamicClassLoader.methodCache.put(1264827685, firstMethod)
                    }
                    firstIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = DynamicClassLoader.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val owner = DynamicClassLoader.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 39,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 524,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1.toByte(), name)
                        secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                        DynamicClassLoader.methodCache.put(1116259111, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause when there is one surfaces the helper's own error.
                    throw e.cause ?: e
                }
                // Key positions cycle modulo 4, so at index 6 this reads key[2].
                val mixedKey = key[state.index % 4].code * 32718
                val tableChar = table[firstIndex]
                try {
                    var updateMethod = DynamicClassLoader.methodCache.get(-1432081152)
                    if (updateMethod == null) {
                        val classId = (KeyEvent.getMaxKeyCode() shr 16) + 23
                        val classOffset = 307 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = DynamicClassLoader.loadClass(
                            classId,
                            classOffset,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0.toByte(), name)
                        // This helper takes the state plus two ints, the scaled key char and the
                        // table char.
                        updateMethod = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                        DynamicClassLoader.methodCache.put(-1432081152, updateMethod)
                    }
                    (updateMethod as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondKey = key[secondIndex].code * 32718
                val secondTableChar = table[firstIndex]
                val charValue: Char
                try {
                    var combineMethod = DynamicClassLoader.methodCache.get(350408302)
                    if (combineMethod == null) {
                        combineMethod = (DynamicClassLoader.loadClass(
                            33 - (KeyEvent.getMaxKeyCode() shr 16),
                            Process.getGidForName("") + 132,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        DynamicClassLoader.methodCache.put(350408302, combineMethod)
                    }
                    // The Char returned here replaces table[secondIndex] below.
                    charValue = (combineMethod as Method).invoke(null, secondKey, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into table and key makes each later character depend on every
                // earlier step, so the iterations must run in index order.
                table[secondIndex] = charValue
                key[secondIndex] = state.currentChar
                val position = state.index
                val inputChar = input[state.index]
                // Every KEY_ term is a constant, so per character only key[secondIndex] xor
                // inputChar varies, and toInt().toChar() keeps the low 16 bits of the result.
                val mixed = (key[secondIndex].code xor inputChar.code).toLong() xor
                        (KEY_LONG xor KEY_MASK) xor
                        (KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
                        (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                result[position] = mixed.toInt().toChar()
                // Advancing state.index here ends the loop once it reaches the input length.
                state.index++
                cipherCounterA = (cipherCounterB + 99) % 128
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from NAME_DATA.
        private fun decodeName(lengthParam: Int, positionParam: Int, valueParam: Byte, out: Array<Any?>) {
            var position = 3 - positionParam * 4
            // The three call sites pass different valueParam values, so each one gets a different
            // starting byte and a different method name.
            var value = 116 - valueParam * 3
            val data = NAME_DATA
            val scaledLength = lengthParam * 3
            // The output length is 1 - 3 * lengthParam, so lengthParam 0, which every call site
            // passes, gives a single byte.
            val bytes = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var i: Int
            if (data == null) {
                i = 0
                value = position + value
            } else {
                i = 0
            }
            while (true) {
                position++
                bytes[i] = value.toByte()
                val next = i + 1
                // With lastIndex at 0, this returns right after writing the first byte, before any
                // NAME_DATA entry is read.
                if (i == lastIndex) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as the array has bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = data[position]
                i = next
                // On later passes, each byte is the running sum of the previous value and the next
                // NAME_DATA entry.
                value = current + value
            }
        }
    }
}
