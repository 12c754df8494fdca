/*
 * Reads reader-configuration fields from a Gson JsonObject through extension functions: a pos id,
 * a firmware version, a reader status and a reader version. Each JSON key and each status text
 * compared against is produced at runtime by decodeString. decodeString runs a 16-round
 * Feistel-style cipher over pairs of chars, and it resolves its round function and its index step
 * by reflection through ReflectionCache, using member names built by decodeName. The readers and
 * decodeString all update shared top-level counters modulo 128.
 */
package com.ixvaza.featureReaderConfig.api.gsonadapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherPosition
import support.ReflectionCache
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderVersionNumber
import java.lang.reflect.Method

/**
 * Byte deltas that decodeName subtracts one by one from its running value to build a member name.
 */
private val nameTable = byteArrayOf()
/**
 * Masked with 5 to give decodeName its start byte: 155 and 5 is 1, so the derived nameCount is 0.
 */
private const val NAME_SEED = 155

// 0x82521d3608fd4743 as a signed long
private const val KEY_MASK = -0x7dade2c9f702b8bdL

/**
 * Only decodeString advances this pair; the pair below is advanced by the extension functions. All
 * four are top-level mutable state shared by every caller, with no synchronization.
 */
private var decodeEvenCounter = 0
private var decodeOddCounter = 1
private var evenCounter = 0
private var oddCounter = 1

/**
 * Key material for decodeString's rounds. Keys 0 and 2 are xored with KEY_MASK inside the mix
 * terms, and keys 1 and 3 go straight to the reflected round function.
 */
private val cipherKey0 = '\u1ba5'
private val cipherKey1 = '\uab26'
private val cipherKey2 = '\u5920'
private val cipherKey3 = '\ufa71'

internal fun JsonObject.getPosId(): String {
    val entry = evenCounter + 85
    oddCounter = entry % 128
    var posId = ""
    // The parity of entry picks between two base offsets that differ by 81; the result is the
    // number of decoded chars kept as the key.
    val keyLength = if (entry % 2 == 0) {
        ImageFormat.getBitsPerPixel(0) + 87
    } else {
        ImageFormat.getBitsPerPixel(0) + 6
    }
    val keyParts = arrayOfNulls<Any>(1)
    decodeString(keyLength, charArrayOf(), keyParts)
    val element: JsonElement? = get((keyParts[0] as String).intern())
    // A missing key returns the empty posId, and a JSON null also leaves it empty, so this reader
    // never returns null.
    if (element == null) {
        return posId
    }
    if (!element.isJsonNull) {
        val present = oddCounter + 121
        evenCounter = present % 128
        posId = element.asString
    }
    return posId
}

internal fun JsonObject.getReaderFirmwareVersion(): ReaderVersionNumber {
    val keyParts = arrayOfNulls<Any>(1)
    decodeString(15 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), keyParts)
    val version: String? = get((keyParts[0] as String).intern()).asString
    // The string read above must be non-null, because ReaderVersionNumber is built with the !!
    // assertion.
    val number = ReaderVersionNumber(version!!)
    val exit = evenCounter + 111
    oddCounter = exit % 128
    if (exit % 2 == 0) {
        throw NullPointerException()
    }
    return number
}

