/*
 * Holds an encrypted value together with its hash and key, and renders them in toString as three
 * labelled fields followed by a closing suffix. Each label is built at runtime by decodeString,
 * which writes its result into a one-element array supplied by the caller. decodeString gets a
 * length, a first character and per-byte transforms from static methods looked up by reflection.
 * Those methods are cached in ReflectionCache.methods under integer keys, and their names come
 * from decodeMethodName. The remaining characters are rebuilt from the companion's encoded tables,
 * and the companion's keys are shared by every call.
 */
package com.ixvaza.payments.services.transaction.start.secure.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * As a data class, equals and hashCode use value, hash and key, while the generated toString is
 * replaced below.
 */
data class EncryptedData(
    val value: String,
    val hash: String,
    val key: String,
) {
    /**
     * The output order is label, value, label, hash, label, key, suffix, and each decodeString
     * call fills its own array before the matching append.
     */
    override fun toString(): String {
        val builder = StringBuilder()

        // maxVolume and threadTime are reduced only to their sign (-1, 0 or 1), which shifts the
        // builderSeed and indexSeed arguments below.
        val maxVolume = AudioTrack.getMaxVolume()
        val threadTime = SystemClock.currentThreadTimeMillis()
        val valueLabel = arrayOfNulls<Any>(1)
        decodeString(
            (125 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort(),
            -57 - TextUtils.indexOf("", "", 0),
            438654702 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            ExpandableListView.getPackedPositionGroup(0L).toByte(),
            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1603132604,
            valueLabel
        )
        // The cast needs out[0] to be non-null; decodeString stores a String there whenever it
        // returns normally, an empty one when the decoded length is not positive.
        builder.append((valueLabel[0] as String).intern()).append(value)

        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val hashLabel = arrayOfNulls<Any>(1)
        // Each seed mixes a constant with the result of a framework call, so changing any of these
        // expressions changes the decoded text.
        decodeString(
            (-72 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toShort(),
            (android.os.Process.myTid() shr 22) - 70,
            438654676 - (ViewConfiguration.getEdgeSlop() shr 16),
            Color.green(0).toByte(),
            -1603132584 - Color.red(0),
            hashLabel
        )
        builder.append((hashLabel[0] as String).intern()).append(hash)

        val keyLabel = arrayOfNulls<Any>(1)
        decodeString(
            (Color.argb(0, 0, 0, 0) - 53).toShort(),
            View.MeasureSpec.makeMeasureSpec(0, 0) - 71,
            Color.argb(0, 0, 0, 0) + 438654676,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
            -1603132578 - KeyEvent.getDeadChar(0, 0),
            keyLabel
        )
        builder.append((keyLabel[0] as String).intern()).append(key)

        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val suffix = arrayOfNulls<Any>(1)
        decodeString(
            (Gravity.getAbsoluteGravity(0, 0) + 71).toShort(),
            -75 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
            TextUtils.lastIndexOf("", '0', 0) + 438654674,
            Drawable.resolveOpacity(0, 0).toByte(),
            TextUtils.indexOf("", "", 0, 0) - 1603132573,
            suffix
        )
        // The suffix comes last with no field after it.
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Table entries and keys are xored with DECODE_MASK as Longs and then truncated to Int,
         * Short or Byte, so only their low bits matter.
         */
        private const val DECODE_MASK = 0x38ded71b10092fc0L
        /**
         * Source of the running byte sums in decodeMethodName; it is read only when a name is
         * longer than one byte.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Character delta table used when encodedBytes is null; it is indexed downward from
         * state.index.
         */
        private var encodedShorts: ShortArray? = null
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * indexKey, lengthKey and builderKey are mutable companion state shared by every
         * decodeString call. indexKey and lengthKey are xored with DECODE_MASK before use, while
         * builderKey is passed to the reflective appender as is.
         */
        private var indexKey = 1334113147
        private var lengthKey = 269037453
        private var builderKey = -170686824

        /** Decodes one obfuscated string and stores it in out[0]. */
        private fun decodeString(
            shift: Short,
            lengthSeed: Int,
            builderSeed: Int,
            mask: Byte,
            indexSeed: Int,
            out: Array<Any?>
        ) {
            // state carries the index, the counter and the current and previous characters between
            // this method and the reflectively called appender.
            val state = DecodeState()
            val builder = StringBuilder()
            // The length comes from a static (Int, Int) method that is resolved on a cache miss
            // and then stored under the same key that the index lookup below uses.
            var length = try {
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        KeyEvent.normalizeMetaState(0) + 4,
                        1635 - android.os.Process.getGidForName(""),
                        (30707 - TextUtils.getCapsMode("", 0, 0)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures of the target in InvocationTargetException, so
                // rethrowing the cause surfaces the original exception; a throwable with no cause
                // is rethrown as it is.
                throw e.cause ?: e
            }

            // A returned length of -1 means the length must be read from the encoded tables.
            // fromBytes also adds one to the starting index below.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes == 1) {
                // Each byte of encodedBytes is passed through a reflectively found (Int) -> Byte
                // method into a fresh local array; the field itself is not modified.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        val encoded = bytes[position]
                        decoded[position] = try {
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val owner = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 20,
                                    (ViewConfiguration.getTapTimeout() shr 16) + 1303,
                                    (ExpandableListView.getPackedPositionGroup(0L) + 50760).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 2, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, encoded.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // A non-null byte table selects the byte path; otherwise the length comes from
                // encodedShorts at indexSeed plus indexKey after the xor.
                if (bytes != null) {
                    val source = encodedBytes
                    // On the byte path the table index comes from another call to the cached (Int,
                    // Int) method, this time with indexSeed and indexKey.
                    val index = try {
                        var method = ReflectionCache.methods.get(-1932739849)
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                -16777212 - Color.rgb(0, 0, 0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1636,
                                (30707 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, indexSeed, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is truncated to a signed byte, so the length lies in -128..127. For
                    // example, a table byte of 10 after the xor plus a lengthKey of 2 after the
                    // xor gives 12.
                    length = ((source!![index].toLong() xor DECODE_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
                } else {
                    // The short path keeps 16 bits, so lengths from -32768 to 32767 are possible.
                    length = ((encodedShorts!![indexSeed + (indexKey.toLong() xor DECODE_MASK).toInt()].toLong()
                            xor DECODE_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips decoding and leaves the builder empty.
            if (length > 0) {
                // state.index starts at the last entry of this string and moves down by one per
                // character. For length 3 and fromBytes 0 it starts at base + 1 and reads base +
                // 1, then base, where base is indexSeed plus indexKey after the xor.
                state.index = indexSeed + length - 2 + (indexKey.toLong() xor DECODE_MASK).toInt() + fromBytes
                // The first character comes from a static (Any, Int, Int, Any) method given state,
                // builderSeed, builderKey and the builder. Its return value is cast to
                // StringBuilder, and state.current is appended to it.
                val appended = try {
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3
                        val second = View.getDefaultSize(0, 0) + 989
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.resolveClass(
                            first,
                            second,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, builderSeed, builderKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // previous must hold the first character before the loop, because every later
                // character is a delta from it.
                state.previous = state.current

                // This xored copy is only tested for null; the loop re-applies the xor to each
                // entry it reads from the field.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor DECODE_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val fromDecodedBytes = if (bytes != null) 1 else 0

                // counter starts at 1 because the first character is already appended, so the loop
                // reads length - 1 table entries.
                state.counter = 1
                while (state.counter < length) {
                    if (fromDecodedBytes != 0) {
                        val encoded = (encodedBytes!![state.index--].toLong() xor DECODE_MASK).toInt().toByte()
                        // Each character is the previous code plus ((entry + shift), truncated,
                        // xor mask). For example, previous 100, entry 5, shift 3 and mask 0 give
                        // 108. mask is sign-extended from Byte, so a negative mask also flips the
                        // upper bits.
                        state.current = (state.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (encodedShorts!![state.index--].toLong() xor DECODE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            out[0] = builder.toString()
        }

        /** Decodes the name of a reflectively called method and stores it in out[0]. */
        private fun decodeMethodName(seed: Byte, offset: Int, start: Short, out: Array<Any?>) {
            // Every call in this class passes seed 0 and offset 0, so length is 1. The loop then
            // stores start + 104 as the only byte and returns before methodNameBytes is read.
            var index = offset * 4 + 4
            var current = start + 104
            val length = seed * 3 + 1
            val source = methodNameBytes
            val decoded = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                decoded[position] = current.toByte()
                if (next == length) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with its unsigned value, so no charset is involved.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                // For longer names each byte is the previous one plus the next entry of
                // methodNameBytes, a running sum that starts at index 4 + 4 * offset.
                current += source[index]
                index++
                position = next
            }
        }
    }
}
