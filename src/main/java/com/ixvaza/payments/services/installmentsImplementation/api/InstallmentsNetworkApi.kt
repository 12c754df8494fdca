/*
 * Declares the Retrofit calls for a payment's installment plans: a POST that fetches the offered
 * plans and a PATCH that confirms one. Both go to the same path, keyed by a payment reference. The
 * companion holds nested objects whose static initializers build string constants when the object
 * is first loaded, by running stored data through private decode routines. Those routines call
 * helper methods found by reflection through DynamicLoader.loadClass, name them with a local
 * methodName helper, and store each Method in DynamicLoader.methodCache under a fixed integer key,
 * so each lookup runs at most once per process while the cache keeps its entries. Every built
 * constant is interned.
 */
package com.ixvaza.payments.services.installmentsImplementation.api

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.payments.services.installmentsImplementation.api.models.ConfirmRequestData
import com.ixvaza.payments.services.installmentsImplementation.api.models.PaymentPlansDto
import com.ixvaza.payments.services.installmentsImplementation.api.models.RequestRequiredData

import java.lang.reflect.Method

import support.CharDecoderState
import support.ConfirmPaymentPlanResponse
import support.DynamicLoader
import support.FeistelState
import o.TextTriple

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit creates the implementation of this interface at run time from the annotations on its
 * two suspend methods; internal visibility keeps it inside the module.
 */
internal interface InstallmentsNetworkApi {

