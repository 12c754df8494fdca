/*
 * Builds a log line from a string produced at runtime plus a fixed suffix, and passes it to a
 * LogElement. invoke hands off to writeLog, which derives a shift and a length from Android system
 * values, runs the companion's decode into a one-slot result array, and logs the interned text
 * followed by the suffix. decode maps its alphabet and key through a static method found by
 * reflection, decodes the input two characters at a time into alphabet lookups, then XORs every
 * character. decodeBytes produces the method names used for those reflective lookups, and each
 * Method is stored in ReflectionCache.methodCache so it is resolved only once. The companion
 * counters are static, shared by every instance, and each update keeps them in 0..127 through %
 * 128.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache

/**
 * Used as a one-argument function over LogElement, with arity 1 passed to LambdaBase; the suffix
 * is kept for the object's lifetime and appended to every message it logs.
 */
internal class TranslationAppearLogger(private var suffix: String) : LambdaBase(1), Function1<LogElement, Unit> {
    public override fun invoke(logElement: LogElement) {
        // Starting from the companion's initial values, flagB becomes (1 + 57) % 128 = 58 here;
        // writeLog then sets flagA to 75, and the second update below gives 104, which is even.
        val firstCounter = flagA + 57
        flagB = firstCounter % 128
        writeLog(logElement)
        val secondCounter = flagA + 29
        flagB = secondCounter % 128
        if (secondCounter % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun writeLog(logElement: LogElement) {
        // Rejects a null logElement before any work is done.
        Intrinsics.checkNotNullParameter(logElement, "")
        val builder = StringBuilder()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // The signum of the elapsed CPU time is added to 96, so shift is 97 for a positive time,
        // 96 for zero and 95 for a negative time; decode subtracts it from characters.
        val shift = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 96).toByte()
        // Any long-press timeout below 65536 shifts down to 0, which gives a length of 8.
        val length = 8 - (ViewConfiguration.getLongPressTimeout() shr 16)
        // decode returns nothing, so it places its output string in result[0].
        val result = arrayOfNulls<Any>(1)
        decode(charArrayOf(), shift, length, result)
        // intern() returns the pooled instance of the decoded text; the suffix follows it, and
        // both go out in a single log call.
        logElement.log(builder.append((result[0] as String).intern()).append(suffix).toString())
        val counter = flagB + 17
        // flagA picks up flagB's current value here, so the next invoke depends on this one.
        flagA = counter % 128
        if (counter % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val crash = 39 / 0
        }
    }

    private companion object {
        /**
         * Updated inside decode and read again there on the next step; it is always kept in
         * 0..127.
         */
        private var cursorA: Int

        private var cursorB: Int

        /**
         * flagA and flagB are advanced in turn by invoke and writeLog, each from the other's
         * latest value.
         */
        private var flagA: Int

        private var flagB: Int

        /**
         * Not used directly as the key: decode passes its code through the reflectively found
         * method and uses the returned char.
         */
        private var keyChar: Char

        /**
         * Supplies the step values that decodeBytes subtracts one by one while it builds a name.
         */
        private val encodedBytes: ByteArray?

        private val magicConstant: Int

        /**
         * The alphabet that decode maps character by character; the mapped copy replaces it only
         * inside decode, and this field is left unchanged.
         */
        private var encodedChars: CharArray?

        init {
            encodedBytes = byteArrayOf()
            magicConstant = 176
            cursorB = 0
            cursorA = 1
            flagB = 0
            flagA = 1
            keyChar = '\u50bb'
            encodedChars = charArrayOf()
        }

        @JvmStatic
        private fun decode(
            strings: CharArray,
            shift: Byte,
            length: Int,
            result: Array<Any?>,
        ) {
            // Passed by reference to the reflective helpers; the index arithmetic below reads its
            // pos, c1, c2, sizeA, sizeB, rows and cols.
            val decodeState: DecodeState = DecodeState()
            var alphabet: CharArray? = encodedChars
            // A null alphabet skips the mapping, and the pair lookups below then use null.
            if (alphabet != null) {
                val alphabetSize = alphabet.size
                // Mapping goes into a fresh array of the same size, so encodedChars itself is
                // never rewritten.
                val mappedAlphabet = CharArray(alphabetSize)
                var index = 0
                while (index < alphabetSize) {
                    val counter = cursorA + 91
                    cursorB = counter % 128
                    if (counter % 2 != 0) {
                        // Same mapping as below, but the index is not advanced on this path
                        val mapped: Char =
                            try {
                                val args = arrayOf<Any?>(alphabet[index].code)
                                // The one-int-to-char method is stored under -575367556; once it
                                // is cached, later lookups skip class loading and decodeBytes.
                                var method = ReflectionCache.methodCache.get(-575367556)
                                if (method == null) {
                                    val group = 18 - ExpandableListView.getPackedPositionGroup(0L)
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    // The three loadClass arguments come from ViewConfiguration
                                    // and ExpandableListView results, with each signum expression
                                    // adding -1, 0 or 1.
                                    val owner =
                                        ReflectionCache.loadClass(
                                            group,
                                            (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 1284,
                                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 7694).toChar(),
                                        ) as Class<*>
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeBytes(0, 0, 1, nameHolder)
                                    // Looked up by the name decodeBytes produced, with a single
                                    // primitive int parameter, and invoked with a null receiver,
                                    // so it must be static.
                                    method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-575367556, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException; rethrowing the cause surfaces the
                                // original, and any other failure is rethrown as it is.
                                throw e.cause ?: e
                            }
                        mappedAlphabet[index] = mapped
                        continue
                    }
                    val mapped: Char =
                        try {
                            val args = arrayOf<Any?>(alphabet[index].code)
                            var method = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val owner =
                                    ReflectionCache.loadClass(
                                        19 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1),
                                        1285 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        (7695 - View.MeasureSpec.getMode(0)).toChar(),
                                    ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 1, nameHolder)
                                method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    mappedAlphabet[index] = mapped
                    // The index advances only on this path.
                    index++
                }
                // From here on, lookups read the mapped alphabet.
                alphabet = mappedAlphabet
            }
            val key: Char =
                try {
                    // key comes from the same cached method as the alphabet; its code serves as
                    // the row width for every grid index below.
                    val args = arrayOf<Any?>(keyChar.code)
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val owner =
                            ReflectionCache.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 18,
                                -16775931 - Color.rgb(0, 0, 0),
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 7695).toChar(),
                            ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            val chars = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last character has no partner and is only shifted: for
            // length 7, pairEnd is 6 and chars[6] = strings[6] - shift, for example 200 - 97 =
            // 103.
            if (length % 2 != 0) {
                pairEnd = length - 1
                chars[pairEnd] = (strings[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // Fewer than two paired characters means the pair loop is skipped completely.
            if (pairEnd > 1) {
                val startCounter = cursorB + 87
                cursorA = startCounter % 128
                decodeState.pos = 0
                val loopCounter = cursorA + 43
                cursorB = loopCounter % 128
                while (decodeState.pos < pairEnd) {
                    decodeState.c1 = strings[decodeState.pos]
                    decodeState.c2 = strings[decodeState.pos + 1]
                    // Two identical characters are not looked up; each is only shifted, the same
                    // way as an odd tail.
                    if (decodeState.c1 == decodeState.c2) {
                        val counter = cursorB + 65
                        cursorA = counter % 128
                        chars[decodeState.pos] = (decodeState.c1.code - shift).toChar()
                        chars[decodeState.pos + 1] = (decodeState.c2.code - shift).toChar()
                    } else {
                        val pos: Int =
                            try {
                                val args =
                                    arrayOf<Any?>(
                                        decodeState, decodeState, key.code,
                                        decodeState, decodeState, key.code,
                                        decodeState, decodeState, key.code,
                                        decodeState, decodeState, key.code,
                                        decodeState,
                                    )
                                // The 13-argument helper is cached under its own key, 33825412,
                                // separate from the character-mapping method.
                                var method = ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val first = TextUtils.getOffsetAfter("", 0) + 4
                                    val second = 1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val owner =
                                        ReflectionCache.loadClass(
                                            first,
                                            second,
                                            (65418 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                        ) as Class<*>
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeBytes(0, 0, 0, nameHolder)
                                    method =
                                        owner.getMethod(
                                            nameHolder[0] as String,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java,
                                        )
                                    ReflectionCache.methodCache.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        // First case: a further reflective helper gives the first index, and the
                        // second is computed from rows and sizeA.
                        if (pos == decodeState.sizeA) {
                            val counter = cursorA + 51
                            cursorB = counter % 128
                            val firstIndex: Int =
                                try {
                                    val args =
                                        arrayOf<Any?>(
                                            decodeState, decodeState, key.code, key.code,
                                            decodeState, decodeState, key.code, key.code,
                                            decodeState, key.code, decodeState,
                                        )
                                    // Cached under 1801869758 and looked up with a literal name
                                    // instead of one from decodeBytes.
                                    var method = ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        val first = 17 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                        val second = 38 - (ViewConfiguration.getEdgeSlop() shr 16)
                                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                        method =
                                            (
                                                ReflectionCache.loadClass(
                                                    first,
                                                    second,
                                                    (12037 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                                ) as Class<*>
                                            ).getMethod(
                                                "",
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                            )
                                        ReflectionCache.methodCache.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            // The alphabet is read as rows of key.code entries: with key code 5,
                            // rows 2 and sizeA 3, the index is 2 * 5 + 3 = 13.
                            val secondIndex = decodeState.rows * key.code + decodeState.sizeA
                            chars[decodeState.pos] = alphabet!![firstIndex]
                            chars[decodeState.pos + 1] = alphabet[secondIndex]
                        } else if (decodeState.cols == decodeState.rows) {
                            val counter = cursorB + 5
                            cursorA = counter % 128
                            // Adding key.code before subtracting 1 keeps the value non-negative,
                            // so with key code 5 a column of 0 wraps to (0 + 5 - 1) % 5 = 4.
                            decodeState.sizeB = (decodeState.sizeB + key.code - 1) % key.code
                            decodeState.sizeA = (decodeState.sizeA + key.code - 1) % key.code
                            val firstIndex = decodeState.cols * key.code + decodeState.sizeB
                            val secondIndex = decodeState.rows * key.code + decodeState.sizeA
                            chars[decodeState.pos] = alphabet!![firstIndex]
                            chars[decodeState.pos + 1] = alphabet[secondIndex]
                        } else {
                            // Third case: the column values are crossed, so the first character
                            // uses cols with sizeA and the second uses rows with sizeB.
                            val firstIndex = decodeState.cols * key.code + decodeState.sizeA
                            val secondIndex = decodeState.rows * key.code + decodeState.sizeB
                            chars[decodeState.pos] = alphabet!![firstIndex]
                            chars[decodeState.pos + 1] = alphabet[secondIndex]
                        }
                    }
                    // Moves to the next pair; since pairEnd is even, pos + 1 always stays below
                    // pairEnd.
                    decodeState.pos += 2
                }
            }
            var index = 0
            while (index < length) {
                // XOR covers every position, including the odd tail and shifted pairs, so this is
                // the last transform before the string is built.
                chars[index] = (chars[index].code xor 0x359a).toChar()
                index++
                val counter = cursorB + 61
                cursorA = counter % 128
            }
            // The result goes back through the caller's array, which writeLog then reads as a
            // String.
            result[0] = String(chars)
        }

        @JvmStatic
        private fun decodeBytes(
            lengthSeed: Int,
            startSeed: Byte,
            valueSeed: Byte,
            result: Array<Any?>,
        ) {
            // readIndex starts at startSeed * 4 + 4, the output has lengthSeed * 3 + 1 bytes, and
            // the first byte is 109 - valueSeed * 6.
            var readIndex = startSeed * 4 + 4
            val source = encodedBytes
            val lastIndex = lengthSeed * 3
            var value = 109 - valueSeed * 6
            val bytes = ByteArray(lastIndex + 1)
            var writeIndex = -1
            // With no source array, readIndex moves ahead by one and the first value is recomputed
            // as lastIndex - readIndex from the original read position.
            if (source == null) {
                var next = readIndex
                next++
                writeIndex = -1
                value = -readIndex + lastIndex
                readIndex = next
            }
            while (true) {
                writeIndex++
                bytes[writeIndex] = value.toByte()
                // A lengthSeed of 0 gives one byte, so the loop returns here before any source
                // byte is read.
                if (writeIndex == lastIndex) {
                    // The (bytes, hibyte) constructor sets each char to (hibyte << 8) | (byte &
                    // 0xff); with hibyte 0, every byte becomes a char from 0 to 255.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each following byte is the previous value minus the next source step, wrapped to
                // a byte when stored.
                val step = source!![readIndex]
                readIndex++
                value = -step + value
            }
        }
    }
}