internal fun JsonObject.getReaderStatus(): ReaderConfigurationUpdate.ReaderStatus {
    val entry = oddCounter + 75
    evenCounter = entry % 128
    val keyParts = arrayOfNulls<Any>(1)
    decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 19, charArrayOf(), keyParts)
    val status: String? = get((keyParts[0] as String).intern()).asString
    if (status != null) {
        val check = oddCounter + 113
        evenCounter = check % 128
        // The hashCode picks a branch, and each branch then compares against the decoded text, so
        // a different string that shares the hash is not accepted.
        val hash = status.hashCode()
        if (check % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        when (hash) {
            907287315 -> {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val valueParts = arrayOfNulls<Any>(1)
                // The sign of the packed position is mapped to -1, 0 or 1 and added to 11 to form
                // the decode length.
                decodeString(
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 11,
                    charArrayOf(),
                    valueParts
                )
                if (status == (valueParts[0] as String).intern()) {
                    val matched = oddCounter + 73
                    evenCounter = matched % 128
                    return ReaderConfigurationUpdate.ReaderStatus.PROCESSING
                }
            }
            1383663147 -> {
                val valueParts = arrayOfNulls<Any>(1)
                decodeString(8 - TextUtils.indexOf("", '0', 0), charArrayOf(), valueParts)
                if (status == (valueParts[0] as String).intern()) {
                    return ReaderConfigurationUpdate.ReaderStatus.COMPLETED
                }
            }
            else -> {
                // The else branch also catches the third status hash, which the when has no arm of
                // its own for.
                val next = evenCounter + 93
                oddCounter = next % 128
                if (hash == 1724647384) {
                    val valueParts = arrayOfNulls<Any>(1)
                    decodeString(16 - KeyEvent.getDeadChar(0, 0), charArrayOf(), valueParts)
                    if (status == (valueParts[0] as String).intern()) {
                        val matched = evenCounter + 17
                        oddCounter = matched % 128
                        if (matched % 2 == 0) {
                            throw NullPointerException()
                        }
                        return ReaderConfigurationUpdate.ReaderStatus.FACTORYSETTINGS
                    }
                }
            }
        }
    }
    // Any status that no branch matched, or a null status, ends here; the exception message is the
    // decoded prefix followed by the status.
    val messageParts = arrayOfNulls<Any>(1)
    decodeString(23 - TextUtils.getTrimmedLength(""), charArrayOf(), messageParts)
    throw JsonParseException((messageParts[0] as String).intern() + status)
}

internal fun JsonObject.getReaderVersion(): ReaderVersionNumber {
    val entry = oddCounter + 39
    evenCounter = entry % 128
    val threadTime = SystemClock.currentThreadTimeMillis()
    val keyParts = arrayOfNulls<Any>(1)
    // The sign of the thread time is mapped to -1, 0 or 1 and subtracted from 21 to give the key
    // length.
    decodeString(
        21 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
        charArrayOf(),
        keyParts
    )
    val element: JsonElement? = get((keyParts[0] as String).intern())
    val version: String?
    if (element != null) {
        val present = evenCounter + 103
        oddCounter = present % 128
        if (!element.isJsonNull) {
            val value = evenCounter + 37
            oddCounter = value % 128
            version = element.asString
        } else {
            version = ""
        }
    } else {
        version = ""
    }
    return ReaderVersionNumber(version!!)
}

/**
 * Decrypts [encoded] pair by pair in 16 rounds and stores its first [length] chars in result[0].
 * The round function and the index step are resolved through [ReflectionCache].
 */
