/*
 * Produces the log line for an EMV XML file: invoke decodes a stored message prefix through
 * decodeString and logs it followed by the file's text. decodeString reads its characters from the
 * shared charTable, after remapping each entry and fetching an offset through static methods found
 * by reflection and cached in ReflectionCache.methodCache under fixed integer keys. decodeName
 * builds those method names from stringTable bytes. The companion counters are shared by all
 * instances and threads, wrap at 128, and their parity decides which formula a decoding loop uses.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.qpos.configuration.QposConfig
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionCache

/**
 * Instances are handed to LogElement.withLowerChild by QposHardwareReaderNormalEmvFileLog, so
 * invoke runs against the child element rather than the parent.
 */
internal class QposHardwareReaderNormalEmvFileLogEntry(private val file: QposConfig.EmvXmlFile) :
    (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        invokeCounter = (invokeIndex + 119) % 128
        val file = this.file
        val builder = StringBuilder()
        val elapsed = SystemClock.elapsedRealtime()
        // The boot clock reading's sign is subtracted from 128; elapsedRealtime counts up from
        // boot, so in practice this gives 127, which decodeString adds to or subtracts from each
        // input value before the table lookup.
        val shift = 128 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
        // The message prefix is stored encoded and decoded at runtime.
        val bytes = byteArrayOf()
        // One-slot holder, because decodeString returns nothing and writes the decoded String into
        // out[0].
        val out = arrayOfNulls<Any>(1)
        decodeString(shift, bytes, null, null, out)
        // The decoded prefix is interned and the file's string form follows it in the same
        // message.
        element.log(builder.append((out[0] as String).intern()).append(file).toString())
        invokeCounter = (invokeIndex + 31) % 128
        invokeCounter = (invokeIndex + 71) % 128
    }

    companion object {
        private val stringTable: ByteArray = byteArrayOf()
        private val decodeRounds: Int = 11
        /**
         * stateCounter and stateIndex stay within 0..127; each decoding loop writes one of them
         * from the other plus a constant, so the value it reads stays fixed for the whole loop.
         */
        private var stateCounter: Int = 0
        private var stateIndex: Int = 1
        private var invokeCounter: Int = 0
        private var invokeIndex: Int = 1
        private var charTable: CharArray = charArrayOf()
        /**
         * useByteInput is checked before useCharInput; with both true only the byte array is read,
         * so the char and int inputs may be passed as null.
         */
        private var useCharInput: Boolean = true
        /**
         * Passed through the reflected key method to give the offset that the decoding formulas
         * subtract, shift by or divide by.
         */
        private var charKey: Int = -5208688
        private var useByteInput: Boolean = true

        // Builds a string from the shared char table, picking entries through the given input indices.
        @JvmStatic
        private fun decodeString(
            shift: Int,
            byteInput: ByteArray?,
            charInput: CharArray?,
            intInput: IntArray?,
            out: Array<Any?>
        ) {
            // The cursor carries index and length so the reflected advance method can move the
            // byte and char loops forward; those loops end only through that call.
            val cursor = DecodeCursor()
            var table: CharArray? = charTable
            try {
                // When a char table exists, each entry is passed through a reflected static method
                // taking an int, and the mapped copy replaces the local table for all lookups
                // below, leaving the shared charTable unchanged.
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    for (i in 0 until length) {
                        // Lookups are cached under fixed integer keys, so reflection runs only on
                        // the first call; the same cache serves every lookup in this class.
                        var method = ReflectionCache.methodCache[398342046]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                9 - TextUtils.lastIndexOf("", '0'),
                                TextUtils.lastIndexOf("", '0', 0) + 75,
                                (31282 - KeyEvent.keyCodeFromString("")).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[398342046] = method
                        }
                        mapped[i] = (method as Method).invoke(null, table[i].code) as Char
                    }
                    stateCounter = (stateIndex + 25) % 128
                    table = mapped
                }
                val key = charKey
                var keyMethod = ReflectionCache.methodCache[-648424628]
                if (keyMethod == null) {
                    // The loadClass arguments come from runtime values such as the thread id and
                    // touch slop; once found, the Method is cached and this block is skipped on
                    // later calls.
                    val classId = (Process.myTid() shr 22) + 4
                    val classOffset = 1435 - (ViewConfiguration.getTouchSlop() shr 8)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectionCache.loadClass(
                        classId,
                        classOffset,
                        (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                    ) as Class<*>
                    keyMethod = owner.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-648424628] = keyMethod
                }
                // The reflected method turns charKey into the int offset used by every branch
                // below.
                val offset = (keyMethod as Method).invoke(null, key) as Int
                if (useByteInput) {
                    cursor.length = byteInput!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    // With stateIndex at its initial 1, step is 86, which is even, so every
                    // character takes the else formula, reading byteInput from the end.
                    while (cursor.index < cursor.length) {
                        val step = stateIndex + 85
                        stateCounter = step % 128
                        if (step % 2 != 0) {
                            result[cursor.index] =
                                (table!![byteInput[cursor.length shr cursor.index] - shift].code shl offset).toChar()
                            var advance = ReflectionCache.methodCache[-1829869348]
                            if (advance == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.getOffsetBefore("", 0) + 4,
                                    1489 - Color.argb(0, 0, 0, 0),
                                    TextUtils.indexOf("", "").toChar()
                                ) as Class<*>
                                advance = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1829869348] = advance
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } else {
                            result[cursor.index] =
                                (table!![byteInput[cursor.length - 1 - cursor.index] + shift].code - offset).toChar()
                            var advance = ReflectionCache.methodCache[-1829869348]
                            if (advance == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val classId = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 5
                                val classOffset = View.resolveSizeAndState(0, 0, 0) + 1489
                                val length = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    classId,
                                    classOffset,
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                advance = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1829869348] = advance
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Reached only when useByteInput is false.
                if (useCharInput) {
                    cursor.length = charInput!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    stateIndex = (stateCounter + 11) % 128
                    // Here stateCounter is only read and stateIndex only written, so the parity
                    // test picks the same formula for every character.
                    while (cursor.index < cursor.length) {
                        val step = stateCounter + 45
                        stateIndex = step % 128
                        if (step % 2 == 0) {
                            result[cursor.index] =
                                (table!![charInput[(cursor.length ushr 1) % cursor.index].code % shift].code / offset).toChar()
                            var advance = ReflectionCache.methodCache[-1829869348]
                            if (advance == null) {
                                val owner = ReflectionCache.loadClass(
                                    3 - MotionEvent.axisFromString(""),
                                    1489 - Color.argb(0, 0, 0, 0),
                                    Color.blue(0).toChar()
                                ) as Class<*>
                                advance = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1829869348] = advance
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } else {
                            result[cursor.index] =
                                (table!![charInput[cursor.length - 1 - cursor.index].code - shift].code - offset).toChar()
                            var advance = ReflectionCache.methodCache[-1829869348]
                            if (advance == null) {
                                val classId = 4 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ReflectionCache.loadClass(
                                    classId,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1488,
                                    TextUtils.getOffsetBefore("", 0).toChar()
                                ) as Class<*>
                                advance = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1829869348] = advance
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Fallback when both flags are false: reads intInput back to front, so for length
                // 3 index 0 takes intInput[2], and advances the cursor directly instead of through
                // reflection.
                cursor.length = intInput!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![intInput[cursor.length - 1 - cursor.index] - shift].code - offset).toChar()
                    cursor.index++
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps a failure of the called method in an exception whose cause
                // is the real error; rethrowing the cause surfaces that error, while throwables
                // without a cause pass through unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Builds count*3+1 bytes: the first is base*2+99, and each following byte subtracts the
         * next stringTable byte from the running value, reading from index 4-start*2. With count 0
         * the loop returns after the first byte, so each call in decodeString yields a
         * one-character name.
         */
        @JvmStatic
        private fun decodeName(
            count: Short,
            base: Int,
            start: Int,
        ): String {
            val table: ByteArray? = stringTable
            var value = base * 2 + 99
            var position = 4 - start * 2
            val last = count * 3
            val result = ByteArray(last + 1)
            var index = 0
            // With no table, value and position are reset from the start position and the last
            // index before the loop begins.
            if (table == null) {
                var next = position
                next++
                value = position + -last
                position = next
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // The String constructor taking a high byte of 0 turns each byte into the char
                    // with the same low eight bits.
                    return java.lang.String(result, 0).toString()
                }
                index++
                val delta = table!![position]
                position++
                value += -delta
            }
        }
    }
}
