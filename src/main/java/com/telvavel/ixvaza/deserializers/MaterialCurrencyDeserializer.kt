/*
 * Turns a JSON object into a Currency2 for Gson by reading a code, a symbol, two labels and an
 * exchange rate, then passing them with a fixed Decimals value to the Currency2 constructor. Three
 * of the member names are not written as literals: deserialize gets each one from decryptBlock,
 * which runs a 16-round Feistel cipher over pairs of ints using round keys derived from
 * keySchedule. The companion object holds the shared tables and flags, which its init block fills
 * once before any decoding runs. Many steps go through methods found by reflection and kept in
 * RuntimeClasses.methodCache. decodeChars and decodeMethodName build further names, such as the
 * Throwable method used to read a failure message.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.BlockState
import support.CharCursor
import o.Currency2
import support.RuntimeClasses
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * currencyAnimator is the Decimals value given to every Currency2 this instance builds; it
 * defaults to TWO and is never read from the JSON.
 */
class MaterialCurrencyDeserializer(
    private val currencyAnimator: Currency2.Decimals = Currency2.Decimals.TWO
) : JsonDeserializer<Currency2> {

    /**
     * The decoded member names live only in local one-slot arrays, so every call repeats the
     * cipher work; only the reflective Method lookups are kept between calls.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Currency2 {
        // asJsonObject throws if the element is not a JSON object, so arrays, primitives and JSON
        // null fail here before any member is read.
        val jsonObject = json.asJsonObject
        // decryptBlock hands back its string through a one-element out array rather than a return
        // value; slot 0 is read and cast to String right after the call.
        val codeKey = arrayOfNulls<Any>(1)
        decryptBlock(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
            intArrayOf(987026693, -649705935),
            codeKey
        )
        // intern() returns the canonical String instance, and JsonObject.get matches by equals
        // either way. A missing member makes get return null and the asString call fail, so each
        // of the five fields read below is required.
        val code = jsonObject.get((codeKey[0] as String).intern()).asString
        val symbol = jsonObject.get("symbol").asString
        val maxVolume = AudioTrack.getMaxVolume()
        val primaryKey = arrayOfNulls<Any>(1)
        // The length argument is 3 minus the sign of the maximum volume: a positive volume gives 3
        // - 1 = 2, zero gives 3 and a negative value gives 4. Only that many leading chars of the
        // decrypted block are kept.
        decryptBlock(
            3 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            intArrayOf(-77282058, 1405279468),
            primaryKey
        )
        val primaryLabel = jsonObject.get((primaryKey[0] as String).intern()).asString
        val maxVolume1 = AudioTrack.getMaxVolume()
        val secondaryKey = arrayOfNulls<Any>(1)
        decryptBlock(
            3 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1),
            intArrayOf(96681014, -1766276066),
            secondaryKey
        )
        val secondaryLabel = jsonObject.get((secondaryKey[0] as String).intern()).asString
        // asDouble accepts a JSON number or a numeric string; the value goes to Currency2
        // unchanged, with no range check here.
        val exchangeRate = jsonObject.get("exchangeRate").asDouble

        val currency: Currency2
        try {
            // Only Exception subclasses are caught, so Errors thrown by the constructor propagate
            // unchanged.
            currency = Currency2(
                code,
                symbol,
                primaryLabel,
                secondaryLabel,
                exchangeRate,
                currencyAnimator
            )
        } catch (e: Exception) {
            // The exception text is read through a reflectively resolved Throwable method
            val message = try {
                val methodName = arrayOfNulls<Any>(1)
                // decodeChars fills methodName[0] with the name of a public no-argument Throwable
                // method. Because decodeFromBytes is set, the byte branch handles this call.
                decodeChars(
                    byteArrayOf(),
                    null,
                    128 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    null,
                    methodName
                )
                // invoke uses e as the receiver, and the result is cast to a nullable String, so a
                // null message is allowed and shows up as the text null in the final message.
                Throwable::class.java.getMethod(methodName[0] as String).invoke(e) as String?
            } catch (e1: Throwable) {
                // Reflection wraps failures of the invoked method in InvocationTargetException;
                // rethrowing its cause surfaces the real error and falls back to e1 when there is
                // no cause. A failure here replaces the JsonParseException below.
                throw e1.cause ?: e1
            }
            // The caught exception is not attached as a cause; only its message text survives,
            // next to the code value read earlier.
            throw JsonParseException("Invalid currency code: $code. Exception: $message")
        }
        return currency
    }

    /**
     * This state is shared by every deserializer instance and is filled once, when the companion
     * is first initialised.
     */
    private companion object {
        /**
         * Selects the char-input branch of decodeChars, which is consulted only when
         * decodeFromBytes is false.
         */
        private var decodeFromChars = false
        /**
         * Seed for the shift subtracted from every decoded char; it passes through a reflective
         * method before use and is never used directly.
         */
        private var charShift = 0
        /**
         * Lookup table for decodeChars; each entry is mapped through a reflective method on every
         * call before indexing.
         */
        private var charTable: CharArray? = null
        /**
         * Source of the cipher round keys. decryptBlock maps every entry through a reflective
         * method and reads indices 0 to 17, so it needs at least 18 entries.
         */
        private var keySchedule: IntArray? = null
        /**
         * When true, decodeChars reads from the byte array and returns before the other branches
         * are checked, so this flag wins when both flags are set.
         */
        private var decodeFromBytes = false
        /**
         * Deltas summed by decodeMethodName to build names, read starting at index 4 - 2 * start.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Both initialisers run before any companion function can be reached, so decryptBlock and
         * decodeChars never see these fields in their default state.
         */
        init {
            initCharTable()
            initKeySchedule()
        }

        private fun initCharTable() {
            charTable = charArrayOf()
            decodeFromChars = true
            charShift = -5208793
            decodeFromBytes = true
        }

        private fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        /**
         * Decrypts pairs of ints into [length] characters using the round keys derived from [keySchedule].
         */
        private fun decryptBlock(length: Int, input: IntArray, out: Array<Any?>) {
            // state carries left, right and index across rounds and into the reflective calls,
            // which receive it as a plain Any argument.
            val state = BlockState()
            val block = CharArray(4)
            // Each input int holds two 16-bit chars, so result has room for input.size * 2 chars
            // and length trims it. For example, two ints give four chars and a length of 3 keeps
            // the first three; a length above input.size * 2 makes the String constructor throw.
            val result = CharArray(input.size * 2)
            var keys = keySchedule
            // Every entry of keySchedule is passed to the same single-int reflective method, and
            // the results replace the array used for counting.
            if (keys != null) {
                val count = keys.size
                val transformed = IntArray(count)
                var i = 0
                while (i < count) {
                    val value = keys[i]
                    val mapped = try {
                        val args = arrayOf<Any?>(value)
                        // The Method is looked up once under this cache key and then reused; the
                        // load arguments and the decoded name matter only on the first miss.
                        var method = RuntimeClasses.methodCache.get(-1936319349)
                        if (method == null) {
                            val owner = RuntimeClasses.load(
                                ExpandableListView.getPackedPositionGroup(0L) + 4,
                                TextUtils.getCapsMode("", 0, 0) + 1612,
                                (65419 - View.MeasureSpec.getSize(0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, (0 or 0x10).toByte(), name)
                            // getMethod resolves a public method taking one int. If the decoded
                            // name matches no such method on the loaded class,
                            // NoSuchMethodException is thrown and rethrown by the catch below.
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            RuntimeClasses.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Unwrapping the cause rethrows the error raised inside the invoked method
                        // instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    transformed[i] = mapped
                    i++
                }
                keys = transformed
            }
            // count comes from the mapped keys, while the copy below takes the separately mapped
            // source. Both map the same keySchedule entry by entry, so their lengths agree and
            // copying count entries fits.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            var source = keySchedule
            if (source != null) {
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                var i = 0
                while (i < sourceCount) {
                    val value = source[i]
                    val mapped = try {
                        val args = arrayOf<Any?>(value)
                        // This branch uses the same cache key as the first loop, so once that loop
                        // has run at least once, the Method is found here and the load is skipped.
                        var method = RuntimeClasses.methodCache.get(-1936319349)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = RuntimeClasses.load(
                                5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                1613 - elapsedRealtime.compareTo(0L),
                                (-16711797 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, (0 or 0x10).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            RuntimeClasses.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = mapped
                    i++
                }
                source = transformed
            }
            // roundKeys is a private copy, so reversing it for each block never touches
            // keySchedule.
            System.arraycopy(source, 0, roundKeys, 0, count)
            state.index = 0
            // The loop ends only when state.index reaches input.size. The only advance is the
            // reflective call at the end of each pass, so that call must move the index forward.
            while (true) {
                if (state.index >= input.size) {
                    out[0] = String(result, 0, length)
                    return
                }
                // Each int is split into its high and low 16 bits; for example, 0x12345678 gives
                // chars 0x1234 and 0x5678. The pair input[index] and input[index + 1] forms one
                // 64-bit block, so input needs an even size.
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                // Reassembling the chars rebuilds the original ints, so left and right equal
                // input[index] and input[index + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys is called once before the rounds and once after them for every
                // block.
                BlockState.reverseKeys(roundKeys)
                // In each of the sixteen Feistel rounds, left is XORed with its round key and
                // passed through roundValue and a reflective combiner; the halves then rotate so
                // the old right becomes the new left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.roundValue(state.left)
                    val next = try {
                        // The combiner receives its arguments in the order state, mixed, state,
                        // state, which matches the getMethod signature below.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = RuntimeClasses.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = RuntimeClasses.load(
                                4 - TextUtils.getTrimmedLength(""),
                                1612 - (ViewConfiguration.getTouchSlop() shr 8),
                                (65419 - Drawable.resolveOpacity(0, 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, (0 or 0xf).toByte(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            RuntimeClasses.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the last round the halves are swapped back and XORed with round keys 16
                // and 17, which is why roundKeys needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // The decrypted halves are split back into four chars using the same high/low
                // layout as the input.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reverseKeys(roundKeys)
                // Output chars go to positions index * 2 through index * 2 + 3. This stays inside
                // result when the index steps by two over an even-sized input; for example, index
                // 2 of a four-int input writes chars 4 to 7.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // Moves the state on to the next pair of ints
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = RuntimeClasses.methodCache.get(-1698675553)
                    if (method == null) {
                        val owner = RuntimeClasses.load(
                            View.combineMeasuredStates(0, 0) + 30,
                            KeyEvent.keyCodeFromString("") + 905,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, (0 or 0x12).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        RuntimeClasses.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Maps the given indices, read back to front, through [charTable] shifted by a derived offset.
         */
        private fun decodeChars(
            bytes: ByteArray?,
            chars: CharArray?,
            offset: Int,
            ints: IntArray?,
            out: Array<Any?>
        ) {
            // cursor holds the input length and the current output position; position fills
            // decoded from the front while the input is read from the back.
            val cursor = CharCursor()
            // As with keySchedule in decryptBlock, each table char is mapped through a reflective
            // method into a fresh array, leaving charTable itself unchanged.
            var table = charTable
            if (table != null) {
                val count = table.size
                val mapped = CharArray(count)
                for (i in 0 until count) {
                    val c = table[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = RuntimeClasses.methodCache.get(398342046)
                        if (method == null) {
                            val first = 10 - (android.os.Process.myPid() shr 22)
                            val second = 74 - TextUtils.indexOf("", "")
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = (RuntimeClasses.load(
                                first,
                                second,
                                (elapsedRealtimeNanos.compareTo(0L) + 31281).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RuntimeClasses.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                table = mapped
            }
            // shift is computed once per call from charShift and then subtracted from every
            // looked-up table char.
            val shiftSeed = charShift
            val shift = try {
                val args = arrayOf<Any?>(shiftSeed)
                var method = RuntimeClasses.methodCache.get(-648424628)
                if (method == null) {
                    val owner = RuntimeClasses.load(
                        AndroidCharacter.getMirror('0').code - 44,
                        View.resolveSize(0, 0) + 1435,
                        KeyEvent.keyCodeFromString("").toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, (0 + 2).toByte(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    RuntimeClasses.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // The input is read in reverse, and offset is added to each signed byte to
                    // form the table index. For example, with length 3, position 0 reads bytes[2],
                    // and a byte of -3 with offset 128 reads table index 125.
                    decoded[cursor.position] =
                        (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - shift).toChar()
                    // Advances the cursor position
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = RuntimeClasses.methodCache.get(-1829869348)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
                            val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1489
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = RuntimeClasses.load(
                                first,
                                second,
                                (1 - uptimeMillis.compareTo(0L)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0.toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            RuntimeClasses.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Here offset is subtracted from each char code rather than added, unlike in the byte
            // branch.
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - shift).toChar()
                    // Advances the cursor position
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = RuntimeClasses.methodCache.get(-1829869348)
                        if (method == null) {
                            val first = 4 - KeyEvent.getDeadChar(0, 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = RuntimeClasses.load(
                                first,
                                1490 - zoomControlsTimeout.compareTo(0L),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0.toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            RuntimeClasses.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The int branch advances the cursor itself through next, with no reflective call; the
            // loop stops when position reaches length.
            var next = 0
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            while (true) {
                cursor.position = next
                if (cursor.position >= cursor.length) {
                    break
                }
                // For ints of size 2, position 0 reads ints[1] and position 1 reads ints[0], each
                // minus offset giving the table index.
                decoded[cursor.position] =
                    (table!![ints[cursor.length - 1 - cursor.position] - offset].code - shift).toChar()
                next = cursor.position + 1
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a reflective method name by summing the deltas stored in [nameBytes].
         */
        private fun decodeMethodName(start: Int, lengthSeed: Int, seed: Byte, out: Array<Any?>) {
            // index starts at 4 - 2 * start, which is the position of the first delta read from
            // nameBytes.
            var index = 4 - start * 2
            val source = nameBytes
            // The output has 1 - 4 * lengthSeed bytes, and the loop stops after writing at
            // position last, which is -4 * lengthSeed. With lengthSeed 0, one byte is written and
            // no delta is read.
            val scaled = lengthSeed * 4
            // The first byte is seed + 99, and each later byte is the previous value plus the next
            // delta, cut to a byte by toByte.
            var value = seed + 99
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                index++
                value += last
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // java.lang.String(bytes, 0) is the hibyte constructor: each char has 0 in its
                    // high byte and the byte's unsigned value in its low byte, so bytes map to
                    // chars 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // A delta is read only after a byte is written and the end check fails, so a name
                // of k bytes uses k - 1 deltas.
                val step = source[index]
                index++
                value += step
            }
        }
    }
}
