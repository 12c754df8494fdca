/*
 * Serializes payment and refund start requests to Gson JSON trees. getBaseJson is the shared path:
 * it puts the device's JSON and the whole request, serialized under the StartTransactionRequest
 * type, into one object under two member names built from byte arrays. The payment and refund
 * serializers return that object, and the refund one adds parentRefNumber. The device serializer
 * writes the serial under a key that its companion's decodeString rebuilds from encoded tables on
 * each call. The objects nested in Keys and the private functions here hold further decoders of
 * the same kind: each turns char, int or byte tables into strings with static helper methods found
 * by reflection and cached under fixed integer keys, and each object's init block or init function
 * must set its key fields before its decoder runs.
 */
package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import shared.DecoderState
import support.ReflectionCache
import java.lang.reflect.Method
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import support.DecodeState
import android.graphics.ImageFormat
import android.os.Process
import support.BlockCipherState
import support.CharCipherState
import android.telephony.cdma.CdmaCellLocation
import com.ixvaza.payments.services.transaction.start.model.RefundStartRequest
import com.ixvaza.payments.services.transaction.start.model.PaymentStartRequest
import com.ixvaza.payments.services.transaction.start.model.StartTransactionRequest
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import support.ReflectionRegistry

/**
 * As a Kotlin object, every field below is a single process-wide value, so the step counters and
 * decoder tables are shared by all callers of the serializers and decoders.
 */
object TransactionRequestGsonAdapterDeclarations {

    /**
     * Alphabet read by decodeChars, which initFields sets. When it is non-null, decodeChars maps
     * each char through a reflected helper and uses that mapped copy as the grid.
     */
    private var fieldChars: CharArray? = null
    private var fieldLong: Long = 0
    /**
     * decodeChars passes this char through the same helper as the alphabet to get the grid width,
     * so changing it changes every row and column index computed there.
     */
    private var fieldChar: Char = 0.toChar()

    /**
     * decodeChars steps counterA and counterB into each other modulo 128, so both stay in 0..127.
     * The parity of counterB at loop entry picks the code path in the alphabet loop.
     */
    private var counterA = 0
    private var counterB = 0

    private var fieldIntA: Int = 0
    private var fieldIntB: Int = 0

    /**
     * Byte table read by buildString. buildString reads it only after the first byte of a name, so
     * the one-byte names requested in this object never touch it.
     */
    private val encodedBytes = byteArrayOf()

    /**
     * Groups the BillingInfo and Context decoder objects, each with a nested one. Its own init
     * sets the key fields through initKeys and advances keyIndex2.
     */
    internal object Keys {
        private var keyChar: Char = 0.toChar()
        private var keyLong: Long = 0
        private var keyCounter = 0

        // keyIndex and keyIndex2 form a step counter; init derives keyIndex2 from keyIndex modulo
        // 128.
        private var keyIndex: Int = 1
        private var keyIndex2: Int = 0
        // Runs initKeys before anything else so keyLong, keyCounter and keyChar hold their values;
        // the results of the two platform calls are discarded.
        init {
            initKeys()
            KeyEvent.getMaxKeyCode()
            ViewConfiguration.getJumpTapTimeout()
            // With keyIndex 1 the step is 110, so keyIndex2 becomes 110 and the parity is 0.
            val step = keyIndex + 109
            keyIndex2 = step % 128
            val parity = step % 2
        }

        // Writes fixed values to keyLong, keyCounter and keyChar. Being @JvmStatic, it is also
        // callable from Java as a static method of Keys.
        @JvmStatic
        internal fun initKeys() {
            keyLong = 8205551751029217665L
            keyCounter = -1171367551
            keyChar = '\u3602'
        }
        private var keysMask: Long = 0
        private var keysSeed: Int = 0

        // Decodes strings with a char shift followed by a reflected per-char mapping keyed by
        // billingKey. The nested Amounts object repeats the same decoder with amountKey and shares
        // the cached helper methods.
        object BillingInfo {
            /**
             * Second argument to the per-char helper in decodeString. initBillingKey sets it and
             * must run before decodeString so the helper receives this key.
             */
            private var billingKey: Int = 0
            private val nameBytes = byteArrayOf()
            /**
             * cycleStep and cycleIndex step each other modulo 128 in the reverse phase, and
             * cycleStep's parity there picks how each reversed char is indexed.
             */
            private var cycleStep: Int = 0
            private var cycleIndex: Int = 0

