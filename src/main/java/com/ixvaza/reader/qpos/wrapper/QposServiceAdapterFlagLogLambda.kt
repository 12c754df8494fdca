/*
 * Wraps a boolean flag in a one-argument function that takes a LogElement, builds a string with a
 * reflective character decoder, and hands that string and the flag to LogElement.log. invoke
 * delegates to logElement, which calls decrypt and reads the result from slot 0 of a one-element
 * array; decodeName fills such a slot the same way, and decrypt uses it to get method names.
 * Reflective Method objects are resolved once, stored in ReflectionCache.methodCache under fixed
 * keys and reused on later calls. All counters and decoding inputs live in the companion object,
 * so every instance reads and updates the same values.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * The enabled value given at construction is passed unchanged to every log call, and LambdaBase
 * receives 1 as the arity of this function.
 */
internal class QposServiceAdapterFlagLogLambda constructor(private val enabled: Boolean) : Function1<LogElement, Unit>, LambdaBase(1) {
    public override fun invoke(logElement: LogElement): Unit {
        val parity = 2 % 2
        // Starting from flowCounter = 1, step is 44 and branch is 0. logElement then moves
        // flowCounter to 17, so each later call adds 43 to an odd flowCounter and gets an even
        // step.
        val step = flowCounter + 43
        paymentCounter = step % 128
        val branch = step % 2
        this.logElement(logElement)
        val result = Unit
        // Counter bookkeeping; an odd step ends in a NullPointerException
        if (branch != 0) {
            (null as Any?)!!.hashCode()
        }
        return result
    }

    private fun logElement(logElement: LogElement) {
        val parity = 2 % 2
        // This overwrites the paymentCounter value that invoke has just set, so only this value
        // survives the call; with flowCounter = 1, step is 74.
        val step = flowCounter + 73
        paymentCounter = step % 128
        val branch = step % 2
        // Throws NullPointerException when a Java caller passes null, before any decoding starts.
        Intrinsics.checkNotNullParameter(logElement, "")
        val offset = TextUtils.lastIndexOf("", '0') + 128
        val bytes = byteArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        // Only the byte-array branch of decrypt reads bArr; the other two branches dereference
        // cArr or iArr with !!, and both are null here.
        decrypt(offset, bytes, null, null, decoded)
        // The decoded string is interned, then logged together with the enabled flag.
        logElement.log((decoded[0] as String).intern(), enabled)
        val nextStep = paymentCounter + 71
        // Each call adds 73 and then 71, so flowCounter moves by 16 modulo 128: 1, 17, 33 and so
        // on, and it stays odd.
        flowCounter = nextStep % 128
        val nextBranch = nextStep % 2
    }

    // Builds a string from encodedBytes and writes it to objArr[0]
    private fun decodeName(base: Short, half: Int, start: Int, objArr: Array<Any?>) {
        val bytes = encodedBytes
        // The first output byte is base * 2 + 99. Each later byte is the previous value plus the
        // next encodedBytes entry, a running sum truncated to a byte.
        var value = base * 2 + 99
        // The output length is always odd: half 0 gives 1 byte and half 1 gives 3.
        val size = half * 2 + 1
        // Every caller in decrypt passes start = -1, so position begins at 3 and the first entry
        // read would be encodedBytes[4].
        var position = start + 4
        val out = ByteArray(size)
        var index: Int
        if (bytes == null) {
            value += position
            index = 0
        } else {
            index = 0
        }
        while (true) {
            position++
            val next = index + 1
            out[index] = value.toByte()
            // The length check comes before any read. Every call in decrypt passes half 0 and so
            // asks for one byte, which returns without reading encodedBytes.
            if (next == size) {
                objArr[0] = String(out, Charsets.ISO_8859_1)
                return
            }
            value += bytes[position]
            index = next
        }
    }

