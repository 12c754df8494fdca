/*
 * Maps GwEstablishment to and from JSON for Gson: getGsonAdapterAppliers pairs the model's Type
 * with a deserializer and a serializer. Member names, the two accepted type values and the error
 * messages are rebuilt at run time by decode routines, each resolving helper Methods by reflection
 * once, caching them under fixed integer keys and invoking them per character. The deserializer
 * takes an optional address, optional strings and a nested intermediary, requires legal name and
 * type, and maps the type text to GwEstablishment.Type; the serializer writes the same members
 * back. Counters kept modulo 128 are shared state updated on most paths.
 */
package com.ixvaza.payments.transaction.api.gsonAdapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecryptState
import support.MethodCache
import java.lang.reflect.Method
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import com.ixvaza.cps.others.gson.addOptional
import com.ixvaza.cps.others.gson.addOptionalProperty
import com.ixvaza.cps.others.gson.getOptionalJsonObject
import com.ixvaza.cps.others.gson.getOptionalString
import com.ixvaza.cps.others.gson.getStringOrThrow
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.model.gateway.GwAddress
import com.ixvaza.payments.transaction.model.gateway.GwEstablishment
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import runtime.CharRotator
import runtime.LongCipherState
import support.PairCipherState
import support.ReflectionCache
import support.TableCursor
import support.XorCursor

/**
 * Singleton grouping the decoded constants, the adapter factory and both adapter classes; because
 * the counters sit in this object and in companion objects rather than in instances, every adapter
 * instance reads and writes the same values.
 */
internal object GwEstablishmentGsonAdapterDeclarations {

    /**
     * Type is its own nested object, so the JVM initializes it, and decodes its two constants,
     * only on first access to Type, independently of the outer object's init.
     */
    object Values {
        object Type {
            /**
             * Key fields read at the end of every decrypt iteration; they start at zero values and
             * hold the intended values only once initKeys has run at the top of init.
             */
            private var keySeed = 0L
            private var keyMask = 0
            private var keyChar = '\u0000'
            private val nameBytes = byteArrayOf()

            /**
             * JvmField makes this a static field that Java callers read directly; it is assigned
             * exactly once in init from decrypt's output slot.
             */
            @JvmField
            val INTERMEDIARY: String

            @JvmField
            val END_MERCHANT: String

            /**
             * Kotlin runs property initializers and init blocks in source order, so nameBytes and
             * the key fields above are already set here; moving this block above them would let
             * decrypt and decodeName read unset fields.
             */
            init {
                initKeys()
                // decrypt hands its result back through a one-element array: it writes the built
                // String into slot 0, which is read and cast right after the call.
                val intermediary = arrayOfNulls<Any>(1)
                decrypt(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    View.MeasureSpec.getSize(0),
                    charArrayOf(),
                    intermediary
                )
                // intern returns the JVM's pooled instance, so equal strings decoded elsewhere can
                // end up as the same object.
                INTERMEDIARY = (intermediary[0] as String).intern()
                val endMerchant = arrayOfNulls<Any>(1)
                decrypt(
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionGroup(0L),
                    charArrayOf(),
                    endMerchant
                )
                END_MERCHANT = (endMerchant[0] as String).intern()
            }