    /**
     * Members of an interface's companion act as static state. Each nested object below is its own
     * class with its own initializer, so touching one object does not load its siblings or its
     * parent.
     */
    companion object {
        object Resources {
            object V4 {
                /**
                 * The counters here and in the nested objects are only updated modulo 128, so they
                 * stay between 0 and 127.
                 */
                private var initCount: Int = 0
                private var seed: Long = 0L
                private var initStep: Int = 1

                /**
                 * Runs once, when V4 is first accessed. Loading Payments or PathParam does not run
                 * this block.
                 */
                init {
                    initSeed()
                    ViewConfiguration.getFadingEdgeLength()
                    Color.red(0)
                    android.os.Process.getThreadPriority(0)
                    val next = initCount + 95
                    initStep = next % 128
                    // With initCount starting at 0, next is 95, which is odd, so this branch is
                    // not taken on the first load.
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                /**
                 * Gives the seed field a fixed value before the rest of the initializer runs.
                 */
                private fun initSeed() {
                    seed = 5755380432765817L
                }

                /**
                 * Holds PLANS, which is built by decode when this object loads.
                 */
                object Payments {
                    /**
                     * Stays null until initKeys runs. decode converts these keys and uses them as
                     * both its length source and its round-key schedule, so initKeys must run
                     * first.
                     */
                    private var keys: IntArray? = null
                    /**
                     * The byte source that methodName reads after the first character of a name it
                     * builds.
                     */
                    private val nameBytes = byteArrayOf()
                    /**
                     * Each name request uses nameBase minus 2, which is 0, as its seed and offset.
                     * The first two lookups also pass nameBase itself as the shift.
                     */
                    private val nameBase: Int = 2
                    private var decodeCallCount: Int = 0
                    private var decodeStepCount: Int = 1
                    private var initCount: Int = 0
                    private var initStep: Int = 1

                    @JvmField
                    val PLANS: String

                    /**
                     * The order matters: initKeys fills keys, then decode reads them. The decoded
                     * string is only interned after that.
                     */
                    init {
                        initKeys()
                        // length is how many leading characters of the decoded buffer end up in
                        // PLANS, through String(output, 0, length).
                        val length = 34 - TextUtils.getOffsetAfter("", 0)
                        val out = arrayOfNulls<Any>(1)
                        decode(length, intArrayOf(), out)
                        PLANS = (out[0] as String).intern()
                        // With initCount at 0, next is 5, so initStep becomes 5.
                        val next = initCount + 5
                        initStep = next % 128
                    }

                    // Block-decodes the constant; the round steps are resolved through reflection and cached.
                    private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
                        // state carries index, left and right through the rounds. The reflective
                        // calls receive it as an argument, so they can read and change it.
                        val state = FeistelState()
                        // Holds one 64-bit block as four 16-bit chars.
                        val block = CharArray(4)
                        // Each Int of data supplies two chars, so the output has twice as many
                        // chars as data has entries.
                        val output = CharArray(data.size * 2)
                        // First pass: each key is mapped through a reflective int-to-int method.
                        // Only the size of the converted array is used afterwards, to set
                        // keyCount.
                        var transformed = keys
                        if (transformed != null) {
                            val count = transformed.size
                            val converted = IntArray(count)
                            for (position in 0 until count) {
                                val value = transformed[position]
                                val result = try {
                                    // On a cache miss, the class is loaded, the method name is
                                    // built, and the Method is cached under -1936319349. The
                                    // second pass at the same key then reuses it.
                                    var method = DynamicLoader.methodCache.get(-1936319349)
                                    if (method == null) {
                                        val uptimeMillis = SystemClock.uptimeMillis()
                                        // The first argument is 3 plus the sign of the uptime,
                                        // which is 1 once the device has been up for any time, so
                                        // it evaluates to 4.
                                        val type = DynamicLoader.loadClass(
                                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                                            1612 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                            (TextUtils.indexOf("", '0') + 65420).toChar()
                                        ) as Class<*>
                                        val base = nameBase
                                        val zero = (base - 2).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        // The name is built with seed 0, offset 0 and shift 2. The
                                        // lookup wants a method with one primitive int parameter,
                                        // invoked statically with a null receiver.
                                        methodName(zero.toShort(), zero, base.toByte(), nameOut)
                                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                        DynamicLoader.methodCache.put(-1936319349, method)
                                    }
                                    (method as Method).invoke(null, value) as Int
                                } catch (e: Throwable) {
                                    // Reflection wraps exceptions thrown by the target, so this
                                    // rethrows the underlying cause. If there is no cause, it
                                    // rethrows the caught throwable itself.
                                    throw e.cause ?: e
                                }
                                converted[position] = result
                            }
                            val next = decodeStepCount + 1
                            decodeCallCount = next % 128
                            transformed = converted
                        }
                        // The schedule is sized by the first pass's result. It is filled from the
                        // second pass below.
                        val keyCount = transformed!!.size
                        val schedule = IntArray(keyCount)
                        // Second pass: the same reflective mapping is applied to the keys, and
                        // this result becomes the round-key schedule.
                        var roundKeys = keys
                        if (roundKeys != null) {
                            val count = roundKeys.size
                            val converted = IntArray(count)
                            var position = 0
                            while (position < count) {
                                val step = decodeCallCount + 97
                                decodeStepCount = step % 128
                                val value = roundKeys[position]
                                val result = try {
                                    var method = DynamicLoader.methodCache.get(-1936319349)
                                    if (method == null) {
                                        val type = DynamicLoader.loadClass(
                                            3 - TextUtils.lastIndexOf("", '0', 0),
                                            1612 - ExpandableListView.getPackedPositionType(0L),
                                            (View.resolveSize(0, 0) + 65419).toChar()
                                        ) as Class<*>
                                        val base = nameBase
                                        val zero = (base - 2).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        methodName(zero.toShort(), zero, base.toByte(), nameOut)
                                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                        DynamicLoader.methodCache.put(-1936319349, method)
                                    }
                                    (method as Method).invoke(null, value) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                converted[position] = result
                                position++
                                val after = decodeStepCount + 45
                                decodeCallCount = after % 128
                            }
                            roundKeys = converted
                        }
                        // Copies the first keyCount converted keys into the schedule.
                        System.arraycopy(roundKeys, 0, schedule, 0, keyCount)
                        state.index = 0
                        // Nothing in this loop body changes state.index directly. It only moves
                        // through the reflective calls that receive state.
                        while (state.index < data.size) {
                            // Splits two ints into four 16-bit chars and rebuilds the halves from
                            // them. For example, 0x12345678 gives block[0] as 0x1234 and block[1]
                            // as 0x5678, which recombine into a left half of 0x12345678.
                            block[0] = (data[state.index] shr 16).toChar()
                            block[1] = data[state.index].toChar()
                            block[2] = (data[state.index + 1] shr 16).toChar()
                            block[3] = data[state.index + 1].toChar()
                            state.left = (block[0].code shl 16) + block[1].code
                            state.right = (block[2].code shl 16) + block[3].code
                            // The schedule is passed through prepareKeys before and after each
                            // block, at this line and at the matching call below.
                            FeistelState.prepareKeys(schedule)
                            // Sixteen rounds. In each one, left is XORed with schedule[round] and
                            // passed to roundFunction. The reflective call then combines that
                            // output with state, and the halves rotate so the old right becomes
                            // left and the call's result becomes right.
                            for (round in 0 until 16) {
                                state.left = state.left xor schedule[round]
                                val mixed = FeistelState.roundFunction(state.left)
                                val result = try {
                                    var method = DynamicLoader.methodCache.get(1613117724)
                                    if (method == null) {
                                        val minVolume = AudioTrack.getMinVolume()
                                        val maxVolume = AudioTrack.getMaxVolume()
                                        val type = DynamicLoader.loadClass(
                                            4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1611,
                                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 65419).toChar()
                                        ) as Class<*>
                                        val zero = (nameBase - 2).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        methodName(zero.toShort(), zero, (zero + 3).toByte(), nameOut)
                                        method = type.getMethod(
                                            nameOut[0] as String, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                        )
                                        DynamicLoader.methodCache.put(1613117724, method)
                                    }
                                    (method as Method).invoke(null, state, mixed, state, state) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                state.left = state.right
                                state.right = result
                            }
                            // Reverses the last rotation, then XORs right with schedule[16] and
                            // left with schedule[17]. The schedule therefore needs at least 18
                            // entries whenever data is non-empty.
                            val swap = state.left
                            state.left = state.right
                            state.right = swap
                            state.right = state.right xor schedule[16]
                            state.left = state.left xor schedule[17]
                            // ushr treats the halves as unsigned, so the top chars come out
                            // without sign extension.
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            FeistelState.prepareKeys(schedule)
                            // The block at index i writes chars 2i through 2i+3. If the index
                            // advances by two per block, these writes fill the output without
                            // gaps.
                            output[state.index * 2] = block[0]
                            output[state.index * 2 + 1] = block[1]
                            output[state.index * 2 + 2] = block[2]
                            output[state.index * 2 + 3] = block[3]
                            try {
                                // Cached under -1698675553. The method takes two Objects, and
                                // state is passed as both; it runs once per block after the
                                // block's chars are stored.
                                var method = DynamicLoader.methodCache.get(-1698675553)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val type = DynamicLoader.loadClass(
                                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 29,
                                        905 - Color.green(0),
                                        KeyEvent.getDeadChar(0, 0).toChar()
                                    ) as Class<*>
                                    val zero = (nameBase - 2).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    methodName(zero.toShort(), zero, zero, nameOut)
                                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    DynamicLoader.methodCache.put(-1698675553, method)
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Only the first length characters are kept. The rest of the buffer is
                        // dropped.
                        out[0] = String(output, 0, length)
                    }

                    /**
                     * Sets keys to a fixed array.
                     */
                    private fun initKeys() {
                        keys = intArrayOf()
                    }

                    /**
                     * Builds a string of 1 - 3*offset bytes in ISO-8859-1. The first byte is 117
                     * minus shift. Each later byte is the previous one minus the next source byte,
                     * read starting at seed*2+4.
                     */
                    private fun methodName(seed: Short, offset: Byte, shift: Byte, out: Array<Any?>) {
                        var current = 117 - shift
                        var position = seed * 2 + 4
                        val source = nameBytes
                        val tripled = offset * 3
                        val bytes = ByteArray(1 - tripled)
                        val last = 0 - tripled
                        var index: Int
                        if (source == null) {
                            var nextPosition = position
                            nextPosition++
                            index = 0
                            current = -position + current
                            position = nextPosition
                        } else {
                            index = 0
                        }
                        while (true) {
                            bytes[index] = current.toByte()
                            val nextIndex = index + 1
                            // When offset is 0, last is 0 and the method returns right after
                            // writing the first byte, so nameBytes is never read.
                            if (index == last) {
                                out[0] = String(bytes, Charsets.ISO_8859_1)
                                return
                            }
                            val next = source[position]
                            position++
                            index = nextIndex
                            // Keeps a running difference: each byte equals the previous byte minus
                            // the next source value.
                            current = -next + current
                        }
                    }
                }
            }
        }

        /**
         * Builds REF_NUMBER_PATH and REF_NUMBER in its initializer, using a character-wise decoder
         * that is separate from the block decoder in Payments.
         */
        object PathParam {
            /**
             * These three seeds are set by initSeeds and are XORed into every character decode
             * produces.
             */
            private var seedChar: Char = '\u0000'
            private var seedInt: Int = 0
            private var seedLong: Long = 0L
            private val nameBytes = byteArrayOf()
            private val nameBase: Int = 53
            private var decodeCallCount: Int = 0
            private var decodeStepCount: Int = 1
            private var initCount: Int = 0
            private var initStep: Int = 1

            @JvmField
            val REF_NUMBER_PATH: String

            @JvmField
            val REF_NUMBER: String

            /**
             * initSeeds has to run first, because decode reads the seed fields for its final mask.
             */
            init {
                initSeeds()
                val minVolume = AudioTrack.getMinVolume()
                // The key character is the sign of the minimum track volume: 1, 0 or -1, converted
                // to a char.
                val pathKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val pathOffset = TextUtils.indexOf("", '0', 0) + 2139862813
                val pathOut = arrayOfNulls<Any>(1)
                decode(pathKey, charArrayOf(), charArrayOf(), pathOffset, charArrayOf(), pathOut)
                // The two constants are decoded one after the other with their own keys and
                // offsets. Each is interned.
                REF_NUMBER_PATH = (pathOut[0] as String).intern()
                val numberKey = View.resolveSize(0, 0).toChar()
                val numberOffset = 909992231 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val numberOut = arrayOfNulls<Any>(1)
                decode(numberKey, charArrayOf(), charArrayOf(), numberOffset, charArrayOf(), numberOut)
                REF_NUMBER = (numberOut[0] as String).intern()
                // With initCount at 0, next is 23, so initStep becomes 23.
                val next = initCount + 23
                initStep = next % 128
            }

            // Decodes the constant's characters; the mixing steps are resolved through reflection and cached.
            private fun decode(key: Char, keyChars: CharArray, mixChars: CharArray, offset: Int, data: CharArray, out: Array<Any?>) {
                // state holds the running index and a value that the reflective calls set.
                // keys[writeIndex] takes that value later in the loop.
                val state = CharDecoderState()
                val keyLength = keyChars.size
                val keys = CharArray(keyLength)
                val mixLength = mixChars.size
                val mix = CharArray(mixLength)
                // Works on copies, so the caller's key and mix arrays are never modified.
                System.arraycopy(keyChars, 0, keys, 0, keyLength)
                System.arraycopy(mixChars, 0, mix, 0, mixLength)
                // Mixes the key character into the first key slot and the offset's low 16 bits
                // into mix slot 2. toChar() drops the upper bits of offset.
                keys[0] = (keys[0].code xor key.code).toChar()
                mix[2] = (mix[2].code + offset.toChar().code).toChar()
                val dataLength = data.size
                val result = CharArray(dataLength)
                state.index = 0
                val start = decodeCallCount + 67
                decodeStepCount = start % 128
                while (state.index < dataLength) {
                    val step = decodeStepCount + 43
                    decodeCallCount = step % 128
                    // readIndex comes from a reflective call on state and selects which mix
                    // character feeds the update.
                    val readIndex = try {
                        var method = DynamicLoader.methodCache.get(1264827685)
                        if (method == null) {
                            val type = DynamicLoader.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 14,
                                971 - View.getDefaultSize(0, 0),
                                (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(zero, zero.toInt(), (zero + 2).toShort(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java)
                            DynamicLoader.methodCache.put(1264827685, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // writeIndex, also computed from state, selects the key and mix slots that are
                    // rewritten in this iteration.
                    val writeIndex = try {
                        var method = DynamicLoader.methodCache.get(1116259111)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = DynamicLoader.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 39,
                                524 - Color.alpha(0),
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(zero, zero.toInt(), (zero + 1).toShort(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java)
                            DynamicLoader.methodCache.put(1116259111, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // index % 4 cycles through key slots 0 to 3, so the key array must have at
                    // least four entries.
                    val shifted = keys[state.index % 4].code * 32718
                    val mixChar = mix[readIndex]
                    // Updates state from the scaled key and the mix character. The result is not
                    // returned; it is read back through state.value below.
                    try {
                        var method = DynamicLoader.methodCache.get(-1432081152)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = DynamicLoader.loadClass(
                                24 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 306,
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(zero, zero.toInt(), zero.toShort(), nameOut)
                            method = type.getMethod(
                                nameOut[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            DynamicLoader.methodCache.put(-1432081152, method)
                        }
                        (method as Method).invoke(null, state, shifted, mixChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = keys[writeIndex].code * 32718
                    val mixedChar = mix[readIndex]
                    // Computes a replacement mix character from the scaled key at writeIndex and
                    // the mix character at readIndex. It is cached under 350408302.
                    val replacement = try {
                        var method = DynamicLoader.methodCache.get(350408302)
                        if (method == null) {
                            val classIndex = 33 - View.MeasureSpec.getSize(0)
                            val classOffset = Color.green(0) + 131
                            val length = PointF.length(0.0f, 0.0f)
                            method = (DynamicLoader.loadClass(
                                classIndex,
                                classOffset,
                                ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 18515).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(350408302, method)
                        }
                        (method as Method).invoke(null, mixed, mixedChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Writing back into mix and keys makes every later character depend on the
                    // ones before it, so the characters must be decoded in order.
                    mix[writeIndex] = replacement
                    keys[writeIndex] = state.value
                    val position = state.index
                    val dataChar = data[state.index]
                    // Each output character is the updated key XORed with the data character and
                    // with terms built from the three seeds. The seed terms are fixed once
                    // initSeeds has run, so they act as a single mask, and toChar() keeps only the
                    // low 16 bits.
                    result[position] = ((keys[writeIndex].code xor dataChar.code).toLong() xor
                            (seedLong xor 0x71dff9d7ba2e5981L) xor
                            (seedInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                            (seedChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                    // Unlike the block decoder, this loop advances the index itself, one character
                    // per iteration.
                    state.index++
                }
                // The result has exactly as many characters as data.
                out[0] = String(result)
            }

            /**
             * Assigns the fixed seed values that decode's final mask depends on.
             */
            private fun initSeeds() {
                seedLong = 8205551751029217665L
                seedInt = -1171367551
                seedChar = '\u19d5'
            }

            /**
             * Builds a string of 1 - 2*seed bytes in ISO-8859-1. The first byte is 116 minus
             * 3*shift. Each later byte adds the next source byte, read starting at 4 - 4*offset.
             */
            private fun methodName(seed: Byte, offset: Int, shift: Short, out: Array<Any?>) {
                val source = nameBytes
                var position = 4 - offset * 4
                var current = 116 - shift * 3
                val doubled = seed * 2
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index: Int
                if (source == null) {
                    var nextPosition = position
                    nextPosition++
                    index = 0
                    current = position + last
                    position = nextPosition
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = current.toByte()
                    // With seed 0, last is 0, so the name is a single byte and the source is never
                    // indexed.
                    if (index == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    val next = source[position]
                    position++
                    current = next + current
                }
            }
        }
    }

    /**
     * Sends the body with the JSON:API media type to the plans path, with referenceNumber filling
     * the refNumber segment. As a suspend function it must be called from a coroutine. The result
     * wraps either a PaymentPlansDto or a TextTriple.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/api/v4/payments/{refNumber}/plans")
    suspend fun getPaymentPlans(
        @Path("refNumber")
        referenceNumber: String,
        @Body requestPlan: RequestRequiredData
    ) : NetworkResponse<TextTriple, PaymentPlansDto>


    /**
     * Uses the same path and media type, but with PATCH and a ConfirmRequestData body.
     * paymentReferenceID fills the refNumber segment, and the result wraps either a
     * ConfirmPaymentPlanResponse or a TextTriple.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/api/v4/payments/{refNumber}/plans")
    suspend fun confirmPaymentPlan(
        @Path("refNumber")
        paymentReferenceID: String,
        @Body confirmRequest: ConfirmRequestData
    ) : NetworkResponse<TextTriple, ConfirmPaymentPlanResponse>

}
