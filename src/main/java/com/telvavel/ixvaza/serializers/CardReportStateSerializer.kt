/*
 * Serializes a card status into a one-property JSON object whose value is "lost" or "stolen" and
 * whose key is built at runtime by decodeString. decodeString resolves helper methods by
 * reflection through ReflectionCache, keyed by fixed integers, so each lookup happens once and
 * later calls reuse the cached Method. It first asks a helper for a length, then emits that many
 * characters, each one derived from the previous character and a table entry read backwards.
 * decodeName supplies the member names for those lookups. The serializer and the decoders share
 * mutable counters in the companion object, and each call advances them modulo 128.
 */
package com.telvavel.ixvaza.serializers

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import support.Card.Status as CardReportState
import support.DecodeCursor
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Registered with Gson for the status type and produces a fresh JsonObject on each call.
 */
class CardReportStateSerializer : JsonSerializer<CardReportState> {
    override fun serialize(
        src: CardReportState,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // stateB is set from stateA before either branch runs, so the stolen branch starts from
        // this value; with stateA at 0 it becomes 79.
        val entry = stateA + 79
        stateB = entry % 128
        // As an expression, this when must cover every status value, so the two branches are the
        // complete set and no else branch is needed.
        val state = when (src) {
            CardReportState.ReportedLost -> { "lost" }
            CardReportState.ReportedStolen -> {
                // Trace from stateB 79: shifted is 84 and next is 187, so stateB becomes 59, the
                // odd check passes, and stateA ends at (59 + 77) % 128 = 8.
                val shifted = (stateB + 5) % 128
                stateA = shifted
                val next = shifted + 103
                stateB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                stateA = (next % 128 + 77) % 128
                "stolen"
            }
        }

        // The decodeString arguments come from platform calls with constant inputs combined with
        // fixed offsets, so they give the same values on every call.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val key = decodeString(
            (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
            -15 - packedPositionForGroup.compareTo(0L),
            1150585276 - ExpandableListView.getPackedPositionGroup(0L),
            (ImageFormat.getBitsPerPixel(0) + 98).toByte(),
            View.resolveSize(0, 0) + 1692822541
        ).intern()

        // The key is interned, so repeated serializations share one String instance for the
        // property name.
        return JsonObject().apply {
            addProperty(key, state)
        }
    }

