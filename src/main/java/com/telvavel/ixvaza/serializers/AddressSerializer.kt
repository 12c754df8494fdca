/*
 * Converts an Address into a Gson JSON tree. serialize copies the address's text fields and the
 * ids of its place, province and country into an inner object, then nests that object under a
 * single key in the returned root. Two of the keys are built at run time by decodeString. It finds
 * helper methods through ReflectionCache, caches them under fixed integer ids and calls them to
 * derive a length and characters from the companion's key fields and encoded arrays. The
 * companion's init runs initDecoderData first, and decodeCounter and decodeCounterMirror are
 * shared state that decodeString rewrites as it runs.
 */
package com.telvavel.ixvaza.serializers

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.Address
import support.DecodeState
import support.ReflectionCache

/**
 * Implements Gson's JsonSerializer for Address; the type and context arguments are never read.
 */
class AddressSerializer : JsonSerializer<Address> {

    override fun serialize(
        src: Address?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The root is created before the null check and returned either way, so a null src yields
        // an empty JSON object rather than JsonNull.
        val rootObject = JsonObject()

        src?.let { address ->
            val addressObject = JsonObject()
            addressObject.addProperty("street", address.street)
            addressObject.addProperty("number", address.number)
            addressObject.addProperty("apartment", address.apartment)
            addressObject.addProperty("floor", address.floor)
            addressObject.addProperty("postalCode", address.postalCode)
            val minVolume = AudioTrack.getMinVolume()
            // The five platform-derived values feed decodeString as shift, length seed, char seed,
            // mask and index seed, in that order; the resulting string names the place id
            // property.
            val placeKey = decodeString(
                TextUtils.getCapsMode("", 0, 0).toShort(),
                -74 - Color.blue(0),
                -1269226626 + KeyEvent.getModifierMetaStateMask().toByte(),
                (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                -1359418587 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            )
            // intern() returns the canonical instance of the decoded key. Place, province and
            // country are written as the string form of their ids, not as nested objects.
            addressObject.addProperty(placeKey.intern(), address.place.id.toString())
            addressObject.addProperty("province", address.province.id.toString())
            addressObject.addProperty("country", address.country.id.toString())
            // comments is written as an empty string whatever the source address holds.
            addressObject.addProperty("comments", "")
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val rootKey = decodeString(
                (android.os.Process.myTid() shr 22).toShort(),
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 72,
                -1269226629 - KeyEvent.getDeadChar(0, 0),
                (Color.rgb(0, 0, 0) + 16777216).toByte(),
                (ViewConfiguration.getScrollBarSize() shr 8) - 1359418584
            )
            // The inner object goes under the second decoded key, and it is the only property of
            // the root.
            rootObject.add(rootKey.intern(), addressObject)
        }

        return rootObject
    }

    companion object {
        /**
         * Combined with lengthSeed by the first helper to get the length, and XOR-ed with the long
         * constant when the length is read from a table instead.
         */
        private var lengthKey = 0
        /**
         * initDecoderData sets this to an empty array; whether it is null decides between the byte
         * table and encodedShorts.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Has no initializer, and the short path dereferences it with !!, so it must be assigned
         * before that path runs.
         */
        private var encodedShorts: ShortArray? = null
        private var charKey = 0
        private var indexKey = 0
        /**
         * methodName reads its per-character deltas from this array.
         */
        private val methodNameData = byteArrayOf()
        private const val methodNameSeed = 115
        /**
         * Both counters advance modulo 128 inside decodeString, and their parity at several points
         * picks a code path.
         */
        private var decodeCounter = 0
        private var decodeCounterMirror = 1

        /**
         * Runs once when the companion is first used, so the keys are set before serialize calls
         * decodeString.
         */
        init {
            initDecoderData()
        }

        /**
         * Being internal, other code in the module can call this again to put the keys and
         * encodedBytes back to these values.
         */
        internal fun initDecoderData() {
            indexKey = 1091451675
            lengthKey = 269037454
            encodedBytes = byteArrayOf()
            charKey = 1538257702
        }

        // Rebuilds an obfuscated string key through reflectively loaded helper methods.
        private fun decodeString(shift: Short, lengthSeed: Int, charSeed: Int, mask: Byte, indexSeed: Int): String {
            // state carries position, index and the previous and current characters across the
            // helper call and the loop.
            val state = DecodeState()
            val builder = StringBuilder()
            var length: Int = try {
                // The Method is looked up once and cached under this id, so later calls skip
                // loadClass and getMethod.
                var method = ReflectionCache.methods[-1932739849]
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val helperClass = ReflectionCache.loadClass(
                        4 - View.getDefaultSize(0, 0),
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1635,
                        ((android.os.Process.myTid() shr 22) + 30707).toChar()
                    ) as Class<*>
                    method = helperClass.getMethod(
                        methodName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the helper in
                // InvocationTargetException; rethrowing the cause surfaces the helper's own
                // exception.
                throw e.cause ?: e
            }

            val useBytes: Boolean
            // A length of -1 sends decoding to the tables, but only when the counter sum is odd.
            // With decodeCounter at 0, next is 113, which is odd, so useBytes is true and
            // decodeCounterMirror becomes 113.
            if (length == -1) {
                val next = decodeCounter + 113
                decodeCounterMirror = next % 128
                useBytes = next % 2 != 0
            } else {
                useBytes = false
            }

            if (useBytes) {
                val next = decodeCounter + 117
                decodeCounterMirror = next % 128
                // An even sum here ends the call with NullPointerException before any table is
                // read. With decodeCounter at 0 the sum is 117, which is odd, so decoding
                // continues.
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                // Each byte goes through a one-argument helper into a fresh array, so encodedBytes
                // itself is not modified.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (i in 0 until size) {
                        val value = try {
                            var method = ReflectionCache.methods[-553899606]
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(
                                    20 - TextUtils.getOffsetBefore("", 0),
                                    Color.blue(0) + 1303,
                                    (50760 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                ) as Class<*>
                                // With the seed 115, first is 115 and 14, which is 2, and second
                                // is 0, so methodName receives 2, 0 and 0.
                                val first = (methodNameSeed and 0xe).toByte()
                                val second = (first - 2).toByte()
                                method = helperClass.getMethod(
                                    methodName(first, second, second.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, bytes[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[i] = value
                    }
                    bytes = copy
                }
                // bytes is non-null exactly when encodedBytes was, so this picks the byte table
                // over the short table.
                if (bytes != null) {
                    val source = encodedBytes!!
                    // The same two-int helper used for the length, applied here to indexSeed and
                    // indexKey, gives the table position the length is read from.
                    val index = try {
                        var method = ReflectionCache.methods[-1932739849]
                        if (method == null) {
                            val helperClass = ReflectionCache.loadClass(
                                4 - View.MeasureSpec.getSize(0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1636,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30707).toChar()
                            ) as Class<*>
                            method = helperClass.getMethod(
                                methodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, indexSeed, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and lengthKey are each XOR-ed with the long constant and
                    // truncated to Int, and the sum is narrowed to a byte, so the length lies in
                    // -128..127.
                    length = ((source[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                    val after = decodeCounter + 3
                    decodeCounterMirror = after % 128
                } else {
                    // This path adds the masked indexKey to indexSeed itself and narrows to Short,
                    // so the length lies in -32768..32767.
                    length = ((encodedShorts!![indexSeed + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt()]
                            .toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }

            // A length of zero or below skips decoding, and an empty string is returned.
            if (length > 0) {
                var counter = decodeCounterMirror
                val next = counter + 11
                decodeCounter = next % 128
                // Entries are read backwards from the end of the run. position is indexSeed plus
                // length minus 2 plus the masked indexKey, with one more added when useBytes is
                // set.
                val position = indexSeed + length - 2 + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                val extra: Int
                if (useBytes) {
                    extra = 1
                } else {
                    counter += 97
                    decodeCounter = counter % 128
                    extra = 0
                }
                state.position = position + extra
                // The helper receives state, charSeed, charKey and the builder. Its result is used
                // as the builder, and state.current is then appended as the first character.
                val firstResult = try {
                    var method = ReflectionCache.methods[1461278001]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val minVolume = AudioTrack.getMinVolume()
                        val helperClass = ReflectionCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                            990 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        // 115 and 5 is 1 and second is 0, so methodName receives 1, 0 and 0.
                        val first = (methodNameSeed and 5).toByte()
                        val second = (first - 1).toByte()
                        method = helperClass.getMethod(
                            methodName(first, second, second.toShort()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, charSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstResult as StringBuilder).append(state.current)
                state.previous = state.current

                var decodedBytes = encodedBytes
                // Only whether this copy exists decides the path taken in the loop below.
                if (decodedBytes != null) {
                    val afterCopy = decodeCounterMirror + 53
                    decodeCounter = afterCopy % 128
                    val size = decodedBytes.size
                    val copy = ByteArray(size)
                    for (i in 0 until size) {
                        copy[i] = (decodedBytes[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    decodedBytes = copy
                }
                val hasBytes = decodedBytes != null
                state.index = 1
                // The loop adds length minus 1 more characters, so the result has length
                // characters. Each comes from the previous character and one table entry adjusted
                // by shift and mask. For example, a length of 3 runs the loop for index 1 and 2.
                while (state.index < length) {
                    if (hasBytes) {
                        val step = decodeCounter + 13
                        decodeCounterMirror = step % 128
                        val value: Int
                        if (step % 2 == 0) {
                            val current = (encodedBytes!![state.position].toLong() or 0x38ded71b10092fc0L).toInt().toByte()
                            value = state.previous.code / ((current.toInt() shl shift.toInt()).toByte().toInt() xor mask.toInt())
                        } else {
                            val current = (encodedBytes!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            value = state.previous.code + ((current + shift).toByte().toInt() xor mask.toInt())
                        }
                        state.current = value.toChar()
                    } else {
                        // position is stepped down after each read, walking the short table
                        // backwards.
                        val current = (encodedShorts!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((current + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively called helper method.
        private fun methodName(base: Byte, step: Byte, halfLength: Short): String {
            val data = methodNameData
            val last = halfLength * 2
            var dataIndex = 4 - step * 2
            var value = base + 104
            val out = ByteArray(last + 1)
            var outIndex = 0
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = data[dataIndex]
                outIndex++
                value += delta
                dataIndex++
            }
        }
    }
}
