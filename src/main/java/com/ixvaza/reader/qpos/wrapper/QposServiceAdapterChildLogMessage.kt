/*
 * Turns a LogElement into one logged message. invoke hands off to logMessage, which derives a key
 * from the process id, has decode build the text, interns it and passes it to element.log. decode
 * remaps the alphabet and computes a shift through methods found by reflection, then walks one of
 * three typed source arrays, chosen by the flags initDecoder sets. Two pairs of counters,
 * decodeCounter/decodeState and branchCounter/branchState, are shared mutable state advanced
 * modulo 128, and their parity picks branches. The init block runs initDecoder, so the flags and
 * alphabet are set before any decode.
 */
package com.ixvaza.reader.qpos.wrapper

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.DecodeCursor
import support.ReflectionCache

internal object QposServiceAdapterChildLogMessage : (LogElement) -> Unit {
    private val dataLength = 147
    private val dataBytes: ByteArray? = byteArrayOf()
    /**
     * Each counter pair is updated crosswise: one field is set to the other plus a constant,
     * modulo 128, so stored values stay in 0..127.
     */
    private var decodeCounter: Int = 0
    private var decodeState: Int = 1
    private var branchCounter: Int = 0
    private var branchState: Int = 1
    private var decodeFromBytes: Boolean = false
    /**
     * At the start of each decode every char is passed through a reflectively resolved method; a
     * null alphabet skips that mapping.
     */
    private var alphabet: CharArray? = null
    /**
     * Fed through a reflective call to get the shift that decode applies to every output char.
     */
    private var keyOffset: Int = 0
    private var decodeFromChars: Boolean = false

