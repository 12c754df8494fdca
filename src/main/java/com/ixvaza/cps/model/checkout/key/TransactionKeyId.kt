/*
 * Wraps one string identifier, read and written by Gson under the JSON key "id", and gives it
 * value semantics: equality, hashing, copy and component1 all go by that string. toString puts the
 * identifier between a prefix and a suffix that decryptBlocks builds from int arrays.
 * decryptBlocks runs a sixteen-round block transform and gets its round keys and helper methods
 * through reflective lookups cached in MethodLookup.methodCache. It gets those methods' names from
 * decryptString, which reads the cipherData byte table. Every member also rewrites the shared
 * opCounter and flagCounter, which stay in 0..127 because each write is taken modulo 128.
 */
package com.ixvaza.cps.model.checkout.key

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Method
import support.BlockCipherState
import support.MethodLookup

/**
 * keyValue is the only per-instance state; Serializable lets the object travel through Java
 * serialization as well as through Gson.
 */
class TransactionKeyId(@SerializedName("id") private val keyValue: String) : Serializable {
    /**
     * Returns keyValue unchanged and writes flagCounter twice; only the second write lasts, for
     * example opCounter 0 gives 105 and then 65.
     */
    fun getId(): String {
        val current = opCounter
        flagCounter = (current + 105) % 128
        val id = keyValue
        val step = current + 65
        flagCounter = step % 128
        if (step % 2 == 0) {
            24 / 0
        }
        return id
    }

    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // The first argument becomes the number of characters String(result, 0, length) keeps;
        // with an empty data array nothing is transformed and the result buffer is empty.
        decryptBlocks(TextUtils.getCapsMode("", 0, 0) + 20, intArrayOf(), prefix)
        // intern() returns the canonical pooled instance, so repeated calls share one prefix
        // string.
        val builder = StringBuilder().append((prefix[0] as String).intern()).append(keyValue)
        val uptimeMillis = SystemClock.uptimeMillis()
        val suffix = arrayOfNulls<Any>(1)
        // compareTo yields -1, 0 or 1, so at most one of the four characters decoded from this
        // two-int pair is kept as the suffix.
        decryptBlocks(uptimeMillis.compareTo(0L), intArrayOf(246565338, 984856833), suffix)
        val result = builder.append((suffix[0] as String).intern()).toString()
        // Written from flagCounter, so the next member reads a counter that depends on this call.
        opCounter = (flagCounter + 77) % 128
        return result
    }

    override fun equals(other: Any?): Boolean {
        val current = flagCounter
        opCounter = (current + 33) % 128
        if (this === other) {
            val step = current + 45
            opCounter = step % 128
            return step % 2 == 0
        }
        if (other !is TransactionKeyId) {
            val step = current + 37
            opCounter = step % 128
            return step % 2 != 0
        }
        // For two distinct TransactionKeyId instances, the result is plain string equality of
        // their identifiers.
        return keyValue == other.keyValue
    }

    override fun hashCode(): Int {
        opCounter = (flagCounter + 53) % 128
        // Hashing only keyValue keeps hashCode consistent with the string comparison in equals, so
        // equal keys land in the same hash bucket.
        val hashCode = keyValue.hashCode()
        val step = flagCounter + 71
        opCounter = step % 128
        if (step % 2 != 0) {
            60 / 0
        }
        return hashCode
    }

    /**
     * The default argument reuses the current identifier, so copy() with no argument yields an
     * equal but separate instance.
     */
    fun copy(id: String = keyValue): TransactionKeyId {
        val copied = TransactionKeyId(id)
        val step = opCounter + 91
        flagCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return copied
    }

    /**
     * Lets callers destructure, as in val (id) = key, which yields keyValue.
     */
    operator fun component1(): String {
        val step = flagCounter + 23
        opCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val id = keyValue
        flagCounter = (opCounter + 51) % 128
        return id
    }

    companion object {
        /**
         * Source words that, after per-word mapping through a reflectively found method, become
         * the round keys used by decryptBlocks.
         */
        private var keyWords: IntArray = intArrayOf()
        /**
         * Byte table read by decryptString; index 1 also supplies the length used for one method
         * name.
         */
        private val cipherData: ByteArray = byteArrayOf()

        // Counters toggled by every member to vary control flow
        private var opCounter: Int = 0
        private var flagCounter: Int = 1

        private val seedValue: Int = 135

        /**
         * Written inside decryptBlocks from stateSeed plus a constant, modulo 128.
         */
        private var stateIndex: Int = 0
        private var stateSeed: Int = 1

        // Decodes an encrypted string constant; the cipher steps are resolved reflectively
        private fun decryptBlocks(length: Int, data: IntArray, outputArray: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)

            var decodedKeys = keyWords
            // The first pass maps every key word. Its output only sets the size of roundKeys; the
            // values are taken from the second pass.
            val firstPass = IntArray(decodedKeys.size)
            for (index in decodedKeys.indices) {
                stateIndex = (stateSeed + 33) % 128
                val word = decodedKeys[index]
                firstPass[index] = try {
                    // A cached Method is reused; on a miss the class is loaded, the name is
                    // produced by decryptString, and the result is stored under the same key.
                    var method: Any? = MethodLookup.methodCache[-1936319349]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val targetClass = MethodLookup.loadClass(
                            4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1613 - globalActionKeyTimeout.compareTo(0L),
                            (65420 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptString(0, 2, (-1).toByte(), name)
                        method = targetClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodLookup.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing its cause
                    // surfaces the real exception to the caller.
                    throw e.cause ?: e
                }
            }
            decodedKeys = firstPass

            val roundKeys = IntArray(decodedKeys.size)
            var sourceKeys = keyWords
            val secondPass = IntArray(sourceKeys.size)
            for (index in sourceKeys.indices) {
                val word = sourceKeys[index]
                secondPass[index] = try {
                    // Uses the same cache key as the first pass, so the method cached first serves
                    // both passes whatever class arguments each computes.
                    var method: Any? = MethodLookup.methodCache[-1936319349]
                    if (method == null) {
                        val targetClass = MethodLookup.loadClass(
                            Process.getGidForName("") + 5,
                            Color.alpha(0) + 1612,
                            ((Process.myTid() shr 22) + 65419).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptString(0, 2, (-1).toByte(), name)
                        method = targetClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodLookup.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = secondPass
            // Copies as many words as the first pass produced; at least 18 are needed, because the
            // rounds read indices 0..15 and the final step reads 16 and 17.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, decodedKeys.size)

            state.index = 0
            stateIndex = (stateSeed + 79) % 128
            // Each block reads data[index] and data[index + 1], so data is consumed in pairs.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Rebuilds 32-bit halves from two 16-bit chars each, high char shifted left by 16.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Key order is reversed before the rounds and reversed back after them, so every
                // block starts from the same ordering.
                BlockCipherState.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val feistelValue = BlockCipherState.roundFunction(state.left)
                    val roundResult = try {
                        var method: Any? = MethodLookup.methodCache[1613117724]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val targetClass = MethodLookup.loadClass(
                                4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                1612 - (Process.myTid() shr 22),
                                (packedPosition.compareTo(0L) + 65419).toChar()
                            ) as Class<*>
                            // The byte is negated to give the name length, and that length minus 4
                            // also becomes decryptString's starting state.
                            val nameLength = (-cipherData[1]).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decryptString(0, nameLength.toInt(), (nameLength - 4).toByte(), name)
                            method = targetClass.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodLookup.methodCache[1613117724] = method
                        }
                        (method as Method).invoke(null, state, feistelValue, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Feistel step: the old right half becomes the new left and the round output
                    // becomes the new right.
                    state.left = state.right
                    state.right = roundResult
                }
                // Undoes the swap made by the last round before the two final key words are
                // applied.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits each half into two unsigned 16-bit chars, mirroring how the halves
                // were assembled.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    var method: Any? = MethodLookup.methodCache[-1698675553]
                    if (method == null) {
                        val targetClass = MethodLookup.loadClass(
                            30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            904 - MotionEvent.axisFromString(""),
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptString(0, 0, (-1).toByte(), name)
                        method = targetClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodLookup.methodCache[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer become the output string.
            outputArray[0] = String(result, 0, length)
        }

        /**
         * Produces a Latin-1 string byte by byte. Each next byte is the previous one minus a
         * cipherData entry at an index that starts at initialState + 5 and rises by one.
         */
        private fun decryptString(offset: Short, length: Int, initialState: Byte, outputArray: Array<Any?>) {
            val byteIndex = offset * 2
            var ciphertextIndex = initialState + 4
            var currentState = 117 - length
            // Buffer size is 1 - offset*2, so offset 0, which every call here passes, gives one
            // byte.
            val resultBuffer = ByteArray(1 - byteIndex)

            var writeOffset = 0
            val writeEnd = 0 - byteIndex

            while (true) {
                resultBuffer[writeOffset] = currentState.toByte()
                ciphertextIndex += 1
                val targetWriteIndex = writeOffset
                writeOffset += 1

                // With offset 0, writeEnd is 0, so the loop returns right after its first write
                // and the single byte comes from 117 - length alone.
                if (targetWriteIndex == writeEnd) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the buffer length.
                    outputArray[0] = String(resultBuffer, Charsets.ISO_8859_1)
                    return
                }
                currentState = -cipherData[ciphertextIndex] + currentState
            }
        }
    }
}
