/*
 * Builds the VoucherConfigService singleton for Koin. Three dependencies are resolved without a
 * qualifier. A qualifier name is then decoded at run time, and the CoroutineScope is resolved
 * under it. invoke only wraps create. decode turns the name into text through two methods that are
 * looked up by reflection and cached in RuntimeLookup.cache, and decodeName supplies their method
 * names. The object's init must set decodeKey before decode runs.
 */
package com.ixvaza.featureVoucherConfig.di

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.featureVoucherConfig.repository.VoucherConfigRepository
import com.ixvaza.featureVoucherConfig.service.VoucherConfigService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import support.CharCursor
import o.DepositAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import support.RuntimeLookup
import support.resolve

internal object ServiceModuleFactory : (Scope, ParametersHolder) -> VoucherConfigService {
    private var decodeKey = 0
    private val decodeTable: ByteArray? = byteArrayOf()
    private val decodeTableTag = 10
    private var shiftTally = 0
    private var mirrorTally = 1
    /**
     * callTally is rewritten on every invoke and create. callSeed is set only in init, to (0 + 95)
     * % 128 = 95.
     */
    private var callTally = 0
    private var callSeed = 1

    /**
     * This runs once, the first time the object is used, so decodeKey is in place before any
     * create call reaches decode.
     */
    init {
        initDecodeKey()
        val seeded = callTally + 95
        callSeed = seeded % 128
        val seededParity = seeded % 2
    }

    fun create(scope: Scope, parameters: ParametersHolder): VoucherConfigService {
        val padding = 2 % 2
        // The plain dependencies are resolved with no qualifier and no parameters, and the
        // incoming parameters holder is never read.
        val authService = scope.resolve(AuthService::class, null, null) as AuthService
        val depositAccountViewModel = scope.resolve(DepositAccountViewModel::class, null, null) as DepositAccountViewModel
        val voucherConfigRepository = scope.resolve(VoucherConfigRepository::class, null, null) as VoucherConfigRepository
        // These expressions give length 12, offset 122 and rotation 5. resolveSize with a zero
        // spec returns the size 0, argb of all zeros is 0, and indexOf of an empty string in an
        // empty string is 0.
        val nameLength = View.resolveSize(0, 0) + 12
        val nameOffset = Color.argb(0, 0, 0, 0) + 122
        val nameRotation = 5 - TextUtils.indexOf("", "")
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decode(nameLength, nameOffset, false, nameRotation, encoded, decoded)
        val scopeName = (decoded[0] as String).intern()
        val qualifier: Qualifier = StringQualifier(scopeName)
        // The coroutine scope is the only dependency looked up by name, so it must be registered
        // under exactly this string qualifier.
        val coroutineScope = scope.resolve(CoroutineScope::class, qualifier, null) as CoroutineScope
        val service = VoucherConfigService(authService, depositAccountViewModel, voucherConfigRepository, coroutineScope)
        val tally = callSeed + 83
        callTally = tally % 128
        // callSeed stays at 95, so tally is 178, which is even, and the service is returned.
        if (tally % 2 != 0) {
            throw NullPointerException()
        }
        return service
    }