private fun decodeString(length: Int, encoded: CharArray, result: Array<Any?>) {
    // Holds the block index; decodeString hands it to the reflected step method, which shares it.
    val position = CipherPosition()
    val decoded = CharArray(encoded.size)
    position.index = 0
    val block = CharArray(2)
    // Two chars are consumed per block, so the size of encoded must be even or the second read
    // goes past the end.
    while (position.index < encoded.size) {
        var step = decodeEvenCounter + 91
        decodeOddCounter = step % 128
        block[0] = encoded[position.index]
        block[1] = encoded[position.index + 1]
        step = decodeOddCounter + 81
        decodeEvenCounter = step % 128
        // sum starts at 58224 and drops by 40503 each round; after 16 rounds it reaches 58224 -
        // 16*40503 = -589824 and is then discarded.
        var sum = 58224
        for (round in 0 until 16) {
            val right = block[1]
            val left = block[0]
            // Mixes the left half with sum and with its own value shifted left 4. The key char
            // xored with KEY_MASK keeps only its low 16 bits after toChar.
            val leftMix = (left.code + sum) xor
                ((left.code shl 4) + (cipherKey0.code.toLong() xor KEY_MASK).toInt().toChar().code)
            val leftShift = left.code ushr 5
            val newRight = try {
                // Looks up the cached Method by its int key. On a miss it loads the class, decodes
                // the name, resolves a static method with four int parameters and caches it. Both
                // round halves use the same key, so whichever runs first fills the cache for both.
                var method = ReflectionCache.cache.get(-1727891620)
                if (method == null) {
                    val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ReflectionCache.loadClass(
                        Color.red(0) + 13,
                        ImageFormat.getBitsPerPixel(0) + 1502,
                        (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1).toChar()
                    ) as Class<*>
                    // nameStart is 1 and nameCount is 0, so decodeName emits a single byte.
                    val nameStart = (NAME_SEED and 5).toByte()
                    val nameCount = (nameStart - 1).toByte()
                    val nameParts = arrayOfNulls<Any>(1)
                    decodeName(nameStart, nameCount.toShort(), nameCount, nameParts)
                    method = cls.getMethod(
                        nameParts[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache.put(-1727891620, method)
                }
                (method as Method).invoke(null, right.code, leftMix, leftShift, cipherKey1.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target; rethrowing the cause lets
                // callers see the underlying exception.
                throw e.cause ?: e
            }
            // The order matters: right is replaced first using the old left, and then left is
            // replaced using the new right.
            block[1] = newRight
            val oldLeft = block[0]
            val rightMix = (newRight.code + sum) xor
                ((newRight.code shl 4) + (cipherKey2.code.toLong() xor KEY_MASK).toInt().toChar().code)
            val rightShift = newRight.code ushr 5
            val newLeft = try {
                var method = ReflectionCache.cache.get(-1727891620)
                if (method == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val classId = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 12
                    val classOffset = 1500 - ImageFormat.getBitsPerPixel(0)
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = ReflectionCache.loadClass(
                        classId,
                        classOffset,
                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()
                    ) as Class<*>
                    val nameStart = (NAME_SEED and 5).toByte()
                    val nameCount = (nameStart - 1).toByte()
                    val nameParts = arrayOfNulls<Any>(1)
                    decodeName(nameStart, nameCount.toShort(), nameCount, nameParts)
                    method = cls.getMethod(
                        nameParts[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache.put(-1727891620, method)
                }
                (method as Method).invoke(null, oldLeft.code, rightMix, rightShift, cipherKey3.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            sum -= 40503
        }
        decoded[position.index] = block[0]
        decoded[position.index + 1] = block[1]
        // Invokes the reflected two-argument static step with the position passed twice. Nothing
        // else changes position.index, so the while loop ends only if this call advances it.
        try {
            var method = ReflectionCache.cache.get(632818852)
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    Process.getGidForName("") + 58,
                    1543 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                ) as Class<*>
                // Here start and count are both 0, which again yields one byte from decodeName.
                val nameStart = 0.toByte()
                val nameCount = nameStart
                val nameParts = arrayOfNulls<Any>(1)
                decodeName(nameStart, nameCount.toShort(), nameCount, nameParts)
                method = cls.getMethod(nameParts[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.cache.put(632818852, method)
            }
            (method as Method).invoke(null, position, position)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps the first length chars, so length must not exceed decoded.size or the String
    // constructor throws.
    val text = String(decoded, 0, length)
    val exit = decodeEvenCounter + 57
    decodeOddCounter = exit % 128
    // The exit parity is taken from the updated counter before result[0] is written, so the
    // caller's array stays unset when this branch throws.
    if (exit % 2 == 0) {
        throw NullPointerException()
    }
    result[0] = text
}

/** Builds a reflected member name from [nameTable] and stores it in result[0]. */
private fun decodeName(start: Byte, count: Short, offset: Byte, result: Array<Any?>) {
    // tableIndex starts at offset*4+4 and value starts at start*4+107. last is count*2, so
    // count*2+1 bytes are produced. With count 0, as both callers pass, one byte is written and
    // the table is never read.
    var tableIndex = offset * 4 + 4
    val last = count * 2
    val table = nameTable
    var value = start * 4 + 107
    val bytes = ByteArray(last + 1)
    var written = -1
    if (table == null) {
        value -= tableIndex++
    }
    while (true) {
        written++
        bytes[written] = value.toByte()
        if (written == last) {
            // Each byte is taken unsigned, from 0 to 255, so every byte becomes exactly one char.
            result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            return
        }
        // Each later byte is the previous value minus the next table entry.
        val delta = table[tableIndex]
        tableIndex++
        value -= delta
    }
}