    // Builds a string from the character table and writes it to objArr[0]
    private fun decrypt(offset: Int, bArr: ByteArray?, cArr: CharArray?, iArr: IntArray?, objArr: Array<Any?>) {
        val parity = 2 % 2
        // state holds the loop index and length. The same object is passed to the reflective call
        // after each character, and its position drives the loop.
        val state = DecodeState()
        var table = charTable
        // When a table exists, each char is replaced by the Char that a reflectively loaded static
        // int method returns. The remapped copy is used only for this call, and charTable itself
        // is left unchanged.
        if (table != null) {
            val size = table.size
            val mapped = CharArray(size)
            for (index in 0 until size) {
                val c = table[index]
                val mappedChar = try {
                    // The Method is resolved once for each key. Later characters and later calls
                    // take it from the cache and do not load the class again.
                    var method = ReflectionCache.methodCache.get(398342046)
                    if (method == null) {
                        val classSeed = 10 - ExpandableListView.getPackedPositionGroup(0L)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(
                            classSeed,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 73,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 31283).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(398342046, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original exception, and any other
                    // failure is rethrown as it is.
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
            }
            table = mapped
        }
        val key = keyOffset
        // keyValue is the int that a static method named by decodeName returns for keyOffset. It
        // is subtracted from each table char in most branches and added in one.
        val keyValue = try {
            var method = ReflectionCache.methodCache.get(-648424628)
            if (method == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val loaded = ReflectionCache.loadClass(
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3,
                    1435 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    View.MeasureSpec.getSize(0).toChar()
                ) as Class<*>
                val first = 1.toByte()
                val second = (first - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-648424628, method)
            }
            (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // isSwitched and modeFlag choose the input: the int array when both are false, the char
        // array when only modeFlag is true, and the byte array when isSwitched is true. With the
        // companion's initial values, the byte-array path runs.
        if (!isSwitched) {
            if (!modeFlag) {
                state.total = iArr!!.size
                val out = CharArray(state.total)
                state.position = 0
                while (state.position < state.total) {
                    // Input is read back to front: with total 3, position 0 uses iArr[2] and
                    // position 2 uses iArr[0]. Each value minus offset indexes the table.
                    out[state.position] = table!![iArr[state.total - 1 - state.position] - offset] - keyValue
                    state.position++
                }
                objArr[0] = String(out)
                return
            }
            state.total = cArr!!.size
            val out = CharArray(state.total)
            state.position = 0
            while (state.position < state.total) {
                // decodeSeed is never assigned in this class, so step is always 121 and the odd
                // branch runs. decodeRound receives the result, but nothing here reads it.
                val step = decodeSeed + 121
                decodeRound = step % 128
                if (step % 2 == 0) {
                    out[state.position] = table!![cArr[(state.total shr 1) shr state.position].code shr offset] - keyValue
                    try {
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val loaded = ReflectionCache.loadClass(
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3,
                                TextUtils.indexOf("", "", 0, 0) + 1489,
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    out[state.position] = table!![cArr[state.total - 1 - state.position].code - offset] - keyValue
                    // No statement in this loop increments state.position, so the loop ends only
                    // when the call below, which receives state, moves it forward.
                    try {
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val loaded = ReflectionCache.loadClass(
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3,
                                TextUtils.lastIndexOf("", '0') + 1490,
                                Color.green(0).toChar()
                            ) as Class<*>
                            val first = 0.toByte()
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            objArr[0] = String(out)
            return
        }
        // bArr!! throws NullPointerException if this path is reached without a byte array.
        state.total = bArr!!.size
        val out = CharArray(state.total)
        state.position = 0
        // The same ending rule holds here: the result is stored only once state.position reaches
        // state.total, and only the reflective call that receives state can move it.
        while (true) {
            if (state.position >= state.total) {
                objArr[0] = String(out)
                return
            }
            // With decodeSeed at 0, step is 75, which is odd, so the back-to-front else branch
            // runs.
            val step = decodeSeed + 75
            decodeRound = step % 128
            if (step % 2 == 0) {
                out[state.position] = table!![bArr[(state.total shl 1) / state.position].toInt() shl offset] + keyValue
                try {
                    var method = ReflectionCache.methodCache.get(-1829869348)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val loaded = ReflectionCache.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                            1489 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            View.combineMeasuredStates(0, 0).toChar()
                        ) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Each byte plus offset indexes the table, and keyValue is then subtracted. Bytes
                // are signed, so a byte of -3 with an offset of 130 picks table[127].
                out[state.position] = table!![bArr[state.total - 1 - state.position] + offset] - keyValue
                try {
                    var method = ReflectionCache.methodCache.get(-1829869348)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            3 - TextUtils.indexOf("", '0'),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1489,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Every instance shares these fields: the counters advance on each call, and decrypt and
     * decodeName read the decoding inputs.
     */
    private companion object {
        private val encodedBytes = byteArrayOf()
        private val byteSeed: Int = 92
        private var decodeSeed: Int = 0
        private var decodeRound: Int = 1
        private var paymentCounter: Int = 0
        private var flowCounter: Int = 1
        private var charTable: CharArray? = charArrayOf()
        private var modeFlag: Boolean = true
        /**
         * keyOffset is never used as a value in its own right; decrypt passes it through the
         * reflective call and uses the int that comes back.
         */
        private var keyOffset: Int = -5208582
        private var isSwitched: Boolean = true
    }
}
