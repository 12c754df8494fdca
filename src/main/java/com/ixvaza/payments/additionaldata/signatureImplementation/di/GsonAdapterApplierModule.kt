/*
 * Builds a Koin module that registers a Gson serializer for SignatureImage under a name computed
 * at load time by decodeString. decodeString turns character pairs into text through 16
 * alternating rounds per pair. Each half of a round comes from a helper method found by reflection
 * and cached in ReflectionCache, and decodeBytes supplies that helper's method name. The
 * file-level counters stateA to stateD are rewritten by the module initializer and both decoders,
 * so their values depend on the order in which these run.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.di

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.payments.additionaldata.signatureImplementation.api.adapters.SignatureGsonAdapterDeclarations
import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import support.DecodeCursor
import org.koin.core.module.Module
import support.ReflectionCache
import com.ixvaza.cps.utils.api.GsonAdapterApplier as SerializerBinding
import com.ixvaza.cps.utils.koin.gsonAdapterApplier as declareGsonAdapter

/**
 * Every call in this file passes index 0 to decodeBytes, which stores one byte and returns before
 * reading this table.
 */
private val byteTable: ByteArray = byteArrayOf()
private val byteTableSize = 232

// Counters and keys used by the decoders below
private var stateA = 0

private var stateB = 1

private var stateC = 0

private var stateD = 1

private val keyA = '\u7a96'

private val keyB = '\u6ed3'

private val keyC = '\uaa3d'

private val keyD = '\u454e'

/**
 * Top-level properties initialize in file order, so this runs before the module. With stateD at
 * its initial 1, step is 118, stateC becomes 118 and the value is 0.
 */
private val stateInit: Int = run {
    val step = stateD + 117
    stateC = step % 128
    step % 2
}

val gsonAdapterApplierModule: Module = Module(false).apply {
    // Continuing from stateInit, moduleStep is 118 + 25 = 143 and stateD becomes 15. declareStep
    // is then 76 and stateC becomes 76, so the even check picks the second branch.
    val moduleStep = stateC + 25
    stateD = moduleStep % 128
    val declareStep = stateD + 61
    stateC = declareStep % 128
    val decoded = arrayOfNulls<Any>(1)
    if (declareStep % 2 != 0) {
        // For any non-negative thread time, compareTo(-1L) is 1, so this branch passes 124 shr 1 =
        // 62 and the other branch passes 24.
        decodeString(
            124 shr SystemClock.currentThreadTimeMillis().compareTo(-1L),
            charArrayOf(),
            decoded
        )
    } else {
        decodeString(
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 23,
            charArrayOf(),
            decoded
        )
    }
    // The name is interned before it becomes the definition key. Each resolution creates a new
    // serializer, and the anonymous TypeToken subclass is how Gson captures the SignatureImage
    // type at runtime.
    declareGsonAdapter((decoded[0] as String).intern()) { _ ->
        val serializer = SignatureGsonAdapterDeclarations.SignatureImageSerializer()
        SerializerBinding(object : TypeToken<SignatureImage>() {}.type, serializer)
    }
    if (moduleStep % 2 == 0) {
        70 / 0
    }
}

/**Decodes the given character pairs with the keys above and stores the first [n] decoded
 * characters as a string
 * @param[n] number of characters to keep
 * @param[chars] encoded characters, read in pairs
 * @param[objects] the array the resulting decoded string will be stored in
 */
