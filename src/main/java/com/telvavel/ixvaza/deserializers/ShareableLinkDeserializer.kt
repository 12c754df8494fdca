/*
 * Turns a JSON object into a ShareableLink by reading one string member whose key is not written
 * literally but rebuilt at run time. deserialize is the Gson entry point and hands straight to
 * parseLink, which gathers numeric arguments from platform calls, has decodeString build the key
 * into a one-slot array, and constructs the link from that member's value. decodeString gets its
 * length and its first character through static methods it resolves by reflection and caches in
 * ReflectionCache.methodCache, with decodeName supplying their names. The companion's counters,
 * seeds and tables are shared by all instances, and the companion init block runs initTables
 * before any decoding reads them.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.model.ShareableLink
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.DecodeState
import support.ReflectionCache

/**
 * Keeps no instance fields; everything it mutates lives in the companion and is shared across
 * instances.
 */
class ShareableLinkDeserializer : JsonDeserializer<ShareableLink> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ShareableLink {
        // The counter arithmetic keeps flowCounterA and flowCounterB in 0..127 and does not touch
        // the returned link, which is passed through from parseLink unchanged.
        val entry = flowCounterB + 79
        flowCounterA = entry % 128
        val link = parseLink(json, typeOfT, context)
        val exit = flowCounterA + 23
        flowCounterB = exit % 128
        return link
    }

    /**
     * Fails if json is not a JSON object, because Gson's asJsonObject throws. It also fails if the
     * rebuilt key is absent, because JsonObject.get then returns null and reading asString on it
     * throws a NullPointerException.
     */
    @Throws(JsonParseException::class)
    fun parseLink(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ShareableLink {
        val o: JsonObject = json.asJsonObject
        // Some arguments are fixed by their inputs: PointF.length(0, 0) is 0, so count is -57, and
        // TextUtils.indexOf on the empty string returns -1, so step is -1772638002. The shifted
        // ViewConfiguration values and the thread priority depend on the device.
        val mask = (ViewConfiguration.getTouchSlop() shr 8).toShort()
        val pointLength = PointF.length(0.0f, 0.0f)
        val count = -57 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
        val step = -1772638003 - TextUtils.indexOf("", '0', 0)
        val xorByte = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte()
        val start = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1841512771
        // decodeString hands back its string through this one-element array rather than as a
        // return value.
        val out = arrayOfNulls<Any>(1)
        decodeString(mask, count, step, xorByte, start, out)
        // The rebuilt key is interned before lookup; if Gson cannot read the member's value as a
        // string, asString throws.
        val link = ShareableLink(o.get((out[0] as String).intern()).asString)
        val check = flowCounterB + 19
        flowCounterA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return link
    }

    companion object {
        /**
         * decodeName reads this array only when its i argument asks for more than one byte, and
         * every call here passes i = 0.
         */
        private val keyBytes = byteArrayOf()
        private const val keyLength = 137
        /**
         * Every update of these counters is reduced mod 128; in decodeString their parity chooses
         * between branches.
         */
        private var counterA = 0
        private var counterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * initTables sets these seeds; decodeString passes them to its reflective helpers and
         * mixes them into table indexes.
         */
        private var seedA = 0
        private var seedB = 0
        private var seedC = 0
        /**
         * initTables sets byteTable to an empty array and leaves shortTable null; decodeString
         * picks its path by which table is non-null.
         */
        private var byteTable: ByteArray? = null
        private var shortTable: ShortArray? = null

        /**
         * Runs once, when the companion is first used, so the seeds are in place before the first
         * deserialize call.
         */
        init {
            initTables()
            val next = flowCounterB + 29
            flowCounterA = next % 128
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(mask: Short, count: Int, step: Int, xorByte: Byte, start: Int, out: Array<Any?>) {
            // state carries the position, the count and the previous and current characters
            // between the reflective first-character step and the loop below; builder collects the
            // output.
            val state = DecodeState()
            val builder = StringBuilder()
            val seed = seedB
            // The length comes from a reflective static method given (count, seedB); a result of
            // -1 means the length must instead be computed from the tables.
            var length = try {
                // Each reflective method is cached under a fixed integer key, so the class load
                // and name lookup run only on a cache miss. The key -1932739849 is used at three
                // sites, and each site resolves a method taking two ints.
                var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    // Each loadClass argument is a base number shifted by a sign comparison of a
                    // platform value, which adds -1, 0 or 1.
                    val type = ReflectionCache.loadClass(
                        5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1635,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 30707).toChar(),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 2, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, count, seed) as Int
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException; rethrowing its
                // cause surfaces the helper's own exception, or the caught one when there is no
                // cause.
                throw e.cause ?: e
            }
            val decodeFlag = if (length == -1) 1 else 0
            if (decodeFlag != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val copy = ByteArray(size)
                    // Each byte of byteTable is passed through a reflective method taking one int,
                    // and the result goes into a fresh copy. With the empty table set by
                    // initTables, the loop body never runs.
                    for (k in 0 until size) {
                        val next = counterB + 71
                        counterA = next % 128
                        val source = table[k]
                        val value = try {
                            var method: Any? = ReflectionCache.methodCache.get(-553899606)
                            if (method == null) {
                                val first = -16777196 - Color.rgb(0, 0, 0)
                                val minVolume = AudioTrack.getMinVolume()
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectionCache.loadClass(
                                    first,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1303,
                                    ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 50759).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, source.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[k] = value
                    }
                    table = copy
                }
                if (table != null) {
                    val next = counterA + 105
                    counterB = next % 128
                    val mixed: Int
                    // The counter's parity picks one of two formulas for the same table entry. One
                    // shifts left by seedB / 4097949222186856384L, which is 0 for every Int seedB,
                    // so it is a shift by 0. The other adds the low 32 bits of seedB xor the
                    // constant.
                    if (next % 2 == 0) {
                        val source = byteTable
                        val offset = seedA
                        val index = try {
                            var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                            if (method == null) {
                                val first = TextUtils.getTrimmedLength("") + 4
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1636,
                                    ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 30708).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 2, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, start, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte().toInt() shl
                            (seedB / 4097949222186856384L).toInt()
                    } else {
                        val source = byteTable
                        val offset = seedA
                        val index = try {
                            var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                            if (method == null) {
                                val first = ImageFormat.getBitsPerPixel(0) + 5
                                val second = TextUtils.indexOf("", "") + 1636
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (30707 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 2, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, start, offset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte().toInt() +
                            (seedB.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    // Truncating to Byte keeps the computed length in -128..127; a result of 0 or
                    // less skips decoding.
                    length = mixed.toByte().toInt()
                } else {
                    // With no byte table, the length is read from shortTable at start plus a value
                    // derived from seedA.
                    length = ((shortTable!![start + (seedA.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                        xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (seedB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less leaves builder empty, so out[0] becomes the empty string.
            if (length > 0) {
                val base = start + length - 2 + (seedA.toLong() xor 0x38ded71b10092fc0L).toInt()
                val extra: Int
                if (decodeFlag != 0) {
                    val next = counterA + 87
                    counterB = next % 128
                    extra = 1
                } else {
                    extra = 0
                }
                // Reading starts at the high end of the run, and position is decremented once per
                // character, so characters come from the table in falling index order. The extra 1
                // applies only when the length came from the tables.
                state.position = base + extra
                val key = seedC
                // The first character comes from a four-argument reflective method given state,
                // step, seedC and builder. Whatever it returns is cast to StringBuilder and
                // receives state.current, which then becomes previous.
                val target = try {
                    var method: Any? = ReflectionCache.methodCache.get(1461278001)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                            989 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        ReflectionCache.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, step, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    var k = 0
                    // Builds a copy of byteTable with each byte xored against the constant. The
                    // loop below still reads byteTable itself, and the copy only decides useBytes.
                    while (k < size) {
                        val next = counterA + 79
                        var updated = next % 128
                        counterB = updated
                        if (next % 2 == 0) {
                            copy[k] = (bytes[k].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        } else {
                            copy[k] = (bytes[k].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            k++
                        }
                        updated += 33
                        counterA = updated % 128
                    }
                    bytes = copy
                }
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more. Each character is the previous one plus ((entry + mask),
                // truncated to the table's width, xor xorByte); for example, a previous code of
                // 100 and a term of 3 give 103.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (byteTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = state.previous + ((value + mask).toByte().toInt() xor xorByte.toInt())
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = state.previous + ((value + mask).toShort().toInt() xor xorByte.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // On normal completion out[0] receives a string, empty when no characters were
            // produced.
            out[0] = builder.toString()
        }

        /**
         * Sets the seeds and tables that decodeString reads; calling it again resets them to the
         * same values.
         */
        internal fun initTables() {
            seedA = -2110418563
            seedB = 269037560
            byteTable = byteArrayOf()
            seedC = 2040619103
        }

        // Builds a short method name from keyBytes and stores it in out[0].
        private fun decodeName(b: Byte, i: Int, s: Short, out: Array<Any?>) {
            // Builds an array of 1 - 2*i bytes whose first byte is 106 - s; each later byte
            // subtracts the next keyBytes entry, starting at index 2*b + 4. With i = 0, as in
            // every call here, the loop stores one byte and returns at once, so keyBytes is never
            // read.
            var index = b * 2 + 4
            var value = 106 - s
            val doubled = i * 2
            val source: ByteArray? = keyBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos: Int
            if (source == null) {
                pos = 0
                value += -last
                index++
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    // Masking with 0xFF widens each byte as unsigned, so bytes above 127 become
                    // chars 128..255 instead of negative codes.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                pos++
                value += -source!![index]
                index++
            }
        }
    }
}
