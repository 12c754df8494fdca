/*
 * Provides a Gson deserializer that builds a ReaderConfigurationBundle from a JSON object, reading
 * one integer field and one list of ConfigurationBundleItem. The JSON keys and error messages are
 * not written as literals; private routines build them at runtime from character or byte tables,
 * key fields and values returned by Android framework calls, and each routine writes its result
 * into slot 0 of a one-element array. The decoding loops call static helpers found through
 * ReflectionCache, and each helper is resolved once and then kept in methodCache under a fixed
 * integer key. The outer object's init block must call initXorKeys before decryptString, because
 * decryptString mixes those key fields into every output character. The nested deserializer's
 * companion keeps its own tables, keys and counters, apart from the outer object's.
 */
package com.ixvaza.reader.configuration.deserializer

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.gson.getIntOrThrow
import com.ixvaza.reader.configuration.model.ConfigurationBundleItem
import com.ixvaza.reader.configuration.model.ReaderConfigurationBundle
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.CipherState
import support.DecoderState
import support.ReflectionCache

object ReaderConfigurationBundleAdapterDeclarations {
    /**
     * Starts at zero and is overwritten by initXorKeys; decryptString XORs it, together with
     * xorKeyChar and xorKeyInt, into every character it produces.
     */
    private var xorKeyLong: Long = 0L
    private var xorKeyChar: Char = '\u0000'
    private var xorKeyInt: Int = 0
    private val encodedTable: ByteArray = byteArrayOf()
    /**
     * Only the low bits are used, to build the byte arguments for decodeMethodName: 63 and 2 gives
     * 2, and 63 and 1 gives 1.
     */
    private val tableMask: Int = 63
    /**
     * These counters are only ever assigned (value + constant) % 128, so they stay in 0..127 as
     * long as the sum is not negative; no returned value depends on them.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var cursorA: Int = 0
    private var cursorB: Int = 1

    @JvmField
    val MISSING_SCHEMA: String

    @JvmField
    val MISSING_CONFIGURATIONS: String

    /**
     * Order matters here: the keys are set first, and then each message is decoded and interned
     * before the counter step runs.
     */
    init {
        // Has to run before either decryptString call, or the output mixing would read the zero
        // defaults of the key fields.
        initXorKeys()
        // Color.red(0) takes bits 16..23 of 0, so the token is the char with code 0.
        val schemaToken = Color.red(0).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Only the sign of the timeout matters: a positive timeout takes 1 off the base, zero
        // takes nothing off and a negative one adds 1.
        val schemaOffset = -1165638130 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val schemaResult = arrayOfNulls<Any>(1)
        decryptString(schemaToken, charArrayOf(), charArrayOf(), schemaOffset, charArrayOf(), schemaResult)
        // decryptString always fills slot 0 with a String, so the cast holds; interning lets equal
        // strings share one instance.
        MISSING_SCHEMA = (schemaResult[0] as String).intern()
        // With Color.red(0) equal to 0, this token is just the char with code 23014.
        val configurationsToken = (Color.red(0) + 23014).toChar()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Converting 0 quarter-seconds gives 0.0, so this offset comes out as 0; other inputs
        // would map to -1 or 1 by sign.
        val configurationsOffset = if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1
        val configurationsResult = arrayOfNulls<Any>(1)
        decryptString(configurationsToken, charArrayOf(), charArrayOf(), configurationsOffset, charArrayOf(), configurationsResult)
        MISSING_CONFIGURATIONS = (configurationsResult[0] as String).intern()
        // Starting from cursorA = 0, step is 19, so cursorB becomes 19 and the even branch below
        // is not taken.
        val step = cursorA + 19
        cursorB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes the given character data and stores the resulting string in metadata[0].
    private fun decryptString(token: Char, prefix: CharArray, seed: CharArray, offset: Int, cipherData: CharArray, metadata: Array<Any?>) {
        // The reflective helpers read and advance state.index and publish state.current, so this
        // object carries the loop position between them.
        val state = CipherState()
        val prefixLength = prefix.size
        // The inputs are copied so that the in-place updates to the key and seed arrays in the
        // loop never reach the caller's arrays.
        val keyChars = CharArray(prefixLength)
        val seedLength = seed.size
        val seedChars = CharArray(seedLength)
        System.arraycopy(prefix, 0, keyChars, 0, prefixLength)
        System.arraycopy(seed, 0, seedChars, 0, seedLength)
        // This needs prefix to hold at least one char and seed at least three; shorter arrays make
        // these indexed writes throw ArrayIndexOutOfBoundsException.
        keyChars[0] = (keyChars[0].code xor token.code).toChar()
        seedChars[2] = (seedChars[2].code + offset).toChar()
        val dataLength = cipherData.size
        val output = CharArray(dataLength)
        state.index = 0
        val entryStep = stateA + 69
        stateB = entryStep % 128
        // Produces one output char per cipherData char, so the result has exactly cipherData.size
        // characters and is empty when cipherData is empty.
        while (state.index < dataLength) {
            val loopStep = stateA + 61
            stateB = loopStep % 128
            try {
                // The first pass resolves the class and method and stores it in the cache; later
                // iterations and later calls reuse the cached Method.
                var method = ReflectionCache.methodCache[1264827685]
                if (method == null) {
                    val cls = ReflectionCache.resolveClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 14,
                        View.resolveSize(0, 0) + 971,
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                    ) as Class<*>
                    // tableMask and 2 is 2, so decodeMethodName gets first = 2 and second = third
                    // = 0.
                    val first = (tableMask and 2).toByte()
                    val second = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first, second.toShort(), second, name)
                    // The helper takes a single Object argument, which is the CipherState passed
                    // on each invocation.
                    method = cls.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methodCache[1264827685] = method
                }
                // The helper computes this value from state, and it selects which seed char feeds
                // the mixing steps below.
                val firstIndex = (method as Method).invoke(null, state) as Int

                method = ReflectionCache.methodCache[1116259111]
                if (method == null) {
                    val cls = ReflectionCache.resolveClass(
                        39 - (Process.myPid() shr 22),
                        KeyEvent.keyCodeFromString("") + 524,
                        TextUtils.getCapsMode("", 0, 0).toChar()
                    ) as Class<*>
                    val first = (tableMask and 1).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first, second.toShort(), second, name)
                    method = cls.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methodCache[1116259111] = method
                }
                // This value indexes both keyChars and seedChars below, so it has to fall inside
                // both arrays.
                val secondIndex = (method as Method).invoke(null, state) as Int

                // Cycling with index % 4 means keyChars needs at least four entries once the loop
                // goes past its fourth character.
                val keyProduct = keyChars[state.index % 4].code * 32718
                val seedChar = seedChars[firstIndex]
                method = ReflectionCache.methodCache[-1432081152]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = ReflectionCache.resolveClass(
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 23,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 306,
                        (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val first = 0.toByte()
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first, second.toShort(), second, name)
                    method = cls.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-1432081152] = method
                }
                (method as Method).invoke(null, state, keyProduct, seedChar.code)

