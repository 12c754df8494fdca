/*
 * Declares two abstract operations on ReaderVersionNumber values: one returns a Boolean for a
 * current and a latest version, the other returns a String for one version. The companion builds
 * two interned string constants during class initialization. Its init block fills encodedChars and
 * decodeKey through initTables, then calls decode twice with start, length and key values taken
 * from platform calls. decode passes each char of a slice through helper methods that it finds by
 * reflection and caches under fixed integer keys; decodeName builds the names of those helpers.
 * decode reads encodedChars and decodeKey, so initTables must run before any decode call.
 */
package com.ixvaza.featureReaderConfig.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.model.ixvaza.model.reader.ReaderVersionNumber
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

interface FirmwareVersionComparator {

    fun requiresUpdate(currentVersion: ReaderVersionNumber, latestVersion: ReaderVersionNumber): Boolean

    fun comparableVersion(currentVersion: ReaderVersionNumber): String

    companion object {
        /**
         * This is lateinit, so reading it before initTables assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Passed unchanged as the third argument of the per-character mixing helper in decode.
         */
        private var decodeKey: Long = 0L
        /**
         * Holds the byte deltas that decodeName adds up.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 195
        private var branchCounter = 0
        private var branchState = 1
        private var initState = 0
        private var initCounter = 1
        /**
         * Both constants are assigned exactly once in the init block and interned, so equal
         * strings decoded elsewhere share the pooled instance.
         */
        val valueIdentifier: String
        val testingIdentifier: String

        init {
            // Must come first, because both decode calls below read encodedChars and decodeKey.
            initTables()
            // Color.red(0) is 0, so the first slice starts at encodedChars[0].
            val red = Color.red(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Reduces CPU time to its sign, which becomes the slice length: a positive time gives
            // 1 character and zero gives an empty string.
            val cpuTimeSign = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
            val minVolume = AudioTrack.getMinVolume()
            // The key is passed on by its code as the last argument of the mixing helper.
            val volumeSign = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val valueResult = arrayOfNulls<Any>(1)
            decode(red, cpuTimeSign, volumeSign, valueResult)
            valueIdentifier = (valueResult[0] as String).intern()
            // The second slice gets its own start, length and key from other platform values.
            val testingStart = 1 - TextUtils.getOffsetBefore("", 0)
            // For any touch slop below 256 the shift yields 0, so the length is 1.
            val testingLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1
            val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
            // Adds the CPU-time sign to 58287 before narrowing, so the key code is 58286, 58287 or
            // 58288.
            val testingKey = ((if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) + 58287).toChar()
            val testingResult = arrayOfNulls<Any>(1)
            decode(testingStart, testingLength, testingKey, testingResult)
            testingIdentifier = (testingResult[0] as String).intern()
            val counter = initCounter + 47
            initState = counter % 128
            if (counter % 2 != 0) {
                val unused = 24 / 0
            }
        }

        // Decodes a slice of encodedChars through reflectively resolved helper methods.
        private fun decode(start: Int, length: Int, key: Char, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            // Neither loop changes index.value in its own statements, so the loops advance only
            // through the helper that receives index as both arguments.
            val index = IndexHolder()
            // Holds one mixed Long per character before narrowing; a length of 0 skips every
            // reflective call and yields an empty string.
            val decoded = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val position = index.value
                // start + index.value must stay inside encodedChars, or an
                // ArrayIndexOutOfBoundsException is thrown.
                val encoded = encodedChars[start + index.value]
                val charValue = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The class load and name decoding below run only on a cache miss; the
                    // resolved Method is then stored under the same key.
                    var method: Any? = ReflectionCache.methodCache.get(-1345157123)
                    if (method == null) {
                        val classId = KeyEvent.getDeadChar(0, 0) + 54
                        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val helperClass = ReflectionCache.loadClass(
                            classId,
                            (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 1047,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        // 195 and 5 gives 1, so nameLength is 0 and decodeName builds a name of 0
                        // * 3 + 1 = 1 byte.
                        val nameStart = (nameSeed and 5).toByte()
                        val nameLength = (nameStart - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameStart, nameLength.toInt(), nameLength.toShort(), name)
                        // invoke passes null as receiver, so the helper must be a public static
                        // method taking one int.
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the helper's own exception propagates;
                    // a failure with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                val currentPosition = index.value.toLong()
                val currentKey = decodeKey
                val mixed = try {
                    // Arguments are the char value, its position, decodeKey and the key code, in
                    // the order of the long, long, long, int signature looked up below.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = currentKey
                    args[1] = currentPosition
                    args[0] = charValue
                    var method: Any? = ReflectionCache.methodCache.get(755399885)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            4 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1620,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        // Start and length are both 0 here, so decodeName again yields a 1-byte
                        // name.
                        val nameStart: Byte = 0
                        val nameLength = nameStart
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameStart, nameLength.toInt(), nameLength.toShort(), name)
                        method = helperClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was captured before the helper calls, so a change to index.value during
                // them does not move where this value is stored.
                decoded[position] = mixed
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method: Any? = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            18 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            935 - View.MeasureSpec.getSize(0),
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val nameStart = (-nameBytes[2]).toByte()
                        val nameLength = (nameStart - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameStart, nameLength.toInt(), nameLength.toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val counter = branchCounter + 19
                branchState = counter % 128
                val parity = counter % 2
            }
            // Second pass narrows each Long to Int and then to Char, keeping only the low 16 bits.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                val counter = branchCounter + 125
                branchState = counter % 128
                val parity = counter % 2
                chars[index.value] = decoded[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    // Uses the same cache key as the first loop, so the Method resolved there is
                    // reused.
                    var method: Any? = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 17,
                            935 - Gravity.getAbsoluteGravity(0, 0),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val nameStart = (-nameBytes[2]).toByte()
                        val nameLength = (nameStart - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameStart, nameLength.toInt(), nameLength.toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result comes back through out[0], and the init block casts it to String.
            out[0] = String(chars)
        }

        internal fun initTables() {
            // Holds two chars, so every slice decoded in init must fall within indices 0 and 1.
            encodedChars = charArrayOf('\u031f', '\ue0ad')
            decodeKey = -5868154970365923257L
        }

        // Builds a method name from nameBytes as a running sum of byte deltas.
        private fun decodeName(start: Byte, offset: Int, size: Short, out: Array<Any?>) {
            val source = nameBytes
            // The first delta is read at index 4 - offset * 4, because sourceIndex is incremented
            // before each read.
            var sourceIndex = 3 - offset * 4
            // Size 0 gives one byte, which is written without reading source.
            val length = size * 3 + 1
            // The first byte is 68 minus start, and each later byte adds the next delta to the
            // previous value.
            var current = 68 - start
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                current = length + sourceIndex
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                // current is an Int narrowed only when stored, so bytes wrap modulo 256 while the
                // running sum does not.
                result[position] = current.toByte()
                if (next == length) {
                    // The hibyte constructor with 0 maps each byte b to the char (b and 0xff), so
                    // negative bytes become chars 128 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each loop adds one delta, so a name of length n reads n - 1 entries of source.
                sourceIndex++
                current += source[sourceIndex]
                position = next
            }
        }
    }

}
