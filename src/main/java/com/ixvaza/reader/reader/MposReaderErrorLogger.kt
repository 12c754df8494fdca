/*
 * Turns each ReaderError it receives into a line on the reader's log context, prefixed with text
 * that Decode rebuilds at call time. Decode copies a slice of a translated character table, then
 * may unmask, rotate, reverse and shift it, calling static methods reached through callStatic.
 * callStatic keeps each resolved Method in ReflectionRegistry.methodCache by key, so a class is
 * loaded and a name built by decodeName only on the first call for that key.
 */
package com.ixvaza.reader.reader

import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionRegistry

/**
 * Implements Function1 so it can be passed wherever a (ReaderError) -> Unit callback is expected.
 */
internal class MposReaderErrorLogger(
    private val reader: MposReader
) : Function1<ReaderError, Unit> {

    override fun invoke(p1: ReaderError) {
        logError(p1)
    }

    private fun logError(it: ReaderError) {
        // The prefix is interned, so equal prefixes share one String instance, and the error is
        // appended through its toString.
        reader.logContext.log("${Decode(intArrayOf(), false, byteArrayOf()).intern()}$it")
    }

    public companion object {
        private val DECODE_TABLE = byteArrayOf()
        private var encodedChars = charArrayOf()
    }

    /**
     * params holds start, length, shift and rotation in that order, and the steps always run as
     * translate, slice, unmask, rotate, reverse, shift.
     */
    private fun Decode(params: IntArray, reverse: Boolean, mask: ByteArray?): String {
        val holder = IndexHolder()
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        val intType: Class<*> = Int::class.javaPrimitiveType!!
        val table = CharArray(encodedChars.size)
        for (i in encodedChars.indices) {
            table[i] = callStatic(-647888390, 4, 1435, 1, arrayOf<Class<*>>(intType), encodedChars[i].code) as Char
        }
        var chars = CharArray(length)
        // Takes length characters from start, so start plus length must fit inside the table or
        // arraycopy throws.
        System.arraycopy(table, start, chars, 0, length)
        if (mask != null) {
            val unmasked = CharArray(length)
            var previous = '\u0000'
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // A mask byte of 1 picks one method and any other value picks the other; both take
                // the current character and the previous unmasked one, starting from code zero.
                unmasked[position] = if (mask[position] == 1.toByte()) {
                    callStatic(-2099486902, 24, 1335, 0, arrayOf<Class<*>>(intType, intType), chars[position].code, previous.code) as Char
                } else {
                    callStatic(-195520454, 4, 1473, 3, arrayOf<Class<*>>(intType, intType), chars[position].code, previous.code) as Char
                }
                previous = unmasked[holder.index]
                // The resolved method moves holder.index on to the next position
                callStatic(470937585, 4, 1489, 2, arrayOf<Class<*>>(Any::class.java, Any::class.java), holder, holder)
            }
            chars = unmasked
        }
        // Rotates left, so length 5 and rotation 2 turn abcde into cdeab.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val tail = length - rotation
            System.arraycopy(copy, 0, chars, tail, rotation)
            System.arraycopy(copy, rotation, chars, 0, tail)
        }
        if (reverse) {
            val reversed = CharArray(length)
            for (i in 0 until length) {
                reversed[i] = chars[length - i - 1]
            }
            chars = reversed
        }
        if (shift > 0) {
            for (i in 0 until length) {
                // Lowers each character code by shift, so 'd' with shift 3 becomes 'a'.
                chars[i] = chars[i] - shift
            }
        }
        return String(chars)
    }

    // Resolves (and caches) a static method at runtime and calls it, rethrowing the underlying cause of failures
    private fun callStatic(key: Int, classId: Int, classKey: Int, nameSeed: Byte, parameterTypes: Array<Class<*>>, vararg args: Any): Any? {
        try {
            var method = ReflectionRegistry.methodCache.get(key)
            if (method == null) {
                // Reached only on a cache miss for this key.
                val owner = ReflectionRegistry.loadClass(classId, classKey, '\u0000') as Class<*>
                method = owner.getMethod(decodeName(nameSeed, 0, 0), *parameterTypes)
                ReflectionRegistry.methodCache.put(key, method)
            }
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
            // to surface the called method's own exception.
            throw e.cause ?: e
        }
    }

    private fun decodeName(seed: Byte, offset: Byte, count: Byte): String {
        // count 0 gives a one-byte name.
        val length = count * 2 + 1
        var value = seed + 118
        var index = 3 - offset * 4
        val bytes = ByteArray(length)
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            position++
            if (position == length) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            value += DECODE_TABLE[index]
        }
    }
}
