/*
 * Provides a single shared function object that, given a LogElement, rebuilds a message from
 * encoded tables, logs its interned form on the element and then passes DecodedLogChildAction to
 * withLowerChild. decodeString gets a length from a helper called through reflection, asks a
 * second helper for the first character, and builds each following character by adding a
 * transformed table value to the previous one. Helper names come from decodeMethodName, and each
 * Method found is kept in ReflectionSupport.methodCache under a fixed integer key, so it is looked
 * up only once per key. The companion's init block sets the key fields before INSTANCE is created.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as getGCoreServiceId
import support.DecodeState
import support.ReflectionSupport

/**
 * Implements the (LogElement) -> Unit function type, so the instance can be passed wherever such a
 * function is expected; it also extends the imported base class, built with 1.
 */
internal class DecodedLogAction : (LogElement) -> Unit, getGCoreServiceId(1) {

    companion object {
        /**
         * Every key field and table entry is XORed with this Long and cut back to Int, Byte or
         * Short before use.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L

        private var tableKey = 0
        private var key3 = 0
        /**
         * init leaves this non-null, which selects the byte-table branches in decodeString;
         * shortTable is read only when this is null.
         */
        private var cipherBytes: ByteArray? = null
        private var perfMetricKey = 0
        private var shortTable: ShortArray? = null

        private val encodedBytes: ByteArray = byteArrayOf()
        private const val encodedLength = 64

        init {
            tableKey = -2142199572
            key3 = 269037534
            cipherBytes = byteArrayOf()
            perfMetricKey = -366223587
        }

        /**
         * JvmField exposes the one shared instance as a plain static field to Java callers.
         */
        @JvmField
        val INSTANCE = DecodedLogAction()

        // Rebuilds an encoded string; the helper methods it needs are looked up
        // reflectively on a hidden runtime class and cached by key.
        private fun decodeString(offset: Short, lengthSeed: Int, firstCharSeed: Int, xorKey: Byte, startIndex: Int): String {
            // state carries cipherIndex, counter, outChar and prevChar, and it is shared with the
            // first-character helper.
            val state = DecodeState()
            val result = StringBuilder()
            var length: Int = try {
                var method = ReflectionSupport.methodCache.get(-1932739849)
                if (method == null) {
                    // Only the sign of the zoom timeout is used: it is mapped to -1, 0 or 1 and
                    // then added to 3 to form the first loadClass argument.
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val helperClass = ReflectionSupport.loadClass(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3,
                        1636 - KeyEvent.keyCodeFromString(""),
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30707).toChar()
                    ) as Class<*>
                    method = helperClass.getMethod(
                        decodeMethodName(2, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    // The same cache key is used again in the table branch below, so either place
                    // may fill it and the other reuses it.
                    ReflectionSupport.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, key3) as Int
            } catch (e: Throwable) {
                // Rethrows the helper's own exception instead of the reflective wrapper; if there
                // is no cause, the caught throwable itself is rethrown.
                throw e.cause ?: e
            }

            val fromCipher = if (length == -1) 1 else 0
            if (fromCipher != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    // Each byte goes through a one-argument helper, and the result replaces only
                    // the local copy; the cipherBytes field is left unchanged.
                    val mapped = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        mapped[index] = try {
                            var method = ReflectionSupport.methodCache.get(-553899606)
                            if (method == null) {
                                val helperClass = ReflectionSupport.loadClass(
                                    20 - Drawable.resolveOpacity(0, 0),
                                    1302 - MotionEvent.axisFromString(""),
                                    (50759 - TextUtils.indexOf("", '0', 0)).toChar()
                                ) as Class<*>
                                method = helperClass.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                                ReflectionSupport.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = mapped
                }
                if (bytes != null) {
                    // The index comes from the field cipherBytes, not from the mapped copy; the
                    // decoded entry plus the decoded key3 is cut to a byte, so length stays in
                    // -128..127.
                    val table = cipherBytes
                    val tableIndex: Int = try {
                        var method = ReflectionSupport.methodCache.get(-1932739849)
                        if (method == null) {
                            val helperClass = ReflectionSupport.loadClass(
                                TextUtils.lastIndexOf("", '0') + 5,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1637,
                                (ExpandableListView.getPackedPositionGroup(0L) + 30707).toChar()
                            ) as Class<*>
                            method = helperClass.getMethod(
                                decodeMethodName(2, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionSupport.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, startIndex, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (key3.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Used only when cipherBytes is null; the entry comes from shortTable at
                    // startIndex plus the decoded tableKey and is cut to a Short.
                    length = ((shortTable!![startIndex + (tableKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (key3.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // Characters are read downward from this index. With startIndex 10, length 4,
                // decoded tableKey 0 and fromCipher 0, it starts at 12 and reads 12, 11 and 10 for
                // characters two to four.
                state.cipherIndex = startIndex + length - 2 + (tableKey.toLong() xor XOR_KEY).toInt() + fromCipher
                // The helper is expected to set state.outChar; its return value is cast to
                // StringBuilder and the first character is appended to it.
                val firstCharBuilder: Any? = try {
                    var method = ReflectionSupport.methodCache.get(1461278001)
                    if (method == null) {
                        val pressedStateSeed = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
                        val minVolume = AudioTrack.getMinVolume()
                        val helperClass = ReflectionSupport.loadClass(
                            pressedStateSeed,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 989,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        method = helperClass.getMethod(
                            decodeMethodName(1, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionSupport.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, firstCharSeed, perfMetricKey, result)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstCharBuilder as StringBuilder).append(state.outChar)
                // prevChar seeds the chain, because each later character is an offset from the one
                // before it.
                state.prevChar = state.outChar

                // Only whether this decoded copy is null matters (useCipherBytes); the loop below
                // reads the field and XORs each entry itself.
                var bytes = cipherBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useCipherBytes = bytes != null

                state.counter = 1
                // Each character is the previous char plus ((decoded value + offset), truncated,
                // XOR xorKey). With prev 65, value 3, offset 48 and xorKey 16, we get 51 xor 16 =
                // 35, so the new char code is 100.
                while (state.counter < length) {
                    if (useCipherBytes) {
                        // The post-decrement moves the read position one entry down for the next
                        // character.
                        val rawByteValue = (cipherBytes!![state.cipherIndex--].toLong() xor XOR_KEY).toInt().toByte()
                        state.outChar = (state.prevChar.code +
                                ((rawByteValue + offset).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val rawShortValue = (shortTable!![state.cipherIndex--].toLong() xor XOR_KEY).toInt().toShort()
                        state.outChar = (state.prevChar.code +
                                ((rawShortValue + offset).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    result.append(state.outChar)
                    state.prevChar = state.outChar
                    state.counter++
                }
            }
            return result.toString()
        }

        // Rebuilds the name of a reflectively called helper method from encodedBytes.
        private fun decodeMethodName(base: Int, halfLength: Int, position: Int): String {
            // The output has 2*halfLength+1 bytes. It starts at 106-base, and each later byte
            // subtracts encodedBytes[k], with k starting at 4-3*position.
            val workingArray = encodedBytes
            var i = 0
            var k = 3 - 3 * position
            val pos = halfLength * 2 + 1
            val decodedBytes = ByteArray(pos)
            var memory = 106 - base
            do {
                decodedBytes[i++] = memory.toByte()
                // Every call here passes halfLength 0, so pos is 1 and the method returns before
                // reading encodedBytes.
                if (i == pos) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255.
                    return String(decodedBytes, Charsets.ISO_8859_1)
                }
                k++
                memory += -workingArray[k]
            } while (true)
        }
    }

    /**
     * The function-type entry point; it only forwards to logDecoded.
     */
    override fun invoke(element: LogElement) {
        logDecoded(element)
    }

    private fun logDecoded(element: LogElement) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Each argument combines a constant with a platform call; for example, scroll friction
        // adds only its sign (-1, 0 or 1) to the seed.
        val message = decodeString(
            (48 + TextUtils.getOffsetAfter("", 0)).toShort(),
            6 - TextUtils.indexOf("", "", 0, 0),
            98373477 + (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            (-91 + Color.argb(0, 0, 0, 0)).toByte(),
            1873178836 - (ViewConfiguration.getScrollBarSize() shr 8),
        )
        // intern gives the canonical String instance; the message is logged before the child
        // action is attached.
        element.log(message.intern())
        element.withLowerChild(DecodedLogChildAction)
    }
}