            // Shifts each char, maps it through a reflectively resolved helper, then optionally rotates and reverses.
            private fun decodeString(length: Int, offset: Int, reverse: Boolean, rotation: Int, source: CharArray, out: Array<Any?>) {
                val unused = 2 % 2
                // DecodeState carries the loop index, the current source char and the rotation.
                // The loop body never increments state.index itself, so the loop ends only if the
                // helper call after each char advances it.
                val state = DecodeState()
                var result = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = source[state.index]
                    // The first stage shifts by offset: with offset 145 and a source char of code
                    // 3, the intermediate char has code 148, which the helper result then
                    // replaces.
                    result[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val c = result[position]
                    val key = billingKey
                    val charValue: Char
                    try {
                        // The helper receives the char code and billingKey in that order, matching
                        // the two int parameters requested from getMethod below.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = c.code
                        // Looks up the helper by a fixed key. Amounts.decodeString uses the same
                        // key, so whichever decoder runs first loads and stores the method and the
                        // other reuses it; both lookups must therefore resolve to the same static
                        // method.
                        var method: Any? = ReflectionCache.methodCache.get(-697320721)
                        // On a cache miss, the class is loaded through ReflectionCache.loadClass
                        // with three arguments computed from platform calls, and decodeName
                        // supplies the method name. Later calls skip this block while the cache
                        // keeps the entry.
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val helperClass = ReflectionCache.loadClass(4
                                    - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 303,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), nameOut)
                            // getMethod finds only public methods, so the helper must be public
                            // and declare two primitive int parameters. Otherwise
                            // NoSuchMethodException is thrown and rethrown unchanged by the catch
                            // below.
                            method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-697320721, method)
                        }
                        // invoke with a null receiver works only for a static method. The result
                        // is cast to Char, so a helper returning another boxed type fails with
                        // ClassCastException.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside the helper in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception. Throwables without a cause, such as a failed lookup,
                        // propagate as they are.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The helper's char replaces the shifted one, so the offset shift only affects
                    // the value the helper receives.
                    result[position] = charValue
                    // The second helper receives the same DecodeState twice and its return value
                    // is ignored. Any effect it has comes through that state, which is why it runs
                    // inside the loop after each char.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // This key is used at every state-advancing call in both BillingInfo and
                        // Amounts, including both reverse branches, so one cached method serves
                        // all of them.
                        var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val helperClass = ReflectionCache.loadClass(40
                                    - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    406 - TextUtils.lastIndexOf("", '0', 0), Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                            method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab". A rotation above length makes System.arraycopy throw, and 0 or less
                // leaves the order unchanged.
                if (rotation > 0) {
                    state.rotation = rotation
                    // The copy is needed because result is overwritten in place; copying from
                    // result into itself would read chars that have already been moved.
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                }
                // Reversal follows rotation, so for "abcde" with rotation 2 and reverse set, the
                // output is "baedc".
                if (reverse) {
                    val step = cycleIndex + 91
                    cycleStep = step % 128
                    val stepParity = step % 2
                    val reversed = CharArray(length)
                    state.index = 0
                    val next = cycleStep + 37
                    cycleIndex = next % 128
                    val nextParity = next % 2
                    while (state.index < length) {
                        // Nothing in this loop writes cycleStep, so the parity of cycleStep + 93
                        // is the same on every pass and one branch handles the whole reversal.
                        val branch = cycleStep + 93
                        cycleIndex = branch % 128
                        if (branch % 2 == 0) {
                            reversed[state.index] = result[length ushr state.index]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                                if (method == null) {
                                    val helperClass = ReflectionCache.loadClass(View.getDefaultSize(0,
                                            0) + 39, ExpandableListView.getPackedPositionType(0L) + 407,
                                            View.MeasureSpec.getMode(0).toChar()) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                                    method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        } else {
                            // Mirrors the index: for length 4, output positions 0 to 3 take input
                            // positions 3, 2, 1 and 0.
                            reversed[state.index] = result[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val helperClass = ReflectionCache.loadClass(40
                                            - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                            407 - Drawable.resolveOpacity(0, 0),
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                                    method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                    }
                    result = reversed
                }
                // The chars become a new String in out[0]; callers pass a one-element array and
                // read index 0 back.
                out[0] = String(result)
            }

            /**
             * Sets billingKey, which decodeString reads for every char, so it must run before
             * decoding.
             */
            @JvmStatic
            fun initBillingKey() {
                billingKey = 1640644183
            }

            // Builds a method name from the running sum of the name byte table.
            private fun decodeName(count: Int, base: Int, start: Int, out: Array<Any?>) {
                // Builds the method name byte by byte: the first byte is 73 - base, and each later
                // byte adds the next nameBytes entry to the running value. Every call in this
                // object passes count 0, so last is 0 and the loop returns after one byte without
                // reading nameBytes.
                var tableIndex = 4 - start * 3
                val last = count * 3
                var value = 73 - base
                val bytes: ByteArray? = nameBytes
                val decoded = ByteArray(last + 1)
                var position: Int
                if (bytes == null) {
                    value = last + tableIndex
                    tableIndex++
                    position = 0
                } else {
                    position = 0
                }
                // With count 1, last is 3 and four bytes are written. Bytes two to four add
                // nameBytes[t], [t + 1] and [t + 2], where t is 4 - 3 * start, so the table must
                // reach that far.
                while (true) {
                    decoded[position] = value.toByte()
                    if (position == last) {
                        // ISO-8859-1 maps each byte to the char with the same unsigned value, so a
                        // byte of -1 becomes char 255.
                        out[0] = String(decoded, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    value += bytes!![tableIndex]
                    tableIndex++
                }
            }

            /**
             * Decodes LABEL and AMOUNT once, in its init block, using its own copy of the
             * BillingInfo decoder keyed by amountKey.
             */
            object Amounts {
                private var amountKey: Int = 0
                private val nameBytes = byteArrayOf()
                private val blockSize = 32
                private var cycleStep: Int = 0
                private var cycleIndex: Int = 1
                /**
                 * staticCounter and staticCounterNext are stepped modulo 128 after both strings
                 * are decoded.
                 */
                private var staticCounter: Int = 0
                private var staticCounterNext: Int = 1

                @JvmField
                val LABEL: String

                @JvmField
                val AMOUNT: String

                init {
                    // initAmountKey must come first because decodeString reads amountKey for every
                    // char; Kotlin runs the field initializers above before this block.
                    initAmountKey()
                    // Each string's length, offset and rotation are computed from platform calls
                    // at class load. decodeString requires a rotation no larger than the length.
                    val labelLength = KeyEvent.getModifierMetaStateMask().toByte() + 6
                    val labelOffset = ExpandableListView.getPackedPositionGroup(0L) + 145
                    val labelRotation = View.MeasureSpec.getMode(0) + 5
                    val labelChars = charArrayOf()
                    val labelOut = arrayOfNulls<Any>(1)
                    decodeString(labelLength, labelOffset, false, labelRotation, labelChars, labelOut)
                    // intern() returns the pooled instance for this text, so equal interned
                    // strings elsewhere are the same object.
                    LABEL = (labelOut[0] as String).intern()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    // The length is 5 plus the sign of the elapsed CPU time: 4, 5 or 6 for a
                    // negative, zero or positive reading.
                    val amountLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5
                    val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
                    // The same sign step gives an offset of 155, 154 or 153 for a negative, zero
                    // or positive reading.
                    val amountOffset = 154 - (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1)
                    val amountRotation = -TextUtils.lastIndexOf("", '0', 0)
                    val amountChars = charArrayOf()
                    val amountOut = arrayOfNulls<Any>(1)
                    // AMOUNT is reversed after any rotation, unlike LABEL, which is only rotated.
                    decodeString(amountLength, amountOffset, true, amountRotation, amountChars, amountOut)
                    AMOUNT = (amountOut[0] as String).intern()
                    val counter = staticCounter + 11
                    staticCounterNext = counter % 128
                    val counterParity = counter % 2
                }

                // Shifts each char, maps it through a reflectively resolved helper, then optionally rotates and reverses.
                private fun decodeString(length: Int, offset: Int, reverse: Boolean, rotation: Int, source: CharArray,
                        out: Array<Any?>) {
                    val unused = 2 % 2
                    // Same state handling as in BillingInfo: the loop stops only when the
                    // state-advancing helper moves state.index to length.
                    val state = DecodeState()
                    var result = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        state.current = source[state.index]
                        // Shift, then the per-char helper, as in BillingInfo. Here the helper's
                        // key is amountKey, so the same cached helper can give different chars for
                        // the two objects.
                        result[state.index] = (offset + state.current.code).toChar()
                        val position = state.index
                        val c = result[position]
                        val key = amountKey
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = key
                            args[0] = c.code
                            // Shares this cache key with BillingInfo.decodeString, so whichever of
                            // the two runs first fills the entry.
                            var method: Any? = ReflectionCache.methodCache.get(-697320721)
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(Color.blue(0)
                                        + 4, TextUtils.lastIndexOf("", '0') + 304,
                                        TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                                val b: Byte = nameBytes[0]
                                val b1 = (b - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1, nameOut)
                                method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-697320721, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = charValue
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(39
                                        - KeyEvent.normalizeMetaState(0),
                                        407 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        TextUtils.indexOf("", "").toChar()) as Class<*>
                                val b = (nameBytes[0] - 1).toByte()
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1, nameOut)
                                method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Sets cycleStep from cycleIndex after every char. cycleIndex does not
                        // change in this loop, so cycleStep gets the same value on each pass.
                        val step = cycleIndex + 21
                        cycleStep = step % 128
                        val stepParity = step % 2
                    }
                    // Left rotation, as in BillingInfo: length 4 and rotation 1 turn "wxyz" into
                    // "xyzw".
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                    }
                    // Unlike BillingInfo, there is a single reversal path here; the parity check
                    // below does not change the indexing.
                    if (reverse) {
                        val step = cycleIndex + 23
                        cycleStep = step % 128
                        val stepParity = step % 2
                        val reversed = CharArray(length)
                        state.index = 0
                        val next = cycleIndex + 65
                        cycleStep = next % 128
                        if (next % 2 != 0) {
                            val half = 5 / 2
                        }
                        while (state.index < length) {
                            // Output position i takes input position length - 1 - i. Progress
                            // again depends on the helper call advancing state.index.
                            reversed[state.index] = result[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                                if (method == null) {
                                    val first = 38 - TextUtils.indexOf("", '0', 0)
                                    val second = 407 - Color.alpha(0)
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val helperClass = ReflectionCache.loadClass(first, second,
                                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()) as Class<*>
                                    val b = (nameBytes[0] - 1).toByte()
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1.toInt(), b1, nameOut)
                                    method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                }

                /**
                 * Sets amountKey; the Amounts init block calls it before any decoding.
                 */
                @JvmStatic
                fun initAmountKey() {
                    amountKey = 1640644347
                }

                // Builds a method name from the running sum of the name byte table.
                private fun decodeName(base: Int, count: Int, start: Byte, out: Array<Any?>) {
                    // A variant of BillingInfo.decodeName with another layout: the output has 1 -
                    // 3 * count bytes and stops at position -3 * count, so count 0 yields one byte
                    // and count -1 yields four. The first byte is 73 - base, and each later byte
                    // adds the next nameBytes entry.
                    val bytes: ByteArray? = nameBytes
                    var value = 73 - base
                    var tableIndex = 3 - start * 3
                    val scaled = count * 3
                    val decoded = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var position: Int
                    if (bytes == null) {
                        position = 0
                        value += last
                    } else {
                        position = 0
                    }
                    while (true) {
                        // tableIndex is bumped before each write, so the first table entry read is
                        // at 4 - 3 * start, one past its starting value.
                        tableIndex++
                        decoded[position] = value.toByte()
                        if (position == last) {
                            out[0] = String(decoded, Charsets.ISO_8859_1)
                            return
                        }
                        position++
                        value += bytes!![tableIndex]
                    }
                }
            }
        }
        // These Keys-level fields are separate from the same-named fields in Context and in the
        // outer object; code inside Context uses its own.
        private var decodeKey = 0L
        private var decodeChar = '\u0000'
        private var stateCounter = 0

        // Decodes char arrays into a string through two reflected helpers and decodeKey. The
        // nested Device object decodes int pairs with a block cipher into SERIAL.
        object Context {
            private var decodeKey = 0L
            private val keyBytes = byteArrayOf()
            private var decodeCounter = 0
            private var decodeRemainder = 0
            private var stateCounter = 0

            // Decodes the given characters one by one through reflectively resolved, cached methods.
            private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                val i = 2 % 2
                // CharCipherState carries the key and the loop index. decode passes it, with each
                // char code, to a three-argument helper, then combines that helper's Long result
                // with decodeKey.
                val state = CharCipherState()
                state.key = key
                val length = chars.size
                // Holds one Long per input char before the narrowing pass; that pass keeps only
                // the low 16 bits of each value.
                val values = LongArray(length)
                state.index = 0
                val i1 = decodeCounter + 69
                decodeRemainder = i1 % 128
                val i2 = i1 % 2
                while (state.index < chars.size) {
                    val i3 = decodeCounter + 125
                    decodeRemainder = i3 % 128
                    // Nothing in this loop writes decodeCounter, so the parity of decodeCounter +
                    // 125 is the same for every char and one branch decodes the whole array.
                    if (i3 % 2 == 0) {
                        val index = state.index
                        val c = chars[state.index]
                        val longValue = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = c.code
                            // Both branches share this cache key and the -1484494165 key, so the
                            // class and name found first are used for every later char and call.
                            var method: Any? = ReflectionCache.methodCache.get(-524510709)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    4 - KeyEvent.getDeadChar(0, 0),
                                    KeyEvent.keyCodeFromString("") + 1439,
                                    (TextUtils.indexOf("", '0') + 1).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-524510709, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // This branch reduces the helper's value modulo decodeKey times a
                        // constant, which requires initDecodeKey to have run first. Kotlin's %
                        // keeps the sign of the dividend, so a negative helper result stays
                        // negative.
                        values[index] = longValue % (decodeKey * 6424824549583974111L)
                        // After each char, the state-advancing helper runs with the state passed
                        // twice. The loop never increments state.index, so it ends only when that
                        // helper moves the index to chars.size.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                            if (method == null) {
                                val i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 5
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.loadClass(
                                    i4,
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1601,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        val index = state.index
                        val c = chars[state.index]
                        val longValue = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = c.code
                            var method: Any? = ReflectionCache.methodCache.get(-524510709)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    4 - View.resolveSizeAndState(0, 0, 0),
                                    1438 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-524510709, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // The other branch XORs the helper's value with decodeKey XOR a constant;
                        // XORing the result with the same mask gives back the helper's value.
                        values[index] = longValue xor (decodeKey xor 0x59298fe33e296edfL)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                            if (method == null) {
                                val i4 = TextUtils.getTrimmedLength("") + 4
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val cls = ReflectionCache.loadClass(
                                    i4,
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1600,
                                    (Process.myTid() shr 22).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }
                // The second pass narrows each Long to a char by keeping its low 16 bits: 0x10041
                // becomes 0x0041.
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                4 - View.resolveSizeAndState(0, 0, 0),
                                ImageFormat.getBitsPerPixel(0) + 1601,
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Writes the narrowed chars as a new String into the caller's one-element array.
                out[0] = String(result)
            }

            /**
             * Sets Context.decodeKey, which both branches of decode read for every char, so it
             * must run before decode.
             */
            @JvmStatic
            internal fun initDecodeKey() {
                decodeKey = -3597629079526553174L
            }

            // Builds a method name from the key bytes.
            private fun decodeName(offsetSeed: Int, lengthSeed: Int, valueSeed: Short, out: Array<Any?>) {
                // The name is 1 - 3 * lengthSeed bytes long. Every call in this object passes
                // lengthSeed 0, so one byte of value 102 - 2 * valueSeed is written and keyBytes
                // is never read. Longer names would subtract keyBytes entries from position 4 - 3
                // * offsetSeed onward.
                var position = 3 - offsetSeed * 3
                var value = 102 - valueSeed * 2
                val length = 1 - lengthSeed * 3
                val source = keyBytes
                val bytes = ByteArray(length)
                var index: Int
                if (source == null) {
                    index = 0
                    value = -position + length
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    position++
                    if (next == length) {
                        // The String(byte[], hibyte) constructor with hibyte 0 sets each char to
                        // the byte's unsigned value, the same mapping as ISO-8859-1.
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    val b = source[position]
                    index = next
                    value = -b + value
                }
            }

            /**
             * Decodes SERIAL once at class load: the ciphertext is four ints, and the round keys
             * come from subkeys through a reflected transform.
             */
            object Device {
                /**
                 * Set by initKeys. decode maps copies of it and never assigns the field, so the
                 * stored array keeps its values between calls.
                 */
                private var subkeys: IntArray? = null
                private val keyBytes = byteArrayOf()
                private val keySeed: Int
                private var decodeCounter = 0
                private var decodeRemainder = 0
                private var initRemainder = 0
                private var initCounter = 0

                @JvmField
                val SERIAL: String

                /**
                 * Sets the counters and subkeys before decode runs. decode dereferences the
                 * transformed subkeys with !!, so initKeys must stay ahead of the decoding below.
                 */
                init {
                    keySeed = 45
                    decodeCounter = 0
                    decodeRemainder = 1
                    initRemainder = 0
                    initCounter = 1
                    initKeys()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // 7 minus the sign of elapsedRealtime: 6 for a positive reading, 7 for zero, 8
                    // for a negative one. decode keeps that many of its eight output chars.
                    val i = 7 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    // Two blocks of two ints; each block yields four chars, so decode builds eight
                    // chars before trimming.
                    val encoded = intArrayOf(-1918036165, -1134121602, -566224961, -258442603)
                    val out = arrayOfNulls<Any>(1)
                    decode(i, encoded, out)
                    SERIAL = (out[0] as String).intern()
                    val i1 = initCounter + 77
                    initRemainder = i1 % 128
                    val i2 = i1 % 2
                }

                // Decodes 32-bit word pairs with a 16-round block cipher whose subkeys are resolved reflectively.
                private fun decode(resultLength: Int, encoded: IntArray, out: Array<Any?>) {
                    val i1 = 2 % 2
                    val state = BlockCipherState()
                    val block = CharArray(4)
                    // Two chars per input int, so the four ints here give an array of eight.
                    val result = CharArray(encoded.size * 2)
                    // The first pass maps each subkey through the reflected int-to-int helper.
                    // Only the size of this result is used afterwards, to size roundKeys.
                    var keys = subkeys
                    if (keys != null) {
                        val size = keys.size
                        val transformed = IntArray(size)
                        for (i2 in 0 until size) {
                            val i3 = decodeCounter + 51
                            decodeRemainder = i3 % 128
                            val i4 = i3 % 2
                            val i5 = keys[i2]
                            val intValue = try {
                                val args = arrayOf<Any?>(i5)
                                var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                                if (method == null) {
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val cls = ReflectionCache.loadClass(
                                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 3,
                                        View.MeasureSpec.getMode(0) + 1612,
                                        (Process.getGidForName("") + 65420).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toShort(), (b1 + 1).toByte().toInt(), nameOut)
                                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            transformed[i2] = intValue
                        }
                        keys = transformed
                    }
                    val keyCount = keys!!.size
                    val roundKeys = IntArray(keyCount)
                    // The second pass repeats the mapping, and its output is what is copied into
                    // roundKeys. Both passes hit the same cache entry.
                    var sourceKeys = subkeys
                    if (sourceKeys != null) {
                        val size = sourceKeys.size
                        val transformed = IntArray(size)
                        for (i2 in 0 until size) {
                            val i3 = sourceKeys[i2]
                            val intValue = try {
                                val args = arrayOf<Any?>(i3)
                                var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        3 - ExpandableListView.getPackedPositionChild(0L),
                                        1612 - ExpandableListView.getPackedPositionGroup(0L),
                                        (View.resolveSize(0, 0) + 65419).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toShort(), (b1 + 1).toByte().toInt(), nameOut)
                                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            transformed[i2] = intValue
                        }
                        sourceKeys = transformed
                    }
                    // roundKeys must hold at least 18 entries: the rounds use indices 0 to 15, and
                    // the final whitening uses 16 and 17.
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
                    state.index = 0
                    // Each block reads encoded[index] and encoded[index + 1] and writes result at
                    // index * 2 through index * 2 + 3. These line up when index advances by 2 per
                    // block, and the loop body leaves that advance to the helper called at the end
                    // of each block.
                    while (state.index < encoded.size) {
                        // Each int is split into its high and low 16 bits and then rebuilt, so
                        // left and right start equal to the two input ints: 0x00410042 gives chars
                        // 0x0041 and 0x0042, and left is 0x00410042 again.
                        block[0] = (encoded[state.index] shr 16).toChar()
                        block[1] = encoded[state.index].toChar()
                        block[2] = (encoded[state.index + 1] shr 16).toChar()
                        block[3] = encoded[state.index + 1].toChar()
                        state.left = (block[0].code shl 16) + block[1].code
                        state.right = (block[2].code shl 16) + block[3].code
                        // transformKeys is applied to roundKeys before the rounds and again after
                        // the block, so each block starts from the keys the previous block left.
                        BlockCipherState.transformKeys(roundKeys)
                        var round = 0
                        // Sixteen rounds: left is XORed with the round key and passed through
                        // roundFunction and the reflected helper. The halves then swap, so the
                        // helper's result becomes the new right.
                        while (round < 16) {
                            state.left = state.left xor roundKeys[round]
                            val roundValue = BlockCipherState.roundFunction(state.left)
                            val intValue = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = state
                                args[2] = state
                                args[1] = roundValue
                                args[0] = state
                                var method: Any? = ReflectionCache.methodCache.get(1613117724)
                                if (method == null) {
                                    val i3 = 3 - ExpandableListView.getPackedPositionChild(0L)
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val cls = ReflectionCache.loadClass(
                                        i3,
                                        1613 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                        (65419 - View.MeasureSpec.getMode(0)).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toShort(), b1.toInt(), nameOut)
                                    method = cls.getMethod(
                                        nameOut[0] as String,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1613117724, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            state.left = state.right
                            state.right = intValue
                            round++
                            val i3 = decodeCounter + 81
                            decodeRemainder = i3 % 128
                            val i4 = i3 % 2
                        }
                        // The last round's swap is undone, then the halves are XORed with
                        // roundKeys[16] and roundKeys[17] before being split back into four 16-bit
                        // chars.
                        val left = state.left
                        state.left = state.right
                        state.right = left
                        state.right = state.right xor roundKeys[16]
                        state.left = state.left xor roundKeys[17]
                        // Narrowing to a char keeps only the low 16 bits, so ushr 16 here and shr
                        // 16 on input give the same high half, and negative words round-trip.
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        BlockCipherState.transformKeys(roundKeys)
                        result[state.index * 2] = block[0]
                        result[state.index * 2 + 1] = block[1]
                        result[state.index * 2 + 2] = block[2]
                        result[state.index * 2 + 3] = block[3]
                        // The state-advancing helper for blocks has its own cache key; as for the
                        // rounds, its name comes from Device.decodeName.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methodCache.get(-1698675553)
                            if (method == null) {
                                val i4 = 30 - (Process.myPid() shr 22)
                                val i5 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 905
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val cls = ReflectionCache.loadClass(
                                    i4,
                                    i5,
                                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b, b1.toShort(), (b1 + 3).toByte().toInt(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1698675553, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    // Keeps the first resultLength chars. resultLength must not exceed twice
                    // encoded.size, or the String constructor throws.
                    out[0] = String(result, 0, resultLength)
                }

                /**
                 * Assigns subkeys; the Device init block calls this before decoding.
                 */
                @JvmStatic
                internal fun initKeys() {
                    subkeys = intArrayOf()
                }

                // Builds a method name from the key bytes.
                private fun decodeName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Int, out: Array<Any?>) {
                    // The name is 4 * lengthSeed + 1 bytes long. Every call in this object passes
                    // lengthSeed 0, so one byte of value valueSeed + 114 is written and keyBytes
                    // is not read. Longer names would subtract keyBytes entries from position 4 -
                    // 3 * offsetSeed onward.
                    val length = lengthSeed * 4 + 1
                    val source = keyBytes
                    var position = 4 - offsetSeed * 3
                    var value = valueSeed + 114
                    val bytes = ByteArray(length)
                    var index: Int
                    if (source == null) {
                        val start = position
                        index = 0
                        position++
                        value = length + -start
                    } else {
                        index = 0
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        if (++index == length) {
                            out[0] = java.lang.String(bytes, 0).toString()
                            return
                        }
                        val b = source[position]
                        position++
                        value += -b
                    }
                }
            }
        }
    }

    /**
     * Sets the fields decodeChars reads, fieldChar for the grid width and fieldChars for the
     * alphabet, so it must run before decodeChars.
     */
    @JvmStatic
    internal fun initFields() {
        fieldLong = -3592893716913987331L
        fieldChar = '\u50bd'
        fieldChars = CharArray(Char.MIN_VALUE.code)
    }

    // Writes a short name built from the byte table into out[0].
    @JvmStatic
    private fun buildString(indexSeed: Int, valueSeed: Short, lengthSeed: Short, out: Array<Any?>) {
        // Builds a name as running differences: the first byte is valueSeed + 103, and each later
        // byte subtracts the next encodedBytes entry, starting at 4 - 2 * indexSeed. Every call
        // here passes lengthSeed 0, so the name is one byte, and the two helpers named here differ
        // only by valueSeed, 0 or 6.
        var value = valueSeed + 103
        val length = 1 - lengthSeed * 3
        val source: ByteArray? = encodedBytes
        var index = 3 - indexSeed * 2
        val bytes = ByteArray(length)
        var position: Int
        if (source == null) {
            position = 0
            value = index + -length
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            index++
            if (next == length) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val b = source!![index]
            position = next
            value += -b
        }
    }

    // Decodes a string by pairwise substitution over a keyed alphabet grid, then XOR; the result goes to out[0].
    @JvmStatic
    private fun decodeChars(length: Int, encoded: CharArray?, key: Byte, out: Array<Any?>) {
        // Decoding runs in three stages: build the alphabet grid and its width, undo a pairwise
        // substitution over that grid, then XOR each char with 0x359a. The result has length
        // chars, and encoded must hold at least that many.
        val initialParity = 2 % 2
        val state = DecoderState()
        // When fieldChars is set, each alphabet char is replaced by the reflected char-to-char
        // helper's output; the grid used below is that mapped copy, not fieldChars itself.
        var alphabet: CharArray? = fieldChars
        if (alphabet != null) {
            val size = alphabet.size
            val decoded = CharArray(size)
            var index = 0
            while (index < size) {
                val step = counterB + 83
                counterA = step % 128
                if (step % 2 != 0) {
                    val source = alphabet[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(source.code)
                        var method: Any? = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                18 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                1285 - ExpandableListView.getPackedPositionType(0L),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 7696).toChar()
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildString(0, 0, 0, nameHolder)
                            method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    continue
                }
                val source = alphabet[index]
                val charValue = try {
                    val args = arrayOf<Any?>(source.code)
                    var method: Any? = ReflectionCache.methods.get(-575367556)
                    if (method == null) {
                        val classSeed = -16777198 - Color.rgb(0, 0, 0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.loadClass(
                            classSeed,
                            1284 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (7695 - TextUtils.indexOf("", "", 0)).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0, nameHolder)
                        method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                index++
            }
            alphabet = decoded
        }
        // The grid width is fieldChar mapped through the same helper as the alphabet chars; a grid
        // index is row * width + column.
        val width = try {
            val args = arrayOf<Any?>(fieldChar.code)
            var method: Any? = ReflectionCache.methods.get(-575367556)
            if (method == null) {
                val classSeed = 18 - TextUtils.indexOf("", "", 0, 0)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val cls = ReflectionCache.loadClass(
                    classSeed,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1285,
                    ((if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1) + 7695).toChar()
                ) as Class<*>
                val nameHolder = arrayOfNulls<Any>(1)
                buildString(0, 0, 0, nameHolder)
                method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-575367556, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val cs2 = CharArray(length)
        val i3: Int
        // With an odd length, the last char has no partner and is only shifted down by key; i3
        // counts the chars handled in pairs. For length 5, i3 is 4, the pairs are (0, 1) and (2,
        // 3), and char 4 stands alone.
        if (length % 2 != 0) {
            val step = counterB + 121
            counterA = step % 128
            val parity = step % 2
            i3 = length - 1
            cs2[i3] = (encoded!![i3].code - key).toChar()
        } else {
            i3 = length
        }
        // The pair loop needs i3 of at least 2; with length 1, only the single-char step above
        // applies.
        if (i3 > 1) {
            val step = counterA + 55
            counterB = step % 128
            val parity = step % 2
            state.position = 0
            while (state.position < i3) {
                state.first = encoded!![state.position].code
                state.second = encoded[state.position + 1].code
                // Equal chars are not looked up in the grid; both are only shifted down by key.
                if (state.first == state.second) {
                    cs2[state.position] = (state.first - key).toChar()
                    cs2[state.position + 1] = (state.second - key).toChar()
                    val pairStep = counterB + 1
                    counterA = pairStep % 128
                    val pairParity = pairStep % 2
                } else {
                    // The 13-argument helper receives the state and the width, and its return is
                    // compared with secondColumn. The branches below read the rows and columns
                    // from the state without this method having set them first, so their values
                    // are whatever the state holds after this call.
                    val column = try {
                        val args = arrayOfNulls<Any>(13)
                        args[12] = state
                        args[11] = width.code
                        args[10] = state
                        args[9] = state
                        args[8] = width.code
                        args[7] = state
                        args[6] = state
                        args[5] = width.code
                        args[4] = state
                        args[3] = state
                        args[2] = width.code
                        args[1] = state
                        args[0] = state
                        var method: Any? = ReflectionCache.methods.get(33825412)
                        if (method == null) {
                            val classSeed = 4 - TextUtils.getCapsMode("", 0, 0)
                            val offsetSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1612
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                classSeed,
                                offsetSeed,
                                (65419 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildString(0, 6, 0, nameHolder)
                            method = cls.getMethod(
                                nameHolder[0] as String, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methods.put(33825412, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the returned column equals secondColumn, a second helper gives the
                    // first char's grid index, and the second index is computed directly from
                    // secondRow and secondColumn.
                    if (column == state.secondColumn) {
                        val firstIndex = try {
                            val args = arrayOfNulls<Any>(11)
                            args[10] = state
                            args[9] = width.code
                            args[8] = state
                            args[7] = width.code
                            args[6] = width.code
                            args[5] = state
                            args[4] = state
                            args[3] = width.code
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method: Any? = ReflectionCache.methods.get(1801869758)
                            if (method == null) {
                                val classSeed = 17 - TextUtils.indexOf("", "", 0)
                                val minVolume = AudioTrack.getMinVolume()
                                method = (ReflectionCache.loadClass(
                                    classSeed,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 38,
                                    (12036 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(1801869758, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        cs2[state.position] = alphabet!![firstIndex]
                        cs2[state.position + 1] = alphabet[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // Same row: both columns move one place left, wrapping. With width 5,
                        // column 0 becomes 4 and column 3 becomes 2. Adding width before
                        // subtracting 1 keeps the operand of % non-negative.
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        cs2[state.position] = alphabet!![firstIndex]
                        cs2[state.position + 1] = alphabet[secondIndex]
                    } else {
                        // Otherwise the pair forms a rectangle and the chars swap columns: with
                        // width 5, rows 1 and 3 and columns 2 and 0, the indices are 5 and 17.
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        cs2[state.position] = alphabet!![firstIndex]
                        cs2[state.position + 1] = alphabet[secondIndex]
                    }
                }
                // Moves to the next pair; the loop ends when position reaches i3, which is even.
                state.position += 2
            }
        }
        // The final XOR covers every char, including an odd last one. It is its own inverse:
        // XORing 0x359a twice restores the input.
        var index = 0
        while (index < length) {
            val step = counterB + 61
            counterA = step % 128
            val parity = step % 2
            cs2[index] = (cs2[index].code xor 0x359a).toChar()
            index++
        }
        out[0] = String(cs2)
    }
    private var keyChars: CharArray? = null
    private var keysSeed: Long = 0
    private val nameBytes = byteArrayOf()
    private var cycleStep: Int = 0
    private var cycleIndex: Int = 0
    private var keysIndex: Int = 0

    private var encodedChars: CharArray? = null
    private var decodeKey = 0L
    private val keyBytes = byteArrayOf()
    private var decodeCounter = 0
    private var decodeRemainder = 0
    private var stateCounter = 0
    private var stateRemainder = 0

	/**
	 * Builds the object that both request serializers return. For a null request, the device
	 * serializer gets a null device and returns an empty object, and context.serialize(null)
	 * yields JsonNull.
	 */
	private fun getBaseJson(
		transactionRequest: StartTransactionRequest?,
		context: JsonSerializationContext,
	): JsonObject {

		val json = JsonObject()

		// Member name for the device block, read as ISO-8859-1 so each byte becomes exactly one
		// char. Negative entries become chars 128 to 255, and values written with toByte() wrap
		// modulo 256 to fit a byte.
		val deviceUnserialized = byteArrayOf(
			59,
			49,
			47,
			65,
			109,
			36,
			71,
			77,
			58,
			64,
			61,
			72,
			100,
			100,
			60,
			50,
			73,
			42,
			39,
			43,
			93,
			79,
			68,
			78,
			95,
			62,
			51,
			40,
			41,
			37,
			70,
			33,
			63,
			45,
			74,
			48,
			52,
			75,
			35,
			46,
			99,
			83,
			126,
			76,
			122,
			32,
			92,
			91,
			84,
			34,
			67,
			94,
			-77,
			-96,
			-83,
			-92,
			-69,
			120,
			116,
			105,
			106,
			105,
			115,
			-81,
			-110,
			-96,
			-102,
			-121,
			-103,
			-127,
			-97,
			-62,
			-57,
			-51,
			-60,
			-56,
			-1,
			29,
			24,
			21,
			28,
			22,
			19,
			14,
			99,
			109,
			114,
			118,
			111,
			101,
			115,
			124,
			119,
			119,
			-70,
			-77,
			-66,
			-84,
			-83,
			92,
			90,
			91,
			91,
			88,
			58,
			48,
			49,
			70,
			71,
			76,
			-112,
			-114,
			-113,
			-111,
			-112,
			-5,
			43,
			33,
			37,
			47,
			35,
			36,
			41,
			115,
			110,
			114,
			118,
			118,
			110,
			42,
			34,
			41,
			37,
			35,
			39,
			120,
			116,
			63,
			45,
			45,
			-113,
			-54,
			126,
			-112,
			-107,
			-107,
			-126,
			-25,
			95,
			111,
			102,
			77,
			98,
			106,
			100,
			93,
			-37,
			-34,
			-36,
			-26,
			28,
			11,
			25,
			5,
			22,
			27,
			8,
			25,
			22,
			19,
			35,
			109,
			113,
			101,
			123,
			114,
			126,
			124,
			119,
			56,
			50,
			48,
			33,
			59,
			48,
			55,
			46,
			116,
			124,
			97,
			99,
			44,
			52,
			57,
			39,
			118,
			113,
			110,
			118,
			53,
			40,
			44,
			-2,
			41,
			44,
			46,
			47,
			73,
			44,
			26,
			23,
			40,
			41,
			31,
			20,
			22,
			31,
			-74,
			-69,
			-89,
			-75,
			-68,
			-54,
			-31,
			-48,
			-59,
			-35,
			-61,
			-60,
			-55,
			-102,
			-98,
			-118,
			-115,
			-124,
			-81,
			-105,
			-106,
			-127,
			-106,
			-105,
			97,
			10,
			51,
			32,
			59,
			47,
			1,
			24,
			3,
			38,
			23,
			34,
			25,
			50,
			18,
			-100,
			-102,
			-99,
			-102,
			-41,
			-37,
			-34,
			-20,
			-50,
			-41,
			-44,
			-57,
			-28,
			115,
			115,
			112,
			108,
			97,
			100,
			109,
			107,
			-18,
			-18,
			-22,
			-14,
			-72,
			-55,
			-65,
			-25,
			66,
			110,
			84,
			28,
			29,
			10,
			-102,
			-106,
			-107,
			-97,
			-97,
			3,
			27,
			31,
			28,
			6,
			55,
			127,
			42,
			44,
			43,
			-17,
			51,
			19,
			37,
			10,
			11,
			-120,
			-118,
			-123,
			-124,
			-123,
			-6,
			-30,
			-51,
			-49,
			-59,
			-42,
			-11,
			81,
			50,
			60,
			55,
			-118,
			-118,
			-33,
			-37,
			-34,
			-39,
			-44,
			-61,
			127,
			31,
			21,
			0,
			37,
			3,
			29,
			28,
			114,
			107,
			107,
			64,
			69,
			70,
			-25,
			24,
			11,
			9,
			7,
			3,
			9,
			-3,
			12,
			17,
			18,
			18,
			7,
			11,
			-74,
			-81,
			-81,
			-78,
			-83,
			-9,
			36,
			19,
			51,
			14,
			27,
			-105,
			-104,
			-101,
			-98,
			-104,
			-24,
			-19,
			-49,
			-6,
			-16,
			-33,
			92,
			71,
			54,
			37,
			5,
			16,
			39,
			105,
			110,
			106,
			104,
			98,
			-26,
			-15,
			72,
			106,
			122,
			103,
			111,
			57,
			42,
			61,
			59,
			58,
			0,
			15,
			15,
			-5,
			-26,
			-22,
			-26,
			-13,
			11,
			18,
			23,
			40,
			117,
			119,
			117,
			125,
			121,
			-24,
			-107,
			-114,
			-114,
			-107,
			-7,
			-10,
			-3,
			-13,
			-6,
			68,
			61,
			46,
			39,
			59,
			28,
			31,
			18,
			119,
			114,
			118,
			126,
			114,
			67,
			57,
			34,
			50,
			38,
			45,
			69,
			104,
			119,
			100,
			102,
			102,
			-74,
			-55,
			-55,
			-83,
			-87,
			61,
			29,
			47,
			44,
			-16,
			-107,
			-113,
			-112,
			-114,
			-112,
			82,
			45,
			98,
			105,
			108,
			111,
			110,
			116,
			55,
			39,
			0,
			16,
			71,
			120,
			93,
			96,
			97,
			84,
			47,
			56,
			85,
			43,
			14,
			53,
			-94,
			-93,
			-102,
			-92,
			-96,
			74,
			76,
			87,
			89,
			79,
			76,
			30,
			26,
			35,
			31,
			25,
			108,
			102,
			101,
			116,
			117,
			121,
			106,
			114,
			62,
			41,
			21,
			27,
			41,
			21,
			71,
			92,
			92,
			123,
			117,
			100,
			48,
			7,
			31,
			18,
			28,
			4,
			33,
			126,
			37,
			40,
			25,
			47,
			-115,
			-96,
			-114,
			-110,
			-107,
			-66,
			1,
			30,
			25,
			6,
			30,
			16,
			47,
			115,
			119,
			93,
			113,
			126,
			119,
			110,
			62,
			33,
			42,
			54,
			32,
			76,
			13,
			19,
			15,
			25,
			7,
			88,
			-122,
			-125,
			-124,
			-118,
			-51,
			-110,
			-97,
			-98,
			-87,
			-96,
			-3,
			-77,
			-83,
			-84,
			-89,
			-92,
			6,
			29,
			32,
			27,
			10,
			24,
			102,
			98,
			119,
			117,
			112,
			98,
			57,
			110,
			123,
			117,
			89,
			80,
			83,
			74,
			91,
			27,
			38,
			5,
			25,
			3,
			3,
			9,
			71,
			98,
			115,
			117,
			106,
			109,
			-85,
			-122,
			-114,
			-102,
			36,
			62,
			9,
			23,
			4,
			1,
			-119,
			-103,
			-106,
			-127,
			-126,
			83,
			121,
			100,
			87,
			69,
			94,
			78,
			94,
			107,
			118,
			76,
			94,
			95,
			116,
			115,
			-53,
			-14,
			-16,
			-9,
			-7,
			-8,
			-32,
			-30,
			-20,
			-23,
			-28,
			90,
			70,
			70,
			83,
			82,
			76,
			33,
			28,
			6,
			18,
			15,
			26,
			22,
			30,
			5,
			61,
			-71,
			-73,
			-94,
			-83,
			-73,
			31,
			4,
			5,
			4,
			58,
			111,
			101,
			114,
			115,
			93,
			124,
			127,
			116,
			74,
			29,
			31,
			47,
			19,
			20,
			78,
			90,
			120,
			112,
			114,
			108,
			-1,
			-20,
			-19,
			-26,
			-28,
			-29,
			-65,
			-22,
			-5,
			-15,
			126,
			-1,
			-1,
			-11,
			-4,
			35,
			-99,
			-116,
			-118,
			-38,
			-86,
			-23,
			-93,
			-92,
			-84,
			-93,
			-103,
			-45,
			-13,
			-24,
			-17,
			-12,
			76,
			17,
			0,
			16,
			65,
			78,
			30,
			10,
			9,
			-15,
			-54,
			-63,
			-58,
			-42,
			-45,
			53,
			44,
			51,
			44,
			122,
			81,
			60,
			48,
			31,
			36,
			-37,
			-87,
			-83,
			-69,
			-56,
			-119,
			-7,
			4,
			-23,
			-26,
			-26,
			-92,
			-71,
			-70,
			-83,
			-75,
			(-163).toByte(),
			-29,
			-24,
			-31,
			-38,
			-33,
			-85,
			-17,
			-18,
			-8,
			-2,
			-32,
			-118,
			-90,
			-85,
			-93,
			-78,
			-93,
			99,
			118,
			88,
			33,
			87,
			94,
			21,
			27,
			1,
			2,
			4,
			94,
			119,
			113,
			43,
			48,
			29,
			8,
			18,
			24,
			64,
			47,
			35,
			39,
			34,
			25,
			25,
			5,
			27,
			14,
			45,
			111,
			97,
			113,
			117,
			110,
			103,
			-85,
			-74,
			-87,
			-82,
			-75,
			4,
			22,
			30,
			31,
			28,
			96,
			119,
			103,
			86,
			127,
			31,
			63,
			44,
			33,
			33,
			119,
			112,
			100,
			104,
			112,
			-71,
			-61,
			-57,
			-62,
			-42,
			-35,
			125,
			48,
			55,
			51,
			40,
			11,
			32,
			25,
			16,
			23,
			38,
			-29,
			-75,
			-79,
			-74,
			-78,
			-53,
			-11,
			-45,
			-42,
			-45,
			-42,
			-71,
			57,
			11,
			12,
			11,
			5,
			2,
			82,
			89,
			131.toByte(),
			150.toByte(),
			133.toByte(),
			139.toByte(),
			-112,
			-115,
			-104,
			-92,
			-98,
			-100,
			21,
			10,
			65,
			82,
			71,
			90,
			73,
			17,
			4,
			6,
			15,
			89,
			74,
			60,
			87,
			86,
			79,
			0,
			74,
			64,
			67,
			75,
			-22,
			-57,
			-63,
			-54,
			-52,
			-63,
			-15,
			-18,
			-32,
			-25,
			-28,
			-101,
			106,
			103,
			111,
			100,
			98,
			83,
			81,
			103,
			92,
			123,
			28,
			14,
			58,
			58,
			40,
			27,
			28,
			16,
			-44,
			-85,
			-87,
			-81,
			-72,
			-119,
			-23,
			12,
			-2,
			-30,
			-54,
			116,
			67,
			89,
			83,
			76,
			77,
			-60,
			-9,
			32,
			19,
			33,
			26,
			29,
			43,
			86,
			83,
			72,
			65,
			65,
			-81,
			-16,
			-24,
			-32,
			-31,
			-19,
			-19,
			-8,
			-13,
			10,
			19,
			60,
			59,
			43,
			43,
			-114,
			-13,
			-15,
			-3,
			-36,
			-38,
			-33,
			-25,
			71,
			125,
			87,
			66,
			68,
			35,
			36,
			44,
			76,
			101,
			116,
			124,
			117,
			111,
			117,
			107,
			61,
			34,
			35,
			35,
			21,
			29,
			40,
			-107,
			-125,
			-75,
			-90,
			-92,
			34,
			-3,
			-27,
			-28,
			-28,
			-22,
			30,
			47,
			30,
			8,
			15,
			16,
			67,
			92,
			120,
			105,
			103,
			106,
			105,
			41,
			8,
			29,
			10,
			13,
			1,
			91,
			110,
			111,
			110,
			107,
			69,
			80,
			89,
			94,
			82,
			98,
			-48,
			-11,
			-3,
			-32,
			-52,
			-59,
			-28,
			9,
			7,
			18,
			-33,
			-53,
			-40,
			52,
			-44,
			-15,
			-46,
			-40,
			38,
			50,
			61,
			60,
			55,
			55,
			-88,
			-88,
			-11,
			-24,
			-27,
			-89,
			-83,
			-82,
			-26,
			-44,
			-90,
			68,
			11,
			58,
			19,
			8,
			1,
			105,
			119,
			103,
			103,
			107,
			31,
			20,
			32,
			46,
			48,
			104,
			107,
			107,
			81,
			54,
			65,
			117,
			127,
			36,
			57,
			70,
			60,
			51,
			92,
			111,
			119,
			107,
			117,
			105,
			-82,
			-83,
			-18,
			-15,
			-12,
			-70,
			-72,
			-75,
			-72,
			-43,
			120,
			49,
			61,
			43,
			44,
			-14,
			-125,
			-116,
			-106,
			-83,
			-91,
			99,
			35,
			38,
			3,
			25,
			0,
			-51,
			-64,
			-55,
			-46,
			-57,
			-59,
			-62,
			-55,
			68,
			104,
			105,
			119,
			99,
			45,
			84,
			77,
			72,
			75,
			81,
			-73,
			-82,
			-93,
			-90,
			-82,
			-22,
			-15,
			-30,
			-12,
			-26,
			-30,
			-44,
			-110,
			54,
			52,
			57,
			41,
			29,
			0,
			-50,
			-104,
			-95,
			-51,
			-82,
			-79,
			-108,
			-79,
			-75,
			71,
			31,
			75,
			65,
			70,
			70,
			44,
			54,
			30,
			7,
			-30,
			-110,
			-122,
			-105,
			-103,
			-109,
			-1,
			-24,
			-28,
			-9,
			-26,
			-83,
			23,
			37,
			1,
			-18,
			0,
			62,
			77,
			72,
			60,
			46,
			35,
			82,
			25,
			5,
			8,
			24,
			7,
			-2,
			-65,
			-62,
			-52,
			-47,
			-63,
			25,
			50,
			71,
			86,
			84,
			100,
			76,
			3,
			19,
			17,
			-43,
			-99,
			-100,
			-79,
			-126,
			-99,
			28,
			-7,
			17,
			-26,
			117,
			118,
			105,
			106,
			109,
			85,
			56,
			85,
			75,
			77,
			90,
			91,
			-50,
			-84,
			-83,
			-25,
			-29,
			-31,
			-96,
			-82,
			-83,
			-109,
			17,
			-17,
			-15,
			-2,
			102,
			104,
			103,
			55,
			35,
			37,
			49,
			39,
			0,
			41,
			55,
			73,
			67,
			-52,
			-128,
			-115,
			-123,
			-106,
			-101,
			-24,
			9,
			-16,
			12,
			-20,
			97,
			29,
			25,
			2,
			30,
			21,
			-6,
			-68,
			-82,
			-35,
			-31,
			-18,
			35,
			49,
			67,
			125,
			70,
			77,
			86,
			-41,
			-25,
			-24,
			-10,
			-34,
			-11,
			-20,
			-45,
			-37,
			-33,
			-84,
			-85,
			-19,
			-27,
			30,
			9,
			4,
			0,
			105,
			100,
			97,
			69,
			54,
			3,
			6,
			28,
			16,
			56,
			121,
			65,
			85,
			79,
			-33,
			-123,
			-86,
			-22,
			-29,
			-31,
			89,
			111,
			90,
			88,
			67,
			104,
			-77,
			-96,
			-82,
			-72,
			-86,
			-71,
			-113,
			-89,
			-97,
			119,
			88,
			94,
			116,
			121,
			117,
		)

		// A new device serializer is created on each call. Its type argument is null, which its
		// serialize method does not read.
		val deviceJson = PaymentStartRequestDeviceSerializer().serialize(
			transactionRequest?.device,
			null,
			context
		)

		// JsonObject.add replaces any member with the same name, so if both byte arrays ever
		// produced the same text, the request member added next would overwrite the device block.
		json.add(String(deviceUnserialized, Charsets.ISO_8859_1), deviceJson)

		// The second member name, built the same way from a byte array.
		val unserializedJson = String(
			byteArrayOf(
				83,
				84,
				65,
				82,
				84,
				95,
				82,
				69,
				81,
				85,
				69,
				83,
				84
			),
			Charsets.ISO_8859_1
		)

		// Gson picks the adapter by the type passed here, StartTransactionRequest, rather than by
		// the runtime subclass, so a serializer registered only for PaymentStartRequest or
		// RefundStartRequest is not re-entered from this call.
		json.add(unserializedJson, context.serialize(transactionRequest, StartTransactionRequest::class.java))

		return json
	}

	class PaymentStartRequestSerializer : JsonSerializer<PaymentStartRequest> {
		override fun serialize(
			p0: PaymentStartRequest?,
			p1: Type?,
			p2: JsonSerializationContext
		): JsonElement {
			// Payment start adds nothing to the base body. The cast only widens to the parameter
			// type of getBaseJson, and a null request passes through.
			return getBaseJson(p0 as StartTransactionRequest?, p2)
		}
	}

	/** Refund start: the base body and the refunded operation. */
	class RefundStartRequestSerializer : JsonSerializer<RefundStartRequest> {
		/**
		 * Builds the base body and adds parentRefNumber on top. For a null request or a null
		 * parentRefNumber, Gson's addProperty stores JsonNull under that name.
		 */
		override fun serialize(p0: RefundStartRequest?, p1: Type?, p2: JsonSerializationContext): JsonElement =
			getBaseJson(p0, p2).apply { addProperty("parentRefNumber", p0?.parentRefNumber) }
	}

	/** The card's BIN and application id. */
	class PaymentStartRequestCardDataSerializer : JsonSerializer<StartTransactionRequest.CardData> {
		/**
		 * A null card yields an empty object; otherwise both members are written, each becoming
		 * JsonNull when its value is null.
		 */
		override fun serialize(p0: StartTransactionRequest.CardData?, p1: Type?, p2: JsonSerializationContext?): JsonElement =
			JsonObject().apply {
				if (p0 != null) {
					addProperty("bin", p0.bin)
					addProperty("aid", p0.aid)
				}
			}
	}

	/**
	 * Writes the device's serial under a key that decodeString rebuilds on each call; a null
	 * device yields an empty object.
	 */
	class PaymentStartRequestDeviceSerializer : JsonSerializer<StartTransactionRequest.Device> {
		override fun serialize(
			p0: StartTransactionRequest.Device?,
			p1: Type?,
			p2: JsonSerializationContext?
		): JsonElement {

			val jsonRoot = JsonObject()

			if (p0 != null) {
				// serializeStep and serializeTurn step each other modulo 128, once on entry with a
				// device and once on every exit.
				val entryStep = serializeStep + 89
				serializeTurn = entryStep % 128
				// The five decodeString arguments are computed from platform calls. decodeString
				// derives the length and start from lengthSeed and offset, and applies delta and
				// mask to every char after the first.
				val delta = ((ViewConfiguration.getWindowTouchSlop() shr 8) - 50).toShort()
				val minVolume = AudioTrack.getMinVolume()
				val lengthSeed = -88 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
				val firstCharSeed = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 129222792
				val mask = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte()
				val offset = -1778137524 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
				val serialKey = arrayOfNulls<Any>(1)
				decodeString(delta, lengthSeed, firstCharSeed, mask, offset, serialKey)
				// The key is interned, so repeated calls add members under the same pooled string;
				// the value is p0.serial as given.
				jsonRoot.addProperty(
					(serialKey[0] as String).intern(), p0.serial
				)
			}

			val exitStep = serializeTurn + 93
			serializeStep = exitStep % 128
			return jsonRoot
		}

		/**
		 * Tables, keys and step counters for decodeString and decodeName, shared by all instances
		 * of the serializer.
		 */
		companion object {
			/**
			 * Fallback table: decodeString reads it for both the length and the chars when the
			 * byte table is null.
			 */
			private var shortTable: ShortArray? = null
			private val nameBytes: ByteArray = byteArrayOf()
			private val nameSeed: Int = 116
			private var decodeStep: Int = 0
			private var decodeTurn: Int = 1
			private var serializeStep: Int = 0
			private var serializeTurn: Int = 1
			/**
			 * offsetKey, lengthKey and seedKey go to the reflected helpers together with the
			 * matching seeds and are also folded, with the XOR mask, into index arithmetic.
			 */
			private var offsetKey: Int = 2046105204
			private var lengthKey: Int = 269037463
			private var encodedBytes: ByteArray? = byteArrayOf()
			private var seedKey: Int = -398125013

			// Rebuilds an encoded string from the tables above with the help of reflectively loaded
			// helpers; the result is written to out[0].
			private fun decodeString(
				delta: Short,
				lengthSeed: Int,
				firstCharSeed: Int,
				mask: Byte,
				offset: Int,
				out: Array<Any?>
			) {
				// state carries the index, position, current char and previous char. builder
				// collects the output and is also handed to the first-char helper, which returns
				// it.
				val state = DecoderState()
				val builder = StringBuilder()
				val lengthKeyValue = lengthKey
				// The length comes from a reflected two-int helper applied to lengthSeed and
				// lengthKey. A result of -1 means the length has to be read from the tables
				// instead.
				var length: Int = try {
					val args = arrayOf<Any?>(lengthSeed, lengthKeyValue)
					var method = ReflectionRegistry.methodCache.get(-1932739849)
					if (method == null) {
						val classIndex = TextUtils.indexOf("", '0', 0, 0) + 5
						val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
						val loadedClass = ReflectionRegistry.loadClass(
							classIndex,
							1637 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
							(30706 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
						) as Class<*>
						val nameFirst: Byte = 2
						val nameSecond = (nameFirst - 2).toByte()
						val nameOut = arrayOfNulls<Any>(1)
						decodeName(nameFirst.toShort(), nameSecond, nameSecond.toInt(), nameOut)
						method = loadedClass.getMethod(
							nameOut[0] as String,
							Int::class.javaPrimitiveType,
							Int::class.javaPrimitiveType
						)
						ReflectionRegistry.methodCache.put(-1932739849, method)
					}
					(method as Method).invoke(null, *args) as Int
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// marker is 1 only for that -1 result, and it later adds 1 to the start index.
				val marker = if (length == -1) 1 else 0
				if (marker != 0) {
					val step = decodeStep + 21
					decodeTurn = step % 128
					var bytes: ByteArray?
					if (step % 2 == 0) {
						bytes = encodedBytes
						val trap = 89 / 0
					} else {
						bytes = encodedBytes
					}
					// When encodedBytes is present, each byte is mapped through a reflected
					// int-to-byte helper into a new array. encodedBytes itself is left unchanged,
					// and the new array only decides which branch reads the length.
					if (bytes != null) {
						val size = bytes.size
						val decoded = ByteArray(size)
						for (index in 0 until size) {
							val value = bytes[index]
							val decodedByte: Byte = try {
								val args = arrayOf<Any?>(value.toInt())
								var method = ReflectionRegistry.methodCache.get(-553899606)
								if (method == null) {
									val classIndex = 20 - View.resolveSizeAndState(0, 0, 0)
									val classOffset = 1303 - TextUtils.getCapsMode("", 0, 0)
									val elapsedRealtime = SystemClock.elapsedRealtime()
									val loadedClass = ReflectionRegistry.loadClass(
										classIndex,
										classOffset,
										(50761 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
									) as Class<*>
									val nameFirst: Byte = 0
									val nameSecond = nameFirst
									val nameOut = arrayOfNulls<Any>(1)
									decodeName(nameFirst.toShort(), nameSecond, nameSecond.toInt(), nameOut)
									method = loadedClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
									ReflectionRegistry.methodCache.put(-553899606, method)
								}
								(method as Method).invoke(null, *args) as Byte
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							decoded[index] = decodedByte
						}
						bytes = decoded
					}
					// With a byte table, the length is read from encodedBytes at a helper-derived
					// position, using one of two formulas chosen by parity. Without one, it comes
					// from shortTable with the XOR mask applied to index and value.
					if (bytes != null) {
						val turn = decodeTurn + 3
						decodeStep = turn % 128
						val decodedLength: Int
						if (turn % 2 != 0) {
							val encoded = encodedBytes
							val offsetKeyValue = offsetKey
							val tablePosition: Int = try {
								val args = arrayOf<Any?>(offset, offsetKeyValue)
								var method = ReflectionRegistry.methodCache.get(-1932739849)
								if (method == null) {
									val loadedClass = ReflectionRegistry.loadClass(
										3 - ImageFormat.getBitsPerPixel(0),
										View.MeasureSpec.makeMeasureSpec(0, 0) + 1636,
										(30706 - TextUtils.lastIndexOf("", '0', 0)).toChar()
									) as Class<*>
									val nameFirst: Byte = 2
									val nameSecond = (nameFirst - 2).toByte()
									val nameOut = arrayOfNulls<Any>(1)
									decodeName(nameFirst.toShort(), nameSecond, nameSecond.toInt(), nameOut)
									method = loadedClass.getMethod(
										nameOut[0] as String,
										Int::class.javaPrimitiveType,
										Int::class.javaPrimitiveType
									)
									ReflectionRegistry.methodCache.put(-1932739849, method)
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							decodedLength = (encoded!![tablePosition] - 4097949222186856384L).toInt().toByte()
								.toInt() ushr (lengthKey / 4097949222186856384L).toInt()
						} else {
							val encoded = encodedBytes
							val offsetKeyValue = offsetKey
							val tablePosition: Int = try {
								val args = arrayOf<Any?>(offset, offsetKeyValue)
								var method = ReflectionRegistry.methodCache.get(-1932739849)
								if (method == null) {
									val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
									val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
									val loadedClass = ReflectionRegistry.loadClass(
										4 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
										(if (convertQuartSecToDecDegrees > 0.0) 1
										else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1636,
										((ViewConfiguration.getDoubleTapTimeout() shr 16) + 30707).toChar()
									) as Class<*>
									val nameFirst: Byte = 2
									val nameSecond = (nameFirst - 2).toByte()
									val nameOut = arrayOfNulls<Any>(1)
									decodeName(nameFirst.toShort(), nameSecond, nameSecond.toInt(), nameOut)
									method = loadedClass.getMethod(
										nameOut[0] as String,
										Int::class.javaPrimitiveType,
										Int::class.javaPrimitiveType
									)
									ReflectionRegistry.methodCache.put(-1932739849, method)
								}
								(method as Method).invoke(null, *args) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							decodedLength = (encoded!![tablePosition].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
								(lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()
						}
						// Narrowing to a byte limits a table-derived length to -128..127, and a
						// value of 0 or less skips decoding entirely.
						length = decodedLength.toByte().toInt()
					} else {
						length = ((shortTable!![offset + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
							xor 0x38ded71b10092fc0L).toInt().toShort() +
							(lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
					}
				}
				// Chars are produced only for a positive length: one from the first-char helper
				// and length - 1 more from the table loop below.
				if (length > 0) {
					var turn = decodeTurn
					val step = turn + 53
					decodeStep = step % 128
					val start: Int
					val extra: Int
					// The start index is one of two formulas chosen by the parity of decodeTurn +
					// 53, both offset by offsetKey combined with the XOR mask; the loop below
					// reads downward from it.
					if (step % 2 != 0) {
						start = offset % length / 2 + (offsetKey.toLong() or 0x38ded71b10092fc0L).toInt()
					} else {
						start = offset + length - 2 + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()
					}
					// extra shifts the start by one when the length came from the tables, that is,
					// when marker is 1.
					if (marker == 0) {
						extra = 0
					} else {
						turn += 55
						decodeStep = turn % 128
						extra = 1
					}
					state.index = start + extra
					val seedKeyValue = seedKey
					// The first char comes from a reflected helper given the state, firstCharSeed,
					// seedKey and the builder. The code appends state.current right after, so the
					// first char is whatever the state holds when the helper returns.
					val firstBuilder: Any? = try {
						val args = arrayOf<Any?>(state, firstCharSeed, seedKeyValue, builder)
						var method = ReflectionRegistry.methodCache.get(1461278001)
						if (method == null) {
							val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
							val loadedClass = ReflectionRegistry.loadClass(
								5 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
								TextUtils.getOffsetAfter("", 0) + 989,
								View.MeasureSpec.getMode(0).toChar()
							) as Class<*>
							val nameFirst: Byte = 1
							val nameSecond = (nameFirst - 1).toByte()
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameFirst.toShort(), nameSecond, nameSecond.toInt(), nameOut)
							method = loadedClass.getMethod(
								nameOut[0] as String,
								Any::class.java,
								Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType,
								Any::class.java
							)
							ReflectionRegistry.methodCache.put(1461278001, method)
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					(firstBuilder as StringBuilder).append(state.current)
					state.previous = state.current
					// A mapped copy of encodedBytes is built here, but the char loop reads
					// encodedBytes itself and only uses the copy's nullness to choose between the
					// byte and short tables.
					var tableBytes = encodedBytes
					if (tableBytes != null) {
						val size = tableBytes.size
						val decoded = ByteArray(size)
						val countStep = decodeTurn + 17
						decodeStep = countStep % 128
						var index = 0
						while (index < size) {
							val loopStep = decodeStep + 27
							decodeTurn = loopStep % 128
							if (loopStep % 2 == 0) {
								decoded[index] = (tableBytes[index] / 4097949222186856384L).toInt().toByte()
								continue
							}
							decoded[index] = (tableBytes[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
							index++
						}
						tableBytes = decoded
					}
					val useBytes: Int
					if (tableBytes != null) {
						val readyStep = decodeStep + 117
						decodeTurn = readyStep % 128
						useBytes = 1
					} else {
						useBytes = 0
					}
					// position counts the chars written so far; it starts at 1 because the helper
					// supplied the first one.
					state.position = 1
					while (state.position < length) {
						if (useBytes != 0) {
							val charStep = decodeTurn + 29
							decodeStep = charStep % 128
							// state.index-- reads the entry and then moves one down, so the table
							// is consumed backward from the start index.
							val encodedByte = (encodedBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
							// Each char is the previous one plus ((masked entry + delta) narrowed
							// to a byte, XOR mask). For example, previous 'a' (97), entry 4, delta
							// 1 and mask 0 give 97 + 5, the char 'f'.
							state.current = (state.previous.code + ((encodedByte + delta).toByte().toInt() xor mask.toInt())).toChar()
						} else {
							// The short path uses the same chain, but the sum of entry and delta
							// is narrowed to a short instead of a byte.
							val encodedShort = (shortTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
							state.current = (state.previous.code + ((encodedShort + delta).toShort().toInt() xor mask.toInt())).toChar()
						}
						builder.append(state.current)
						state.previous = state.current
						state.position++
					}
				}
				// builder holds every decoded char; when the length was 0 or less, it holds none.
				out[0] = builder.toString()
			}

			// Builds the name of a reflectively looked-up method; the result is written to out[0].
			private fun decodeName(s: Short, b: Byte, i: Int, out: Array<Any?>) {
				// Every call in this companion passes b = 0, so size is 1 and the name is the
				// single byte 106 - s, written before any read of nameBytes. The calls use s = 0,
				// 1 and 2, so the helpers get distinct names. Longer names would subtract
				// nameBytes entries from index 4 - 4 * i onward.
				var index = 4 - i * 4
				val size = 1 - b * 4
				var value = 106 - s
				val source = nameBytes
				val result = ByteArray(size)
				var position: Int
				if (source == null) {
					value += -index
					index++
					position = 0
				} else {
					position = 0
				}
				while (true) {
					val next = position + 1
					result[position] = value.toByte()
					// ISO-8859-1 maps the low eight bits of each value to one char.
					if (next == size) {
						out[0] = String(result, Charsets.ISO_8859_1)
						return
					}
					value += -source[index]
					index++
					position = next
				}
			}
		}
	}

	/**
	 * Reading it before it is assigned throws UninitializedPropertyAccessException.
	 */
	private lateinit var charTable: CharArray

	private val byteTable = byteArrayOf()

	/**
	 * Class does not override hashCode, so this is the identity hash of the Thread class object
	 * plus a fixed offset, computed when this object is initialized; it need not be equal between
	 * runs.
	 */
	private var seedLong = Thread::class.`java`.hashCode() + 1416450098L

	/**
	 * Infix calls evaluate left to right as (22 shl 2) xor 3, and 88 xor 3 is 91.
	 */
	private var outerCounter = 22.shl(2) xor 3.toInt()

}
