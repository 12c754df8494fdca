/*
 * Builds a string with a 16-round Feistel-style decryption over an int array and logs it through
 * the LogElement passed to invoke. The key words and the round step are produced by static methods
 * looked up by reflection and kept in ReflectionCache.methodCache under fixed integer keys. The
 * names of those methods are rebuilt by decodeString from encodedBytes on each cache miss. Four
 * counters (stateA to stateD) are updated modulo 128 across calls, and their parity picks branches
 * and decides whether a NullPointerException is thrown. keyWords must be set by initKeyWords
 * before decryptString reads it.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.CipherState
import support.LogElements
import support.ReflectionCache

object DecryptAndLogFunction : Lambda<Unit>(1), Function1<LogElement, Unit> {
    /**
     * Raw key words; each is run through the reflective key transform before use as round keys.
     */
    private var keyWords: IntArray? = null
    /**
     * Source of the differences that decodeString subtracts to rebuild method names.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    private val seedValue: Int = 162
    /**
     * Shared counters kept in 0..127 by the modulo steps; their parity selects branches in invoke,
     * decryptAndLog, init and the round loop.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var stateC: Int = 0
    private var stateD: Int = 1

    /**
     * stateC starts at 0, so next is 75, stateD becomes 75 and the odd value skips the throw.
     */
    init {
        initKeyWords()
        val next = stateC + 75
        stateD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes packed character data with a Feistel-style block cipher whose
    // steps are resolved reflectively and cached by numeric key.
    private fun decryptString(
        length: Int,
        cipher: IntArray,
        result: Array<Any?>
    ) {
        // CipherState carries left, right and index across the block loop and the reflective
        // calls.
        val state = CipherState()
        val chars = CharArray(4)
        val outBuf = CharArray(cipher.size * 2)
        // This pass only fixes keyLength; the keys actually used come from the second pass, which
        // restarts from the untransformed keyWords.
        var firstPass = keyWords
        if (firstPass != null) {
            val transformed = IntArray(firstPass.size)
            for (position in transformed.indices) {
                val value = firstPass[position]
                transformed[position] = try {
                    val paramArray = arrayOf<Any?>(value)
                    // The method is resolved once and then reused from the cache; the key
                    // -1936319349 is shared by both passes.
                    var target = ReflectionCache.methodCache.get(-1936319349)
                    if (target == null) {
                        // lastIndexOf on an empty string returns -1, so classArgument is 4, and
                        // getMinVolume returns 0.0f, so the second argument is 1612.
                        val classArgument = TextUtils.lastIndexOf("", '0') + 5
                        val minVolume = AudioTrack.getMinVolume()
                        val targetClass = ReflectionCache.loadClass(
                            classArgument,
                            1612 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (ExpandableListView.getPackedPositionType(0L) + 65419).toChar()
                        ) as Class<*>
                        val offset = (encodedBytes[1] - 1).toByte()
                        val shift = (offset + 2).toByte()
                        val names = arrayOfNulls<Any>(1)
                        // Here base equals offset, so decodeString starts reading encodedBytes at
                        // index 4 - offset * 4.
                        decodeString(offset, shift, (shift - 2).toByte().toInt(), names)
                        target = targetClass.getMethod(names[0] as String, Int::class.java)
                        ReflectionCache.methodCache.put(-1936319349, target)
                    }
                    (target as Method).invoke(null, *paramArray) as Int
                } catch (error: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to expose the original error.
                    throw error.cause ?: error
                }
            }
            firstPass = transformed
        }
        val keyLength = firstPass!!.size
        val keys = IntArray(keyLength)
        var secondPass = keyWords
        if (secondPass != null) {
            val transformed = IntArray(secondPass.size)
            var position = 0
            while (position < secondPass.size) {
                val before = stateB + 85
                stateA = before % 128
                val value = secondPass[position]
                transformed[position] = try {
                    val paramArray = arrayOf<Any?>(value)
                    var target = ReflectionCache.methodCache.get(-1936319349)
                    if (target == null) {
                        // Color.green(0) is 0 and elapsedRealtimeNanos is positive, so this path
                        // passes 4 and 1612, as the first pass does.
                        val classArgument = Color.green(0) + 4
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val targetClass = ReflectionCache.loadClass(
                            classArgument,
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1611,
                            (65418 - ImageFormat.getBitsPerPixel(0)).toChar()
                        ) as Class<*>
                        val offset = (encodedBytes[1] - 1).toByte()
                        val shift = (offset + 2).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeString(offset, shift, (shift - 2).toByte().toInt(), names)
                        target = targetClass.getMethod(names[0] as String, Int::class.java)
                        ReflectionCache.methodCache.put(-1936319349, target)
                    }
                    (target as Method).invoke(null, *paramArray) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                position++
                val after = stateB + 59
                stateA = after % 128
            }
            secondPass = transformed
        }
        // Only keyLength words are copied, so keys has the length of the first pass but the values
        // of the second.
        System.arraycopy(secondPass, 0, keys, 0, keyLength)
        state.index = 0
        val start = stateA + 99
        stateB = start % 128
        // Each iteration handles one block of two ints, cipher[index] and cipher[index + 1],
        // giving four output chars.
        while (state.index < cipher.size) {
            val blockStart = stateA + 125
            stateB = blockStart % 128
            // Each int is split into its high and low 16 bits, and the next line rejoins them, so
            // left and right equal the two input ints.
            chars[0] = (cipher[state.index] shr 16).toChar()
            chars[1] = cipher[state.index].toChar()
            chars[2] = (cipher[state.index + 1] shr 16).toChar()
            chars[3] = cipher[state.index + 1].toChar()
            state.left = (chars[0].code shl 16) + chars[1].code
            state.right = (chars[2].code shl 16) + chars[3].code
            // Keys are permuted before the rounds and again after them, so each block sees a
            // changed key array.
            CipherState.permuteKeys(keys)
            var round = 0
            while (round < 16) {
                val roundStart = stateB + 121
                stateA = roundStart % 128
                // Both branches perform the same round: xor left with keys[round], mix it, pass it
                // with the state to the cached reflective method, then shift right into left and
                // the result into right.
                if (roundStart % 2 != 0) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.mix(state.left)
                    val roundResult = try {
                        val paramArray = arrayOf<Any?>(state, mixed, state, state)
                        var target = ReflectionCache.methodCache.get(1613117724)
                        if (target == null) {
                            // getAbsoluteGravity(0, 0) and combineMeasuredStates(0, 0) are both 0,
                            // giving the arguments 4 and 1612.
                            val targetClass = ReflectionCache.loadClass(
                                Gravity.getAbsoluteGravity(0, 0) + 4,
                                View.combineMeasuredStates(0, 0) + 1612,
                                (TextUtils.indexOf("", "", 0, 0) + 65419).toChar()
                            ) as Class<*>
                            val offset = (encodedBytes[1] - 1).toByte()
                            val shift = (offset + 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            // With shift set to offset + 3, the first rebuilt byte is 117 - shift,
                            // so this name is decoded differently from the key-transform name.
                            decodeString(offset, shift, (shift - 3).toByte().toInt(), names)
                            target = targetClass.getMethod(
                                names[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, target)
                        }
                        (target as Method).invoke(null, *paramArray) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    state.left = state.right
                    state.right = roundResult
                    round += 37
                } else {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.mix(state.left)
                    val roundResult = try {
                        val paramArray = arrayOf<Any?>(state, mixed, state, state)
                        var target = ReflectionCache.methodCache.get(1613117724)
                        if (target == null) {
                            // getTrimmedLength of an empty string is 0 and uptimeMillis is
                            // positive, so this miss path passes 4 and 1612 as well.
                            val classArgument = 4 - TextUtils.getTrimmedLength("")
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val targetClass = ReflectionCache.loadClass(
                                classArgument,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1611,
                                (65419 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            ) as Class<*>
                            val offset = (encodedBytes[1] - 1).toByte()
                            val shift = (offset + 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeString(offset, shift, (shift - 3).toByte().toInt(), names)
                            target = targetClass.getMethod(
                                names[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, target)
                        }
                        (target as Method).invoke(null, *paramArray) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    state.left = state.right
                    state.right = roundResult
                    round++
                }
            }
            // After the rounds, left and right are swapped back and whitened with keys[16] and
            // keys[17], so keys must hold at least 18 entries.
            val swapped = state.left
            state.left = state.right
            state.right = swapped
            state.right = state.right xor keys[16]
            state.left = state.left xor keys[17]
            // ushr is used so the high half is taken without sign extension before narrowing to a
            // char.
            chars[0] = (state.left ushr 16).toChar()
            chars[1] = state.left.toChar()
            chars[2] = (state.right ushr 16).toChar()
            chars[3] = state.right.toChar()
            CipherState.permuteKeys(keys)
            // index counts ints and each int yields two chars, so the block at int index i fills
            // outBuf[2i] to outBuf[2i + 3].
            outBuf[state.index * 2] = chars[0]
            outBuf[state.index * 2 + 1] = chars[1]
            outBuf[state.index * 2 + 2] = chars[2]
            outBuf[state.index * 2 + 3] = chars[3]
            // Nothing else in this loop changes state.index, so the loop's progress depends on
            // this reflective call receiving the state.
            try {
                val paramArray = arrayOf<Any?>(state, state)
                var target = ReflectionCache.methodCache.get(-1698675553)
                if (target == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val targetClass = ReflectionCache.loadClass(
                        31 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        905 - KeyEvent.keyCodeFromString(""),
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>
                    val offset = (encodedBytes[1] - 1).toByte()
                    // Here shift and base both equal offset, so the first rebuilt byte is 117 -
                    // offset.
                    val shift = offset
                    val names = arrayOfNulls<Any>(1)
                    decodeString(offset, shift, shift.toInt(), names)
                    target = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-1698675553, target)
                }
                (target as Method).invoke(null, *paramArray)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
        // Only the first length chars of outBuf form the result; any chars after them are dropped.
        result[0] = String(outBuf, 0, length)
    }

    private fun initKeyWords() {
        keyWords = IntArray(0)
    }

    /**
     * decryptAndLog runs before the parity check, so when next is odd the message is logged first
     * and the exception follows.
     */
    override fun invoke(p1: LogElement) {
        val next = stateD + 99
        stateC = next % 128
        decryptAndLog(p1)
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun decryptAndLog(context: LogElement) {
        val next = stateC + 125
        stateD = next % 128
        // An empty string is appended to the element before the decoded message is logged.
        LogElements.append(context, "")
        val decoded: Any?
        if (next % 2 == 0) {
            // complexToFloat(0) returns 0.0f, so the sign term is 0: this branch uses length 26
            // ushr 0 = 26, and the other uses 0 + 21 = 21.
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = 26 ushr (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val result = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), result)
            decoded = result[0]
        } else {
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 21
            val result = arrayOfNulls<Any>(1)
            decryptString(length, intArrayOf(), result)
            decoded = result[0]
        }
        // The decoded string is interned, so equal messages share one String instance.
        context.log((decoded as String).intern())
    }

    // Rebuilds a short name from encodedBytes by running differences from a start value.
    private fun decodeString(
        offset: Byte,
        shift: Byte,
        base: Int,
        dest: Array<Any?>,
    ) {
        // base sets the start index in encodedBytes, four bytes back per unit: base 1 starts at 0,
        // base 0 at 4.
        var index = 4 - base * 4
        // offset sets the output length: offset 1 yields 4 bytes, offset 2 yields 7.
        val size = offset * 3 + 1
        // For offset 1, shift 3 and base 1, the bytes are 114, then 114 - encodedBytes[0], then
        // that minus encodedBytes[1], and so on until 4 bytes exist.
        var value = 117 - shift
        val source: ByteArray? = encodedBytes
        val decoded = ByteArray(size)
        run decode@{
            var position: Int
            var step: Int
            // With no source, writing starts at position 0 and the first subtracted step is size
            // itself.
            if (source == null) {
                position = 0
                step = size
            } else {
                decoded[0] = value.toByte()
                position = 1
                // A size of 1 stops after the start byte, without reading encodedBytes.
                if (position == size) {
                    return@decode
                }
                step = source[index].toInt()
            }
            while (true) {
                // Each byte is the previous value minus the next source byte; toByte keeps only
                // the low 8 bits, so the running value may leave the byte range.
                value += -step
                index++
                decoded[position] = value.toByte()
                position++
                if (position == size) {
                    break
                }
                step = source!![index].toInt()
            }
        }
        // ISO-8859-1 maps each byte to the char with the same code in 0..255, so every decoded
        // byte gives exactly one char.
        dest[0] = String(decoded, Charsets.ISO_8859_1)
    }
}