    /**
     * Koin calls this when the singleton is first needed. It delegates to create and only updates
     * callTally around that call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherConfigService {
        val padding = 2 % 2
        val before = callSeed + 9
        callTally = before % 128
        val beforeParity = before % 2
        val service = create(scope, parameters)
        val after = callSeed + 35
        callTally = after % 128
        val afterParity = after % 2
        return service
    }

    // Shifts each encoded character, mixes it with the key through a looked-up method,
    // then optionally rotates and reverses the result; the looked-up step method advances the cursor.
    private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, encoded: CharArray, out: Array<Any?>) {
        val padding = 2 % 2
        // cursor.index drives both loops, but neither loop body increments it.
        val cursor = CharCursor()
        var chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            cursor.current = encoded[cursor.index]
            // Each character is first shifted by offset, so code 5 with offset 122 becomes 127.
            // The mixer's result then replaces it at the same index.
            chars[cursor.index] = (offset + cursor.current.code).toChar()
            val index = cursor.index
            val shifted = chars[index]
            val key = decodeKey
            val mixed = try {
                val args = arrayOf<Any?>(shifted.code, key)
                // The mixer is found once, through RuntimeLookup and a decoded name, then cached
                // under this key, so later characters and later calls skip the lookup.
                var mixer = RuntimeLookup.cache.get(-697320721)
                if (mixer == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = RuntimeLookup.classAt(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 303,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val count: Byte = seed
                    val names = arrayOfNulls<Any>(1)
                    decodeName(seed.toShort(), count.toInt(), (count + 1).toByte().toInt(), names)
                    // Because the mixer is invoked with a null receiver and its result is cast to
                    // Char, it must be a public static method that takes two primitive ints.
                    mixer = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    RuntimeLookup.cache.put(-697320721, mixer)
                }
                (mixer as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception in InvocationTargetException. Rethrowing
                // the cause surfaces the original, and the caught exception is rethrown when there
                // is no cause.
                throw e.cause ?: e
            }
            chars[index] = mixed
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                // This cache key is shared with the step lookup in the reverse loop, so whichever
                // loop runs first fills the entry for both.
                var step = RuntimeLookup.cache.get(-1901586004)
                if (step == null) {
                    val base = Color.green(0) + 39
                    val distance = PointF.length(0.0f, 0.0f)
                    val owner = RuntimeLookup.classAt(
                        base,
                        407 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                        AndroidCharacter.getMirror('0') - 48
                    ) as Class<*>
                    val seed: Byte = 0
                    val count: Byte = seed
                    val names = arrayOfNulls<Any>(1)
                    decodeName(seed.toShort(), count.toInt(), count.toInt(), names)
                    step = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    RuntimeLookup.cache.put(-1901586004, step)
                }
                (step as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This rotates left by rotation places. For "abcde" with rotation 2, copy[2..5) lands at 0
        // and copy[0..2) at 3, giving "cdeab". A rotation larger than length makes arraycopy
        // throw.
        if (rotation > 0) {
            val tally = shiftTally + 13
            mirrorTally = tally % 128
            val tallyParity = tally % 2
            cursor.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
            System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
        }
        // This fills a fresh array by reading from the end, so "cdeab" becomes "baedc".
        if (reverse) {
            val tally = mirrorTally + 41
            shiftTally = tally % 128
            val tallyParity = tally % 2
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = chars[length - cursor.index - 1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var step = RuntimeLookup.cache.get(-1901586004)
                    if (step == null) {
                        val base = 39 - Color.alpha(0)
                        val offsetBase = 406 - TextUtils.indexOf("", '0', 0, 0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = RuntimeLookup.classAt(
                            base,
                            offsetBase,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val count: Byte = seed
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed.toShort(), count.toInt(), count.toInt(), names)
                        step = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        RuntimeLookup.cache.put(-1901586004, step)
                    }
                    (step as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = reversed
        }
        out[0] = String(chars)
    }

    /**
     * decode depends on this key. It is written only here, so it stays fixed after init.
     */
    internal fun initDecodeKey() {
        decodeKey = 1640644291
    }

    // Builds a method name by walking the byte table with a running difference.
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
    private fun decodeName(seed: Short, count: Int, base: Int, out: Array<Any?>) {
        // With count 0, last is 0, so the loop stores the single byte 73 - base and returns before
        // reading the table. Larger counts read count * 3 table bytes, starting at position seed *
        // 3 + 4.
        var value = 73 - base
        var position = seed * 3 + 4
        val last = count * 3
        val table = decodeTable
        val bytes = ByteArray(last + 1)
        var index: Int
        if (table == null) {
            var next = position
            next++
            index = 0
            value = -position + last
            position = next
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // The deprecated String(bytes, hibyte) constructor gives each char the hibyte,
                // here 0, as its upper eight bits, so every char falls in 0..255.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            val step = table!![position]
            position++
            index = next
            value = -step + value
        }
    }
}
