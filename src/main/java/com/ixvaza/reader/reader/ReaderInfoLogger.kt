/*
 * Writes one log entry to the reader's log context each time it is invoked, though the logged text
 * is built without using the ReaderInfo it receives. decodeString builds that text in two steps:
 * it first maps every char of textChars through a static method found by reflection and fetches an
 * integer key from another. It then walks the selected source array backwards, shifting each entry
 * by the offset to index the mapped chars and subtracting the key. Resolved methods are stored in
 * ClassResolver.methodCache under fixed ids, so each lookup happens once. buildString supplies the
 * method names from running byte sums.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.ClassResolver
import support.DecodeCursor

internal class ReaderInfoLogger(private val reader: MposReader) : Function1<ReaderInfo, Unit> {
    override fun invoke(info: ReaderInfo): Unit {
        return logReaderInfo(info)
    }

    /**
     * The info argument is not read; the message comes only from decodeString.
     */
    private fun logReaderInfo(info: ReaderInfo): Unit {
        val element: LogElement = reader.logContext
        // A one-slot array acts as an out parameter, because decodeString returns nothing and
        // writes its result into dest[0].
        val dest = arrayOfNulls<Any>(1)
        // combineMeasuredStates(0, 0) ORs two zero states and gives 0, so the offset is 127.
        decodeString(127 - View.combineMeasuredStates(0, 0), byteArrayOf(), null, null, dest)
        // The cast expects decodeString to have filled dest[0] with a String; intern returns the
        // pooled instance of that text.
        element.log((dest[0] as String).intern())
    }

    companion object {
        private const val seed = 71
        /**
         * Read only when useForward is false: true selects srcChars, false selects srcInts.
         */
        private var useCharSource = true
        /**
         * When true, decodeString reads srcBytes and ignores both other sources.
         */
        private var useForward = true
        /**
         * Passed to the reflected key method, whose result is subtracted from every mapped char.
         */
        private var keyOffset = -5208829
        /**
         * Holds the deltas that buildString adds up; its length limits how many name bytes can be
         * built.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * Its length sets the size of decodedChars, so every index a source entry produces must
         * fall within it.
         */
        private var textChars: CharArray = charArrayOf()

        // Resolves a protected string constant into dest[0], reading indices from whichever source the flags select.
        private fun decodeString(offset: Int, srcBytes: ByteArray, srcChars: CharArray?, srcInts: IntArray?, dest: Array<Any?>) {
            // The cursor carries length and index, and the forward and char loops hand it to a
            // reflected method on each step.
            val cursor = DecodeCursor()
            val decodedChars = CharArray(textChars.size)
            for (index in textChars.indices) {
                val translated = try {
                    // The cache is checked first; only on a miss is the class resolved and the
                    // method stored, so later chars reuse it.
                    var method = ClassResolver.methodCache.get(398342046)
                    if (method == null) {
                        method = (ClassResolver.resolveClass(
                            10 - Color.green(0),
                            TextUtils.indexOf("", "", 0, 0) + 74,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 31282).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(398342046, method)
                    }
                    (method as Method).invoke(null, textChars[index].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause makes the target's own exception reach the caller.
                    throw e.cause ?: e
                }
                decodedChars[index] = translated
            }

            val key = try {
                var method = ClassResolver.methodCache.get(-648424628)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val classIndex = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3
                    val classOffset = 1435 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val resolvedClass = ClassResolver.resolveClass(
                        classIndex,
                        classOffset,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    buildString(0, 0, 0, name)
                    method = resolvedClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, keyOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useForward) {
                // Entries are read in reverse: with length 3, position 0 takes srcBytes[2]. Adding
                // 127 to a byte of -120 selects decodedChars[7].
                cursor.length = srcBytes.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // The loop body never changes cursor.index itself, so the loop finishes only after
                // the call below, which receives the cursor, has moved index up to length.
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (decodedChars[srcBytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    try {
                        var method = ClassResolver.methodCache.get(-1829869348)
                        if (method == null) {
                            val classIndex = TextUtils.getOffsetAfter("", 0) + 4
                            val maxVolume = AudioTrack.getMaxVolume()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val resolvedClass = ClassResolver.resolveClass(
                                classIndex,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1488,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            ) as Class<*>
                            // seed is 71, an odd number, so flag is 1 and previous is 0.
                            val flag = (seed and 1).toByte()
                            val previous = (flag - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildString(flag.toShort(), previous, previous, name)
                            method = resolvedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                dest[0] = String(result)
                return
            }

            // Unlike the other two paths, this one subtracts the offset and advances cursor.index
            // directly.
            if (!useCharSource) {
                // The !! throws NullPointerException if this path is taken while srcInts is null.
                val source = srcInts!!
                cursor.length = source.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (decodedChars[source[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                    cursor.index++
                }
                dest[0] = String(result)
                return
            }

            // Reached when useForward is false and useCharSource is true; a null srcChars throws
            // here.
            val source = srcChars!!
            cursor.length = source.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (decodedChars[source[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                try {
                    var method = ClassResolver.methodCache.get(-1829869348)
                    if (method == null) {
                        val classIndex = 3 - TextUtils.indexOf("", '0', 0, 0)
                        val classOffset = 1489 - (Process.myPid() shr 22)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val resolvedClass = ClassResolver.resolveClass(
                            classIndex,
                            classOffset,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val flag = (seed and 1).toByte()
                        val previous = (flag - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildString(flag.toShort(), previous, previous, name)
                        method = resolvedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            dest[0] = String(result)
        }

        // Builds a short name from running sums over encodedBytes; each byte maps to one char.
        private fun buildString(base: Short, offset: Byte, count: Byte, dest: Array<Any?>) {
            // The first stored byte is 101 minus twice base; each later byte adds the next source
            // byte to the running sum.
            var value = 101 - base * 2
            // The result holds count * 4 + 1 bytes, and reading starts at encodedBytes[offset * 4
            // + 4]. With count 0, only the starting value is stored and no source byte is read.
            val lastIndex = count * 4
            var position = offset * 4 + 4
            val source = encodedBytes
            val result = ByteArray(lastIndex + 1)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                // Because the stop check comes before the next read, exactly lastIndex source
                // bytes are consumed.
                if (index == lastIndex) {
                    // Masking with 0xFF turns each signed byte into a char from 0 to 255, so
                    // negative bytes are not sign-extended.
                    dest[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // value is an Int, so the sum can leave the byte range; toByte at the next store
                // keeps only its low 8 bits.
                value += source[position]
                position++
            }
        }
    }
}