    private companion object {

        /**
         * Only the low 32 bits survive toInt(), and only the low 8 or 16 bits matter after
         * toByte() or toShort(), so each masked value depends only on those low bits.
         */
        private const val XOR_MASK = 0x38ded71b10092fc0L

        /**
         * When non-null, decodeString uses this byte table; when null, it falls back to
         * encodedShorts.
         */
        private var encodedData: ByteArray? = ByteArray(0)
        private var encodedShorts: ShortArray? = null
        /**
         * The counters and states are only ever assigned values reduced modulo 128, so after the
         * first update they stay in 0..127.
         */
        private var counterB: Int = 1
        private var keyOffset: Int = -1961837517
        private var stateB: Int = 1
        private val ENCODED_ARRAY: ByteArray = byteArrayOf()
        private var stateA: Int = 0
        private var keyMask: Int = 269037524
        private var counterA: Int = 0
        private val ENCODED_SEED: Int = 0xB5.toInt()

        private var keyConst: Int = -1419617929

        /**
         * Resets the shared state when the companion is first loaded, then sets stateB to 61 from
         * stateA 0.
         */
        init {
            counterA = 0
            counterB = 1
            stateA = 0
            stateB = 1

            val shifted = stateA + 61
            stateB = shifted % 128
        }

        // Rebuilds an encoded string from the key tables, resolving its helper methods reflectively.
        private fun decodeString(base: Short, lengthKey: Int, mixSeed: Int, xorKey: Byte, position: Int): String {
            // The cursor carries the read index, the loop count and the previous and current
            // characters between the reflective helper and the loop below.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val mask = keyMask
            var length: Int

            try {
                // Looks up a cached Method under a fixed key. On a miss, it loads a class through
                // ReflectionCache.loadClass, finds a static two-int method by the name from
                // decodeName, and caches it.
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val classIndex = KeyEvent.normalizeMetaState(0) + 4
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = ReflectionCache.loadClass(
                        classIndex,
                        packedPositionForChild.compareTo(0L) + 1637,
                        (30706 - packedPositionForChild1.compareTo(0L)).toChar()
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 3).toByte()
                    method = type.getMethod(
                        decodeName(first.toShort(), second, (second - 2).toByte().toShort()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1932739849, method)
                }
                // A result of -1 sends decoding down the table-preparation branch below, and any
                // other value is used directly as the character count.
                length = (method as Method).invoke(null, lengthKey, mask) as Int
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to make the
                // helper's own exception reach the caller.
                throw e.cause ?: e
            }

            // wasUnset is kept as 0 or 1 because it is added to the starting read index later.
            val wasUnset = if (length == -1) 1 else 0
            if (wasUnset != 0) {
                val next = counterA + 121
                counterB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }

                // Each byte is passed through a reflectively resolved one-int method into a new
                // array, and only the local data refers to that array, while encodedData itself is
                // not reassigned.
                var data = encodedData
                if (data != null) {
                    val decoded = ByteArray(data.size)
                    for (index in data.indices) {
                        val value = data[index]
                        val decodedValue: Byte
                        try {
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 20
                                val classOffset = View.resolveSizeAndState(0, 0, 0) + 1303
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectionCache.loadClass(
                                    classIndex,
                                    classOffset,
                                    (globalActionKeyTimeout.compareTo(0L) + 50759).toChar()
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                method = type.getMethod(
                                    decodeName(first.toShort(), second, second.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            decodedValue = (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    data = decoded
                }

                if (data != null) {
                    val source = encodedData
                    val offsetKey = keyOffset
                    val sourceIndex: Int
                    try {
                        // Uses the same cache key as the first lookup, so this reuses the Method
                        // resolved there when present.
                        var method = ReflectionCache.methods.get(-1932739849)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                3 - TextUtils.indexOf("", '0', 0, 0),
                                1636 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (30707 - View.resolveSize(0, 0)).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 3).toByte()
                            method = type.getMethod(
                                decodeName(first.toShort(), second, (second - 2).toByte().toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        sourceIndex = (method as Method).invoke(null, position, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry at sourceIndex is masked, added to the masked keyMask and
                    // truncated to a byte, so the recomputed length lies in -128..127.
                    length = ((source!![sourceIndex].toLong() xor XOR_MASK).toInt().toByte() +
                            (keyMask.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                    counterA = (counterB + 89) % 128
                } else {
                    // This short-table branch truncates to a short instead, giving lengths in the
                    // short range.
                    length = ((encodedShorts!![position + (keyOffset.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (keyMask.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips all decoding, and an empty string is returned.
            if (length > 0) {
                // The read index starts at the far end of the entry and moves downward in the
                // loop, so the table is consumed backwards.
                cursor.index = position + length - 2 + (keyOffset.toLong() xor XOR_MASK).toInt() + wasUnset
                val seed = keyConst
                val result: Any?
                try {
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val classIndex = 4 - packedPositionForGroup.compareTo(0L)
                        val classOffset = View.MeasureSpec.getMode(0) + 989
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            classIndex,
                            classOffset,
                            (1 - elapsedRealtimeNanos.compareTo(0L)).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (-first).toByte()
                        method = type.getMethod(
                            decodeName(first.toShort(), second, (second - 1).toByte().toShort()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    // The helper receives the cursor, the seed values and the builder, and the
                    // returned builder gets cursor.out as the first character; that character then
                    // becomes prev for chaining.
                    result = (method as Method).invoke(null, cursor, mixSeed, seed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(cursor.out)
                cursor.prev = cursor.out

                var data = encodedData
                if (data != null) {
                    val decoded = ByteArray(data.size)
                    for (index in data.indices) {
                        decoded[index] = (data[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    data = decoded
                }

                // Chooses the table for the loop: 1 reads the byte table and 0 reads the short
                // table, depending only on whether encodedData is null.
                val isOverlayed: Int
                if (data != null) {
                    val step = counterB + 65
                    counterA = step % 128
                    isOverlayed = 1
                } else {
                    isOverlayed = 0
                }

                // Counting starts at 1 because the first character already came from the helper,
                // so length characters are produced in total.
                cursor.count = 1
                while (cursor.count < length) {
                    val step = counterB + 51
                    counterA = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }

                    if (isOverlayed != 1) {
                        val value = (encodedShorts!![cursor.index--].toLong() xor XOR_MASK).toInt().toShort()
                        // Each character is the previous code plus ((value + base) xor xorKey);
                        // for example, prev 65, value 3, base 0 and xorKey 1 give 65 + 2 = 67.
                        cursor.out = (cursor.prev.code + ((value + base).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedData!![cursor.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Same rule as the short branch, but the sum is truncated to a byte before
                        // the xor, so it stays in -128..127.
                        cursor.out = (cursor.prev.code + ((value + base).toByte().toInt() xor xorKey.toInt())).toChar()
                    }

                    builder.append(cursor.out)
                    cursor.prev = cursor.out
                    cursor.count++
                }
            }

            return builder.toString()
        }

        // Builds a reflective member name from the encoded table.
        private fun decodeName(start: Short, shift: Byte, count: Short): String {
            // Writes count * 2 + 1 bytes. For example, shift 6 and count 2 give a first byte of
            // 100 followed by four more bytes.
            var value = 106 - shift
            val last = count * 2
            // position is incremented before each read, so the first table read is at start + 5.
            var position = start + 4
            val source = ENCODED_ARRAY
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                position++
                val current = index
                index++
                if (current == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next table entry, later
                // truncated to a byte.
                value = -source[position] + value
            }
        }
    }
}
