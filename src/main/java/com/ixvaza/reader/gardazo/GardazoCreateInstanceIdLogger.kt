/*
 * Builds a string from a character table and writes its interned form to a LogElement whenever the
 * object is invoked as a function. invoke calls logTo, which passes an offset to decode. decode
 * converts every table character through a cached reflective method, derives a key from keyShift,
 * and fills a char array from one of three inputs chosen by flagA and flagB. stringFromBytes
 * produces the method names for those reflective lookups from encodedBytes. initTables must run
 * before decode reads the table, key and flags, and each call updates the shared counters modulo
 * 128.
 */
package com.ixvaza.reader.gardazo

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Callback that writes an encoded message to the given [LogElement].
 */
internal object GardazoCreateInstanceIdLogger : (LogElement) -> Unit {
    /**
     * Source bytes for stringFromBytes; its element at index 1 seeds the names passed to
     * getMethod.
     */
    private val encodedBytes: ByteArray = byteArrayOf()

    private val encodedLength: Int = 52

    /**
     * Set by initTables; decode converts a copy of it and never writes back to it.
     */
    private var charTable: CharArray? = null
    /**
     * counterA and counterB feed each other as (other + constant) % 128, and the parity of the sum
     * selects a branch in decode.
     */
    private var counterA = 0

    private var counterB = 1

    private var flagA = false
    private var flagB = false

    /**
     * Passed to a reflective method whose Int result is subtracted from, or shifted out of, each
     * looked-up table character.
     */
    private var keyShift = 0
    private var stateA = 0

    private var stateB = 1

