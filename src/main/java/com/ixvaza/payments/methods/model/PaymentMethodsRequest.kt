/*
 * A serializable request that pairs a sale cart with a facturator and overrides toString to
 * interleave both with three label strings built at runtime. Each label comes from decode, which
 * maps every character of the companion alphabet through transformChar, subtracts a key from
 * deriveKey and reads the given indices in reverse. transformChar, deriveKey and advance each
 * resolve a static helper through ReflectionHelper once and keep the Method in its cache under a
 * fixed int key, so later calls reuse it. decodeName builds the lookup names for deriveKey and
 * advance.
 */
package com.ixvaza.payments.methods.model

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart
import java.io.Serializable
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionHelper

/**
 * Equality, hashCode and copy come from saleCart and facturator, and Java serialization of an
 * instance fails unless both field values are serializable.
 */
data class PaymentMethodsRequest(val saleCart: MaterialSaleCart, val facturator: Facturator) : Serializable {
    /**
     * Output order is prefix, saleCart, separator, facturator, suffix, and each label is interned
     * so equal labels share one pooled String.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // A one-slot array is the out parameter, because decode returns nothing and writes its
        // result into slot 0.
        val prefix = arrayOfNulls<Any>(1)
        decode(127, byteArrayOf(), null, null, prefix)
        builder.append((prefix[0] as String).intern()).append(saleCart)
        val separator = arrayOfNulls<Any>(1)
        decode(127, byteArrayOf(), null, null, separator)
        builder.append((separator[0] as String).intern()).append(facturator)
        val suffix = arrayOfNulls<Any>(1)
        decode(127, byteArrayOf(-103), null, null, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        // Deltas used to build the names of the reflectively resolved helper methods
        private val nameDeltas = byteArrayOf()
        /**
         * These vars are shared by every decode call, so changing alphabet, alphabetKey or either
         * flag changes every later label.
         */
        private var alphabet = charArrayOf()
        private var charIndexed = true
        private var alphabetKey = -5208779
        private var byteIndexed = true

        // Builds a string by picking characters of the transformed alphabet through the given indices
        private fun decode(
            offset: Int,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            intIndices: IntArray?,
            out: Array<Any?>
        ) {
            // The byte and char branches move state.index through advance rather than ++, so those
            // loops end only if that helper moves the index forward.
            val state = DecodeState()
            val source = alphabet
            // The whole alphabet is transformed again on each call, so the cost of one decode
            // grows with the alphabet size.
            val chars = CharArray(source.size)
            for (i in source.indices) {
                chars[i] = transformChar(source[i])
            }
            val key = deriveKey(alphabetKey)
            // byteIndexed wins first, then charIndexed false picks ints, else chars; only the
            // chosen array is dereferenced, so toString can pass null for the char and int arrays
            // while byteIndexed stays true.
            if (byteIndexed) {
                state.length = byteIndices!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Position i reads index length-1-i, so with three indices position 0 uses the
                    // last one; here offset is added, while the int and char branches subtract it.
                    result[state.index] =
                        (chars[byteIndices[state.length - 1 - state.index] + offset].code - key).toChar()
                    advance(state)
                }
                out[0] = String(result)
                return
            }
            if (!charIndexed) {
                state.length = intIndices!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (chars[intIndices[state.length - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                out[0] = String(result)
                return
            }
            state.length = charIndices!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] =
                    (chars[charIndices[state.length - 1 - state.index].code - offset].code - key).toChar()
                advance(state)
            }
            out[0] = String(result)
        }

        // Maps one alphabet character through the resolved runtime helper
        private fun transformChar(c: Char): Char {
            try {
                var method = ReflectionHelper.cache.get(398342046)
                if (method == null) {
                    method = (ReflectionHelper.resolveClass(10, 74, 31282.toChar()) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType)
                    ReflectionHelper.cache.put(398342046, method)
                }
                // The helper is invoked with a null receiver, so it must be static, and its result
                // must be a Char.
                return (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Unwraps the cause that reflection wraps around a helper's exception so the
                // caller sees it; an error with no cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * Resolves an Int-to-Int static helper whose name comes from decodeName with valueSeed 0,
         * caches it, then applies it to seed.
         */
        private fun deriveKey(seed: Int): Int {
            try {
                var method = ReflectionHelper.cache.get(-648424628)
                if (method == null) {
                    val helperClass = ReflectionHelper.resolveClass(4, 1435, 0.toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionHelper.cache.put(-648424628, method)
                }
                return (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Moves the decode state on to the next position
        private fun advance(state: DecodeState) {
            try {
                var method = ReflectionHelper.cache.get(-1829869348)
                if (method == null) {
                    val helperClass = ReflectionHelper.resolveClass(4, 1489, 0.toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // valueSeed lowers the start value by 2 each step, so 0 gives 101 for
                    // deriveKey and 1 gives 99 here.
                    decodeName(0, 1, 0, name)
                    method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionHelper.cache.put(-1829869348, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Fills count*3+1 bytes: the first is the start value and each later one adds the next
         * entry of nameDeltas, starting at 4-tableSeed*4. With count 0 the loop returns after one
         * byte and never reads the table.
         */
        private fun decodeName(count: Byte, valueSeed: Int, tableSeed: Int, out: Array<Any?>) {
            var tableIndex = 4 - tableSeed * 4
            var value = 101 - valueSeed * 2
            // For example count 2 gives 7 bytes and reads 6 deltas.
            val last = count * 3
            val deltas = nameDeltas
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running sum.
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                val delta = deltas[tableIndex]
                tableIndex++
                value += delta
            }
        }
    }
}
