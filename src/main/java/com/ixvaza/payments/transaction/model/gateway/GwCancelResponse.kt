/*
 * Holds a cancel response's authorization code and TLV text, and builds its string form from
 * literal pieces decoded at runtime. toString decodes three adjacent runs of encodedChars with
 * decodeChars and joins them around the two fields. decodeChars finds its per-character helpers by
 * reflection, gets each method name from decodeLiteral, and stores the Method objects in
 * ReflectionHelper.methodCache under fixed integer keys, checking the cache before resolving. The
 * decode inputs live in the companion's encodedChars, mask and encodedBytes, which all instances
 * share.
 */
package com.ixvaza.payments.transaction.model.gateway

import support.DecodeCursor
import support.ReflectionHelper
import java.lang.reflect.Method

data class GwCancelResponse(
    val authorizationCode: String?,
    val tlvs: String?
) {


    companion object {
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the key argument to the second helper for every character; nothing
         * here reassigns it.
         */
        private var mask: Long = 1204093737466163208L
        private val encodedBytes: ByteArray = byteArrayOf()

        // Decodes `length` chars of encodedChars starting at `offset` into out[0];
        // the per-char arithmetic is done by reflectively resolved helper methods.
        private fun decodeChars(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // Holds one decoded Long per position. The first loop fills it and the second converts
            // it to chars; with length 0 both loops are skipped and out[0] becomes an empty
            // string.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val raw = try {
                    // On a cache miss, resolves the owner class, gets the method name from
                    // decodeLiteral with valueSeed 1, and looks up a static method that takes one
                    // int before caching it.
                    var method: Any? = ReflectionHelper.methodCache.get(-1345157123)
                    if (method == null) {
                        val owner = ReflectionHelper.resolveClass(54, 1047, 0.toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the caller sees the helper's own
                    // exception; when there is no cause, the original throwable is rethrown.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val key = mask
                val decoded = try {
                    var method: Any? = ReflectionHelper.methodCache.get(755399885)
                    if (method == null) {
                        val owner = ReflectionHelper.resolveClass(4, 1620, 0.toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionHelper.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, raw, index, key, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                // Advances the cursor to the next position.
                try {
                    var method: Any? = ReflectionHelper.methodCache.get(-688781509)
                    if (method == null) {
                        val owner = ReflectionHelper.resolveClass(17, 935, 0.toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 2, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Keeps only the low 16 bits of each decoded value.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionHelper.methodCache.get(-688781509)
                    if (method == null) {
                        val owner = ReflectionHelper.resolveClass(17, 935, 0.toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 2, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds a short string from encodedBytes into out[0], one char per byte.
        private fun decodeLiteral(lengthSeed: Short, startSeed: Byte, valueSeed: Short, out: Array<Any?>) {
            // Trace for the calls above, which pass (0, 0, x): index = 4, value = 68 - x, doubled
            // = 0, a one-byte result and last = 0. The byte is written, position equals last, and
            // the method returns before it reads encodedBytes.
            var index = 4 - startSeed * 3
            val bytes = encodedBytes
            var value = 68 - valueSeed
            val doubled = lengthSeed * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xFF maps each byte to a char in 0..255 instead of
                    // sign-extending negative bytes.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                position++
                val next = bytes[index]
                index++
                value = -next + value
            }
        }

    }

    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // The three runs are offsets 0, 35 and 42 with lengths 35, 7 and 1, so together they cover
        // encodedChars positions 0 through 42 without gaps. Each run uses seed 0.
        decodeChars(0, 35, 0.toChar(), prefix)
        val separator = arrayOfNulls<Any>(1)
        decodeChars(35, 7, 0.toChar(), separator)
        val suffix = arrayOfNulls<Any>(1)
        decodeChars(42, 1, 0.toChar(), suffix)
        // A null field is concatenated as the text "null" rather than throwing.
        return (prefix[0] as String).intern() + authorizationCode +
            (separator[0] as String).intern() + tlvs +
            (suffix[0] as String).intern()
    }
}
