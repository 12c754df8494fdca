/*
 * Builds two public string constants, SAFETY_NET_KEY and ATTESTATION_INTERCEPTORS, by decoding
 * char arrays once, when the object is first initialized. The init block sets four key chars
 * through initKeys, then calls decryptString once per constant with an encoded array and an output
 * length. decryptString runs each pair of chars through 16 rounds. Each round calls a four-int
 * method, found by reflection, twice. That Method is cached in ReflectionCache.methods under a
 * fixed int key. The method names used in those lookups come from decodeBytes, and the counter
 * fields change as each pair is decoded.
 */
package com.ixvaza.attestationPublic.di

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import support.CharIndex
import support.ReflectionCache

object AttestationQualifier {

    /**
     * These four keys feed the round functions and are all zero until initKeys runs, so initKeys
     * must run before any decryptString call.
     */
    private var cipherKey: Char = '\u0000'
    private var addKey: Char = '\u0000'
    private var translationKey: Char = '\u0000'
    private var perfKey: Char = '\u0000'
    /**
     * These counters are updated modulo 128, so each new value lies in 0..127.
     */
    private var stateA = 0
    private var counterA = 0
    private var stateB = 1
    private var counterB = 1
    /**
     * decodeBytes reads this as a delta table, adding each entry to the running byte value.
     */
    private val encodedBytes = byteArrayOf()
    private val encodedLength = 139

    /**
     * Decoded once in init and interned, so equal strings share one instance.
     */
    @JvmField
    val SAFETY_NET_KEY: String

    @JvmField
    val ATTESTATION_INTERCEPTORS: String