private fun decodeString(n: Int, chars: CharArray, objects: Array<Any?>)  {
    try {
        val chars0 = CharArray(2) // pair being decoded
        val decodingState = DecodeCursor()
        // The input is read two chars at a time, so chars must have an even length or position + 1
        // runs past the end.
        val decodedResultChars = CharArray(chars.size) // decoded result
        // Inside this function, position is changed, if at all, only by the reflective call at the
        // end of each pass, which receives the cursor twice.
        decodingState.position = 0
        while (decodingState.position < chars.size) {
            chars0[0] = chars[decodingState.position]
            chars0[1] = chars[decodingState.position + 1]
            stateA = (stateB + 21) % 128
            // The round value drops by 40503 after each round, so it goes 58224, 17721, -22782 and
            // so on, and it restarts for every pair.
            var keyStartIndex = 58224

            // 16 rounds per pair, each half computed by a reflectively loaded helper
            repeat(16) {
                stateB = (stateA + 43) % 128
                val high = chars0[1]
                val low = chars0[0]
                // The keyB term is XORed with a 64-bit constant. Only the low 16 bits survive the
                // toChar conversion before that term is added to low shifted left by 4.
                val mixedLow = (low.code + keyStartIndex) xor
                        ((low.code shl 4) + (keyB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                val shiftedLow = low.code ushr 5
                val nextHigh = try {
                    // Both halves use the same cache key, so whichever half misses first loads the
                    // class, resolves the four-int method by its decoded name and stores it for
                    // all later rounds.
                    var method = ReflectionCache.methods.get(-1727891620)
                    if (method == null) {
                        val classId = 61 - AndroidCharacter.getMirror('0').code
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val friction = ViewConfiguration.getScrollFriction()
                        val decoderClass = ReflectionCache.loadClass(
                            classId,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1501,
                            (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, names)
                        method = decoderClass.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, high.code, mixedLow, shiftedLow, keyC.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the helper's own error.
                    throw e.cause ?: e
                }
                // The new high half feeds the second step, which derives the new low half from it.
                // The order within a round therefore matters.
                chars0[1] = nextHigh
                val lowAgain = chars0[0]
                val mixedHigh = (nextHigh.code + keyStartIndex) xor
                        ((nextHigh.code shl 4) + (keyD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                val shiftedHigh = nextHigh.code ushr 5
                val nextLow = try {
                    var method = ReflectionCache.methods.get(-1727891620)
                    if (method == null) {
                        val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 13
                        val cpuTime = Process.getElapsedCpuTime()
                        val decoderClass = ReflectionCache.loadClass(
                            classId,
                            1502 - cpuTime.compareTo(0L),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, names)
                        method = decoderClass.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, lowAgain.code, mixedHigh, shiftedHigh, keyA.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars0[0] = nextLow
                keyStartIndex -= 40503
            }
            // The decoded pair is written back at the same positions it was read from.
            decodedResultChars[decodingState.position] = chars0[0]
            decodedResultChars[decodingState.position + 1] = chars0[1]

            try {
                // A second helper taking two Object parameters is cached under its own key and
                // resolved the same way, with its name coming from decodeBytes with rangeVal 1.
                var method = ReflectionCache.methods.get(632818852)
                if (method == null) {
                    val floatValue = TypedValue.complexToFloat(0)
                    val classId = 57 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)
                    val classOffset = TextUtils.lastIndexOf("", '0') + 1544
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val cursorClass = ReflectionCache.loadClass(
                        classId,
                        classOffset,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 1, names)
                    method = cursorClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(632818852, method)
                }
                (method as Method).invoke(null, decodingState, decodingState)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stateA = (stateB + 75) % 128
        }
        // Only the first n decoded chars are kept. If n exceeds chars.size, String construction
        // throws.
        val result = String(decodedResultChars, 0, n)
        stateB = (stateA + 43) % 128
        objects[0] = result
    } catch (t: Throwable) {
        throw t
    }
}

/**Builds a string from [byteTable]: each byte is the previous one minus the next table entry
 * @param[index] sets the length of the result, index * 3 + 1
 * @param[leftMax] sets the start position in byteTable
 * @param[rangeVal] sets the first byte
 * @param[objects] the array the resulting decoded string will be stored in
 */
private fun decodeBytes(index: Int, leftMax: Short, rangeVal: Int, objects: Array<Any?>) {
    // index 0 gives a one-byte result, and each added index adds three bytes.
    val size = index * 3 + 1
    val b = byteTable
    // The first byte is 111 - 4 * rangeVal, so the calls here yield 111 or 107.
    var rval = 111 - rangeVal * 4
    // leftVal is incremented before each read, so the first table read is at 4 - 4 * leftMax.
    var leftVal = 3 - leftMax * 4
    val result = ByteArray(size)
    var boffset = 0

    while (true) {
        leftVal++
        val next = boffset + 1
        result[boffset] = rval.toByte()
        if (next == size) {
            // each byte becomes one char with a zero high byte
            objects[0] = String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
            return
        }
        // The subtraction is done in Int, and the next store's toByte wraps it back into byte
        // range.
        rval = -b[leftVal] + rval
        boffset = next
    }
}
