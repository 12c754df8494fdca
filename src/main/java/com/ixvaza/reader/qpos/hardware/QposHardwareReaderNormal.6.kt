package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.payments.transaction.pinDecider.PinDecider
import com.ixvaza.cps.utils.operations.asHotStream
import com.ixvaza.cps.utils.operations.switchMapWhenSuccess
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.qpos.configuration.QposConfig
import java.lang.reflect.Method
import support.CharDecodeState
import support.DecodeCursor
import support.ReflectionCache
import support.StringComparison

class QposHardwareReaderNormal : GardazoHardwareReader, QposHardwareReader {

    internal var readerModel: ReaderModel? = null
    internal val qposService: IQposService
    private val timeProvider: Clock
    private val pinDecider: PinDecider
    private val callback: QposCallbackImpl
    private val swipeHandler: QposHardwareReaderNormal.SwipeHandler
    private val chipHandler: GardazoHardwareReader.GardazoChipHandler
    private val nfcHandler: QposHardwareReaderNormal.NfcHandler
    private val configuredEntries: List<String>

    // Runs the file task on the reader.
    private suspend fun loadFileOnReader(file: FileWrapper) {
        runOnReader { loadFile(file) }
        val step = callParity + 119
        callCounter = step % 128
        val parity = step % 2
    }

    // Runs the application/CAPK pair task on the reader.
    private suspend fun loadCapkPairOnReader(pair: QposConfig.AppCapkPair) {
        runOnReader { loadCapkPair(pair) }
        val step = callCounter + 53
        callParity = step % 128
        if (step % 2 == 0) {
            val unused = 75 / 0
        }
    }

    companion object {
        private val keyBytes = byteArrayOf()
        private val keyOffset: Int = 228
        private var decodeCounter = 0
        private var decodeParity = 1
        internal var callCounter = 0
        internal var callParity = 1
        private var charKey = 1640644259
        private var alphabet: CharArray? = charArrayOf()
        private var useCharInput = true
        private var shiftSeed = -5208607
        private var useByteInput = true

        // Selects one of the merged bodies from the encoded selector arguments.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val i3 = i1.inv()
            val i4 = i2.inv()
            val i5 = i3 or i4
            val selector = i * 51 + i1 * -49 + (i or i2) * -50 +
                    ((i.inv() or i3 or i2).inv() or (i5 or i).inv()) * 50 +
                    ((i or i4).inv() or ((i3 or i).inv() or i5.inv())) * 50
            val result: Any?
            if (selector != 1) {
                if (selector != 2) {
                    result = dispatchDefault(os)
                } else {
                    val reader = os[0] as QposHardwareReaderNormal
                    val data = os[1] as GardazoInfoData
                    val step: Int
                    if (QposBootloaderVersion(data.bootloaderVersion).isCuteBootloader()) {
                        val inner = callParity + 27
                        callCounter = inner % 128
                        val innerParity = inner % 2
                        result = ReaderModel.GardazoQposCute
                        step = callParity + 111
                        callCounter = step % 128
                    } else {
                        var name = reader.getDeviceName()
                        if (name == null) {
                            name = ""
                        }
                        if (name.length > 3) {
                            val inner = callCounter + 7
                            callParity = inner % 128
                            val innerParity = inner % 2
                            val prefix = name.substring(0, 3)
                            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 2
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val offset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 166
                            val input = charArrayOf('\ufffe', '\u0003')
                            val rotation = View.MeasureSpec.getMode(0) + 1
                            val decoded = arrayOfNulls<Any>(1)
                            decodeChars(true, length, offset, input, rotation, decoded)
                            if (StringComparison.equalsText(prefix, (decoded[0] as String).intern(), false)) {
                                return ReaderModel.GardazoQposMini
                            }
                        }
                        result = ReaderModel.GardazoQposBt
                        step = callCounter + 29
                        callParity = step % 128
                    }
                    val parity = step % 2
                }
            } else {
                val normal = os[0] as QposHardwareReaderNormal
                val swipe = os[1] as ReadCardResult.Swipe
                result = normal.getInfo().switchMapWhenSuccess { info ->
                    with(normal) { readSwipe(swipe, info.toReaderModel()) }
                }.asHotStream()
                val step = callCounter + 35
                callParity = step % 128
                val parity = step % 2
            }
            return result
        }

        // Shifts, rotates and optionally reverses the input characters into a string.
        private fun decodeChars(
            reverse: Boolean,
            length: Int,
            offset: Int,
            input: CharArray,
            rotation: Int,
            out: Array<Any?>
        ) {
            val state = CharDecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeParity + 29
                decodeCounter = step % 128
                val parity = step % 2
                state.current = input[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val key = charKey
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    var method: Any? = ReflectionCache.methodCache.get(-697320721)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            4 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            303 - KeyEvent.getDeadChar(0, 0),
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b1, b1.toInt(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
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
                chars[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            TextUtils.lastIndexOf("", '0', 0) + 408,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b1, (b1 + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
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
                val step = decodeParity + 63
                decodeCounter = step % 128
                val parity = step % 2
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val step = decodeParity + 109
                decodeCounter = step % 128
                val reversed: CharArray
                if (step % 2 != 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first = 40 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val second = 406 - ImageFormat.getBitsPerPixel(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.loadClass(
                                first,
                                second,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b, b1, (b1 + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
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
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Maps indexes from the byte, char or int input through the alphabet into a string.
        private fun decodeIndexed(
            shift: Int,
            charInput: CharArray?,
            byteInput: ByteArray?,
            intInput: IntArray?,
            out: Array<Any?>
        ) {
            val cursor = DecodeCursor()
            var table: CharArray? = alphabet
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            val first = 10 - View.MeasureSpec.getMode(0)
                            val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 74
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = (ReflectionCache.loadClass(
                                first,
                                second,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 31281).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            val seed = shiftSeed
            val intValue: Int
            try {
                val args = arrayOf<Any?>(seed)
                var method: Any? = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.loadClass(
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3,
                        1435 - (KeyEvent.getMaxKeyCode() shr 16),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(b, b1, (b1.toInt() or 0x1d).toByte().toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            if (useByteInput) {
                val step = decodeParity + 49
                decodeCounter = step % 128
                val parity = step % 2
                cursor.length = byteInput!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![byteInput[cursor.length - 1 - cursor.index] + shift].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                                1489 - ExpandableListView.getPackedPositionGroup(0L),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b, b1, (b1.toInt() or 0x1b).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val loopStep = decodeParity + 15
                    decodeCounter = loopStep % 128
                    val loopParity = loopStep % 2
                }
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                cursor.length = charInput!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![charInput[cursor.length - 1 - cursor.index].code - shift].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                                1489 - TextUtils.getOffsetAfter("", 0),
                                Color.red(0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b, b1, (b1.toInt() or 0x1b).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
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
                out[0] = String(decoded)
                return
            }
            cursor.length = intInput!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val step = decodeParity + 57
                decodeCounter = step % 128
                val position: Int
                if (step % 2 != 0) {
                    decoded[cursor.index] =
                        (table!![intInput[cursor.length / cursor.index] % shift].code + intValue).toChar()
                    position = cursor.index
                } else {
                    decoded[cursor.index] =
                        (table!![intInput[cursor.length - 1 - cursor.index] - shift].code - intValue).toChar()
                    position = cursor.index
                }
                cursor.index = position + 1
            }
            out[0] = String(decoded)
        }
    }
}
