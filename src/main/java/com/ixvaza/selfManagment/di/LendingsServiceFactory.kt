/*
 * Supplies the Koin definition function that builds a LendingsService from an AuthService, a
 * CoroutineScope resolved under a named qualifier, and a SelfManagmentRepository, all taken from
 * the definition scope. The qualifier name is not held as a literal: decodeString rebuilds it at
 * call time from the tables and keys that initTables sets, calling helper methods that are located
 * by reflection and cached in ReflectionCache. decodeName builds those helper names. Several
 * mutable counters on the object are rewritten as a side effect of each call, with no
 * synchronisation.
 */
package com.ixvaza.selfManagment.di

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.selfManagment.repository.SelfManagmentRepository
import com.ixvaza.selfManagment.service.LendingsService
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import support.ReflectionCache
import o.StringDecodeState
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.LambdaBase as getGCoreServiceId
import org.koin.core.qualifier.named

/**
 * As an object, a single instance holds the tables and counters for every resolution, and Koin
 * calls it through Function2.invoke.
 */
internal object LendingsServiceFactory : getGCoreServiceId(2),
    Function2<Scope, ParametersHolder, LendingsService> {

    // Mask applied to every encoded table entry and key
    private const val MASK = 0x38ded71b10092fc0L

    /**
     * Byte table behind the qualifier name; each entry is XOR-ed with MASK when read. While it is
     * non-null the byte paths are taken instead of encodedShorts.
     */
    private var encodedBytes: ByteArray? = null
    /**
     * XOR-ed with MASK to give the offset added to keyIndex when indexing a table.
     */
    private var offsetKey = 0
    /**
     * XOR-ed with MASK and added to the table entry that yields the character count.
     */
    private var lengthKey = 0
    /**
     * Passed unchanged to the helper that produces the first character.
     */
    private var charKey = 0
    /**
     * Short table read only on the paths where encodedBytes is null; initTables does not set it,
     * and those paths read it with !!.
     */
    private var encodedShorts: ShortArray? = null
    /**
     * Source of the running differences used by decodeName.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    private val nameKey = 3
    /**
     * Counters kept modulo 128; stateNext drives the branch in invoke and counterB the branch in
     * the table-copy loop.
     */
    private var counterB = 0
    private var counterA = 1
    private var stateNext = 0
    private var stateIndex = 1

    /**
     * Runs once on first access to the object, so the keys are in place before any invoke.
     */
    init {
        initTables()
        // With stateIndex starting at 1, stateNext becomes 126.
        val i = stateIndex + 125
        stateNext = i % 128
    }

    /**
     * Koin's entry point. On the first call stateNext is 126, so i is 139, stateIndex becomes 11
     * and the odd branch returns the new service.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): LendingsService {
        val i = stateNext + 13
        stateIndex = i % 128
        if (i % 2 == 0) {
            createService(p1, p2)
            throw NullPointerException()
        }
        return createService(p1, p2)
    }

    /**
     * Resolves the three dependencies in order and passes them to the constructor; parameters is
     * never read, and any failure from Scope.get propagates to the caller.
     */
    fun createService(
        definitionScope: Scope,
        parameters: ParametersHolder,
    ): LendingsService {
        val authService = definitionScope.get<AuthService>(AuthService::class, null, null)
        // Packed position 0 has the group type, so shift is 0.
        val shift = ExpandableListView.getPackedPositionType(0L).toShort()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Adds the sign of elapsedRealtime, which is positive once the device has booted, so start
        // is normally 7.
        val start = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 6
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) is 0.0, so step is -1599161869.
        val step = (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) - 1599161869
        // For any fade duration below 65536 ms the shift yields 0, leaving mask at -97.
        val mask = (-97 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, so keyIndex is 2008456050.
        val keyIndex = 2008456050 + (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        // One-slot out parameter; decodeString leaves the rebuilt String in out[0].
        val out = arrayOfNulls<Any>(1)
        decodeString(shift, start, step, mask, keyIndex, out)
        // Interning makes equal names share a single String instance.
        val qualifierName = (out[0] as String).intern()
        val qualifier: Qualifier = named(qualifierName)
        // The scope must be registered under exactly this string qualifier, otherwise Koin's get
        // throws.
        val coroutineScope = definitionScope.get<CoroutineScope>(CoroutineScope::class, qualifier, null)
        val repository = definitionScope.get<SelfManagmentRepository>(SelfManagmentRepository::class, null, null)
        val service = LendingsService(authService, coroutineScope, repository)
        val i = stateNext + 5
        stateIndex = i % 128
        return service
    }

    // Rebuilds the qualifier name from the encoded tables through reflective helpers
    private fun decodeString(shift: Short, start: Int, step: Int, mask: Byte, keyIndex: Int, out: Array<Any?>) {
        // Carries index, current, previous and count between this method and the reflective
        // character helper.
        val state = StringDecodeState()
        val builder = StringBuilder()
        val currentLengthKey = lengthKey
        // The first helper maps start and lengthKey to a character count; a result of -1 makes the
        // code below recompute the count from the tables.
        var count: Int = try {
            val args = arrayOf<Any?>(start, currentLengthKey)
            // Cached under a fixed key, so the class is loaded and the name built only on the
            // first miss; the position lookup further down reuses the same key.
            var method = ReflectionCache.methods.get(-1932739849)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val type = ReflectionCache.loadClass(
                    4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    1636 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                    (30707 - TextUtils.indexOf("", "", 0, 0)).toChar()
                ) as Class<*>
                // nameKey is 3, so every decodeName argument here is 0.
                val nameSeed = (nameKey - 3).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(nameSeed, nameSeed.toShort(), nameSeed, name)
                // getMethod finds only public methods, and invoke with a null receiver requires
                // the method to be static, taking two ints.
                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-1932739849, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Unwraps the InvocationTargetException so the helper's own exception reaches the
            // caller; other throwables are rethrown unchanged.
            throw e.cause ?: e
        }
        val usesByteTable: Int
        if (count == -1) {
            val i = counterB + 61
            counterA = i % 128
            usesByteTable = 1
        } else {
            usesByteTable = 0
        }
        // usesByteTable xor 1 is 0 only when usesByteTable is 1, that is, only when the first
        // helper returned -1.
        if ((usesByteTable xor 1) == 0) {
            // Copies encodedBytes through a per-byte helper into a new array. Only the null test
            // on the copy is used afterwards, and the reads below go to encodedBytes directly.
            var table = encodedBytes
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    val decodedValue = try {
                        val args = arrayOf<Any?>(value.toInt())
                        var method = ReflectionCache.methods.get(-553899606)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Color.blue(0) + 20,
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1303,
                                (View.getDefaultSize(0, 0) + 50760).toChar()
                            ) as Class<*>
                            // lengthSeed is 2 and valueSeed is 0, so decodeName writes one byte
                            // starting from value 106.
                            val lengthSeed = (nameKey - 1).toByte()
                            val valueSeed = (lengthSeed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(lengthSeed, valueSeed.toShort(), valueSeed, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-553899606, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                }
                table = decoded
            }
            if (table != null) {
                val source = encodedBytes
                val currentOffsetKey = offsetKey
                // A helper maps keyIndex and offsetKey to the table position that holds the count.
                val position: Int = try {
                    val args = arrayOf<Any?>(keyIndex, currentOffsetKey)
                    var method = ReflectionCache.methods.get(-1932739849)
                    if (method == null) {
                        val opacityBase = 4 - Drawable.resolveOpacity(0, 0)
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(
                            opacityBase,
                            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 1636,
                            (30708 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val nameSeed = (nameKey - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameSeed.toShort(), nameSeed, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The masked entry plus the masked lengthKey is truncated to a byte, so count lies
                // in -128..127.
                count = ((source!![position].toLong() xor MASK).toInt().toByte() +
                        (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                // The short-table counterpart, where count is truncated to a short.
                count = ((encodedShorts!![keyIndex + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        // A count of zero or less appends nothing, and out[0] receives the builder unchanged.
        if (count > 0) {
            val sum = counterB + 57
            var next = sum % 128
            counterA = next
            // Example: count 5 gives keyIndex + 3 + offset; when the count was recomputed, the
            // adjustment of 1 makes the start index keyIndex + 4 + offset.
            val firstIndex = keyIndex + count - 2 + (offsetKey.toLong() xor MASK).toInt()
            val adjustment: Int
            if (usesByteTable != 0) {
                adjustment = 1
            } else {
                next += 81
                counterB = next % 128
                adjustment = 0
            }
            state.index = firstIndex + adjustment
            val currentCharKey = charKey
            val result: Any = try {
                // The result is cast to StringBuilder and state.current is appended next, so the
                // helper must return a StringBuilder and set state.current.
                val args = arrayOf<Any?>(state, step, currentCharKey, builder)
                var method = ReflectionCache.methods.get(1461278001)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                        988 - TextUtils.lastIndexOf("", '0'),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    val lengthSeed = (nameKey - 2).toByte()
                    val valueSeed = (lengthSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(lengthSeed, valueSeed.toShort(), valueSeed, name)
                    method = type.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(1461278001, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            // The first character seeds the running value that each later character builds on.
            state.previous = state.current
            // Builds a MASK-decoded copy of encodedBytes. As with the earlier copy, its only use
            // is the hasTable flag, and the loop below reads encodedBytes again.
            var table = encodedBytes
            if (table != null) {
                val source: ByteArray = table
                val size = source.size
                val decoded = ByteArray(size)
                restart@ while (true) {
                    for (index in 0 until size) {
                        val j = counterB + 123
                        counterA = j % 128
                        if (j % 2 == 0) {
                            decoded[index] = (source[index] / 4097949222186856384L).toInt().toByte()
                            continue@restart
                        }
                        decoded[index] = (source[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                    break
                }
            }
            val hasTable = if (table != null) 1 else 0
            // Starts at 1 because the first character is already in the builder.
            state.count = 1
            while (state.count < count) {
                if (hasTable != 0) {
                    val value = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                    // Each character is the previous code plus a signed delta, which is the masked
                    // entry plus shift, XOR-ed with mask; entries are read from high indices
                    // downward. A delta of 2 after 'a' gives 'c'.
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // Stores the text in the caller's slot; nothing is returned.
        out[0] = builder.toString()
    }

    /**
     * Sets the keys and gives encodedBytes a non-null value, so decodeString takes the byte-table
     * branches.
     */
    fun initTables() {
        offsetKey = -1740616882
        lengthKey = 269037509
        encodedBytes = byteArrayOf()
        charKey = 1331194289
    }

    // Builds the name of a reflective helper method
    private fun decodeName(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
        // Start index into nameBytes; it is pre-incremented before each read.
        var index = 3 - third * 3
        // The result holds lastIndex + 1 bytes. With second 0, lastIndex is 0, so only the first
        // byte is written and nameBytes is never read.
        val lastIndex = second * 4
        val source = nameBytes
        // The first byte is first + 104, for example 106 when first is 2.
        var value = first + 104
        val result = ByteArray(lastIndex + 1)
        var position = -1
        // With a null source the first value is flipped to lastIndex minus value.
        if (source == null) {
            value = -value + lastIndex
            position = -1
        }
        while (true) {
            position++
            result[position] = value.toByte()
            index++
            if (position == lastIndex) {
                // The deprecated String(bytes, hibyte) constructor maps each byte to a char whose
                // high byte is 0.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            // Each following byte is the previous value minus the next source byte, a running
            // difference.
            value = -source!![index] + value
        }
    }
}
