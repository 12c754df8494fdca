/*
 * Holds the three settings a cloud-messaging client needs (an API key, a sender id and a device
 * API URL) as one immutable value with hand-written equality, hashing and text form. toString
 * builds its text by putting a label from decryptString before each field. decryptString runs a
 * per-character loop driven by a CipherState. Each step of that loop is a method loaded by
 * reflection, stored in MethodCache under a fixed integer id and looked up there before being
 * loaded again. decodeString builds those method names from the companion's byte table.
 */
package com.ixvaza.repository.cloudMessaging

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherState
import support.MethodCache
import java.lang.reflect.Method

/**
 * equals, hashCode and toString are overridden below, so the compiler-generated versions of those
 * three are replaced, while copy and componentN still come from the data modifier.
 */
data class CloudMessagingIndigitallConfig(
    val apiKey: String,
    val senderId: String,
    val urlDeviceApi: String
) {
    companion object {
        /**
         * decodeString reads this table forward from offset value * 4 + 4, one byte per output
         * byte after the first.
         */
        private val keyBytes: ByteArray = byteArrayOf()

        /**
         * keyLong, keyInt and keyChar are each XORed with the same mask in decryptString and
         * folded into every output character.
         */
        private const val keyLong: Long = 8205551751029217665L
        private const val keyInt: Int = 1645283543
        private const val keyChar: Char = '\u5981'

        // Builds a short name from the key table, used to resolve the cipher methods.
        private fun decodeString(value: Byte, len: Int, pad: Byte): String {
            val arr = keyBytes
            // The buffer size 1 - skipDouble and the stop index 0 - skipDouble both come from len;
            // with len 0 the buffer holds one byte, the first write hits lastIndex, and the method
            // returns before keyBytes is read.
            val skipDouble = len * 2
            var decoded = pad * 3 + 110
            var index = value * 4 + 4
            val buf = ByteArray(1 - skipDouble)
            val lastIndex = 0 - skipDouble
            var bufIdx = 0
            // Each pass writes the running value and then adds the next table byte, so the first
            // byte depends only on pad.
            while (true) {
                buf[bufIdx] = decoded.toByte()
                if (bufIdx == lastIndex) {
                    // This deprecated java.lang.String constructor takes each char's low byte from
                    // buf and sets its high byte to 0.
                    return java.lang.String(buf, 0).toString()
                }
                val step = arr[index]
                index += 1
                bufIdx += 1
                // decoded is an Int, so the sum is only cut to a byte when it is written.
                decoded += step
            }
        }

        // Decrypts an obfuscated string literal; the cipher steps are resolved reflectively and cached.
        private fun decryptString(prefix: Char, keys: CharArray, keys2: CharArray, shift: Int, encStringArray: CharArray): String {
            val state = CipherState()
            // Both key streams are copied, so the caller's arrays are never changed by the updates
            // made in the loop.
            val keyStreamA = keys.copyOf()
            val keyStreamB = keys2.copyOf()
            keyStreamA[0] = (keyStreamA[0].code xor prefix.code).toChar()
            keyStreamB[2] = (keyStreamB[2].code + shift.toChar().code).toChar()
            val decrypted = CharArray(encStringArray.size)
            // state.position is both the loop counter and the output index, and the reflected
            // methods also receive state.
            state.position = 0
            while (state.position < encStringArray.size) {
                val boundedIndex: Int
                val nextIndex: Int
                try {
                    var firstMethod = MethodCache.cache.get(1264827685)
                    if (firstMethod == null) {
                        val type = MethodCache.loadClass(
                            Color.green(0) + 14,
                            -16776245 - Color.rgb(0, 0, 0),
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>
                        firstMethod = type.getMethod(decodeString(0, 0, 0), Any::class.java)
                        MethodCache.cache.put(1264827685, firstMethod)
                    }
                    // boundedIndex picks the keyStreamB entry that both mixing steps below use.
                    boundedIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = MethodCache.cache.get(1116259111)
                    if (secondMethod == null) {
                        val bits = ImageFormat.getBitsPerPixel(0) + 40
                        val length = PointF.length(0.0f, 0.0f)
                        val type = MethodCache.loadClass(
                            bits,
                            524 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            Color.green(0).toChar()
                        ) as Class<*>
                        secondMethod = type.getMethod(decodeString(0, 0, 1), Any::class.java)
                        MethodCache.cache.put(1116259111, secondMethod)
                    }
                    nextIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception, so the cause is rethrown when
                    // present; otherwise the error itself is rethrown.
                    throw e.cause ?: e
                }
                // keyStreamA is read at position % 4, which cycles through its first four entries.
                val mixA = keyStreamA[state.position % 4].code * 32718
                val keyB = keyStreamB[boundedIndex]
                try {
                    var method = MethodCache.cache.get(-1432081152)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            TextUtils.lastIndexOf("", '0', 0) + 24,
                            Color.green(0) + 307,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            decodeString(0, 0, 2),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodCache.cache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixA, keyB.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixB = keyStreamA[nextIndex].code * 32718
                val keyB2 = keyStreamB[boundedIndex]
                val mixed: Char
                try {
                    var method = MethodCache.cache.get(350408302)
                    if (method == null) {
                        val tidPart = (android.os.Process.myTid() shr 22) + 33
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (MethodCache.loadClass(
                            tidPart,
                            132 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (18515 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.cache.put(350408302, method)
                    }
                    mixed = (method as Method).invoke(null, mixB, keyB2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both streams are rewritten at nextIndex, so later characters depend on the ones
                // decoded earlier.
                keyStreamB[nextIndex] = mixed
                keyStreamA[nextIndex] = state.currentChar
                val mask = 0x71dff9d7ba2e5981L
                // The output is the XOR of the updated key char, the encrypted char and the three
                // masked constants; the Int and Char terms keep only their low 32 and 16 bits, and
                // the final toChar keeps 16 bits.
                decrypted[state.position] = (keyStreamA[nextIndex].code.toLong() xor
                    encStringArray[state.position].code.toLong() xor
                    (keyLong xor mask) xor
                    (keyInt.toLong() xor mask).toInt().toLong() xor
                    (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            return String(decrypted)
        }
    }

    override fun toString(): String {
        // The labels go before apiKey, senderId and urlDeviceApi in that order, and a fourth piece
        // closes the text.
        val builder = StringBuilder()
        // TextUtils.getTrimmedLength("") is 0, so this prefix is char 0; intern returns the pooled
        // instance of each label.
        builder.append(
            decryptString(
                TextUtils.getTrimmedLength("").toChar(),
                charArrayOf(),
                charArrayOf(),
                ViewConfiguration.getFadingEdgeLength() shr 16,
                charArrayOf()
            ).intern()
        ).append(apiKey)
        builder.append(
            decryptString(
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 108455346,
                charArrayOf()
            ).intern()
        ).append(senderId)
        builder.append(
            decryptString(
                (60432 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf(),
                1317318409 - TextUtils.indexOf("", '0'),
                charArrayOf()
            ).intern()
        ).append(urlDeviceApi)
        // Nothing follows this last piece, so it ends the returned text.
        builder.append(
            decryptString(
                (60048 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf(),
                TextUtils.getOffsetAfter("", 0) - 1137928006,
                charArrayOf('\u2fab')
            ).intern()
        )
        return builder.toString()
    }

    override fun hashCode(): Int {
        // This computes 31 * (31 * h(apiKey) + h(senderId)) + h(urlDeviceApi), with Int overflow
        // wrapping silently, so equal field triples always hash alike.
        val oldresult = apiKey.hashCode()
        val newresult = senderId.hashCode()
        val result1 = (oldresult * 31) + newresult
        val result2 = urlDeviceApi.hashCode()
        return (result1 * 31) + result2
    }

    override fun equals(other: Any?): Boolean {
        // The identity check is a shortcut; after it, two configs are equal only if all three
        // strings match by content.
        if (this === other) return true
        if (other !is CloudMessagingIndigitallConfig) return false

        if (apiKey != other.apiKey) return false
        if (senderId != other.senderId) return false
        if (urlDeviceApi != other.urlDeviceApi) return false

        return true
    }
}
