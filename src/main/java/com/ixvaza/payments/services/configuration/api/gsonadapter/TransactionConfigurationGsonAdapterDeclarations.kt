/*
 * Builds a TransactionConfiguration from Gson JSON, and supplies string constants whose text is
 * computed at run time instead of being stored as literals. The deserializer goes from the root
 * object through two nested objects to three sections. It hands each section to a parser that
 * reads members by keys produced by decodeShifted or decodeRotating, then combines the three
 * results. Each holder under Keys runs initKeys and then its own decode routine in an init block,
 * so its @JvmField strings are ready once the holder is first touched. Many decode steps call
 * static methods found by reflection and memoized in ReflectionCache.methods under integer keys,
 * and several routines share mutable counters kept in their holder or in the companion object.
 */
package com.ixvaza.payments.services.configuration.api.gsonadapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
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
import com.ixvaza.payments.services.configuration.model.DNIConfig
import com.ixvaza.payments.services.configuration.model.QPSConfig
import com.ixvaza.payments.services.configuration.model.TransactionConfiguration
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixvaza.cps.model.model.transaction.CardReadMode
import common.FeistelCipherState
import runtime.LongCipherState
import support.PairCipherState
import support.ReflectionCache
import internal.RotatingCipherState
import support.ShiftCipherState
import common.TableCipherState
import common.XorCipherState
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Groups the private constant holders and the public deserializer. The object itself stores
 * nothing; all state lives in the nested objects or in the companion.
 */
object TransactionConfigurationGsonAdapterDeclarations {

    /**
     * Private to the enclosing object, so its nested holders and their strings can be reached only
     * from code inside TransactionConfigurationGsonAdapterDeclarations. Each nested holder is a
     * separate class, so touching one initializes that holder alone; Keys' own init runs only when
     * Keys itself is initialized.
     */
    private object Keys {
        /**
         * Seed fields start at their defaults and receive fixed values from initKeys, which the
         * init block calls before anything else.
         */
        private var charSeed = '\u0000'
        private var longSeed = 0L
        private var initCounter = 1
        private var intSeed = 0
        private var initResult = 0

        init {
            // Runs first, so the seed fields hold their fixed values from the very start of class
            // initialization.
            initKeys()
            KeyEvent.normalizeMetaState(0)
            View.getDefaultSize(0, 0)
            View.getDefaultSize(0, 0)
            TextUtils.lastIndexOf("", '0', 0, 0)
            // Control-flow counters: the branch taken depends on the parity of the step.
            val step = initCounter + 101
            initResult = step % 128
            if (step % 2 != 0) {
                val trap = 23 / 0
            }
        }

        /**
         * Plain assignments and no reads, so calling it again only writes the same values back.
         */
        internal fun initKeys() {
            longSeed = 8205551751029217665L
            intSeed = -553788423
            charSeed = '\u5981'
        }

        /**
         * Holds three section-name strings computed once, when the JVM initializes this object.
         * JVM class initialization runs at most once per class loader and is synchronized, so
         * concurrent first readers see the finished values. Each string comes from decode, which
         * reverses an XOR chain over a char array prepared by XorCipherState. buildMethodName
         * supplies the names of the reflective helpers that decode calls.
         */
        object Attributes {
            /**
             * Zero until initKeys runs. decode XORs it with a fixed mask before handing it to
             * XorCipherState.prepare, and it also passes the raw value to the per-char helper, so
             * decode gives different text if it runs before initKeys.
             */
            private var longKey = 0L
            /**
             * Source of the running-sum bytes that buildMethodName reads, from index startSeed * 3
             * + 4 upward.
             */
            private val methodNameBytes = byteArrayOf()
            private val nameSeed = 121
            private var flowCounter = 0
            private var flowState = 1
            private var initCounter = 0
            private var initResult = 1

            @JvmField
            val READER_CONFIG: String

            @JvmField
            val QPS_CONFIG: String

            @JvmField
            val DNI_CONFIG: String

