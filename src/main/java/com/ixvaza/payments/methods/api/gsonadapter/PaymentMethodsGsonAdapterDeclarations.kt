package com.ixvaza.payments.methods.api.gsonadapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.others.gson.getJsonElementOrThrowException
import com.ixvaza.others.gson.getOptionalString
import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payments.methods.model.PaymentMethods
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.BlockDecodeState
import support.KeyedDecodeState
import runtime.MixDecodeState
import support.ReflectionRegistry
import support.ReverseDecodeState
import support.ShiftDecodeState
import support.StreamDecodeState
import common.TableDecodeState
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale

/**
 * Holds no state of its own. The two deserializer classes are plain nested classes with no
 * reference to this object, and each keeps its decoding state in its own companion object.
 */
object PaymentMethodsGsonAdapterDeclarations {
    private object Keys {
        private var initTick = 0
        private var initTock = 1
        /**
         * Written by initSeed during class initialization and holds 0 until then.
         */
        private var seed = 0L

        init {
            // Runs first in the block, so seed already holds its value by the time the rest of the
            // block executes.
            initSeed()
            android.os.Process.getElapsedCpuTime()
            val tick = initTick + 63
            initTock = tick % 128
            if (tick % 2 == 0) {
                45 / 0
            }
        }

        private fun initSeed() {
            seed = -6286557990849093262L
        }

        /**
         * Decodes one constant, PAYMENT_METHODS_CONFIG, when the object is first used. initTables
         * chooses the input mode and the offset seed. decode then reverses the input, maps each
         * element through the character table and subtracts a delta derived from offsetSeed.
         */
        object Data {
            /**
             * Selects the char-input branch of decode, but only when useByteInput is false,
             * because decode tests the byte flag first.
             */
            private var useCharInput = false
            /**
             * Optional lookup table. When it is non-null, decode first maps every entry through a
             * reflective char transform and indexes the mapped copy, and this array itself is left
             * unchanged.
             */
            private var alphabet: CharArray? = null
            private var useByteInput = false
            /**
             * Passed to a reflective Int-to-Int method once per decode call. The value returned is
             * the delta subtracted from every output char.
             */
            private var offsetSeed = 0
            /**
             * Step table for decodeName: each byte after the first is the previous output byte
             * plus the next entry here.
             */
            private val nameData = byteArrayOf()
            private const val NAME_SEED = 220
            private var decodeTick = 0
            private var decodeTock = 1
            private var initTick = 0
            private var initTock = 1

            /**
             * Compiled as a public static field with no getter, so Java code reads it directly. It
             * is assigned exactly once, in init.
             */
            @JvmField
            val PAYMENT_METHODS_CONFIG: String

