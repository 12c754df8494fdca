/*
 * Holds the config package's Koin module and its default currency. The first use of this file's
 * properties runs initDecodeKey, then decodes four strings with decodeString and passes them, with
 * 1.0, to Currency2 as mDefaultCurrency, which AppConfigurationFactory uses for its CVM limits.
 * module is built once by running ModuleInitializer on a new Module, and configurationModule
 * returns that single instance. decodeString shifts each character, mixes it with decodeKey
 * through a reflected method, and can then rotate and reverse the result.
 */
package com.ixvaza.config

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import o.Currency2
import shared.DecodeState
import org.koin.core.module.Module
import common.RuntimeSupport
import java.lang.reflect.Method

/**
 * Must be set before any decodeString call, because each character is mixed with it;
 * mDefaultCurrency's initializer calls initDecodeKey before it decodes anything.
 */
private var decodeKey: Int = 0
private val encodedBytes: ByteArray = byteArrayOf()
private val encodedLength = 58

/**
 * Counters updated modulo 128 and shared by every call in this file; stateA and stateB are
 * internal, so the rest of the module can reach them.
 */
private var stateIndex: Int = 0
private var stateStep: Int = 1
internal var stateA: Int = 0
internal var stateB: Int = 1

/**
 * Its four strings are decoded in order, each with its own length, shift, reverse flag and
 * rotation, and become the first four arguments of Currency2.
 */
internal val mDefaultCurrency: Currency2 = run {
    initDecodeKey()
    val firstOut = arrayOfNulls<Any>(1)
    decodeString(
        3 - Color.red(0),
        155 - Process.getGidForName(""),
        true,
        (Process.myTid() shr 22) + 3,
        charArrayOf(),
        firstOut
    )
    val first = (firstOut[0] as String).intern()
    val scrollFriction = ViewConfiguration.getScrollFriction()
    val secondOut = arrayOfNulls<Any>(1)
    // The sign of the scroll friction sets this string's length, and it is the only one of the
    // four decoded without reversal.
    decodeString(
        if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1,
        View.MeasureSpec.makeMeasureSpec(0, 0) + 142,
        false,
        1 - TextUtils.getOffsetBefore("", 0),
        charArrayOf('\u0000'),
        secondOut
    )
    val second = (secondOut[0] as String).intern()
    val thirdOut = arrayOfNulls<Any>(1)
    decodeString(
        11 - TextUtils.indexOf("", '0', 0),
        203 - TextUtils.indexOf("", '0', 0, 0),
        true,
        View.combineMeasuredStates(0, 0) + 3,
        charArrayOf(),
        thirdOut
    )
    val third = (thirdOut[0] as String).intern()
    val fourthOut = arrayOfNulls<Any>(1)
    decodeString(
        11 - TextUtils.lastIndexOf("", '0', 0, 0),
        199 - TextUtils.indexOf("", '0', 0),
        true,
        Drawable.resolveOpacity(0, 0) + 6,
        charArrayOf(),
        fourthOut
    )
    val fourth = (fourthOut[0] as String).intern()
    Currency2(first, second, third, fourth, 1.0)
}

/**
 * Module(false) is a Koin module not created at start; ModuleInitializer adds the AppConfiguration
 * singleton to it before it is stored.
 */
private val module: Module = run {
    val declaration: (Module) -> Unit = ModuleInitializer
    val created = Module(false)
    declaration(created)
    val step = stateA + 113
    stateB = step % 128
    if (step % 2 == 0) {
        9 / 0
    }
    created
}

/**
 * Returns mDefaultCurrency under this name; reading it makes sure the file's property initializers
 * have already run.
 */
fun `access$getMDefaultCurrency$p`(): Currency2 {
    var counter = stateA
    val step = counter + 41
    stateB = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    val currency = mDefaultCurrency
    counter += 13
    stateB = counter % 128
    return currency
}

/**
 * Every read returns the one module built at file initialization, so repeated Koin setups share
 * the same definitions.
 */
val configurationModule: Module
    get() {
        var counter = stateA
        val step = counter + 69
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val result = module
        counter += 77
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

internal fun initDecodeKey() {
    decodeKey = 1640644282
}

// Decodes an obfuscated string into out[0], optionally rotated and reversed.
private fun decodeString(length: Int, shift: Int, reverse: Boolean, rotation: Int, encoded: CharArray, out: Array<Any?>) {
    val state = DecodeState()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.value = encoded[state.index].code
        // The shift is added to each encoded code; for example code 10 with shift 150 gives 160
        // before mixing.
        chars[state.index] = (shift + state.value).toChar()
        val position = state.index
        val current = chars[position]
        val key = decodeKey
        // The reflected (int, int) -> char method combines the shifted character with decodeKey,
        // and its result replaces that character.
        val mixed = try {
            val args = arrayOf<Any?>(current.code, key)
            var method = RuntimeSupport.cache.get(-697320721)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val type = RuntimeSupport.loadClass(
                    4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    TextUtils.indexOf("", "", 0) + 303,
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(zero.toShort(), zero, (zero + 1).toByte().toShort(), nameOut)
                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                RuntimeSupport.cache.put(-697320721, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        chars[position] = mixed
        // The loop has no increment of its own; state.index changes only through this call, which
        // receives state, so the loop ends only if the call moves the index forward.
        try {
            val args = arrayOf<Any?>(state, state)
            var method = RuntimeSupport.cache.get(-1901586004)
            if (method == null) {
                val classId = Color.red(0) + 39
                val classOffset = KeyEvent.getModifierMetaStateMask().toByte() + 408
                val pointLength = PointF.length(0.0f, 0.0f)
                val type = RuntimeSupport.loadClass(
                    classId,
                    classOffset,
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(zero.toShort(), zero, zero.toShort(), nameOut)
                method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                RuntimeSupport.cache.put(-1901586004, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by rotation, and rotation must not exceed length or arraycopy throws; for
    // example "abcde" with 2 becomes "cdeab".
    if (rotation > 0) {
        val step = stateStep + 53
        stateIndex = step % 128
        state.offset = rotation
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.offset, state.offset)
        System.arraycopy(copy, state.offset, chars, 0, length - state.offset)
    }
    // Reverses the rotated text; as above, the loop relies on the reflected call to move
    // state.index forward.
    if (reverse) {
        val step = stateIndex + 45
        stateStep = step % 128
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val loopStep = stateStep + 95
            stateIndex = loopStep % 128
            reversed[state.index] = chars[length - state.index - 1]
            try {
                val args = arrayOf<Any?>(state, state)
                var method = RuntimeSupport.cache.get(-1901586004)
                if (method == null) {
                    val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val type = RuntimeSupport.loadClass(
                        40 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1),
                        408 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), zero, zero.toShort(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    RuntimeSupport.cache.put(-1901586004, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = reversed
    }
    out[0] = String(chars)
}

// Builds a reflective member name from the encoded byte table into out[0].
private fun decodeName(step: Short, count: Byte, seed: Short, out: Array<Any?>) {
    val source: ByteArray? = encodedBytes
    var value = 73 - seed
    var index = 4 - step * 4
    val size = count * 4 + 1
    val bytes = ByteArray(size)
    var written = 0
    if (source == null) {
        value = index++ + value
    }
    while (true) {
        val next = written + 1
        bytes[written] = value.toByte()
        if (next == size) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        val delta = source!![index]
        index++
        value += delta
        written = next
    }
}
