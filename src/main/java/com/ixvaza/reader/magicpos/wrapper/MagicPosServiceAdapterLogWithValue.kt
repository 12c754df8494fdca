/*
 * Logs one fixed text together with the constructor's offset: invoke calls logWithValue, which
 * rebuilds the text with decodeString and passes it with offset to the element's log. decodeString
 * maps each char through a reflected two-int method using key, and advances a DecodeCursor through
 * a second reflected method. Both Method objects sit in ReflectionLoader.methodCache under the
 * same two keys that MagicPosServiceAdapterLogChildMessage uses, so whichever class runs first
 * fills the entries for both. The counters and key live in the companion object, so every instance
 * shares and updates them.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionLoader

internal class MagicPosServiceAdapterLogWithValue(offset: Int) : Function1<LogElement, Unit> {

    /**
     * Passed unchanged as the second argument to log alongside the decoded text.
     */
    private var offset: Int = offset

    private companion object {

        private val decodeKey: Int = 94

        /**
         * Non-null and empty, so decodeName skips its null branch; a one-byte name never indexes
         * the table.
         */
        private val decodeTable: ByteArray? = ByteArray(0)

        private var stateA: Int = 0

        private var stateB: Int = 1

        private var stateC: Int = 0

        private var stateD: Int = 1

        /**
         * Passed as the second int argument of the per-char method, in place of the initMode used
         * by the other class.
         */
        private var key: Int = 1640644340
    }

    // Rebuilds a text from encoded chars: each char goes through a method loaded at runtime,
    // another loaded method moves the cursor on, then the text may be rotated and reversed.
    private fun decodeString(n: Int, str: Int, j: Boolean, i: Int, copyOf: CharArray, tag: Array<Any?>) {
        val builder = DecodeCursor()
        var letters = CharArray(n)
        builder.index = 0
        // Updates stateB once per call before the loop starts.
        val startCounter = stateA + 81
        stateB = startCounter % 128
        while (builder.index < n) {
            val loopCounter = stateB + 49
            stateA = loopCounter % 128
            builder.current = copyOf[builder.index]
            letters[builder.index] = (str + builder.current.code).toChar()
            val position = builder.index
            val letter = letters[position]
            val currentKey = key
            val charValue = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentKey
                args[0] = letter.code
                // If the other class already cached this key, the stored Method is reused here
                // without loading the class or building a name.
                var method = ReflectionLoader.methodCache.get(-697320721)
                if (method == null) {
                    // getZoomControlsTimeout returns a long, so the sign test compares against 0L.
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = ReflectionLoader.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                        (KeyEvent.getMaxKeyCode() shr 16) + 303,
                        (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 1, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionLoader.methodCache.put(-697320721, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Rethrows the cause so the reflected method's own exception surfaces instead of
                // its reflection wrapper.
                throw e.cause ?: e
            }
            letters[position] = charValue
            try {
                val args = arrayOf<Any?>(builder, builder)
                var method = ReflectionLoader.methodCache.get(-1901586004)
                if (method == null) {
                    // A zero-length vector gives distance 0, so the first loadClass argument is
                    // 39.
                    val distance = PointF.length(0.0f, 0.0f)
                    val minVolume = AudioTrack.getMinVolume()
                    val type = ReflectionLoader.loadClass(
                        39 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                        TextUtils.indexOf("", "", 0, 0) + 407,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionLoader.methodCache.put(-1901586004, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Left-rotates the chars by i places via a copy. For example, n = 6 and i = 1 turn
        // "abcdef" into "bcdefa".
        if (i > 0) {
            val rotationCounter = stateB + 33
            stateA = rotationCounter % 128
            builder.shift = i
            val letters3 = CharArray(n)
            System.arraycopy(letters, 0, letters3, 0, n)
            System.arraycopy(letters3, 0, letters, n - builder.shift, builder.shift)
            System.arraycopy(letters3, builder.shift, letters, 0, n - builder.shift)
        }
        // Reverses into a fresh array; the reflected cursor call is again what advances
        // builder.index and ends the loop.
        if (j) {
            val letters2 = CharArray(n)
            builder.index = 0
            while (builder.index < n) {
                letters2[builder.index] = letters[n - builder.index - 1]
                try {
                    val args = arrayOf<Any?>(builder, builder)
                    var method = ReflectionLoader.methodCache.get(-1901586004)
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val type = ReflectionLoader.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 39,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 407,
                            (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            letters = letters2
        }
        // The text is built before the counter update, and it reaches tag[0] only if no exception
        // is thrown in between.
        val text = String(letters)
        val endCounter = stateB + 43
        stateA = endCounter % 128
        if (endCounter % 2 != 0) {
            throw NullPointerException()
        }
        tag[0] = text
    }

    /**
     * stateC is set before logWithValue reads it, and stateD is updated only after logging
     * returns.
     */
    override fun invoke(logElement: LogElement) {
        val counter = stateD + 7
        stateC = counter % 128
        logWithValue(logElement)
        val next = stateC + 67
        stateD = next % 128
    }

    private fun logWithValue(logElement: LogElement) {
        val counter = stateC + 3
        stateD = counter % 128
        val result = arrayOfNulls<Any>(1)
        // For a pressed-state duration and a fling velocity below 65536 the shifts give 0, so six
        // chars are decoded with an added offset of 129.
        decodeString(
            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 129,
            true,
            -TextUtils.lastIndexOf("", '0', 0, 0),
            charArrayOf(),
            result
        )
        // The interned text and this instance's offset go to log together.
        logElement.log((result[0] as String).intern(), offset)
        val next = stateD + 55
        stateC = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Builds a method name from the byte table; each byte becomes one char.
    private fun decodeName(first: Short, second: Int, third: Short, tag: Array<Any?>) {
        // The name has 4·first + 1 bytes, so first = 0 yields a single byte. The value starts at
        // 73 - second.
        val last = first * 4
        var value = 73 - second
        val table = decodeTable
        var index = third * 2 + 4
        val bytes = ByteArray(last + 1)
        var position = -1
        if (table == null) {
            value = -value + index
            index++
            position = -1
        }
        // position starts at -1 so that the first pass writes index 0; the loop returns once the
        // last index is written.
        while (true) {
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                tag[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Unlike the other class's decodeName, each table byte is subtracted from the running
            // value rather than added.
            value = -table!![index] + value
            index++
        }
    }
}
