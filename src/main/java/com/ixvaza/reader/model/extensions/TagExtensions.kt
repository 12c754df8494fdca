/*
 * Maps a six-character hex string to a CvmResult from the low six bits of its first byte, and
 * throws for any other length. The exception message comes from decode, which walks a shared
 * counter through two passes and does each per-character step through invokeCached. invokeCached
 * resolves a static method reflectively on first use, naming it with methodName, and keeps it in
 * ReflectionCache under its cache key so later calls skip the lookup.
 */
package com.ixvaza.reader.model.extensions

import com.ixvaza.cps.model.model.transaction.card.CvmResult
import com.ixvaza.cps.utils.conversion.ByteUtil
import java.lang.reflect.Method
import support.ReflectionCache
import o.ReportFragment

// Byte table used to build the names of the decoding methods.
private val methodNameBytes: ByteArray = byteArrayOf()

// Encoded characters of the error messages.
private val encodedChars: CharArray = charArrayOf()

/**
 * Passed unchanged to the second per-character call in decode.
 */
private val decodeKey: Long = 2549561317992407664L

fun String.asCvmResult(): CvmResult {
    if (length == 6) {
        // The method code is held in the low six bits of the first byte.
        val code = (ByteUtil.hexString2Bytes(this)[0].toInt() and 0x3f).toByte().toInt()
        // Example: "5E0302" gives 0x5E and 0x3f = 30, so SIGNATURE; "420302" gives 2, so PIN.
        return when (code) {
            1, 2, 3, 4, 5 -> CvmResult.PIN
            30 -> CvmResult.SIGNATURE
            31 -> CvmResult.NO_CVM
            else -> CvmResult.UNKNOWN
        }
    }
    // Every length other than six, empty included, ends here with an interned message built from
    // the first 36 entries of encodedChars.
    throw IllegalStateException(decode(0, 36, '\u0000').intern())
}

// Decodes `length` characters of encodedChars starting at `offset`.
private fun decode(offset: Int, length: Int, key: Char): String {
    // The counter's CipherOutputStream field is the loop index; only advance moves it.
    val counter = ReportFragment()
    val values = LongArray(length)
    counter.CipherOutputStream = 0
    while (counter.CipherOutputStream < length) {
        val index = counter.CipherOutputStream
        val seed = invokeCached(
            -1345157123, 54, 1048, 1,
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
            encodedChars[offset + counter.CipherOutputStream].code
        ) as Long
        // The index goes into the second call, so the output depends on each character's position.
        val position = counter.CipherOutputStream.toLong()
        values[index] = invokeCached(
            755399885, 4, 1620, 0,
            arrayOf<Class<*>>(
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!
            ),
            seed, position, decodeKey, key.code
        ) as Long
        advance(counter)
    }
    val chars = CharArray(length)
    // The index is reset because both passes share one counter.
    counter.CipherOutputStream = 0
    while (counter.CipherOutputStream < length) {
        // Only the low 16 bits of each Long survive the conversion to Char.
        chars[counter.CipherOutputStream] = values[counter.CipherOutputStream].toInt().toChar()
        advance(counter)
    }
    return String(chars)
}

/**
 * Both loops in decode end only if this call raises counter.CipherOutputStream.
 */
private fun advance(counter: ReportFragment) {
    invokeCached(
        -688781509, 17, 935, 2,
        arrayOf<Class<*>>(Any::class.java, Any::class.java),
        counter, counter
    )
}

// Looks up a static method once, caches it and invokes it, rethrowing the underlying cause on failure.
private fun invokeCached(
    cacheKey: Int,
    classId: Int,
    classSeed: Int,
    nameSeed: Byte,
    parameterTypes: Array<Class<*>>,
    vararg args: Any?
): Any? {
    try {
        var method = ReflectionCache.methods[cacheKey]
        if (method == null) {
            val owner = ReflectionCache.loadClass(classId, classSeed, '\u0000') as Class<*>
            method = owner.getMethod(methodName(nameSeed, 0, -1), *parameterTypes)
            ReflectionCache.methods[cacheKey] = method
        }
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Rethrows the exception raised inside the invoked method instead of its reflective
        // wrapper.
        throw e.cause ?: e
    }
}

/**
 * The name has lengthSeed * 4 + 1 characters: the first has code 68 - first, and each later one
 * adds the next byte of methodNameBytes, starting at index start + 5.
 */
private fun methodName(first: Byte, lengthSeed: Short, start: Int): String {
    var position = start + 4
    var value = 68 - first
    // With lengthSeed 0, as invokeCached passes, the length is 1 and the byte table is never read.
    val length = lengthSeed * 4 + 1
    val source = methodNameBytes
    val result = ByteArray(length)
    var index = 0
    while (true) {
        // toByte keeps only the low 8 bits of the running value.
        result[index++] = value.toByte()
        position++
        if (index == length) {
            // Each byte becomes one character with a zero high byte.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
        value += source[position]
    }
}
