package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.utils.time.ExponentialBackoff
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import java.lang.reflect.Method
import org.joda.time.DateTime
import support.CharDecodeState
import runtime.CipherState
import o.DatePatternFormats
import support.ReflectionCache

@Suppress("TooManyFunctions")
class QposHardwareReaderNormal : GardazoHardwareReader, QposHardwareReader {

    private val swipeHandler: QposSwipeHandler
    private val chipHandler: GardazoHardwareReader.GardazoChipHandler
    private val nfcHandler: QposNfcHandler
    private val names: List<String> = arrayListOf<String>()

    companion object {
        private var roundIndex = 0
        private var roundStep = 0

        private var cycleIndex = 0
        private var cycleStep = 0
        private var slotIndex = 0
        private var slotBase = 0
        private var maskLong = 0L
        private var maskInt = 0
        private var maskChar = '\u0000'
        private var seed = 0L

        /**
         * Decodifica [input] con la clave [key] y deja la cadena resultante en out[0]
         */
        private fun decryptWithKey(key: Int, input: CharArray, out: Array<Any?>) {
            val state = CharDecodeState()
            state.key = key
            val length = input.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < input.size) {
                val round = cycleStep + 103
                cycleIndex = round % 128
                if (round % 2 != 0) {
                    val position = state.index
                    val ch = input[state.index]
                    val value = try {
                        var method = ReflectionCache.methodCache.get(-524510709)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val holder = ReflectionCache.loadClass(
                                3 - packedPosition.compareTo(0L),
                                1439 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(low, high, high.toShort(), nameOut)
                            method = holder.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-524510709, method)
                        }
                        (method as Method).invoke(null, ch.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = value % (seed % 6424824549583974111L)
                    try {
                        var method = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                Color.alpha(0) + 4,
                                1600 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(low, high, (high + 2).toByte().toShort(), nameOut)
                            method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val ch = input[state.index]
                    val value = try {
                        var method = ReflectionCache.methodCache.get(-524510709)
                        if (method == null) {
                            val classKey = 4 - KeyEvent.keyCodeFromString("")
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val holder = ReflectionCache.loadClass(
                                classKey,
                                1439 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (elapsedRealtimeNanos.compareTo(0L) - 1).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(low, high, high.toShort(), nameOut)
                            method = holder.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-524510709, method)
                        }
                        (method as Method).invoke(null, ch.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = value xor (seed xor 0x59298fe33e296edfL)
                    try {
                        var method = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                View.resolveSize(0, 0) + 1600,
                                (AndroidCharacter.getMirror('0').code - 48).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(low, high, (high + 2).toByte().toShort(), nameOut)
                            method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < input.size) {
                val round = cycleStep + 3
                cycleIndex = round % 128
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val holder = ReflectionCache.loadClass(
                            zoomControlsTimeout.compareTo(0L) + 3,
                            1600 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(low, high, (high + 2).toByte().toShort(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = String(chars)
            val endRound = cycleStep + 117
            cycleIndex = endRound % 128
            out[0] = decoded
        }

        /**
         * Decodifica [input] mezclando [keyChars] con [table] y deja la cadena resultante en out[0]
         */
        private fun decryptWithTable(
            table: CharArray,
            offset: Int,
            keyChars: CharArray,
            input: CharArray,
            mask: Char,
            out: Array<Any?>
        ) {
            val state = CipherState()
            val keyLength = keyChars.size
            val keys = CharArray(keyLength)
            val tableLength = table.size
            val mixTable = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(table, 0, mixTable, 0, tableLength)
            keys[0] = (keys[0].code xor mask.code).toChar()
            mixTable[2] = (mixTable[2].code + offset).toChar()
            val inputLength = input.size
            val result = CharArray(inputLength)
            state.index = 0
            val round = cycleIndex + 123
            cycleStep = round % 128
            while (state.index < inputLength) {
                val first = try {
                    var method = ReflectionCache.methodCache.get(1264827685)
                    if (method == null) {
                        val classKey = 14 - View.MeasureSpec.getMode(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val holder = ReflectionCache.loadClass(
                            classKey,
                            972 - elapsedRealtimeNanos.compareTo(0L),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(low, high, (high.toInt() or 0xa).toByte().toShort(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = ReflectionCache.methodCache.get(1116259111)
                    if (method == null) {
                        val classKey = View.resolveSizeAndState(0, 0, 0) + 39
                        val length = PointF.length(0.0f, 0.0f)
                        val holder = ReflectionCache.loadClass(
                            classKey,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 524,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(low, high, (high.toInt() or 0xd).toByte().toShort(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val product = keys[state.index % 4].code * 32718
                val tableChar = mixTable[first]
                try {
                    var method = ReflectionCache.methodCache.get(-1432081152)
                    if (method == null) {
                        val classKey = android.os.Process.getGidForName("") + 24
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val holder = ReflectionCache.loadClass(
                            classKey,
                            elapsedRealtimeNanos.compareTo(0L) + 306,
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(low, high, (high.toInt() or 0x10).toByte().toShort(), nameOut)
                        method = holder.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keys[second].code * 32718
                val secondTableChar = mixTable[first]
                val mixed = try {
                    var method = ReflectionCache.methodCache.get(350408302)
                    if (method == null) {
                        val classKey = 33 - Color.argb(0, 0, 0, 0)
                        val classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 132
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            classKey,
                            classOffset,
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixTable[second] = mixed
                keys[second] = state.value
                val position = state.index
                val inChar = input[state.index]
                val bits = (keys[second].code xor inChar.code).toLong() xor
                    (maskLong xor 0x71dff9d7ba2e5981L) xor
                    (maskInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                    (maskChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                result[position] = bits.toInt().toChar()
                state.index++
            }
            val decoded = String(result)
            val endRound = cycleStep + 23
            cycleIndex = endRound % 128
            if (endRound % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = decoded
        }

        private fun describeCallback(args: Array<Any?>): Any {
            args[0] as QposCallbackImpl
            val round = slotBase + 103
            slotIndex = round % 128
            val parity = round % 2
            val simpleName = QposCallbackImpl::class.simpleName
            if (parity != 0) {
                simpleName.toString()
                throw NullPointerException()
            }
            return simpleName.toString()
        }
    }

    /**
     * Implementacion del Listener del 'IQposService'
     */
    @Suppress("TooManyFunctions", "EmptyFunctionBlock")
    inner class QposCallbackImpl : GardazoCallbackImpl(), IQposService.Listener {

        private var backoff: ExponentialBackoff? = null

        /**
         * Envia al dispositivo la fecha y hora actual y la guarda en el reader
         */
        override fun onRequestTime() {
            val round = slotBase + 9
            slotIndex = round % 128
            val context: LogContext = logContext
            val table = charArrayOf()
            val offset = -1757575649 + TextUtils.getOffsetBefore("", 0)
            val keyChars = charArrayOf()
            val input = charArrayOf()
            val mask = TextUtils.indexOf("", "", 0, 0).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decryptWithTable(table, offset, keyChars, input, mask, nameOut)
            context.start((nameOut[0] as String).intern())
            val reader = this@QposHardwareReaderNormal
            val now: DateTime = reader.clock.dateTime
            val service = mQposService
            val key = 28429 - Color.alpha(0)
            val patternOut = arrayOfNulls<Any>(1)
            decryptWithKey(key, charArrayOf(), patternOut)
            val pattern: String? = (patternOut[0] as String).intern()
            val timeText = if (pattern == null) {
                val nullRound = slotBase + 107
                slotIndex = nullRound % 128
                now.toString()
            } else {
                DatePatternFormats.ofPattern(pattern).format(now)
            }
            service.sendTime(timeText)
            reader.dateTime = now
        }

        override fun toString(): String {
            return dispatch(arrayOf<Any?>(this), 1621014495, -1621014494, System.identityHashCode(this)) as String
        }
    }
}
