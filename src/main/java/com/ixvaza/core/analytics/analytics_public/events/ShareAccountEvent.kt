/*
 * Defines an analytics event that carries a user id, plus a companion that builds two public
 * string constants when the class loads by running them through a character decoder. The
 * companion's init sets the flow counters, calls initDecoderKeys to fill the key fields, then
 * calls decodeString once per constant. decodeString gets its length, start index and first
 * character through methods found by reflection via MethodLookup, caching each Method under a
 * fixed integer key. It builds the remaining characters itself, chaining each one off the previous
 * one. decodeName supplies the reflected method names, and outside init every write to a counter
 * is reduced modulo 128.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecodeState
import support.MethodLookup

class ShareAccountEvent(userId: Int) : Event {

    /**
     * The getter returns the stored id unchanged, and the counter arithmetic around it only writes
     * accessFlowState. accessFlowSeed is set to 1 in init and never written afterwards, so after
     * is 1 + 7 = 8, which is even, and the NullPointerException branch is not taken.
     */
    val userId: Int = userId
        get() {
            val unusedRemainder = 2 % 2
            val step = accessFlowSeed
            val next = step + 3
            accessFlowState = next % 128
            val parity = next % 2
            val value = field
            val after = step + 7
            accessFlowState = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    companion object {
        /**
         * seedOffset, baseKey, encodedBytes and tableOffset start at zero or null and get their
         * working values only from initDecoderKeys, so decodeString depends on that call having
         * run first.
         */
        private var seedOffset: Int = 0
        private var baseKey: Int = 0
        private var encodedBytes: ByteArray? = null
        private var tableOffset: Int = 0
        private var encodedShorts: ShortArray? = null
        /**
         * nameBytes is an empty, non-null array, and decodeName indexes it only when asked for a
         * name longer than one byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int
        /**
         * Two pairs of counters: decodeString updates the decode pair, and the userId getter and
         * init update the access pair, with each write outside init kept in 0..127.
         */
        private var decodeFlowState: Int = 0
        private var decodeFlowSeed: Int = 0
        private var accessFlowState: Int = 0
        private var accessFlowSeed: Int = 0

        /**
         * Decoded once in the companion init and interned, so equal strings obtained through
         * intern share this instance.
         */
        @JvmField
        val defaultUserIdParam: String

        @JvmField
        val defaultEventName: String

        init {
            nameSeed = 167
            decodeFlowState = 0
            decodeFlowSeed = 1
            accessFlowState = 0
            accessFlowSeed = 1
            // This call must come before both decodeString calls, because they read baseKey,
            // tableOffset, seedOffset and encodedBytes.
            initDecoderKeys()
            // Each decode argument is a fixed constant offset by the sign or the shifted high bits
            // of a platform value, and the sign of a float or long is folded into -1, 0 or 1
            // before it is used.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val userIdShift = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toShort()
            val userIdLength = -52 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val userIdOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 364903863
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val userIdMask = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
            val userIdPosition = Color.argb(0, 0, 0, 0) - 856527413
            // decodeString writes into a one-slot array instead of returning a value, so the slot
            // is read and cast to String afterwards.
            val userIdResult = arrayOfNulls<Any>(1)
            decodeString(userIdShift, userIdLength, userIdOffset, userIdMask, userIdPosition, userIdResult)
            defaultUserIdParam = (userIdResult[0] as String).intern()
            val eventShift = ExpandableListView.getPackedPositionType(0L).toShort()
            val eventLength = -4 - AndroidCharacter.getMirror('0').code
            val eventOffset = -364903866 - KeyEvent.getModifierMetaStateMask().toByte()
            val eventMask = (KeyEvent.getMaxKeyCode() shr 16).toByte()
            val eventPosition = -856527406 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val eventResult = arrayOfNulls<Any>(1)
            decodeString(eventShift, eventLength, eventOffset, eventMask, eventPosition, eventResult)
            defaultEventName = (eventResult[0] as String).intern()
            // With accessFlowSeed at 1, step is 52, which is even, so init finishes without
            // throwing.
            val step = accessFlowSeed + 51
            accessFlowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string and stores it in result[0]
        @JvmStatic
        private fun decodeString(shift: Short, lengthSeed: Int, offsetSeed: Int, mask: Byte, position: Int, result: Array<Any?>) {
            // The length comes from a reflected two-int method given lengthSeed and baseKey. A
            // result of exactly -1 switches to recomputing the length from the stored arrays, and
            // a result of zero or less yields an empty string. Otherwise a reflected call produces
            // the first character, and each later character is previousChar plus ((encoded +
            // shift) xor mask), reading the source array backwards from state.index.
            val unusedRemainder = 2 % 2
            val state = DecodeState()
            val builder = StringBuilder()
            val key = baseKey
            var count: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthSeed
                // Method objects are cached in MethodLookup.methodCache, so the class load and
                // name lookup run only on a cache miss. The same key is used again when computing
                // tableIndex, so whichever site runs first supplies the Method for both.
                var method = MethodLookup.methodCache.get(-1932739849)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val length = PointF.length(0.0f, 0.0f)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val helperClass = MethodLookup.loadClass(
                        5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1636,
                        (30708 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), zeroCopy, (zeroCopy + 2).toByte().toInt(), name)
                    // getMethod finds a public method with two int parameters, and invoke is
                    // called with a null receiver, so that method has to be static.
                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodLookup.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing its cause surfaces the original exception,
                // and failures without a cause are rethrown as they are.
                throw e.cause ?: e
            }
            val useTable: Int
            // Only an exact -1 selects the recomputation path, and any other value, including zero
            // or negatives, is used directly as the length.
            if (count == -1) {
                val step = decodeFlowSeed + 61
                decodeFlowState = step % 128
                val parity = step % 2
                useTable = 1
            } else {
                useTable = 0
            }
            if (useTable != 0) {
                val step = decodeFlowState + 99
                decodeFlowSeed = step % 128
                val parity = step % 2
                // Each byte of encodedBytes passes through a reflected one-int method into a new
                // array. encodedBytes itself is left unchanged, and the local copy only decides
                // which branch computes count.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val encoded = bytes[index]
                        val plain: Byte = try {
                            val byteArgs = arrayOf<Any?>(encoded.toInt())
                            var byteMethod = MethodLookup.methodCache.get(-553899606)
                            if (byteMethod == null) {
                                val helperClass = MethodLookup.loadClass(
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 20,
                                    1303 - TextUtils.getOffsetBefore("", 0),
                                    (50760 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), zeroCopy, zeroCopy.toInt(), name)
                                byteMethod = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodLookup.methodCache.put(-553899606, byteMethod)
                            }
                            (byteMethod as Method).invoke(null, *byteArgs) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = plain
                    }
                    bytes = decoded
                }
                // With a non-null byte source, the length comes from a table entry indexed by a
                // reflected call on position and tableOffset; otherwise it comes from
                // encodedShorts. Both add a key derived from baseKey and truncate to a byte or a
                // short before widening back to Int.
                if (bytes != null) {
                    val table = encodedBytes
                    val offset = tableOffset
                    val tableIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = position
                        var method = MethodLookup.methodCache.get(-1932739849)
                        if (method == null) {
                            val helperClass = MethodLookup.loadClass(
                                3 - android.os.Process.getGidForName(""),
                                TextUtils.indexOf("", '0', 0) + 1637,
                                (30707 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zeroCopy, (zeroCopy + 2).toByte().toInt(), name)
                            method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodLookup.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count = ((table!![tableIndex].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            + (baseKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    count = ((encodedShorts!![position + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                            xor 0x38ded71b10092fc0L).toInt().toShort()
                            + (baseKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or below skips all decoding, and result[0] becomes an empty string.
            if (count > 0) {
                var flow = decodeFlowState
                val next = flow + 65
                decodeFlowSeed = next % 128
                // The parity of next decides how the start index is computed. The odd branch
                // offsets position by count - 2 plus a key derived from tableOffset.
                val start: Int = if (next % 2 == 0) {
                    (position % count + 3) / (tableOffset.toLong() / 4097949222186856384L).toInt()
                } else {
                    position + count - 2 + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt()
                }
                val adjustment: Int
                // When the length was recomputed, the start index moves up by one.
                if (useTable == 0) {
                    adjustment = 0
                } else {
                    flow += 97
                    decodeFlowSeed = flow % 128
                    val parity = flow % 2
                    adjustment = 1
                }
                state.index = start + adjustment
                val offsetKey = seedOffset
                // The reflected four-argument call receives the shared state and builder. What
                // gets appended afterwards is state.currentChar as it stands once the call
                // returns, and that character also seeds previousChar.
                val target: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = offsetKey
                    args[1] = offsetSeed
                    args[0] = state
                    var method = MethodLookup.methodCache.get(1461278001)
                    if (method == null) {
                        val helperClass = MethodLookup.loadClass(
                            4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            989 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (AndroidCharacter.getMirror('0').code - 48).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toInt(), name)
                        method = helperClass.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        MethodLookup.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                // Only the non-null check on encodedBytes carries into the loop, where it chooses
                // between the byte and short sources.
                var bytes = encodedBytes
                if (bytes != null) {
                    val step = decodeFlowSeed + 115
                    decodeFlowState = step % 128
                    val parity = step % 2
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes = if (bytes != null) 1 else 0
                // The counter starts at 1 because the first character is already appended, so the
                // loop adds count - 1 more while state.index moves downwards.
                state.counter = 1
                while (state.counter < count) {
                    if (hasBytes != 0) {
                        val step = decodeFlowSeed + 93
                        decodeFlowState = step % 128
                        val parity = step % 2
                        val encoded = (encodedBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        // The step is (encoded + shift) truncated to a byte, then XORed with mask.
                        // For example, previousChar 'A' (65), encoded 3, shift 0 and mask 1 give 3
                        // xor 1 = 2, so the character is 67, 'C'.
                        state.currentChar = (state.previousChar.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                        val after = decodeFlowSeed + 67
                        decodeFlowState = after % 128
                        val afterParity = after % 2
                    } else {
                        val encoded = (encodedShorts!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        // This is the same step as the byte path but truncated to a short, so a
                        // single step can go beyond the byte range.
                        state.currentChar = (state.previousChar.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.counter++
                }
            }
            // The result is stored even when count was zero or less, in which case it is an empty
            // string.
            result[0] = builder.toString()
        }

        @JvmStatic
        internal fun initDecoderKeys() {
            // Sets the key fields that decodeString reads. encodedBytes becomes an empty non-null
            // array, which steers decodeString onto its byte-source branches.
            tableOffset = 587513333
            baseKey = 269037555
            encodedBytes = byteArrayOf()
            seedOffset = 95867372
        }

        // Builds the name of a reflectively looked up method and stores it in result[0]
        @JvmStatic
        private fun decodeName(start: Short, sizeSeed: Byte, valueSeed: Int, result: Array<Any?>) {
            // Builds a name of 1 - sizeSeed * 3 bytes. The first byte is 106 - valueSeed, plus
            // size when nameBytes is null, and each later byte adds the next nameBytes entry,
            // starting at index 4 - start * 2. Every call shown passes sizeSeed 0, so size is 1
            // and the method returns after the first byte without reading nameBytes.
            var index = 3 - start * 2
            var value = 106 - valueSeed
            val size = 1 - sizeSeed * 3
            val source = nameBytes
            val chars = ByteArray(size)
            var pos: Int
            if (source == null) {
                pos = 0
                value = size + value
            } else {
                pos = 0
            }
            while (true) {
                index++
                chars[pos] = value.toByte()
                if (++pos == size) {
                    // The String(byte[], hibyte) constructor puts hibyte into each char's high
                    // byte, so with 0 every byte becomes the char of its unsigned value.
                    result[0] = java.lang.String(chars, 0).toString()
                    return
                }
                value += source!![index]
            }
        }
    }
}
