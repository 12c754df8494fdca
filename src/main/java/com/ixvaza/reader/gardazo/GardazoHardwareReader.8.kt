package com.ixvaza.reader.gardazo

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import o.BaseFunction
import support.CharCursor
import support.DecodeCursor
import support.MethodRegistry

class GardazoHardwareReader {

    internal class ErrorLogger(
        private val error: ReaderError
    ) : BaseFunction(1), (LogElement) -> Unit {

        override fun invoke(element: LogElement) {
            val counter = invokeCounterB + 61
            invokeCounterA = counter % 128
            val parity = counter % 2
            writeLog(element)
            if (parity != 0) {
                throw NullPointerException()
            }
            val next = invokeCounterA + 51
            invokeCounterB = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun writeLog(element: LogElement) {
            val typeName = error.type.name
            val message = error.message
            val builder = StringBuilder()
            val prefixKey = TextUtils.lastIndexOf("", '0', 0, 0) + 48572
            val prefix = arrayOfNulls<Any>(1)
            decode(prefixKey, charArrayOf(), prefix)
            val withType = builder.append((prefix[0] as String).intern()).append(typeName)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val separatorKey = 61006 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val separator = arrayOfNulls<Any>(1)
            decode(separatorKey, charArrayOf(), separator)
            element.log(withType.append((separator[0] as String).intern()).append(message).toString())
            val counter = invokeCounterA + 41
            invokeCounterB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed = 77
            private var decodeCounterA = 0
            private var decodeCounterB = 1
            private var invokeCounterA = 0
            private var invokeCounterB = 1
            private var decodeKey = -6813803489485353514L

            // Decodes the given characters through reflectively resolved helpers and stores the result in out[0]
            private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                val cursor = DecodeCursor()
                cursor.key = key
                val length = chars.size
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    val index = cursor.index
                    val c = chars[cursor.index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, cursor, cursor)
                        var method = MethodRegistry.methods[-524510709]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = MethodRegistry.loadClass(
                                5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1439,
                                (-1 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodRegistry.methods[-524510709] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = value xor (decodeKey xor 0x59298fe33e296edfL)
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodRegistry.methods[-1484494165]
                        if (method == null) {
                            val first = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val second = TextUtils.lastIndexOf("", '0', 0) + 1601
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = MethodRegistry.loadClass(
                                first,
                                second,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 1, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodRegistry.methods[-1484494165] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val counter = decodeCounterA + 49
                    decodeCounterB = counter % 128
                }
                val result = CharArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    result[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodRegistry.methods[-1484494165]
                        if (method == null) {
                            val owner = MethodRegistry.loadClass(
                                4 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1600,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 1, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodRegistry.methods[-1484494165] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decoded = String(result)
                val counter = decodeCounterA + 47
                decodeCounterB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = decoded
            }

            // Builds a reflective method name from nameBytes and stores it in out[0]
            private fun methodName(first: Int, second: Int, third: Int, out: Array<Any?>) {
                var source = third * 4 + 4
                val last = first * 4
                val bytes = nameBytes
                var value = second * 2 + 100
                val result = ByteArray(last + 1)
                var position = 0
                if (bytes == null) {
                    value = source + last
                    source++
                }
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        // Each byte becomes one character with a zero high byte
                        out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        return
                    }
                    position++
                    value += bytes[source]
                    source++
                }
            }
        }
    }

    internal class ScanDataLogger(
        private val scanData: ScanData
    ) : BaseFunction(1), (LogElement) -> Unit {
        override fun invoke(element: LogElement) {
            element.withLowerChild(Child(scanData))
        }

        internal class Child
            (
            private val scanData: ScanData
        ) : BaseFunction(1), (LogElement) -> Unit {
            override fun invoke(element: LogElement) {
                val counter = invokeCounterB + 89
                invokeCounterA = counter % 128
                writeLog(element)
                val next = invokeCounterA + 87
                invokeCounterB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            private fun writeLog(element: LogElement) {
                val data = scanData
                val builder = StringBuilder()
                val prefixKey = Gravity.getAbsoluteGravity(0, 0)
                val prefix = arrayOfNulls<Any>(1)
                decode(prefixKey, charArrayOf(), prefix)
                element.log(builder.append((prefix[0] as String).intern()).append(data).toString())
                val counter = invokeCounterA + 71
                invokeCounterB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            }

            companion object {
                private val nameBytes = byteArrayOf()
                private val nameSeed = 44
                private var decodeCounterA = 0
                private var decodeCounterB = 1
                private var invokeCounterA = 0
                private var invokeCounterB = 1
                private var decodeKey = -880315243330475359L

                // Decodes the given characters through reflectively resolved helpers and stores the result in out[0]
                private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                    val cursor = CharCursor()
                    val result = CharCursor.transform(decodeKey xor 0x6b41b274e570c68dL, chars, key)
                    cursor.position = 4
                    while (cursor.position < result.size) {
                        val counter = decodeCounterB + 1
                        decodeCounterA = counter % 128
                        cursor.offset = cursor.position - 4
                        val position = cursor.position
                        val mixed = (result[cursor.position].code xor result[cursor.position % 4].code).toLong()
                        val offset = cursor.offset.toLong()
                        val currentKey = decodeKey
                        val decodedChar = try {
                            val args = arrayOf<Any?>(mixed, offset, currentKey)
                            var method = MethodRegistry.methods[-1235113930]
                            if (method == null) {
                                val owner = MethodRegistry.loadClass(
                                    4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    1435 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                methodName(0, 0, 0, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType
                                )
                                MethodRegistry.methods[-1235113930] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = decodedChar
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodRegistry.methods[234402381]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = (MethodRegistry.loadClass(
                                    10 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 174,
                                    (725 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                MethodRegistry.methods[234402381] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val decoded = String(result, 4, result.size - 4)
                    val counter = decodeCounterA + 11
                    decodeCounterB = counter % 128
                    if (counter % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    out[0] = decoded
                }

                // Builds a reflective method name from nameBytes and stores it in out[0]
                private fun methodName(first: Int, second: Int, third: Int, out: Array<Any?>) {
                    var value = third * 2 + 122
                    val last = first * 2
                    var source = 4 - second * 3
                    val bytes = nameBytes
                    val result = ByteArray(last + 1)
                    var position = 0
                    if (bytes == null) {
                        source++
                        value = -value + last
                    }
                    while (true) {
                        result[position] = value.toByte()
                        if (position == last) {
                            // Each byte becomes one character with a zero high byte
                            out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                            return
                        }
                        position++
                        val step = bytes[source]
                        source++
                        value = -step + value
                    }
                }
            }
        }
    }

}
