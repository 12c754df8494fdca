/*
 * Fills the lowest level of the log tree: it tags the LogElement and logs a string produced by
 * decrypt. decrypt copies the key and mix arrays and perturbs one slot of each with seed and
 * shift. Then, for each input char, it gets two indices from CharCipherState through reflective
 * calls and updates state and the mix table through two more. It then XORs the resulting key char
 * with the input char and three key constants. Each Method found by reflection is cached in
 * MethodRegistry.cache under its own integer key. The step counters are shared object state that
 * never reach the output.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CharCipherState
import support.LambdaBase
import support.LogTags
import support.MethodRegistry
import kotlin.Unit

/** Fills the lower child log element with its decoded message. */
internal object LowerChildLogBlock : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * keyChar, keyInt and keyLong are set by initKeys; each is XORed with the same constant and
     * folded into every output char.
     */
    private var keyChar:
                Char = 0.toChar()
    private var keyInt:
                Int = 0
    private var keyLong:
                Long = 0
    /**
     * Byte table that methodName adds up step by step to build method names.
     */
    private val keyByteA:
                ByteArray = byteArrayOf()
    private val length:
                Int = 82

    // Counters that only drive the control flow.
    private var cipherStepA:
                Int = 0
    private var cipherStepB:
                Int = 1
    private var stepA:
                Int = 0
    private var stepB:
                Int = 1
    /**
     * initKeys runs first so the three key fields hold their values before decrypt can read them.
     */
    init {
        initKeys()
        stepB = (stepA + 57) % 128
    }

    // Decodes a string; the cipher steps are looked up by reflection and cached in MethodRegistry.
    private fun decrypt(seed: Char, keyChars: CharArray, mixChars: CharArray, shift: Int, data: CharArray): String {
        val i = 2 % 2
        val state = CharCipherState()
        // Working on copies leaves the caller's arrays untouched, so repeated calls start from the
        // same tables.
        val keyCopy = CharArray(keyChars.size)
        val mixCopy = CharArray(mixChars.size)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
        System.arraycopy(mixChars, 0, mixCopy, 0, mixChars.size)
        // Needs at least one key char and three mix chars; shorter arrays throw
        // ArrayIndexOutOfBoundsException here or on the next line.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        mixCopy[2] = (mixCopy[2].code + shift).toChar()
        val output = CharArray(data.size)
        state.index = 0
        cipherStepA = (cipherStepB + 73) % 128
        // Produces exactly one output char per input char; empty data returns an empty string
        // without any reflective call.
        while (state.index < data.size) {
            cipherStepA = (cipherStepB + 107) % 128
            // The first index is read from state and used below to index mixCopy.
            val firstIndex = try {
                var method = MethodRegistry.cache.get(1264827685)
                if (method == null) {
                    val cls = MethodRegistry.loadClass(
                        14 - (ViewConfiguration.getTouchSlop() shr 8),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 971,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(methodName(zero, zero, zero), Any::class.java)
                    MethodRegistry.cache.put(1264827685, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondIndex = try {
                var method = MethodRegistry.cache.get(1116259111)
                if (method == null) {
                    val cls = MethodRegistry.loadClass(
                        TextUtils.getOffsetAfter("", 0) + 39,
                        TextUtils.indexOf("", "", 0) + 524,
                        Color.blue(0).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(methodName(zero, zero, (zero + 1).toByte()), Any::class.java)
                    MethodRegistry.cache.put(1116259111, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // index % 4 cycles through the first four key chars, so index 6 reads keyCopy[2] and
            // keyChars needs at least four entries.
            val product = keyCopy[state.index % 4].code * 32718
            val mixed = mixCopy[firstIndex]
            // The result of this call is discarded, so any effect it has must come through state.
            try {
                var method = MethodRegistry.cache.get(-1432081152)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val cls = MethodRegistry.loadClass(
                        (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 23,
                        (android.os.Process.myTid() shr 22) + 307,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(methodName(zero, zero, (zero + 2).toByte()), Any::class.java, Integer.TYPE, Integer.TYPE)
                    MethodRegistry.cache.put(-1432081152, method)
                }
                (method as Method).invoke(null, state, product, mixed.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondProduct = keyCopy[secondIndex].code * 32718
            val secondMixed = mixCopy[firstIndex]
            val next = try {
                var method = MethodRegistry.cache.get(350408302)
                if (method == null) {
                    val first = View.resolveSizeAndState(0, 0, 0) + 33
                    val second = View.MeasureSpec.getSize(0) + 131
                    val minVolume = AudioTrack.getMinVolume()
                    method = (MethodRegistry.loadClass(
                        first,
                        second,
                        (18515 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)).toChar()
                    ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                    MethodRegistry.cache.put(350408302, method)
                }
                (method as Method).invoke(null, secondProduct, secondMixed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both tables are updated in place at secondIndex, so every later iteration sees the
            // new values.
            mixCopy[secondIndex] = next
            // state.current becomes the key char that is XORed into this output char below.
            keyCopy[secondIndex] = state.current
            val position = state.index
            val encoded = data[state.index]
            // Combines the updated key char, the input char and the three key fields, each key
            // field XORed with the same constant; only the low 16 bits survive the final
            // toInt().toChar().
            output[position] = ((keyCopy[secondIndex].code xor encoded.code).toLong() xor
                    (keyLong xor 0x71dff9d7ba2e5981L) xor
                    (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                    (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
            // Advancing the index here is what ends the loop after data.size rounds.
            state.index++
        }
        val result = String(output)
        cipherStepA = (cipherStepB + 53) % 128
        return result
    }

    internal fun initKeys() {
        this.keyLong = 8205551751029217665L
        this.keyInt = -1171367551
        this.keyChar = '\u0df6'
    }

    /**
     * A non-LogElement argument fails the cast with ClassCastException; otherwise the result is
     * Unit.
     */
    override fun invoke(obj: Any?): Any {
        val i = 2 % 2
        stepB =
                (stepA + 115) % 128
        logDetails(obj as LogElement)
        val terminated = Unit
        val i3 = stepB + 9
        stepA =
                i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 31 / 0
        }
        return terminated
    }

    /**
     * Tags the element, then logs the decoded message; unlike the upper level, it adds no further
     * child.
     */
    private fun logDetails(logElement: LogElement) {
        val i = 2 % 2
        stepB =
                (stepA + 75) % 128
        LogTags.tag(logElement, "")
        val seed = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val keyChars = charArrayOf()
        val mixChars = charArrayOf()
        // shr 16 drops the low 16 bits, so any timeout below 65536 gives a shift of 0.
        val shift = ViewConfiguration.getJumpTapTimeout() shr 16
        val data = charArrayOf()
        logElement.log(decrypt(seed, keyChars, mixChars, shift, data).intern())
        val i4 = stepB + 21
        stepA =
                i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflective method name from the byte table.
    private fun methodName(first: Byte, second: Byte, third: Byte): String {
        // With second set to 0, the output holds one byte, the starting value, and the table is
        // not read; a positive second makes the array size negative.
        var tableIndex = 4 - first * 2
        val scaled = second * 4
        var value = third * 3 + 110
        val table = keyByteA
        val out = ByteArray(1 - scaled)
        val last = 0 - scaled
        var pos: Int
        if (table == null) {
            pos = 0
            tableIndex++
            value = last + value
        } else {
            pos = 0
        }
        while (true) {
            out[pos] = value.toByte()
            // The check comes before the table read, so the final byte needs no extra table entry.
            if (pos == last) {
                // ISO_8859_1 maps each byte to exactly one char.
                return String(out, Charsets.ISO_8859_1)
            }
            pos++
            val step = table[tableIndex]
            tableIndex++
            value += step
        }
    }
}
