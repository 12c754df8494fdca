/*
 * Builds CommissionsService for Koin from an AuthService, a CommissionsRepository and a
 * CoroutineScope, all resolved from the given scope. The scope is looked up under a string
 * qualifier whose name is decoded at run time. invoke delegates to create, which derives seed
 * values from static Android calls and passes them to decodeString. decodeString reads key fields
 * that initKeys sets in the object initializer. It resolves static helper methods by reflection,
 * names them through decodeName and caches them in ReflectionCache under integer keys, so only the
 * first call pays for the lookup. The tick and tock counters are shared mutable state that each
 * step rewrites modulo 128.
 */
package com.ixvaza.featureCommissionsWebview.di

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureCommissionsWebview.data_access.CommissionsRepository
import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import support.ClassReferences as ClassReflection
import support.DecoderState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import support.ReflectionCache
import support.resolve

/**
 * Provider que construye [CommissionsService] con sus dependencias.
 */
internal object ServiceProvider : (Scope, ParametersHolder) -> CommissionsService {
    /**
     * Key fields and encoded values are XORed with this long and then narrowed to Int and then to
     * byte or short, so only its low bits reach the result.
     */
    private const val KEY_MASK = 0x38ded71b10092fc0L

    /**
     * Set only by initKeys. decodeString passes these raw to the reflective helpers or XORs them
     * with KEY_MASK before use.
     */
    private var keyOffset = 0
    /**
     * decodeString reads characters from this array while it is non-null, and falls back to
     * encodedShorts only when it is null.
     */
    private var encodedBytes: ByteArray? = null
    private var lengthKey = 0
    private var charKey = 0
    private var encodedShorts: ShortArray? = null
    /**
     * decodeName adds successive entries of this table to the running value to form each name byte
     * after the first.
     */
    private val shiftTable: ByteArray? = byteArrayOf()
    private val nameSeed: Int
    /**
     * Each update adds a constant to one counter of a pair and stores the sum modulo 128 in the
     * other, so for non-negative inputs both stay within 0..127.
     */
    private var decodeTick: Int
    private var decodeTock: Int
    private var callTick: Int
    private var callTock: Int

    init {
        nameSeed = 241
        decodeTick = 0
        decodeTock = 1
        callTick = 0
        callTock = 1
        // The key fields must be set here, before any invoke reaches decodeString, because it
        // reads them without checks.
        initKeys()
        // callTock is still 1 here, so round is 68 and callTick ends at 68.
        val round = callTock + 67
        callTick = round % 128
        if (round % 2 != 0) {
            75 / 0
        }
    }

