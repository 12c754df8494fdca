/*
 * Logs one fixed message through LogElement.log, rebuilding its text at call time. decrypt works
 * on two-char blocks through 16 rounds that use the four char keys set by initKeys, which init
 * runs before any call. Each half-round delegates one step to a static method found by reflection,
 * cached in ReflectiveLoader.methodCache, and another cached method advances the block index.
 * decodeName builds the method names from decodeTable. As a singleton, its keys and counters are
 * shared by all callers.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CharCipherState
import support.ReflectiveLoader

internal object MagicPosServiceAdapterLogMessage : (LogElement) -> Unit {
    private val decodeTable = byteArrayOf()
    private val decodeSeed = 76
    private var tick = 0
    private var tock = 1
    private var invokeTick = 0
    private var invokeTock = 1
    private var key0 = '\u0000'
    private var key1 = '\u0000'
    private var key2 = '\u0000'
    private var key3 = '\u0000'

    init {
        initKeys()
        // invokeTick starts at 0, so init leaves invokeTock at 31.
        val step = invokeTick + 31
        invokeTock = step % 128
    }

    // Decrypts a string with a 16-round Feistel cipher whose round function is resolved reflectively.
    private fun decrypt(length: Int, encrypted: CharArray, out: Array<Any?>) {
        // The loop only moves through state.index via the reflective advance call, and it reads
        // index and index + 1, so the encrypted array needs an even size.
        val state = CharCipherState()
        val decrypted = CharArray(encrypted.size)
        state.index = 0
        val block = CharArray(2)
        try {
            while (state.index < encrypted.size) {
                val outerStep = tock + 5
                tick = outerStep % 128
                block[0] = encrypted[state.index]
                block[1] = encrypted[state.index + 1]
                // sum falls by 40503 each round; after round one it is 58224 - 40503 = 17721.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = tick + 45
                    tock = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // The key is xored with the constant and reduced to its low 16 bits before
                    // mixing with the left char shifted left by 4.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) +
                            (key0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    var roundMethod = ReflectiveLoader.methodCache.get(-1727891620)
                    if (roundMethod == null) {
                        // For thread ids below 2^22 and a fade duration below 2^16, these give 13,
                        // 1501 and char 0, the same values as the second lookup below, which
                        // shares cache id -1727891620.
                        val owner = ReflectiveLoader.loadClass(
                            13 - (Process.myTid() shr 22),
                            1501 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val nameLength: Byte = 1
                        val zero = (nameLength - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameLength, zero.toShort(), zero, name)
                        roundMethod = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectiveLoader.methodCache.put(-1727891620, roundMethod)
                    }
                    // The reflective result becomes the new right half and must come back as a
                    // Char for the cast.
                    val newRight = (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, key1.code) as Char
                    block[1] = newRight
                    // block[0] is still the old left half here, because only block[1] has been
                    // replaced.
                    val nextLeft = block[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (key2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    var secondRoundMethod = ReflectiveLoader.methodCache.get(-1727891620)
                    if (secondRoundMethod == null) {
                        val owner = ReflectiveLoader.loadClass(
                            KeyEvent.normalizeMetaState(0) + 13,
                            1501 - Gravity.getAbsoluteGravity(0, 0),
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>
                        val nameLength: Byte = 1
                        val zero = (nameLength - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameLength, zero.toShort(), zero, name)
                        secondRoundMethod = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectiveLoader.methodCache.put(-1727891620, secondRoundMethod)
                    }
                    // The second half-round mixes the new right half with key3 and replaces the
                    // left half.
                    val newLeft = (secondRoundMethod as Method).invoke(null, nextLeft.code, rightMix, rightShift, key3.code) as Char
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                decrypted[state.index] = block[0]
                decrypted[state.index + 1] = block[1]
                var advanceMethod = ReflectiveLoader.methodCache.get(632818852)
                if (advanceMethod == null) {
                    // Key repeat delay below 2^16 and a thread time of at least 0 give 57, 1543
                    // and char 0.
                    val nameSeed = 57 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val threadTimeAgain = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectiveLoader.loadClass(
                        nameSeed,
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1542,
                        (1 - (if (threadTimeAgain < -1L) -1 else if (threadTimeAgain == -1L) 0 else 1)).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero, zero.toShort(), zero, name)
                    advanceMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectiveLoader.methodCache.put(632818852, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Decrypts the whole array but keeps only the first length chars, so length must not
        // exceed encrypted.size.
        out[0] = String(decrypted, 0, length)
    }

    /**
     * Sets all four round keys; decrypt reads key0 to key3 and depends on them being set first.
     */
    internal fun initKeys() {
        key3 = '\u8499'
        key0 = '\u7274'
        key1 = '\u1efc'
        key2 = '\ud465'
    }

    override fun invoke(logElement: LogElement) {
        // On the first call invokeTock becomes 15, logMessage sets invokeTick to 126, and next is
        // 15 + 45 = 60.
        val step = invokeTick + 15
        invokeTock = step % 128
        logMessage(logElement)
        val next = invokeTock + 45
        invokeTick = next % 128
        if (next % 2 != 0) {
            val quotient = 29 / 0
        }
    }

    private fun logMessage(element: LogElement) {
        val step = invokeTock + 111
        invokeTick = step % 128
        val parity = step % 2
        // The parity of invokeTock + 111 selects the branch; on the first call it is 126, which is
        // even, so the else branch runs.
        val minVolume = AudioTrack.getMinVolume()
        val message: Any?
        if (parity != 0) {
            val encrypted = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decrypt(41 shl (if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1), encrypted, out)
            message = out[0]
        } else {
            val encrypted = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            // A minimum volume of 0.0 makes the comparison 0, so length is 31.
            decrypt(31 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), encrypted, out)
            message = out[0]
        }
        element.log((message as String).intern())
    }

    /**
     * Builds a name of size * 2 + 1 chars, starting from lengthSeed * 4 + 107 and adding table
     * entries read from offset 4 - offsetSeed * 3.
     */
    private fun decodeName(lengthSeed: Byte, size: Short, offsetSeed: Byte, out: Array<Any?>) {
        var value = lengthSeed * 4 + 107
        val table = decodeTable
        val length = size * 2 + 1
        var offset = 4 - offsetSeed * 3
        val bytes = ByteArray(length)
        if (table == null) {
            value = length + offset
            offset++
        }
        var index = 0
        while (true) {
            val next = index + 1
            bytes[index] = value.toByte()
            // The loop stops once next reaches length, so exactly length bytes are written.
            if (next == length) {
                // Each byte becomes one char with a zero high byte
                out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                return
            }
            value += table[offset]
            offset++
            index = next
        }
    }
}
