package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.payments.transaction.pinDecider.PinDecider
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import java.lang.reflect.Method
import support.DecodeState
import support.MethodCache

class QposHardwareReaderNormal internal constructor(
    private val mQposService: IQposService,
    private val clock: Clock,
    private val pinDecider: PinDecider,
    private val chipHandler: GardazoHardwareReader.GardazoChipHandler,
) : GardazoHardwareReader(),
    QposHardwareReader {
    private val callback: QposCallbackImpl = QposCallbackImpl()
    private val nfcHandler: NfcHandler = NfcHandler()

    inner class NfcHandler : GardazoHardwareReader.GardazoNfcHandler()

    inner class SwipeHandler : GardazoHardwareReader.GardazoSwipeHandler() {
        override fun onSwipeResult(data: ReadCardResult.Swipe) {
            val context: LogContext = this@QposHardwareReaderNormal.logContext
            val i12 = 2 % 2
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i1 = 107064127 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val s = ((ViewConfiguration.getTapTimeout() shr 16) - 126).toShort()
            val i2 = TextUtils.getTrimmedLength("") - 46
            val i3 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 946886180
            val b = (44 - TextUtils.lastIndexOf("", '0')).toByte()
            val os = arrayOfNulls<Any>(1)
            decodeSwipeString(i1, s, i2, i3, b, os)
            context.start((os[0] as String).intern()) { data }
            if (data != mLastReadCard) {
                this@QposHardwareReaderNormal.logContext.withChild { }
                val i4 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 107064121
                val s1 = (-59 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort()
                val length = PointF.length(0.0f, 0.0f)
                val i5 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 46
                val i6 = 946886212 - TextUtils.getOffsetBefore("", 0)
                val b1 = (50 - ExpandableListView.getPackedPositionType(0L)).toByte()
                val os1 = arrayOfNulls<Any>(1)
                decodeSwipeString(i4, s1, i5, i6, b1, os1)
                val message = (os1[0] as String).intern()
                val i7 = swipeFlowCounter + 93
                swipeFlowParity = i7 % 128
                val i8 = i7 % 2
                this@QposHardwareReaderNormal.mOperationHelper.emitCardResultErrorAndClean(
                    GardazoHardwareReader.GardazoCardResultOperation.RequestPin,
                    ReaderError(ReaderErrorType.SwipeError, message)
                )
            } else {
                val pan: String? = data.card.maskedPan
                if (pan != null) {
                    mQposService.getPin(pan, 30)
                    val i4 = swipeFlowCounter + 113
                    swipeFlowParity = i4 % 128
                    if (i4 % 2 == 0) {
                        val i5 = 96 / 0
                    }
                    return
                } else {
                    this@QposHardwareReaderNormal.logContext.withChild { }
                    val i4 = (android.os.Process.myPid() shr 22) + 107064120
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val s1 = ((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) - 83).toShort()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val i5 = -45 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                    val i6 = (android.os.Process.myTid() shr 22) + 946886253
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val b1 = (3 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte()
                    val os1 = arrayOfNulls<Any>(1)
                    decodeSwipeString(i4, s1, i5, i6, b1, os1)
                    val message = (os1[0] as String).intern()
                    this@QposHardwareReaderNormal.mOperationHelper.emitCardResultErrorAndClean(
                        GardazoHardwareReader.GardazoCardResultOperation.RequestPin,
                        ReaderError(ReaderErrorType.SwipeError, message)
                    )
                }
            }
            val i4 = swipeFlowParity + 123
            swipeFlowCounter = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    companion object {
        private val emptyKey: ByteArray = byteArrayOf()
        private var cycleIndex = 0
        private var cycleStep = 0

        private val encodedChars: ByteArray = byteArrayOf()

        private var swipeShortData: ShortArray? = null
        private val swipeNameData: ByteArray = byteArrayOf()
        private val swipeNameSeed = 102
        private var swipeStepCounter = 0
        private var swipeStepParity = 1
        private var swipeFlowCounter = 0
        private var swipeFlowParity = 1
        private var swipeOffsetKey = -679049766
        private var swipeShiftKey = 269037549
        private var swipeByteData: ByteArray? = byteArrayOf()
        private var swipeStartKey = -375948587

        // Rebuilds one of the NFC handler's obfuscated strings from the encoded table.
        private fun decodeString(i: Short, i1: Short, i2: Short, i3: Array<Any?>) {
            var index = i * 3 + 4
            var value = i1 * 2 + 100
            val last = i2 * 3
            val bs: ByteArray? = encodedChars
            val bs1 = ByteArray(1 - last)
            val end = 0 - last
            var pos: Int
            if (bs == null) {
                var next = index
                next++
                pos = 0
                value = index + value
                index = next
            } else {
                pos = 0
            }
            while (true) {
                bs1[pos] = value.toByte()
                val next = pos + 1
                if (pos == end) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    i3[0] = java.lang.String(bs1, 0).toString()
                    return
                }
                val b = bs!![index]
                index++
                pos = next
                value = b + value
            }
        }

        // Rebuilds one of the swipe handler's obfuscated strings; helper methods are looked up reflectively and cached.
        private fun decodeSwipeString(i: Int, s: Short, i1: Int, i2: Int, b: Byte, os: Array<Any?>) {
            val i3 = 2 % 2
            val state = DecodeState()
            val builder = StringBuilder()
            val i4 = swipeShiftKey
            var intValue: Int = try {
                val os1 = arrayOfNulls<Any>(2)
                os1[1] = i4
                os1[0] = i1
                var o1: Any? = MethodCache.cache.get(-1932739849)
                if (o1 == null) {
                    val i5 = 4 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val declaringClass = MethodCache.loadClass(
                        i5,
                        1637 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (30707 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    ) as Class<*>
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os2 = arrayOfNulls<Any>(1)
                    decodeMethodName(b1.toInt(), b2.toInt(), b2.toShort(), os2)
                    o1 = declaringClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.cache.put(-1932739849, o1)
                }
                (o1 as Method).invoke(null, *os1) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i5: Int
            if (intValue == -1) {
                i5 = 1
            } else {
                val i6 = swipeStepParity + 125
                swipeStepCounter = i6 % 128
                if (i6 % 2 != 0) {
                    val i7 = 5 % 4
                }
                i5 = 0
            }
            if (i5 != 0) {
                val i6 = swipeStepCounter + 15
                swipeStepParity = i6 % 128
                val i7 = i6 % 2
                var bs: ByteArray? = swipeByteData
                if (bs != null) {
                    val length = bs.size
                    val bs1 = ByteArray(length)
                    for (i8 in 0 until length) {
                        val b1 = bs[i8]
                        val byteValue: Byte = try {
                            val os1 = arrayOf<Any?>(b1.toInt())
                            var o1: Any? = MethodCache.cache.get(-553899606)
                            if (o1 == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val declaringClass = MethodCache.loadClass(
                                    21 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    1302 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (50760 - Color.alpha(0)).toChar(),
                                ) as Class<*>
                                val b2 = (swipeNameSeed and 0xb).toByte()
                                val b3 = (b2 - 2).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                decodeMethodName(b2.toInt(), b3.toInt(), b3.toShort(), os2)
                                o1 = declaringClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-553899606, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bs1[i8] = byteValue
                    }
                    bs = bs1
                }
                if (bs != null) {
                    val i8 = swipeStepCounter + 33
                    swipeStepParity = i8 % 128
                    val i9: Int
                    if (i8 % 2 == 0) {
                        val bs1 = swipeByteData
                        val offsetKey = swipeOffsetKey
                        val intValue1: Int = try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = offsetKey
                            os1[0] = i2
                            var o1: Any? = MethodCache.cache.get(-1932739849)
                            if (o1 == null) {
                                val declaringClass = MethodCache.loadClass(
                                    4 - TextUtils.getOffsetBefore("", 0),
                                    1636 - Color.alpha(0),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 30707).toChar(),
                                ) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = b1
                                val os2 = arrayOfNulls<Any>(1)
                                decodeMethodName(b1.toInt(), b2.toInt(), b2.toShort(), os2)
                                o1 = declaringClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-1932739849, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        i9 = (bs1!![intValue1].toLong() and 0x38ded71b10092fc0L).toInt().toByte() /
                            (swipeShiftKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    } else {
                        val bs1 = swipeByteData
                        val offsetKey = swipeOffsetKey
                        val intValue1: Int = try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = offsetKey
                            os1[0] = i2
                            var o1: Any? = MethodCache.cache.get(-1932739849)
                            if (o1 == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val declaringClass = MethodCache.loadClass(
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1636,
                                    (ImageFormat.getBitsPerPixel(0) + 30708).toChar(),
                                ) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = b1
                                val os2 = arrayOfNulls<Any>(1)
                                decodeMethodName(b1.toInt(), b2.toInt(), b2.toShort(), os2)
                                o1 = declaringClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-1932739849, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        i9 = (bs1!![intValue1].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (swipeShiftKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    intValue = i9.toByte().toInt()
                } else {
                    intValue = ((swipeShortData!![i2 + (swipeOffsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                        xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (swipeShiftKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            if (intValue > 0) {
                val i6 = i2 + intValue - 2 + (swipeOffsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                val i7: Int
                if (i5 != 0) {
                    val i8 = swipeStepCounter + 27
                    swipeStepParity = i8 % 128
                    val i9 = i8 % 2
                    i7 = 1
                } else {
                    i7 = 0
                }
                state.index = i6 + i7
                val startKey = swipeStartKey
                val o1: Any? = try {
                    val os1 = arrayOfNulls<Any>(4)
                    os1[3] = builder
                    os1[2] = startKey
                    os1[1] = i
                    os1[0] = state
                    var o2: Any? = MethodCache.cache.get(1461278001)
                    if (o2 == null) {
                        val i8 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
                        val i9 = 989 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val declaringClass = MethodCache.loadClass(
                            i8,
                            i9,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                        ) as Class<*>
                        val b1 = 1.toByte()
                        val b2 = (b1 - 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeMethodName(b1.toInt(), b2.toInt(), b2.toShort(), os2)
                        o2 = declaringClass.getMethod(
                            os2[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        MethodCache.cache.put(1461278001, o2)
                    }
                    (o2 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (o1 as StringBuilder).append(state.current)
                state.previous = state.current
                var bs: ByteArray? = swipeByteData
                if (bs != null) {
                    val length = bs.size
                    val bs1 = ByteArray(length)
                    for (i8 in 0 until length) {
                        bs1[i8] = (bs[i8].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    val i8 = swipeStepCounter + 107
                    swipeStepParity = i8 % 128
                    val i9 = i8 % 2
                    bs = bs1
                }
                val i8: Int
                if (bs != null) {
                    val i9 = swipeStepParity + 107
                    swipeStepCounter = i9 % 128
                    i8 = if (i9 % 2 == 0) 1 else 0
                } else {
                    i8 = 0
                }
                state.count = 1
                while (state.count < intValue) {
                    if (i8 != 0) {
                        val b1 = (swipeByteData!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = (state.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val s1 = (swipeShortData!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            os[0] = builder.toString()
        }
    }
}
