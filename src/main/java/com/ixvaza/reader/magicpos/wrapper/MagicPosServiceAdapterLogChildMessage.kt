/*
 * Writes one fixed text to a LogElement: invoke calls logMessage, which rebuilds the text with
 * decodeString and hands the interned result to log. decodeString maps every input char through a
 * two-int method fetched by reflection, then passes the DecodeCursor to a second reflected method;
 * both methods are kept in ReflectionLoader.methodCache under fixed keys, and decodeName supplies
 * their names the first time. The counters stateA to stateD are mutable state shared by all calls
 * and are kept modulo 128. initMode is set once during object initialisation and is the second
 * argument to the per-char method.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionLoader

internal object MagicPosServiceAdapterLogChildMessage : Function1<LogElement, Unit> {

    private val decodeKey: Int = 212

    /**
     * Non-null and empty, so decodeName never takes its null branch. With second = 0 the name is
     * one byte long, so the table is never indexed.
     */
    private val decodeTable: ByteArray? = ByteArray(0)

    /**
     * Set by setUpInitMode in init before invoke can run, and passed as the second int argument of
     * the per-char method.
     */
    private var initMode: Int = 0

    private var stateA: Int = 0

    private var stateB: Int = 1

    private var stateC: Int = 0

    private var stateD: Int = 1

    init {
        setUpInitMode()
        val counter = stateC + 9
        stateD = counter % 128
    }

    private fun setUpInitMode() {
        initMode = 1640644309
    }

    override fun invoke(logElement: LogElement) {
        // The counter is read from stateC before logMessage updates stateC, and stateD keeps only
        // its value modulo 128.
        val counter = stateC + 31
        stateD = counter % 128
        val parity = counter % 2
        logMessage(logElement)
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun logMessage(logElement: LogElement) {
        val counter = stateD + 13
        stateC = counter % 128
        val length = 31 - TextUtils.lastIndexOf("", '0', 0, 0)
        // The length of the zero vector is 0, so the sign comparison gives 0 and offset is 99.
        val distance = PointF.length(0.0f, 0.0f)
        val offset = 99 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
        // For any fading edge length below 65536 the shift gives 0, so rotation is 9.
        val rotation = (ViewConfiguration.getFadingEdgeLength() shr 16) + 9
        val result = arrayOfNulls<Any>(1)
        // The decoded text comes back through result[0], not as a return value.
        decodeString(length, offset, true, rotation, charArrayOf(), result)
        // Interning lets equal log texts share one String instance.
        logElement.log((result[0] as String).intern())
        val next = stateC + 117
        stateD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Rebuilds a text from encoded chars: each char goes through a method loaded at runtime,
    // another loaded method moves the cursor on, then the text may be rotated and reversed.
    private fun decodeString(n: Int, str: Int, j: Boolean, i: Int, copyOf: CharArray, tag: Array<Any?>) {
        val builder = DecodeCursor()
        var letters = CharArray(n)
        builder.index = 0
        // The loop never increments builder.index itself. It ends only because the second
        // reflected method, which receives the cursor, moves it on.
        while (builder.index < n) {
            val loopCounter = stateA + 103
            stateB = loopCounter % 128
            builder.current = copyOf[builder.index]
            // The offset is added to the raw char before the char is transformed. For example,
            // offset 99 and char code 1 give 100.
            letters[builder.index] = (str + builder.current.code).toChar()
            val position = builder.index
            val letter = letters[position]
            val currentKey = initMode
            val charValue = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentKey
                args[0] = letter.code
                // The cache lookup means the class load and name build happen only on the first
                // miss; later chars reuse the stored Method.
                var method = ReflectionLoader.methodCache.get(-697320721)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectionLoader.loadClass(
                        4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        303 - TextUtils.indexOf("", "", 0, 0),
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    // The method is looked up with two primitive int parameters and is invoked
                    // with a null receiver, so it must be static.
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionLoader.methodCache.put(-697320721, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in its cause, so rethrowing the cause lets
                // callers see the invoked method's own exception; if there is no cause, the
                // throwable itself is rethrown.
                throw e.cause ?: e
            }
            letters[position] = charValue
            try {
                // The cursor is passed as both arguments; this call is what advances
                // builder.index.
                val args = arrayOf<Any?>(builder, builder)
                var method = ReflectionLoader.methodCache.get(-1901586004)
                if (method == null) {
                    val type = ReflectionLoader.loadClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 39,
                        407 - (ViewConfiguration.getScrollBarSize() shr 8),
                        TextUtils.indexOf("", "", 0).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(1, 0, 0, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionLoader.methodCache.put(-1901586004, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates the text left by shift places using a copy. For example, n = 5 and shift 2 turn
        // "abcde" into "cdeab". A shift larger than n makes arraycopy throw.
        if (i > 0) {
            val rotationCounter = stateA + 37
            stateB = rotationCounter % 128
            builder.shift = i
            val letters3 = CharArray(n)
            System.arraycopy(letters, 0, letters3, 0, n)
            System.arraycopy(letters3, 0, letters, n - builder.shift, builder.shift)
            System.arraycopy(letters3, builder.shift, letters, 0, n - builder.shift)
        }
        // Reverses the possibly rotated text into a new array. For example, "cdeab" becomes
        // "baedc", and the cursor again advances through the reflected method.
        if (j) {
            val reverseCounter = stateB + 47
            stateA = reverseCounter % 128
            val letters2 = CharArray(n)
            builder.index = 0
            while (builder.index < n) {
                letters2[builder.index] = letters[n - builder.index - 1]
                try {
                    val args = arrayOf<Any?>(builder, builder)
                    var method = ReflectionLoader.methodCache.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 39,
                            407 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, name)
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
        tag[0] = String(letters)
    }

    // Builds a method name from the byte table; each byte becomes one char.
    private fun decodeName(first: Short, second: Short, third: Short, tag: Array<Any?>) {
        // The table index starts at 4 - 2·third, the byte value at first + 72, and the name has
        // 2·second + 1 bytes.
        var index = 4 - third * 2
        var value = first + 72
        val table = decodeTable
        val size = second * 2 + 1
        val bytes = ByteArray(size)
        var position = 0
        if (table == null) {
            index++
            value = size + value
        }
        // Each pass stores the current value as a byte, then adds the next table byte to get the
        // following one.
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == size) {
                // ISO-8859-1 maps each byte to exactly one char, so the name length equals size.
                tag[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // This is reached only when size is above 1.
            val step = table!![index]
            index++
            value += step
            position = next
        }
    }
}
