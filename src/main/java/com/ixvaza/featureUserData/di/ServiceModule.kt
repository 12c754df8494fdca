/*
 * Registers UserDataService as a Koin singleton whose coroutine scope is looked up under a
 * qualifier name built at run time. ServiceStrings builds that name. decodeString seeds
 * CharDecoder with a key, then rewrites each char after a four-char prefix through two static
 * methods that are found by reflection and cached. decodeLiteral supplies the name of the first of
 * those methods. The counters and the stateA and stateB fields are shared mutable state, and
 * serviceModule reads and writes them around the construction.
 */
package com.ixvaza.featureUserData.di

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureUserData.repository.UserDataRepository
import com.ixvaza.featureUserData.service.UserDataService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.named
import org.koin.dsl.module
import support.CharDecoder
import support.ReflectionCache

private object ServiceStrings {
    private val encodedBytes: ByteArray? = byteArrayOf()
    private const val decodeShift: Int = 226
    private var counterA: Int = 0
    private var counterB: Int = 1
    var stateA: Int = 0
    var stateB: Int = 1
    /**
     * decodeKey is xored with a constant to seed CharDecoder.decode, and it is also passed
     * unchanged as the third long in every per-char reflective call.
     */
    private var decodeKey: Long = 4381278911034650220L

    /**
     * Runs once, on first access to the object. With stateA at 0 the step is 27, so stateB becomes
     * 27 and the odd step skips the throw.
     */
    init {
        val step = stateA + 27
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun decodeString(
        arg1: Int,
        arg2: CharArray?,
        arg3: Array<Any?>
    ) {
        // Decoding xor
        val decoder: CharDecoder = CharDecoder()
        val xor: Long = (decodeKey xor 0x6B41B274E570C68DL)
        val decoded: CharArray = CharDecoder.decode(xor, arg2, arg1)
        // Starting at 4 leaves the prefix untouched. temp is the char's offset past the prefix, so
        // index 6 gives temp 2.
        decoder.index = 4
        // The loop body never increments index itself, so progress depends on the second
        // reflective call changing decoder.
        while (decoder.index < decoded.size) {
            counterA = (counterB + 85) % 128
            decoder.temp = decoder.index - 4
            val index: Int = decoder.index
            // Each char past the prefix is xored with a prefix char picked by index % 4. For
            // example, index 6 pairs with index 2.
            val xorValue: Long = (decoded[index].code xor decoded[index % 4].code).toLong()

            // Decoding function
            val arg33: Array<Any?> = arrayOf(
                xorValue,
                decoder.temp.toLong(),
                decodeKey
            )
            val charValue: Char = try {
                // The Method is cached under a fixed key, so the class lookup and the name
                // decoding happen only on the first use.
                var o1: Any? = ReflectionCache.cache[-1235113930]
                if (o1 == null) {
                    val obj: Class<*> = ReflectionCache.lookup(
                        3 - ExpandableListView.getPackedPositionChild(0L),
                        1435 - ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = (b - 1).toByte()
                    val literal: Array<Any?> = arrayOfNulls(1)
                    decodeLiteral(b, b1.toInt(), (b1 + 1).toByte().toShort(), literal)
                    o1 = obj.getMethod(
                        literal[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.cache[-1235113930] = o1
                }
                (o1 as Method).invoke(null, *arg33) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original error.
                throw e.cause ?: e
            }
            decoded[index] = charValue

            // Decoding method
            try {
                val arg4: Array<Any?> = arrayOf(
                    decoder,
                    decoder
                )
                var o2: Any? = ReflectionCache.cache[234402381]
                if (o2 == null) {
                    o2 = (ReflectionCache.lookup(
                        9 - Color.blue(0),
                        Color.blue(0) + 174,
                        (724 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache[234402381] = o2
                }
                (o2 as Method).invoke(null, *arg4)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            counterB = (counterA + 103) % 128
        }
        // Drops the four-char prefix, so a 10-char decoded array yields a 6-char string.
        val result: String = String(decoded, 4, (decoded.size - 4))
        arg3[0] = result
    }

    @JvmStatic
    fun decodeLiteral(
        arg2: Byte,
        arg3: Int,
        arg4: Short,
        arg5: Array<Any?>
    ) {
        // Decode every Literal bytes
        var position: Int = arg3 + 4
        val encoded: ByteArray? = encodedBytes
        var value: Int = arg2 * 3 + 122
        val scaled: Int = arg4 * 3
        // The array holds 1 - arg4*3 bytes and the loop fills indices 0 through last. For example,
        // arg4 of -2 gives 7 bytes and last is 6.
        val decoded: ByteArray = ByteArray(1 - scaled)
        val last: Int = 0 - scaled
        val i: Int
        if (encoded == null) {
            value += -position
            i = 0
        } else {
            i = 0
        }
        var current: Int = i
        while (true) {
            position += 1
            decoded[current] = value.toByte()
            if (current == last) {
                // Each byte becomes a char with a zero high byte
                arg5[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                return
            }
            current += 1
            // Each following byte is the previous value minus the encoded byte at the newly
            // advanced position.
            value += -encoded!![position]
        }
    }
}

val serviceModule = module {
    single<UserDataService> {
        // Reading stateB first runs the init block. With stateB at 27, stateA becomes 72.
        ServiceStrings.stateA = (ServiceStrings.stateB + 45) % 128
        val repository: UserDataRepository = get()
        val authService: AuthService = get<AuthService>()
        val result: Array<Any?> = arrayOfNulls(1)
        // Shifting the fling velocity right by 16 gives 0 for any value under 65536, so the first
        // argument is then 1.
        ServiceStrings.decodeString(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
            charArrayOf(),
            result
        )
        val qualifierName: String = (result[0] as String).intern()
        val service = UserDataService(
            repository = repository,
            authService = authService,
            scope = get<CoroutineScope>(named(qualifierName))
        )
        ServiceStrings.stateB = (ServiceStrings.stateA + 49) % 128
        // On this first build stateA is 72, so the step is 163. The step is odd, so no throw
        // happens and stateB ends at 35.
        val step = ServiceStrings.stateA + 91
        ServiceStrings.stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        service
    }
}