            // Decodes an encoded string constant; the key stream comes from reflectively resolved helpers.
            private fun decrypt(
                seed: Char,
                keyChars: CharArray,
                tableChars: CharArray,
                offset: Int,
                input: CharArray,
                out: Array<Any?>
            ) {
                // A fresh state per call carries the loop index; the index lives on this object
                // rather than in a local so that the reflected helpers, which are given state,
                // have access to it.
                val state = DecryptState()
                val keyLength = keyChars.size
                val key = CharArray(keyLength)
                val tableLength = tableChars.size
                val table = CharArray(tableLength)
                // Both arrays are copied before being altered, so the caller's keyChars and
                // tableChars stay unchanged; the next two lines require at least one key character
                // and at least three table characters.
                System.arraycopy(keyChars, 0, key, 0, keyLength)
                System.arraycopy(tableChars, 0, table, 0, tableLength)
                // These two lines are the only places seed and offset enter the computation: seed
                // perturbs key[0] and offset is added to table[2].
                key[0] = (key[0].code xor seed.code).toChar()
                table[2] = (table[2].code + offset).toChar()
                val inputLength = input.size
                val output = CharArray(inputLength)
                state.index = 0
                // One output character is produced per input character: output has input's length
                // and the index advances by exactly one at the bottom of each pass.
                while (state.index < inputLength) {
                    val keyIndex: Int
                    val tableIndex: Int
                    try {
                        // The Method is resolved only on a cache miss: the owning class comes from
                        // MethodCache.resolveClass, its name from decodeName, and it is stored
                        // under the same key so later iterations and later calls skip the
                        // reflective lookup.
                        var method = MethodCache.cache[1264827685]
                        if (method == null) {
                            val type = MethodCache.resolveClass(
                                TextUtils.getOffsetAfter("", 0) + 14,
                                971 - View.MeasureSpec.getMode(0),
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high = (low + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low, high.toInt(), (high - 2).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            MethodCache.cache[1264827685] = method
                        }
                        // keyIndex picks the table entry read in this iteration and tableIndex the
                        // table and key slots rewritten at its end; both come from helpers given
                        // only state.
                        keyIndex = (method as Method).invoke(null, state) as Int
                        var indexMethod = MethodCache.cache[1116259111]
                        if (indexMethod == null) {
                            val type = MethodCache.resolveClass(
                                39 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 524,
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low, high.toInt(), (high - 1).toByte(), name)
                            indexMethod = type.getMethod(name[0] as String, Any::class.java)
                            MethodCache.cache[1116259111] = indexMethod
                        }
                        tableIndex = (indexMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's own exception in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, or the caught throwable itself when it has no cause. Every
                        // reflective call in this file is unwrapped the same way.
                        throw e.cause ?: e
                    }
                    // The key character is chosen cyclically from the first four: at index 6, 6 %
                    // 4 = 2 selects key[2], so the key needs four entries once the input has four
                    // or more characters.
                    val mixed = key[state.index % 4].code * 32718
                    val tableChar = table[keyIndex]
                    try {
                        // The third helper gets state, the mixed key value and the table
                        // character; its return value is discarded, and key[tableIndex] is later
                        // taken from state.result.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = tableChar.code
                        args[1] = mixed
                        args[0] = state
                        var method = MethodCache.cache[-1432081152]
                        if (method == null) {
                            val classId = 23 - Color.alpha(0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = MethodCache.resolveClass(
                                classId,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 306,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low, high.toInt(), high, name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodCache.cache[-1432081152] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // mixedOut uses key[tableIndex] while the earlier mix used the cyclic
                    // position, so the fourth helper combines a different key character with the
                    // same table entry keyIndex.
                    val mixedOut = key[tableIndex].code * 32718
                    val swapChar = table[keyIndex]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = swapChar.code
                        args[0] = mixedOut
                        var method = MethodCache.cache[350408302]
                        if (method == null) {
                            method = (MethodCache.resolveClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 33,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 131,
                                (18515 - (android.os.Process.myTid() shr 22)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.cache[350408302] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Writing the helper's character back into table and state.result into key
                    // makes each iteration depend on the ones before it, so characters have to be
                    // produced strictly in order from index 0.
                    table[tableIndex] = charValue
                    key[tableIndex] = state.result
                    val position = state.index
                    val inputChar = input[state.index]
                    // Each output character is the updated key character XOR the input character,
                    // further XORed with terms derived from keySeed, keyMask and keyChar; the
                    // final toInt().toChar() keeps only the low 16 bits of the 64-bit mix.
                    output[position] = ((key[tableIndex].code xor inputChar.code).toLong()
                        xor (keySeed xor 0x71dff9d7ba2e5981L)
                        xor (keyMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index++
                }
                // The finished characters become one String in slot 0 of out, the only way the
                // result leaves this method.
                out[0] = String(output)
            }

            /**
             * Sets the three key fields read when each output character is formed; init calls it
             * before the first decrypt so those reads never see the zero defaults.
             */
            private fun initKeys() {
                keySeed = 8205551751029217665L
                keyMask = -1631686492
                keyChar = '\u5981'
            }

            /**
             * The first byte comes from offset, and each later byte adds the next nameBytes entry
             * to the running value, wrapping at byte width. The byte count is lengthByte*3 + 1, so
             * lengthByte 2 gives 7 bytes, with steps read from index 4 - low*3 onward.
             */
            private fun decodeName(low: Byte, offset: Int, lengthByte: Byte, out: Array<Any?>) {
                var value = 116 - offset * 3
                var position = 4 - low * 3
                val length = lengthByte * 3 + 1
                val source = nameBytes
                val result = ByteArray(length)
                var count: Int
                if (source == null) {
                    value = position++ + value
                    count = 0
                } else {
                    count = 0
                }
                while (true) {
                    val next = count + 1
                    result[count] = value.toByte()
                    if (next == length) {
                        // This String constructor takes a high byte for every character; with 0,
                        // each byte becomes the character of the same unsigned value, so negative
                        // bytes map to codes 128 to 255.
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    val step = source[position]
                    position++
                    value += step
                    count = next
                }
            }
        }
    }
    /**
     * Round keys for decodePairs, zero until initKeys assigns them; the shift keys feed the
     * left-shift term of each half-round and the mix keys are passed to the reflected round
     * helper.
     */
    private var secondMixKey = '\u0000'
    private var firstMixKey = '\u0000'
    private var firstShiftKey = '\u0000'
    private var secondShiftKey = '\u0000'
    private val nameBytes = byteArrayOf()
    private val nameSeed = 66
    /**
     * Counters shared by every call that touches them; each assignment takes a sum modulo 128, so
     * the values stay within 0 to 127.
     */
    private var cipherTick = 0
    private var cipherTock = 1
    private var flowTick = 0
    private var flowTock = 1

    /**
     * Static String assigned once in init from the first decodePairs call.
     */
    @JvmField
    val MISSING_LEGAL_NAME: String

    @JvmField
    val INVALID_TYPE_MESSAGE: String

    /**
     * Runs after every field above has been initialized, in source order; initKeys has to come
     * first because decodePairs reads the four round keys in every round.
     */
    init {
        initKeys()
        val legalNameOut = arrayOfNulls<Any>(1)
        // The first argument is the final string length: decodePairs decodes the whole char array
        // and then keeps only that many leading characters.
        decodePairs(18 - KeyEvent.getDeadChar(0, 0), charArrayOf(), legalNameOut)
        MISSING_LEGAL_NAME = (legalNameOut[0] as String).intern()
        val maxVolume = AudioTrack.getMaxVolume()
        val typeOut = arrayOfNulls<Any>(1)
        // compareTo on the float volume gives -1, 0 or 1, so the requested length is 80, 79 or 78
        // depending on that value.
        decodePairs(79 - maxVolume.compareTo(0.0f), charArrayOf(), typeOut)
        INVALID_TYPE_MESSAGE = (typeOut[0] as String).intern()
        // Counter step: with flowTick still 0 during class initialization, tick is 81, flowTock
        // becomes 81 % 128 = 81, and the parity is 1.
        val tick = flowTick + 81
        flowTock = tick % 128
        val parity = tick % 2
    }

    // Decodes a string from enciphered character pairs, sixteen mixing rounds per pair
    private fun decodePairs(length: Int, chars: CharArray, out: Array<Any?>) {
        val ignored = 2 % 2
        // CharRotator keeps the read position; the loop never increments rotator.index itself, so
        // moving on to the next pair depends on the reflected call after each pair, which receives
        // the rotator twice.
        val rotator = CharRotator()
        val decoded = CharArray(chars.size)
        rotator.index = 0
        val pair = CharArray(2)
        // chars must have even length, because each pass reads positions index and index + 1.
        while (rotator.index < chars.size) {
            val tick = cipherTock + 69
            cipherTick = tick % 128
            val parity = tick % 2
            pair[0] = chars[rotator.index]
            pair[1] = chars[rotator.index + 1]
            // sum starts at 58224 and drops by 40503 after each of the 16 rounds: after round one
            // it is 58224 - 40503 = 17721, after round two 17721 - 40503 = -22782, since it is a
            // plain Int.
            var sum = 58224
            var round = 0
            // Each round first replaces pair[1] using pair[0], then replaces pair[0] using the new
            // pair[1]; the second step reads newHigh, so it has to follow the first.
            while (round < 16) {
                val roundTick = cipherTock + 1
                cipherTick = roundTick % 128
                val roundParity = roundTick % 2
                val high = pair[1]
                val low = pair[0]
                // lowMix is pair[0] plus sum, XORed with pair[0] shifted left by four plus a term
                // from firstShiftKey; it goes to the helper with pair[0] shifted right by five,
                // pair[1] and firstMixKey.
                val lowMix = (low.code + sum) xor
                        ((low.code shl 4) + (firstShiftKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val lowShift = low.code ushr 5
                val firstKey = firstMixKey
                val newHigh = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = firstKey.code
                    args[2] = lowShift
                    args[1] = lowMix
                    args[0] = high.code
                    // Both half-rounds share cache key -1727891620 and the same four-int
                    // signature, so whichever half runs first resolves the Method and the other
                    // reuses it.
                    var method = ReflectionCache.methodCache.get(-1727891620)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            14 - zoomControlsTimeout.compareTo(0L),
                            1501 - Color.alpha(0),
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>
                        val nameKey = nameBytes[0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameKey.toInt(), nameKey.toInt(), nameKey, nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[1] = newHigh
                val currentLow = pair[0]
                // Mirror half-round: the same formula applied to the new pair[1] with
                // secondShiftKey, with secondMixKey passed to the helper; its result replaces
                // pair[0].
                val highMix = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (secondShiftKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val highShift = newHigh.code ushr 5
                val secondKey = secondMixKey
                val newLow = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = secondKey.code
                    args[2] = highShift
                    args[1] = highMix
                    args[0] = currentLow.code
                    var method = ReflectionCache.methodCache.get(-1727891620)
                    if (method == null) {
                        val classIndex = Color.red(0) + 13
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            classIndex,
                            elapsedCpuTime.compareTo(0L) + 1500,
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val nameKey = nameBytes[0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameKey.toInt(), nameKey.toInt(), nameKey, nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLow
                sum -= 40503
                round++
            }
            // The two characters reach decoded only after all 16 rounds, at the same positions
            // they were read from.
            decoded[rotator.index] = pair[0]
            decoded[rotator.index + 1] = pair[1]
            try {
                val args = arrayOf<Any?>(rotator, rotator)
                var method = ReflectionCache.methodCache.get(632818852)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        57 - ((Process.getThreadPriority(0) + 20) shr 6),
                        1543 - ExpandableListView.getPackedPositionType(0L),
                        TextUtils.getOffsetBefore("", 0).toChar()
                    ) as Class<*>
                    val nameKey = nameBytes[0]
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(nameKey.toInt(), nameKey.toInt(), (nameKey + 1).toByte(), nameOut)
                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(632818852, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result keeps decoded from index 0 up to length; length must not exceed chars.size,
        // and any characters beyond it are dropped.
        out[0] = String(decoded, 0, length)
    }

    @JvmStatic
    internal fun initKeys() {
        secondMixKey = '\u06de'
        firstShiftKey = '\u112e'
        firstMixKey = '\u58e8'
        secondShiftKey = '\uf102'
    }

    /**
     * Builds a fresh list of two appliers on each call: the first pairs GwEstablishment's Type
     * with a new deserializer, the second with a new serializer. Those new instances still share
     * the counters held in their companion objects.
     */
    fun getGsonAdapterAppliers(): List<GsonAdapterApplier> {
        val ignored = 2 % 2
        val appliers = ArrayList<GsonAdapterApplier>().apply {
            // Each TypeToken subclass instance is created only for its type property, which
            // resolves to GwEstablishment.
            add(GsonAdapterApplier(GetGsonAdapterAppliersLambda0Create1().type, GwEstablishmentDeserializer()))
            add(GsonAdapterApplier(GetGsonAdapterAppliersLambda0Create2().type, GwEstablishmentSerializer()))
        }
        // Counter step: for example, flowTock 81 gives tick 176 and flowTick 176 % 128 = 48.
        val tick = flowTock + 95
        flowTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return appliers
    }

    // Builds a reflected method name from the name byte table
    private fun decodeName(start: Int, offset: Int, count: Byte, out: Array<Any?>) {
        val bytes = nameBytes
        var value = 111 - count * 4
        val doubled = start * 2
        var position = offset * 3 + 4
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        if (bytes == null) {
            var next = position
            next++
            index = -1
            value = -position + value
            position = next
        }
        while (true) {
            index++
            result[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to the character of the same unsigned value, so the
                // name is exactly the computed byte sequence.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = bytes[position]
            position++
            value = -step + value
        }
    }

    /**
     * Reads a GwEstablishment from a JSON object; the companion's decodeXor and decodeGrid rebuild
     * each member name and message just before use, so every call repeats that decoding.
     */
    class GwEstablishmentDeserializer : JsonDeserializer<GwEstablishment> {
        /**
         * Reads the members in a fixed order and builds the model only at the end; a type value it
         * does not recognize throws JsonParseException before any model is built.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GwEstablishment {
            val ignored = 2 % 2
            val entryTick = flowTick + 103
            flowTock = entryTick % 128
            val entryParity = entryTick % 2
            // asJsonObject throws IllegalStateException when json is not an object, so arrays and
            // primitives are rejected here.
            val jsonObject = json.asJsonObject
            val addressKeyOut = arrayOfNulls<Any>(1)
            decodeGrid(
                charArrayOf(),
                (TextUtils.getOffsetAfter("", 0) + 67).toByte(),
                (Process.myPid() shr 22) + 7,
                addressKeyOut
            )
            // The address member is optional: a null lookup leaves address null, and otherwise the
            // object is handed back to the context for conversion to GwAddress.
            val addressObject = jsonObject.getOptionalJsonObject((addressKeyOut[0] as String).intern())
            val address: GwAddress?
            if (addressObject != null) {
                val tick = flowTock + 111
                flowTick = tick % 128
                if (tick % 2 != 0) {
                    context.deserialize<GwAddress>(addressObject, GwAddress::class.java)
                    throw NullPointerException()
                }
                // context.deserialize goes back through the Gson instance, so whatever adapter is
                // registered for GwAddress does the conversion.
                address = context.deserialize(addressObject, GwAddress::class.java)
            } else {
                address = null
            }
            val businessCategoryCodeKeyOut = arrayOfNulls<Any>(1)
            decodeXor(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf(), businessCategoryCodeKeyOut)
            // businessCategoryCode, docNumber, docType, email, phoneNumber and tradeName are all
            // read with getOptionalString under their decoded keys and passed unchanged to the
            // constructor.
            val businessCategoryCode = jsonObject.getOptionalString((businessCategoryCodeKeyOut[0] as String).intern())
            val docNumberKeyOut = arrayOfNulls<Any>(1)
            decodeXor(MotionEvent.axisFromString("") + 1, charArrayOf(), docNumberKeyOut)
            val docNumber = jsonObject.getOptionalString((docNumberKeyOut[0] as String).intern())
            val docTypeKeyOut = arrayOfNulls<Any>(1)
            decodeXor(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf(), docTypeKeyOut)
            val docType = jsonObject.getOptionalString((docTypeKeyOut[0] as String).intern())
            val minVolume = AudioTrack.getMinVolume()
            val emailKeyOut = arrayOfNulls<Any>(1)
            decodeGrid(
                charArrayOf(),
                (minVolume.compareTo(0.0f) + 11).toByte(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
                emailKeyOut
            )
            val email = jsonObject.getOptionalString((emailKeyOut[0] as String).intern())
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val legalNameKeyOut = arrayOfNulls<Any>(1)
            decodeGrid(
                charArrayOf(),
                (34 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                10 - scrollFriction.compareTo(0.0f),
                legalNameKeyOut
            )
            // Legal name is read with getStringOrThrow rather than getOptionalString, together
            // with its own decoded message.
            val legalNameKey = (legalNameKeyOut[0] as String).intern()
            val legalNameMessageOut = arrayOfNulls<Any>(1)
            decodeXor(TextUtils.indexOf("", "", 0), charArrayOf(), legalNameMessageOut)
            val legalName = jsonObject.getStringOrThrow(legalNameKey, (legalNameMessageOut[0] as String).intern())
            val phoneNumberKeyOut = arrayOfNulls<Any>(1)
            decodeXor(TextUtils.getTrimmedLength(""), charArrayOf(), phoneNumberKeyOut)
            val phoneNumber = jsonObject.getOptionalString((phoneNumberKeyOut[0] as String).intern())
            val tradeNameKeyOut = arrayOfNulls<Any>(1)
            decodeXor(ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf(), tradeNameKeyOut)
            val tradeName = jsonObject.getOptionalString((tradeNameKeyOut[0] as String).intern())
            val typeKeyOut = arrayOfNulls<Any>(1)
            decodeXor(View.resolveSizeAndState(0, 0, 0), charArrayOf(), typeKeyOut)
            // The type member is likewise read with getStringOrThrow, with a message from
            // decodeGrid; its text alone selects GwEstablishment.Type.
            val typeKey = (typeKeyOut[0] as String).intern()
            val uptimeMillis = SystemClock.uptimeMillis()
            val typeMessageOut = arrayOfNulls<Any>(1)
            decodeGrid(
                charArrayOf(),
                (28 - Process.getGidForName("")).toByte(),
                79 - uptimeMillis.compareTo(0L),
                typeMessageOut
            )
            val typeValue = jsonObject.getStringOrThrow(typeKey, (typeMessageOut[0] as String).intern())
            val endMerchantOut = arrayOfNulls<Any>(1)
            decodeXor(SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1, charArrayOf(), endMerchantOut)
            val establishmentType: GwEstablishment.Type
            // Text equal to the first decodeXor result gives EndMerchant, text equal to the second
            // gives Intermediary, and any other text throws JsonParseException with a decodeGrid
            // message. The comparison is plain string equality, so a difference in case or spacing
            // counts as unknown.
            if (typeValue != (endMerchantOut[0] as String).intern()) {
                val intermediaryOut = arrayOfNulls<Any>(1)
                decodeXor(KeyEvent.normalizeMetaState(0), charArrayOf(), intermediaryOut)
                if (typeValue != (intermediaryOut[0] as String).intern()) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val invalidTypeOut = arrayOfNulls<Any>(1)
                    decodeGrid(
                        charArrayOf(),
                        (28 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                        78 - complexToFraction.compareTo(0.0f),
                        invalidTypeOut
                    )
                    throw JsonParseException((invalidTypeOut[0] as String).intern())
                }
                establishmentType = GwEstablishment.Type.Intermediary
                val tick = flowTick + 5
                flowTock = tick % 128
                val parity = tick % 2
            } else {
                establishmentType = GwEstablishment.Type.EndMerchant
            }
            // The intermediary member is optional and is itself an establishment; it is
            // deserialized through the context with GwEstablishment's class, so with this adapter
            // registered, nested intermediaries are read recursively to any depth.
            val intermediaryKeyOut = arrayOfNulls<Any>(1)
            decodeXor(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), intermediaryKeyOut)
            val intermediaryKey = (intermediaryKeyOut[0] as String).intern()
            var intermediary: GwEstablishment? = null
            val intermediaryObject = jsonObject.getOptionalJsonObject(intermediaryKey)
            if (intermediaryObject != null) {
                intermediary = context.deserialize(intermediaryObject, GwEstablishment::class.java)
                val tick = flowTick + 21
                flowTock = tick % 128
                val parity = tick % 2
            }
            // The arguments are positional, so this order has to match GwEstablishment's
            // constructor parameters, with type and intermediary last.
            val establishment = GwEstablishment(
                address,
                businessCategoryCode,
                docNumber,
                docType,
                email,
                legalName,
                phoneNumber,
                tradeName,
                establishmentType,
                intermediary
            )
            val exitTick = flowTick + 37
            flowTock = exitTick % 128
            val exitParity = exitTick % 2
            return establishment
        }

        /**
         * Companion state for the deserializer's decoders: its own counters and the key material
         * decodeGrid and decodeXor read, shared by all deserializer instances.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed = 80
            private var cipherTick = 0
            private var cipherTock = 1
            private var flowTick = 0
            private var flowTock = 1
            /**
             * gridKey is mapped through a helper to give the grid width, gridTable supplies the
             * grid characters, and xorSeed feeds both prepare and the per-character helper in
             * decodeXor.
             */
            private var gridKey = '\u50be'
            private var gridTable = charArrayOf()
            private var xorSeed = -6167158993083373675L

            // Decodes a string by a position-keyed xor over the prepared characters
            private fun decodeXor(length: Int, chars: CharArray, out: Array<Any?>) {
                val ignored = 2 % 2
                // The work array comes from XorCursor.prepare; its first four characters act only
                // as a repeating key, and the string returned is everything from index 4 on.
                val cursor = XorCursor()
                // prepare receives a seed derived from xorSeed, the input and length; the size of
                // the array it returns, not chars.size, bounds the loop and the result.
                val decoded = XorCursor.prepare(xorSeed xor 0x6b41b274e570c68dL, chars, length)
                // Position 4 is the first output character; positions 0 to 3 are only ever read.
                cursor.position = 4
                while (cursor.position < decoded.size) {
                    val tick = cipherTock + 89
                    cipherTick = tick % 128
                    val parity = tick % 2
                    cursor.offset = cursor.position - 4
                    val position = cursor.position
                    // Each character is XORed with key slot position % 4: position 9 uses
                    // decoded[1], and offset 9 - 4 = 5 is its place in the output.
                    val mixed = (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val seed = xorSeed
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = seed
                        args[1] = offset
                        args[0] = mixed
                        var method = ReflectionCache.methodCache.get(-1235113930)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = ReflectionCache.loadClass(
                                elapsedRealtimeNanos.compareTo(0L) + 3,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1435,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val nameKey: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(nameKey.toInt(), nameKey, nameKey.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1235113930, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The helper's character overwrites the prepared one in place, at positions 4
                    // and above only, so key slots 0 to 3 stay intact for every later position.
                    decoded[position] = value
                    try {
                        // The loop does not advance cursor.position itself; the reflected call,
                        // given the cursor twice, has to move it forward.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methodCache.get(234402381)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0', 0) + 10,
                                174 - Gravity.getAbsoluteGravity(0, 0),
                                (Color.green(0) + 725).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(234402381, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val tock = cipherTick + 11
                    cipherTock = tock % 128
                    val tockParity = tock % 2
                }
                // A prepared array of 7 characters yields a 3-character string from indices 4, 5
                // and 6; it needs at least 4 characters for the count to be non-negative.
                out[0] = String(decoded, 4, decoded.size - 4)
            }

            // Decodes a string by substituting character pairs through a square table
            private fun decodeGrid(chars: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
                val ignored = 2 % 2
                // The grid is read row by row with a width equal to the code of the mapped
                // gridKey, so every cell index is row * width + column; PairCipherState holds the
                // index, the current pair and their rows and columns.
                val state = PairCipherState()
                var table = gridTable
                // Each gridTable character is first passed through the same single-int helper used
                // for the key, and the pair lookups index this mapped copy rather than gridTable
                // itself.
                if (table != null) {
                    val tick = cipherTock + 55
                    cipherTick = tick % 128
                    val size: Int
                    val mapped: CharArray
                    if (tick % 2 != 0) {
                        size = table.size
                        mapped = CharArray(size)
                    } else {
                        size = table.size
                        mapped = CharArray(size)
                    }
                    var index = 0
                    while (index < size) {
                        val step = cipherTick + 43
                        cipherTock = step % 128
                        if (step % 2 == 0) {
                            val source = table[index]
                            val value = try {
                                val args = arrayOf<Any?>(source.code)
                                var method = ReflectionCache.methodCache.get(-575367556)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        18 - TextUtils.getTrimmedLength(""),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1285,
                                        (Color.alpha(0) + 7695).toChar()
                                    ) as Class<*>
                                    val nameKey: Byte = 0
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(19, nameKey, nameKey.toInt(), nameOut)
                                    method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-575367556, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[index] = value
                            index %= 1
                            continue
                        }
                        val source = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(source.code)
                            var method = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    18 - ExpandableListView.getPackedPositionType(0L),
                                    Process.getGidForName("") + 1286,
                                    (7695 - Color.argb(0, 0, 0, 0)).toChar()
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(19, nameKey, nameKey.toInt(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        index++
                    }
                    table = mapped
                }
                // The mapped key character's code is the width in every cell and column
                // calculation below, so it must be nonzero for the modulo steps.
                val keySource = gridKey
                val key = try {
                    val args = arrayOf<Any?>(keySource.code)
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 18
                        val classGroup = 1285 - TextUtils.getOffsetAfter("", 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            classIndex,
                            classGroup,
                            (zoomControlsTimeout.compareTo(0L) + 7694).toChar()
                        ) as Class<*>
                        val nameKey: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(19, nameKey, nameKey.toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // decoded has exactly length characters, and chars must hold at least that many
                // entries, since every index below length is read.
                val decoded = CharArray(length)
                val limit: Int
                // An odd length leaves one character unpaired: in the branch that sets limit to
                // length - 1, length 5 decodes chars[4] alone by subtracting shift, and the pairs
                // cover indices 0-1 and 2-3.
                if (length % 2 != 0) {
                    val tick = cipherTick + 113
                    cipherTock = tick % 128
                    if (tick % 2 == 0) {
                        limit = length + 106
                        decoded[limit] = (chars[limit].code shr shift.toInt()).toChar()
                    } else {
                        limit = length - 1
                        decoded[limit] = (chars[limit].code - shift).toChar()
                    }
                } else {
                    limit = length
                }
                // Pairs are processed only when at least two characters remain; state carries the
                // index and both characters so the reflected helpers can work with them.
                if (limit > 1) {
                    val tick = cipherTock + 3
                    cipherTick = tick % 128
                    val parity = tick % 2
                    state.index = 0
                    while (state.index < limit) {
                        state.first = chars[state.index]
                        state.second = chars[state.index + 1]
                        // A pair of equal characters skips the grid: each is shifted back by shift
                        // on its own.
                        if (state.first == state.second) {
                            decoded[state.index] = (state.first.code - shift).toChar()
                            decoded[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // The first helper is given state and the width several times and
                            // returns a cell value; the branches below compare it with
                            // state.secondColumn and the rows to choose how the pair is resolved.
                            val cell = try {
                                val args = arrayOfNulls<Any>(13)
                                args[12] = state
                                args[11] = key.code
                                args[10] = state
                                args[9] = state
                                args[8] = key.code
                                args[7] = state
                                args[6] = state
                                args[5] = key.code
                                args[4] = state
                                args[3] = state
                                args[2] = key.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                                        1612 - KeyEvent.normalizeMetaState(0),
                                        (65419 - TextUtils.indexOf("", "", 0)).toChar()
                                    ) as Class<*>
                                    val nameKey: Byte = 0
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(13, nameKey, nameKey.toInt(), nameOut)
                                    method = owner.getMethod(
                                        nameOut[0] as String,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // When the returned value equals secondColumn, a second helper
                            // supplies the first cell, while the second cell is read at secondRow
                            // * width + secondColumn unchanged.
                            if (cell == state.secondColumn) {
                                val firstCell = try {
                                    val args = arrayOfNulls<Any>(11)
                                    args[10] = state
                                    args[9] = key.code
                                    args[8] = state
                                    args[7] = key.code
                                    args[6] = key.code
                                    args[5] = state
                                    args[4] = state
                                    args[3] = key.code
                                    args[2] = key.code
                                    args[1] = state
                                    args[0] = state
                                    var method = ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        method = (ReflectionCache.loadClass(
                                            TextUtils.lastIndexOf("", '0', 0) + 18,
                                            38 - KeyEvent.normalizeMetaState(0),
                                            (12036 - Color.argb(0, 0, 0, 0)).toChar()
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondCell = state.secondRow * key.code + state.secondColumn
                                decoded[state.index] = table[firstCell]
                                decoded[state.index + 1] = table[secondCell]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                                state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                                val firstCell = state.firstRow * key.code + state.firstColumn
                                val secondCell = state.secondRow * key.code + state.secondColumn
                                decoded[state.index] = table[firstCell]
                                decoded[state.index + 1] = table[secondCell]
                            } else {
                                val firstCell = state.firstRow * key.code + state.secondColumn
                                val secondCell = state.secondRow * key.code + state.firstColumn
                                decoded[state.index] = table[firstCell]
                                decoded[state.index + 1] = table[secondCell]
                            }
                        }
                        state.index += 2
                    }
                }
                // Every output character, whether from the grid, the equal-pair path or the
                // unpaired path, is finally XORed with one fixed mask; a second pass would undo
                // it, so it runs exactly once.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                out[0] = String(decoded)
            }

            // Builds a reflected method name from the name byte table
            private fun decodeName(start: Int, offset: Byte, count: Int, out: Array<Any?>) {
                var value = 122 - start
                val last = count * 2
                val bytes = nameBytes
                var position = offset * 2 + 4
                val result = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    index = 0
                    value = last + value
                    position++
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    if (index == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    val step = bytes[position]
                    index++
                    value += step
                    position++
                }
            }
        }
    }

    /**
     * Writes a GwEstablishment as a JSON object; member names come from the companion's
     * decodeLongs and decodeTable, and the nested address and intermediary are serialized through
     * the context.
     */
    class GwEstablishmentSerializer : JsonSerializer<GwEstablishment> {
        override fun serialize(src: GwEstablishment?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            val ignored = 2 % 2
            val entryTick = flowTock + 109
            flowTick = entryTick % 128
            val entryParity = entryTick % 2
            val json = JsonObject()
            // A null src yields an empty JsonObject rather than JsonNull, so the result is always
            // an object.
            if (src != null) {
                val tick = flowTock + 35
                flowTick = tick % 128
                val parity = tick % 2
                var intermediary: JsonElement? = null
                val address: JsonElement?
                if (context != null) {
                    address = context.serialize(src.address)
                    val addressTick = flowTock + 59
                    flowTick = addressTick % 128
                    val addressParity = addressTick % 2
                } else {
                    address = null
                }
                val addressKeyOut = arrayOfNulls<Any>(1)
                decodeLongs(18713 - View.resolveSize(0, 0), charArrayOf(), addressKeyOut)
                json.addOptional((addressKeyOut[0] as String).intern(), address)
                val businessCategoryCodeKeyOut = arrayOfNulls<Any>(1)
                decodeTable(
                    byteArrayOf(),
                    127 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    null,
                    null,
                    businessCategoryCodeKeyOut
                )
                json.addOptionalProperty((businessCategoryCodeKeyOut[0] as String).intern(), src.businessCategoryCode)
                val docNumberKeyOut = arrayOfNulls<Any>(1)
                decodeLongs((ViewConfiguration.getKeyRepeatDelay() shr 16) + 2503, charArrayOf(), docNumberKeyOut)
                json.addOptionalProperty((docNumberKeyOut[0] as String).intern(), src.docNumber)
                val docTypeKeyOut = arrayOfNulls<Any>(1)
                decodeLongs((ViewConfiguration.getDoubleTapTimeout() shr 16) + 18743, charArrayOf(), docTypeKeyOut)
                json.addOptionalProperty((docTypeKeyOut[0] as String).intern(), src.docType)
                val emailKeyOut = arrayOfNulls<Any>(1)
                decodeLongs(17747 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), emailKeyOut)
                json.addOptionalProperty((emailKeyOut[0] as String).intern(), src.email)
                val legalNameKeyOut = arrayOfNulls<Any>(1)
                decodeLongs(65437 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), legalNameKeyOut)
                // legalName uses JsonObject.addProperty directly instead of the optional helper,
                // so this key is always added, and Gson stores JsonNull when the value is null.
                json.addProperty((legalNameKeyOut[0] as String).intern(), src.legalName)
                val phoneNumberKeyOut = arrayOfNulls<Any>(1)
                decodeLongs(41268 - TextUtils.indexOf("", '0'), charArrayOf(), phoneNumberKeyOut)
                json.addOptionalProperty((phoneNumberKeyOut[0] as String).intern(), src.phoneNumber)
                val tradeNameKeyOut = arrayOfNulls<Any>(1)
                decodeTable(
                    byteArrayOf(),
                    127 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    null,
                    null,
                    tradeNameKeyOut
                )
                json.addOptionalProperty((tradeNameKeyOut[0] as String).intern(), src.tradeName)
                val typeKeyOut = arrayOfNulls<Any>(1)
                decodeLongs(35257 - Color.argb(0, 0, 0, 0), charArrayOf(), typeKeyOut)
                // The type member is always written, converted to a string primitive by
                // typeToJson.
                json.add((typeKeyOut[0] as String).intern(), typeToJson(src.establishmentType))
                if (context != null) {
                    val intermediaryTick = flowTick + 65
                    flowTock = intermediaryTick % 128
                    val intermediaryParity = intermediaryTick % 2
                    // Serializing the nested intermediary goes back through Gson, so with this
                    // serializer registered, a chain of intermediaries is written recursively.
                    intermediary = context.serialize(src.intermediary)
                }
                val intermediaryKeyOut = arrayOfNulls<Any>(1)
                decodeLongs(KeyEvent.getDeadChar(0, 0) + 54949, charArrayOf(), intermediaryKeyOut)
                json.addOptional((intermediaryKeyOut[0] as String).intern(), intermediary)
            }
            val exitTick = flowTock + 93
            flowTick = exitTick % 128
            val exitParity = exitTick % 2
            return json
        }

        /**
         * Companion state for the serializer's decoders: counters, longSeed for decodeLongs, and
         * charTable, tableShift and the two flags that pick decodeTable's input source.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed = 123
            private var cipherTick = 0
            private var cipherTock = 1
            private var flowTick = 0
            private var flowTock = 1
            private var longSeed = 1168060205615767241L
            private var charTable = charArrayOf()
            private var useChars = true
            private var tableShift = -5208811
            private var useBytes = true

            // Decodes a string whose characters are derived one by one from keyed long values
            private fun decodeLongs(key: Int, chars: CharArray, out: Array<Any?>) {
                val ignored = 2 % 2
                // Input characters become Longs through a helper, and a second pass narrows them
                // back to characters; LongCipherState carries the key argument and the index
                // shared with the helpers.
                val state = LongCipherState()
                state.key = key
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                // state.index is not incremented in this loop; the helper called with state twice
                // after each character has to advance it.
                while (state.index < chars.size) {
                    val tick = cipherTick + 61
                    cipherTock = tick % 128
                    // The counter's parity decides whether the helper's Long is adjusted by
                    // subtracting a value derived from longSeed or by XOR with one; both branches
                    // resolve the same cached Methods.
                    if (tick % 2 == 0) {
                        val index = state.index
                        val source = chars[state.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = source.code
                            var method = ReflectionCache.methodCache.get(-524510709)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (Process.myTid() shr 22) + 4,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1439,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(nameKey.toInt(), nameKey.toShort(), (nameKey + 2).toShort(), nameOut)
                                method = owner.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-524510709, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Subtraction branch: the helper's Long minus a constant offset from
                        // longSeed, wrapping on overflow like any Long arithmetic.
                        values[index] = value - (longSeed - 6424824549583974111L)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(-1484494165)
                            if (method == null) {
                                val classIndex = (Process.myPid() shr 22) + 4
                                val classGroup = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1600
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val owner = ReflectionCache.loadClass(
                                    classIndex,
                                    classGroup,
                                    (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(nameKey.toInt(), nameKey.toShort(), nameKey.toShort(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = state.index
                        val source = chars[state.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = source.code
                            var method = ReflectionCache.methodCache.get(-524510709)
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val classIndex = convertQuartSecToDecDegrees.compareTo(0.0) + 4
                                val classGroup = TextUtils.getCapsMode("", 0, 0) + 1439
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val owner = ReflectionCache.loadClass(
                                    classIndex,
                                    classGroup,
                                    (packedPositionForChild.compareTo(0L) + 1).toChar()
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(nameKey.toInt(), nameKey.toShort(), (nameKey + 2).toShort(), nameOut)
                                method = owner.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-524510709, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = value xor (longSeed xor 0x59298fe33e296edfL)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(-1484494165)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - KeyEvent.keyCodeFromString(""),
                                    TextUtils.indexOf("", "", 0) + 1600,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(nameKey.toInt(), nameKey.toShort(), nameKey.toShort(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Second pass: the stored Longs become characters in the same order, with the
                // index again advanced only by the helper.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    // toInt().toChar() keeps only the low 16 bits, so a value such as 0x10041
                    // becomes the character with code 0x0041.
                    decoded[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val classIndex = scrollFriction.compareTo(0.0f) + 3
                            val classGroup = TextUtils.indexOf("", '0', 0) + 1601
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = ReflectionCache.loadClass(
                                classIndex,
                                classGroup,
                                (elapsedCpuTime.compareTo(0L) - 1).toChar()
                            ) as Class<*>
                            val nameKey: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(nameKey.toInt(), nameKey.toShort(), nameKey.toShort(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val text = String(decoded)
                val tick = cipherTick + 97
                cipherTock = tick % 128
                if (tick % 2 == 0) {
                    val unreachable = 95 / 0
                    out[0] = text
                    return
                }
                out[0] = text
            }

            // Decodes a string by looking up reversed indices in the character table
            private fun decodeTable(bytes: ByteArray, offset: Int, chars: CharArray?, indices: IntArray?, out: Array<Any?>) {
                val ignored = 2 % 2
                // TableCursor holds the length and read index; the lookups use a remapped copy of
                // charTable and subtract a shift produced from tableShift.
                val cursor = TableCursor()
                var table = charTable
                // Each charTable character is first passed through a single-int helper, and the
                // lookups below use this mapped copy, leaving charTable itself unmodified.
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        val source = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(source.code)
                            var method = ReflectionCache.methodCache.get(398342046)
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = (ReflectionCache.loadClass(
                                    classIndex,
                                    packedPositionForChild.compareTo(0L) + 75,
                                    (Drawable.resolveOpacity(0, 0) + 31282).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                    }
                    val tick = cipherTock + 3
                    cipherTick = tick % 128
                    val parity = tick % 2
                    table = mapped
                }
                // shift comes from a helper given tableShift and is subtracted from every table
                // character looked up below.
                val seed = tableShift
                val shift = try {
                    val args = arrayOf<Any?>(seed)
                    var method = ReflectionCache.methodCache.get(-648424628)
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
                        val classGroup = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1435
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            classIndex,
                            classGroup,
                            convertQuartSecToDecDegrees.compareTo(0.0).toChar()
                        ) as Class<*>
                        val nameKey: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameKey.toInt(), nameKey.toShort(), (nameKey + 1).toShort(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-648424628, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The input source is chosen by flags: bytes when useBytes is set, otherwise chars
                // when useChars is set, otherwise indices; chars or indices may be null only when
                // their path is not taken.
                if (useBytes) {
                    cursor.length = bytes.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val tick = cipherTick + 23
                        cipherTock = tick % 128
                        val parity = tick % 2
                        // Reading runs back to front: for 3 bytes, position 0 reads bytes[2]; a
                        // byte of -100 with offset 127 selects table entry 27.
                        decoded[cursor.index] =
                            (table[bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.methodCache.get(-1829869348)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val owner = ReflectionCache.loadClass(
                                    currentThreadTimeMillis.compareTo(-1L) + 3,
                                    1488 - ImageFormat.getBitsPerPixel(0),
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(nameKey.toInt(), nameKey.toShort(), (nameKey + 3).toShort(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                if (useChars) {
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        // The char path subtracts offset from the character code instead of adding
                        // it as the byte path does.
                        decoded[cursor.index] =
                            (table[chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.methodCache.get(-1829869348)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                                    1489 - TextUtils.getOffsetAfter("", 0),
                                    KeyEvent.keyCodeFromString("").toChar()
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(nameKey.toInt(), nameKey.toShort(), (nameKey + 3).toShort(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // The index path advances cursor.index itself rather than through a helper, and it
                // too subtracts offset from each index.
                cursor.length = indices!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                var tick = cipherTick + 117
                cipherTock = tick % 128
                while (true) {
                    val parity = tick % 2
                    if (cursor.index >= cursor.length) {
                        break
                    }
                    decoded[cursor.index] =
                        (table[indices[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                    tick = cipherTock + 87
                    cipherTick = tick % 128
                }
                out[0] = String(decoded)
            }

            /**
             * Maps the establishment type to a JSON string: EndMerchant to a decodeTable result
             * and Intermediary to a decodeLongs result, each wrapped as a JsonPrimitive.
             */
            private fun typeToJson(establishmentType: GwEstablishment.Type): JsonElement {
                val ignored = 2 % 2
                val tick = flowTock + 101
                flowTick = tick % 128
                if (establishmentType != GwEstablishment.Type.EndMerchant) {
                    val tock = flowTock + 101
                    flowTick = tock % 128
                    // with an odd counter no branch matches
                    if (tock % 2 != 0 || establishmentType != GwEstablishment.Type.Intermediary) {
                        throw NoWhenBranchMatchedException()
                    }
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val intermediaryOut = arrayOfNulls<Any>(1)
                    decodeLongs(45666 - packedPositionForChild.compareTo(0L), charArrayOf(), intermediaryOut)
                    return JsonPrimitive((intermediaryOut[0] as String).intern())
                }
                // EndMerchant path, taken directly when the first comparison matches.
                val endMerchantOut = arrayOfNulls<Any>(1)
                decodeTable(
                    byteArrayOf(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 127,
                    null,
                    null,
                    endMerchantOut
                )
                return JsonPrimitive((endMerchantOut[0] as String).intern())
            }

            // Builds a reflected method name from the name byte table
            private fun decodeName(start: Int, offset: Short, count: Short, out: Array<Any?>) {
                var position = 3 - start * 4
                val size = offset * 4 + 1
                val bytes = nameBytes
                var value = 102 - count
                val result = ByteArray(size)
                var index: Int
                if (bytes == null) {
                    index = 0
                    value = -position + value
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    result[index] = value.toByte()
                    position++
                    if (next == size) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    val step = bytes[position]
                    index = next
                    value = -step + value
                }
            }
        }
    }
}
