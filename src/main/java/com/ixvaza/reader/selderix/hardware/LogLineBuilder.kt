/*
 * Builds three text lines and writes each to a LogElement when the object is invoked as a
 * function. Each line is rebuilt character by character in buildLogLine from a start value, a
 * running previous character, and entries from encodedBytes or tableShorts. Helper methods are
 * found by reflection through ClassResolver and kept in its methodCache under fixed integer keys.
 * The names for those lookups come from decodeString. Counters shared by all methods are stepped
 * modulo 128. init and writeLogLines throw when their step comes out odd, so the order of calls
 * changes later behaviour.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.ClassResolver
import support.DecodeState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implementing (LogElement) -> Unit lets the object be passed straight to withChild, as
 * LogLineBuilderChild does.
 */
internal object LogLineBuilder : (LogElement) -> Unit {

    /**
     * Table entries and the stored key fields are XORed with this mask before they are used, so
     * stored values differ from the values used in arithmetic.
     */
    private const val KEY_MASK = 0x38ded71b10092fc0L

    /**
     * keyOffset, keySeed, encodedBytes and lastChar keep their defaults until initTables assigns
     * them from init, and buildLogLine reads them on every call.
     */
    private var keyOffset = 0
    private var keySeed = 0
    private var encodedBytes: ByteArray? = null
    private var lastChar = 0
    private var tableShorts: ShortArray? = null
    private val nameBytes = byteArrayOf()

    /**
     * Each counter is written as its partner plus a constant, modulo 128, so it stays in 0..127.
     * The sequence pair is used only in buildLogLine, and the plain pair only in init, invoke and
     * writeLogLines.
     */
    private var sequenceCounterA = 0
    private var sequenceCounterB = 1
    private var counterA = 0
    private var counterB = 1

