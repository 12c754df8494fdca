/*
 * Supplies the ConnectivityManager singleton. invoke delegates to createManager, which resolves a
 * Context from the Koin scope, turns an encoded char array into a system-service name with decode,
 * and asks the Context for that service. decode runs each char through two static methods found by
 * reflection and cached in MethodLookup.methodCache, then may rotate and reverse the result.
 * decodeName rebuilds the names of those reflective methods from nameTable. charKey has to be set
 * by init before decode runs, since every mapped char depends on it.
 */
package com.ixvaza.onboarding.internetconnection.di

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import support.DecoderState
import org.koin.core.parameter.ParametersHolder
import support.MethodLookup
import org.koin.core.scope.Scope
import support.resolve
import java.lang.reflect.Method

internal object ConnectivityManagerProvider : Function2<Scope, ParametersHolder, ConnectivityManager> {
    /**
     * Used as the second argument of the reflective char mapping; it holds 0 until the init block
     * calls initCharKey.
     */
    private var charKey = 0
    private val nameTable: ByteArray? = byteArrayOf()
    private val nameSeed = 184

    // Flow counters stepped by the protected code; their parity is checked on the way out of invoke.
    private var decodeTick = 0
    private var decodeTock = 1
    private var callTick = 0
    private var callTock = 1