                val mixProduct = keyChars[secondIndex].code * 32718
                val mixChar = seedChars[firstIndex]
                method = ReflectionCache.methodCache[350408302]
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ReflectionCache.resolveClass(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33,
                        ImageFormat.getBitsPerPixel(0) + 132,
                        (TextUtils.getOffsetBefore("", 0) + 18515).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[350408302] = method
                }
                // The char returned here replaces a seed entry, so later iterations mix with
                // values updated by earlier ones.
                val charValue = (method as Method).invoke(null, mixProduct, mixChar.code) as Char

                seedChars[secondIndex] = charValue
                // Writing state.current back into the key array makes every later character depend
                // on all earlier ones, which is why the loop must run in index order.
                keyChars[secondIndex] = state.current
                val position = state.index
                val dataChar = cipherData[state.index]
                // Each key term is XORed with the same 64-bit constant; the int and char terms are
                // cut to 32 and 16 bits before widening, and the final value keeps only its low 16
                // bits as a char.
                output[position] = (keyChars[secondIndex].code.toLong() xor
                    dataChar.code.toLong() xor
                    (xorKeyLong xor 0x71dff9d7ba2e5981L) xor
                    (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                    (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException; throwing
                // the cause instead lets callers see the helper's own exception type.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // The caller reads slot 0 and casts it to String, so the slot has to be filled before
        // returning.
        metadata[0] = String(output)
    }

    /**
     * Must run before any decryptString call, because the three key fields stay zero until this
     * assigns them.
     */
    private fun initXorKeys() {
        xorKeyLong = 8205551751029217665L
        xorKeyInt = -1042164656
        xorKeyChar = '\u5981'
    }

    // Builds the name of a reflectively looked-up method and stores it in result[0].
    private fun decodeMethodName(first: Byte, second: Short, third: Byte, result: Array<Any?>) {
        val table = encodedTable
        // The first byte is 116 - 3 * first: the calls here pass first = 2, 1 and 0, which give
        // 110, 113 and 116.
        var value = 116 - first * 3
        val scaled = third * 3
        var position = 4 - second * 2
        // The array length is 1 - 3 * third; every call here passes third = 0, so the name is a
        // single byte.
        val bytes = ByteArray(1 - scaled)
        // With third = 0, last is 0, so the loop below writes bytes[0] and returns at once without
        // reading the table.
        val last = 0 - scaled
        var index = 0
        if (table == null) {
            value = position + last
            position++
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps every byte to the char of the same unsigned value, so a value
                // above 127 that wrapped negative in toByte() comes back as 128..255.
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            index++
            val delta = table[position]
            position++
            value += delta
        }
    }

    /**
     * Gson calls this when the class is registered as the adapter for ReaderConfigurationBundle;
     * it needs a JSON object and produces a bundle or throws.
     */
    class ReaderConfigurationBundleDeserializer : JsonDeserializer<ReaderConfigurationBundle> {

        /**
         * Decodes the integer field's key and message, reads that integer, decodes the list key,
         * and deserializes the list through context; a null list leads to decoding the list
         * message and throwing it.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ReaderConfigurationBundle {
            // Gson's asJsonObject throws IllegalStateException when the element is not a JSON
            // object, so arrays, primitives and JSON null fail here before any decoding happens.
            val asJsonObject = json.asJsonObject
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Gives the sign of the clock minus one: a positive uptime gives a mask of 0.
            val intKeyMask = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toShort()
            // Shifting right by 16 drops every duration below 65536, so in that case this seed is
            // simply -100.
            val intKeyLengthSeed = -100 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val intKeyAppendSeed = 656121395 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            // getMirror returns its argument for characters with no mirrored form, which makes
            // this 87 - 48 = 39 for '0'.
            val intKeyXor = (87 - AndroidCharacter.getMirror('0').code).toByte()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val intKeyOffset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 246532069
            val intKeyResult = arrayOfNulls<Any>(1)
            decodeString(intKeyMask, intKeyLengthSeed, intKeyAppendSeed, intKeyXor, intKeyOffset, intKeyResult)
            val intKey = (intKeyResult[0] as String).intern()
            val intMessageMask = View.resolveSize(0, 0).toShort()
            val intMessageLengthSeed = Color.alpha(0) - 57
            val intMessageAppendSeed = 656121364 - (Process.myTid() shr 22)
            val intMessageXor = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 79).toByte()
            val intMessageOffset = TextUtils.indexOf("", '0', 0) + 246532075
            val intMessageResult = arrayOfNulls<Any>(1)
            decodeString(intMessageMask, intMessageLengthSeed, intMessageAppendSeed, intMessageXor, intMessageOffset, intMessageResult)
            // The decoded key and the second decoded string both go to getIntOrThrow, whose result
            // becomes the bundle's integer.
            val intOrThrow = asJsonObject.getIntOrThrow(intKey, (intMessageResult[0] as String).intern())
            // The anonymous TypeToken subclass keeps the full generic type
            // ArrayList<ConfigurationBundleItem>, which a plain class literal would lose to
            // erasure.
            val type = object : TypeToken<ArrayList<ConfigurationBundleItem>>() {}.type
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val listKeyMask = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toShort()
            val listKeyLengthSeed = AndroidCharacter.getMirror('0').code - 140
            val listKeyAppendSeed = 656121379 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val listKeyXor = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 112).toByte()
            val minVolume = AudioTrack.getMinVolume()
            val listKeyOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 246532122
            val listKeyResult = arrayOfNulls<Any>(1)
            decodeString(listKeyMask, listKeyLengthSeed, listKeyAppendSeed, listKeyXor, listKeyOffset, listKeyResult)
            // get returns null for an absent key, and Gson's context.deserialize returns null for
            // a null element, so both a missing key and a JSON null end up on the error path.
            val list: List<ConfigurationBundleItem>? = context.deserialize(asJsonObject.get((listKeyResult[0] as String).intern()), type)
            if (list != null) {
                val bundle = ReaderConfigurationBundle(intOrThrow, list)
                // Only updates a companion counter; the returned bundle does not depend on it.
                val step = deserializeCounterB + 55
                deserializeCounterA = step % 128
                return bundle
            }
            // getThreadPriority(0) gives a niceness in -20..19, so adding 20 and shifting by 6
            // gives 0, which makes the mask 0 and the XOR byte 79.
            val listMessageMask = ((Process.getThreadPriority(0) + 20) shr 6).toShort()
            val listMessageLengthSeed = (ViewConfiguration.getLongPressTimeout() shr 16) - 48
            val listMessageAppendSeed = 656121363 - KeyEvent.getModifierMetaStateMask().toByte()
            val listMessageXor = (79 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val listMessageOffset = 246532136 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val listMessageResult = arrayOfNulls<Any>(1)
            decodeString(listMessageMask, listMessageLengthSeed, listMessageAppendSeed, listMessageXor, listMessageOffset, listMessageResult)
            val listMessage = (listMessageResult[0] as String).intern()
            // Gson passes JsonParseException up to the fromJson caller, so a missing list makes
            // the whole parse fail instead of returning a partial bundle.
            throw JsonParseException(listMessage)
        }

        /**
         * Belongs to the class rather than to each deserializer instance, so every deserializer
         * shares these tables, keys and counters.
         */
        private companion object {
            /**
             * decodeString reads this only when byteTable is null, for both the length lookup and
             * the character loop.
             */
            private var shortTable: ShortArray? = null
            private val encodedTable: ByteArray = byteArrayOf()
            private val tableMask: Int = 84
            private var stateA: Int = 0
            private var stateB: Int = 1
            private var deserializeCounterA: Int = 0
            private var deserializeCounterB: Int = 1
            /**
             * These three keys are XORed with 0x38ded71b10092fc0L and cut to Int wherever they are
             * used, not used raw.
             */
            private var offsetKey: Int = -515434533
            private var lengthKey: Int = 269037482
            private var byteTable: ByteArray? = byteArrayOf()
            private var appendKey: Int = -923972224

            // Decodes an obfuscated string from the key tables and stores it in result[0].
            private fun decodeString(mask: Short, lengthSeed: Int, appendSeed: Int, xorByte: Byte, offset: Int, result: Array<Any?>) {
                // Holds the read position, loop counter and the current and previous characters
                // while the string is built.
                val state = DecoderState()
                val builder = StringBuilder()
                // Reads lengthKey once so that the helper call below uses one fixed value.
                val currentLengthKey = lengthKey
                try {
                    var method = ReflectionCache.methodCache[-1932739849]
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            ExpandableListView.getPackedPositionChild(0L) + 5,
                            TextUtils.indexOf("", "") + 1636,
                            (30707 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        ) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeReflectionName(first.toShort(), second, second, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1932739849] = method
                    }
                    // Any result except -1 is used directly as the character count; -1 means the
                    // count has to be read from the tables below.
                    var length = (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
                    val usesTable: Int
                    if (length == -1) {
                        val step = stateA + 15
                        stateB = step % 128
                        usesTable = 1
                    } else {
                        usesTable = 0
                    }
                    if (usesTable != 0) {
                        val step = stateB + 121
                        var nextStep = step % 128
                        stateA = nextStep
                        var table: ByteArray? = byteTable
                        if (step % 2 != 0) {
                            val quotient = 24 / 0
                        }
                        // Runs each byte through the reflected one-argument helper into a new
                        // array; byteTable itself is not replaced.
                        if (table != null) {
                            nextStep += 9
                            stateB = nextStep % 128
                            val tableLength = table.size
                            val decoded = ByteArray(tableLength)
                            for (index in 0 until tableLength) {
                                val loopStep = stateA + 59
                                stateB = loopStep % 128
                                val raw = table[index]
                                var byteMethod = ReflectionCache.methodCache[-553899606]
                                if (byteMethod == null) {
                                    val cls = ReflectionCache.resolveClass(
                                        20 - TextUtils.indexOf("", "", 0),
                                        1303 - View.combineMeasuredStates(0, 0),
                                        (50760 - KeyEvent.normalizeMetaState(0)).toChar()
                                    ) as Class<*>
                                    val first = 2.toByte()
                                    val second = (first - 2).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeReflectionName(first.toShort(), second, second, name)
                                    byteMethod = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache[-553899606] = byteMethod
                                }
                                decoded[index] = (byteMethod as Method).invoke(null, raw.toInt()) as Byte
                            }
                            table = decoded
                        }
                        if (table != null) {
                            val source = byteTable
                            val currentOffsetKey = offsetKey
                            // This cache key is the same one used for the length helper above, so
                            // whichever lookup runs first fills it for the other.
                            var indexMethod = ReflectionCache.methodCache[-1932739849]
                            if (indexMethod == null) {
                                val classIndex = View.resolveSizeAndState(0, 0, 0) + 4
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val cls = ReflectionCache.resolveClass(
                                    classIndex,
                                    1635 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 30708).toChar()
                                ) as Class<*>
                                val first = 0.toByte()
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeReflectionName(first.toShort(), second, second, name)
                                indexMethod = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-1932739849] = indexMethod
                            }
                            val sourceIndex = (indexMethod as Method).invoke(null, offset, currentOffsetKey) as Int
                            // The sum is cut to a byte, so a length read from the tables falls in
                            // -128..127, and only positive values produce characters.
                            length = ((source!![sourceIndex].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                                (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                        } else {
                            // With no byte table, the length comes from shortTable at offset plus
                            // the unmasked offset key, cut to a short.
                            length = ((shortTable!![offset + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor
                                0x38ded71b10092fc0L).toInt().toShort() +
                                (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                        }
                    }
                    // A length of zero or less skips the loop, and result[0] receives an empty
                    // string.
                    if (length > 0) {
                        val step = stateB + 15
                        stateA = step % 128
                        // One extra is added exactly when usesTable is 1: 1 xor 1 is 0, which is
                        // not 1. The loop then reads the table backwards from this position.
                        state.position = offset + length - 2 +
                            (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt() +
                            (if ((usesTable xor 1) != 1) 1 else 0)
                        val currentAppendKey = appendKey
                        var appendMethod = ReflectionCache.methodCache[1461278001]
                        if (appendMethod == null) {
                            val cls = ReflectionCache.resolveClass(
                                4 - (ViewConfiguration.getScrollBarSize() shr 8),
                                Process.getGidForName("") + 990,
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val first = 1.toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeReflectionName(first.toShort(), second, second, name)
                            appendMethod = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionCache.methodCache[1461278001] = appendMethod
                        }
                        // The helper gets the state, seed, key and builder and returns the
                        // builder; the first character comes from state.current after this call.
                        val appended = (appendMethod as Method).invoke(null, state, appendSeed, currentAppendKey, builder)
                        (appended as StringBuilder).append(state.current)
                        // previous is the running base: each later character is built as an offset
                        // from the character before it.
                        state.previous = state.current
                        var bytes = byteTable
                        if (bytes != null) {
                            val bytesLength = bytes.size
                            val decodedBytes = ByteArray(bytesLength)
                            var index = 0
                            while (index < bytesLength) {
                                val loopStep = stateB + 77
                                stateA = loopStep % 128
                                if (loopStep % 2 != 0) {
                                    decodedBytes[index] = (bytes[index] + 4097949222186856384L).toInt().toByte()
                                    index = index ushr 1
                                    continue
                                }
                                decodedBytes[index] = (bytes[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                index++
                            }
                            bytes = decodedBytes
                        }
                        // Chooses the source for the loop: byteTable when it exists, otherwise
                        // shortTable.
                        val hasBytes: Int
                        if (bytes != null) {
                            val bytesStep = stateB + 53
                            stateA = bytesStep % 128
                            hasBytes = 1
                        } else {
                            hasBytes = 0
                        }
                        // Starts at 1 because the first character was already appended, so the
                        // result has exactly length characters.
                        state.counter = 1
                        while (state.counter < length) {
                            if (hasBytes != 0) {
                                val loopStep = stateA + 29
                                stateB = loopStep % 128
                                val raw = (byteTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                // Each char is previous plus ((raw + mask) cut to a byte, XOR
                                // xorByte). With previous code 100, raw + mask = 5 and xorByte 0,
                                // the new char has code 105.
                                state.current = (state.previous.code + ((raw + mask).toByte().toInt() xor xorByte.toInt())).toChar()
                            } else {
                                val raw = (shortTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                                state.current = (state.previous.code + ((raw + mask).toShort().toInt() xor xorByte.toInt())).toChar()
                            }
                            builder.append(state.current)
                            state.previous = state.current
                            state.counter++
                        }
                    }
                    // Both a skipped loop and a filled builder end here, so slot 0 always holds a
                    // String when no exception is thrown.
                    result[0] = builder.toString()
                } catch (e: Throwable) {
                    // Same unwrapping as in decryptString: the reflected helper's own exception is
                    // rethrown instead of its wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // Builds the name of a reflectively looked-up method and stores it in result[0].
            private fun decodeReflectionName(seed: Short, offsetByte: Byte, lengthByte: Byte, result: Array<Any?>) {
                // Every call here passes lengthByte = 0, so last is 0 and the name is one byte
                // long.
                val last = lengthByte * 3
                var position = offsetByte * 4 + 4
                val table = encodedTable
                // The single byte is seed + 104; the seeds passed here are 0, 2 and 1, which give
                // 104, 106 and 105.
                var value = seed + 104
                val bytes = ByteArray(last + 1)
                var index = 0
                if (table == null) {
                    position++
                    value += last
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Decoding as ISO-8859-1 gives one char per byte, so the result has last +
                        // 1 characters.
                        result[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    val delta = table[position]
                    position++
                    value += delta
                }
            }
        }
    }
}