    /**
     * Runs once on first access. counterB is already 1, so step is 20, counterA becomes 20, and
     * the even step skips the throw.
     */
    init {
        initTables()
        val step = counterB + 19
        counterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Decodes one log line into out[0].
    private fun buildLogLine(shift: Short, startValue: Int, offset: Int, mask: Byte, count: Int, out: Array<Any?>) {
        // state carries index, position, currentChar and previousChar across the helper call and
        // the loop below, and builder collects the output characters.
        val state = DecodeState()
        val builder = StringBuilder()
        val seed = keySeed
        // The first helper takes (startValue, keySeed) and returns the line length. A result of -1
        // selects the table-driven recomputation below.
        var length: Int = try {
            // Lookup is lazy: the Method is resolved and cached on first use, and later calls
            // reuse the cached entry under the same key.
            var method = ClassResolver.methodCache[-1932739849]
            if (method == null) {
                val resolved = ClassResolver.resolveClass(
                    ExpandableListView.getPackedPositionGroup(0L) + 4,
                    1636 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (30707 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                ) as Class<*>
                val first: Byte = -1
                val second = (first + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeString(first, second.toInt(), second.toShort(), name)
                method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ClassResolver.methodCache.put(-1932739849, method)
            }
            (method as Method).invoke(null, startValue, seed) as Int
        } catch (e: Throwable) {
            // Reflection wraps a helper's exception in InvocationTargetException. Rethrowing the
            // cause surfaces the helper's own exception, falling back to the wrapper when there is
            // no cause.
            throw e.cause ?: e
        }
        val flag: Int
        // flag records the -1 case and is reused later as the extra 1 added to the starting index.
        if (length == -1) {
            val step = sequenceCounterB + 11
            sequenceCounterA = step % 128
            flag = 1
        } else {
            flag = 0
        }
        if (flag != 0) {
            // Each byte goes through a second helper into a fresh array, leaving encodedBytes
            // unchanged. Afterwards only the null check on that result is used.
            var table = encodedBytes
            if (table != null) {
                val step = sequenceCounterB + 107
                sequenceCounterA = step % 128
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    val value = table[index]
                    decoded[index] = try {
                        var method = ClassResolver.methodCache[-553899606]
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                (Process.myTid() shr 22) + 20,
                                1303 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (50760 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(first, second.toInt(), (second + 2).toByte().toShort(), name)
                            method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-553899606, method)
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // The new length comes from encodedBytes at an index that the first helper computes
            // from (count, keyOffset), or from tableShorts when there is no byte table. In both
            // cases the entry is unmasked and offset by the unmasked keySeed.
            length = if (table != null) {
                val step = sequenceCounterB + 101
                sequenceCounterA = step % 128
                val source = encodedBytes
                val key = keyOffset
                val index: Int = try {
                    var method = ClassResolver.methodCache[-1932739849]
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            Color.rgb(0, 0, 0) + 16777220,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1636,
                            (30706 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(first, second.toInt(), second.toShort(), name)
                        method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, count, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((source!![index].toLong() xor KEY_MASK).toInt().toByte() + (keySeed.toLong() xor KEY_MASK).toInt()).toByte().toInt()
            } else {
                ((tableShorts!![count + (keyOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() + (keySeed.toLong() xor KEY_MASK).toInt()).toShort().toInt()
            }
        }
        // A zero or negative length skips decoding, so out[0] receives an empty string.
        if (length > 0) {
            val step = sequenceCounterA + 45
            sequenceCounterB = step % 128
            val start: Int
            val extra: Int
            // The parity of the step picks one of two formulas for the starting table index. Both
            // formulas add 1 when the length came from the -1 path.
            if (step % 2 == 0) {
                start = ((count * length) shr 4) shl (keyOffset + 4097949222186856384L).toInt()
                extra = if (flag == 0) 0 else 1
            } else {
                start = count + length - 2 + (keyOffset.toLong() xor KEY_MASK).toInt()
                extra = if (flag == 0) 0 else 1
            }
            state.index = start + extra
            val charKey = lastChar
            // A third helper receives state, offset, lastChar and builder. Its return value is
            // treated as a StringBuilder, and state.currentChar is appended to it as the first
            // character.
            val appended = try {
                var method = ClassResolver.methodCache[1461278001]
                if (method == null) {
                    val resolved = ClassResolver.resolveClass(
                        TextUtils.indexOf("", '0') + 5,
                        989 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toInt(), (second + 1).toByte().toShort(), name)
                    method = resolved.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ClassResolver.methodCache.put(1461278001, method)
                }
                (method as Method).invoke(null, state, offset, charKey, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(state.currentChar)
            state.previousChar = state.currentChar
            // This unmasked copy matters only through its null check. The loop reads encodedBytes
            // directly and unmasks each entry again.
            var decodedTable = encodedBytes
            if (decodedTable != null) {
                val copy = ByteArray(decodedTable.size)
                for (index in copy.indices) {
                    copy[index] = (decodedTable[index].toLong() xor KEY_MASK).toInt().toByte()
                }
                decodedTable = copy
            }
            // Bytes are read only when the byte table exists and the step is odd. Otherwise the
            // loop reads tableShorts.
            val useBytes: Int
            if (decodedTable != null) {
                val nextStep = sequenceCounterA + 81
                sequenceCounterB = nextStep % 128
                useBytes = if (nextStep % 2 != 0) 1 else 0
            } else {
                useBytes = 0
            }
            // Position starts at 1 because one character is already appended, so the loop adds
            // length - 1 more. index counts down, so the tables are read backwards from start.
            state.position = 1
            while (state.position < length) {
                if (useBytes != 0) {
                    val nextStep = sequenceCounterA + 27
                    sequenceCounterB = nextStep % 128
                    val value = (encodedBytes!![state.index--].toLong() xor KEY_MASK).toInt().toByte()
                    // Each character is the previous character plus the unmasked entry, shifted by
                    // shift and XORed with mask. Every output character therefore depends on all
                    // earlier ones.
                    state.currentChar = (state.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (tableShorts!![state.index--].toLong() xor KEY_MASK).toInt().toShort()
                    state.currentChar = (state.previousChar.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    val nextStep = sequenceCounterB + 73
                    sequenceCounterA = nextStep % 128
                }
                builder.append(state.currentChar)
                state.previousChar = state.currentChar
                state.position++
            }
        }
        // When the method returns normally, out[0] holds a String, which the callers' casts rely
        // on.
        out[0] = builder.toString()
    }

    /**
     * Called from init before any decoding. lastChar is passed to the third helper as its
     * character key.
     */
    private fun initTables() {
        keyOffset = -1068570938
        keySeed = 269037514
        encodedBytes = byteArrayOf()
        lastChar = 796243307
    }

    /**
     * Counters are stepped around the call, so each invocation shifts the parity checks made
     * inside writeLogLines.
     */
    override fun invoke(p1: LogElement) {
        val step = counterA + 7
        counterB = step % 128
        LogLineBuilder.writeLogLines(p1)
        val nextStep = counterB + 89
        counterA = nextStep % 128
    }

    /**
     * Builds and logs the three lines in a fixed order. Each line is decoded into its own
     * one-element array and logged before the next is built.
     */
    private fun writeLogLines(element: LogElement) {
        val step = counterB + 7
        counterA = step % 128

        val firstLine = arrayOfNulls<Any>(1)
        buildLogLine(
            (-5 - Color.alpha(0)).toShort(),
            ExpandableListView.getPackedPositionType(0L) - 11,
            TextUtils.lastIndexOf("", '0', 0, 0) - 1065130599,
            (29 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
            800601850 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            firstLine
        )
        // intern() returns the pooled canonical instance, so equal decoded lines share one String.
        element.log((firstLine[0] as String).intern())

        val secondLine = arrayOfNulls<Any>(1)
        buildLogLine(
            (-118 - Color.argb(0, 0, 0, 0)).toShort(),
            -11 - TextUtils.indexOf("", "", 0),
            -1065130600 - ExpandableListView.getPackedPositionGroup(0L),
            (View.resolveSizeAndState(0, 0, 0) - 2).toByte(),
            783824671 - Color.rgb(0, 0, 0),
            secondLine
        )
        element.log((secondLine[0] as String).intern())

        val thirdLine = arrayOfNulls<Any>(1)
        buildLogLine(
            (81 - SystemClock.elapsedRealtime().sign).toShort(),
            View.getDefaultSize(0, 0) - 11,
            ExpandableListView.getPackedPositionForChild(0, 0).sign - 1065130596,
            (27 - ExpandableListView.getPackedPositionForGroup(0).sign).toByte(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 800601896,
            thirdLine
        )
        element.log((thirdLine[0] as String).intern())

        // An odd step throws ArithmeticException only after all three lines have already been
        // logged.
        val lastStep = counterB + 91
        counterA = lastStep % 128
        if (lastStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Decodes a reflective method name into out[0].
    private fun decodeString(data1: Byte, data2: Int, data3: Short, out: Array<Any?>) {
        // length is data2 * 3, and every caller passes 0 for data2. So result has one element, the
        // loop stops on its first pass, and only the byte from data3 + 104 is produced.
        val source = nameBytes
        val length = data2 * 3
        var current = data3 + 104
        var position = data1 + 4
        val result = ByteArray(1 - length)
        val last = 0 - length
        var index: Int
        if (source == null) {
            index = 0
            current = -position + last
        } else {
            index = 0
        }
        while (true) {
            position++
            result[index] = current.toByte()
            if (index == last) {
                // Each byte is widened as an unsigned 0..255 value into a char, so the String
                // holds one char per byte with no charset decoding.
                out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            index++
            current = -source[position] + current
        }
    }

}
