/*
 * Registers a Koin module that declares two Gson adapter appliers for CommissionsModel, a
 * deserializer and a serializer, each under a name built at runtime by decodeString. decodeString
 * gets its length and index values from static methods that are loaded by reflection and cached by
 * integer key, then builds characters from charKey or charTable entries XORed with KEY_MASK.
 * initKeys must fill charBase, charKeyOffset, charKey and tableSeed before any decoding, so
 * createDeclaration runs it before handing back the module lambda. File-level counters
 * (tempA/tempB, stateA/stateB) are shared mutable state, advanced modulo 128 and tested for parity
 * to choose branches.
 */
package com.ixvaza.featureCommissionsWebview.di

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureCommissionsWebview.data.api.CommissionsGsonAdapterDeclarations
import com.ixvaza.featureCommissionsWebview.model.CommissionsModel
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import support.DecodeState
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import support.ReflectionCache
import org.koin.core.scope.Scope
import o.TypedValue2
import com.ixvaza.cps.utils.koin.gsonAdapterApplier

@Suppress("SpreadOperator", "BooleanPropertyNaming", "DestructureDeclarationWithTooManyEntries", "ClassOrdering", "SameParameterValue", "ObjectPropertyNaming", "MagicNumber", "TooManyFunctions", "UNCHECKED_CAST", "FunctionNaming")
private const val seedBase: Int = 2
/**
 * stateA/stateB are updated only inside decodeString, while tempA/tempB are updated at the entry
 * and exit of the declaration code; each update keeps the value in 0..127.
 */
private var stateA: Int = 0
private var stateB: Int = 1
private var tempA: Int = 0
private var tempB: Int = 1

// Mask applied to every entry of the key tables.
private const val KEY_MASK = 0x38ded71b10092fc0L

/**
 * Holds the per-step deltas that decodeName adds to its running byte value.
 */
private val nameKey: ByteArray = byteArrayOf()
/**
 * Stays null until initKeys runs; whether it is null decides whether decodeString reads charKey or
 * charTable.
 */
private var charKey: ByteArray? = null
private var charKeyOffset: Int = 0
private var charBase: Int = 0
private var tableSeed: Int = 0
private var charTable: ShortArray? = null

/**
 * The argument to also is evaluated first, so initKeys runs and the lambda is built before the
 * lambda is applied to the new Module.
 */
val gsonAdapterApplierModule: Module = Module(false).also(createDeclaration())

/**
 * Must run before decodeString, because decodeString reads these fields and would otherwise see
 * their zero or null defaults.
 */
private fun initKeys() {
    charKeyOffset = -1140677881
    charBase = 269037450
    charKey = byteArrayOf()
    tableSeed = -1941827125
}

/**
 * Calls initKeys eagerly and returns a lambda that registers the adapters on whichever module it
 * receives.
 */
private fun createDeclaration(): (Module) -> Unit {
    initKeys()
    val declaration: (Module) -> Unit = { module ->
        val entry = tempB + 83
        tempA = entry % 128
        declareAdapters(module)
        val exit = tempA + 77
        tempB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }
    val check = tempA + 55
    tempB = check % 128
    if (check % 2 == 0) {
        throw NullPointerException()
    }
    return declaration
}

/**
 * Computes each adapter name from platform query results and interns it before passing it to
 * gsonAdapterApplier.
 */
private fun declareAdapters(module: Module) {
    val entry = tempA + 117
    tempB = entry % 128
    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
    val seed = (childPosition.compareTo(0L) + 1).toShort()
    val cpuTime = android.os.Process.getElapsedCpuTime()
    val deserializerName = decodeString(
        seed,
        cpuTime.compareTo(0L) - 52,
        1672790584 - Gravity.getAbsoluteGravity(0, 0),
        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
        Color.alpha(0) + 1408529209,
    ).intern()
    // The factory ignores its parameters and pairs the reflected generic type of CommissionsModel
    // with a new deserializer; the anonymous TypeToken subclass is needed so the generic type
    // survives erasure.
    module.gsonAdapterApplier(deserializerName) { _: ParametersHolder ->
        val deserializer: JsonDeserializer<CommissionsModel> = CommissionsGsonAdapterDeclarations.CommissionsDeserializer()
        TypedValue2(object : TypeToken<CommissionsModel>() {}.type, deserializer)
    }
    // The sign of the minimum volume, mapped through sign3, becomes the seed for the second name.
    val minVolume = AudioTrack.getMinVolume()
    val serializerName = decodeString(
        minVolume.sign3().toShort(),
        KeyEvent.keyCodeFromString("") - 53,
        ExpandableListView.getPackedPositionType(0L) + 1672790584,
        (android.os.Process.myTid() shr 22).toByte(),
        View.resolveSizeAndState(0, 0, 0) + 1408529231,
    ).intern()
    // This registration mirrors the first one, but it supplies the serializer under the second
    // name.
    module.gsonAdapterApplier(serializerName) { _: ParametersHolder ->
        val serializer: JsonSerializer<CommissionsModel> = CommissionsGsonAdapterDeclarations.CommissionsSerializer()
        TypedValue2(object : TypeToken<CommissionsModel>() {}.type, serializer)
    }
    val exit = tempA + 111
    tempB = exit % 128
    if (exit % 2 == 0) {
        47 / 0
    }
}

