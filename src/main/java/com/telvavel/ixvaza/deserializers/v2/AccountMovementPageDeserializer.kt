/*
 * Builds a PagedResponse of TransactionRecord3 items from a JSON object for Gson. The member names
 * the deserializer looks up are computed at run time by decodeString, which writes each one into a
 * one-slot array. Three integers are read from a nested metadata object, then each entry of a data
 * array has one inner element handed back to the Gson context. The companion helpers resolve
 * classes and methods through ReflectionRegistry and cache each Method under a fixed integer id,
 * so resolution runs at most once per id. transformChars reads scrambledSource, which the
 * companion init sets before any helper can run.
 */
package com.telvavel.ixvaza.deserializers.v2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.core.paging.PagedResponse
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Method
import java.lang.reflect.Type

import kotlin.math.sign

import support.DecodeCursor
import o.KeystreamState
import support.ReflectionRegistry
import o.TransactionRecord3

/**
 * Fixes the generic parameter so the deserializer can name a single concrete page type.
 */
typealias AccountMovementPage = PagedResponse<TransactionRecord3>

/**
 * Holds no instance state; all mutable state used during parsing lives in the companion object.
 */
class AccountMovementPageDeserializer : JsonDeserializer<AccountMovementPage> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): AccountMovementPage {
        val jsonObject = json.asJsonObject
        // Only the sign of the uptime reaches decodeString, so the seed character depends on
        // whether uptime is positive, not on its size.
        val uptimeMillis = SystemClock.uptimeMillis()
        // The volume is reduced to -1, 0 or 1 and then reduced by one, so this offset is always in
        // the range -2 to 0.
        val maxVolume = AudioTrack.getMaxVolume()
        // decodeString returns nothing and stores its result in element 0 of this array, which is
        // then cast to String.
        val metaKey = arrayOfNulls<Any>(1)
        decodeString(
            (uptimeMillis.sign + 14085).toChar(), charArrayOf(), charArrayOf(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1, charArrayOf(), metaKey
        )
        // If the member is absent, JsonObject.get returns null and the chained conversion throws,
        // so a missing metadata block aborts the whole page rather than yielding an empty one.
        val meta = jsonObject.get((metaKey[0] as String).intern()).asJsonObject
        val totalKey = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), charArrayOf(), charArrayOf(),
            Color.green(0), charArrayOf(), totalKey
        )
        // asInt throws when the member is not a number, so every one of the three metadata values
        // must be present and numeric.
        val total = meta.get((totalKey[0] as String).intern()).asInt
        val countKey = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), charArrayOf(), charArrayOf(),
            ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), countKey
        )
        val count = meta.get((countKey[0] as String).intern()).asInt
        val pageKey = arrayOfNulls<Any>(1)
        decodeString(
            KeyEvent.normalizeMetaState(0).toChar(), charArrayOf(), charArrayOf(),
            KeyEvent.keyCodeFromString("") + 599839436, charArrayOf(), pageKey
        )
        val page = meta.get((pageKey[0] as String).intern()).asInt
        val dataKey = arrayOfNulls<Any>(1)
        decodeString(
            (TextUtils.indexOf("", "") + 61488).toChar(), charArrayOf(), charArrayOf(),
            ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), dataKey
        )
        // The data member must be a JSON array; an object or primitive here makes asJsonArray
        // throw.
        val itemsCollection: JsonArray = jsonObject.get((dataKey[0] as String).intern()).asJsonArray
        val items: MutableList<TransactionRecord3> = ArrayList()
        // Items are appended in array order, so the list keeps the order the server sent.
        for (jsonElement in itemsCollection) {
            val item = jsonElement.asJsonObject
            val itemKey = arrayOfNulls<Any>(1)
            decodeString(
                (-1 - TextUtils.indexOf("", '0')).toChar(), charArrayOf(), charArrayOf(),
                ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), itemKey
            )
            // The value handed to the Gson context is one named member of each entry, not the
            // entry object itself.
            val itemElement = item.get((itemKey[0] as String).intern())
            try {
                // Gson's context delegates to whatever adapter is registered for
                // TransactionRecord3, so that adapter decides what counts as a parse failure.
                items.add(context.deserialize<TransactionRecord3>(itemElement, TransactionRecord3::class.java))
            } catch (e: JsonParseException) {
                // Items that fail to parse are reported through a reflectively resolved Throwable method and skipped
                try {
                    val methodName = arrayOfNulls<Any>(1)
                    transformChars(true, intArrayOf(), byteArrayOf(), methodName)
                    // transformChars supplies the name of a public no-argument Throwable method,
                    // which is then invoked on the caught exception; if that call returns
                    // normally, the entry is left out and the loop moves on.
                    Throwable::class.java.getMethod(methodName[0] as String).invoke(e)
                } catch (t: Throwable) {
                    // Reflective calls wrap thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error; the same unwrapping is
                    // repeated after each reflective call below.
                    throw t.cause ?: t
                }
            }
        }
        // The function passed with the metadata returns its argument minus one, for example page
        // number 3 gives 2.
        return PagedResponse(
            PagedResponse.Metadata(total, count, page, { pageNumber: Int -> pageNumber - 1 }),
            items,
        )
    }

    companion object {
        /**
         * Stays null until the init block runs; transformChars skips its per-character mapping
         * step when it is null.
         */
        private var scrambledSource: CharArray? = null
        /**
         * Holds the byte deltas that decodeLookupName adds up when it builds names longer than one
         * byte.
         */
        private val NAME_TABLE = byteArrayOf()

        /**
         * Property initializers and init blocks run in source order, so scrambledSource and
         * NAME_TABLE are set before this block and keySeed, keyMask and keyChar after it.
         */
        init {
            loadScrambledSource()
        }

        /**
         * These three mutable values are folded into every output character of decodeString, each
         * after an XOR with the same 64-bit constant.
         */
        private var keySeed = 8205551751029217665L
        private var keyMask = -1171367551
        private var keyChar = '\u2531'

        /**
         * Replaces the array outright, so calling it again resets whatever source transformChars
         * will read.
         */
        internal fun loadScrambledSource() {
            scrambledSource = charArrayOf()
        }

        // Decodes a string with a keystream whose steps are resolved reflectively and cached by id
        private fun decodeString(seed: Char, key: CharArray, table: CharArray, offset: Int, data: CharArray, out: Array<Any?>) {
            // The state object carries the loop position and the current value, and it is shared
            // with the reflectively invoked methods, which read and change it.
            val state = KeystreamState()
            val keyLength = key.size
            // Working copies keep the caller's key and table arrays unchanged while the loop
            // overwrites entries.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            // offset.toChar() keeps only the low 16 bits, so an offset of -2 becomes 0xFFFE and
            // effectively lowers tableCopy[2] by 2 modulo 65536.
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.position = 0
            // One output character is produced per input character, so the result has the same
            // length as data and empty data yields an empty string.
            while (state.position < dataLength) {
                val first: Int
                val second: Int
                try {
                    // On a cache miss the class is resolved, its method name is built by
                    // decodeLookupName and the Method is stored under this id, so later passes
                    // skip straight to invoke.
                    var method = ReflectionRegistry.methodCache.get(1264827685)
                    if (method == null) {
                        val target = ReflectionRegistry.resolveClass(
                            Drawable.resolveOpacity(0, 0) + 14,
                            (KeyEvent.getMaxKeyCode() shr 16) + 971,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(b.toShort(), b, b, name)
                        method = target.getMethod(name[0] as String, Any::class.java)
                        ReflectionRegistry.methodCache.put(1264827685, method)
                    }
                    // first is used as an index into tableCopy, and second below indexes both
                    // keyCopy and tableCopy.
                    first = (method as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionRegistry.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val target = ReflectionRegistry.resolveClass(
                            View.MeasureSpec.getMode(0) + 39,
                            524 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(b.toShort(), b, (b + 3).toByte(), name)
                        secondMethod = target.getMethod(name[0] as String, Any::class.java)
                        ReflectionRegistry.methodCache.put(1116259111, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character is chosen cyclically over four slots, so position 5 uses
                // keyCopy[1].
                val scaled = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = ReflectionRegistry.methodCache.get(-1432081152)
                    if (method == null) {
                        val target = ReflectionRegistry.resolveClass(
                            23 - Color.alpha(0),
                            Gravity.getAbsoluteGravity(0, 0) + 307,
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(b.toShort(), b, (b.toInt() or 6).toByte(), name)
                        method = target.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, scaled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = keyCopy[second].code * 32718
                val mixedChar = tableCopy[first]
                val nextChar: Char
                try {
                    var method = ReflectionRegistry.methodCache.get(350408302)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionRegistry.resolveClass(
                            elapsedCpuTime.sign + 32,
                            131 - Color.green(0),
                            (18515 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(350408302, method)
                    }
                    // The invoked method returns a boxed Character, which is unboxed by the cast.
                    nextChar = (method as Method).invoke(null, mixed, mixedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the table and key makes every later position depend on the
                // characters already processed.
                tableCopy[second] = nextChar
                // state.current is read as left by the reflective calls in this iteration.
                keyCopy[second] = state.current
                val position = state.position
                val dataChar = data[state.position]
                // The output character is the XOR of the updated key character, the input
                // character and the three companion values; the final toInt().toChar() keeps only
                // the low 16 bits.
                result[position] = (keyCopy[second].code.toLong()
                        xor dataChar.code.toLong()
                        xor (keySeed xor 0x71dff9d7ba2e5981L)
                        xor (keyMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            // The finished string is handed back through the first slot of the caller's array.
            out[0] = String(result)
        }

        // Builds a short reflective lookup name from the name table
        private fun decodeLookupName(seed: Short, size: Byte, start: Byte, out: Array<Any?>) {
            // At every call site here size and seed are 0, so decoded holds one byte, last is 0
            // and the loop returns on its first pass with that byte equal to start + 110, for
            // example start 3 gives 113; the table is not read in that case.
            var value = start + 110
            val scaledSize = size * 4
            var tableIndex = seed * 4 + 4
            val table: ByteArray? = NAME_TABLE
            val decoded = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var index: Int
            if (table == null) {
                val previousIndex = tableIndex
                tableIndex++
                value = previousIndex + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                decoded[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to the character with the same code, with negative
                    // bytes read as 128 to 255.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // For longer names each step adds the next table delta to a running value, so each
                // byte is the sum of start + 110 and all deltas so far.
                val delta = table!![tableIndex]
                tableIndex++
                value += delta
                index = next
            }
        }

        // Decodes a slice of the scrambled source: per-char mapping, optional chained mapping, rotation, reversal and shift
        private fun transformChars(reverse: Boolean, params: IntArray, flags: ByteArray?, out: Array<Any?>) {
            try {
                val cursor = DecodeCursor()
                // params holds, in order, the slice start, the slice length, the shift and the
                // rotation.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var source = scrambledSource
                // Each source character is passed through a reflective one-argument method; the
                // mapped copy replaces source only locally and leaves scrambledSource unchanged.
                if (source != null) {
                    val size = source.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        val current = source[index]
                        val charValue: Char
                        try {
                            var method = ReflectionRegistry.methodCache.get(-647888390)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val target = ReflectionRegistry.resolveClass(
                                    globalActionKeyTimeout.sign + 3,
                                    1435 - Color.alpha(0),
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeLookupName(b.toShort(), b, (b.toInt() or 9).toByte(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache.put(-647888390, method)
                            }
                            charValue = (method as Method).invoke(null, current.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                    }
                    source = mapped
                }
                var chars = CharArray(length)
                // Only the slice from start to start + length is kept; a slice outside the source
                // throws from arraycopy.
                System.arraycopy(source, start, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    cursor.position = 0
                    var previous = '\u0000'
                    while (cursor.position < length) {
                        if (flags[cursor.position] == 1.toByte()) {
                            val position = cursor.position
                            val current = chars[cursor.position]
                            val charValue: Char
                            try {
                                var method = ReflectionRegistry.methodCache.get(-2099486902)
                                if (method == null) {
                                    val base = 24 - Color.red(0)
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val target = ReflectionRegistry.resolveClass(
                                        base,
                                        packedPositionForGroup.sign + 1335,
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeLookupName(b.toShort(), b, (b.toInt() or 8).toByte(), name)
                                    method = target.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionRegistry.methodCache.put(-2099486902, method)
                                }
                                charValue = (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        } else {
                            val position = cursor.position
                            val current = chars[cursor.position]
                            val charValue: Char
                            try {
                                var method = ReflectionRegistry.methodCache.get(-195520454)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val target = ReflectionRegistry.resolveClass(
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                                        Color.argb(0, 0, 0, 0) + 1473,
                                        ExpandableListView.getPackedPositionType(0L).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeLookupName(b.toShort(), b, (b.toInt() or 0xb).toByte(), name)
                                    method = target.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionRegistry.methodCache.put(-195520454, method)
                                }
                                charValue = (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        }
                        previous = decoded[cursor.position]
                        // The resolved method advances the cursor
                        try {
                            var method = ReflectionRegistry.methodCache.get(470937585)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val target = ReflectionRegistry.resolveClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 1489,
                                    View.resolveSize(0, 0).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeLookupName(b.toShort(), b, (b.toInt() or 0xa).toByte(), name)
                                method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(470937585, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = decoded
                }
                // Rotates left by rotation places, for example length 5 and rotation 2 turn
                // "abcde" into "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reverses the whole slice after rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.position = 0
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1]
                        cursor.position++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    cursor.position = 0
                    while (cursor.position < length) {
                        // Subtracts the shift from every character code, for example shift 3 turns
                        // code 100 into 97.
                        chars[cursor.position] = (chars[cursor.position].code - params[2]).toChar()
                        cursor.position++
                    }
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // The exception is rethrown unchanged, so callers see the same Throwable that was
                // caught.
                throw e
            }
        }
    }
}
