/*
 * Saves a receipt's base64-encoded image as a file in the app's external downloads directory and
 * returns that file. The file name is a prefix, the current time in whole seconds and a suffix,
 * and the prefix and suffix come from decodeString. decodeString runs pairs of chars through a
 * 16-round transform whose round function it finds by reflection through ClassResolver and caches
 * in ClassResolver.methodCache. The companion counters are shared by every instance, and each
 * update keeps them in 0..127.
 */
package com.ixvaza.services.downloadReceipt.utils

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.services.downloadReceipt.model.Receipt
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.lang.reflect.Method
import support.ClassResolver
import support.DecodeCursor

/**
 * Only the Context is kept, and only to find the app-specific external downloads directory.
 */
class Base64Decoder(private val context: Context) {
    /**
     * Uses an empty child name so the directory itself is returned, and creates it if it is
     * missing. It returns the path even when mkdirs fails, and in that case only an error is
     * logged.
     */
    private fun downloadsDirectoryPath(): String {
        val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "")
        if (!directory.exists()) {
            slotA = (slotB + 51) % 128
            if (!directory.mkdirs()) {
                val counter = slotA + 25
                slotB = counter % 128
                val tag: String
                val message: String
                // The parity of counter picks the argument pair. From the initial slotB of 1,
                // slotA becomes 52 and counter becomes 77, which is odd, so the else branch runs.
                if (counter % 2 == 0) {
                    tag = decodeString(84 shr (ViewConfiguration.getKeyRepeatDelay() - 94), charArrayOf()).intern()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // The friction is turned into its sign (1, 0 or -1) and used as a shift count,
                    // so the result is the length handed to decodeString.
                    message = decodeString(121 ushr (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), charArrayOf())
                } else {
                    // For any key repeat delay below 65536 the shift yields 0, so the length is
                    // 15.
                    tag = decodeString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 15, charArrayOf()).intern()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // A positive scroll friction gives a length of 26.
                    message = decodeString(27 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), charArrayOf())
                }
                Log.e(tag, message.intern())
            }
        }
        return directory.path
    }

    /**
     * FileNotFoundException comes from opening the output stream, for example when the directory
     * could not be created.
     */
    @Throws(FileNotFoundException::class)
    fun fileFromBase64(receipt: Receipt): File {
        // Integer division drops the milliseconds, so 12,345,678 ms becomes 12345. Two calls in
        // the same second therefore build the same name.
        val timestamp = System.currentTimeMillis() / 1000L
        val fileName = StringBuilder()
            .append(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8, charArrayOf()).intern())
            .append(timestamp)
            .toString()
        val directory = downloadsDirectoryPath()
        val pathBuilder = StringBuilder().append(directory).append(File.separator).append(fileName)
        // The sign of the maximum volume sets the suffix length: a positive volume gives 5 - 1 = 4
        // chars.
        val maxVolume = AudioTrack.getMaxVolume()
        val extensionLength = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val file = writeBase64ToFile(
            pathBuilder.append(decodeString(extensionLength, charArrayOf()).intern()).toString(),
            receipt.base64Image
        )
        slotA = (slotB + 23) % 128
        return file
    }

    companion object {
        /**
         * Byte table that buildString reads. With the thresholds passed here it is never indexed.
         */
        private val EMPTY_BYTES = byteArrayOf()

        /**
         * Updated modulo 128 inside decodeString's loops.
         */
        private var sequenceIndex: Int = 0
        private var nextSequenceIndex: Int = 1

        /**
         * slotA and slotB are each computed from the other modulo 128 at several points in this
         * class.
         */
        private var slotA: Int = 0
        private var slotB: Int = 1

        /**
         * The four key chars feed the round function. B and D are mixed into the shifted half, and
         * A and C are passed directly to the reflective call.
         */
        private var charKeyA: Char = '\ubd5f'
        private var charKeyB: Char = '\ucb4b'
        private var charKeyC: Char = '\uf305'
        private var charKeyD: Char = '\u7643'
        private const val SEED_VALUE = 179

        // Decrypts an embedded string with a 16-round block cipher whose round function is looked up reflectively.
        private fun decodeString(initIndex: Int, keyChars: CharArray): String {
            // The cursor's position is only changed by the reflective call at the end of each
            // pair, so that call has to advance it for the loop to end.
            val decodeSession = DecodeCursor()
            val resultCharArray = CharArray(keyChars.size)
            decodeSession.position = 0
            val tempChars = CharArray(2)
            nextSequenceIndex = (sequenceIndex + 117) % 128
            // Each pass reads position and position + 1, so keyChars must have an even length.
            while (decodeSession.position < keyChars.size) {
                tempChars[0] = keyChars[decodeSession.position]
                tempChars[1] = keyChars[decodeSession.position + 1]
                // The round key drops by 40503 each round, so after 16 rounds it reaches 58224 -
                // 648048 = -589824. It is an Int, and only its sum with a char code is used.
                var decodeRoundKey = 58224
                for (round in 0 until 16) {
                    val highChar = tempChars[1]
                    val lowChar = tempChars[0]
                    // The other half is mixed as (low + key) xor ((low shl 4) + a 16-bit constant
                    // derived from charKeyB). The round function then receives this value together
                    // with low ushr 5.
                    val mixed = (lowChar.code + decodeRoundKey) xor
                        ((lowChar.code shl 4) + (charKeyB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shifted = lowChar.code ushr 5
                    // The method is looked up only on a cache miss and is stored under a fixed
                    // key, so later rounds and later calls reuse it.
                    val roundChar = try {
                        var method = ClassResolver.methodCache[-1727891620]
                        if (method == null) {
                            // The packed position group of 0 is 0 and TextUtils.indexOf on an
                            // empty range returns -1, so the resolver receives 13 and 1501.
                            val resolvedClass = ClassResolver.resolve(
                                13 - ExpandableListView.getPackedPositionGroup(0L),
                                1500 - TextUtils.indexOf("", '0', 0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildString(first.toShort(), second.toShort(), (second - 1).toByte(), nameHolder)
                            method = resolvedClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, highChar.code, mixed, shifted, charKeyC.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exceptions, so the cause is rethrown to
                        // surface the real error.
                        throw e.cause ?: e
                    }
                    // The new value replaces the second half, and the untouched first half is
                    // processed next in the same way, as in a Feistel round.
                    tempChars[1] = roundChar
                    val otherChar = tempChars[0]
                    val mixedBack = (roundChar.code + decodeRoundKey) xor
                        ((roundChar.code shl 4) + (charKeyD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shiftedBack = roundChar.code ushr 5
                    val keyChar = charKeyA
                    val roundCharBack = try {
                        var method = ClassResolver.methodCache[-1727891620]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            // Both arguments evaluate to the same 13 and 1501 as in the first
                            // lookup, and the same cache key is used, so this lookup normally hits
                            // the cache.
                            val resolvedClass = ClassResolver.resolve(
                                13 - View.combineMeasuredStates(0, 0),
                                1501 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                Color.alpha(0).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildString(first.toShort(), second.toShort(), (second - 1).toByte(), nameHolder)
                            method = resolvedClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, otherChar.code, mixedBack, shiftedBack, keyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tempChars[0] = roundCharBack
                    decodeRoundKey -= 40503
                    nextSequenceIndex = (sequenceIndex + 1) % 128
                }
                // The pair is written back only after all 16 rounds.
                resultCharArray[decodeSession.position] = tempChars[0]
                resultCharArray[decodeSession.position + 1] = tempChars[1]
                try {
                    // This second cached method takes two Object parameters. It is invoked with
                    // the cursor for both, once per pair.
                    var method = ClassResolver.methodCache[632818852]
                    if (method == null) {
                        // indexOf returns -1 here, so the arguments are 57, 1543 and the char with
                        // code 0.
                        val resolvedClass = ClassResolver.resolve(
                            56 - TextUtils.indexOf("", '0', 0),
                            View.combineMeasuredStates(0, 0) + 1543,
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildString(first.toShort(), second.toShort(), second, nameHolder)
                        method = resolvedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, decodeSession, decodeSession)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first initIndex decoded chars are returned, which is why callers pass a
            // length.
            return String(resultCharArray, 0, initIndex)
        }

        // Builds a reflective method name from the embedded byte table.
        private fun buildString(threshold: Short, initIndex: Short, prefixByteIndex: Byte, prefixIndexMask: Array<Any?>) {
            var tableIndex = 4 - prefixByteIndex * 4
            val table = EMPTY_BYTES
            var current = initIndex * 4 + 107
            val size = 1 - threshold * 2
            val byteArray = ByteArray(size)
            var byteArrayPosition = 0
            if (table == null) {
                current = tableIndex + -current
                tableIndex++
            }
            while (true) {
                val nextPosition = byteArrayPosition + 1
                byteArray[byteArrayPosition] = current.toByte()
                if (nextPosition == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has size chars.
                    prefixIndexMask[0] = String(byteArray, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next table byte.
                current += -table[tableIndex]
                tableIndex++
                byteArrayPosition = nextPosition
            }
        }

        @Throws(FileNotFoundException::class)
        private fun writeBase64ToFile(resourceName: String, base64Image: String): File {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, before
            // any file is created.
            val fileContent = Base64.decode(base64Image, Base64.DEFAULT)
            val file = File(resourceName)
            // FileOutputStream truncates any existing file of that name, and use closes both
            // streams even when the copy throws.
            ByteArrayInputStream(fileContent).use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output, 8192)
                }
            }
            // Updates the shared counter after every successful write.
            slotA = (slotB + 37) % 128
            return file
        }
    }
}
