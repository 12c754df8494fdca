/*
 * Writes a log line made of a decoded prefix followed by a caller-supplied label. invoke hands the
 * element to logDecoded, which asks decodeBlocks for the prefix through a one-slot output array.
 * decodeBlocks runs pairs of ints through a 16-round Feistel-style routine, with one key-schedule
 * method and two round helpers resolved by reflection and cached in ReflectionCache under fixed
 * int keys. The names of those methods are rebuilt by decodeString from encodedTable, so that work
 * happens only on a cache miss.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.CipherState
import support.ReflectionCache

internal class DeviceInfoLogLine(private var label: String) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        logDecoded(element)
    }

    private fun logDecoded(element: LogElement) {
        // A one-element array serves as an out parameter: decodeBlocks stores its String in slot 0
        // instead of returning it.
        val prefix = arrayOfNulls<Any>(1)
        // TextUtils.lastIndexOf on an empty string yields -1, so count is 11 and the first 11
        // decoded chars form the prefix.
        decodeBlocks(10 - TextUtils.lastIndexOf("", '0'), intArrayOf(), prefix)
        // intern() returns the canonical String instance for the prefix before the label is
        // appended.
        element.log((prefix[0] as String).intern() + label)
    }

    companion object {
        private val encodedTable = byteArrayOf()
        private val decodeBase = 1
        /**
         * decodeBlocks never writes to this array; map builds new transformed arrays from it.
         */
        private var keys: IntArray? = intArrayOf()

        // Decodes a protected string: every pair of ints is run through a 16-round
        // block cipher whose round helpers are looked up reflectively and cached.
        private fun decodeBlocks(count: Int, blocks: IntArray, out: Array<Any?>) {
            // The same state object carries index, left and right through every round and is also
            // passed to the reflective helpers.
            val initialListData = CipherState()
            val chunk = CharArray(4)
            // Output buffer holding two chars per input int, since each int yields its high and
            // low 16-bit halves.
            val sslCryptographyKey = CharArray(blocks.size * 2)
            val transformedKeys = keys
                ?.map { key ->
                    try {
                        // Method lookups are cached per int key; only on a miss is the holder
                        // class loaded and the method name decoded.
                        var method = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val handler = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "") + 4,
                                View.resolveSize(0, 0) + 1612,
                                (65419 - View.combineMeasuredStates(0, 0)).toChar(),
                            ) as Class<*>
                            val seed = decodeBase.toByte()
                            val start = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(seed.toInt(), start.toInt(), start.toInt(), name)
                            // The resolved method takes one primitive int, matching the invoke
                            // call made with each key.
                            method = handler.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflective invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error; failures with no cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                }?.toIntArray()
            // copyOfRange receives a second, separately mapped array of transformed keys;
            // transformedKeys supplies only its length.
            val copyOfRange = IntArray(transformedKeys!!.size)
            System.arraycopy(
                keys
                    ?.map { key ->
                        try {
                            var method = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val handler = ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0) + 5,
                                    1612 - KeyEvent.keyCodeFromString(""),
                                    (65418 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                ) as Class<*>
                                val seed = decodeBase.toByte()
                                val start = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(seed.toInt(), start.toInt(), start.toInt(), name)
                                method = handler.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }?.toIntArray(),
                0,
                copyOfRange,
                0,
                transformedKeys.size,
            )
            // Within this function, index is assigned only here, so the loop depends on the state
            // object passed to the reflective calls below to move it forward.
            initialListData.index = 0
            while (initialListData.index < blocks.size) {
                // Splitting each int into high and low 16-bit chars and rejoining them gives back
                // the same value: 0x00410042 becomes chars 0x41 and 0x42 and reassembles to
                // 0x00410042.
                chunk[0] = (blocks[initialListData.index] shr 16).toChar()
                chunk[1] = blocks[initialListData.index].toChar()
                chunk[2] = (blocks[initialListData.index + 1] shr 16).toChar()
                chunk[3] = blocks[initialListData.index + 1].toChar()
                initialListData.left = (chunk[0].code shl 16) + chunk[1].code
                initialListData.right = (chunk[2].code shl 16) + chunk[3].code
                // The working key copy is reordered once before the rounds and again after each
                // pair; keys itself is never touched.
                CipherState.reorderKeys(copyOfRange)
                // In each round, left is XORed with round key j and passed through mix and the
                // round helper; the old right becomes the new left and the helper's result becomes
                // the new right.
                for (j in 0 until 16) {
                    initialListData.left = initialListData.left xor copyOfRange[j]
                    val decodeBlocks = CipherState.mix(initialListData.left)
                    val roundResult = try {
                        var method = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 4
                            val second = 1612 - KeyEvent.normalizeMetaState(0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val handler = ReflectionCache.loadClass(
                                first,
                                second,
                                (
                                    65420 - (
                                        if (elapsedRealtimeNanos < 0L) -1
                                        else if (elapsedRealtimeNanos == 0L) 0
                                        else 1
                                        )
                                    ).toChar(),
                            ) as Class<*>
                            val seed = (decodeBase - 1).toByte()
                            val start = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeString(seed.toInt(), start.toInt(), start.toInt(), name)
                            method = handler.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        (method as Method).invoke(
                            null,
                            initialListData,
                            decodeBlocks,
                            initialListData,
                            initialListData,
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    initialListData.left = initialListData.right
                    initialListData.right = roundResult
                }
                // This undoes the last round's swap, then XORs right with key 16 and left with key
                // 17, so copyOfRange needs at least 18 entries.
                val i = initialListData.left
                initialListData.left = initialListData.right
                initialListData.right = i
                initialListData.right = initialListData.right xor copyOfRange[16]
                initialListData.left = initialListData.left xor copyOfRange[17]
                // ushr and shr give the same chars here, because toChar keeps only the low 16
                // bits.
                chunk[0] = (initialListData.left ushr 16).toChar()
                chunk[1] = initialListData.left.toChar()
                chunk[2] = (initialListData.right ushr 16).toChar()
                chunk[3] = initialListData.right.toChar()
                CipherState.reorderKeys(copyOfRange)
                // For a pair starting at index i, the four chars land at 2i through 2i+3, so a
                // pair at index 2 fills slots 4 to 7.
                sslCryptographyKey[initialListData.index * 2] = chunk[0]
                sslCryptographyKey[initialListData.index * 2 + 1] = chunk[1]
                sslCryptographyKey[initialListData.index * 2 + 2] = chunk[2]
                sslCryptographyKey[initialListData.index * 2 + 3] = chunk[3]
                try {
                    // This helper receives the state object twice and its result is discarded; it
                    // runs once per pair, after the chars are stored.
                    var method = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val handler = ReflectionCache.loadClass(
                            Color.red(0) + 30,
                            Color.alpha(0) + 905,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        ) as Class<*>
                        val seed = (decodeBase + 2).toByte()
                        val start = (seed - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(seed.toInt(), start.toInt(), start.toInt(), name)
                        method = handler.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, initialListData, initialListData)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first count chars are kept, and String throws if count exceeds the buffer
            // length of twice blocks.size.
            out[0] = String(sslCryptographyKey, 0, count)
        }

        /**
         * Builds size*2+1 bytes as running sums: the first byte is seed+114, and each later byte
         * adds the next table entry, starting at table[start*2+4]. For example, size 2 gives 5
         * bytes and reads table[start*2+4] through table[start*2+7].
         */
        private fun decodeString(seed: Int, start: Int, size: Int, out: Array<Any?>) {
            var tableIndex = start * 2 + 4
            val table = encodedTable
            var value = seed + 114
            val length = size * 2 + 1
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // Only the low eight bits of the running sum are stored, so the value wraps modulo
                // 256.
                bytes[position] = value.toByte()
                // The length check comes before the table read, so the last byte reads no table
                // entry and exactly length-1 entries are read.
                if (next == length) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table[tableIndex]
                tableIndex++
                position = next
            }
        }
    }
}