            /**
             * initTables must run before decode, because decode reads alphabet, offsetSeed and
             * both input flags. With the values initTables sets, useByteInput is true and the byte
             * branch runs, which is why the bytes argument is the only non-null input passed here.
             */
            init {
                initTables()
                // Becomes the offset that is added to each byte before the byte indexes the table.
                val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127
                // decode hands back its result through this one-slot array rather than a return
                // value; slot 0 holds the String afterwards.
                val out = arrayOfNulls<Any>(1)
                decode(length, byteArrayOf(), null, null, out)
                // intern makes the constant the pooled instance, so any other interned string with
                // the same characters is the same object.
                PAYMENT_METHODS_CONFIG = (out[0] as String).intern()
                val tick = initTick + 49
                initTock = tick % 128
                if (tick % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Decodes an obfuscated string into out[0]
            private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
                // Walks the selected input array from its last element to its first, so output
                // position i comes from input position length-1-i; for a length of 3, positions 0,
                // 1 and 2 read elements 2, 1 and 0. Each element, adjusted by offset, indexes the
                // table, and delta is subtracted from the char found there.
                val state = ReverseDecodeState()
                // Works on a local reference, so a remapped table built below is used for this
                // call only and is never stored back in alphabet.
                var table = alphabet
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    for (i in 0 until length) {
                        val c = table[i]
                        val charValue = try {
                            // Looks up the Method under its fixed id first. Only when it is absent
                            // is the class loaded and the method found; the put then lets every
                            // later call skip the lookup.
                            var method = ReflectionRegistry.methodCache.get(398342046)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (ReflectionRegistry.loadClass(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 10,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 73,
                                    (31282 - Color.red(0)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original exception, and when there is no cause the caught Throwable
                            // itself is rethrown.
                            throw e.cause ?: e
                        }
                        mapped[i] = charValue
                    }
                    table = mapped
                }
                // Read once before the loops, so a single delta applies to every char of this
                // string.
                val seedValue = offsetSeed
                val delta = try {
                    var method = ReflectionRegistry.methodCache.get(-648424628)
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                            4 - Color.blue(0),
                            1435 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        // The method name comes from decodeName, seeded by the first entry of
                        // nameData. The lookup asks for a single int parameter to match the invoke
                        // call below.
                        val first = nameData[0]
                        val name = arrayOfNulls<Any>(1)
                        decodeName((first + 1).toByte().toShort(), first, first, name)
                        method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(-648424628, method)
                    }
                    (method as Method).invoke(null, seedValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The byte flag is tested first. When both flags are true, as initTables leaves
                // them, this branch runs and the char branch is skipped.
                if (useByteInput) {
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    // The loop body never increments state.index itself. It relies on the
                    // reflective call below, which receives the state object twice, to move the
                    // index forward.
                    while (state.index < state.length) {
                        // A Byte plus an Int gives an Int, so a byte of -2 with offset 127 reads
                        // table index 125. Subtracting delta and calling toChar keeps only the low
                        // 16 bits.
                        result[state.index] =
                            (table!![bytes[state.length - 1 - state.index] + offset].code - delta).toChar()
                        try {
                            // Uses the same cache id and the same (Any, Any) signature as the
                            // advance call in the char branch, so whichever branch runs first
                            // supplies the Method for both.
                            var method = ReflectionRegistry.methodCache.get(-1829869348)
                            if (method == null) {
                                val loaded = ReflectionRegistry.loadClass(
                                    4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1489,
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar()
                                ) as Class<*>
                                val first = nameData[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), first, first, name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Returning here keeps the char and int branches from overwriting out[0].
                    out[0] = String(result)
                    return
                }
                // Mirrors the byte branch, except that offset is subtracted from the char code
                // instead of being added to a byte.
                if (useCharInput) {
                    val tick = decodeTock + 85
                    decodeTick = tick % 128
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        result[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - offset].code - delta).toChar()
                        try {
                            var method = ReflectionRegistry.methodCache.get(-1829869348)
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val loaded = ReflectionRegistry.loadClass(
                                    4 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                    1489 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                                ) as Class<*>
                                val first = nameData[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), first, first, name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Reached only when both flags are false. Unlike the other branches, it advances
                // state.index directly rather than through a reflective call.
                state.length = ints!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val tick = decodeTick + 125
                    decodeTock = tick % 128
                    result[state.index] =
                        (table!![ints[state.length - 1 - state.index] - offset].code - delta).toChar()
                    state.index++
                }
                out[0] = String(result)
            }

            /**
             * Sets every field decode depends on; init calls it before the first decode.
             */
            private fun initTables() {
                alphabet = charArrayOf()
                useCharInput = true
                offsetSeed = -5208615
                useByteInput = true
            }

            // Decodes a reflective method name into out[0]
            private fun decodeName(s: Short, b: Byte, b1: Byte, out: Array<Any?>) {
                // Builds a byte string of length b1*2+1. The first byte is s*2+99, and each
                // further byte adds nameData[index], with index starting at 4-b*4 and moving up by
                // one. For s=1 and b1=0 the result is the single byte 101, and nameData is never
                // read.
                val data: ByteArray? = nameData
                val last = b1 * 2
                var value = s * 2 + 99
                var index = 4 - b * 4
                val result = ByteArray(last + 1)
                var position = -1
                if (data == null) {
                    value = last + index
                    index++
                }
                while (true) {
                    position++
                    result[position] = value.toByte()
                    if (position == last) {
                        // ISO-8859-1 maps each byte to the char with the same unsigned value, so a
                        // byte of -1 becomes char 255 and no byte sequence is rejected.
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    value += data!![index]
                    index++
                }
            }

            /**
             * Decodes six constants, TYPE through DESCRIPTION, in init using the keyed decode
             * below. Each call passes its own integer key and its own char array, and each result
             * is interned.
             */
            object PaymentMethods {
                /**
                 * Must be set by initKeySeed before decode runs, because both formulas in decode
                 * mix it into every value.
                 */
                private var keySeed = 0L
                private val nameData = byteArrayOf()
                private const val NAME_SEED = 137
                private var decodeTick = 0
                private var decodeTock = 1
                private var initTick = 0
                private var initTock = 1

                @JvmField
                val TYPE: String

                @JvmField
                val TAG: String

                @JvmField
                val NAME: String

                @JvmField
                val ICON: String

                @JvmField
                val GROUP: String

                @JvmField
                val DESCRIPTION: String

                /**
                 * initKeySeed runs first so that keySeed holds its value when the first decode
                 * call reads it. With keySeed still 0, the multiply formula in decode would make
                 * every value 0.
                 */
                init {
                    initKeySeed()
                    val typeOut = arrayOfNulls<Any>(1)
                    // The key is a fixed constant adjusted by a platform call. decode stores it in
                    // the state object, and that object is the only way the key reaches the
                    // per-char reflective method.
                    decode(14323 - Gravity.getAbsoluteGravity(0, 0), charArrayOf(), typeOut)
                    TYPE = (typeOut[0] as String).intern()
                    val tagOut = arrayOfNulls<Any>(1)
                    decode(16267 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf(), tagOut)
                    TAG = (tagOut[0] as String).intern()
                    val nameOut = arrayOfNulls<Any>(1)
                    decode(18793 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), nameOut)
                    NAME = (nameOut[0] as String).intern()
                    val iconOut = arrayOfNulls<Any>(1)
                    decode(16901 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), iconOut)
                    ICON = (iconOut[0] as String).intern()
                    val groupOut = arrayOfNulls<Any>(1)
                    decode(TextUtils.getCapsMode("", 0, 0) + 61723, charArrayOf(), groupOut)
                    GROUP = (groupOut[0] as String).intern()
                    val descriptionOut = arrayOfNulls<Any>(1)
                    decode(9059 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), descriptionOut)
                    DESCRIPTION = (descriptionOut[0] as String).intern()
                    val tick = initTick + 93
                    initTock = tick % 128
                }

                // Decodes an obfuscated string into out[0]
                private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                    // Runs two passes over chars. The first pass turns each char into a long
                    // through a reflective method that also receives the state, then combines that
                    // long with keySeed. The second pass keeps the low 16 bits of each long as the
                    // output char, and state.index is reset to 0 between the passes.
                    val state = KeyedDecodeState()
                    state.key = key
                    val length = chars.size
                    val values = LongArray(length)
                    state.index = 0
                    val tick = decodeTick + 125
                    decodeTock = tick % 128
                    // Neither pass increments state.index directly; each relies on the reflective
                    // advance call made with the state object.
                    while (state.index < chars.size) {
                        val loopTick = decodeTick + 57
                        decodeTock = loopTick % 128
                        // The parity of loopTick decides which of the two keySeed formulas applies
                        // to this char.
                        if (loopTick % 2 == 0) {
                            val position = state.index
                            val c = chars[state.index]
                            val longValue = try {
                                var method = ReflectionRegistry.methodCache.get(-524510709)
                                if (method == null) {
                                    val loaded = ReflectionRegistry.loadClass(
                                        Color.blue(0) + 4,
                                        1439 - KeyEvent.getDeadChar(0, 0),
                                        (-1 - TextUtils.indexOf("", '0')).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 1, name)
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectionRegistry.methodCache.put(-524510709, method)
                                }
                                (method as Method).invoke(null, c.code, state, state) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // With the keySeed set by initKeySeed, keySeed divided by
                            // 6424824549583974111 is 1 under integer division, so this product
                            // equals longValue.
                            values[position] = longValue * (keySeed / 6424824549583974111L)
                            try {
                                var method = ReflectionRegistry.methodCache.get(-1484494165)
                                if (method == null) {
                                    val loaded = ReflectionRegistry.loadClass(
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1600,
                                        Color.blue(0).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, name)
                                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionRegistry.methodCache.put(-1484494165, method)
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val position = state.index
                            val c = chars[state.index]
                            val longValue = try {
                                var method = ReflectionRegistry.methodCache.get(-524510709)
                                if (method == null) {
                                    val loaded = ReflectionRegistry.loadClass(
                                        AndroidCharacter.getMirror('0').code - 44,
                                        1438 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        View.combineMeasuredStates(0, 0).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 1, name)
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectionRegistry.methodCache.put(-524510709, method)
                                }
                                (method as Method).invoke(null, c.code, state, state) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Here the long is xored with a mask derived from keySeed; applying
                            // the same mask a second time would give longValue back.
                            values[position] = longValue xor (keySeed xor 0x59298fe33e296edfL)
                            try {
                                // Shares its cache id with the advance calls in the other branch
                                // and in the second pass, all of which look up a method with the
                                // same name and (Any, Any) parameters.
                                var method = ReflectionRegistry.methodCache.get(-1484494165)
                                if (method == null) {
                                    val loaded = ReflectionRegistry.loadClass(
                                        -16777212 - Color.rgb(0, 0, 0),
                                        Color.green(0) + 1600,
                                        ExpandableListView.getPackedPositionType(0L).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, name)
                                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionRegistry.methodCache.put(-1484494165, method)
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    val result = CharArray(length)
                    state.index = 0
                    while (state.index < chars.size) {
                        val loopTick = decodeTick + 89
                        decodeTock = loopTick % 128
                        // toInt then toChar keeps only the low 16 bits, so a stored value of 65601
                        // becomes char 65.
                        result[state.index] = values[state.index].toInt().toChar()
                        try {
                            var method = ReflectionRegistry.methodCache.get(-1484494165)
                            if (method == null) {
                                val loaded = ReflectionRegistry.loadClass(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                                    View.resolveSize(0, 0) + 1600,
                                    (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(-1484494165, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                }

                private fun initKeySeed() {
                    keySeed = 8936573658874194800L
                }

                // Decodes a reflective method name into out[0]
                private fun decodeName(s: Short, s1: Short, b: Byte, out: Array<Any?>) {
                    // Produces s*4+1 bytes. The first is 102-b*2, and each later byte adds the
                    // next nameData entry, starting at index 4-s1*3. Every caller in this object
                    // passes s=0, so the name is one byte: 100 for b=1 and 102 for b=0.
                    val last = s * 4
                    val data: ByteArray? = nameData
                    var index = 4 - s1 * 3
                    var value = 102 - b * 2
                    val result = ByteArray(last + 1)
                    var position = 0
                    if (data == null) {
                        value = last + index++
                    }
                    while (true) {
                        result[position] = value.toByte()
                        val next = position + 1
                        if (position == last) {
                            out[0] = String(result, Charsets.ISO_8859_1)
                            return
                        }
                        val step = data!![index]
                        index++
                        value += step
                        position = next
                    }
                }

                /**
                 * Decodes six type constants in init through a mixing decode. Each call supplies a
                 * key, xored into the first mix-table entry, and an adjustment, added to the third
                 * lookup entry; both come from platform calls.
                 */
                object Types {
                    /**
                     * These three masks are set by initMasks before any decode, and every output
                     * char is xored with values derived from them.
                     */
                    private var intMask = 0
                    private var charMask = '\u0000'
                    private var longMask = 0L
                    private val nameData = byteArrayOf()
                    private const val NAME_SEED = 72
                    private var decodeTick = 0
                    private var decodeTock = 1
                    private var initTick = 0
                    private var initTock = 1

                    @JvmField
                    val WEB_VIEW: String

                    @JvmField
                    val TAP_TO_PHONE: String

                    @JvmField
                    val LINK: String

                    @JvmField
                    val DEBIT: String

                    @JvmField
                    val CREDIT: String

                    @JvmField
                    val CARD: String

                    /**
                     * initMasks must run before the first decode, because decode reads all three
                     * masks while building each output char.
                     */
                    init {
                        initMasks()
                        val webViewOut = arrayOfNulls<Any>(1)
                        decode(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            ViewConfiguration.getTapTimeout() shr 16,
                            charArrayOf(),
                            webViewOut
                        )
                        WEB_VIEW = (webViewOut[0] as String).intern()
                        // The key is converted to Char, so only the low 16 bits of the shifted
                        // process id are kept.
                        val tapKey = (android.os.Process.myPid() shr 22).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // Maps the float to -1, 0 or 1 by its sign. complexToFraction(0, ...)
                        // yields 0.0, so the adjustment is 0.
                        val tapAdjust = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                        val tapOut = arrayOfNulls<Any>(1)
                        decode(tapKey, charArrayOf(), charArrayOf(), tapAdjust, charArrayOf(), tapOut)
                        TAP_TO_PHONE = (tapOut[0] as String).intern()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        // Long.compareTo gives -1, 0 or 1, so the key is 28393, 28394 or 28395
                        // depending on the sign of the packed position.
                        val linkKey = (packedPositionForGroup.compareTo(0L) + 28394).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // getElapsedCpuTime returns a non-negative time, so compareTo yields 0 or
                        // 1 and the adjustment is -1 or 0.
                        val linkAdjust = elapsedCpuTime.compareTo(0L) - 1
                        val linkOut = arrayOfNulls<Any>(1)
                        decode(linkKey, charArrayOf(), charArrayOf(), linkAdjust, charArrayOf(), linkOut)
                        LINK = (linkOut[0] as String).intern()
                        val debitOut = arrayOfNulls<Any>(1)
                        decode(
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 6768).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            -1479707754 - View.MeasureSpec.getMode(0),
                            charArrayOf(),
                            debitOut
                        )
                        DEBIT = (debitOut[0] as String).intern()
                        val creditOut = arrayOfNulls<Any>(1)
                        decode(
                            (44479 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            -1 - TextUtils.indexOf("", '0', 0),
                            charArrayOf(),
                            creditOut
                        )
                        CREDIT = (creditOut[0] as String).intern()
                        val cardKey = (19967 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // uptimeMillis is non-negative, so the adjustment is 1 when it is 0 and 0
                        // otherwise.
                        val cardAdjust = 1 - uptimeMillis.compareTo(0L)
                        val cardOut = arrayOfNulls<Any>(1)
                        decode(cardKey, charArrayOf(), charArrayOf(), cardAdjust, charArrayOf(), cardOut)
                        CARD = (cardOut[0] as String).intern()
                        val tick = initTock + 11
                        initTick = tick % 128
                        if (tick % 2 != 0) {
                            throw NullPointerException()
                        }
                    }

                    // Decodes an obfuscated string into out[0]
                    private fun decode(
                        key: Char,
                        first: CharArray,
                        second: CharArray,
                        adjust: Int,
                        input: CharArray,
                        out: Array<Any?>
                    ) {
                        // first and second are copied, so the caller's arrays are not modified;
                        // the copies, mixTable and lookup, are rewritten while decoding. For every
                        // input char, two reflective calls pick a lookup index and a mix index
                        // from the state, a third combines a product with a lookup char, and a
                        // fourth builds a replacement lookup char. The output char is the updated
                        // mix entry xored with the input char and the masks.
                        val state = MixDecodeState()
                        val length = first.size
                        val mixTable = CharArray(length)
                        val length1 = second.size
                        val lookup = CharArray(length1)
                        System.arraycopy(first, 0, mixTable, 0, length)
                        System.arraycopy(second, 0, lookup, 0, length1)
                        // first must have at least one entry; the key is xored into entry 0 only.
                        mixTable[0] = (mixTable[0].code xor key.code).toChar()
                        // adjust is cut to 16 bits before the addition, and toChar cuts the sum
                        // again, so an adjust of -1 acts as 65535 and lowers the entry by one with
                        // wraparound. lookup must have at least three entries.
                        lookup[2] = (lookup[2].code + adjust.toChar().code).toChar()
                        val length2 = input.size
                        val result = CharArray(length2)
                        state.index = 0
                        while (state.index < length2) {
                            val tick = decodeTock + 67
                            decodeTick = tick % 128
                            var lookupIndex = 0
                            var mixIndex = 0
                            // lookupIndex and mixIndex come from reflective calls that receive
                            // only the state object. Both must fall within lookup and mixTable, or
                            // the array reads below throw.
                            try {
                                var method = ReflectionRegistry.methodCache.get(1264827685)
                                if (method == null) {
                                    val classKey = (ViewConfiguration.getTouchSlop() shr 8) + 14
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val loaded = ReflectionRegistry.loadClass(
                                        classKey,
                                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 971,
                                        (globalActionKeyTimeout.compareTo(0L) - 1).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 2, 0, name)
                                    method = loaded.getMethod(name[0] as String, Any::class.java)
                                    ReflectionRegistry.methodCache.put(1264827685, method)
                                }
                                lookupIndex = (method as Method).invoke(null, state) as Int
                                var method2 = ReflectionRegistry.methodCache.get(1116259111)
                                if (method2 == null) {
                                    val loaded = ReflectionRegistry.loadClass(
                                        View.resolveSize(0, 0) + 39,
                                        View.resolveSize(0, 0) + 524,
                                        Drawable.resolveOpacity(0, 0).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 1, 0, name)
                                    method2 = loaded.getMethod(name[0] as String, Any::class.java)
                                    ReflectionRegistry.methodCache.put(1116259111, method2)
                                }
                                mixIndex = (method2 as Method).invoke(null, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Cycles through the first four mix entries by position, so first must
                            // hold at least four chars; at state.index 6 it uses entry 2.
                            val product = mixTable[state.index % 4].code * 32718
                            val lookupChar = lookup[lookupIndex]
                            // Nothing this call returns is used here. Its effect, if any, reaches
                            // this method only through the state object, whose mixed field is read
                            // further down.
                            try {
                                var method = ReflectionRegistry.methodCache.get(-1432081152)
                                if (method == null) {
                                    val loaded = ReflectionRegistry.loadClass(
                                        23 - TextUtils.getTrimmedLength(""),
                                        Color.argb(0, 0, 0, 0) + 307,
                                        TextUtils.getTrimmedLength("").toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, name)
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionRegistry.methodCache.put(-1432081152, method)
                                }
                                (method as Method).invoke(null, state, product, lookupChar.code)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Unlike product above, which indexes mixTable by position, this
                            // product uses the mix index returned by the reflective call.
                            val mixProduct = mixTable[mixIndex].code * 32718
                            val mixLookupChar = lookup[lookupIndex]
                            val mixedChar = try {
                                var method = ReflectionRegistry.methodCache.get(350408302)
                                if (method == null) {
                                    method = (ReflectionRegistry.loadClass(
                                        Color.green(0) + 33,
                                        131 - TextUtils.getOffsetAfter("", 0),
                                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 18515).toChar()
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionRegistry.methodCache.put(350408302, method)
                                }
                                (method as Method).invoke(null, mixProduct, mixLookupChar.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // lookup and mixTable are updated at mixIndex before the output char
                            // is formed. Later positions therefore see the changed tables, and
                            // each output char depends on all earlier ones.
                            lookup[mixIndex] = mixedChar
                            mixTable[mixIndex] = state.mixed
                            val position = state.index
                            val inputChar = input[state.index]
                            // The final toInt().toChar() cuts the long xors back to 16 bits, so
                            // only the low 16 bits of each mask term affect the char.
                            result[position] = ((mixTable[mixIndex].code xor inputChar.code).toLong()
                                    xor (longMask xor 0x71dff9d7ba2e5981L)
                                    xor (intMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                                    xor (charMask.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                                .toInt().toChar()
                            state.index++
                            val nextTick = decodeTick + 35
                            decodeTock = nextTick % 128
                        }
                        out[0] = String(result)
                    }

                    /**
                     * Called once from init. decode xors each of these values with
                     * 0x71dff9d7ba2e5981 rather than using them directly.
                     */
                    private fun initMasks() {
                        longMask = -7811849240003179121L
                        intMask = -1171367551
                        charMask = '\u5981'
                    }

                    // Decodes a reflective method name into out[0]
                    private fun decodeName(s: Short, i: Int, i1: Int, out: Array<Any?>) {
                        // Produces 1-i1*2 bytes, so i1 must be 0 or negative. The first byte is
                        // 116-i*3, and each later byte subtracts the next nameData entry, starting
                        // at index s*2+4. With i1=0, as in every call here, the name is one byte:
                        // 116, 113 or 110 for i of 0, 1 or 2.
                        val doubled = i1 * 2
                        var index = s * 2 + 4
                        var value = 116 - i * 3
                        val data: ByteArray? = nameData
                        val result = ByteArray(1 - doubled)
                        val last = 0 - doubled
                        var position = -1
                        if (data == null) {
                            index++
                            value += -last
                        }
                        while (true) {
                            position++
                            result[position] = value.toByte()
                            if (position == last) {
                                out[0] = String(result, Charsets.ISO_8859_1)
                                return
                            }
                            val step = data!![index]
                            index++
                            value += -step
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one PaymentMethod from a JSON object. The type string decides both PaymentMethod.Type
     * and PaymentMethod.CardType.
     */
    class PaymentMethodDeserializer : JsonDeserializer<PaymentMethod> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): PaymentMethod {
            // asJsonObject throws IllegalStateException when the element is not a JSON object.
            val jsonObj = json.asJsonObject
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val tagKey = arrayOfNulls<Any>(1)
            // currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and the decoded
            // key length is 4.
            decodeBlocks(5 - currentThreadTimeMillis.compareTo(-1L), charArrayOf(), tagKey)
            // tag, imgURL and type are read through getJsonElementOrThrowException followed by
            // asString. name, description and detail are read through getOptionalString instead.
            val tag = jsonObj.getJsonElementOrThrowException((tagKey[0] as String).intern()).asString
            val nameKey = arrayOfNulls<Any>(1)
            decodeBlocks(ImageFormat.getBitsPerPixel(0) + 12, charArrayOf(), nameKey)
            val name = jsonObj.getOptionalString((nameKey[0] as String).intern())
            val descriptionKey = arrayOfNulls<Any>(1)
            decodeBlocks((KeyEvent.getMaxKeyCode() shr 16) + 5, charArrayOf(), descriptionKey)
            val description = jsonObj.getOptionalString((descriptionKey[0] as String).intern())
            val imgURLKey = arrayOfNulls<Any>(1)
            decodeBlocks(TextUtils.indexOf("", "", 0) + 4, charArrayOf(), imgURLKey)
            val imgURL = jsonObj.getJsonElementOrThrowException((imgURLKey[0] as String).intern()).asString
            val detailKey = arrayOfNulls<Any>(1)
            // detail's key comes from decodeStream rather than decodeBlocks. Its second and third
            // arguments choose the start offset in encodedChars and the number of chars to decode.
            decodeStream(
                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                -1 - TextUtils.lastIndexOf("", '0', 0),
                3 - View.getDefaultSize(0, 0),
                detailKey
            )
            val detail = jsonObj.getOptionalString((detailKey[0] as String).intern())
            val typeKey = arrayOfNulls<Any>(1)
            decodeBlocks(TextUtils.indexOf("", '0', 0, 0) + 5, charArrayOf(), typeKey)
            val type = jsonObj.getJsonElementOrThrowException((typeKey[0] as String).intern()).asString

            val lowerType = type.lowercase(Locale.getDefault())
            // Compares against the decoded type names the way a string switch does
            val paymentMethodType: PaymentMethod.Type? = when (lowerType.hashCode()) {
                -1352291591 -> {
                    // A hash match alone is not enough. The decoded key is compared with equals,
                    // so a different string with the same hash falls through to null and then to
                    // the JsonParseException.
                    val key = arrayOfNulls<Any>(1)
                    decodeBlocks(6 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), key)
                    if (lowerType == (key[0] as String).intern()) PaymentMethod.Type.CARD else null
                }
                -718398288 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeStream(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        15 - View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 8,
                        key
                    )
                    if (lowerType == (key[0] as String).intern()) {
                        val tick = callTick + 89
                        callTock = tick % 128
                        if (tick % 2 == 0) {
                            40 / 0
                        }
                        PaymentMethod.Type.WEB_VIEW
                    } else {
                        null
                    }
                }
                // Three different hashes lead to CARD, so three distinct type strings are accepted
                // as cards.
                3046160 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeBlocks(TextUtils.lastIndexOf("", '0', 0) + 5, charArrayOf(), key)
                    if (lowerType == (key[0] as String).intern()) PaymentMethod.Type.CARD else null
                }
                3321850 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeBlocks(4 - Color.green(0), charArrayOf(), key)
                    if (lowerType == (key[0] as String).intern()) {
                        val tick = callTick + 35
                        callTock = tick % 128
                        val nextTick = callTock + 55
                        callTick = nextTick % 128
                        PaymentMethod.Type.LINK
                    } else {
                        null
                    }
                }
                95458540 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeBlocks(5 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), key)
                    if (lowerType == (key[0] as String).intern()) {
                        val tick = callTick + 105
                        callTock = tick % 128
                        PaymentMethod.Type.CARD
                    } else {
                        null
                    }
                }
                // This is the only branch that yields TAP_ON_PHONE. elapsedRealtime is positive on
                // a running device, so compareTo gives 1 and the key char is 0.
                1996554182 -> {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val key = arrayOfNulls<Any>(1)
                    decodeStream(
                        (1 - elapsedRealtime.compareTo(0L)).toChar(),
                        TextUtils.indexOf("", '0', 0) + 4,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 12,
                        key
                    )
                    if (lowerType == (key[0] as String).intern()) PaymentMethod.Type.TAP_ON_PHONE else null
                }
                else -> null
            }

            // Any type string that matched no branch, or matched a hash but not the decoded key,
            // ends here. The raw type, not its lowercased form, is appended to the decoded message
            // prefix.
            if (paymentMethodType == null) {
                val message = arrayOfNulls<Any>(1)
                decodeBlocks((ViewConfiguration.getTapTimeout() shr 16) + 31, charArrayOf(), message)
                throw JsonParseException((message[0] as String).intern() + type)
            }

            // Card type is taken from the same type field. DEBIT or CREDIT can therefore result
            // only if that string also passed the type match above; anything else becomes NONE.
            val lowerCardType = type.lowercase(Locale.getDefault())
            val debitKey = arrayOfNulls<Any>(1)
            decodeBlocks(5 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), debitKey)
            // Debit is tested first, and the credit key is decoded only when the debit test fails.
            val cardType = if (lowerCardType == (debitKey[0] as String).intern()) {
                PaymentMethod.CardType.DEBIT
            } else {
                val creditKey = arrayOfNulls<Any>(1)
                decodeBlocks(5 - ImageFormat.getBitsPerPixel(0), charArrayOf(), creditKey)
                if (lowerCardType != (creditKey[0] as String).intern()) {
                    PaymentMethod.CardType.NONE
                } else {
                    val tick = callTick + 115
                    callTock = tick % 128
                    val nextTick = callTick + 123
                    callTock = nextTick % 128
                    PaymentMethod.CardType.CREDIT
                }
            }

            // description and imgURL are passed by position as the first two constructor
            // parameters; the rest are passed by name.
            return PaymentMethod(
                description,
                imgURL,
                tag = tag,
                type = paymentMethodType,
                cardType = cardType,
                name = name,
                detail = detail
            )
        }

        /**
         * State shared by every PaymentMethodDeserializer instance. key0 to key3 feed the block
         * rounds in decodeBlocks, while encodedChars and streamSeed feed decodeStream.
         */
        private companion object {
            private val nameData = byteArrayOf()
            private const val NAME_SEED = 213
            private var decodeTick = 0
            private var decodeTock = 1
            private var callTick = 0
            private var callTock = 1
            private var key3 = '\u88ee'
            private var key0 = '\ub29d'
            private var key1 = '\u1d9f'
            private var key2 = '\u79f8'
            /**
             * Source chars for decodeStream, read from index start for length chars; both bounds
             * must lie inside this array.
             */
            private var encodedChars = charArrayOf()
            /**
             * Passed unchanged to the reflective mixing call for every char that decodeStream
             * processes.
             */
            private var streamSeed = -821465055192917942L

            // Decodes an obfuscated string into out[0]
            private fun decodeStream(key: Char, start: Int, length: Int, out: Array<Any?>) {
                // Runs two passes, like the keyed decode in Keys. In the first, each char is
                // turned into a long, and a second reflective call mixes that long with its
                // position, streamSeed and key. The second pass keeps the low 16 bits of each
                // mixed value. Neither loop increments state.index itself; the advance call under
                // id -688781509 does.
                val state = StreamDecodeState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val tick = decodeTick + 43
                    decodeTock = tick % 128
                    val position = state.index
                    val encoded = encodedChars[start + state.index]
                    val longValue = try {
                        var method = ReflectionRegistry.methodCache.get(-1345157123)
                        if (method == null) {
                            val loaded = ReflectionRegistry.loadClass(
                                54 - TextUtils.indexOf("", "", 0, 0),
                                1047 - ExpandableListView.getPackedPositionGroup(0L),
                                View.combineMeasuredStates(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(44, 0, 0, name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The current position goes into the mix along with the seed and the key's
                    // code.
                    val index = state.index.toLong()
                    val seed = streamSeed
                    val mixed = try {
                        var method = ReflectionRegistry.methodCache.get(755399885)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val loaded = ReflectionRegistry.loadClass(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 4,
                                1620 - (android.os.Process.myTid() shr 22),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(43, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(755399885, method)
                        }
                        (method as Method).invoke(null, longValue, index, seed, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // values holds the mixed long for each position; conversion to chars waits
                    // until the second pass.
                    values[position] = mixed
                    try {
                        var method = ReflectionRegistry.methodCache.get(-688781509)
                        if (method == null) {
                            val loaded = ReflectionRegistry.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                                935 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(45, 0, 0, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The second pass starts again at 0, and toInt().toChar() keeps the low 16 bits of
                // each stored long.
                val result = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val tick = decodeTick + 57
                    decodeTock = tick % 128
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = ReflectionRegistry.methodCache.get(-688781509)
                        if (method == null) {
                            val loaded = ReflectionRegistry.loadClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 18,
                                935 - TextUtils.getTrimmedLength(""),
                                ExpandableListView.getPackedPositionType(0L).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(45, 0, 0, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
            }

            // Decodes an obfuscated string, two chars per block, into out[0]
            private fun decodeBlocks(length: Int, chars: CharArray, out: Array<Any?>) {
                // Consumes chars two at a time, so chars must have an even size. Each pair goes
                // through 16 rounds that alternately rewrite the second and then the first char
                // from the other, and the decoded pairs are copied into result. Only the first
                // length chars become the String.
                val state = BlockDecodeState()
                val result = CharArray(chars.size)
                state.index = 0
                val pair = CharArray(2)
                while (state.index < chars.size) {
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                    val tick = decodeTick + 125
                    decodeTock = tick % 128
                    // sum starts at 58224 and drops by 40503 after each round, reaching 58224 -
                    // 16*40503 = -589824 after the last one.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val roundTick = decodeTick + 87
                        decodeTock = roundTick % 128
                        val high = pair[1]
                        val low = pair[0]
                        // The key char is xored with a 64-bit constant and cut back to 16 bits by
                        // toInt().toChar() before it joins the shifted value, so only the low 16
                        // bits of that constant matter.
                        val lowMix = (low.code + sum) xor
                                ((low.code shl 4) + (key0.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                        // ushr fills with zeros; because char codes are non-negative, it gives the
                        // same result as shr here.
                        val lowShift = low.code ushr 5
                        val lowKey = key1
                        // The reflective round function receives the other half, the mixed value,
                        // the shifted value and a key char, and returns the replacement char.
                        val newHigh = try {
                            var method = ReflectionRegistry.methodCache.get(-1727891620)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val loaded = ReflectionRegistry.loadClass(
                                    globalActionKeyTimeout.compareTo(0L) + 12,
                                    1501 - ExpandableListView.getPackedPositionType(0L),
                                    Color.blue(0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = loaded.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache.put(-1727891620, method)
                            }
                            (method as Method).invoke(null, high.code, lowMix, lowShift, lowKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The new second char is stored before the first char is rewritten,
                        // because the second half of the round mixes from newHigh, not from the
                        // old value.
                        pair[1] = newHigh
                        val currentLow = pair[0]
                        val highMix = (newHigh.code + sum) xor
                                ((newHigh.code shl 4) + (key2.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                        val highShift = newHigh.code ushr 5
                        // The second half of each round uses key2 and key3; the first half uses
                        // key0 and key1.
                        val highKey = key3
                        val newLow = try {
                            var method = ReflectionRegistry.methodCache.get(-1727891620)
                            if (method == null) {
                                val loaded = ReflectionRegistry.loadClass(
                                    13 - KeyEvent.getDeadChar(0, 0),
                                    1501 - Drawable.resolveOpacity(0, 0),
                                    Gravity.getAbsoluteGravity(0, 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = loaded.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache.put(-1727891620, method)
                            }
                            (method as Method).invoke(null, currentLow.code, highMix, highShift, highKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = newLow
                        sum -= 40503
                        round++
                    }
                    // The pair is written back at state.index and state.index + 1, the same
                    // positions it was read from.
                    result[state.index] = pair[0]
                    result[state.index + 1] = pair[1]
                    try {
                        // The loop body never changes state.index, so this call must advance it
                        // past the pair for the loop to reach the next pair.
                        var method = ReflectionRegistry.methodCache.get(632818852)
                        if (method == null) {
                            val classKey = TextUtils.getOffsetBefore("", 0) + 57
                            val maxVolume = AudioTrack.getMaxVolume()
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val loaded = ReflectionRegistry.loadClass(
                                classKey,
                                1544 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                            ) as Class<*>
                            val first = nameData.size.toByte()
                            val second = (first - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second, second, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(632818852, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept, so length may be smaller than chars.size
                // but not larger.
                val decoded = String(result, 0, length)
                val tick = decodeTock + 73
                decodeTick = tick % 128
                if (tick % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = decoded
            }

            // Decodes a reflective method name into out[0]
            private fun decodeName(b: Byte, b1: Byte, b2: Byte, out: Array<Any?>) {
                // Produces 1-b2*3 bytes. The first is 111-b, and each later byte adds the next
                // nameData entry, with index starting at 3-b1*3 and incremented before each read.
                // With b2=0 the name is one byte: 67, 68 and 66 for b of 44, 43 and 45, and 111
                // for b of 0.
                var index = 3 - b1 * 3
                val tripled = b2 * 3
                var value = 111 - b
                val data: ByteArray? = nameData
                val result = ByteArray(1 - tripled)
                val last = 0 - tripled
                var position = 0
                if (data == null) {
                    value = index + last
                }
                while (true) {
                    result[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    value += data!![index]
                    position = next
                }
            }
        }
    }

    /**
     * Builds PaymentMethods from a wrapper object: one decoded key selects a nested object, and a
     * second decoded key selects the array inside it.
     */
    class PaymentMethodsDeserializer : JsonDeserializer<PaymentMethods> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): PaymentMethods {
            val jsonObj = json.asJsonObject
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val dataKey = arrayOfNulls<Any>(1)
            // Both keys come from decodeShifted with reverse set to true, so their chars are
            // rotated first and then reversed.
            decodeShifted(
                (ViewConfiguration.getTapTimeout() shr 16) + 4,
                151 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                true,
                MotionEvent.axisFromString("") + 5,
                charArrayOf(),
                dataKey
            )
            // asJsonObject throws IllegalStateException when the value under this key is not an
            // object, and asJsonArray below does the same for the nested value.
            val data = jsonObj.getJsonElementOrThrowException((dataKey[0] as String).intern()).asJsonObject

            val methodsKey = arrayOfNulls<Any>(1)
            decodeShifted(
                KeyEvent.keyCodeFromString("") + 15,
                155 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                true,
                TextUtils.indexOf("", "", 0) + 8,
                charArrayOf(),
                methodsKey
            )
            // The array is looked up inside the nested object, not at the top level of json.
            val methodsArray = data.getJsonElementOrThrowException((methodsKey[0] as String).intern()).asJsonArray

            // The list is built before the PaymentMethods wrapper. Any failure inside
            // parsePaymentMethods other than a caught JsonParseException abandons the whole
            // result.
            val methods = PaymentMethods(parsePaymentMethods(context, methodsArray))
            val tick = callTick + 103
            callTock = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
            return methods
        }

        /**
         * Shared by all instances. alphabet and charKey are set in init before any decode reads
         * them.
         */
        private companion object {
            private var alphabet: CharArray? = null
            private val nameData = byteArrayOf()
            private const val NAME_SEED = 180
            private var decodeTick = 0
            private var decodeTock = 1
            private var callTick = 0
            private var callTock = 1
            /**
             * Second argument to the reflective char transform in decodeShifted, so every char is
             * combined with this same value.
             */
            private var charKey = 0

            /**
             * Runs once, when the companion is first used, which happens before the first
             * decodeShifted or decodeTable call from deserialize.
             */
            init {
                initAlphabet()
                charKey = 1640644320
            }

            // Skips entries that fail to parse
            private fun parsePaymentMethods(
                context: JsonDeserializationContext,
                methodsArray: JsonArray
            ): ArrayList<PaymentMethod> {
                // Elements are deserialized through the context as PaymentMethod, so whatever
                // adapter the context holds for that type does the work. Results keep the array's
                // order.
                val list = ArrayList<PaymentMethod>()
                val iterator = methodsArray.iterator()
                val tick = callTock + 53
                callTick = tick % 128
                while (iterator.hasNext()) {
                    val loopTick = callTock + 15
                    callTick = loopTick % 128
                    val element = iterator.next()
                    try {
                        // Each element is added only after it has deserialized, so a failing
                        // element leaves no partial entry in the list.
                        list.add(context.deserialize<PaymentMethod>(element, PaymentMethod::class.java))
                        if (loopTick % 2 != 0) {
                            98 / 0
                        }
                    } catch (e: JsonParseException) {
                        try {
                            val name = arrayOfNulls<Any>(1)
                            decodeTable(true, intArrayOf(), byteArrayOf(), name)
                            // Invokes a zero-argument public Throwable method, named by
                            // decodeTable, on the caught exception. If that call itself fails, the
                            // unwrapped cause propagates and the remaining elements are not
                            // processed.
                            Throwable::class.java.getMethod(name[0] as String).invoke(e)
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                    }
                }
                return list
            }

            // Decodes an obfuscated string, rotated and optionally reversed, into out[0]
            private fun decodeShifted(
                length: Int,
                offset: Int,
                reverse: Boolean,
                shift: Int,
                chars: CharArray,
                out: Array<Any?>
            ) {
                // Each char is first shifted by offset and then passed with charKey to a
                // reflective transform. The whole array is then rotated left by shift and, when
                // reverse is true, reversed. For length 5 and shift 2, [a,b,c,d,e] becomes
                // [c,d,e,a,b] and then [b,a,e,d,c].
                val state = ShiftDecodeState()
                var result = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val tick = decodeTock + 89
                    decodeTick = tick % 128
                    // chars must hold at least length entries. The reflective call under id
                    // -1901586004 advances the index, not the loop itself.
                    state.current = chars[state.index]
                    // offset plus the char code can exceed 65535; toChar keeps the low 16 bits, so
                    // the sum wraps.
                    result[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val c = result[position]
                    val key = charKey
                    val charValue = try {
                        var method = ReflectionRegistry.methodCache.get(-697320721)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val loaded = ReflectionRegistry.loadClass(
                                5 - elapsedCpuTime.compareTo(0L),
                                TextUtils.getCapsMode("", 0, 0) + 303,
                                (AndroidCharacter.getMirror('0').code - 48).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(-697320721, method)
                        }
                        (method as Method).invoke(null, c.code, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[position] = charValue
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1901586004)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val loaded = ReflectionRegistry.loadClass(
                                39 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                407 - Color.blue(0),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // shift must not exceed length. The two copies move the first shift chars to the
                // end and the rest to the front; a shift of 0 or below leaves the order unchanged.
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                    val tick = decodeTock + 13
                    decodeTick = tick % 128
                }
                // Reversal runs after rotation; swapping the two steps would give a different
                // string whenever shift is positive.
                if (reverse) {
                    val tick = decodeTick + 107
                    decodeTock = tick % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            var method = ReflectionRegistry.methodCache.get(-1901586004)
                            if (method == null) {
                                val loaded = ReflectionRegistry.loadClass(
                                    39 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    407 - Color.argb(0, 0, 0, 0),
                                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(1, 0, 0, name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val loopTick = decodeTick + 85
                        decodeTock = loopTick % 128
                    }
                    result = reversed
                }
                out[0] = String(result)
            }

            // Decodes an obfuscated string from the shared table into out[0]
            private fun decodeTable(reverse: Boolean, ints: IntArray, bytes: ByteArray?, out: Array<Any?>) {
                // ints must hold at least four values: start, count, subtract and shift, in that
                // order. The selected slice of the table is optionally mixed char by char, then
                // rotated, reversed and reduced, each step working on the output of the one
                // before.
                val state = TableDecodeState()
                val start = ints[0]
                val count = ints[1]
                val subtract = ints[2]
                val shift = ints[3]
                // When alphabet is set, every entry is mapped through a reflective char transform
                // into a fresh array, so alphabet keeps its original contents and the mapping is
                // redone on each call.
                var table = alphabet
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    for (i in 0 until length) {
                        val c = table[i]
                        val charValue = try {
                            var method = ReflectionRegistry.methodCache.get(-647888390)
                            if (method == null) {
                                val loaded = ReflectionRegistry.loadClass(
                                    Color.red(0) + 4,
                                    1435 - ExpandableListView.getPackedPositionGroup(0L),
                                    Color.alpha(0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(47, 0, 0, name)
                                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionRegistry.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[i] = charValue
                    }
                    table = mapped
                }
                var result = CharArray(count)
                // Copies count chars starting at index start; start + count must not exceed the
                // table's size.
                System.arraycopy(table, start, result, 0, count)
                // When bytes is given, each of its first count entries picks the transform: 1
                // selects one reflective method and any other value selects another. Both receive
                // the char and the previous output char, which starts as char 0.
                if (bytes != null) {
                    val mixed = CharArray(count)
                    state.index = 0
                    var previous = '\u0000'
                    while (state.index < count) {
                        if (bytes[state.index] == 1.toByte()) {
                            val position = state.index
                            val c = result[state.index]
                            val charValue = try {
                                var method = ReflectionRegistry.methodCache.get(-2099486902)
                                if (method == null) {
                                    val classKey = (ViewConfiguration.getFadingEdgeLength() shr 16) + 24
                                    val classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1336
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val loaded = ReflectionRegistry.loadClass(
                                        classKey,
                                        classOffset,
                                        (1 - elapsedRealtime.compareTo(0L)).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(46, 0, 0, name)
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionRegistry.methodCache.put(-2099486902, method)
                                }
                                (method as Method).invoke(null, c.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = charValue
                        } else {
                            val position = state.index
                            val c = result[state.index]
                            val charValue = try {
                                var method = ReflectionRegistry.methodCache.get(-195520454)
                                if (method == null) {
                                    val loaded = ReflectionRegistry.loadClass(
                                        4 - KeyEvent.keyCodeFromString(""),
                                        (android.os.Process.myPid() shr 22) + 1473,
                                        Color.green(0).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(49, 0, 0, name)
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionRegistry.methodCache.put(-195520454, method)
                                }
                                (method as Method).invoke(null, c.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = charValue
                        }
                        // The previous output, not the previous input, carries into the next
                        // position, so a change at one index affects every later char.
                        previous = mixed[state.index]
                        try {
                            var method = ReflectionRegistry.methodCache.get(470937585)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val loaded = ReflectionRegistry.loadClass(
                                    5 - zoomControlsTimeout.compareTo(0L),
                                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1489,
                                    View.MeasureSpec.getMode(0).toChar()
                                ) as Class<*>
                                // NAME_SEED is 180, and 180 and 0x78 is 48, so decodeName receives
                                // 48.
                                val first = (NAME_SEED and 0x78).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), 0, 0, name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionRegistry.methodCache.put(470937585, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = mixed
                }
                // Same left rotation as in decodeShifted: for count 4 and shift 1, [a,b,c,d]
                // becomes [b,c,d,a].
                if (shift > 0) {
                    val copy = CharArray(count)
                    System.arraycopy(result, 0, copy, 0, count)
                    val rest = count - shift
                    System.arraycopy(copy, 0, result, rest, shift)
                    System.arraycopy(copy, shift, result, 0, rest)
                }
                if (reverse) {
                    val reversed = CharArray(count)
                    state.index = 0
                    while (state.index < count) {
                        reversed[state.index] = result[count - state.index - 1]
                        state.index++
                    }
                    result = reversed
                }
                // Subtraction comes last and uses ints[2], the same value as subtract; a code of
                // 100 with subtract 3 becomes 97.
                if (subtract > 0) {
                    state.index = 0
                    while (state.index < count) {
                        result[state.index] = (result[state.index].code - ints[2]).toChar()
                        state.index++
                    }
                }
                out[0] = String(result)
            }

            /**
             * Called from the companion init before charKey is set.
             */
            private fun initAlphabet() {
                alphabet = charArrayOf()
            }

            // Decodes a reflective method name into out[0]
            private fun decodeName(i: Int, s: Short, i1: Int, out: Array<Any?>) {
                // Produces 1-i1*2 bytes. The first is i+72, and each later byte adds the next
                // nameData entry. Every call here passes i1=0, so each name is one byte: 72, 73,
                // 118, 119, 121 and 120 for i of 0, 1, 46, 47, 49 and 48.
                val size = 1 - i1 * 2
                var index = 3 - s * 3
                val data: ByteArray? = nameData
                var value = i + 72
                val result = ByteArray(size)
                var position = 0
                if (data == null) {
                    value += size
                }
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    // The loop stops when next reaches size, right after writing position size-1,
                    // so exactly size bytes are written.
                    if (next == size) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    value += data!![index]
                    position = next
                }
            }
        }
    }
}