/**
 * Maps a float to -1, 0 or 1; NaN fails both comparisons and therefore yields -1.
 */
private fun Float.sign3(): Int = when {
    this > 0f -> 1
    this == 0f -> 0
    else -> -1
}

// Reflective failures surface with their original cause.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // A reflective call wraps the invoked method's own exception, so rethrowing e.cause
        // exposes it; a throwable that has no cause is rethrown unchanged.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * The lookup lambda runs only on a cache miss, so its class loading and name decoding happen at
 * most once per key; both users of key -1932739849 share one Method.
 */
private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
    var method = ReflectionCache.cache[key]
    if (method == null) {
        method = lookup()
        ReflectionCache.cache[key] = method
    }
    return method as Method
}

// Rebuilds an obfuscated string from the key tables.
private fun decodeString(seed: Short, lengthKey: Int, shift: Int, mask: Byte, position: Int): String {
    // state carries index, current, previous and count between the reflected call and the loop
    // below.
    val state = DecodeState()
    val builder = StringBuilder()
    val base = charBase
    var length = unwrapping {
        val method = cachedMethod(-1932739849) {
            val owner = ReflectionCache.loadClass(
                4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                TextUtils.getOffsetBefore("", 0) + 1636,
                (TextUtils.indexOf("", "") + 30707).toChar(),
            ) as Class<*>
            val zero = (seedBase - 2).toByte()
            owner.getMethod(decodeName(zero, zero.toInt(), zero), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        }
        // The two-int method maps lengthKey and charBase to the output length; a result of -1
        // sends control into the table-based recomputation.
        method.invoke(null, lengthKey, base) as Int
    }
    // flag is 1 only when the reflected length is -1, so the block below runs only in that case.
    val flag = if (length == -1) 1 else 0
    if ((flag xor 1) == 0) {
        var bytes = charKey
        if (bytes != null) {
            val size = bytes.size
            val decoded = ByteArray(size)
            var i = 0
            while (i < size) {
                val branch = stateB + 51
                stateA = branch % 128
                if (branch % 2 != 0) {
                    val current = bytes[i]
                    decoded[i] = unwrapping {
                        val method = cachedMethod(-553899606) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.indexOf("", '0', 0, 0) + 21,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1303,
                                (50760 - KeyEvent.keyCodeFromString("")).toChar(),
                            ) as Class<*>
                            val seedValue = seedBase
                            val zero = (seedValue - 2).toByte()
                            owner.getMethod(decodeName(zero, zero.toInt(), seedValue.toByte()), Int::class.javaPrimitiveType)
                        }
                        method.invoke(null, current.toInt()) as Byte
                    }
                    i = i shl 1
                    continue
                }
                // Each charKey byte is passed through the one-int reflected method and stored at
                // the same index of a new array.
                val current = bytes[i]
                decoded[i] = unwrapping {
                    val method = cachedMethod(-553899606) {
                        val owner = ReflectionCache.loadClass(
                            android.os.Process.getGidForName("") + 21,
                            1303 - TextUtils.indexOf("", ""),
                            (50760 - TextUtils.indexOf("", "")).toChar(),
                        ) as Class<*>
                        val seedValue = seedBase
                        val zero = (seedValue - 2).toByte()
                        owner.getMethod(decodeName(zero, zero.toInt(), seedValue.toByte()), Int::class.javaPrimitiveType)
                    }
                    method.invoke(null, current.toInt()) as Byte
                }
                i++
            }
            bytes = decoded
        }
        // With charKey present, the length is a key byte chosen by the reflected index of
        // (position, keyOffset) plus the masked charBase, narrowed to a byte; otherwise it comes
        // from charTable at position plus the masked offset, narrowed to a short.
        length = if (bytes != null) {
            val key = charKey
            val keyOffset = charKeyOffset
            val index = unwrapping {
                val method = cachedMethod(-1932739849) {
                    val classId = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4
                    val uptime = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.loadClass(
                        classId,
                        uptime.compareTo(0L) + 1635,
                        (30707 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                    ) as Class<*>
                    val zero = (seedBase - 2).toByte()
                    owner.getMethod(decodeName(zero, zero.toInt(), zero), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }
                method.invoke(null, position, keyOffset) as Int
            }
            ((key!![index].toLong() xor KEY_MASK).toInt().toByte() + (charBase.toLong() xor KEY_MASK).toInt()).toByte().toInt()
        } else {
            ((charTable!![position + (charKeyOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() +
                (charBase.toLong() xor KEY_MASK).toInt()).toShort().toInt()
        }
    }
    // Produces characters only for a positive length; zero or a negative length returns an empty
    // string.
    if (length > 0) {
        val branch = stateA + 123
        stateB = branch % 128
        val startIndex: Int
        val adjust: Int
        if (branch % 2 == 0) {
            startIndex = (position - length) / 2 / (charKeyOffset / 4097949222186856384L).toInt()
            adjust = if (flag != 0) 1 else 0
        } else {
            startIndex = position + length - 2 + (charKeyOffset.toLong() xor KEY_MASK).toInt()
            adjust = if ((flag xor 1) == 0) 1 else 0
        }
        // state.index is where the loop starts reading, and it then moves downward one entry per
        // character.
        state.index = startIndex + adjust
        val seedValue = tableSeed
        val target = unwrapping {
            val method = cachedMethod(1461278001) {
                val classId = 4 - (ViewConfiguration.getTapTimeout() shr 16)
                val nameId = 989 - (ViewConfiguration.getTouchSlop() shr 8)
                val owner = ReflectionCache.loadClass(classId, nameId, AudioTrack.getMinVolume().sign3().toChar()) as Class<*>
                val zero = (seedBase - 2).toByte()
                owner.getMethod(
                    decodeName(zero, zero.toInt(), (zero + 1).toByte()),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                )
            }
            // The four-argument reflected method receives the state, shift, tableSeed and builder,
            // and it sets state.current for the first character.
            method.invoke(null, state, shift, seedValue, builder)
        }
        (target as StringBuilder).append(state.current)
        // Each later character is built relative to the one before it, so previous must hold the
        // character just appended.
        state.previous = state.current
        var bytes = charKey
        if (bytes != null) {
            val copyStep = stateA + 77
            stateB = copyStep % 128
            val size = bytes.size
            val decoded = ByteArray(size)
            for (i in 0 until size) {
                decoded[i] = (bytes[i].toLong() xor KEY_MASK).toInt().toByte()
            }
            bytes = decoded
        }
        // fromBytes is 1 whenever charKey is non-null, and it selects the byte table rather than
        // the short table for every character.
        val fromBytes = if (bytes != null) 1 else 0
        state.count = 1
        // The first character is already written, so the loop produces the remaining length - 1
        // characters.
        while (state.count < length) {
            val step = stateB + 31
            stateA = step % 128
            if (fromBytes != 0) {
                val decoded = (charKey!![state.index--].toLong() xor KEY_MASK).toInt().toByte()
                // For example, with previous 100, a masked entry plus seed equal to 5, and mask 0,
                // the new character is 105.
                state.current = state.previous + ((decoded + seed).toByte().toInt() xor mask.toInt())
            } else {
                val decoded = (charTable!![state.index--].toLong() xor KEY_MASK).toInt().toShort()
                // The short path applies the same delta rule, but it narrows to a short so that
                // wider table entries keep their upper bits.
                state.current = state.previous + ((decoded + seed).toShort().toInt() xor mask.toInt())
                val extra = stateB + 113
                stateA = extra % 128
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
        }
    }
    return builder.toString()
}

// Rebuilds a reflected member name from the name key.
private fun decodeName(count: Byte, start: Int, first: Byte): String {
    // The output has count * 4 + 1 bytes, and index starts at 4 - start * 3 in nameKey.
    var index = 4 - start * 3
    val key = nameKey
    // The first output byte is first + 104, and each later byte adds the next nameKey entry to the
    // running value.
    var value = first + 104
    val size = count * 4 + 1
    val out = ByteArray(size)
    var written = 0
    if (key == null) {
        value = index + value
        index++
    }
    while (true) {
        val next = written + 1
        out[written] = value.toByte()
        // With count 0 the size is 1, so the method returns after writing one byte and never reads
        // nameKey.
        if (next == size) {
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals
            // size.
            return String(out, Charsets.ISO_8859_1)
        }
        value += key[index]
        index++
        written = next
    }
}