            /**
             * Order matters: initKeys sets longKey, then the three decode calls run in declaration
             * order. Each call writes its text into a one-slot array that init casts to String, so
             * a decode that left the slot null would make the cast throw.
             */
            init {
                initKeys()
                // (priority + 20) shr 6 gives 0 for any priority from -20 to 43, which covers the
                // nice values Linux reports. For example, a priority of 0 gives 20 shr 6 = 0.
                val readerConfigSeed = (android.os.Process.getThreadPriority(0) + 20) shr 6
                val readerConfigChars = charArrayOf()
                val readerConfigResult = arrayOfNulls<Any>(1)
                decode(readerConfigSeed, readerConfigChars, readerConfigResult)
                // intern() returns the pooled instance for this text, so every holder that
                // produces the same characters shares one String object.
                READER_CONFIG = (readerConfigResult[0] as String).intern()
                val qpsConfigSeed = -1 - TextUtils.lastIndexOf("", '0')
                val qpsConfigChars = charArrayOf()
                val qpsConfigResult = arrayOfNulls<Any>(1)
                decode(qpsConfigSeed, qpsConfigChars, qpsConfigResult)
                QPS_CONFIG = (qpsConfigResult[0] as String).intern()
                // Color.red takes bits 16 to 23 of the packed colour, so red(0) is 0 and this seed
                // is 0.
                val dniConfigSeed = Color.red(0)
                val dniConfigChars = charArrayOf()
                val dniConfigResult = arrayOfNulls<Any>(1)
                decode(dniConfigSeed, dniConfigChars, dniConfigResult)
                DNI_CONFIG = (dniConfigResult[0] as String).intern()
                val step = initCounter + 101
                initResult = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Decodes an obfuscated string constant into result[0].
            private fun decode(seed: Int, encoded: CharArray, result: Array<Any?>) {
                // Reverses a header-based XOR chain. Chars 0 to 3 of the prepared array act as a
                // header. Each later char is XORed with header char position % 4 and then mapped
                // by a static three-long helper, together with its payload offset and longKey. The
                // header is dropped from the result.
                val unusedRemainder = 2 % 2
                // One state object per call. decode writes position and offset into it and passes
                // it to the second reflective helper at the end of each iteration.
                val state = XorCipherState()
                // The key is masked with a fixed constant before preparation. The loop below
                // treats the first four returned chars as a header: it starts at index 4, mixes
                // each later char with chars[position % 4], and the final String skips those four.
                // So prepare must return at least four chars.
                val chars = XorCipherState.prepare(longKey xor 0x6b41b274e570c68dL, encoded, seed)
                // Starting at 4 leaves header chars 0 to 3 untouched, which keeps them valid as
                // mixing partners for every later position.
                state.position = 4
                // The body never increments state.position itself. The only later call that
                // receives state is the two-argument reflective helper near the end, so that
                // helper must advance position for the loop to finish.
                while (state.position < chars.size) {
                    // offset counts from the start of the payload: position 4 gives offset 0 and
                    // position 9 gives offset 5.
                    state.offset = state.position - 4
                    val position = state.position
                    // Each char is XORed with one of the four header chars in rotation before the
                    // helper sees it. For example, position 6 pairs with chars[2] and position 7
                    // with chars[3].
                    val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = longKey
                    val decodedChar = try {
                        // Look up or resolve: the Method is fetched from ReflectionCache.methods
                        // under a fixed integer key. On a miss it is found by class and name and
                        // stored under the same key. Dni.decode uses the same key, so whichever
                        // holder initializes first decides which Method both use from then on.
                        var cached: Any? = ReflectionCache.methods.get(-1235113930)
                        if (cached == null) {
                            // resolveClass receives two ints and a char computed from framework
                            // calls. Its result is cast to Class, so any other type makes the cast
                            // throw ClassCastException.
                            val cipherClass = ReflectionCache.resolveClass(
                                4 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                AndroidCharacter.getMirror('0').code + 1387,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            // The first byte of methodNameBytes serves as base, length seed and
                            // start seed at once.
                            val nameByte = methodNameBytes[0]
                            val sameByte = nameByte
                            val nameResult = arrayOfNulls<Any>(1)
                            buildMethodName(nameByte.toShort(), sameByte.toShort(), sameByte, nameResult)
                            // getMethod finds only public methods, and invoke with a null receiver
                            // works only for static methods. The helper must therefore be a public
                            // static method with three long parameters.
                            cached = cipherClass.getMethod(
                                nameResult[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1235113930, cached)
                        }
                        (cached as Method).invoke(null, mixed, offset, key) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the helper throws in
                        // InvocationTargetException, and rethrowing the cause surfaces the
                        // helper's own exception. Failures raised by the lookup itself usually
                        // carry no cause and are rethrown as they are.
                        throw e.cause ?: e
                    }
                    // Writing back in place cannot disturb later iterations, because mixing reads
                    // only header chars 0 to 3 and position never drops below 4.
                    chars[position] = decodedChar
                    try {
                        // Second cached helper. It takes two Object parameters and is called with
                        // state for both. Its return value is ignored, so whatever it does, it
                        // does through state.
                        var cached: Any? = ReflectionCache.methods.get(234402381)
                        if (cached == null) {
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            cached = (ReflectionCache.resolveClass(
                                realtimeNanos.compareTo(0L) + 8,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 175,
                                (TextUtils.lastIndexOf("", '0') + 726).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(234402381, cached)
                        }
                        (cached as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = flowCounter + 115
                    flowState = step % 128
                    if (step % 2 == 0) {
                        val unusedStep = 2 % 4
                    }
                }
                // Drops the four header chars: a prepared array of 9 chars yields a 5-char string
                // built from indices 4 to 8.
                val text = String(chars, 4, chars.size - 4)
                val step = flowState + 43
                flowCounter = step % 128
                val parity = step % 2
                // The result travels back through the caller's one-slot array instead of a return
                // value.
                result[0] = text
            }

            /**
             * Called first in init. Assigning a fixed value means decode sees the same key on
             * every run.
             */
            internal fun initKeys() {
                longKey = 4368758512201408265L
            }

            // Builds a reflective method name from methodNameBytes into result[0].
            private fun buildMethodName(base: Short, lengthSeed: Short, startSeed: Byte, result: Array<Any?>) {
                // Produces a byte string of running sums. The first byte is base * 4 + 122, and
                // each later byte adds the next methodNameBytes entry, read from index startSeed *
                // 3 + 4 upward. The output holds 1 - 2 * lengthSeed bytes, so lengthSeed 0 gives
                // one byte and -1 gives three. A positive lengthSeed makes the size negative, and
                // ByteArray then throws NegativeArraySizeException.
                val doubled = lengthSeed * 2
                var value = base * 4 + 122
                var sourceIndex = startSeed * 3 + 4
                val source = methodNameBytes
                val output = ByteArray(1 - doubled)
                val lastIndex = 0 - doubled
                var outputIndex: Int
                if (source == null) {
                    val start = sourceIndex
                    outputIndex = 0
                    sourceIndex++
                    value = lastIndex + start
                } else {
                    outputIndex = 0
                }
                // Take lengthSeed -1 and source bytes s and t at the first two indices read: the
                // output is v, v + s, v + s + t, where v is the starting value. Each sum is cut to
                // a byte by toByte, so overflow wraps modulo 256. The exit check comes before any
                // source read, so a one-byte result never reads methodNameBytes.
                while (true) {
                    output[outputIndex] = value.toByte()
                    if (outputIndex == lastIndex) {
                        // ISO-8859-1 maps each byte to exactly one char, with negative bytes
                        // becoming chars 128 to 255, so the name has as many chars as the output
                        // has bytes.
                        result[0] = String(output, Charsets.ISO_8859_1)
                        return
                    }
                    outputIndex++
                    val step = source[sourceIndex]
                    sourceIndex++
                    value += step
                }
            }

            /**
             * Same scheme as Attributes, with its own longKey and three constants for swipe,
             * contactless and chip. Its decode follows Attributes.decode step for step and shares
             * both of its ReflectionCache keys.
             */
            object Dni {
                /**
                 * Zero until initKeys runs. It holds a different value from Attributes.longKey, so
                 * the same prepared input produces different text here.
                 */
                private var longKey = 0L
                private val methodNameBytes = byteArrayOf()
                private val nameSeed = 199
                private var flowCounter = 0
                private var flowState = 1
                private var initCounter = 0
                private var initResult = 1

                @JvmField
                val SWIPE: String

                @JvmField
                val CONTACTLESS: String

                @JvmField
                val CHIP: String

                /**
                 * initKeys must come before the decode calls. Each result is interned and assigned
                 * once, in the order SWIPE, CONTACTLESS, CHIP.
                 */
                init {
                    initKeys()
                    // getScrollDefaultDelay returns milliseconds, and shifting right by 16 gives 0
                    // for any delay below 65536 ms.
                    val swipeSeed = ViewConfiguration.getScrollDefaultDelay() shr 16
                    val swipeChars = charArrayOf()
                    val swipeResult = arrayOfNulls<Any>(1)
                    decode(swipeSeed, swipeChars, swipeResult)
                    SWIPE = (swipeResult[0] as String).intern()
                    val contactlessSeed = KeyEvent.getDeadChar(0, 0)
                    val contactlessChars = charArrayOf()
                    val contactlessResult = arrayOfNulls<Any>(1)
                    decode(contactlessSeed, contactlessChars, contactlessResult)
                    CONTACTLESS = (contactlessResult[0] as String).intern()
                    val chipSeed = KeyEvent.keyCodeFromString("")
                    val chipChars = charArrayOf()
                    val chipResult = arrayOfNulls<Any>(1)
                    decode(chipSeed, chipChars, chipResult)
                    CHIP = (chipResult[0] as String).intern()
                    val step = initCounter + 69
                    initResult = step % 128
                    val parity = step % 2
                }

                // Decodes an obfuscated string constant into result[0].
                private fun decode(seed: Int, encoded: CharArray, result: Array<Any?>) {
                    // Reverses the same header-based chain as Attributes.decode. Header chars 0 to
                    // 3 stay fixed, each later char is XORed with header char position % 4 and
                    // passed with its offset and longKey to the cached three-long helper, and the
                    // header is dropped from the text.
                    val unusedRemainder = 2 % 2
                    val state = XorCipherState()
                    val chars = XorCipherState.prepare(longKey xor 0x6b41b274e570c68dL, encoded, seed)
                    // Position 4 is the first payload char. Header chars 0 to 3 stay intact so
                    // they keep working as mixing partners.
                    state.position = 4
                    val step = flowState + 77
                    flowCounter = step % 128
                    val parity = step % 2
                    // Ends only once the reflective state helper below has moved state.position
                    // past the last index; the loop body never advances it.
                    while (state.position < chars.size) {
                        val loopStep = flowCounter + 63
                        flowState = loopStep % 128
                        val loopParity = loopStep % 2
                        // Offset relative to the payload start, for example position 7 gives
                        // offset 3.
                        state.offset = state.position - 4
                        val position = state.position
                        val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                        val offset = state.offset.toLong()
                        val key = longKey
                        val decodedChar = try {
                            // Shares cache key -1235113930 with Attributes.decode. The class and
                            // name arguments computed here take effect only if this holder is the
                            // first to miss the cache.
                            var cached: Any? = ReflectionCache.methods.get(-1235113930)
                            if (cached == null) {
                                val cipherClass = ReflectionCache.resolveClass(
                                    ExpandableListView.getPackedPositionGroup(0L) + 4,
                                    TextUtils.indexOf("", "", 0) + 1435,
                                    View.resolveSizeAndState(0, 0, 0).toChar()
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val sameByte = nameByte
                                val nameResult = arrayOfNulls<Any>(1)
                                buildMethodName(nameByte.toShort(), sameByte, sameByte, nameResult)
                                cached = cipherClass.getMethod(
                                    nameResult[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1235113930, cached)
                            }
                            (cached as Method).invoke(null, mixed, offset, key) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Safe to write in place for the same reason as in Attributes: only
                        // indices 0 to 3 are read as mixing partners.
                        chars[position] = decodedChar
                        try {
                            // Shares cache key 234402381 with Attributes.decode, so after the
                            // first lookup both holders call the same Method with (state, state).
                            var cached: Any? = ReflectionCache.methods.get(234402381)
                            if (cached == null) {
                                cached = (ReflectionCache.resolveClass(
                                    8 - ImageFormat.getBitsPerPixel(0),
                                    View.getDefaultSize(0, 0) + 174,
                                    (725 - View.MeasureSpec.getMode(0)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(234402381, cached)
                            }
                            (cached as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Same trimming as Attributes: the four header chars are left out.
                    result[0] = String(chars, 4, chars.size - 4)
                }

                /**
                 * Fixed key used by decode; init calls this before the first decode.
                 */
                internal fun initKeys() {
                    longKey = 6845425945464034135L
                }

                // Builds a reflective method name from methodNameBytes into result[0].
                private fun buildMethodName(base: Short, lengthSeed: Byte, startSeed: Byte, result: Array<Any?>) {
                    // The first byte is 122 - base * 4, and each later byte adds the next source
                    // byte, read from index startSeed * 3 + 4 upward. lastIndex is lengthSeed * 4,
                    // giving lengthSeed * 4 + 1 bytes: lengthSeed 0 gives one byte and 1 gives
                    // five. A negative lengthSeed makes the array size negative and ByteArray
                    // throws.
                    var value = 122 - base * 4
                    var sourceIndex = startSeed * 3 + 4
                    val lastIndex = lengthSeed * 4
                    val source = methodNameBytes
                    val output = ByteArray(lastIndex + 1)
                    var outputIndex: Int
                    if (source == null) {
                        value = lastIndex + value
                        sourceIndex++
                        outputIndex = 0
                    } else {
                        outputIndex = 0
                    }
                    while (true) {
                        output[outputIndex] = value.toByte()
                        val next = outputIndex + 1
                        if (outputIndex == lastIndex) {
                            result[0] = String(output, Charsets.ISO_8859_1)
                            return
                        }
                        // The source byte is read only after the exit check, so a one-byte name
                        // never touches methodNameBytes.
                        value += source[sourceIndex]
                        sourceIndex++
                        outputIndex = next
                    }
                }
            }

            /**
             * Computes MIN_AMOUNT and ENABLED with a 16-round Feistel-style block routine. Pairs
             * of ints form 64-bit blocks, each round mixes the left half with a round key and a
             * helper, and two final keys whiten the halves. decode maps roundKeys through a
             * reflective int helper on every call before using them.
             */
            object Qps {
                /**
                 * Null until initKeys runs. decode dereferences it with !!, so calling decode
                 * first throws NullPointerException.
                 */
                private var roundKeys: IntArray? = null
                private val methodNameBytes = byteArrayOf()
                private val nameSeed = 171
                private var flowCounter = 0
                private var flowState = 1
                private var initResult = 0
                private var initCounter = 1

                @JvmField
                val MIN_AMOUNT: String

                @JvmField
                val ENABLED: String

                init {
                    initKeys()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    // 0 quarter-seconds converts to 0.0 degrees, so the sign term is 0 and 10
                    // chars of the decoded buffer are kept.
                    val minAmountLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10
                    val minAmountBlocks = intArrayOf()
                    val minAmountResult = arrayOfNulls<Any>(1)
                    decode(minAmountLength, minAmountBlocks, minAmountResult)
                    MIN_AMOUNT = (minAmountResult[0] as String).intern()
                    // resolveOpacity returns its first argument when both are equal, so this is 7
                    // - 0 = 7 kept chars.
                    val enabledLength = 7 - Drawable.resolveOpacity(0, 0)
                    val enabledBlocks = intArrayOf()
                    val enabledResult = arrayOfNulls<Any>(1)
                    decode(enabledLength, enabledBlocks, enabledResult)
                    ENABLED = (enabledResult[0] as String).intern()
                    val step = initCounter + 31
                    initResult = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                // Decodes an obfuscated string constant into result[0].
                private fun decode(length: Int, encoded: IntArray, result: Array<Any?>) {
                    // Turns encoded ints into chars two ints, or four chars, at a time and keeps
                    // the first length chars. The round keys are mapped through a cached static
                    // int helper and copied into workKeys. Each block then runs through 16 rounds
                    // plus a final whitening step. A reflective state helper after each block
                    // moves state.index on.
                    val unusedRemainder = 2 % 2
                    val state = FeistelCipherState()
                    // Scratch block of four 16-bit chars, reused for every block: first to split
                    // the input ints, later to split the output halves.
                    val block = CharArray(4)
                    // Two chars per encoded int, so 6 ints give 12 chars, of which String(decoded,
                    // 0, length) keeps the first length.
                    val decoded = CharArray(encoded.size * 2)
                    var keys = roundKeys
                    if (keys != null) {
                        val step = flowState + 65
                        flowCounter = step % 128
                        val counter = flowCounter
                        val parity = step % 2
                        val size = keys.size
                        val decodedKeys = IntArray(size)
                        val nextStep = counter + 61
                        flowState = nextStep % 128
                        val nextParity = nextStep % 2
                        // Each key is mapped on its own, in index order, by the static int-to-int
                        // helper cached under -1936319349.
                        for (index in 0 until size) {
                            val key = keys[index]
                            val decodedKey = try {
                                var cached: Any? = ReflectionCache.methods.get(-1936319349)
                                if (cached == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    val cipherClass = ReflectionCache.resolveClass(
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                                        1613 - cpuTime.compareTo(0L),
                                        (65418 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = 0
                                    val nextByte = (nameByte + 1).toByte()
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte.toShort(), nextByte.toInt(), (nextByte - 1).toByte(), nameResult)
                                    // The helper must be a public static method taking one int.
                                    // Its boxed Integer result is unboxed with as Int.
                                    cached = cipherClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, cached)
                                }
                                (cached as Method).invoke(null, key) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedKeys[index] = decodedKey
                        }
                        keys = decodedKeys
                    }
                    // !! throws NullPointerException if roundKeys is still null; init prevents
                    // this by calling initKeys first.
                    val keyCount = keys!!.size
                    // workKeys is a separate array, so the two FeistelCipherState.prepareKeys
                    // calls per block work on this copy and not on roundKeys.
                    val workKeys = IntArray(keyCount)
                    // Maps roundKeys through the same cached helper again; this result is what
                    // gets copied into workKeys.
                    var sourceKeys = roundKeys
                    if (sourceKeys != null) {
                        val size = sourceKeys.size
                        val decodedKeys = IntArray(size)
                        for (index in 0 until size) {
                            val key = sourceKeys[index]
                            val decodedKey = try {
                                var cached: Any? = ReflectionCache.methods.get(-1936319349)
                                if (cached == null) {
                                    val cipherClass = ReflectionCache.resolveClass(
                                        4 - TextUtils.indexOf("", ""),
                                        1611 - TextUtils.indexOf("", '0', 0),
                                        (65419 - Color.green(0)).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = 0
                                    val nextByte = (nameByte + 1).toByte()
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte.toShort(), nextByte.toInt(), (nextByte - 1).toByte(), nameResult)
                                    cached = cipherClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, cached)
                                }
                                (cached as Method).invoke(null, key) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedKeys[index] = decodedKey
                        }
                        sourceKeys = decodedKeys
                    }
                    // Copies keyCount mapped keys. The rounds read workKeys[0] to [15] and the
                    // whitening reads [16] and [17], so at least 18 keys are needed or an
                    // ArrayIndexOutOfBoundsException follows.
                    System.arraycopy(sourceKeys!!, 0, workKeys, 0, keyCount)
                    state.index = 0
                    // Each block reads encoded[index] and encoded[index + 1] and writes
                    // decoded[index * 2] to decoded[index * 2 + 3]. So encoded must have an even
                    // size, and the reflective helper at the end of the block must advance index
                    // by 2 for the output to be contiguous. The loop body never changes index
                    // itself.
                    while (state.index < encoded.size) {
                        val step = flowCounter + 123
                        flowState = step % 128
                        val parity = step % 2
                        // Splitting and rejoining through 16-bit chars reproduces each int
                        // exactly. For example, 0x00410042 becomes block chars 0x0041 and 0x0042,
                        // and (0x0041 shl 16) + 0x0042 gives 0x00410042 again.
                        block[0] = (encoded[state.index] shr 16).toChar()
                        block[1] = encoded[state.index].toChar()
                        block[2] = (encoded[state.index + 1] shr 16).toChar()
                        block[3] = encoded[state.index + 1].toChar()
                        state.left = (block[0].code shl 16) + block[1].code
                        state.right = (block[2].code shl 16) + block[3].code
                        // Called on workKeys before the rounds, and again after the output halves
                        // are split.
                        FeistelCipherState.prepareKeys(workKeys)
                        // Sixteen rounds, each using the next key. left is XORed with
                        // workKeys[round] and passed through roundFunction. The helper's result
                        // becomes the new right, and the old right becomes the new left.
                        for (round in 0 until 16) {
                            val roundStep = flowState + 5
                            flowCounter = roundStep % 128
                            val roundParity = roundStep % 2
                            state.left = state.left xor workKeys[round]
                            val mixed = FeistelCipherState.roundFunction(state.left)
                            // The helper gets the round value and the state, which still holds the
                            // old right half, and its Int result is the next right half. It must
                            // be a public static method with parameters (Object, int, Object,
                            // Object).
                            val nextRight = try {
                                var cached: Any? = ReflectionCache.methods.get(1613117724)
                                if (cached == null) {
                                    val cipherClass = ReflectionCache.resolveClass(
                                        (ViewConfiguration.getTapTimeout() shr 16) + 4,
                                        1612 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        (65419 - KeyEvent.keyCodeFromString("")).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = 0
                                    val sameByte = nameByte
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte.toShort(), sameByte.toInt(), sameByte, nameResult)
                                    cached = cipherClass.getMethod(
                                        nameResult[0] as String,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectionCache.methods.put(1613117724, cached)
                                }
                                (cached as Method).invoke(null, state, mixed, state, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            state.left = state.right
                            state.right = nextRight
                        }
                        // Swaps the halves back after the final round, since every round ended
                        // with a swap.
                        val swapped = state.left
                        state.left = state.right
                        state.right = swapped
                        // Whitening with the two keys after the 16 round keys: right takes
                        // workKeys[16] and left takes workKeys[17].
                        state.right = state.right xor workKeys[16]
                        state.left = state.left xor workKeys[17]
                        val finalLeft = state.left
                        val finalRight = state.right
                        // ushr treats the top bits as unsigned, so 0xFFFF0001 splits into chars
                        // 0xFFFF and 0x0001.
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        FeistelCipherState.prepareKeys(workKeys)
                        // Output chars go to index * 2 onward, matching the two ints consumed per
                        // block.
                        decoded[state.index * 2] = block[0]
                        decoded[state.index * 2 + 1] = block[1]
                        decoded[state.index * 2 + 2] = block[2]
                        decoded[state.index * 2 + 3] = block[3]
                        // Cached helper called with (state, state) after each block; the loop
                        // relies on it to move state.index on.
                        try {
                            var cached: Any? = ReflectionCache.methods.get(-1698675553)
                            if (cached == null) {
                                val classSeed = 30 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val cipherClass = ReflectionCache.resolveClass(
                                    classSeed,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 904,
                                    View.resolveSizeAndState(0, 0, 0).toChar()
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val nextByte = (nameByte + 3).toByte()
                                val nameResult = arrayOfNulls<Any>(1)
                                buildMethodName(nameByte.toShort(), nextByte.toInt(), (nextByte - 3).toByte(), nameResult)
                                cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1698675553, cached)
                            }
                            (cached as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // length must not exceed decoded.size, or String throws
                    // StringIndexOutOfBoundsException. Chars beyond length in the last block are
                    // dropped.
                    val text = String(decoded, 0, length)
                    val step = flowState + 25
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        val trap = 0 / 0
                        result[0] = text
                        return
                    }
                    result[0] = text
                }

                /**
                 * decode maps these keys into new arrays on every call, so decoding never changes
                 * the stored array.
                 */
                internal fun initKeys() {
                    roundKeys = intArrayOf()
                }

                // Builds a reflective method name from methodNameBytes into result[0].
                private fun buildMethodName(lengthSeed: Short, base: Int, startSeed: Byte, result: Array<Any?>) {
                    // Unlike the other builders, the first byte is base + 114 and each later byte
                    // subtracts the next source byte, read from index startSeed * 4 + 4 upward.
                    // lastIndex is lengthSeed * 4, so lengthSeed 0 returns right after the first
                    // byte. With startSeed 0 and lengthSeed 1 the result has five bytes: v, v -
                    // s4, v - s4 - s5, and so on, where sN is the byte at index N.
                    val source = methodNameBytes
                    val lastIndex = lengthSeed * 4
                    val start = base + 114
                    var current = startSeed * 4 + 4
                    val output = ByteArray(lastIndex + 1)
                    // The labelled run block lets the one-byte case skip the loop and still reach
                    // the String conversion after it.
                    run build@{
                        var outputIndex: Int
                        var step: Int
                        var sourceIndex: Int
                        if (source == null) {
                            outputIndex = 0
                            step = lastIndex
                            sourceIndex = current
                        } else {
                            val first = 0
                            output[first] = start.toByte()
                            outputIndex = first + 1
                            if (first == lastIndex) {
                                return@build
                            }
                            // step holds the first source byte before the loop. Inside the loop
                            // the subtraction happens before the write, and the next byte is
                            // fetched only if more output remains.
                            step = source[current].toInt()
                            sourceIndex = current
                            current = start
                        }
                        while (true) {
                            sourceIndex++
                            val index = outputIndex
                            current += -step
                            output[index] = current.toByte()
                            outputIndex = index + 1
                            if (index == lastIndex) {
                                break
                            }
                            step = source[sourceIndex].toInt()
                        }
                    }
                    result[0] = String(output, Charsets.ISO_8859_1)
                }

                /**
                 * Computes three more constants with a per-char routine. Each encoded char goes
                 * through a static helper that returns a long, which is XORed with a masked key. A
                 * second pass keeps the low 16 bits of each long as the output char.
                 */
                object Amounts {
                    private var longKey = 0L
                    private val methodNameBytes = byteArrayOf()
                    private val nameSeed = 12
                    private var flowCounter = 0
                    private var flowState = 1
                    private var initResult = 0
                    private var initCounter = 1

                    @JvmField
                    val SWIPE: String

                    @JvmField
                    val CONTACTLESS: String

                    @JvmField
                    val CHIP: String

                    init {
                        initKeys()
                        // resolveSizeAndState with a zero measure spec (mode UNSPECIFIED, size 0)
                        // returns 0, so this seed is 2521.
                        val swipeSeed = View.resolveSizeAndState(0, 0, 0) + 2521
                        val swipeChars = charArrayOf()
                        val swipeResult = arrayOfNulls<Any>(1)
                        decode(swipeSeed, swipeChars, swipeResult)
                        SWIPE = (swipeResult[0] as String).intern()
                        // Shifting a timeout in milliseconds right by 16 gives 0 for any value
                        // below 65536, so the seed is then 57413.
                        val contactlessSeed = (ViewConfiguration.getLongPressTimeout() shr 16) + 57413
                        val contactlessChars = charArrayOf()
                        val contactlessResult = arrayOfNulls<Any>(1)
                        decode(contactlessSeed, contactlessChars, contactlessResult)
                        CONTACTLESS = (contactlessResult[0] as String).intern()
                        // The maximum drawing cache size shifted right by 24 adds 0 for sizes
                        // below 16777216 bytes, leaving 13963.
                        val chipSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13963
                        val chipChars = charArrayOf()
                        val chipResult = arrayOfNulls<Any>(1)
                        decode(chipSeed, chipChars, chipResult)
                        CHIP = (chipResult[0] as String).intern()
                        val step = initCounter + 43
                        initResult = step % 128
                        val parity = step % 2
                    }

                    // Decodes an obfuscated string constant into result[0].
                    private fun decode(seed: Int, encoded: CharArray, result: Array<Any?>) {
                        // Two passes over encoded. The first maps each char code through the
                        // helper cached under -524510709, which also receives state holding key =
                        // seed, and XORs the returned long with longKey masked by a constant. The
                        // second pass turns each long into a char. Both loops leave advancing the
                        // index to the helper cached under -1484494165.
                        val unusedRemainder = 2 % 2
                        val state = LongCipherState()
                        // The caller's seed becomes the state key before any char is processed, so
                        // it reaches every helper call.
                        state.key = seed
                        val length = encoded.size
                        // One long per encoded char, so an empty input gives an empty string.
                        val values = LongArray(length)
                        state.index = 0
                        // Ends only once the (state, state) helper after each char moves
                        // state.index past the end.
                        while (state.index < encoded.size) {
                            val step = flowState + 73
                            flowCounter = step % 128
                            val parity = step % 2
                            val index = state.index
                            val encodedChar = encoded[state.index]
                            val value = try {
                                var cached: Any? = ReflectionCache.methods.get(-524510709)
                                if (cached == null) {
                                    val classSeed = 4 - Color.green(0)
                                    val complex = TypedValue.complexToFloat(0)
                                    val cipherClass = ReflectionCache.resolveClass(
                                        classSeed,
                                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1439,
                                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = 0
                                    val sameByte = nameByte
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte, sameByte.toInt(), sameByte.toShort(), nameResult)
                                    cached = cipherClass.getMethod(
                                        nameResult[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectionCache.methods.put(-524510709, cached)
                                }
                                (cached as Method).invoke(null, encodedChar.code, state, state) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The mask is applied to longKey, not to the helper result, so every
                            // char is XORed with the same 64-bit value.
                            values[index] = value xor (longKey xor 0x59298fe33e296edfL)
                            try {
                                var cached: Any? = ReflectionCache.methods.get(-1484494165)
                                if (cached == null) {
                                    val cipherClass = ReflectionCache.resolveClass(
                                        4 - (ViewConfiguration.getEdgeSlop() shr 16),
                                        1600 - View.resolveSizeAndState(0, 0, 0),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = 1
                                    val sameByte = (nameByte - 1).toByte()
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte, sameByte.toInt(), sameByte.toShort(), nameResult)
                                    cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-1484494165, cached)
                                }
                                (cached as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Second pass. It resets state.index to 0 and reads values back by that
                        // index.
                        val chars = CharArray(length)
                        state.index = 0
                        while (state.index < encoded.size) {
                            val step = flowState + 69
                            flowCounter = step % 128
                            if (step % 2 != 0) {
                                chars[state.index] = values[state.index].toInt().toChar()
                                try {
                                    var cached: Any? = ReflectionCache.methods.get(-1484494165)
                                    if (cached == null) {
                                        val cipherClass = ReflectionCache.resolveClass(
                                            4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                            View.combineMeasuredStates(0, 0) + 1600,
                                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                                        ) as Class<*>
                                        val nameByte: Byte = 1
                                        val sameByte = (nameByte - 1).toByte()
                                        val nameResult = arrayOfNulls<Any>(1)
                                        buildMethodName(nameByte, sameByte.toInt(), sameByte.toShort(), nameResult)
                                        cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods.put(-1484494165, cached)
                                    }
                                    (cached as Method).invoke(null, state, state)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                throw NullPointerException()
                            }
                            // toInt().toChar() keeps the low 16 bits, so a value of 0x10041
                            // becomes char 0x0041.
                            chars[state.index] = values[state.index].toInt().toChar()
                            try {
                                var cached: Any? = ReflectionCache.methods.get(-1484494165)
                                if (cached == null) {
                                    val cipherClass = ReflectionCache.resolveClass(
                                        (android.os.Process.myTid() shr 22) + 4,
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1600,
                                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = 1
                                    val sameByte = (nameByte - 1).toByte()
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte, sameByte.toInt(), sameByte.toShort(), nameResult)
                                    cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-1484494165, cached)
                                }
                                (cached as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // String(chars) uses the whole array, so the result has exactly
                        // encoded.size chars.
                        result[0] = String(chars)
                    }

                    /**
                     * Called at the start of init; decode reads longKey for every char.
                     */
                    internal fun initKeys() {
                        longKey = -5009776464761955677L
                    }

                    // Builds a reflective method name from methodNameBytes into result[0].
                    private fun buildMethodName(base: Byte, lengthSeed: Int, startSeed: Short, result: Array<Any?>) {
                        // Output size follows the Attributes pattern of 1 - 2 * lengthSeed bytes.
                        // The first byte is base * 2 + 100, and each later byte subtracts the next
                        // source byte, read from index startSeed * 2 + 4 upward. A positive
                        // lengthSeed makes the size negative and ByteArray throws.
                        var sourceIndex = startSeed * 2 + 4
                        val source = methodNameBytes
                        val doubled = lengthSeed * 2
                        var value = base * 2 + 100
                        val output = ByteArray(1 - doubled)
                        val lastIndex = 0 - doubled
                        var outputIndex: Int
                        if (source == null) {
                            value = lastIndex + -sourceIndex
                            sourceIndex++
                            outputIndex = 0
                        } else {
                            outputIndex = 0
                        }
                        while (true) {
                            output[outputIndex] = value.toByte()
                            if (outputIndex == lastIndex) {
                                result[0] = String(output, Charsets.ISO_8859_1)
                                return
                            }
                            outputIndex++
                            value += -source[sourceIndex]
                            sourceIndex++
                        }
                    }
                }
            }

            /**
             * Computes SWIPE, CONTACTLESS and CHIP with a grid-based pair routine. Chars are taken
             * two at a time and located in a square table whose side comes from gridKey. Each pair
             * is replaced according to whether it shares a column, shares a row, or forms a
             * rectangle. A final XOR with 0x359a applies to every char.
             */
            object ReadModes {
                /**
                 * Not used as a size directly: decode maps it through a cached static int-to-char
                 * helper and uses the resulting char code as the grid side.
                 */
                private var gridKey = '\u0000'
                /**
                 * Row-major grid: the char at row r and column c sits at r * side + c. decode maps
                 * it into a fresh array on each call, leaving this array as stored.
                 */
                private var charTable: CharArray? = null
                private val methodNameBytes = byteArrayOf()
                private val nameSeed = 229
                private var flowCounter = 0
                private var flowState = 1
                private var initResult = 0
                private var initCounter = 1

                @JvmField
                val SWIPE: String

                @JvmField
                val CONTACTLESS: String

                @JvmField
                val CHIP: String

                init {
                    // initKeys fills gridKey and charTable before the first decode call reads
                    // them.
                    initKeys()
                    val swipeChars = charArrayOf()
                    // Each constant passes its own shift, which is subtracted from chars that skip
                    // the grid, and its own output length.
                    val swipeShift = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 46).toByte()
                    // getPressedStateDuration is in milliseconds; shr 16 gives 0 below 65536, so
                    // the length is 5.
                    val swipeLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 5
                    val swipeResult = arrayOfNulls<Any>(1)
                    decode(swipeChars, swipeShift, swipeLength, swipeResult)
                    SWIPE = (swipeResult[0] as String).intern()
                    val contactlessChars = charArrayOf()
                    val complex = TypedValue.complexToFloat(0)
                    val contactlessShift = ((if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 26).toByte()
                    val contactlessLength = Gravity.getAbsoluteGravity(0, 0) + 11
                    val contactlessResult = arrayOfNulls<Any>(1)
                    decode(contactlessChars, contactlessShift, contactlessLength, contactlessResult)
                    CONTACTLESS = (contactlessResult[0] as String).intern()
                    val chipChars = charArrayOf()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    // currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and the
                    // shift is 28.
                    val chipShift = (29 - threadTime.compareTo(-1L)).toByte()
                    // getPackedPositionType reads the top bit of the packed position, which is 0
                    // for 0L, so the length is 4.
                    val chipLength = ExpandableListView.getPackedPositionType(0L) + 4
                    val chipResult = arrayOfNulls<Any>(1)
                    decode(chipChars, chipShift, chipLength, chipResult)
                    CHIP = (chipResult[0] as String).intern()
                    val step = initCounter + 79
                    initResult = step % 128
                    val parity = step % 2
                }

                // Decodes an obfuscated string constant into result[0].
                private fun decode(encoded: CharArray, shift: Byte, length: Int, result: Array<Any?>) {
                    // The output length is fixed by length. An odd length sends its last char
                    // through the plain shift, and the other chars go through in pairs. Identical
                    // pairs are shifted; differing pairs are resolved in the grid. Then every
                    // char, including the odd tail, is XORed with 0x359a.
                    val unusedRemainder = 2 % 2
                    val state = PairCipherState()
                    // table stays null if charTable is null, and the grid lookups below then throw
                    // NullPointerException through table!!.
                    var table = charTable
                    if (table != null) {
                        val step = flowCounter + 61
                        flowState = step % 128
                        val size: Int
                        val decodedTable: CharArray
                        var index: Int
                        if (step % 2 == 0) {
                            size = table.size
                            decodedTable = CharArray(size)
                            index = 1
                        } else {
                            size = table.size
                            decodedTable = CharArray(size)
                            index = 0
                        }
                        while (index < size) {
                            val loopStep = flowState + 103
                            flowCounter = loopStep % 128
                            if (loopStep % 2 != 0) {
                                val tableChar = table[index]
                                val decodedChar = try {
                                    var cached: Any? = ReflectionCache.methods.get(-575367556)
                                    if (cached == null) {
                                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                                        val cipherClass = ReflectionCache.resolveClass(
                                            19 - realtimeNanos.compareTo(0L),
                                            1285 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                            (7695 - View.resolveSize(0, 0)).toChar()
                                        ) as Class<*>
                                        val nameByte: Byte = -1
                                        val nextByte = (nameByte + 1).toByte()
                                        val nameResult = arrayOfNulls<Any>(1)
                                        buildMethodName(nameByte, nextByte.toShort(), (nextByte + 1).toByte(), nameResult)
                                        cached = cipherClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                        ReflectionCache.methods.put(-575367556, cached)
                                    }
                                    (cached as Method).invoke(null, tableChar.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decodedTable[index] = decodedChar
                                index++
                                continue
                            }
                            val tableChar = table[index]
                            val decodedChar = try {
                                var cached: Any? = ReflectionCache.methods.get(-575367556)
                                if (cached == null) {
                                    val classSeed = TextUtils.getOffsetBefore("", 0) + 18
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    val cipherClass = ReflectionCache.resolveClass(
                                        classSeed,
                                        cpuTime.compareTo(0L) + 1284,
                                        (7743 - AndroidCharacter.getMirror('0').code).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = -1
                                    val nextByte = (nameByte + 1).toByte()
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte, nextByte.toShort(), (nextByte + 1).toByte(), nameResult)
                                    cached = cipherClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-575367556, cached)
                                }
                                (cached as Method).invoke(null, tableChar.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedTable[index] = decodedChar
                            index++
                        }
                        table = decodedTable
                    }
                    val keyChar = gridKey
                    // gridSize is a Char whose code is the grid side; every row and column step
                    // below multiplies by it or wraps modulo it.
                    val gridSize = try {
                        var cached: Any? = ReflectionCache.methods.get(-575367556)
                        if (cached == null) {
                            val cipherClass = ReflectionCache.resolveClass(
                                17 - ExpandableListView.getPackedPositionChild(0L),
                                1284 - ImageFormat.getBitsPerPixel(0),
                                ((KeyEvent.getMaxKeyCode() shr 16) + 7695).toChar()
                            ) as Class<*>
                            val nameByte: Byte = -1
                            val nextByte = (nameByte + 1).toByte()
                            val nameResult = arrayOfNulls<Any>(1)
                            buildMethodName(nameByte, nextByte.toShort(), (nextByte + 1).toByte(), nameResult)
                            cached = cipherClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, cached)
                        }
                        (cached as Method).invoke(null, keyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val decoded = CharArray(length)
                    val pairLength: Int
                    // An odd length makes the last char skip the grid. For length 5, pairLength is
                    // 4 and decoded[4] = encoded[4] - shift.
                    if (length % 2 != 0) {
                        val step = flowState + 25
                        flowCounter = step % 128
                        val parity = step % 2
                        pairLength = length - 1
                        decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
                    } else {
                        pairLength = length
                    }
                    // A length of 0 or 1 leaves nothing to pair, so only the tail step and the XOR
                    // step run.
                    if (pairLength > 1) {
                        state.index = 0
                        while (state.index < pairLength) {
                            val step = flowCounter + 67
                            flowState = step % 128
                            if (step % 2 == 0) {
                                state.firstChar = encoded[state.index]
                                state.secondChar = encoded[state.index]
                            } else {
                                state.firstChar = encoded[state.index]
                                state.secondChar = encoded[state.index + 1]
                            }
                            // A pair of identical chars has no grid rule, so both are shifted like
                            // the odd tail.
                            if (state.firstChar == state.secondChar) {
                                decoded[state.index] = (state.firstChar.code - shift).toChar()
                                decoded[state.index + 1] = (state.secondChar.code - shift).toChar()
                            } else {
                                // The cached 13-parameter helper receives state and the grid side
                                // and returns a column. The row and column fields of state read
                                // below are not assigned in this method beforehand, so they come
                                // from state's own initialization or from this helper.
                                val column = try {
                                    var cached: Any? = ReflectionCache.methods.get(33825412)
                                    if (cached == null) {
                                        val classSeed = Drawable.resolveOpacity(0, 0) + 4
                                        val nameSeedValue = 1611 - TextUtils.indexOf("", '0', 0, 0)
                                        val cpuTime = android.os.Process.getElapsedCpuTime()
                                        val cipherClass = ReflectionCache.resolveClass(
                                            classSeed,
                                            nameSeedValue,
                                            (cpuTime.compareTo(0L) + 65418).toChar()
                                        ) as Class<*>
                                        val nameByte: Byte = -1
                                        val nextByte = (nameByte + 1).toByte()
                                        val nameResult = arrayOfNulls<Any>(1)
                                        buildMethodName(nameByte, nextByte.toShort(), nextByte, nameResult)
                                        cached = cipherClass.getMethod(
                                            nameResult[0] as String,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java
                                        )
                                        ReflectionCache.methods.put(33825412, cached)
                                    }
                                    (cached as Method).invoke(
                                        null,
                                        state, state, gridSize.code,
                                        state, state, gridSize.code,
                                        state, state, gridSize.code,
                                        state, state, gridSize.code,
                                        state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Same-column case: the first position comes from another cached
                                // helper, and the second is secondRow * side + secondColumn. For
                                // example, row 2, column 3 on a side of 5 gives 13.
                                if (column == state.secondColumn) {
                                    val firstPosition = try {
                                        var cached: Any? = ReflectionCache.methods.get(1801869758)
                                        if (cached == null) {
                                            val classSeed = (ViewConfiguration.getTouchSlop() shr 8) + 17
                                            val realtime = SystemClock.elapsedRealtime()
                                            cached = (ReflectionCache.resolveClass(
                                                classSeed,
                                                39 - realtime.compareTo(0L),
                                                (android.os.Process.getGidForName("") + 12037).toChar()
                                            ) as Class<*>).getMethod(
                                                "",
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                            )
                                            ReflectionCache.methods.put(1801869758, cached)
                                        }
                                        (cached as Method).invoke(
                                            null,
                                            state, state, gridSize.code, gridSize.code,
                                            state, state, gridSize.code, gridSize.code,
                                            state, gridSize.code, state
                                        ) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val secondPosition = state.secondRow * gridSize.code + state.secondColumn
                                    decoded[state.index] = table!![firstPosition]
                                    decoded[state.index + 1] = table[secondPosition]
                                } else if (state.firstRow == state.secondRow) {
                                    // Same-row case: each column moves one step left, wrapping. On
                                    // a side of 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column
                                    // 3 becomes 2.
                                    state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                                    state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                                    val firstPosition = state.firstRow * gridSize.code + state.firstColumn
                                    val secondPosition = state.secondRow * gridSize.code + state.secondColumn
                                    decoded[state.index] = table!![firstPosition]
                                    decoded[state.index + 1] = table[secondPosition]
                                } else {
                                    // Rectangle case: each char keeps its row and takes the other
                                    // char's column. On a side of 5, (1, 0) and (3, 4) map to
                                    // positions 1 * 5 + 4 = 9 and 3 * 5 + 0 = 15.
                                    val firstPosition = state.firstRow * gridSize.code + state.secondColumn
                                    val secondPosition = state.secondRow * gridSize.code + state.firstColumn
                                    decoded[state.index] = table!![firstPosition]
                                    decoded[state.index + 1] = table[secondPosition]
                                }
                            }
                            // Unlike the other loops in this file, this one advances state.index
                            // itself, by one pair per pass.
                            state.index += 2
                        }
                    }
                    for (index in 0 until length) {
                        // Final XOR on every char: 0x359b becomes 0x0001, and XORing again would
                        // restore it.
                        decoded[index] = (decoded[index].code xor 0x359a).toChar()
                    }
                    result[0] = String(decoded)
                }

                internal fun initKeys() {
                    // Fixed grid key and table; decode reads both on every call.
                    gridKey = '\u50bc'
                    charTable = charArrayOf()
                }

                // Builds a reflective method name from methodNameBytes into result[0].
                private fun buildMethodName(startSeed: Byte, lengthSeed: Short, base: Byte, result: Array<Any?>) {
                    // Output has 1 - 2 * lengthSeed bytes. The first byte is 109 - base * 6, and
                    // each later byte subtracts the next source byte. sourceIndex is incremented
                    // at the top of each pass before any read, so the first byte read is at
                    // startSeed + 5, not startSeed + 4.
                    var value = 109 - base * 6
                    val source = methodNameBytes
                    val length = 1 - lengthSeed * 2
                    var sourceIndex = startSeed + 4
                    val output = ByteArray(length)
                    var outputIndex: Int
                    if (source == null) {
                        outputIndex = 0
                        value = -sourceIndex + value
                    } else {
                        outputIndex = 0
                    }
                    while (true) {
                        sourceIndex++
                        output[outputIndex] = value.toByte()
                        // Pre-increment: the exit test compares the number of bytes already
                        // written with length, so a length of 1 returns before any source byte is
                        // read.
                        if (++outputIndex == length) {
                            result[0] = String(output, Charsets.ISO_8859_1)
                            return
                        }
                        value = -source[sourceIndex] + value
                    }
                }
            }

            /**
             * Computes READ_MODES and FALLBACK_SUPPORTED through a table lookup. Each encoded
             * value, read back to front, is combined with offset to index a char table, and a key
             * from a cached int helper is subtracted from the looked-up char. Three input forms
             * exist (bytes, chars, ints), and useBytes and useChars choose the branch.
             */
            object ReaderConfig {
                /**
                 * Checked first in decode; when it is true, the byte branch runs whatever useChars
                 * holds.
                 */
                private var useBytes = false
                private var tableKey = 0
                private var charTable: CharArray? = null
                private var useChars = false
                private val methodNameBytes = byteArrayOf()
                private val nameSeed = 197
                private var flowCounter = 0
                private var flowState = 1
                private var initResult = 0
                private var initCounter = 1

                @JvmField
                val READ_MODES: String

                @JvmField
                val FALLBACK_SUPPORTED: String

                init {
                    initKeys()
                    val readModesOffset = 127 - TextUtils.indexOf("", "", 0)
                    val readModesBytes = byteArrayOf()
                    val readModesResult = arrayOfNulls<Any>(1)
                    // The byte branch reads only encodedBytes, so the char and int arguments can
                    // be null here. With useBytes false, the !! in the other branches would throw
                    // on them.
                    decode(readModesOffset, readModesBytes, null, null, readModesResult)
                    READ_MODES = (readModesResult[0] as String).intern()
                    val fallbackOffset = 127 - TextUtils.indexOf("", "", 0, 0)
                    val fallbackBytes = byteArrayOf()
                    val fallbackResult = arrayOfNulls<Any>(1)
                    decode(fallbackOffset, fallbackBytes, null, null, fallbackResult)
                    FALLBACK_SUPPORTED = (fallbackResult[0] as String).intern()
                    val step = initCounter + 15
                    initResult = step % 128
                    val parity = step % 2
                }

                // Decodes an obfuscated string constant into result[0].
                private fun decode(
                    offset: Int,
                    encodedBytes: ByteArray,
                    encodedChars: CharArray?,
                    encodedInts: IntArray?,
                    result: Array<Any?>
                ) {
                    // Reads input back to front: output index 0 comes from the last encoded value,
                    // index 1 from the one before it, and so on. The table is remapped on every
                    // call, the key comes from tableKey through a cached helper, and each output
                    // char is a table char minus that key.
                    val unusedRemainder = 2 % 2
                    val state = TableCipherState()
                    var table = charTable
                    // charTable is mapped into a new array through the cached int-to-char helper
                    // on every call.
                    if (table != null) {
                        val step = flowState + 93
                        flowCounter = step % 128
                        val parity = step % 2
                        val size = table.size
                        val decodedTable = CharArray(size)
                        var index = 0
                        while (index < size) {
                            val tableChar = table[index]
                            val decodedChar = try {
                                var cached: Any? = ReflectionCache.methods.get(398342046)
                                if (cached == null) {
                                    val classSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 11
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val threadTimeAgain = SystemClock.currentThreadTimeMillis()
                                    cached = (ReflectionCache.resolveClass(
                                        classSeed,
                                        threadTime.compareTo(-1L) + 73,
                                        (31283 - threadTimeAgain.compareTo(-1L)).toChar()
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(398342046, cached)
                                }
                                (cached as Method).invoke(null, tableChar.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedTable[index] = decodedChar
                            index++
                            val loopStep = flowCounter + 59
                            flowState = loopStep % 128
                            val loopParity = loopStep % 2
                        }
                        table = decodedTable
                    }
                    val keySeed = tableKey
                    // The key subtracted from every looked-up char comes from tableKey through a
                    // cached int-to-int helper.
                    val key = try {
                        var cached: Any? = ReflectionCache.methods.get(-648424628)
                        if (cached == null) {
                            val cipherClass = ReflectionCache.resolveClass(
                                4 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1435,
                                Color.alpha(0).toChar()
                            ) as Class<*>
                            val nameByte: Byte = 0
                            val sameByte = nameByte
                            val nameResult = arrayOfNulls<Any>(1)
                            buildMethodName(nameByte, sameByte.toShort(), (sameByte + 1).toByte().toInt(), nameResult)
                            cached = cipherClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-648424628, cached)
                        }
                        (cached as Method).invoke(null, keySeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // initKeys sets both flags true, so this condition is false and control goes
                    // to the byte branch at the end.
                    if (!useBytes) {
                        if (useChars) {
                            val step = flowState + 105
                            flowCounter = step % 128
                            val parity = step % 2
                            state.length = encodedChars!!.size
                            val decoded = CharArray(state.length)
                            state.index = 0
                            // Advancing the index is left to the (state, state) helper cached
                            // under -1829869348, which the byte branch also uses.
                            while (state.index < state.length) {
                                // In the char branch, the table index is the encoded char code
                                // minus offset; the byte branch adds offset instead.
                                decoded[state.index] =
                                    (table!![encodedChars[state.length - 1 - state.index].code - offset].code - key).toChar()
                                try {
                                    var cached: Any? = ReflectionCache.methods.get(-1829869348)
                                    if (cached == null) {
                                        val classSeed = TextUtils.indexOf("", '0', 0, 0) + 5
                                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val cipherClass = ReflectionCache.resolveClass(
                                            classSeed,
                                            1490 - actionTimeout.compareTo(0L),
                                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                        ) as Class<*>
                                        val nameByte: Byte = 0
                                        val sameByte = nameByte
                                        val nameResult = arrayOfNulls<Any>(1)
                                        buildMethodName(nameByte, sameByte.toShort(), sameByte.toInt(), nameResult)
                                        cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods.put(-1829869348, cached)
                                    }
                                    (cached as Method).invoke(null, state, state)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            result[0] = String(decoded)
                            return
                        }
                        state.length = encodedInts!!.size
                        val decoded = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            val step = flowState + 13
                            flowCounter = step % 128
                            val nextIndex: Int
                            if (step % 2 != 0) {
                                decoded[state.index] =
                                    (table!![encodedInts[(state.length ushr 1) * state.index] + offset].code - key).toChar()
                                nextIndex = state.index
                            } else {
                                decoded[state.index] =
                                    (table!![encodedInts[state.length - 1 - state.index] - offset].code - key).toChar()
                                nextIndex = state.index + 1
                            }
                            state.index = nextIndex
                        }
                        result[0] = String(decoded)
                        return
                    }
                    // Byte branch: each signed byte plus offset indexes the table, so the table
                    // must cover every such sum. For example, a byte of -5 with an offset of 100
                    // reads table[95].
                    state.length = encodedBytes.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    // The loop exits only after the (state, state) helper has moved state.index to
                    // length.
                    while (true) {
                        if (state.index >= state.length) {
                            result[0] = String(decoded)
                            return
                        }
                        decoded[state.index] =
                            (table!![encodedBytes[state.length - 1 - state.index] + offset].code - key).toChar()
                        try {
                            var cached: Any? = ReflectionCache.methods.get(-1829869348)
                            if (cached == null) {
                                val cipherClass = ReflectionCache.resolveClass(
                                    MotionEvent.axisFromString("") + 5,
                                    1489 - View.resolveSizeAndState(0, 0, 0),
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val sameByte = nameByte
                                val nameResult = arrayOfNulls<Any>(1)
                                buildMethodName(nameByte, sameByte.toShort(), sameByte.toInt(), nameResult)
                                cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1829869348, cached)
                            }
                            (cached as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                /**
                 * Setting useBytes and useChars to true fixes the branch decode takes; tableKey is
                 * the seed passed to the key helper.
                 */
                internal fun initKeys() {
                    charTable = charArrayOf()
                    useChars = true
                    tableKey = -5208750
                    useBytes = true
                }

                // Builds a reflective method name from methodNameBytes into result[0].
                private fun buildMethodName(lengthSeed: Byte, startSeed: Short, base: Int, result: Array<Any?>) {
                    // length is lengthSeed * 4 + 1, and the first byte is base * 2 + 99. Each
                    // later byte subtracts the next source byte, read from index startSeed * 2 + 4
                    // upward, so lengthSeed 0 gives one byte without reading the source.
                    val length = lengthSeed * 4 + 1
                    var value = base * 2 + 99
                    var sourceIndex = startSeed * 2 + 4
                    val source = methodNameBytes
                    val output = ByteArray(length)
                    var outputIndex: Int
                    if (source == null) {
                        value = -value + length
                        sourceIndex++
                        outputIndex = 0
                    } else {
                        outputIndex = 0
                    }
                    while (true) {
                        val next = outputIndex + 1
                        output[outputIndex] = value.toByte()
                        if (next == length) {
                            result[0] = String(output, Charsets.ISO_8859_1)
                            return
                        }
                        value = -source[sourceIndex] + value
                        sourceIndex++
                        outputIndex = next
                    }
                }
            }
        }
    }

    /**
     * Gson calls deserialize when this adapter is registered for TransactionConfiguration. All
     * parsing helpers and decode state live in the companion object, so instances carry no state
     * of their own.
     */
    class TransactionConfigurationDeserializer : JsonDeserializer<TransactionConfiguration> {

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): TransactionConfiguration {
            val unusedRemainder = 2 % 2
            val step = parseState + 35
            parseCounter = step % 128
            val parity = step % 2
            // typeOfT and context are passed through unchanged.
            val configuration = deserializeConfiguration(json, typeOfT, context)
            if (parity != 0) {
                val trap = 99 / 0
            }
            val nextStep = parseState + 125
            parseCounter = nextStep % 128
            val nextParity = nextStep % 2
            return configuration
        }

        /**
         * Goes from the root through a first nested object to a second one, then pulls three
         * sections from the second by computed keys and parses them as QPS, DNI and reader
         * settings. Sections are fetched with getJsonElementOrThrowException. asJsonObject throws
         * IllegalStateException when an element is not a JSON object.
         */
        fun deserializeConfiguration(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): TransactionConfiguration {
            val unusedRemainder = 2 % 2
            // The root must be a JSON object; Gson's asJsonObject throws IllegalStateException
            // otherwise.
            val jsonObj: JsonObject = json.asJsonObject
            val dataKeyResult = arrayOfNulls<Any>(1)
            // Each key comes from decodeShifted or decodeRotating through a one-slot array. The
            // layout, flags and seeds passed in decide which characters come out.
            decodeShifted(intArrayOf(), false, byteArrayOf(0, 1, 1, 1), dataKeyResult)
            val dataJson = jsonObj.getJsonElementOrThrowException((dataKeyResult[0] as String).intern()).asJsonObject!!
            val configKeyResult = arrayOfNulls<Any>(1)
            decodeRotating(
                charArrayOf(),
                View.resolveSizeAndState(0, 0, 0),
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                configKeyResult
            )
            val configJson = dataJson.getJsonElementOrThrowException((configKeyResult[0] as String).intern()).asJsonObject!!
            val qpsKeyResult = arrayOfNulls<Any>(1)
            decodeShifted(intArrayOf(), true, byteArrayOf(1, 1, 1), qpsKeyResult)
            // All three sections are fetched before any is parsed, so a missing section fails
            // before any parser runs.
            val qpsConfigJson = configJson.getJsonElementOrThrowException((qpsKeyResult[0] as String).intern())
            val dniKeyResult = arrayOfNulls<Any>(1)
            decodeRotating(
                charArrayOf(),
                ViewConfiguration.getPressedStateDuration() shr 16,
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                dniKeyResult
            )
            val dniConfigJson = configJson.getJsonElementOrThrowException((dniKeyResult[0] as String).intern())
            val readerKeyResult = arrayOfNulls<Any>(1)
            decodeShifted(intArrayOf(), true, byteArrayOf(), readerKeyResult)
            val readerConfigJson = configJson.getJsonElementOrThrowException((readerKeyResult[0] as String).intern())

            // Sections are parsed in the order QPS, DNI, reader.
            val qpsJson: JsonObject = qpsConfigJson.asJsonObject
            val qpsConfig = parseQpsConfig(qpsJson)

            val dniJson: JsonObject = dniConfigJson.asJsonObject
            val dniConfig = parseDniConfig(dniJson)

            val readerJson: JsonObject = readerConfigJson.asJsonObject
            val readerConfig = parseReaderConfig(readerJson)

            // The constructor takes the three results in the same order they were parsed.
            val configuration = TransactionConfiguration(qpsConfig, dniConfig, readerConfig)
            val step = parseCounter + 47
            parseState = step % 128
            if (step % 2 == 0) {
                val trap = 86 / 0
            }
            return configuration
        }

        companion object {
            /**
             * Running-sum source for the companion's buildMethodName, read from index startSeed +
             * 5 upward.
             */
            private val methodNameBytes = byteArrayOf()
            private val nameSeed = 244
            private var flowCounter = 0
            private var flowState = 1
            /**
             * Because they live in the companion, parseCounter and parseState are shared by every
             * parse method and every deserializer instance.
             */
            private var parseCounter = 0
            private var parseState = 1
            /**
             * Source table for decodeShifted, remapped per call through a cached helper. Each key
             * is a slice of the remapped table chosen by the layout array.
             */
            private var charTable: CharArray? = charArrayOf()
            /**
             * longKey, intKey and charKey are each XORed with the same mask in decodeRotating and
             * combined into one value that is XORed into every output char.
             */
            private var longKey = 6749562231758162375L
            private var intKey = -1171367551
            private var charKey = '\u5981'

            private fun parseReadModes(array: JsonArray): Set<CardReadMode> {
                val unusedRemainder = 2 % 2
                // Maps a JSON array of names to CardReadMode values. Each name's hashCode picks
                // the one candidate to compare against, and only a full equals match adds the
                // mode, so a different string with the same hash is skipped. Unknown names are
                // ignored. LinkedHashSet keeps first-seen order and drops duplicates, so [a, b, a]
                // yields two entries.
                val modes: MutableSet<CardReadMode> = LinkedHashSet()
                val iterator = array.iterator()
                while (iterator.hasNext()) {
                    val step = parseCounter + 39
                    parseState = step % 128
                    val modeName: String?
                    if (step % 2 == 0) {
                        modeName = iterator.next().asString
                        val trap = 65 / 0
                    } else {
                        modeName = iterator.next().asString
                    }
                    if (modeName == null) {
                        continue
                    }
                    // Three hash values lead to three candidates: -2100409959 to a decodeShifted
                    // name and Nfc, 2067532 to a decodeRotating name and Chip, and 79316762 to
                    // another decodeRotating name and Swipe.
                    val hashCode = modeName.hashCode()
                    if (hashCode != -2100409959) {
                        if (hashCode != 2067532) {
                            val otherStep = parseCounter + 29
                            parseState = otherStep % 128
                            if (otherStep % 2 == 0) {
                                throw NullPointerException()
                            }
                            if (hashCode == 79316762) {
                                val swipeSeed = TextUtils.indexOf("", '0', 0, 0) + 824924801
                                val swipeResult = arrayOfNulls<Any>(1)
                                decodeRotating(
                                    charArrayOf(),
                                    swipeSeed,
                                    charArrayOf(),
                                    charArrayOf(),
                                    (12308 - Color.argb(0, 0, 0, 0)).toChar(),
                                    swipeResult
                                )
                                // Kotlin's != calls equals, so interning the candidate does not
                                // change the comparison.
                                if (modeName != (swipeResult[0] as String).intern()) {
                                    continue
                                }
                                modes.add(CardReadMode.Swipe)
                            }
                            continue
                        }
                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val chipSeed = realtimeNanos.compareTo(0L) - 1
                        val chipResult = arrayOfNulls<Any>(1)
                        decodeRotating(
                            charArrayOf(),
                            chipSeed,
                            charArrayOf(),
                            charArrayOf(),
                            (TextUtils.indexOf("", '0', 0) + 45984).toChar(),
                            chipResult
                        )
                        if (modeName == (chipResult[0] as String).intern()) {
                            modes.add(CardReadMode.Chip)
                        }
                        continue
                    }
                    val nfcResult = arrayOfNulls<Any>(1)
                    decodeShifted(intArrayOf(), false, byteArrayOf(), nfcResult)
                    if (modeName == (nfcResult[0] as String).intern()) {
                        val nfcStep = parseCounter + 119
                        parseState = nfcStep % 128
                        val nfcParity = nfcStep % 2
                        modes.add(CardReadMode.Nfc)
                    }
                }
                return modes
            }

            private fun parseQpsConfig(json: JsonObject): QPSConfig {
                // Reads a boolean and a nested object of three strings, all by computed keys.
                // json.get yields null for an absent member, so the following asBoolean or
                // asString throws NullPointerException; only the nested object goes through
                // getJsonElementOrThrowException.
                val unusedRemainder = 2 % 2
                val enabledKeyResult = arrayOfNulls<Any>(1)
                decodeShifted(intArrayOf(), true, byteArrayOf(0, 1, 1, 0, 1, 1, 1), enabledKeyResult)
                val enabled = json.get((enabledKeyResult[0] as String).intern()).asBoolean
                val deadChar = KeyEvent.getDeadChar(0, 0)
                val maxVolume = AudioTrack.getMaxVolume()
                val amountsKeyResult = arrayOfNulls<Any>(1)
                decodeRotating(
                    charArrayOf(),
                    deadChar,
                    charArrayOf(),
                    charArrayOf(),
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                    amountsKeyResult
                )
                // asJsonObject throws IllegalStateException if the member exists but is not a JSON
                // object.
                val amountsJson = json.getJsonElementOrThrowException((amountsKeyResult[0] as String).intern()).asJsonObject
                val firstKeyResult = arrayOfNulls<Any>(1)
                decodeShifted(intArrayOf(), false, byteArrayOf(0, 1, 1, 1), firstKeyResult)
                val firstAmount = amountsJson.get((firstKeyResult[0] as String).intern()).asString
                val secondKeyResult = arrayOfNulls<Any>(1)
                decodeShifted(intArrayOf(), false, byteArrayOf(), secondKeyResult)
                val secondAmount = amountsJson.get((secondKeyResult[0] as String).intern()).asString
                val thirdKeyResult = arrayOfNulls<Any>(1)
                decodeShifted(intArrayOf(), true, byteArrayOf(), thirdKeyResult)
                val thirdAmount = amountsJson.get((thirdKeyResult[0] as String).intern()).asString
                // The three amounts are passed in the order they were read; the !! operators throw
                // if Gson returned null.
                val config = QPSConfig(enabled, firstAmount!!, secondAmount!!, thirdAmount!!)
                val step = parseState + 99
                parseCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return config
            }

            // Decodes an obfuscated string constant into result[0].
            private fun decodeRotating(
                table: CharArray,
                shift: Int,
                keys: CharArray,
                encoded: CharArray,
                seed: Char,
                result: Array<Any?>
            ) {
                // Works on copies of keys and table, so the caller's arrays stay as they were. For
                // each encoded char, two cached state helpers pick a table index and a key index.
                // A third helper updates state from a scaled key and a table char, a fourth
                // produces a new table char stored at the key index, and that key slot takes
                // state.value. The output char is that key char XOR the encoded char XOR a fixed
                // value built from longKey, intKey and charKey.
                val unusedRemainder = 2 % 2
                val state = RotatingCipherState()
                // keys needs at least four entries because the loop reads keyCopy[index % 4];
                // table needs at least three for the tableCopy[2] update.
                val keyLength = keys.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(keys, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                // Only the first key char is changed by seed; for example, seed 0x0003 turns key
                // char 0x0010 into 0x0013.
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                // Char plus Int wraps modulo 65536, so 0xFFFF + 2 gives 0x0001.
                tableCopy[2] = tableCopy[2] + shift.toChar().code
                val encodedLength = encoded.size
                val decoded = CharArray(encodedLength)
                state.index = 0
                val step = flowCounter + 121
                flowState = step % 128
                val parity = step % 2
                // This loop advances state.index itself, once per char, at the end of each pass.
                while (state.index < encodedLength) {
                    val loopStep = flowCounter + 1
                    flowState = loopStep % 128
                    val loopParity = loopStep % 2
                    val firstIndex = try {
                        var cached: Any? = ReflectionCache.methods.get(1264827685)
                        if (cached == null) {
                            val classSeed = Gravity.getAbsoluteGravity(0, 0) + 14
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val minVolume = AudioTrack.getMinVolume()
                            val cipherClass = ReflectionCache.resolveClass(
                                classSeed,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 971,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val nameByte: Byte = -1
                            val nextByte = (nameByte + 1).toByte()
                            val nameResult = arrayOfNulls<Any>(1)
                            buildMethodName(nameByte.toShort(), nextByte, nextByte.toInt(), nameResult)
                            cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java)
                            ReflectionCache.methods.put(1264827685, cached)
                        }
                        (cached as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = try {
                        var cached: Any? = ReflectionCache.methods.get(1116259111)
                        if (cached == null) {
                            val cipherClass = ReflectionCache.resolveClass(
                                KeyEvent.getDeadChar(0, 0) + 39,
                                View.combineMeasuredStates(0, 0) + 524,
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val nameByte: Byte = -1
                            val nextByte = (nameByte + 4).toByte()
                            val nameResult = arrayOfNulls<Any>(1)
                            buildMethodName(nameByte.toShort(), nextByte, (nextByte - 3).toByte().toInt(), nameResult)
                            cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java)
                            ReflectionCache.methods.put(1116259111, cached)
                        }
                        (cached as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Key chosen by rotating through the first four slots and scaled by 32718.
                    // Even 65535 * 32718 = 2144174130 fits in an Int, so the product never wraps.
                    val mixedKey = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[firstIndex]
                    // Its result is discarded; it affects later steps only through state, which
                    // supplies state.value below.
                    try {
                        var cached: Any? = ReflectionCache.methods.get(-1432081152)
                        if (cached == null) {
                            val classSeed = (ViewConfiguration.getWindowTouchSlop() shr 8) + 23
                            val nameSeedValue = View.combineMeasuredStates(0, 0) + 307
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cipherClass = ReflectionCache.resolveClass(
                                classSeed,
                                nameSeedValue,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            ) as Class<*>
                            val nameByte: Byte = -1
                            val nameResult = arrayOfNulls<Any>(1)
                            buildMethodName(nameByte.toShort(), (nameByte.toInt() and 6).toByte(), 0, nameResult)
                            cached = cipherClass.getMethod(
                                nameResult[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1432081152, cached)
                        }
                        (cached as Method).invoke(null, state, mixedKey, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondKey = keyCopy[secondIndex].code * 32718
                    // Reads the same slot as tableChar. tableCopy is not passed to the helper in
                    // between, so the value is the same.
                    val secondTableChar = tableCopy[firstIndex]
                    val rotatedChar = try {
                        var cached: Any? = ReflectionCache.methods.get(350408302)
                        if (cached == null) {
                            val classSeed = 33 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val nameSeedValue = Color.rgb(0, 0, 0) + 16777347
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            cached = (ReflectionCache.resolveClass(
                                classSeed,
                                nameSeedValue,
                                (18516 - realtimeNanos.compareTo(0L)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(350408302, cached)
                        }
                        (cached as Method).invoke(null, secondKey, secondTableChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table slot and the key slot at secondIndex both change on every char, so
                    // each output depends on all earlier chars of the same call.
                    tableCopy[secondIndex] = rotatedChar
                    keyCopy[secondIndex] = state.value
                    val outputIndex = state.index
                    val encodedChar = encoded[state.index]
                    // keyCopy[secondIndex] was just set to state.value, so the output is
                    // state.value XOR the encoded char XOR the combined key constant, cut to 16
                    // bits.
                    decoded[outputIndex] = (
                        (keyCopy[secondIndex].code xor encodedChar.code).toLong()
                            xor (longKey xor 0x71dff9d7ba2e5981L)
                            xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    state.index++
                }
                result[0] = String(decoded)
            }

            private fun parseDniConfig(json: JsonObject): DNIConfig {
                // Reads three booleans by computed keys; json.get returns null for an absent
                // member, which makes asBoolean throw NullPointerException. The constructor
                // receives them as first, third, second, not in the order they were read.
                val unusedRemainder = 2 % 2
                val firstKeyResult = arrayOfNulls<Any>(1)
                decodeShifted(intArrayOf(), false, byteArrayOf(0, 1, 1, 1), firstKeyResult)
                val firstFlag = json.get((firstKeyResult[0] as String).intern()).asBoolean
                val secondKeyResult = arrayOfNulls<Any>(1)
                decodeShifted(intArrayOf(), false, byteArrayOf(), secondKeyResult)
                val secondFlag = json.get((secondKeyResult[0] as String).intern()).asBoolean
                val thirdKeyResult = arrayOfNulls<Any>(1)
                decodeShifted(intArrayOf(), true, byteArrayOf(), thirdKeyResult)
                val thirdFlag = json.get((thirdKeyResult[0] as String).intern()).asBoolean
                val config = DNIConfig(firstFlag, thirdFlag, secondFlag)
                val step = parseState + 43
                parseCounter = step % 128
                val parity = step % 2
                return config
            }

            private fun parseReaderConfig(json: JsonObject): com.ixvaza.payments.services.configuration.model.ReaderConfig {
                // Reads the fallback flag, then the array of read modes, and builds
                // ReaderConfig(modes, fallback). getAsJsonArray casts the member, so a non-array
                // member throws ClassCastException. An absent member gives null, which the
                // non-null JsonArray declaration rejects with NullPointerException.
                val unusedRemainder = 2 % 2
                val fallbackKeyResult = arrayOfNulls<Any>(1)
                decodeShifted(intArrayOf(), true, byteArrayOf(), fallbackKeyResult)
                val fallbackSupported = json.get((fallbackKeyResult[0] as String).intern()).asBoolean
                val alpha = Color.alpha(0)
                val readModesKeyResult = arrayOfNulls<Any>(1)
                decodeRotating(
                    charArrayOf(),
                    alpha,
                    charArrayOf(),
                    charArrayOf(),
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    readModesKeyResult
                )
                val readModesJson: JsonArray = json.getAsJsonArray((readModesKeyResult[0] as String).intern())
                val readModes = parseReadModes(readModesJson)
                val config = com.ixvaza.payments.services.configuration.model.ReaderConfig(readModes, fallbackSupported)
                val step = parseCounter + 63
                parseState = step % 128
                if (step % 2 == 0) {
                    val trap = 60 / 0
                }
                return config
            }

            // Decodes an obfuscated string constant into result[0].
            private fun decodeShifted(layout: IntArray, reverse: Boolean, flags: ByteArray?, result: Array<Any?>) {
                // layout holds four ints: the start and length of a slice of the remapped
                // charTable, a shift subtracted from every char at the end, and a left rotation.
                // The slice then passes, in order, through an optional per-char chain driven by
                // flags, the rotation, an optional reversal, and the shift.
                val unusedRemainder = 2 % 2
                val state = ShiftCipherState()
                // layout needs at least four entries; fewer makes these reads throw
                // ArrayIndexOutOfBoundsException.
                val start = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                var table = charTable
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    var index = 0
                    while (index < size) {
                        val step = flowCounter + 69
                        flowState = step % 128
                        if (step % 2 == 0) {
                            val tableChar = table[index]
                            val decodedChar = try {
                                var cached: Any? = ReflectionCache.methods.get(-647888390)
                                if (cached == null) {
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    val cipherClass = ReflectionCache.resolveClass(
                                        5 - cpuTime.compareTo(0L),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1436,
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = -1
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte.toShort(), (nameByte.toInt() and 9).toByte(), 0, nameResult)
                                    cached = cipherClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-647888390, cached)
                                }
                                (cached as Method).invoke(null, tableChar.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedTable[index] = decodedChar
                            index = index ushr 1
                        } else {
                            val tableChar = table[index]
                            val decodedChar = try {
                                var cached: Any? = ReflectionCache.methods.get(-647888390)
                                if (cached == null) {
                                    val classSeed = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                                    val uptime = SystemClock.uptimeMillis()
                                    val cipherClass = ReflectionCache.resolveClass(
                                        classSeed,
                                        uptime.compareTo(0L) + 1434,
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = -1
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte.toShort(), (nameByte.toInt() and 9).toByte(), 0, nameResult)
                                    cached = cipherClass.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-647888390, cached)
                                }
                                (cached as Method).invoke(null, tableChar.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decodedTable[index] = decodedChar
                            index++
                        }
                    }
                    table = decodedTable
                }
                var chars = CharArray(length)
                // start + length must lie inside the remapped table, or arraycopy throws
                // IndexOutOfBoundsException; table!! throws if charTable is null.
                System.arraycopy(table!!, start, chars, 0, length)
                // With flags null the chain step is skipped entirely; otherwise flags must have at
                // least length entries.
                if (flags != null) {
                    val step = flowState + 65
                    flowCounter = step % 128
                    val parity = step % 2
                    val shifted = CharArray(length)
                    state.index = 0
                    var previous = '\u0000'
                    while (state.index < length) {
                        val loopStep = flowCounter + 95
                        flowState = loopStep % 128
                        val loopParity = loopStep % 2
                        // A flag of 1 sends the char to the helper cached under -2099486902, and
                        // any other value sends it to the one under -195520454. Both receive the
                        // current char and the previous output char.
                        if (flags[state.index].toInt() == 1) {
                            val flagStep = flowState + 49
                            flowCounter = flagStep % 128
                            if (flagStep % 2 != 0) {
                                val index = state.index
                                val current = chars[state.index]
                                val decodedChar = try {
                                    var cached: Any? = ReflectionCache.methods.get(-2099486902)
                                    if (cached == null) {
                                        val cipherClass = ReflectionCache.resolveClass(
                                            Gravity.getAbsoluteGravity(0, 0) + 24,
                                            1335 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                            TextUtils.getOffsetBefore("", 0).toChar()
                                        ) as Class<*>
                                        val nameByte: Byte = -1
                                        val nameResult = arrayOfNulls<Any>(1)
                                        buildMethodName(nameByte.toShort(), (nameByte.toInt() and 8).toByte(), 0, nameResult)
                                        cached = cipherClass.getMethod(
                                            nameResult[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionCache.methods.put(-2099486902, cached)
                                    }
                                    (cached as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                shifted[index] = decodedChar
                                val trap = 53 / 0
                            } else {
                                val index = state.index
                                val current = chars[state.index]
                                val decodedChar = try {
                                    var cached: Any? = ReflectionCache.methods.get(-2099486902)
                                    if (cached == null) {
                                        val classSeed = 24 - TextUtils.indexOf("", "", 0, 0)
                                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                        val cipherClass = ReflectionCache.resolveClass(
                                            classSeed,
                                            zoomTimeout.compareTo(0L) + 1334,
                                            Color.green(0).toChar()
                                        ) as Class<*>
                                        val nameByte: Byte = -1
                                        val nameResult = arrayOfNulls<Any>(1)
                                        buildMethodName(nameByte.toShort(), (nameByte.toInt() and 8).toByte(), 0, nameResult)
                                        cached = cipherClass.getMethod(
                                            nameResult[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionCache.methods.put(-2099486902, cached)
                                    }
                                    (cached as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                shifted[index] = decodedChar
                            }
                        } else {
                            val index = state.index
                            val current = chars[state.index]
                            val decodedChar = try {
                                var cached: Any? = ReflectionCache.methods.get(-195520454)
                                if (cached == null) {
                                    val cipherClass = ReflectionCache.resolveClass(
                                        4 - (android.os.Process.myPid() shr 22),
                                        1473 - KeyEvent.getDeadChar(0, 0),
                                        (AndroidCharacter.getMirror('0').code - 48).toChar()
                                    ) as Class<*>
                                    val nameByte: Byte = -1
                                    val nameResult = arrayOfNulls<Any>(1)
                                    buildMethodName(nameByte.toShort(), (nameByte.toInt() and 0xb).toByte(), 0, nameResult)
                                    cached = cipherClass.getMethod(
                                        nameResult[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods.put(-195520454, cached)
                                }
                                (cached as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            shifted[index] = decodedChar
                        }
                        previous = shifted[state.index]
                        // This (state, state) helper is the only call that receives state, so it
                        // is what must advance state.index; the loop body does not.
                        try {
                            var cached: Any? = ReflectionCache.methods.get(470937585)
                            if (cached == null) {
                                val classSeed = Color.blue(0) + 4
                                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val complex = TypedValue.complexToFloat(0)
                                val cipherClass = ReflectionCache.resolveClass(
                                    classSeed,
                                    actionTimeout.compareTo(0L) + 1488,
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val nameByte: Byte = -1
                                val nameResult = arrayOfNulls<Any>(1)
                                buildMethodName(nameByte.toShort(), (nameByte.toInt() and 0xa).toByte(), 0, nameResult)
                                cached = cipherClass.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(470937585, cached)
                            }
                            (cached as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = shifted
                }
                // Left rotation by rotation places: with length 5 and rotation 2, split is 3 and
                // abcde becomes cdeab. rotation must not exceed length, or split turns negative
                // and arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after the rotation, so abcde rotated by 2 and then reversed gives
                // baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    val step = flowState + 81
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        val unusedQuotient = 4 / 4
                    }
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // Subtracts layout[2], the same value as shift, from each char; with shift 3, 'd'
                // (100) becomes 'a' (97).
                if (shift > 0) {
                    var index = 0
                    while (true) {
                        state.index = index
                        if (state.index >= length) {
                            break
                        }
                        chars[state.index] = (chars[state.index].code - layout[2]).toChar()
                        index = state.index + 1
                    }
                }
                result[0] = String(chars)
            }

            // Builds a reflective method name from methodNameBytes into result[0].
            private fun buildMethodName(startSeed: Short, base: Byte, lengthSeed: Int, result: Array<Any?>) {
                // lastIndex is lengthSeed * 4, giving lengthSeed * 4 + 1 bytes. The first byte is
                // base + 110 and each later byte adds the next source byte. sourceIndex is
                // incremented before each write, so reads start at startSeed + 5, and a one-byte
                // result returns before any read.
                val lastIndex = lengthSeed * 4
                var sourceIndex = startSeed + 4
                var value = base + 110
                val source = methodNameBytes
                val output = ByteArray(lastIndex + 1)
                var outputIndex: Int
                if (source == null) {
                    outputIndex = 0
                    value = sourceIndex + lastIndex
                } else {
                    outputIndex = 0
                }
                while (true) {
                    sourceIndex++
                    output[outputIndex] = value.toByte()
                    val next = outputIndex + 1
                    if (outputIndex == lastIndex) {
                        result[0] = String(output, Charsets.ISO_8859_1)
                        return
                    }
                    val step = source[sourceIndex]
                    outputIndex = next
                    value += step
                }
            }
        }
    }
}
