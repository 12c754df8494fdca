/*
 * Builds a text label for a prepare-for-processing step and writes it, together with the step,
 * into a LogElement. invoke passes the element to attachLog, which derives five arguments from
 * platform calls and has logDecodedText rebuild the label into a one-slot out array, then interns
 * it and logs it. logDecodedText looks up static helper methods by reflection, caches each Method
 * in ReflectionCache.methods under a fixed integer key, and uses decodeString to rebuild the
 * helper method names from encodedBytes. The companion's tables, offsets and counters are shared
 * by every instance and are rewritten on each call without any locking.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingStep
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import o.AndroidLog
import support.ReflectionCache

/**
 * Extends Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * (LogElement) -> Unit is expected; it keeps the step that each invocation logs.
 */
internal class PrepareStepLogEntry(private var step: PrepareForProcessingStep) : Lambda<Unit>(1), Function1<LogElement, Unit> {

  companion object {
    /**
     * While this is non-null, logDecodedText reads lengths and characters from it; once it is
     * null, it falls back to shortTable.
     */
    private var byteTable: ByteArray? = ByteArray(0)

    private var seedOffset: Int = -1816903742

    private var keyOffset: Int = 269037452

    /**
     * Read only when byteTable is null, and dereferenced with !! on that path, so it must be set
     * before byteTable is cleared.
     */
    private var shortTable: ShortArray? = null

    /**
     * cursorA and cursorB are only ever set to (other cursor + constant) % 128, so starting from 0
     * and 1 they stay within 0..127.
     */
    private var cursorA: Int = 0

    private var cursorB: Int = 1

    /**
     * callCounter and stepIndex follow the same modulo-128 pattern in invoke and attachLog, so
     * they also stay within 0..127.
     */
    private var callCounter: Int = 0

    private var stepIndex: Int = 1

    private val stepCounter: Int = 86

    private var lengthSeed: Int = 571187459

    /**
     * decodeString reads this from index twoB onward and adds each byte to a running total, one
     * output byte per step.
     */
    private val encodedBytes: ByteArray = ByteArray(0)

    // Rebuilds a string from the static tables through reflectively loaded helpers and stores it in out[0].
    private fun logDecodedText(
        addend: Short,
        lengthKey: Int,
        mixValue: Int,
        xorKey: Byte,
        startIndex: Int,
        out: Array<Any?>
    ) {
        val baseParity = 2 % 2
        // Holds the cursor state for the character walk: index is the table position, current and
        // previous are the last two characters, and step counts the characters produced.
        val key = AndroidLog()
        val sb = StringBuilder()
        val keyValue = keyOffset
        var looseHashCode: Int

        try {
            // The first helper call maps lengthKey and keyOffset to the text length; a result of
            // -1 means the length has to be read from the tables instead.
            val position = arrayOf<Any?>(lengthKey, keyValue)
            // The Method is resolved once and then reused from the cache under this key; the same
            // key is used again further down, so every lookup shares one entry.
            var cachedMethod = ReflectionCache.methods.get(-1932739849)
            if (cachedMethod == null) {

                val obj = ReflectionCache.loadClass(
                    4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    1636 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (View.resolveSize(0, 0) + 30707).toChar()
                ) as Class<*>
                val value1 = 0.toByte()
                val value2 = (value1 + 2).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeString(value1.toShort(), value2, (value2 - 2).toByte().toInt(), methodName)

                cachedMethod = obj.getMethod(
                    methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )

                ReflectionCache.methods.put(-1932739849, cachedMethod)
            }
            looseHashCode = (cachedMethod as Method).invoke(null, *position) as Int

        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the underlying cause is
            // rethrown and callers see the helper's own exception.
            throw e.cause ?: e
        }

        val boolean: Boolean
        // boolean records that the length came from the tables; it later moves the start index by
        // one and controls which cursor updates run.
        if (looseHashCode == -1) {
            val counter = cursorA + 13
            cursorB = counter % 128
            val counterParity = counter % 2
            boolean = true
        } else {
            boolean = false
        }

        if (boolean) {

            var lastestByte = byteTable
            if (lastestByte != null) {
                // Makes a copy of byteTable with each byte passed through a second reflective
                // helper; the length itself is then read from byteTable directly.
                val bytes1 = ByteArray(lastestByte.size)
                for (byte1 in bytes1.indices) {
                    val transformed: Byte

                    try {
                        val position = arrayOf<Any?>(lastestByte[byte1].toInt())
                        var cachedMethod = ReflectionCache.methods.get(-553899606)
                        if (cachedMethod == null) {
                            val floatValue = TypedValue.complexToFloat(0)

                            val obj = ReflectionCache.loadClass(
                                (if (floatValue > 0f) 1 else if (floatValue == 0f) 0 else -1) + 20,
                                Color.argb(0, 0, 0, 0) + 1303,
                                (50759 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>
                            val value1 = 0.toByte()
                            val value2 = value1
                            val methodName = arrayOfNulls<Any>(1)
                            decodeString(value1.toShort(), value2, value2.toInt(), methodName)

                            cachedMethod = obj.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)

                            ReflectionCache.methods.put(-553899606, cachedMethod)
                        }
                        transformed = (cachedMethod as Method).invoke(null, *position) as Byte

                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    bytes1[byte1] = transformed
                }
                lastestByte = bytes1
            }
            if (lastestByte != null) {
                // Both branches map startIndex and lengthSeed through the same helper to get a
                // table index; they differ only in how they combine the entry with keyOffset into
                // a length.
                val counter = cursorB + 35
                cursorA = counter % 128
                val shifted: Int
                if (counter % 2 != 0) {
                    val table = byteTable
                    val seed = lengthSeed
                    val tableIndex: Int
                    try {
                        val position = arrayOf<Any?>(startIndex, seed)
                        var cachedMethod = ReflectionCache.methods.get(-1932739849)
                        if (cachedMethod == null) {
                            val obj = ReflectionCache.loadClass(
                                4 - TextUtils.indexOf("", ""),
                                -16775580 - Color.rgb(0, 0, 0),
                                (30707 - Drawable.resolveOpacity(0, 0)).toChar()
                            ) as Class<*>
                            val value1 = 0.toByte()
                            val value2 = (value1 + 2).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeString(value1.toShort(), value2, (value2 - 2).toByte().toInt(), methodName)
                            cachedMethod = obj.getMethod(
                                methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1932739849, cachedMethod)
                        }
                        tableIndex = (cachedMethod as Method).invoke(null, *position) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    shifted = (table!![tableIndex].toLong() + 4097949222186856384L).toInt().toByte().toInt() ushr
                            (keyOffset.toLong() or 0x38ded71b10092fc0L).toInt()
                } else {
                    val table = byteTable
                    val seed = lengthSeed
                    val tableIndex: Int
                    try {
                        val position = arrayOf<Any?>(startIndex, seed)
                        var cachedMethod = ReflectionCache.methods.get(-1932739849)
                        if (cachedMethod == null) {
                            val obj = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getEdgeSlop() shr 16),
                                1636 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (-16746509 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            val value1 = 0.toByte()
                            val value2 = (value1 + 2).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeString(value1.toShort(), value2, (value2 - 2).toByte().toInt(), methodName)
                            cachedMethod = obj.getMethod(
                                methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1932739849, cachedMethod)
                        }
                        tableIndex = (cachedMethod as Method).invoke(null, *position) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    shifted = (table!![tableIndex].toLong() xor 0x38ded71b10092fc0L).toInt().toByte().toInt() +
                            (keyOffset.toLong() xor 0x38ded71b10092fc0L).toInt()
                }
                // Narrowing to Byte keeps the length in -128..127, so a table-derived length above
                // 127 wraps to a negative number and no text is built.
                looseHashCode = shifted.toByte().toInt()
            } else {
                // When byteTable is null, the length comes from shortTable at startIndex shifted
                // by lengthSeed and is narrowed to a Short.
                looseHashCode = ((shortTable!![startIndex + (lengthSeed.toLong() xor 0x38ded71b10092fc0L).toInt()]
                        .toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (keyOffset.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
            }
        }

        // A length of zero or less skips every append, so out[0] receives an empty string.
        if (looseHashCode > 0) {
            // Characters are read backwards, so the start position sits at the far end: startIndex
            // + length - 2 plus the lengthSeed offset.
            val start = startIndex + looseHashCode - 2 + (lengthSeed.toLong() xor 0x38ded71b10092fc0L).toInt()
            val extra: Int
            if (boolean) {
                val counter = cursorB + 79
                cursorA = counter % 128
                val counterParity = counter % 2
                extra = 1
            } else {
                extra = 0
            }
            // When the length came from the tables (boolean true), the start moves one position
            // further on.
            key.index = start + extra
            val seed = seedOffset
            val result: Any?
            try {
                // This helper receives the cursor object, mixValue, seedOffset and the builder,
                // and returns a StringBuilder; its key.current becomes the first character of the
                // text.
                val position = arrayOf<Any?>(key, mixValue, seed, sb)
                var cachedMethod = ReflectionCache.methods.get(1461278001)
                if (cachedMethod == null) {
                    val obj = ReflectionCache.loadClass(
                        (Process.myPid() shr 22) + 4,
                        988 - ExpandableListView.getPackedPositionChild(0L),
                        (Process.myPid() shr 22).toChar()
                    ) as Class<*>
                    val value1 = 0.toByte()
                    val value2 = (value1 + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(value1.toShort(), value2, (value2 - 1).toByte().toInt(), methodName)
                    cachedMethod = obj.getMethod(
                        methodName[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(1461278001, cachedMethod)
                }
                result = (cachedMethod as Method).invoke(null, *position)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(key.current)
            // previous holds the last character so that the next one can be computed relative to
            // it.
            key.previous = key.current

            var byteArray1 = byteTable
            // Makes an XOR-transformed copy of byteTable; only whether it is null is used after
            // this, to choose the table for the walk.
            if (byteArray1 != null) {
                val counter = cursorB + 59
                cursorA = counter % 128
                val length2: Int
                val result2: ByteArray
                var n: Int
                if (counter % 2 != 0) {
                    length2 = byteArray1.size
                    result2 = ByteArray(length2)
                    n = 1
                } else {
                    length2 = byteArray1.size
                    result2 = ByteArray(length2)
                    n = 0
                }
                while (n < length2) {
                    result2[n] = (byteArray1[n].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    n++
                }
                byteArray1 = result2
            }

            val key2: Boolean
            if (byteArray1 != null) {
                val counter = cursorB + 53
                cursorA = counter % 128
                val counterParity = counter % 2
                key2 = true
            } else {
                key2 = false
            }
            // Produces the remaining length - 1 characters; key.index-- steps the read position
            // downward each time.
            key.step = 1
            while (key.step < looseHashCode) {
                if (!key2) {
                    val key3 = (shortTable!![key.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                    // Each character is the previous code plus ((entry + addend) xor xorKey); for
                    // example, previous 'A' (65) with entry + addend = 3 and xorKey = 1 gives 3
                    // xor 1 = 2, so 'C' (67).
                    key.current = (key.previous.code + ((key3 + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                } else {
                    // Byte path: the same formula, but the sum with addend is narrowed to Byte, so
                    // it wraps within -128..127 before the XOR.
                    val key4 = (byteTable!![key.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    key.current = (key.previous.code + ((key4 + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                }
                sb.append(key.current)
                key.previous = key.current
                key.step++
            }
        }
        // The result goes back through the one-slot array because the method returns Unit.
        out[0] = sb.toString()
    }

    // Rebuilds a short string from encodedBytes and stores it in out[0].
    private fun decodeString(index: Short, seed: Byte, size: Int, out: Array<Any?>) {
        // oneB holds a running total that becomes each output byte, and twoB is the read position
        // in encodedBytes.
        var oneB = 106 - seed
        var twoB = 4 - index * 4
        val doubled = size * 2
        val bytes: ByteArray? = encodedBytes
        // The array length is 1 - 2*size; every caller here passes size 0, so it has one slot and
        // the first pass returns a one-character string built from 106 - seed.
        val array = ByteArray(1 - doubled)
        val last = 0 - doubled
        var count: Int
        if (bytes == null) {
            count = 0
            oneB += last
            twoB++
        } else {
            count = 0
        }
        while (true) {
            array[count] = oneB.toByte()
            if (count == last) {
                // ISO-8859-1 maps each byte to the char of the same value, 0..255, so no byte
                // sequence can fail to decode.
                out[0] = String(array, Charsets.ISO_8859_1)
                return
            }
            val next = bytes!![twoB]
            count++
            oneB += next
            twoB++
        }
    }
  }

  override fun invoke(element: LogElement) {
    val baseParity = 2 % 2
    // Advances the shared counters before and after delegating; the modulo keeps them within
    // 0..127.
    val counter = callCounter + 37
    stepIndex = counter % 128
    val counterParity = counter % 2
    // All of the work happens in attachLog; invoke only adds the counter updates around it.
    this@PrepareStepLogEntry.attachLog(element)
    val next = stepIndex + 37
    callCounter = next % 128
    val nextParity = next % 2
  }

  private fun attachLog(element: LogElement) {
    val baseParity = 2 % 2
    val counter = callCounter + 117
    stepIndex = counter % 128
    val counterParity = counter % 2
    val cpuTime = Process.getElapsedCpuTime()
    // keyOne is 27, 26 or 25 when the elapsed CPU time is negative, zero or positive.
    val keyOne = (26 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toShort()
    // The platform values are shifted right by 16 or more, so usually only their high bits change
    // these arguments.
    val keyTwo = -51 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
    val keyThree = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2084761678
    val keyFour = (98 - KeyEvent.getDeadChar(0, 0)).toByte()
    val keyFive = (KeyEvent.getMaxKeyCode() shr 16) - 839028419
    val resultStringArray = arrayOfNulls<Any>(1)
    logDecodedText(keyOne, keyTwo, keyThree, keyFour, keyFive, resultStringArray)
    // intern() returns the shared canonical instance for equal label text; the step object is
    // passed as the log value next to it.
    element.log((resultStringArray[0] as String).intern(), step)
    val next = callCounter + 99
    stepIndex = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
  }
}
