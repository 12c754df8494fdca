/*
 * Turns a JSON payment-method payload into a list of ReaderUpdateRecord (CardPaymentMethod)
 * records. The input is either a bare array, or an object whose array sits under a key that
 * decodeAccessor builds at runtime from the companion's tables. Each element is parsed by a Gson
 * instance that has MaterialBeforeCardPaymentMethodDeserializer registered with the injected
 * currency provider. Elements whose parsing throws are dropped, so the list can be shorter than
 * the array. Methods reached by reflection are resolved on first use and then reused from
 * MethodCache under fixed integer keys, and the companion's counters are shared mutable state
 * updated modulo 128.
 */
package com.telvavel.ixvaza.deserializers

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.CurrencyProvider
import support.DecodeState
import support.MethodCache
import shared.CardPaymentMethod as ReaderUpdateRecord

/**
 * Declared as a deserializer of Any, so callers receive the ArrayList untyped and must cast it
 * themselves.
 */
class MaterialBeforeCardPaymentMethodListDeserializer(currencyProvider: CurrencyProvider) :
    JsonDeserializer<Any> {
    /**
     * Only used to build the element deserializer in deserializeList.
     */
    private val currencyProvider: CurrencyProvider

    init {
        this.currencyProvider = currencyProvider
    }


    /**
     * Delegates to deserializeList. The counter updates around the call only write countResult and
     * do not affect the returned list.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        // countState is never written in this class and stays at 1, so countResult becomes 110
        // here and 106 after the call.
        val before = countState + 109
        countResult = before % 128
        val methodList = deserializeList(json, typeOfT, context)
        val after = countState + 105
        countResult = after % 128
        return methodList
    }

    /**
     * A non-array input must be a JSON object, since asJsonObject throws otherwise. If the decoded
     * key is absent, no array is found and the call throws instead of returning an empty list.
     */
    @Throws(JsonParseException::class)
    fun deserializeList(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArrayList<ReaderUpdateRecord> {

        var metaJsonElement = json
        val methodList = ArrayList<ReaderUpdateRecord>()
        if (!metaJsonElement.isJsonArray
        ) {
            val jObj: JsonObject =
                metaJsonElement.asJsonObject
            // the key of the wrapped list is stored encoded
            val charShift = (-24 - (android.os.Process.myTid() shr 22)).toShort()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val lengthKey =
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 44
            val builderKey = 2026201328 - KeyEvent.normalizeMetaState(0)
            val charMask = (TextUtils.indexOf("", '0') + 1).toByte()
            val startKey = -209856195 + KeyEvent.keyCodeFromString("")
            val keyHolder = arrayOfNulls<Any>(1)
            decodeAccessor(charShift, lengthKey, builderKey, charMask, startKey, keyHolder)
            // The decoded key replaces the object, so the array read below is the value stored
            // under that member.
            metaJsonElement = jObj[(keyHolder[0] as String).intern()]
        }
        val jArray: JsonArray =
            metaJsonElement.asJsonArray
        // A new Gson is built on every call so that its adapter carries this instance's
        // currencyProvider. Elements are parsed through it, not through the passed context.
        val builder = GsonBuilder()
        builder.registerTypeAdapter(
            ReaderUpdateRecord::class.java,
            MaterialBeforeCardPaymentMethodDeserializer(currencyProvider)
        )
        val gson: Gson = builder.create()
        val it: Iterator<JsonElement?> = jArray.iterator()
        while (it.hasNext()) {
            val before = countState + 3
            countResult = before % 128
            // Any Exception thrown while one element is parsed is swallowed, so one bad entry does
            // not stop the remaining ones from being read.
            try {
                methodList.add(
                    gson.fromJson(
                        it.next(),
                        ReaderUpdateRecord::class.java
                    )
                )
            } catch (ex: Exception) {
                // entries that fail to parse are skipped
            }
            val after = countState + 9
            countResult = after % 128
        }
        return methodList
    }

    /**
     * Static state shared by every instance and call. nameBytes starts empty, initDecodeTables
     * replaces encodedBytes with an empty array, and lookupTable is never assigned here.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private const val seedConstant = 212
        private var decodeCount = 0
        private var decodeCountState = 1
        private var countResult = 0
        private var countState = 1
        private var encodedBytes: ByteArray? = null
        private var lookupTable: ShortArray? = null
        private var tableBase: Int = 0
        private var keySeed: Int = 0
        private var keyOffset: Int = 0

        /**
         * The tables are filled before any decode. With countState at 1, step is 58, which is
         * even, so the odd branch is not entered.
         */
        init {
            initDecodeTables()
            val step = countState + 57
            countResult = step % 128
            if (step % 2 != 0) {
                60 / 0
            }
        }

        private fun initDecodeTables() {
            keySeed = 478873859
            keyOffset = 269037551
            encodedBytes = byteArrayOf()
            tableBase = -1758220108
        }

        // Decodes an embedded string from the key tables and stores it in callback[0].
        private fun decodeAccessor(
            charShift: Short,
            lengthKey: Int,
            builderKey: Int,
            charMask: Byte,
            startKey: Int,
            callback: Array<Any?>
        ) {
            // The decoded length comes from a reflective call on lengthKey and keyOffset. A result
            // of -1 makes it be recomputed from encodedBytes or lookupTable. For a positive
            // length, the reflective append step produces the first character, and each later
            // character is the previous one plus a table value adjusted by charShift and charMask.
            // callback[0] always gets a string, which is empty when the length is not positive.
            val state = DecodeState()
            val result = StringBuilder()
            val offset = keyOffset
            var length = try {
                // The same cache key is used by both index lookups below with the same name and
                // (int, int) signature, so whichever resolves first serves all three.
                var lengthMethod = MethodCache.cache[-1932739849]
                if (lengthMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val methodClass = MethodCache.resolveClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                        1636 - ExpandableListView.getPackedPositionType(0L),
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 30706).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    buildMethodName(0, 0, 0, nameHolder)
                    lengthMethod = methodClass.getMethod(
                        nameHolder[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    MethodCache.cache[-1932739849] = lengthMethod
                }
                (lengthMethod as Method).invoke(null, lengthKey, offset) as Int
            } catch (throwable: Throwable) {
                // Unwraps the reflective wrapper so the invoked method's own exception propagates.
                // A throwable without a cause is rethrown as is.
                throw throwable.cause ?: throwable
            }
            val useTransformedBytes: Int
            // -1 from the length call is the only value that selects the recomputation path, and
            // useTransformedBytes also adds one to the start index later.
            if (length == -1) {
                useTransformedBytes = 1
            } else {
                val step = decodeCount + 65
                decodeCountState = step % 128
                useTransformedBytes = 0
            }
            if (useTransformedBytes != 0) {
                // Each byte of encodedBytes is passed through a single-int reflective method. With
                // the empty array set by initDecodeTables, the loop runs zero times and yields an
                // empty copy.
                var decodedBytes = encodedBytes
                if (decodedBytes != null) {
                    val size = decodedBytes.size
                    val transformed = ByteArray(size)
                    for (i in 0 until size) {
                        val value = decodedBytes[i]
                        val converted = try {
                            var byteMethod = MethodCache.cache[-553899606]
                            if (byteMethod == null) {
                                val methodClass = MethodCache.resolveClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 20,
                                    1303 - View.MeasureSpec.getSize(0),
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 50760).toChar()
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                buildMethodName(0, 0, 2, nameHolder)
                                byteMethod = methodClass.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.cache[-553899606] = byteMethod
                            }
                            (byteMethod as Method).invoke(null, value.toInt()) as Byte
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        transformed[i] = converted
                    }
                    decodedBytes = transformed
                }
                // The branch follows the parity of step. On a first call where decodeCountState is
                // still 1, step is 56, so the xor branch runs.
                if (decodedBytes != null) {
                    val step = decodeCountState + 55
                    decodeCount = step % 128
                    val shifted: Int
                    if (step % 2 != 0) {
                        val sourceBytes = encodedBytes
                        val seed = keySeed
                        val index = try {
                            var indexMethod = MethodCache.cache[-1932739849]
                            if (indexMethod == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val methodClass = MethodCache.resolveClass(
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1635,
                                    (AndroidCharacter.getMirror('0').code + 30659).toChar()
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                buildMethodName(0, 0, 0, nameHolder)
                                indexMethod = methodClass.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.cache[-1932739849] = indexMethod
                            }
                            (indexMethod as Method).invoke(null, startKey, seed) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        shifted = (sourceBytes!![index].toLong() and 0x38ded71b10092fc0L).toInt().toByte()
                            .toInt() shr (keyOffset.toLong() or 0x38ded71b10092fc0L).toInt()
                    } else {
                        val sourceBytes = encodedBytes
                        val seed = keySeed
                        val index = try {
                            var indexMethod = MethodCache.cache[-1932739849]
                            if (indexMethod == null) {
                                val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val methodClass = MethodCache.resolveClass(
                                    (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 4,
                                    1635 - android.os.Process.getGidForName(""),
                                    (30707 - View.getDefaultSize(0, 0)).toChar()
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                buildMethodName(0, 0, 0, nameHolder)
                                indexMethod = methodClass.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.cache[-1932739849] = indexMethod
                            }
                            (indexMethod as Method).invoke(null, startKey, seed) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        shifted = (sourceBytes!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (keyOffset.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    // Only the low byte is kept, so length lies in -128..127, and anything not
                    // positive produces an empty string.
                    length = shifted.toByte().toInt()
                } else {
                    // When there are no encoded bytes, the length is read from lookupTable at an
                    // index offset by startKey.
                    length = ((lookupTable!![startKey + (keySeed.toLong() xor 0x38ded71b10092fc0L).toInt()]
                        .toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (keyOffset.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // How the start index is computed depends on the parity of step, and both branches add
            // the same extra.
            if (length > 0) {
                val step = decodeCount + 91
                decodeCountState = step % 128
                val start: Int
                val extra: Int
                if (step % 2 == 0) {
                    start = startKey / length shr 2 shr (keySeed.toLong() and 0x38ded71b10092fc0L).toInt()
                    extra = if (useTransformedBytes == 0) 0 else 1
                } else {
                    start = startKey + length - 2 + (keySeed.toLong() xor 0x38ded71b10092fc0L).toInt()
                    extra = if (useTransformedBytes == 0) 0 else 1
                }
                state.srcIndex = start + extra
                val base = tableBase
                // This reflective call receives the shared state, builderKey, tableBase and the
                // result builder. The builder it returns gets state.current appended as the first
                // character.
                val appended = try {
                    var appendMethod = MethodCache.cache[1461278001]
                    if (appendMethod == null) {
                        val methodClass = MethodCache.resolveClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                            989 - View.resolveSize(0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 1, nameHolder)
                        appendMethod = methodClass.getMethod(
                            nameHolder[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        MethodCache.cache[1461278001] = appendMethod
                    }
                    (appendMethod as Method).invoke(null, state, builderKey, base, result)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                (appended as StringBuilder).append(state.current)
                // Each later character is derived from the one before it, so previous must be
                // updated after every append.
                state.previous = state.current
                var decodedSourcePool = encodedBytes
                if (decodedSourcePool != null) {
                    val poolStep = decodeCountState + 115
                    decodeCount = poolStep % 128
                    val size = decodedSourcePool.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val byteStep = decodeCount + 3
                        decodeCountState = byteStep % 128
                        decoded[i] = (decodedSourcePool[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    decodedSourcePool = decoded
                }
                // transformed is 1 whenever encodedBytes is non-null, which makes the loop read
                // encodedBytes rather than lookupTable.
                val transformed = if (decodedSourcePool != null) 1 else 0
                state.position = 1
                // Starting at position 1 adds length - 1 characters after the first one. srcIndex
                // walks downward, except in the odd branch, which resets it to 0.
                while (state.position < length) {
                    if (transformed != 1) {
                        val v = (lookupTable!![state.srcIndex--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current =
                            (state.previous.code + ((v + charShift).toShort().toInt() xor charMask.toInt())).toChar()
                    } else {
                        val charStep = decodeCountState + 9
                        decodeCount = charStep % 128
                        // The parity of charStep picks either a subtracting step or an adding step
                        // for the next character.
                        if (charStep % 2 != 0) {
                            val sourceBytes = encodedBytes
                            val index = state.srcIndex
                            state.srcIndex = 0
                            val v = (sourceBytes!![index].toLong() * 4097949222186856384L).toInt().toByte()
                            state.current =
                                (state.previous.code - ((v - charShift).toByte().toInt() xor charMask.toInt())).toChar()
                        } else {
                            val v = (encodedBytes!![state.srcIndex--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            state.current =
                                (state.previous.code + ((v + charShift).toByte().toInt() xor charMask.toInt())).toChar()
                        }
                    }
                    // Characters go into the same builder that was handed to the append method, so
                    // the output joins both sources in order.
                    result.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            callback[0] = result.toString()
        }

        // Builds the name of a reflectively called method from nameBytes and stores it in out[0].
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun buildMethodName(lengthByte: Byte, offset: Short, start: Byte, out: Array<Any?>) {
            // Every caller passes 0 for lengthByte and offset. That makes last and end 0 and
            // nameChars one byte long, so the loop writes start + 104 once, returns on the first
            // pass and never reads nameBytes.
            val last = lengthByte * 4
            val bytes = nameBytes
            var position = 3 - offset * 4
            var value = start + 104
            val nameChars = ByteArray(1 - last)
            val end = 0 - last
            var index = -1
            if (bytes == null) {
                value += -end
            }
            while (true) {
                index++
                position++
                nameChars[index] = value.toByte()
                if (index == end) {
                    // With a high byte of 0, this String constructor maps each byte to the
                    // character with that code, giving a one-character method name.
                    out[0] = java.lang.String(nameChars, 0).toString()
                    return
                }
                value += -bytes[position]
            }
        }
    }
}