    init {
        initDecoder()
        // Starting from branchCounter 0, step is 97, so branchState becomes 97 and, being odd, the
        // throw is not taken.
        val step = branchCounter + 97
        branchState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes the obfuscated message selected by the given source arrays into out[0].
    private fun decode(key: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
        val cursor = DecodeCursor()
        var source: CharArray? = alphabet
        if (source != null) {
            val length = source.size
            val mapped = CharArray(length)
            for (i in 0 until length) {
                val c = source[i]
                val value = try {
                    // Methods are cached in ReflectionCache.methods under a fixed integer key, so
                    // the class is loaded and the method resolved only on the first miss; later
                    // calls reuse the cached Method.
                    var method = ReflectionCache.methods.get(398342046)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10,
                            75 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            ((android.os.Process.myTid() shr 22) + 31282).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(398342046, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                mapped[i] = value
            }
            val step = decodeState + 105
            decodeCounter = step % 128
            source = mapped
        }
        val offset = keyOffset
        // Computed once per decode call and reused for every char of the result.
        val shift: Int = try {
            var method = ReflectionCache.methods.get(-648424628)
            if (method == null) {
                val first = 3 - TextUtils.lastIndexOf("", '0', 0)
                val second = 1435 - TextUtils.indexOf("", "", 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val type = ReflectionCache.loadClass(
                    first,
                    second,
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
                ) as Class<*>
                val names = arrayOfNulls<Any>(1)
                // The method name is built at runtime by decodeName rather than written out.
                decodeName(0, 0, 0, names)
                method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-648424628, method)
            }
            (method as Method).invoke(null, offset) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Paths are tried in the order bytes, chars, ints. Since initDecoder sets decodeFromBytes
        // true, the bytes path runs and returns first, and bytes must be non-null or !! throws.
        if (decodeFromBytes) {
            val step = decodeCounter + 63
            decodeState = step % 128
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            // This loop never increments cursor.index itself; progress depends on the reflective
            // call made with cursor as both arguments.
            while (cursor.index < cursor.length) {
                val next = decodeCounter + 83
                decodeState = next % 128
                // The parity of decodeCounter + 83 selects how a byte is combined with key and
                // shift; decodeState keeps the sum modulo 128.
                if (next % 2 == 0) {
                    result[cursor.index] = (source!![bytes[cursor.length % cursor.index] * key].code shr shift).toChar()
                    try {
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                3 - MotionEvent.axisFromString(""),
                                1489 - TextUtils.indexOf("", "", 0, 0),
                                (android.os.Process.getGidForName("") + 1).toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads bytes back to front, so output is reversed: with length 3, index 0
                    // reads bytes[2].
                    result[cursor.index] = (source!![bytes[cursor.length - 1 - cursor.index] + key].code - shift).toChar()
                    try {
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val first = 4 - TextUtils.getOffsetBefore("", 0)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ReflectionCache.loadClass(
                                first,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1490,
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The result has exactly one char per input element.
            out[0] = String(result)
            return
        }
        if (decodeFromChars) {
            val step = decodeCounter + 53
            decodeState = step % 128
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            val next = decodeState + 51
            decodeCounter = next % 128
            while (cursor.index < cursor.length) {
                // Also reversed, subtracting key from the char code before indexing source.
                result[cursor.index] = (source!![chars[cursor.length - 1 - cursor.index].code - key].code - shift).toChar()
                try {
                    var method = ReflectionCache.methods.get(-1829869348)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionCache.loadClass(
                            5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            1488 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // Reached only when neither flag is set; unlike the other loops it increments cursor.index
        // directly.
        cursor.length = ints!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            result[cursor.index] = (source!![ints[cursor.length - 1 - cursor.index] - key].code - shift).toChar()
            cursor.index++
        }
        out[0] = String(result)
    }

    /**
     * Because decodeFromBytes is true, setting decodeFromChars has no effect on which path decode
     * takes.
     */
    internal fun initDecoder() {
        alphabet = charArrayOf()
        decodeFromChars = true
        keyOffset = -5208628
        decodeFromBytes = true
    }

    override fun invoke(element: LogElement) {
        // On a first call after init, with branchCounter 0, step is 55, so parity is 1 and the
        // throw after logMessage is skipped.
        val step = branchCounter + 55
        branchState = step % 128
        val parity = step % 2
        logMessage(element)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    private fun logMessage(element: LogElement) {
        // Continuing that trace, 55 + 111 = 166, so branchCounter is 38 and parity is 0, taking
        // the else branch; afterwards 38 + 59 = 97, odd, so no throw.
        val step = branchState + 111
        branchCounter = step % 128
        val parity = step % 2
        val message: Any?
        if (parity != 0) {
            // Both branches call decode with a byte array and no chars or ints, which suits the
            // bytes path; they differ only in how key is derived from the process id.
            val key = 25 shl (android.os.Process.myPid() % 110)
            val out = arrayOfNulls<Any>(1)
            decode(key, byteArrayOf(), null, null, out)
            message = out[0]
        } else {
            val key = (android.os.Process.myPid() shr 22) + 127
            val out = arrayOfNulls<Any>(1)
            decode(key, byteArrayOf(), null, null, out)
            message = out[0]
        }
        // intern() returns the pooled String instance, so repeated identical messages share one
        // object.
        element.log((message as String).intern())
        val next = branchCounter + 59
        branchState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflective method name from dataBytes into out[0].
    private fun decodeName(first: Int, second: Int, third: Byte, out: Array<Any?>) {
        // Output holds second*3+1 bytes. Each pass writes value as a byte, then adds the next
        // dataBytes entry starting at position 4 - first*4. Every call here passes second 0, so
        // last is 0, one byte is written and dataBytes is never indexed.
        val last = second * 3
        var value = 101 - third * 2
        var position = 4 - first * 4
        val source = dataBytes
        val result = ByteArray(last + 1)
        var index: Int
        if (source == null) {
            // A null source raises the start value by last and moves the read position forward by
            // one.
            value += last
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // ISO-8859-1 maps each byte to exactly one char with code 0..255.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            value += source!![position]
            position++
            index = next
        }
    }
}
