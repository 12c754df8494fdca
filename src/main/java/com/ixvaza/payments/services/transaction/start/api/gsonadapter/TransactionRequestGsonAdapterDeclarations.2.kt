package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

object TransactionRequestGsonAdapterDeclarations {
    private var keyChars: CharArray? = null
    private var keysSeed: Long = 0
    private val nameBytes = byteArrayOf()
    private var cycleStep: Int = 0
    private var cycleIndex: Int = 0
    private var keysIndex: Int = 0

    internal object Keys {
        private var keysMask: Long = 0
        private var keysSeed: Int = 0

        object BillingInfo {
            private var billingKey: Int = 0
            private val nameBytes = byteArrayOf()
            private var cycleStep: Int = 0
            private var cycleIndex: Int = 0

            // Shifts each char, maps it through a reflectively resolved helper, then optionally rotates and reverses.
            private fun decodeString(length: Int, offset: Int, reverse: Boolean, rotation: Int, source: CharArray, out: Array<Any?>) {
                val unused = 2 % 2
                val state = DecodeState()
                var result = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = source[state.index]
                    result[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val c = result[position]
                    val key = billingKey
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = c.code
                        var method: Any? = ReflectionCache.methodCache.get(-697320721)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val helperClass = ReflectionCache.loadClass(4
                                    - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 303,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), nameOut)
                            method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-697320721, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    result[position] = charValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val helperClass = ReflectionCache.loadClass(40
                                    - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    406 - TextUtils.lastIndexOf("", '0', 0), Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                            method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                }
                if (reverse) {
                    val step = cycleIndex + 91
                    cycleStep = step % 128
                    val stepParity = step % 2
                    val reversed = CharArray(length)
                    state.index = 0
                    val next = cycleStep + 37
                    cycleIndex = next % 128
                    val nextParity = next % 2
                    while (state.index < length) {
                        val branch = cycleStep + 93
                        cycleIndex = branch % 128
                        if (branch % 2 == 0) {
                            reversed[state.index] = result[length ushr state.index]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                                if (method == null) {
                                    val helperClass = ReflectionCache.loadClass(View.getDefaultSize(0,
                                            0) + 39, ExpandableListView.getPackedPositionType(0L) + 407,
                                            View.MeasureSpec.getMode(0).toChar()) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                                    method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        } else {
                            reversed[state.index] = result[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val helperClass = ReflectionCache.loadClass(40
                                            - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                            407 - Drawable.resolveOpacity(0, 0),
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                                    method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                    }
                    result = reversed
                }
                out[0] = String(result)
            }

            @JvmStatic
            fun initBillingKey() {
                billingKey = 1640644183
            }

            // Builds a method name from the running sum of the name byte table.
            private fun decodeName(count: Int, base: Int, start: Int, out: Array<Any?>) {
                var tableIndex = 4 - start * 3
                val last = count * 3
                var value = 73 - base
                val bytes: ByteArray? = nameBytes
                val decoded = ByteArray(last + 1)
                var position: Int
                if (bytes == null) {
                    value = last + tableIndex
                    tableIndex++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    decoded[position] = value.toByte()
                    if (position == last) {
                        out[0] = String(decoded, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    value += bytes!![tableIndex]
                    tableIndex++
                }
            }

            object Amounts {
                private var amountKey: Int = 0
                private val nameBytes = byteArrayOf()
                private val blockSize = 32
                private var cycleStep: Int = 0
                private var cycleIndex: Int = 1
                private var staticCounter: Int = 0
                private var staticCounterNext: Int = 1

                @JvmField
                val LABEL: String

                @JvmField
                val AMOUNT: String

                init {
                    initAmountKey()
                    val labelLength = KeyEvent.getModifierMetaStateMask().toByte() + 6
                    val labelOffset = ExpandableListView.getPackedPositionGroup(0L) + 145
                    val labelRotation = View.MeasureSpec.getMode(0) + 5
                    val labelChars = charArrayOf()
                    val labelOut = arrayOfNulls<Any>(1)
                    decodeString(labelLength, labelOffset, false, labelRotation, labelChars, labelOut)
                    LABEL = (labelOut[0] as String).intern()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val amountLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5
                    val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
                    val amountOffset = 154 - (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1)
                    val amountRotation = -TextUtils.lastIndexOf("", '0', 0)
                    val amountChars = charArrayOf()
                    val amountOut = arrayOfNulls<Any>(1)
                    decodeString(amountLength, amountOffset, true, amountRotation, amountChars, amountOut)
                    AMOUNT = (amountOut[0] as String).intern()
                    val counter = staticCounter + 11
                    staticCounterNext = counter % 128
                    val counterParity = counter % 2
                }

                // Shifts each char, maps it through a reflectively resolved helper, then optionally rotates and reverses.
                private fun decodeString(length: Int, offset: Int, reverse: Boolean, rotation: Int, source: CharArray,
                        out: Array<Any?>) {
                    val unused = 2 % 2
                    val state = DecodeState()
                    var result = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        state.current = source[state.index]
                        result[state.index] = (offset + state.current.code).toChar()
                        val position = state.index
                        val c = result[position]
                        val key = amountKey
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = key
                            args[0] = c.code
                            var method: Any? = ReflectionCache.methodCache.get(-697320721)
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(Color.blue(0)
                                        + 4, TextUtils.lastIndexOf("", '0') + 304,
                                        TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                                val b: Byte = nameBytes[0]
                                val b1 = (b - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1, nameOut)
                                method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-697320721, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = charValue
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(39
                                        - KeyEvent.normalizeMetaState(0),
                                        407 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        TextUtils.indexOf("", "").toChar()) as Class<*>
                                val b = (nameBytes[0] - 1).toByte()
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1, nameOut)
                                method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val step = cycleIndex + 21
                        cycleStep = step % 128
                        val stepParity = step % 2
                    }
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                    }
                    if (reverse) {
                        val step = cycleIndex + 23
                        cycleStep = step % 128
                        val stepParity = step % 2
                        val reversed = CharArray(length)
                        state.index = 0
                        val next = cycleIndex + 65
                        cycleStep = next % 128
                        if (next % 2 != 0) {
                            val half = 5 / 2
                        }
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                                if (method == null) {
                                    val first = 38 - TextUtils.indexOf("", '0', 0)
                                    val second = 407 - Color.alpha(0)
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val helperClass = ReflectionCache.loadClass(first, second,
                                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()) as Class<*>
                                    val b = (nameBytes[0] - 1).toByte()
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1.toInt(), b1, nameOut)
                                    method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                }

                @JvmStatic
                fun initAmountKey() {
                    amountKey = 1640644347
                }

                // Builds a method name from the running sum of the name byte table.
                private fun decodeName(base: Int, count: Int, start: Byte, out: Array<Any?>) {
                    val bytes: ByteArray? = nameBytes
                    var value = 73 - base
                    var tableIndex = 3 - start * 3
                    val scaled = count * 3
                    val decoded = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var position: Int
                    if (bytes == null) {
                        position = 0
                        value += last
                    } else {
                        position = 0
                    }
                    while (true) {
                        tableIndex++
                        decoded[position] = value.toByte()
                        if (position == last) {
                            out[0] = String(decoded, Charsets.ISO_8859_1)
                            return
                        }
                        position++
                        value += bytes!![tableIndex]
                    }
                }
            }
        }
    }
}
