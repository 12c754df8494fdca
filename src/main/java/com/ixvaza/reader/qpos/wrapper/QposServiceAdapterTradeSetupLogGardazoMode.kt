/*
 * Writes the Gardazo trade mode and the index to a LogElement, each after a label string that is
 * built at run time. decryptChars builds each label by passing entries of charTable through
 * getMethodValue and combineValue, which call static methods found by reflection, and joins the
 * results into a String. decryptName builds the names of those methods. Each resolved Method is
 * stored in ReflectionCache.methodCache under a fixed integer key, so reflection lookup happens
 * once per key. The companion's cursor and state counters are static, so every instance and every
 * call shares them.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoCardTradeMode
import support.IndexHolder
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class QposServiceAdapterTradeSetupLogGardazoMode(
    private val mode: GardazoCardTradeMode,
    private val index: Int
) : Lambda<Unit>(1),
    Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        // With stateB at its initial value of 1, this sets stateA to (1 + 23) % 128 = 24.
        stateA = (stateB + 23) % 128
        logDetails(logElement)
        val result = Unit
        val next = stateB + 43
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds both labels again on each call and logs two lines, first the label with mode, then
     * the label with index.
     */
    private fun logDetails(logElement: LogElement) {
        val args = arrayOfNulls<Any>(1)
        decryptChars(
            ViewConfiguration.getJumpTapTimeout() shr 16,
            TextUtils.indexOf("", '0', 0, 0) + 7,
            (10250 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
            args
        )
        // intern returns the JVM's pooled instance, so repeated calls share one String for equal
        // labels.
        logElement.log("${(args[0] as String).intern()}$mode")
        val indexArgs = arrayOfNulls<Any>(1)
        // Uses a separate array so the first label, already logged, is not needed again and each
        // call has its own output slot.
        decryptChars(
            Color.rgb(0, 0, 0) + 16777222,
            9 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            TextUtils.indexOf("", "", 0).toChar(),
            indexArgs
        )
        logElement.log("${(indexArgs[0] as String).intern()}$index")
        val next = stateB + 5
        stateA = next % 128
        if (next % 2 != 0) throw NullPointerException()
    }

    companion object {
        private var cursorA = 0
        private var cursorB = 1
        private var stateA = 0
        private var stateB = 1

        private var charTable = charArrayOf()
        private var keySeed = 2378341328529899651

        /**
         * Turns a char into a Long by passing its code as an Int to a static method, which is
         * looked up only when the cache has no entry under its key.
         */
        private fun getMethodValue(
            charValue: Char
        ): Long {
            try {
                val objParam = charValue.code
                var cachedEntry = ReflectionCache.methodCache[-1345157123]
                if (cachedEntry == null) {
                    val cls = ReflectionCache.loadClass(
                        54 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        TextUtils.getOffsetAfter("", 0) + 1047,
                        (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    val base: Byte = -1
                    val shift = (-base).toByte()
                    val args = arrayOfNulls<Any>(1)
                    decryptName(base.toInt(), shift.toInt(), (shift - 1).toByte().toInt(), args)
                    cachedEntry = cls.getMethod(
                        args[0] as String,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-1345157123] = cachedEntry
                }
                // The null receiver means the resolved method must be static, and the cast
                // requires it to return a boxed Long.
                return ((cachedEntry as Method).invoke(null, *arrayOf(objParam)) as Long)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in an
                // InvocationTargetException, so rethrowing the cause surfaces the target's own
                // exception; a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * Forwards its arguments to a static method taking long, long, long and int in the order
         * decrypted, position, addedKey, then the mask's char code.
         */
        private fun combineValue(
            decrypted: Long, position: Long, addedKey: Long, mask: Char
        ): Long {
            try {
                val objParam2 = mask.code
                val objParam = decrypted
                val objParam1 = position
                val objParam3 = addedKey
                var cachedEntry = ReflectionCache.methodCache[755399885]
                if (cachedEntry == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ReflectionCache.loadClass(
                        4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1620,
                        ExpandableListView.getPackedPositionGroup(0L).toChar()
                    ) as Class<*>
                    val base: Byte = -1
                    val shift = (base + 3).toByte()
                    val args = arrayOfNulls<Any>(1)
                    decryptName(base.toInt(), shift.toInt(), (shift - 2).toByte().toInt(), args)
                    cachedEntry = cls.getMethod(
                        args[0] as String,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[755399885] = cachedEntry
                }
                // The argument order here must match the parameter types given to getMethod, or
                // the call fails.
                return ((cachedEntry as Method).invoke(null, *arrayOf(objParam, objParam1, objParam3, objParam2)) as Long)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Advances the holder's index through a reflectively resolved method.
        private fun invokeFragment(holder: IndexHolder) {
            try {
                val objParam = holder
                val objParam1 = holder
                var cachedEntry = ReflectionCache.methodCache[-688781509]
                if (cachedEntry == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val cls = ReflectionCache.loadClass(
                        18 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        935 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        AndroidCharacter.getMirror('0') - 48
                    ) as Class<*>
                    val base: Byte = -1
                    val shift = (base + 1).toByte()
                    val args = arrayOfNulls<Any>(1)
                    decryptName(base.toInt(), shift.toInt(), shift.toInt(), args)
                    cachedEntry = cls.getMethod(
                        args[0] as String,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-688781509] = cachedEntry
                }
                (cachedEntry as Method).invoke(null, *arrayOf(objParam, objParam1))
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a method name from lookupBytes into buffer[0].
        private fun decryptName(
            position: Int, initial: Int, size: Int, buffer: Array<Any?>
        ) {
            var index = position + 4
            val localByteArray = lookupBytes
            val shrink = size * 4
            var value = initial + 66
            val byteArray = ByteArray(1 - shrink)
            val last = 0 - shrink
            var pos: Int
            if (localByteArray == null) {
                pos = 0
                value = index + last
            } else {
                pos = 0
            }
            while (true) {
                byteArray[pos] = value.toByte()
                if (pos == last) break
                index += 1
                val delta = localByteArray!![index]
                pos += 1
                value += delta
            }
            // ISO_8859_1 maps each byte to the char of the same unsigned value, so no byte is
            // rejected or replaced.
            buffer[0] = String(byteArray, Charsets.ISO_8859_1)
        }

        private val lookupBytes: ByteArray? = byteArrayOf()

        // Decodes a string from charTable into output[0].
        private fun decryptChars(
            key: Int,
            length: Int,
            mask: Char,
            output: Array<Any?>
        ) {
            val fragment = IndexHolder()
            val decrypted = LongArray(length)
            fragment.index = 0
            // This loop moves on only because invokeFragment advances fragment.index. Nothing else
            // here increments it.
            while (fragment.index < length) {
                val step = cursorB + 27
                cursorA = step % 128
                val i = fragment.index
                // With cursorB at its initial 1, step is 28, which is even, so charIdx is key +
                // index. For key k the loop reads charTable[k], charTable[k + 1], and so on.
                val charIdx = if (step % 2 != 0) key % fragment.index else key + fragment.index
                val charValue = getMethodValue(charTable[charIdx])
                val combined = combineValue(
                    decrypted = charValue,
                    position = (fragment.index.toLong()),
                    addedKey = keySeed,
                    mask = mask
                )
                // The slot index i is captured before invokeFragment changes fragment.index, so
                // each result is stored at its own position.
                decrypted[i] = combined
                invokeFragment(holder = fragment)
            }
            val chars = CharArray(length)
            fragment.index = 0
            while (fragment.index < length) {
                val step = cursorA + 65
                // This sets cursorB, which the first loop of the next call reads, so one decode
                // affects how the next one selects characters.
                cursorB = step % 128
                val codePoint = decrypted[fragment.index].toInt()
                // Narrowing Long to Int and then to Char keeps only the low 16 bits of each value.
                chars[fragment.index] = codePoint.toChar()
                invokeFragment(holder = fragment)
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
            // The result is returned through output[0] because the function returns nothing.
            // Callers cast it to String.
            output[0] = String(chars)
        }

        private val seedKey = 217
    }
}
