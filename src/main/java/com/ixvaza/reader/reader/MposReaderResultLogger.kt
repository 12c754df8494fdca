/*
 * Logs a message to the reader's log context each time it is invoked with a ReaderResult. invoke
 * calls logResult, which chooses one of two argument sets for decryptString by the parity of a
 * counter and logs the interned text returned in a one-element array. decryptString copies a seed
 * array and a mix array and adjusts them with the key and shift. For each encoded char it then
 * calls four helpers, found through ReflectionCache and cached by integer id, and XORs the updated
 * seed with the encoded char and the companion keys. decodeName builds the names of three of those
 * helpers, and all instances share the companion counters and keys.
 */
package com.ixvaza.reader.reader

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.ReaderResult
import java.lang.reflect.Method
import support.CharMixState
import support.ReflectionCache

/**
 * Works as a function value over ReaderResult; its only state is the reader whose logContext gets
 * the message.
 */
internal class MposReaderResultLogger(private val reader: MposReader) : (ReaderResult) -> Unit {

    override fun invoke(result: ReaderResult) {
        val ignored = 2 % 2
        // With invokeCounter at 0, next is 95 and parity is 1.
        val next = invokeCounter + 95
        invokeState = next % 128
        val parity = next % 2
        logResult(result)
        if (parity == 0) {
            val crash = 86 / 0
        }
    }

    private fun logResult(result: ReaderResult) {
        val ignored = 2 % 2
        // With invokeCounter at 0, next is 27 and parity is 1, so the else branch runs.
        val next = invokeCounter + 27
        invokeState = next % 128
        val parity = next % 2
        val logContext: LogElement = reader.logContext
        val decoded: Any?
        if (parity == 0) {
            // Kotlin's Int shl uses only the low five bits of its distance, and toChar keeps the
            // low 16 bits of the result.
            val key = (62753 shl (ViewConfiguration.getMaximumFlingVelocity() - 57)).toChar()
            val seedChars = charArrayOf()
            val mixChars = charArrayOf()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // Both branches fold the sign of the same packed position into -1, 0 or 1 before
            // subtracting the constant; they differ only in comparing against 1 or 0.
            val shift = (if (packedPosition < 1L) -1 else if (packedPosition == 1L) 0 else 1) - 673218339
            val encoded = charArrayOf()
            // decryptString returns nothing and writes its text into slot 0 of this array.
            val out = arrayOfNulls<Any>(1)
            decryptString(key, seedChars, mixChars, shift, encoded, out)
            decoded = out[0]
        } else {
            val key = (62753 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val seedChars = charArrayOf()
            val mixChars = charArrayOf()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val shift = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) - 673218339
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(key, seedChars, mixChars, shift, encoded, out)
            decoded = out[0]
        }
        // The cast holds because decryptString writes a String to out[0] unless it throws; intern
        // returns the pooled instance.
        logContext.log((decoded as String).intern())
    }

