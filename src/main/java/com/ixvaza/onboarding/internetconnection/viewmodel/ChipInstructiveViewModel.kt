/*
 * Records a screen-view analytics event for a chip instructions screen and forwards back
 * navigation to a navigation holder. The companion's create is the only way to build an instance,
 * and it pairs the given logger with a new NavigationHolder. logScreen turns two slices of a
 * shared character table into the screen name and class through decodeString, then passes both to
 * the logger in one event. decodeString finds its helper methods by reflection on first use and
 * stores them in ReflectionCache.methodCache, so later calls skip the lookup. The companion's init
 * sets the table and key when the class loads, before any instance can call decodeString.
 */
package com.ixvaza.onboarding.internetconnection.viewmodel

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import o.NavigationController
import o.ObservableValue
import o.Placeholder
import common.BaseViewModel
import support.DecodeState
import o.NavigationHandler as NavigationHolder
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * The private constructor forces construction through create, and the navigation holder belongs to
 * this instance alone.
 */
class ChipInstructiveViewModel private constructor(
        private val analyticsLogger: AnalyticsLogger,
        private val navigation: NavigationHolder
) : BaseViewModel(), NavigationController {

    /**
     * Decodes the screen name and the screen class, then logs them together; each decode writes
     * its string into a one-element array because decodeString returns nothing.
     */
    fun logScreen() {
        val unused = 2 % 2
        val logger = analyticsLogger
        val defaultScreenNameParam = ScreenViewEvent.defaultScreenNameParam
        val nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0)
        val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 26
        val nameKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 2638).toChar()
        val nameOut = arrayOfNulls<Any>(1)
        decodeString(nameOffset, nameLength, nameKey, nameOut)
        // intern returns the pooled instance of the decoded text, so equal names share one String.
        val screenName = (nameOut[0] as String).intern()
        val classOffset = 26 - KeyEvent.normalizeMetaState(0)
        val classLength = 24 - View.combineMeasuredStates(0, 0)
        val classKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val classOut = arrayOfNulls<Any>(1)
        decodeString(classOffset, classLength, classKey, classOut)
        val screenClass = (classOut[0] as String).intern()
        // If either decode throws, the exception leaves logScreen before this line, so no event is
        // logged.
        logger.logEvent(ScreenViewEvent(screenName, screenClass))
        val counter = callCounter + 69
        callParity = counter % 128
        if (counter % 2 == 0) {
            val quotient = 22 / 0
        }
    }

    /**
     * Returns the holder's navigateBack value, so observers see the holder's state and not a copy
     * kept by this view model.
     */
    override val navigateBack: ObservableValue<Placeholder>
        get() {
            val unused = 2 % 2
            val counter = callCounter + 19
            callParity = counter % 128
            val parity = counter % 2
            val holder = navigation
            if (parity == 0) {
                holder.navigateBack
                throw NullPointerException()
            }
            return holder.navigateBack
        }

    /**
     * Hands the request to the same holder whose navigateBack this class exposes; the view model
     * itself keeps no navigation state.
     */
    override fun backRequested() {
        val unused = 2 % 2
        val counter = callCounter + 3
        callParity = counter % 128
        val parity = counter % 2
        navigation.backRequested()
        val next = callParity + 61
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Everything here is static, so every instance decodes from the same table and key and updates
     * the same counters.
     */
    companion object {
        private var decodeKey: Long = 0L
        /**
         * Assigned by initDecodeTable; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        /**
         * decodeName reads this table as a series of differences, one byte for each character
         * after the first.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 94
        private var decodeCounter: Int = 0
        private var decodeParity: Int = 1
        private var callCounter: Int = 0
        private var callParity: Int = 1

        /**
         * Runs once when the class loads, so encodedChars and decodeKey are set before create or
         * any decode can run.
         */
        init {
            initDecodeTable()
            TextUtils.indexOf("", '0', 0)
            TextUtils.lastIndexOf("", '0')
            View.resolveSize(0, 0)
            ExpandableListView.getPackedPositionForGroup(0)
            TextUtils.indexOf("", '0', 0, 0)
            TextUtils.lastIndexOf("", '0', 0)
            val counter = callParity + 41
            callCounter = counter % 128
            val parity = counter % 2
        }

        /**
         * Each call makes its own NavigationHolder, so two view models never share back-navigation
         * state.
         */
        fun create(analyticsLogger: AnalyticsLogger): ChipInstructiveViewModel {
            val navigation = NavigationHolder()
            return ChipInstructiveViewModel(analyticsLogger, navigation)
        }

        /**
         * Sets the table and key that decodeString reads; init is the only caller.
         */
        private fun initDecodeTable() {
            encodedChars = charArrayOf()
            decodeKey = -1428512690003292744L
        }

        // Decodes a slice of the encoded character table through reflectively resolved helpers; resolved methods are cached by id.
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val unused = 2 % 2
            // DecodeState holds the loop index. This method never increments it, so each loop
            // moves forward only through the third helper call, which receives the state.
            val state = DecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // offset plus index must stay inside encodedChars, or
                // ArrayIndexOutOfBoundsException is thrown.
                val encoded = encodedChars[offset + state.index]
                val charValue: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The helper is looked up under a fixed id; on a miss, its class and method
                    // are found once and stored under the same id.
                    var method: Any? = ReflectionCache.methodCache.get(-1345157123)
                    if (method == null) {
                        val classId = 53 - TextUtils.lastIndexOf("", '0', 0)
                        val classOffset = (KeyEvent.getMaxKeyCode() shr 16) + 1047
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val targetClass = ReflectionCache.loadClass(classId, classOffset,
                                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()) as Class<*>
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort(), nameOut)
                        // The helper takes one int, and the Long cast below relies on its return
                        // type.
                        method = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's failure in InvocationTargetException;
                    // rethrowing the cause passes on the helper's own exception.
                    throw e.cause ?: e
                }
                val index = state.index.toLong()
                val keyValue = decodeKey
                val decoded: Long = try {
                    // The arguments go in the order of the getMethod signature below: the first
                    // helper's result, the index, decodeKey, then the key code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = keyValue
                    args[1] = index
                    args[0] = charValue
                    var method: Any? = ReflectionCache.methodCache.get(755399885)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val targetClass = ReflectionCache.loadClass(4
                                - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                1620 - View.MeasureSpec.getMode(0), View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 3).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toInt(), (b1 - 2).toByte().toShort(), nameOut)
                        method = targetClass.getMethod(nameOut[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was read before the helpers ran, so the value lands in this pass's slot
                // even after the advance call changes state.index.
                values[position] = decoded
                try {
                    // The same state object is passed twice; this call is what moves state.index
                    // on to the next character.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val classId = TextUtils.getOffsetBefore("", 0) + 17
                        val classOffset = TextUtils.lastIndexOf("", '0') + 936
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val targetClass = ReflectionCache.loadClass(classId, classOffset,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toInt(), b1.toShort(), nameOut)
                        method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to Int and then to Char, so only the low 16 bits
            // survive.
            val chars = CharArray(length)
            // The index is reset so that the same advance helper can walk the array again from the
            // start.
            state.index = 0
            val counter = decodeCounter + 93
            decodeParity = counter % 128
            val parity = counter % 2
            while (state.index < length) {
                val loopCounter = decodeParity + 35
                decodeCounter = loopCounter % 128
                val loopParity = loopCounter % 2
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This uses the same cache id as the first loop. Once that loop has run at
                    // least once, the method is already cached and this lookup branch is skipped.
                    var method: Any? = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val targetClass = ReflectionCache.loadClass(Color.rgb(0, 0, 0)
                                + 16777233, 935 - (android.os.Process.myPid() shr 22),
                                (android.os.Process.getGidForName("") + 1).toChar()) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toInt(), b1.toShort(), nameOut)
                        method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With a length of zero, both loops are skipped and the result is an empty string.
            out[0] = String(chars)
        }

        // Builds a method name from the running sum of the name byte table.
        private fun decodeName(start: Short, seed: Int, count: Short, out: Array<Any?>) {
            val bytes = nameBytes
            // source starts four past start and is incremented before each read, so the first byte
            // read is at start plus 5.
            var source = start + 4
            // The result holds count*3+1 bytes. The first byte is written before any table read,
            // so a count of 0 returns one byte, seed plus 66, without touching the table.
            val last = count * 3
            var value = seed + 66
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                value = source + -value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                source++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // This constructor takes each byte as the low 8 bits of a char with a high
                    // byte of 0, so no charset is involved.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each byte written after the first is the previous value minus the next table
                // entry, truncated to a byte when it is stored.
                value += -bytes[source]
                position = next
            }
        }
    }
}
