package com.ixvaza.reader.reader

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo

import java.lang.reflect.Method

import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import support.StreamCipherState
import kotlin.Unit

internal class MposReaderStateHandlerReaderInfoLog(
    private val readerInfo: ReaderInfo
) :
    LambdaBase(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val count = invokeCount + 13
        invokeParity = count % 128
        val parity = count % 2
        logReaderInfo(p1 as LogElement)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun logReaderInfo(element: LogElement) {
        val count = invokeCount + 29
        invokeParity = count % 128
        Intrinsics.checkNotNullParameter(element, "")
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val key = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        val keyA = charArrayOf()
        val keyB = charArrayOf()
        val offset = TextUtils.indexOf("", "")
        val input = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(key, keyA, keyB, offset, input, out)
        element.log((out[0] as String).intern(), readerInfo)
        val next = invokeParity + 57
        invokeCount = next % 128
        if (next % 2 != 0) {
            val unused = 11 / 0
        }
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 70
        private var decodeCounter = 0
        private var decodeFlag = 1
        private var invokeCount = 0
        private var invokeParity = 1
        private var longMask = 8205551751029217665L
        private var intMask = -1171367551
        private var charMask = '\u7c5c'

        // Decodes an encoded log key; the mixing steps run through helper methods resolved by reflection.
        private fun decode(
            key: Char,
            keyA: CharArray,
            keyB: CharArray,
            offset: Int,
            input: CharArray,
            out: Array<Any?>
        ) {
            val state = StreamCipherState()
            val lengthA = keyA.size
            val workA = CharArray(lengthA)
            val lengthB = keyB.size
            val workB = CharArray(lengthB)
            System.arraycopy(keyA, 0, workA, 0, lengthA)
            System.arraycopy(keyB, 0, workB, 0, lengthB)
            workA[0] = (workA[0].code xor key.code).toChar()
            workB[2] = (workB[2].code + offset.toChar().code).toChar()
            val length = input.size
            val result = CharArray(length)
            state.index = 0
            decodeFlag = (decodeCounter + 45) % 128
            while (state.index < length) {
                decodeFlag = (decodeCounter + 71) % 128
                val indexA = try {
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 14
                        val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 971
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            first,
                            second,
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1, b1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val indexB = try {
                    var method = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 40,
                            524 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1, (b1 + 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixA = workA[state.index % 4].code * 32718
                val valueA = workB[indexA]
                try {
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 23,
                            KeyEvent.normalizeMetaState(0) + 307,
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1, (b1 + 2).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixA, valueA.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixB = workA[indexB].code * 32718
                val valueB = workB[indexA]
                val mixed = try {
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0) + 33,
                            ImageFormat.getBitsPerPixel(0) + 132,
                            ((ViewConfiguration.getTapTimeout() shr 16) + 18515).toChar()
                        ) as Class<*>)
                            .getMethod("", Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixB, valueB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                workB[indexB] = mixed
                workA[indexB] = state.value
                val position = state.index
                val inputChar = input[state.index]
                result[position] = (workA[indexB].code.toLong() xor inputChar.code.toLong()
                        xor (longMask xor 0x71dff9d7ba2e5981L)
                        xor (intMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charMask.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Rebuilds a helper method name from the encoded name data.
        private fun decodeName(b: Byte, b1: Byte, b2: Byte, out: Array<Any?>) {
            var value = b2 * 3 + 110
            val size = b1 * 4 + 1
            val data = NAME_DATA
            var pos = b + 4
            val bytes = ByteArray(size)
            var count: Int
            if (data == null) {
                count = 0
                value = pos + -value
            } else {
                count = 0
            }
            while (true) {
                pos++
                bytes[count] = value.toByte()
                if (++count == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -data[pos]
            }
        }
    }
}
