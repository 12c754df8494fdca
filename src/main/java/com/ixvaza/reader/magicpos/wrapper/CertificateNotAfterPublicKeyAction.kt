package com.ixvaza.reader.magicpos.wrapper

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * Logs a public-key entry for an index and then attaches a label child. invoke calls logPublicKey,
 * which gets its text from decodeChars, logs it, and adds a CertificateNotAfterLabelAction for the
 * same index as a lower child. decodeChars first maps every char of keyChars through a reflected
 * method. It then gets keyOffset from magicKey through a second reflected call. Finally it builds
 * the output by reading indexes in reverse from bytes, chars or ints, and decodeFromBytes and
 * decodeFromChars decide which. The reflected methods are cached in ReflectionCache under fixed
 * ids, and decodeMethodName builds their names.
 */
internal class CertificateNotAfterPublicKeyAction(private var index: Int) : LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(log: LogElement): Unit {
        val unusedModulo = 2 % 2
        // The shared counters advance on every call: callCounterA becomes (callCounterB + 11) mod
        // 128, which is 12 from the initial state.
        val step = callCounterB + 11
        callCounterA = step % 128
        val parity = step % 2
        log.logPublicKey(index)
        val result = Unit
        val nextStep = callCounterB + 109
        callCounterA = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }


    /**
     * Extension on the receiving LogElement: it logs the decoded text first and then adds the
     * label action as a lower child, so both entries belong to this element.
     */
    private fun LogElement.logPublicKey(index: Int) {
        val unusedModulo = 2 % 2
        Intrinsics.checkNotNullParameter(this, "")
        // Shifting the key repeat delay right by 16 gives 0 for any delay under 65536 ms, so the
        // offset is 127 in that range.
        val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127
        val encodedBytesInput = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        // Only bytes is supplied, while chars and ints are null, so the result depends on
        // decodeChars taking its bytes path, which decodeFromBytes = true selects.
        decodeChars(offset, encodedBytesInput, null, null, out)
        val encodedKey = (out[0] as String).intern()
        log(encodedKey)
        withLowerChild(CertificateNotAfterLabelAction(index))
        val step = callCounterA + 1
        callCounterB = step % 128
        val parity = step % 2
    }
    companion object {
        @JvmStatic
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Fixed at 178 and read nowhere in this class.
         */
        private val seed = 178
        // Control-flow counters updated on every pass
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var callCounterA = 0
        private var callCounterB = 1
        @JvmStatic
        private var keyChars: CharArray? = charArrayOf()
        /**
         * Consulted only when decodeFromBytes is false; it then picks the chars input over ints.
         */
        private var decodeFromChars = true
        @JvmStatic
        private var magicKey: Int = -5208668
        /**
         * When true, decodeChars reads its indexes from the bytes argument and ignores the other
         * two.
         */
        private var decodeFromBytes = true

        // Decodes a string from the key table using one of the index sources and writes it to out[0]
        private fun decodeChars(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            val unusedModulo = 2 % 2
            val state = DecodeState()
            // keyChars is never modified here; the mapped chars go into a new array. If keyChars
            // is null, source stays null and the later source!! lookups throw.
            var source: CharArray? = keyChars
            if (source != null) {
                val step = flowCounterA + 39
                flowCounterB = step % 128
                val parity = step % 2
                val length = source.size
                val mapped = CharArray(length)
                for (charIndex in 0 until length) {
                    val c = source[charIndex]
                    val mappedChar = try {
                        // Looked up once per id and then cached, so every later char and call
                        // reuses the same Method.
                        var method = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            val first = (Process.myPid() shr 22) + 10
                            val second = 74 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(first, second,
                                (31283 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[charIndex] = mappedChar
                }
                source = mapped
            }
            // keyOffset is computed once per decode and subtracted from, or added to, every output
            // char.
            val key = magicKey
            val keyOffset = try {
                var method = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(4 - TextUtils.indexOf("", ""),
                        KeyEvent.getModifierMetaStateMask().toByte() + 1436,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()) as Class<*>
                    // The method-name seed comes from encodedBytes[3], so the table must hold at
                    // least four bytes to reach this line.
                    val first = (-encodedBytes[3]).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second.toInt(), second.toInt(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause passes on the callee's own exception rather than the
                // reflection wrapper.
                throw e.cause ?: e
            }
            // Path choice: decodeFromBytes reads bytes. Otherwise decodeFromChars reads chars, and
            // with both flags cleared ints is read.
            if (!decodeFromBytes) {
                if (decodeFromChars) {
                    val step = flowCounterB + 85
                    flowCounterA = step % 128
                    val size: Int
                    // Both parity branches take the size from chars, so the result is always
                    // chars.size long.
                    if (step % 2 != 0) {
                        state.length = chars!!.size
                        size = state.length
                    } else {
                        state.length = chars!!.size
                        size = state.length
                    }
                    val result = CharArray(size)
                    state.position = 0
                    while (state.position < state.length) {
                        // Indexes are read from the end: position p uses chars[length-1-p], minus
                        // offset, to index source, and keyOffset is then subtracted. With length
                        // 3, p 0 reads chars[2].
                        result[state.position] = (source!![chars[state.length - 1 - state.position].code - offset].code - keyOffset).toChar()
                        // This loop never increments state.position; it advances only because the
                        // reflected call receives the state.
                        try {
                            var method = ReflectionCache.methodCache.get(-1829869348)
                            if (method == null) {
                                val length = PointF.length(0.0f, 0.0f)
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.loadClass(
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4,
                                    1489 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()) as Class<*>
                                val first = (encodedBytes[3] + 1).toByte()
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toInt(), second.toInt(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val nextStep = flowCounterA + 117
                        flowCounterB = nextStep % 128
                        val nextParity = nextStep % 2
                    }
                    out[0] = String(result)
                    return
                }
                // Same reversed lookup over ints, but position is incremented directly instead of
                // through a reflected call.
                state.length = ints!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    result[state.position] = (source!![ints[state.length - 1 - state.position] - offset].code - keyOffset).toChar()
                    state.position++
                }
                out[0] = String(result)
                return
            }
            state.length = bytes!!.size
            val result = CharArray(state.length)
            state.position = 0
            while (true) {
                // The result is written only when position reaches the length, so an empty bytes
                // array gives an empty string.
                if (state.position >= state.length) {
                    out[0] = String(result)
                    return
                }
                val step = flowCounterB + 51
                flowCounterA = step % 128
                if (step % 2 != 0) {
                    result[state.position] = (source!![bytes[state.length / 0 / state.position] * offset].code + keyOffset).toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val first = 4 - View.resolveSize(0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val cls = ReflectionCache.loadClass(first,
                                1489 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()) as Class<*>
                            val nameFirst = (encodedBytes[3] + 1).toByte()
                            val nameSecond = nameFirst
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameFirst.toShort(), nameSecond.toInt(), nameSecond.toInt(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reverse order as on the other paths, but offset is added to the byte before
                    // indexing source; a byte of -120 with offset 127 reads source[7].
                    result[state.position] = (source!![bytes[state.length - 1 - state.position] + offset].code - keyOffset).toChar()
                    // As on the chars path, position moves only through this reflected call on
                    // state.
                    try {
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.loadClass(
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 3,
                                1490 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()) as Class<*>
                            val nameFirst = (encodedBytes[3] + 1).toByte()
                            val nameSecond = nameFirst
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameFirst.toShort(), nameSecond.toInt(), nameSecond.toInt(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // Builds a method name from the byte table and writes it to out[0]
        private fun decodeMethodName(base: Short, start: Int, count: Int, out: Array<Any?>) {
            // Writes count*3 + 1 bytes. The first is base*2 + 99, and each later byte adds
            // table[cursor], with cursor starting at 4 - start*4; count 1 therefore gives four
            // bytes.
            val table: ByteArray? = encodedBytes
            var value = base * 2 + 99
            val last = count * 3
            var cursor = 4 - start * 4
            val buffer = ByteArray(last + 1)
            var written = -1
            // With a null table, the first value is shifted by the starting cursor and the cursor
            // moves on by one.
            if (table == null) {
                value += cursor
                cursor++
                written = -1
            }
            while (true) {
                written++
                buffer[written] = value.toByte()
                if (written == last) {
                    // Each byte becomes one char with a zero high byte, through the String(bytes,
                    // hibyte) constructor.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                value += table!![cursor]
                cursor++
            }
        }

    }
}
