/*
 * Logs an NFC result: when run with a LogElement, it writes one message line and then attaches a
 * DeviceDataLogExtension child built from the wrapped GardazoNfcResult. The message text is
 * produced at runtime by decodeString. That method turns the companion's dataWords into round
 * keys, then runs a 16-round Feistel pass over packed int pairs. Its per-word transform, round
 * function and per-block step are methods found by reflection and memoized in ReflectionCache.
 * decodeText supplies those method names. Companion counters such as cursorA and cursorB are
 * shared by every instance and every call; each is updated modulo 128, and its parity picks which
 * branch runs.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.FeistelState
import support.ReflectionCache

/**
 * Subclasses Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * (LogElement) -> Unit is expected; the wrapped result is used only to build the child extension.
 */
internal class NfcResultLogger(private val result: GardazoNfcResult) : Lambda<Unit>(1),
    Function1<LogElement, Unit> {
    companion object {
        /**
         * Holds the per-character differences that decodeText reads; reading starts at index
         * offsetSeed * 2 + 4.
         */
        private val stringTable = byteArrayOf()
        private const val stringKey = 0x8b

        // Rebuilds a short string from running differences in the byte table
        private fun decodeText(sizeSeed: Short, valueSeed: Short, offsetSeed: Short, resultText: Array<Any?>) {
            // Each unit of offsetSeed moves the start two bytes further; with offsetSeed 0,
            // reading would begin at index 4.
            var tableIndex = offsetSeed * 2 + 4
            // Seeds the first output byte; later bytes are derived from it by subtracting table
            // deltas one after another.
            var current = 117 - valueSeed
            val table = stringTable
            // The output holds lastIndex + 1 bytes; every caller here passes sizeSeed 0, so
            // lastIndex is 0 and the result is a single character.
            val lastIndex = sizeSeed * 4
            val originalTextBytes = ByteArray(lastIndex + 1)
            var originalTextByteIndex: Int
            if (table == null) {
                tableIndex++
                current = -current + lastIndex
                originalTextByteIndex = 0
            } else {
                originalTextByteIndex = 0
            }
            while (true) {
                // The byte is stored before the end check, so the final position is filled too;
                // with lastIndex 0 the loop stores one byte and returns without reading the table.
                originalTextBytes[originalTextByteIndex] = current.toByte()
                val nextIndex = originalTextByteIndex + 1
                if (originalTextByteIndex == lastIndex) {
                    // ISO_8859_1 maps each byte 0 to 255 to the same code point, so every char
                    // equals its unsigned byte value.
                    resultText[0] = String(originalTextBytes, Charsets.ISO_8859_1)
                    return
                }
                // The table is read only after the end check, so a string of n + 1 bytes consumes
                // exactly n deltas.
                val delta = table[tableIndex]
                tableIndex++
                current = -delta + current
                originalTextByteIndex = nextIndex
            }
        }

        // Decrypts a packed string with a 16-round Feistel network whose helpers are loaded reflectively
        private fun decodeString(
            length: Int,
            inputCharArray: IntArray,
            resultArray: Array<Any?>
        ) {
            // Keeps index, left and right across blocks; the same object is also passed as
            // arguments to the reflected round and block methods.
            val state = FeistelState()
            val block = CharArray(4)
            // Each input int yields two chars, hence twice the input size; the returned string is
            // cut to the requested length.
            val resultChars = CharArray(inputCharArray.size * 2)

            // First pass: each word of dataWords goes through a reflected int-to-int method, and
            // the results become the source for the key schedule.
            var encryptedIntData = dataWords
            if (encryptedIntData != null) {
                val wordCount = encryptedIntData.size
                val decryptedIntData = IntArray(wordCount)
                // Moves the shared cursor on; the parity of each later step picks which of two
                // branches handles a word.
                val start = cursorB + 37
                cursorA = start % 128
                var decryptIntIndex = 0
                while (decryptIntIndex < wordCount) {
                    val step = cursorA + 43
                    cursorB = step % 128
                    // Both branches call the same cached method; they differ only in the platform
                    // calls that feed the class lookup. For example, TextUtils.indexOf on an empty
                    // string gives -1, so 1611 - (-1) = 1612, the same value the other branch gets
                    // as 1612 plus an edge slop shifted right by 16.
                    if (step % 2 == 0) {
                        val word = encryptedIntData[decryptIntIndex]
                        val decryptedInt = try {
                            // A cache hit skips class loading; on a miss, the class is loaded, the
                            // method is found by its decoded name with one int parameter, and it
                            // is stored under the same key so later words reuse it.
                            var method: Any? = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first = 5 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                val second = 1611 - TextUtils.indexOf("", '0', 0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val holder = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (65419 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeText(0, 2, 0, methodName)
                                method = holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception in
                            // InvocationTargetException; rethrowing the cause surfaces the real
                            // failure, falling back to the caught throwable when there is no
                            // cause.
                            throw e.cause ?: e
                        }
                        decryptedIntData[decryptIntIndex] = decryptedInt
                        decryptIntIndex--
                    } else {
                        val word = encryptedIntData[decryptIntIndex]
                        val decryptedInt = try {
                            var method: Any? = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val holder = ReflectionCache.loadClass(
                                    4 - Color.argb(0, 0, 0, 0),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 1612,
                                    (65419 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeText(0, 2, 0, methodName)
                                method = holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decryptedIntData[decryptIntIndex] = decryptedInt
                        decryptIntIndex++
                    }
                }
                encryptedIntData = decryptedIntData
            }

            // The key count is taken from the transformed data; the copy below needs keySource to
            // be at least this long.
            val size = encryptedIntData.size
            val keys = IntArray(size)
            // Second pass over dataWords through the same cached method; its output becomes the
            // round keys.
            var keySource = dataWords
            if (keySource != null) {
                val step = cursorA + 35
                var counter = step % 128
                cursorB = counter
                val keyCount = keySource.size
                val decodedKeys = IntArray(keyCount)
                counter += 41
                cursorA = counter % 128
                var keyIndex = 0
                while (keyIndex < keyCount) {
                    val keyStep = cursorB + 65
                    cursorA = keyStep % 128
                    if (keyStep % 2 != 0) {
                        val word = keySource[keyIndex]
                        val decodedKey = try {
                            var method: Any? = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val holder = ReflectionCache.loadClass(
                                    3 - android.os.Process.getGidForName(""),
                                    ExpandableListView.getPackedPositionType(0L) + 1612,
                                    (View.resolveSize(0, 0) + 65419).toChar()
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeText(0, 2, 0, methodName)
                                method = holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedKeys[keyIndex] = decodedKey
                        keyIndex = keyIndex shr 1
                    } else {
                        val word = keySource[keyIndex]
                        val decodedKey = try {
                            var method: Any? = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val holder = ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0) + 5,
                                    KeyEvent.normalizeMetaState(0) + 1612,
                                    (TextUtils.indexOf("", "", 0) + 65419).toChar()
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeText(0, 2, 0, methodName)
                                method = holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedKeys[keyIndex] = decodedKey
                        keyIndex++
                    }
                }
                keySource = decodedKeys
            }
            // Copies the derived keys into keys, which the rounds index from 0 to 17, so at least
            // 18 words are needed.
            System.arraycopy(keySource, 0, keys, 0, size)

            // The loop ends only when state.index reaches inputCharArray.size; this method sets
            // the index to 0 and never changes it again, so progress depends on the block method
            // invoked with state at the end of each pass.
            state.index = 0
            while (true) {
                if (state.index >= inputCharArray.size) {
                    resultArray[0] = String(resultChars, 0, length)
                    return
                }
                // Splits two ints into four 16-bit chars and rebuilds the halves; for example,
                // 0x00010002 gives chars 0x0001 and 0x0002, and left = (1 shl 16) + 2 = 65538.
                block[0] = (inputCharArray[state.index] shr 16).toChar()
                block[1] = inputCharArray[state.index].toChar()
                block[2] = (inputCharArray[state.index + 1] shr 16).toChar()
                block[3] = inputCharArray[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reverses the key order for this block; the matching reversal after the rounds
                // restores it, so each block starts from the same order.
                FeistelState.reverseKeys(keys)
                var round = 0
                while (round < 16) {
                    val step = cursorA + 13
                    cursorB = step % 128
                    // Each round XORs left with keys[round], mixes it with mixHalf, and passes the
                    // result to the reflected round method; then the halves move, so the old right
                    // becomes left and the round output becomes right.
                    if (step % 2 == 0) {
                        state.left = state.left xor keys[round]
                        val mixed = FeistelState.mixHalf(state.left)
                        val roundResult = try {
                            // Separate cache key for the round method, which takes (Any, Int, Any,
                            // Any) and is resolved by a different decoded name.
                            var method: Any? = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val holder = ReflectionCache.loadClass(
                                    4 - View.getDefaultSize(0, 0),
                                    1611 - TextUtils.lastIndexOf("", '0', 0),
                                    (65419 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeText(0, 3, 0, methodName)
                                method = holder.getMethod(
                                    methodName[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(1613117724, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = roundResult
                        round += 33
                    } else {
                        state.left = state.left xor keys[round]
                        val mixed = FeistelState.mixHalf(state.left)
                        val roundResult = try {
                            var method: Any? = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val holder = ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                                    1611 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (View.MeasureSpec.getSize(0) + 65419).toChar()
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeText(0, 3, 0, methodName)
                                method = holder.getMethod(
                                    methodName[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(1613117724, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = roundResult
                        round++
                    }
                }
                // Undoes the swap made by the last round, then whitens with keys[16] on the right
                // and keys[17] on the left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // Splits each half back into its high and low 16 bits, giving four output chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.reverseKeys(keys)
                // The block read from input ints index and index + 1 is written to chars 2*index
                // through 2*index + 3.
                resultChars[state.index * 2] = block[0]
                resultChars[(state.index * 2) + 1] = block[1]
                resultChars[(state.index * 2) + 2] = block[2]
                resultChars[(state.index * 2) + 3] = block[3]
                try {
                    // Per-block step method with two Any parameters, cached under its own key; it
                    // receives the shared state twice.
                    var method: Any? = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val first = 29 - TextUtils.lastIndexOf("", '0')
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val holder = ReflectionCache.loadClass(
                            first,
                            906 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeText(0, 0, 0, methodName)
                        method = holder.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Moves the shared cursor on once per block, so the branch parity in the next
                // block's rounds depends on how many blocks came before.
                val next = cursorB + 23
                cursorA = next % 128
            }
        }

        /**
         * Companion counters shared by all instances; each is recomputed as a sum modulo 128,
         * keeping it in the range 0 to 127.
         */
        private var byteArrayIndex = 0
        private var stateIndex = 1
        /**
         * Source words for both the first transform pass and the key schedule in decodeString.
         */
        private var dataWords =
            intArrayOf()
        private var cursorB = 1
        private var cursorA = 0
    }

    /**
     * Called by the logger with the element to fill; it advances byteArrayIndex from stateIndex
     * before delegating the actual logging.
     */
    override fun invoke(element: LogElement) {
        val temp2 = stateIndex + 99
        byteArrayIndex = temp2 % 128
        logNfcResult(element)
        if (temp2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun logNfcResult(it: LogElement) {
        val resultText = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0, so the decoded message is 18 chars long.
        decodeString(Color.blue(0) + 18, intArrayOf(), resultText)
        // Interning makes equal decoded messages share one String instance across calls.
        it.log((resultText[0] as String).intern())
        // Hands the wrapped result to a child extension so its device data is logged beneath this
        // line.
        it.withLowerChild(DeviceDataLogExtension(result))
        // Advances stateIndex from byteArrayIndex; the next invoke reads this value.
        val temp2 = byteArrayIndex + 9
        stateIndex = temp2 % 128
    }
}
