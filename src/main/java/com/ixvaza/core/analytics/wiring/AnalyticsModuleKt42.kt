/*
 * Supplies a Koin definition lambda that, given a Scope and its ParametersHolder, resolves one
 * AnalyticsUserPropertySetter under a string qualifier and returns it inside a one-element list.
 * The qualifier text is not a literal: createUserPropertySetters gets it from the companion's
 * decodeString, which runs each input character through two helper methods found by reflection and
 * cached in ReflectionHelper.methodCache. The companion's init must call initXorKey before any
 * decoding, because decodeString mixes decodeKey into every character. The shared INSTANCE is
 * created right after that, in the same block.
 */
package com.ixvaza.core.analytics.wiring

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsUserPropertySetter
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import org.koin.core.parameter.ParametersHolder
import support.DecodeState
import org.koin.core.qualifier.StringQualifier
import support.ReflectionHelper
import org.koin.core.scope.Scope
import support.resolve

/**
 * The arity 2 given to ArityLambda matches the two parameters of invoke, and the private
 * constructor leaves INSTANCE as the only object of this class.
 */
internal class AnalyticsModuleKt42 private constructor() : ArityLambda(2), Function2<Any?, Any?, Any?> {



    /**
     * Casts the untyped arguments to Scope and ParametersHolder and forwards them, so arguments of
     * any other type fail here with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        var `$this$createUserPropertySetter` = p1
        var scope = p2
        return createUserPropertySetters(`$this$createUserPropertySetter` as Scope, scope as ParametersHolder)
    }






    fun createUserPropertySetters(`$this$createUserPropertySetter`: Scope, scope: ParametersHolder): List<AnalyticsUserPropertySetter> {
        // decodeString hands back its result through slot 0 of this array, not through a return
        // value.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(24196 - android.os.Process.getGidForName(""), charArrayOf(), decoded)
        // intern() makes equal qualifier names share one String instance.
        val qualifierName = (decoded[0] as String).intern()
        // The single resolved setter is wrapped by listOf so the return type is
        // List<AnalyticsUserPropertySetter>.
        return listOf(`$this$createUserPropertySetter`.resolve<AnalyticsUserPropertySetter>(
            AnalyticsUserPropertySetter::class,
            StringQualifier(qualifierName),
            null
        ))
    }

    companion object {

        /**
         * Assigned in init only after initXorKey, so decodeKey is already set by the time INSTANCE
         * is reachable.
         */
        val INSTANCE: AnalyticsModuleKt42
        /**
         * Zero until initXorKey runs; decodeString XORs it with a fixed constant for every
         * character, so its value changes every decoded char.
         */
        private var decodeKey = 0L
        private val nameTable: ByteArray? = byteArrayOf()

        init {
            // The key must be set before INSTANCE exists and before any decode runs.
            initXorKey()
            INSTANCE = AnalyticsModuleKt42()
        }

        // Decodes an encoded string through helper methods resolved by reflection
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // The loops never increment index themselves; the second reflected helper receives
            // this state and must advance index, or the loops would not end.
            val state = DecodeState()
            state.seed = seed
            val length = encoded.size
            // The first pass stores one Long per input char, and the second pass narrows each one
            // to a Char.
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val position = state.index
                val c = encoded[state.index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // The lookup runs once, and later characters and calls reuse the Method cached
                    // under this key.
                    var method = ReflectionHelper.methodCache[-524510709]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // The class id, offset and char passed to loadClass are computed from
                        // platform calls on fixed arguments.
                        val classId = 4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val classOffset = TextUtils.lastIndexOf("", '0') + 1440
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val helperClass = ReflectionHelper.loadClass(classId, classOffset,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        // decodeName builds the name of the helper method, which takes an int and
                        // two objects.
                        decodeName(zero.toInt(), zero.toInt(), zero.toInt(), nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, Integer.TYPE, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache[-524510709] = method
                    }
                    // Static call with a null receiver, given the char code and the state twice;
                    // the returned Long is this char's raw value.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps helper exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // Each stored value is value xor decodeKey xor the constant.
                values[position] = value xor (decodeKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionHelper.methodCache[-1484494165]
                    if (method == null) {
                        // The second pass looks up the same cache key, so it reuses the Method
                        // stored here.
                        val helperClass = ReflectionHelper.loadClass(4 - KeyEvent.normalizeMetaState(0),
                            1600 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (android.os.Process.myTid() shr 22).toChar()) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), one.toInt(), one - 1, nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: toInt().toChar() keeps only the low 16 bits of each Long.
            val chars = CharArray(length)
            // Reset because the first pass left index at the end of the input.
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionHelper.methodCache[-1484494165]
                    if (method == null) {
                        val classId = 3 - ExpandableListView.getPackedPositionChild(0L)
                        val minVolume = AudioTrack.getMinVolume()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val helperClass = ReflectionHelper.loadClass(classId,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1600,
                            (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), one.toInt(), one - 1, nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache[-1484494165] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        fun initXorKey() {
            // The key has effect only after decodeString XORs it with this class's own constant.
            decodeKey = -9038014983844877264L
        }

        // Builds a helper method name from the name table
        private fun decodeName(tableStart: Int, seed: Int, size: Int, out: Array<Any?>) {
            val table = nameTable
            // Reading starts at tableStart * 2 + 4, and the first output byte is seed * 2 + 100.
            var position = tableStart * 2 + 4
            val scaledSize = size * 3
            var value = seed * 2 + 100
            // The array length 1 - size * 3 and the final index 0 - size * 3 make the last write
            // land exactly on the array's last slot.
            val result = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            var index = -1
            // With a null table, the start position moves by one and the first value comes from
            // position and last instead of the seed.
            if (table == null) {
                val next = position + 1
                index = -1
                value = -position + last
                position = next
            }
            while (true) {
                index++
                result[index] = value.toByte()
                // Returns right after the byte at index last is written, so the table is read only
                // between writes.
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same value, from 0 to 255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each next byte is the previous value minus the table byte at position.
                val b = table!![position]
                position++
                value = -b + value
            }
        }
    }
}
