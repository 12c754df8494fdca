package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.qpos.configuration.QposConfig
import support.DecodeCursor
import support.ReflectionCache
import java.lang.reflect.Method

class QposHardwareReaderNormal_FirmwareFileLog(private val firmwareFile: QposConfig.FirmwareFile) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild { child: LogElement ->
            val out = arrayOfNulls<Any>(1)
            FirmwareLogText.decode(128 - java.lang.Long.signum(SystemClock.uptimeMillis()), byteArrayOf(), null, null, out)
            child.log("${(out[0] as String).intern()}$firmwareFile")
        }
    }
}

// Rebuilds encoded text from a character table; the per-character helpers are resolved by reflection and cached.
private object FirmwareLogText {
    private var decodeCounter = 0
    private var decodeStep = 1
    private val table: CharArray? = charArrayOf()
    private val useCharInput = true
    private val keySeed = -5208986
    private val useByteInput = true
    private val nameBytes: ByteArray? = byteArrayOf()

    private inline fun <T> rethrowingCause(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
        val cursor = DecodeCursor()
        var lookup = table
        if (lookup != null) {
            val length = lookup.size
            val mapped = CharArray(length)
            for (position in 0 until length) {
                val c = lookup[position]
                val charValue = rethrowingCause {
                    var method = ReflectionCache.methodCache.get(398342046)
                    if (method == null) {
                        val quart = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.loadClass(
                            10 - Drawable.resolveOpacity(0, 0),
                            74 - (if (quart > 0.0) 1 else if (quart == 0.0) 0 else -1),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 31282).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(398342046, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                }
                mapped[position] = charValue
            }
            lookup = mapped
        }
        val seed = keySeed
        val shift = rethrowingCause {
            var method = ReflectionCache.methodCache.get(-648424628)
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    1434 - TextUtils.lastIndexOf("", '0'),
                    (-1 - TextUtils.indexOf("", '0')).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                readName(0, 0, 0, name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-648424628, method)
            }
            (method as Method).invoke(null, seed) as Int
        }
        if (useByteInput) {
            decodeCounter = (decodeStep + 95) % 128
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (lookup!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                rethrowingCause {
                    var method = ReflectionCache.methodCache.get(-1829869348)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = ReflectionCache.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 4,
                            java.lang.Long.signum(packed) + 1489,
                            (MotionEvent.axisFromString("") + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readName(0, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
                decodeCounter = (decodeStep + 115) % 128
            }
            out[0] = String(result)
            return
        }
        if (useCharInput) {
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decodeCounter = (decodeStep + 95) % 128
                result[cursor.index] = (lookup!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                rethrowingCause {
                    var method = ReflectionCache.methodCache.get(-1829869348)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            4 - Color.blue(0),
                            View.MeasureSpec.getMode(0) + 1489,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readName(0, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            out[0] = String(result)
            return
        }
        cursor.length = ints!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            val step = decodeCounter + 5
            decodeStep = step % 128
            val next: Int
            if (step % 2 == 0) {
                result[cursor.index] = (lookup!![ints[cursor.length % cursor.index] / offset].code / shift).toChar()
                next = cursor.index % 0
            } else {
                result[cursor.index] = (lookup!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                next = cursor.index + 1
            }
            cursor.index = next
        }
        out[0] = String(result)
    }

    private fun readName(first: Int, second: Int, third: Int, out: Array<Any?>) {
        var position = 4 - third * 3
        var value = 101 - second * 2
        val scaled = first * 3
        val source = nameBytes
        val buffer = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index: Int
        if (source == null) {
            value = -value + last
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            buffer[index] = value.toByte()
            if (index == last) {
                out[0] = java.lang.String(buffer, 0).toString()
                return
            }
            index++
            value = -source!![position] + value
            position++
        }
    }
}