    /**
     * Runs once when the object is first used, after the property initializers, so charKey is set
     * before invoke can reach decode.
     */
    init {
        initCharKey()
        val step = callTick + 105
        // Modulo 128 keeps each counter in the range 0..127; here callTick starts at 0, so
        // callTock becomes 105.
        callTock = step % 128
        val parity = step % 2
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectivityManager {
        val base = 2 % 2
        val entryStep = callTock + 65
        callTick = entryStep % 128
        val entryParity = entryStep % 2
        val manager = createManager(scope, parameters)
        val exitStep = callTock + 89
        callTick = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return manager
    }

    fun createManager(scope: Scope, parameters: ParametersHolder): ConnectivityManager {
        val base = 2 % 2
        val entryStep = callTick + 71
        callTock = entryStep % 128
        val entryParity = entryStep % 2
        val context = scope.resolve(Context::class, null, null) as Context
        // Color.argb(0, 0, 0, 0) and Gravity.getAbsoluteGravity(0, 0) both return 0, so length is
        // 12 and offset is 308.
        val length = Color.argb(0, 0, 0, 0) + 12
        val offset = Gravity.getAbsoluteGravity(0, 0) + 308
        // For any thread id below 4194304 the shift gives 0, so the rotation is 4.
        val rotation = 4 - (android.os.Process.myTid() shr 22)
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decode(length, offset, false, rotation, encoded, decoded)
        // intern returns the canonical String instance. If getSystemService returns null or a
        // different service, the cast throws.
        val manager = context.getSystemService((decoded[0] as String).intern()) as ConnectivityManager
        val exitStep = callTock + 79
        callTick = exitStep % 128
        val exitParity = exitStep % 2
        return manager
    }

    // Decodes a protected string: shifts each char, maps it through a reflectively loaded routine,
    // then optionally rotates and reverses the result.
    private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, encoded: CharArray, out: Array<Any?>) {
        val base = 2 % 2
        // The loop below never increments state.index itself. It ends only if the reflective call
        // that receives state changes the index.
        val state = DecoderState()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = encoded[state.index]
            // Example: with offset 308, an encoded char with code 2 becomes code 310 before it is
            // mapped.
            chars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val original = chars[position]
            val key = charKey
            val mapped = try {
                val args = arrayOfNulls<Any>(2)
                // The char code goes in slot 0 and charKey in slot 1, matching the (int, int)
                // signature looked up below.
                args[1] = key
                args[0] = original.code
                // The method is looked up once per cache key and then reused. On a miss, the code
                // loads the owner class and decodes the method name before storing it.
                var method = MethodLookup.methodCache.get(-697320721)
                if (method == null) {
                    // MeasureSpec.getSize(0) and makeMeasureSpec(0, 0) both return 0, and
                    // Color.rgb(0, 0, 0) plus 16777216 is 0, so the class is loaded with 4, 303
                    // and char 0.
                    val owner = MethodLookup.loadClass(4 - View.MeasureSpec.getSize(0),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 303,
                        (Color.rgb(0, 0, 0) + 16777216).toChar()) as Class<*>
                    val zero: Byte = 0
                    val names = arrayOfNulls<Any>(1)
                    // Passes i = 1, unlike the other lookups, so the first byte of this name is
                    // one lower than theirs.
                    decodeName(zero.toShort(), zero.toShort(), zero + 1, names)
                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodLookup.methodCache.put(-697320721, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException thrown by Method.invoke, so callers see
                // the exception raised inside the looked-up method.
                throw e.cause ?: e
            }
            chars[position] = mapped
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodLookup.methodCache.get(-1901586004)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    // complexToFloat(0) returns 0.0, so classId is 39. Minimum fling velocities
                    // below 65536 shift to 0, which gives an offset of 407.
                    val classId = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 39
                    val classOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 407
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = MethodLookup.loadClass(classId, classOffset,
                        ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()) as Class<*>
                    val zero: Byte = 0
                    val names = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), zero.toShort(), zero.toInt(), names)
                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    MethodLookup.methodCache.put(-1901586004, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation places; for example, with length 5 and rotation 2, abcde
        // becomes cdeab. A rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            val step = decodeTick + 29
            decodeTock = step % 128
            val parity = step % 2
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            val exitStep = decodeTick + 73
            decodeTock = exitStep % 128
            val exitParity = exitStep % 2
        }
        // createManager passes false here, so this reversal does not run on its call.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeTock + 47
                decodeTick = step % 128
                if (step % 2 != 0) {
                    reversed[state.index] = chars[(state.index + length) ushr 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.methodCache.get(-1901586004)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = MethodLookup.loadClass(40
                                    - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 407,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()) as Class<*>
                            val zero: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero.toShort(), zero.toInt(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodLookup.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // When step is even, the char is copied from the mirrored position, so index 0
                    // takes the last char.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // Shares cache key -1901586004 with the forward loop, so whichever branch
                        // misses first stores the method that the others reuse.
                        var method = MethodLookup.methodCache.get(-1901586004)
                        if (method == null) {
                            val owner = MethodLookup.loadClass(TextUtils.indexOf("", '0') + 40,
                                407 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()) as Class<*>
                            val zero: Byte = 0
                            val names = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero.toShort(), zero.toInt(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            MethodLookup.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            chars = reversed
        }
        out[0] = String(chars)
    }

    /**
     * Sets the fixed key used for every mapped char; it is called only from init.
     */
    private fun initCharKey() {
        charKey = 1640644119
    }

    // Rebuilds a method name from the byte table by successive differences.
    private fun decodeName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
        val table = nameTable
        // The first output byte is 73 - i. Each later byte is the previous value minus the next
        // table entry, starting at index 2 * s + 4.
        var value = 73 - i
        val count = s1 * 3
        var position = s * 2 + 4
        // The result holds 1 - 3 * s1 bytes. Every shown caller passes s1 = 0, so the result is
        // one byte, and the first == last check returns right after writing it.
        val result = ByteArray(1 - count)
        val last = 0 - count
        var step: Int
        var written: Int
        if (table == null) {
            step = last
            written = 0
        } else {
            val first = 0
            result[first] = value.toByte()
            written = first + 1
            if (first == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            step = table[position].toInt()
        }
        while (true) {
            // Example: starting from 100 with table entries 3 and -1, the bytes produced are 100,
            // 97 and 98.
            value += -step
            position++
            val current = written
            result[current] = value.toByte()
            written = current + 1
            if (current == last) {
                break
            }
            step = table!![position].toInt()
        }
        // ISO-8859-1 maps each byte to the char with the same unsigned code, so negative bytes
        // become chars 128..255.
        out[0] = String(result, Charsets.ISO_8859_1)
    }
}