    /**
     * Updates the counters around create and returns its service unchanged. Starting from callTick
     * 68 and callTock 1, the first call sets callTick to 10, create sets callTock to 79, and the
     * final step sets callTock to 47.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CommissionsService {
        val before = callTock + 9
        callTick = before % 128
        val service = create(p1, p2)
        val after = callTick + 37
        callTock = after % 128
        return service
    }

    fun create(p1: Scope, p2: ParametersHolder): CommissionsService {
        // Both dependencies are resolved by type only, with no qualifier and no parameters.
        val authService = p1.resolve(ClassReflection.classOf(AuthService::class.java), null, null) as AuthService
        val repository = p1.resolve(ClassReflection.classOf(CommissionsRepository::class.java), null, null) as CommissionsRepository

        // Each seed is a platform value reduced to its sign (-1, 0 or 1) or shifted right by 16 or
        // 22 bits, then offset by a constant. For example, a friction above zero has sign 1, which
        // gives shift 1 - 1 = 0.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val shift = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toShort()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val lengthSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 7
        val stepSeed = 2144105128 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val mask = ((android.os.Process.myPid() shr 22) - 18).toByte()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val startIndex = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1245246843
        // decodeString delivers its result in slot 0 of this one-element array rather than
        // returning it.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(shift, lengthSeed, stepSeed, mask, startIndex, decoded)
        // intern makes equal decoded names share one pooled String instance.
        val qualifierName = (decoded[0] as String).intern()

        // Koin matches a StringQualifier by its value, so the decoded text must equal the
        // qualifier name the CoroutineScope was declared with.
        val qualifier = StringQualifier(qualifierName) as Qualifier
        val scope = p1.resolve(ClassReflection.classOf(CoroutineScope::class.java), qualifier, null) as CoroutineScope
        val service = CommissionsService(authService, repository, scope)
        val round = callTick + 69
        callTock = round % 128
        return service
    }

    /**
     * Decodifica una cadena cifrada y la deja en [out][0].
     */
    private fun decodeString(shift: Short, lengthSeed: Int, stepSeed: Int, mask: Byte, startIndex: Int, out: Array<Any?>) {
        val state = DecoderState()
        val builder = StringBuilder()
        val lengthKeyValue = lengthKey
        // The length comes from a static two-int helper, called with lengthSeed and the raw
        // lengthKey and cached under -1932739849. On a cache miss, ReflectionCache loads its class
        // and decodeName(0, 0, 0) supplies the method name.
        var length = try {
            val args = arrayOf<Any?>(lengthSeed, lengthKeyValue)
            var method = ReflectionCache.methods.get(-1932739849)
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                    1636 - Gravity.getAbsoluteGravity(0, 0),
                    (30707 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                ReflectionCache.methods.put(-1932739849, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown to surface the helper's own exception.
            throw e.cause ?: e
        }

        // A length of -1 means the real length is stored in the encoded data. fromBytes records
        // that case and later moves the start position by one.
        val fromBytes = if (length == -1) 1 else 0
        // This branch runs only when fromBytes is 1, that is when the helper returned -1.
        if ((fromBytes xor 1) != 1) {
            var seed = decodeTock
            val check = seed + 31
            decodeTick = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            // Each byte of encodedBytes is passed as an int to a one-argument helper cached under
            // -553899606, and the returned bytes fill a copy of the same size.
            var bytes = encodedBytes
            if (bytes != null) {
                seed += 25
                decodeTick = seed % 128
                val size = bytes.size
                val copy = ByteArray(size)
                for (index in 0 until size) {
                    val round = decodeTock + 69
                    decodeTick = round % 128
                    val current = bytes[index]
                    val converted = try {
                        val args = arrayOf<Any?>(current.toInt())
                        var method = ReflectionCache.methods.get(-553899606)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                20 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                1302 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (50760 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 2, name)
                            method = type.getMethod(name[0] as String, Integer.TYPE)
                            ReflectionCache.methods.put(-553899606, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[index] = converted
                }
                bytes = copy
            }
            if (bytes != null) {
                val source = encodedBytes
                val offset = keyOffset
                // The index of the stored length comes from the same two-int helper as before,
                // this time called with startIndex and the raw keyOffset.
                val position = try {
                    val args = arrayOf<Any?>(startIndex, offset)
                    var method = ReflectionCache.methods.get(-1932739849)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            Color.blue(0) + 4,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1635,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 30707).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The stored length is the byte at that index XORed with KEY_MASK, plus the masked
                // lengthKey, wrapped to a signed byte, so it falls within -128..127.
                length = ((source!![position].toLong() xor KEY_MASK).toInt().toByte()
                        + (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
            } else {
                // Without encodedBytes, the length is read as a short at startIndex plus the
                // masked keyOffset and wrapped to -32768..32767.
                length = ((encodedShorts!![startIndex + (keyOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
            }
        }

        // A length of zero or less skips decoding and leaves an empty string in out[0].
        if (length > 0) {
            // Characters are read backwards starting from this position. fromBytes adds one when
            // the length itself was taken from the data.
            state.position = startIndex + length - 2 + (keyOffset.toLong() xor KEY_MASK).toInt() + fromBytes
            val charKeyValue = charKey
            // The first character comes from a four-argument helper cached under 1461278001, which
            // receives the state, stepSeed, the raw charKey and the builder. state.current is then
            // appended to the StringBuilder the helper returns.
            val result = try {
                val args = arrayOf<Any?>(state, stepSeed, charKeyValue, builder)
                var method = ReflectionCache.methods.get(1461278001)
                if (method == null) {
                    val first = 4 - View.MeasureSpec.getMode(0)
                    val second = KeyEvent.getModifierMetaStateMask().toByte() + 990
                    val complexValue = TypedValue.complexToFloat(0)
                    val type = ReflectionCache.loadClass(
                        first,
                        second,
                        (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    method = type.getMethod(
                        name[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java
                    )
                    ReflectionCache.methods.put(1461278001, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            // previous keeps the last character, because every later character is computed as an
            // offset from it.
            state.previous = state.current

            var bytes = encodedBytes
            if (bytes != null) {
                val size = bytes.size
                val copy = ByteArray(size)
                var index = 0
                while (index < size) {
                    val round = decodeTock + 89
                    decodeTick = round % 128
                    if (round % 2 != 0) {
                        copy[index] = (bytes[index] / 4097949222186856384L).toInt().toByte()
                        index %= 1
                        continue
                    }
                    copy[index] = (bytes[index].toLong() xor KEY_MASK).toInt().toByte()
                    index++
                }
                bytes = copy
            }
            // useBytes depends only on whether encodedBytes is non-null and chooses between the
            // byte and short sources in the loop below.
            val useBytes = if (bytes != null) {
                val round = decodeTick + 79
                decodeTock = round % 128
                1
            } else {
                0
            }

            // count starts at 1 because the helper already produced the first character, so the
            // loop adds length - 1 more while moving position downward.
            state.count = 1
            while (state.count < length) {
                if (useBytes != 0) {
                    val value = (encodedBytes!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                    // Each character is the previous code plus (value + shift), wrapped to a
                    // signed byte and XORed with mask. For example, previous 'a' (97) with a
                    // wrapped value of 2 and a mask of 0 gives 99, which is 'c'.
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    // The short path works the same way but wraps to a signed short, so a single
                    // step can exceed the byte range.
                    val value = (encodedShorts!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // This line runs whenever no helper throws, so the caller finds a String in slot 0 even
        // when the length was not positive.
        out[0] = builder.toString()
    }

    /**
     * Runs once from the object initializer and fills every key field that decodeString reads, and
     * sets encodedBytes to an empty non-null array.
     */
    private fun initKeys() {
        keyOffset = -1513216698
        lengthKey = 269037509
        encodedBytes = byteArrayOf()
        charKey = -1875205508
    }

    /**
     * Builds a name of 1 - 3 * second bytes. The first byte is base + 104, moved by the start
     * index when shiftTable is null, and each later byte adds the next table entry to the running
     * value.
     */
    private fun decodeName(first: Int, second: Int, base: Short, out: Array<Any?>) {
        var value = base + 104
        val table = shiftTable
        var tableIndex = first * 3 + 4
        val scaled = second * 3
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = 0
        if (table == null) {
            value += tableIndex
            tableIndex++
        }
        while (true) {
            bytes[index] = value.toByte()
            val next = index + 1
            // The loop stops after storing index last, so it writes last + 1 bytes, which fills
            // the array. With second 0 it stores one byte and returns without reading the table.
            if (index == last) {
                // Cada byte se toma sin signo como carácter (byte alto 0).
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            // The running value carries over, so each byte is base + 104 plus every step read so
            // far, wrapped to a byte.
            val step = table!![tableIndex]
            tableIndex++
            index = next
            value += step
        }
    }
}