    companion object {
        private val byteTable = byteArrayOf()
        private const val TABLE_SEED = 80
        private var branchCounter = 0
        private var branchState = 1
        private var invokeCounter = 0
        private var invokeState = 1
        /**
         * longKey, intKey and charKey are each XORed with the same 64-bit constant inside the
         * decode loop.
         */
        private var longKey = 8205551751029217665L
        private var intKey = 746545103
        private var charKey = '\u5981'

        // Decodes an obfuscated string; the mixing steps are resolved reflectively and cached by id.
        private fun decryptString(key: Char, seedChars: CharArray, mixChars: CharArray, shift: Int, encoded: CharArray, out: Array<Any?>) {
            val ignored = 2 % 2
            val state = CharMixState()
            val seedLength = seedChars.size
            val seeds = CharArray(seedLength)
            val mixLength = mixChars.size
            val mix = CharArray(mixLength)
            // The loop writes into seeds and mix, so copying leaves the caller's arrays unchanged.
            System.arraycopy(seedChars, 0, seeds, 0, seedLength)
            System.arraycopy(mixChars, 0, mix, 0, mixLength)
            // seedChars needs at least one element here and mixChars at least three at the next
            // step; otherwise the array access throws.
            seeds[0] = (seeds[0].code xor key.code).toChar()
            // The shift is added to the char code and toChar keeps only the low 16 bits, so a
            // negative shift wraps around.
            mix[2] = (mix[2].code + shift).toChar()
            val encodedLength = encoded.size
            val decoded = CharArray(encodedLength)
            // Index 0 is the first encoded char; the loop increments state.index at its end, so
            // empty input skips the loop and yields empty text.
            state.index = 0
            val start = branchCounter + 99
            branchState = start % 128
            if (start % 2 == 0) {
                val ignoredParity = 3 % 2
            }
            while (state.index < encodedLength) {
                // The first helper returns an index into mix, so its value has to be within mix.
                val first = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(13 - TextUtils.lastIndexOf("", '0', 0),
                                971 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()) as Class<*>
                        val nameStart: Byte = 0
                        val nameOffset = (nameStart - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The second helper returns an index used to read and write both seeds and mix
                // below.
                val second = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 38,
                                TextUtils.indexOf("", "") + 524,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()) as Class<*>
                        val nameStart: Byte = 1
                        val nameOffset = (-nameStart).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Seeds are taken cyclically: at index 5 this reads seeds[1], so seeds needs at
                // least four entries once index % 4 reaches 3.
                val seedProduct = seeds[state.index % 4].code * 32718
                val mixChar = mix[first]
                // The third helper's return value is discarded, so its work reaches this loop only
                // through state, such as state.value read below.
                try {
                    val args = arrayOf<Any?>(state, seedProduct, mixChar.code)
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(23 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                Drawable.resolveOpacity(0, 0) + 307,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()) as Class<*>
                        val nameStart: Byte = 2
                        val nameOffset = (nameStart - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val secondSeedProduct = seeds[second].code * 32718
                // mix is not written between here and the earlier read, so this is the same char
                // as mixChar.
                val secondMixChar = mix[first]
                // The fourth helper's name is not decoded, and it takes two ints and returns the
                // char stored into mix at index second.
                val mixedChar = try {
                    val args = arrayOf<Any?>(secondSeedProduct, secondMixChar.code)
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(33 - KeyEvent.keyCodeFromString(""),
                                131 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (18515 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mix[second] = mixedChar
                // The seed at index second becomes the char the helpers left in state.value; that
                // seed is what the next line XORs with the encoded char.
                seeds[second] = state.value
                val position = state.index
                val encodedChar = encoded[state.index]
                // Only the low 16 bits survive the final toChar, so each key term counts only
                // through its low 16 bits; intKey and charKey are first cut to 32 and 16 bits.
                decoded[position] = (seeds[second].code.toLong() xor encodedChar.code.toLong() xor
                        (longKey xor 0x71dff9d7ba2e5981L) xor
                        (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing the index here ends the loop after exactly encodedLength chars.
                state.index++
                val step = branchCounter + 81
                branchState = step % 128
                val stepParity = step % 2
            }
            val text = String(decoded)
            // This step reads branchState and writes branchCounter, the reverse of the loop's
            // counter update.
            val end = branchState + 87
            branchCounter = end % 128
            val endParity = end % 2
            out[0] = text
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(start: Short, offset: Int, length: Short, out: Array<Any?>) {
            val table = byteTable
            // The first byte is start * 3 + 110, and each later byte adds the next byteTable
            // entry.
            var value = start * 3 + 110
            var position = offset + 4
            // Each call site here passes offset -1 and length 0, so size is 1 and the single byte
            // is written without reading byteTable; the three sites differ only by start 0, 1 or
            // 2, giving bytes three apart.
            val size = length * 3 + 1
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                value += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // index is incremented before the comparison, so exactly size bytes are written.
                if (++index == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // position goes up before the read, so with offset -1 the first table read would
                // be at index 4.
                position++
                value += table[position]
            }
        }
    }
}