    /**
     * initTables goes first so the table and flags exist before any call. With stateA at 0, step
     * is 9, which is odd, so the throw is skipped.
     */
    init {
        initTables()
        val step = stateA + 9
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes a string by looking up the given indices in the character table.
    private fun decode(offset: Int, arrayData: ByteArray, linkScheme: CharArray?, fileName: IntArray?, result: Array<Any?>) {
        // Holds the length and running index that are handed to the reflective advance method
        // below.
        val decodeState = DecodeState()
        var table: CharArray? = charTable
        // Converts each table character into a new array through the method cached under
        // 398342046, so the conversion runs once per call of decode.
        if (table != null) {
            val tableLength = table.size
            val converted = CharArray(tableLength)
            var index = 0
            while (index < tableLength) {
                val step = counterB + 17
                counterA = step % 128
                if (step % 2 != 0) {
                    converted[index] = try {
                        // Caching the Method means loadClass and getMethod run only on the first
                        // lookup for this key.
                        var method = ReflectionCache.methods[398342046]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                KeyEvent.getModifierMetaStateMask().toByte() + 11,
                                74 - View.MeasureSpec.getMode(0),
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods[398342046] = method
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps target exceptions, so the cause is rethrown to surface
                        // the real error to the caller.
                        throw e.cause ?: e
                    }
                    index /= 0
                    continue
                }
                converted[index] = try {
                    var method = ReflectionCache.methods[398342046]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 10,
                            74 - Drawable.resolveOpacity(0, 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 31282).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods[398342046] = method
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                index++
            }
            table = converted
        }
        val key = keyShift
        // The key comes from a reflective static method applied to keyShift, and its name is built
        // from encodedBytes[1] by stringFromBytes.
        val keyValue = try {
            var method = ReflectionCache.methods[-648424628]
            if (method == null) {
                val methodOwner = ReflectionCache.loadClass(
                    TextUtils.getOffsetBefore("", 0) + 4,
                    View.getDefaultSize(0, 0) + 1435,
                    TextUtils.getOffsetBefore("", 0).toChar()
                ) as Class<*>
                val first = encodedBytes[1]
                val second = first
                val name = arrayOfNulls<Any>(1)
                stringFromBytes((first - 1).toByte().toShort(), second.toInt(), (second - 1).toByte(), name)
                method = methodOwner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods[-648424628] = method
            }
            (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // This path reads arrayData and returns as soon as decodeState.index reaches
        // decodeState.length.
        if (flagA) {
            decodeState.length = arrayData.size
            val returnCharArray2 = CharArray(decodeState.length)
            decodeState.index = 0
            while (true) {
                if (decodeState.index >= decodeState.length) {
                    result[0] = String(returnCharArray2)
                    return
                }
                // For example, counterA 18 gives step 19, which is odd, so the else branch reads
                // arrayData backwards.
                val step = counterA + 1
                counterB = step % 128
                if (step % 2 == 0) {
                    returnCharArray2[decodeState.index] = (table!![arrayData[decodeState.length * decodeState.index].toInt() shr offset].code shr keyValue).toChar()
                    try {
                        var method = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val methodOwner = ReflectionCache.loadClass(
                                KeyEvent.normalizeMetaState(0) + 4,
                                TextUtils.indexOf("", "", 0) + 1489,
                                (-1 - packedPositionForChild.sign).toChar()
                            ) as Class<*>
                            val first = (encodedBytes[1] - 1).toByte()
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            stringFromBytes(first.toShort(), second.toInt(), second, name)
                            method = methodOwner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1829869348] = method
                        }
                        (method as Method).invoke(null, decodeState, decodeState)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // The source is read from the end: with length 3, index 0 reads arrayData[2],
                    // adds offset to get a table position, then subtracts keyValue from that
                    // character.
                    returnCharArray2[decodeState.index] = (table!![arrayData[decodeState.length - 1 - decodeState.index] + offset].code - keyValue).toChar()
                    try {
                        var method = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val methodOwner = ReflectionCache.loadClass(
                                globalActionKeyTimeout.sign + 3,
                                View.MeasureSpec.getSize(0) + 1489,
                                (-1 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>
                            val first = (encodedBytes[1] - 1).toByte()
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            stringFromBytes(first.toShort(), second.toInt(), second, name)
                            method = methodOwner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1829869348] = method
                        }
                        (method as Method).invoke(null, decodeState, decodeState)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }
        // This path takes the character codes of linkScheme in reverse, subtracts offset to index
        // the table and subtracts keyValue from the result.
        if (flagB) {
            decodeState.length = linkScheme!!.size
            val returnCharArray3 = CharArray(decodeState.length)
            decodeState.index = 0
            while (decodeState.index < decodeState.length) {
                returnCharArray3[decodeState.index] = (table!![linkScheme[decodeState.length - 1 - decodeState.index].code - offset].code - keyValue).toChar()
                try {
                    var method = ReflectionCache.methods[-1829869348]
                    if (method == null) {
                        val first = 4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val methodOwner = ReflectionCache.loadClass(
                            first,
                            1490 - globalActionKeyTimeout.sign,
                            (AndroidCharacter.getMirror('0').code - 48).toChar()
                        ) as Class<*>
                        val nameStart = (encodedBytes[1] - 1).toByte()
                        val nameSeed = nameStart
                        val name = arrayOfNulls<Any>(1)
                        stringFromBytes(nameStart.toShort(), nameSeed.toInt(), nameSeed, name)
                        method = methodOwner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1829869348] = method
                    }
                    (method as Method).invoke(null, decodeState, decodeState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(returnCharArray3)
            return
        }
        // In the fallback, fileName holds ints read in reverse, and unlike the paths above, this
        // loop advances the index itself.
        decodeState.length = fileName!!.size
        val returnCharArray4 = CharArray(decodeState.length)
        decodeState.index = 0
        // The counters keep stepping by 19 modulo 128, so they stay in 0 to 127.
        counterA = (counterB + 19) % 128
        while (decodeState.index < decodeState.length) {
            counterB = (counterA + 19) % 128
            returnCharArray4[decodeState.index] = (table!![fileName[decodeState.length - 1 - decodeState.index] - offset].code - keyValue).toChar()
            decodeState.index++
        }
        result[0] = String(returnCharArray4)
    }

    /**
     * Sets the table, the key seed and both path flags that decode reads.
     */
    private fun initTables() {
        this.charTable = CharArray(0)
        this.flagB = true
        this.keyShift = -5208680
        this.flagA = true
    }

    private fun logTo(element: LogElement) {
        // With stateA at 0, step is 71, which is odd, so the else branch runs.
        val step = stateA + 71
        stateB = step % 128
        val parity = step % 2
        val currentTimeNs = SystemClock.elapsedRealtimeNanos()
        val decoded: Any?
        if (parity == 0) {
            // elapsedRealtimeNanos counts up from boot, so it is normally above 1 and the divisor
            // is 1, which makes offset 121 % 1 = 0.
            val offset = 121 % (if (currentTimeNs < 1L) -1 else if (currentTimeNs == 1L) 0 else 1)
            val byteArray = ByteArray(0)
            val result = arrayOfNulls<Any>(1)
            decode(offset, byteArray, null, null, result)
            decoded = result[0]
        } else {
            val byteArray = ByteArray(0)
            val result = arrayOfNulls<Any>(1)
            // For a positive clock value, sign is 1, so the offset is 127.
            decode(currentTimeNs.sign + 126, byteArray, null, null, result)
            decoded = result[0]
        }
        // intern returns the canonical String instance for the decoded text before it is logged.
        element.log((decoded as String).intern())
        // At 45 the step is odd, so the throw below is skipped.
        val nextStep = stateA + 45
        stateB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(element: LogElement) {
        // At 81 the step is odd, so parity is 1 and the branch after logTo is skipped.
        val step = stateA + 81
        stateB = step % 128
        val parity = step % 2
        logTo(element)
        if (parity == 0) {
            val quotient = 37 / 0
        }
    }

    // Builds a method name from the encoded byte table.
    private fun stringFromBytes(start: Short, seed: Int, halfLength: Byte, result: Array<Any?>) {
        // Builds halfLength*2 + 1 bytes as a running sum: the first byte is seed*2 + 99, and each
        // later byte adds the next source byte to the previous value. For example, start 0 and
        // halfLength 1 make three bytes, the first being seed*2 + 99, followed by the running sum
        // plus source[4] and then plus source[5].
        var value = seed * 2 + 99
        val lastIndex = halfLength * 2
        var sourceIndex = 3 - start * 4
        val source = encodedBytes
        val bArr = ByteArray(lastIndex + 1)
        var index: Int
        if (source == null) {
            index = 0
            value = sourceIndex + lastIndex
        } else {
            index = 0
        }
        while (true) {
            sourceIndex++
            bArr[index] = value.toByte()
            val next = index + 1
            if (index == lastIndex) {
                // This String constructor takes a high byte of 0, so each char is the byte's
                // unsigned value from 0 to 255.
                result[0] = java.lang.String(bArr, 0).toString()
                return
            }
            index = next
            value = source[sourceIndex] + value
        }
    }
}