    // Decodes the encoded char pairs in 16 rounds; the round functions are resolved reflectively and cached.
    private fun decryptString(length: Int, encoded: CharArray, result: Array<Any?>) {
        val i2 = 2 % 2
        // Nothing in this method increments position. The loop moves on only through the
        // reflective call made with digestLength after each pair.
        val digestLength = CharIndex()
        val created = CharArray(encoded.size)
        digestLength.position = 0
        val temp = CharArray(2)
        while (digestLength.position < encoded.size) {
            temp[0] = encoded[digestLength.position]
            temp[1] = encoded[digestLength.position + 1]
            // The round constant starts at 58224 and drops by 40503 each round. Round 0 uses
            // 58224, round 1 uses 17721, and round 2 uses -22782.
            var j = 58224
            for (index in 0 until 16) {
                val i3 = counterB + 73
                counterA = i3 % 128
                val i4 = i3 % 2
                // Each round first updates temp[1] from temp[0], then updates temp[0] from the new
                // temp[1]. The second half depends on the first half's result, so the two halves
                // can't be swapped.
                val hiPaddedBlock = temp[1]
                val loBlock = temp[0]
                // -0x7dade2c9f702b8bdL has the same bits as 0x82521d3608fd4743
                val paddedBlock = (loBlock.code + j) xor
                        ((loBlock.code shl 4) + (cipherKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                // Shifting right by 5 keeps the high bits, so a code of 0x40 gives 2.
                val prv = loBlock.code ushr 5
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = translationKey.code
                    args[2] = prv
                    args[1] = paddedBlock
                    args[0] = hiPaddedBlock.code
                    // The Method is looked up once and then reused by both halves of every round.
                    // Both lookup branches store it under the same key, so whichever runs first
                    // fills the cache.
                    var `object` = ReflectionCache.methods[-1727891620]
                    if (`object` == null) {
                        val holder = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 13,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1501,
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val key: Byte = 0
                        val key1 = key
                        val objects = arrayOfNulls<Any>(1)
                        decodeBytes(key, key1.toInt(), (key1 + 1).toByte().toInt(), objects)
                        // decodeBytes has just written the method name into objects[0]. That name
                        // is resolved with four Int parameters to match the four args.
                        `object` = holder.getMethod(objects[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methods[-1727891620] = `object`
                    }
                    // The method is static, hence the null receiver, and its result must be a Char
                    // or the cast throws.
                    charValue = (`object` as Method).invoke(null, *args) as Char
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) {
                        throw cause
                    } else {
                        throw throwable
                    }
                }
                temp[1] = charValue
                val hiBlock = temp[0]
                val secondBlock = (charValue.code + j) xor
                        ((charValue.code shl 4) + (addKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val secondPrv = charValue.code ushr 5
                val charValue1: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = perfKey.code
                    args[2] = secondPrv
                    args[1] = secondBlock
                    args[0] = hiBlock.code
                    var `object` = ReflectionCache.methods[-1727891620]
                    if (`object` == null) {
                        val holder = ReflectionCache.loadClass(
                            Process.getGidForName("") + 14,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1501,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val key: Byte = 0
                        val key1 = key
                        val objects = arrayOfNulls<Any>(1)
                        decodeBytes(key, key1.toInt(), (key1 + 1).toByte().toInt(), objects)
                        `object` = holder.getMethod(objects[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methods[-1727891620] = `object`
                    }
                    charValue1 = (`object` as Method).invoke(null, *args) as Char
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    if (cause != null) {
                        throw cause
                    } else {
                        throw throwable
                    }
                }
                temp[0] = charValue1
                j -= 40503
            }

            // After 16 rounds the pair is written back to the same positions it was read from.
            created[digestLength.position] = temp[0]
            created[digestLength.position + 1] = temp[1]
            try {
                // The same CharIndex goes in as both arguments. This Method is cached under its
                // own key, separate from the round function.
                val twoArg = arrayOf<Any?>(digestLength, digestLength)
                var `it$iv` = ReflectionCache.methods[632818852]
                if (`it$iv` == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // The sign terms put the first argument in 57..59 and the second in
                    // 1542..1544. getMirror('0') returns '0' because digits have no mirror, so the
                    // third argument is char 0.
                    val twoPrv = ReflectionCache.loadClass(
                        58 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1543,
                        (AndroidCharacter.getMirror('0').code - 48).toChar()
                    ) as Class<*>
                    val twoKey: Byte = 0
                    val twoKey1 = twoKey
                    val objects = arrayOfNulls<Any>(1)
                    decodeBytes(twoKey, twoKey1.toInt(), twoKey1.toInt(), objects)
                    `it$iv` = twoPrv.getMethod(objects[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[632818852] = `it$iv`
                }
                (`it$iv` as Method).invoke(null, *twoArg)
            } catch (throwable: Throwable) {
                val cause = throwable.cause
                if (cause != null) {
                    throw cause
                } else {
                    throw throwable
                }
            }
            // Keeps counterB in 0..127 after each pair.
            val i5 = counterA + 1
            counterB = i5 % 128
            val i6 = i5 % 2
        }
        // length must not exceed encoded.size, or the String constructor throws.
        result[0] = String(created, 0, length)
    }

    private fun initKeys() {
        perfKey = 62065.toChar()
        cipherKey = 52312.toChar()
        translationKey = 33480.toChar()
        addKey = 4962.toChar()
    }

    /**
     * Builds i*3+1 bytes. The first byte is i2*4+107, and each later byte adds the next
     * encodedBytes entry, starting at index 4 - 3*b. With i = 0, as in every call here, it stops
     * after the first byte and never reads encodedBytes.
     */
    private fun decodeBytes(b: Byte, i: Int, i2: Int, result: Array<Any?>) {
        val resultLen = i * 3
        val bytes = encodedBytes
        var startByte = i2 * 4 + 107
        var offset = 3 - b * 3
        val results = ByteArray(resultLen + 1)
        var resultPos = -1
        if (bytes == null) {
            startByte = offset + startByte
        }
        while (true) {
            resultPos++
            results[resultPos] = startByte.toByte()
            offset++
            if (resultPos == resultLen) {
                // This is the hibyte String constructor: each byte becomes one char with a high
                // byte of 0.
                result[0] = java.lang.String(results, 0).toString()
                return
            }
            startByte += bytes[offset]
        }
    }

    /**
     * Runs once, on first access to the object.
     */
    init {
        initKeys()
        val uptime = SystemClock.uptimeMillis()
        // The sign term gives 12, 13 or 14 for negative, zero or positive uptime.
        val s = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 13
        val encoded = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decryptString(s, encoded, result)
        SAFETY_NET_KEY = (result[0] as String).intern()
        // Color.blue(0) is 0, so the length is 24.
        val uptime2 = 24 - Color.blue(0)
        val encoded2 = charArrayOf()
        val result2 = arrayOfNulls<Any>(1)
        decryptString(uptime2, encoded2, result2)
        ATTESTATION_INTERCEPTORS = (result2[0] as String).intern()
        // Advances stateB into 0..127 after both constants are set.
        val i2 = stateA + 91
        stateB = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 1 / 0
        }
    }
}
