/*
 * Resolves one AnalyticsLogger from a Koin Scope under a string qualifier whose name is rebuilt at
 * run time from companion tables and seeds. invoke casts its two arguments to Scope and
 * ParametersHolder and delegates to createLoggers. createLoggers derives five decoder arguments
 * from Android platform calls, runs decodeString, interns the text and wraps the resolved logger
 * in a one-element list. decodeString calls static helpers found by reflection and caches each
 * Method in ReflectionCache.methods under an integer key, while decodeName builds the helper
 * names. The companion counters are shared mutable state that invoke and createLoggers update on
 * each call without locking.
 */
package com.ixvaza.core.analytics.wiring

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import java.lang.reflect.Method
import java.util.Collections
import support.LambdaBase as ArityLambda
import support.DecoderState
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import support.ReflectionCache
import support.resolve

/**
 * Implements a two-argument function whose arguments are a Scope and a ParametersHolder, the same
 * pair a Koin definition receives.
 */
internal class AnalyticsModuleLambda : ArityLambda(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c: Int = 2 % 2
        // Branch parity comes from flowCounterB. Example: with flowCounterB at its initial 1,
        // counter is 38, flowCounterA becomes 38 and the even branch returns the list.
        val counter = flowCounterB + 37
        flowCounterA = counter % 128
        val loggers = if ((counter % 2) == 0) {
            createLoggers(p1 as Scope, p2 as ParametersHolder)
        } else {
            createLoggers(p1 as Scope, p2 as ParametersHolder)
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        // createLoggers has replaced flowCounterB by now. Continuing the example, flowCounterB is
        // 85, so nextCounter is 170 and flowCounterA becomes 42.
        val nextCounter = flowCounterB + 85
        flowCounterA = nextCounter % 128
        val remainder = nextCounter % 2
        return loggers
    }

    public fun createLoggers(analyticsLoggers: Scope, analyticsConfig: ParametersHolder): List<AnalyticsLogger> {
        val c: Int = 2 % 2
        val shift = (-1 - MotionEvent.axisFromString("")).toShort()
        val maxVolume = AudioTrack.getMaxVolume()
        // Folding the float to its sign (1, 0 or -1) before subtracting keeps lengthArg within
        // -46..-44.
        val lengthArg = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 45
        // shr 16 keeps only the bits above 65535, so any timeout below 65536 ms leaves charArg
        // equal to the constant.
        val charArg = 507143432 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val pointLength = PointF.length(0.0f, 0.0f)
        // The sign of the length decides xorKey, giving 13, 14 or 15.
        val xorKey = (14 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toByte()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // offsetArg falls in -548792195..-548792193, depending on the sign of degrees.
        val offsetArg = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 548792194
        // decodeString writes its output into this one-slot array instead of returning it.
        val result = arrayOfNulls<Any>(1)
        decodeString(shift, lengthArg, charArg, xorKey, offsetArg, result)
        // intern returns the canonical instance for equal contents, so repeated calls pass
        // StringQualifier the same String object.
        val qualifierName = (result[0] as String).intern()
        val qualifier: Qualifier = StringQualifier(qualifierName)
        // Collections.singletonList yields an immutable one-element list that callers cannot
        // modify.
        val loggers: List<AnalyticsLogger> = Collections.singletonList(
            analyticsLoggers.resolve(AnalyticsLogger::class, qualifier, null),
        )
        // Continuing the invoke example, flowCounterA is 38, so branchValue is 85, which is odd,
        // and the method returns the list.
        val branchValue = flowCounterA + 47
        flowCounterB = branchValue % 128
        if ((branchValue % 2) == 0) {
            throw NullPointerException()
        }
        return loggers
    }

    public companion object {
        /**
         * decodeString reads keyBytes, shortTable and the three seeds. seedInit assigns keyBytes
         * and the seeds.
         */
        private var keyBytes: ByteArray? = null

        private var shortTable: ShortArray? = null

        private var lengthSeed: Int = 0

        private var offsetSeed: Int = 0

        private var charSeed: Int = 0

        /**
         * decodeName reads this table of steps.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        private val nameSeed: Int = 148

        private var decodeCounterA: Int = 0

        private var decodeCounterB: Int = 1

        /**
         * These counters' parity chooses branches in invoke and createLoggers. Concurrent calls
         * can interleave their updates because nothing locks them.
         */
        private var flowCounterA: Int = 0

        private var flowCounterB: Int = 1

        /**
         * This is the singleton for callers. init creates it after seedInit, so the decoder seeds
         * are set before any use.
         */
        @JvmField
        public val instance: AnalyticsModuleLambda

        /**
         * Companion property initializers and this block run in textual order, so the counters
         * already hold 0 and 1 here. With flowCounterB at 1, flowCounterA becomes 6.
         */
        init {
            seedInit()
            instance = AnalyticsModuleLambda()
            val counter = flowCounterB + 5
            flowCounterA = counter % 128
            val remainder = counter % 2
        }

        // Rebuilds an encoded string from the tables, using helper methods resolved through reflection.
        private fun decodeString(shift: Short, lengthArg: Int, charArg: Int, xorKey: Byte, offsetArg: Int, result: Array<Any?>) {
            val c: Int = 2 % 2
            // state carries the running index, current and previous characters and the count
            // between this method and the reflected append helper.
            val state = DecoderState()
            val builder = StringBuilder()
            val lengthSeedValue = lengthSeed
            // A reflected static (int, int) -> int helper turns lengthArg and lengthSeed into
            // length. Its Method is looked up once and cached under -1932739849.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSeedValue
                args[0] = lengthArg
                var method: Any? = ReflectionCache.methods.get(-1932739849)
                // On a cache miss, ReflectionCache.loadClass loads the owning class from three
                // computed arguments, and decodeName supplies the method name. Two threads that
                // miss together each perform the lookup and the put.
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val type = ReflectionCache.loadClass(
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 3,
                        1636 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (TextUtils.lastIndexOf("", '0', 0) + 30708).toChar(),
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second.toShort(), (second + 2).toByte().toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause gives the caller the helper's original exception.
                throw e.cause ?: e
            }
            val fallback: Int
            // A result of -1 selects the table-based recovery below. It also sets fallback to 1,
            // which moves the later start index up by one.
            if (length == -1) {
                fallback = 1
            } else {
                fallback = 0
            }
            if (fallback != 0) {
                // A second reflected (int) -> byte helper maps each keyBytes entry into a new
                // array. Only the local table is replaced, and keyBytes stays as it is.
                var table = keyBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        val decodedValue: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    20 - (ViewConfiguration.getTapTimeout() shr 16),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 1303,
                                    (50760 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toShort(), second.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    table = decoded
                }
                // table is non-null exactly when keyBytes is, so this branch reads keyBytes and
                // the else branch reads shortTable.
                if (table != null) {
                    val source = keyBytes
                    val offsetSeedValue = offsetSeed
                    // This is the same cached (int, int) helper as above, now applied to offsetArg
                    // and offsetSeed to pick the entry index.
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetSeedValue
                        args[0] = offsetArg
                        var method: Any? = ReflectionCache.methods.get(-1932739849)
                        if (method == null) {
                            val first = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val second = TextUtils.indexOf("", "", 0) + 1636
                            val distance = PointF.length(0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                first,
                                second,
                                ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 30707).toChar(),
                            ) as Class<*>
                            val firstByte: Byte = -1
                            val secondByte = (firstByte + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(firstByte.toInt(), secondByte.toShort(), (secondByte + 2).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // XOR with the 64-bit mask followed by toInt keeps only the mask's low 32
                    // bits. The final toByte then makes the new length a signed byte in -128..127.
                    length = ((source!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (lengthSeed.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                    val counter = decodeCounterA + 47
                    decodeCounterB = counter % 128
                    val remainder = counter % 2
                } else {
                    // Without keyBytes, shortTable supplies the length, narrowed to a short in
                    // -32768..32767.
                    length = ((shortTable!![offsetArg + (offsetSeed.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                        xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (lengthSeed.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                    val counter = decodeCounterA + 95
                    decodeCounterB = counter % 128
                    val remainder = counter % 2
                }
            }
            // A length of zero or less skips all decoding, and result[0] gets the builder with
            // nothing appended.
            if (length > 0) {
                // The start index marks the end of the span, because the loop below walks the
                // table backwards from it. It is offsetArg + length - 2, plus the masked
                // offsetSeed, plus fallback.
                state.index = offsetArg + length - 2 + (offsetSeed.toLong() xor 0x38ded71b10092fc0L).toInt() + fallback
                val charSeedValue = charSeed
                // A reflected four-argument helper receives state, charArg, charSeed and builder
                // and returns the builder. The code then appends state.current as the first
                // character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charSeedValue
                    args[1] = charArg
                    args[0] = state
                    var method: Any? = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                            988 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), (second + 1).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = keyBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    table = decoded
                }
                // hasTable records whether keyBytes was present. The loop masks each entry itself
                // as it reads it.
                val hasTable = if (table != null) 1 else 0
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more.
                state.count = 1
                // Each new character is the previous code plus ((entry + shift) xor xorKey), with
                // entries read from state.index downward. Example: previous 'A' (65), entry 3,
                // shift 0 and xorKey 14 give 3 xor 14 = 13, so the character is 'N' (78).
                while (state.count < length) {
                    if (hasTable != 0) {
                        val value = (keyBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            result[0] = builder.toString()
        }

        /**
         * These are the decoder seeds, and init calls this before creating instance.
         */
        private fun seedInit() {
            offsetSeed = 817678402
            lengthSeed = 269037547
            keyBytes = byteArrayOf()
            charSeed = -238242562
        }

        // Builds a short method name from the name table.
        private fun decodeName(start: Int, count: Short, base: Int, result: Array<Any?>) {
            // The first byte is value. Each later byte adds the next nameBytes entry, read from
            // after start + 4, to the running value. size is count * 3 + 1, so a count of 0 yields
            // one byte, and the loop returns before reading nameBytes.
            var position = start + 4
            var value = 106 - base
            val size = count * 3 + 1
            val source = nameBytes
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                value = position + size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to one char with the same code 0..255, so the name
                    // has exactly size characters.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += source[position]
                index = next
            }
        }
    }
}
