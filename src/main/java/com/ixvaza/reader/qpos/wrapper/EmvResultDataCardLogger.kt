package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData

import java.lang.reflect.Method

import support.DecodeState
import support.ReflectionHelper

internal class EmvResultDataCardLogger(private val data: GardazoEmvResultData) : Function1<LogElement, Unit> {
    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val keyLength: Int = 19
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var encodedChars: CharArray? = charArrayOf()
        private var flagA: Boolean = true
        private var keyValue: Int = -5208634
        private var flagB: Boolean = true

        // Decodes a string from the char table, using methods resolved at runtime and cached by id.
        private fun decodeChars(offset: Int, bytesIn: ByteArray?, charsIn: CharArray?, intsIn: IntArray?, result: Array<Any?>): Unit {
            val length: Int = 2 % 2
            val chain: DecodeState = DecodeState()
            val clone: CharArray? = encodedChars?.let { original ->
                CharArray(original.size).apply {
                    for (i in original.indices) {
                        val args = arrayOf<Any?>(original[i].code)
                        this[i] = try {
                            var method: Any? = ReflectionHelper.methodCache.get(398342046)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 10
                                val minVolume = AudioTrack.getMinVolume()
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (ReflectionHelper.loadClass(first,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 74,
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 31281).toChar()) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionHelper.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
            val keyArgs = arrayOf<Any?>(keyValue)
            val key: Int = try {
                var method: Any? = ReflectionHelper.methodCache.get(-648424628)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val owner = ReflectionHelper.loadClass((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 4,
                            1435 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            Color.alpha(0).toChar()) as Class<*>
                    val seed = (keyLength and 5).toByte()
                    val negated = (-seed).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(seed, negated.toShort(), (negated + 1).toByte().toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *keyArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (flagB) {
                chain.length = bytesIn!!.size
                val out = CharArray(chain.length)
                chain.index = 0
                while (chain.index < chain.length) {
                    val next = counterA + 39
                    counterB = next % 128
                    val parity = next % 2
                    out[chain.index] = (clone!![bytesIn[chain.length - 1 - chain.index] + offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(chain, chain)
                        var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionHelper.loadClass((ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                                    TextUtils.indexOf("", "", 0, 0) + 1489,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()) as Class<*>
                            val seed: Byte = 0
                            val negated = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(seed, negated.toShort(), (negated + 1).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(out)
            } else {
                if (flagA) {
                    chain.length = charsIn!!.size
                    val out = CharArray(chain.length)
                    chain.index = 0
                    while (true) {
                        if (chain.index >= chain.length) {
                            result[0] = String(out)
                            return
                        }
                        val next = counterB + 105
                        counterA = next % 128
                        if (next % 2 != 0) {
                            out[chain.index] = (clone!![charsIn[chain.length shr chain.index].code * offset].code % key).toChar()
                            try {
                                val args = arrayOf<Any?>(chain, chain)
                                var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                                if (method == null) {
                                    val first = 3 - android.os.Process.getGidForName("")
                                    val second = 1489 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val owner = ReflectionHelper.loadClass(first, second,
                                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()) as Class<*>
                                    val seed: Byte = 0
                                    val negated = (seed - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(seed, negated.toShort(), (negated + 1).toByte().toShort(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionHelper.methodCache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[chain.index] = (clone!![charsIn[chain.length - 1 - chain.index].code - offset].code - key).toChar()
                        try {
                            val args = arrayOf<Any?>(chain, chain)
                            var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                            if (method == null) {
                                val owner = ReflectionHelper.loadClass(Gravity.getAbsoluteGravity(0, 0) + 4,
                                        TextUtils.indexOf("", '0') + 1490,
                                        ExpandableListView.getPackedPositionType(0L).toChar()) as Class<*>
                                val seed: Byte = 0
                                val negated = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(seed, negated.toShort(), (negated + 1).toByte().toShort(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionHelper.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                } else {
                    chain.length = intsIn!!.size
                    val out = CharArray(chain.length)
                    chain.index = 0
                    while (chain.index < chain.length) {
                        out[chain.index] = (clone!![intsIn[chain.length - 1 - chain.index] - offset].code - key).toChar()
                        chain.index++
                    }
                    result[0] = String(out)
                }
            }
        }

        // Builds a method name from the encoded byte table.
        private fun decodeBytes(seed: Byte, start: Short, count: Short, result: Array<Any?>): Unit {
            var value: Int = seed * 2 + 99
            var position: Int = start + 4
            val tripled: Int = count * 3
            val source: ByteArray? = encodedBytes
            val decoded: ByteArray = ByteArray(1 - tripled)
            val last: Int = 0 - tripled
            var index: Int
            if (source == null) {
                value = last + -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += -source!![position]
            }
        }

    }
    override fun invoke(element: LogElement): Unit {
        val length: Int = 2 % 2
        val next = stateB + 105
        stateA = next % 128
        val parity = next % 2
        logCertificate(element)
        if (parity != 0) {
            val unused = 79 / 0
        }
        val after = stateA + 37
        stateB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun logCertificate(element: LogElement): Unit {
        val length: Int = 2 % 2
        val offset = TextUtils.indexOf("", "") + 127
        val encoded = byteArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(offset, encoded, null, null, decoded)
        element.log((decoded[0] as String).intern())
        element.withLowerChild(CertificateNotAfterChild(data))
        val next = stateB + 55
        stateA = next % 128
        val parity = next % 2
    }

}
