package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

class EmvAdapter{

    private class ErrorLogger(private val errCode:Int,private val data:ByteArray) : Function1<LogElement,Unit> {
        override fun invoke(it: LogElement) {
            it.withLowerChild(ErrorDetailsLogger(errCode,data))
        }

        private class ErrorDetailsLogger(private val rwErr:Int,private val rwData:ByteArray) : Function1<LogElement,Unit> {
            override fun invoke(it:LogElement) {
                val step = logCounter + 19
                invokeCounter = step % 128
                val odd = step % 2
                logFields(it)
                if (odd != 0) {
                    throw NullPointerException()
                }
                val nextStep = logCounter + 111
                invokeCounter = nextStep % 128
                if (nextStep % 2 != 0) {
                    throw NullPointerException()
                }
            }

            private fun logFields(it: LogElement){
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val errLabel = getString(
                    8 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    177 - View.resolveSize(0, 0),
                    false,
                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                    charArrayOf()
                ).intern()
                it.log(errLabel+rwErr)

                val dataLabel = getString(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5,
                    166 - TextUtils.getTrimmedLength(""),
                    true,
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                    charArrayOf()
                ).intern()
                it.log(dataLabel+rwData)

                val step = invokeCounter + 79
                logCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            companion object {
                private const val INIT_KEY = 1640644227
                private var key = 0
                private var lastKey = 1
                private var invokeCounter = 0
                private var logCounter = 1
                private val key_array = byteArrayOf()

                // Decodes a protected string; each character is transformed through a method resolved by reflection.
                @JvmStatic
                private fun getString(length:Int, offset:Int, reverse:Boolean, rotation:Int, data:CharArray) : String {
                    val state = DecodeState()
                    val ks = CharArray(length)

                    state.index = 0
                    while(state.index < length){
                        key = (lastKey+71)%128
                        state.current = data[state.index]
                        ks[state.index] = state.current + offset
                        val position = state.index
                        val next = ks[position]

                        ks[position] = try {
                            var method = ReflectionCache.methods[-697320721]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0) + 5,
                                    303 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                method = owner.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-697320721] = method
                            }
                            (method as Method).invoke(null, next.code, INIT_KEY) as Char
                        }catch(e:Throwable){
                            throw e.cause ?: e
                        }

                        // advances state.index
                        try {
                            var method = ReflectionCache.methods[-1901586004]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.getTrimmedLength("") + 39,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 407,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                ) as Class<*>
                                method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods[-1901586004] = method
                            }
                            (method as Method).invoke(null, state, state)
                        }catch(e:Throwable){
                            throw e.cause ?: e
                        }
                    }

                    if(rotation>0){
                        lastKey = (key+87)%128
                        state.rotation = rotation
                        val start = CharArray(length)
                        System.arraycopy(ks,0,start,0,length)

                        System.arraycopy(start,0,ks,length-state.rotation,state.rotation)
                        System.arraycopy(start,state.rotation,ks,0,length-state.rotation)
                    }

                    if(reverse){
                        val end = CharArray(length)

                        state.index = 0
                        key = (lastKey+13)%128
                        while(state.index < length){
                            lastKey = (key+25)%128
                            end[state.index] = ks[length-state.index-1]

                            // advances state.index
                            try {
                                var method = ReflectionCache.methods[-1901586004]
                                if (method == null) {
                                    val distance = PointF.length(0.0f, 0.0f)
                                    val owner = ReflectionCache.loadClass(
                                        View.resolveSize(0, 0) + 39,
                                        407 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                                    ) as Class<*>
                                    method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                                    ReflectionCache.methods[-1901586004] = method
                                }
                                (method as Method).invoke(null, state, state)
                            }catch(e:Throwable){
                                throw e.cause ?: e
                            }
                        }
                        key = (lastKey+113)%128
                        return String(end)
                    }

                    return String(ks)
                }

                // Builds the name of a reflectively resolved method from key_array.
                private fun methodName(count: Int, base: Int, position: Int): String {
                    var index = position * 2 + 4
                    var value = 73 - base
                    val size = count * 2 + 1
                    val result = ByteArray(size)
                    var written = 0
                    result[written++] = value.toByte()
                    while (written != size) {
                        value -= key_array[index].toInt()
                        index++
                        result[written++] = value.toByte()
                    }
                    return String(result, Charsets.ISO_8859_1)
                }
            }
        }
    }
}
