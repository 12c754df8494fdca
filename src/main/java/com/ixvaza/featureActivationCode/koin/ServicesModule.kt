/*
 * Registers a Koin factory that builds ActivationCodeService from the repository, the auth service
 * and a CoroutineScope looked up by a named qualifier, and holds the private helpers that produce
 * that qualifier text at runtime. decryptText maps a key table and a grid width through
 * reflectively loaded methods cached in MethodRegistry.methodCache. It then decodes its input two
 * chars at a time, using a CipherState shared with those methods, and finally XORs every char.
 * buildString derives method names from the bytes in ServicesModuleStrings. Each cached Method is
 * looked up on the first miss and reused by later calls.
 */
package com.ixvaza.featureActivationCode.koin

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepository
import com.ixvaza.featureActivationCode.services.ActivationCodeService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.named
import org.koin.dsl.module
import support.CipherState
import support.MethodRegistry

/**
 * Because this is a factory, each resolution of ActivationCodeService builds a new instance and
 * decodes the qualifier text again; intern() makes equal qualifier strings share one instance.
 */
val servicesModule = module {
    factory {
        ActivationCodeService(
            activationCodeRepository = get<ActivationCodeRepository>(),
            authService = get<AuthService>(),
            scope = get<CoroutineScope>(
                named(
                    decryptText(
                        charArrayOf(),
                        (104 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                        11 - Process.getGidForName(""),
                    ).intern()
                )
            ),
        )
    }
}

/**
 * Holds the inputs that decryptText and buildString read: keyChars is the key table, keyChar gives
 * the grid width, and dataBytes feeds buildString's byte differences.
 */
private object ServicesModuleStrings {
    const val seedValue: Int = 94
    val dataBytes: ByteArray = byteArrayOf()
    var keyChars: CharArray = charArrayOf()
    var keyChar: Char = '\u50bc'
}

// Rethrows the cause of a failed reflective call instead of its wrapper.
private inline fun <T> unwrapCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Any Throwable from block is caught, not only reflective wrappers, and one without a
        // cause is rethrown unchanged.
        throw e.cause ?: e
    }

// Decodes text pairwise through a key table whose width and letters are mapped by reflective helpers.
private fun decryptText(encoded: CharArray, shift: Byte, length: Int): String {
    // State is passed as arguments to the reflective helpers, and the branches below read its row
    // and column fields after the helper call, so one instance serves the whole loop.
    val state = CipherState()
    val rawKey = ServicesModuleStrings.keyChars
    val k = CharArray(rawKey.size)
    // Each key char is passed by its code through the method cached under id -575367556; only the
    // first miss loads the class and looks up the method.
    for (index in rawKey.indices) {
        k[index] = unwrapCause {
            var method = MethodRegistry.methodCache.get(-575367556)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val owner = MethodRegistry.loadClass(
                    19 - uptimeMillis.sign,
                    MotionEvent.axisFromString("") + 1286,
                    (packedPosition.sign + 7696).toChar(),
                ) as Class<*>
                method = owner.getMethod(buildString(0, 0, 0), Int::class.javaPrimitiveType)
                MethodRegistry.methodCache.put(-575367556, method)
            }
            (method as Method).invoke(null, rawKey[index].code) as Char
        }
    }

    val keyChar = ServicesModuleStrings.keyChar
    val width: Int = unwrapCause {
        // Uses the same cache id as the key loop, so once either block has stored a Method, this
        // one reuses it and skips its own class lookup.
        var method = MethodRegistry.methodCache.get(-575367556)
        if (method == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val owner = MethodRegistry.loadClass(
                18 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                1285 - (Process.myTid() shr 22),
                (Color.rgb(0, 0, 0) + 16784911).toChar(),
            ) as Class<*>
            method = owner.getMethod(buildString(0, 0, 0), Int::class.javaPrimitiveType)
            MethodRegistry.methodCache.put(-575367556, method)
        }
        ((method as Method).invoke(null, keyChar.code) as Char).code
    }

    val chars = CharArray(length)
    val pairEnd: Int
    // An odd length leaves one char outside the pairs: for length 5, pairEnd is 4 and chars[4] is
    // encoded[4] minus shift, while indexes 0 to 3 are decoded as two pairs.
    if (length % 2 != 0) {
        pairEnd = length - 1
        chars[pairEnd] = (encoded[pairEnd].code - shift).toChar()
    } else {
        pairEnd = length
    }
    // Lengths 0 and 1 give no full pair, so the loop is skipped and only the tail and XOR steps
    // apply.
    if (pairEnd > 1) {
        state.position = 0
        while (state.position < pairEnd) {
            state.firstChar = encoded[state.position]
            state.secondChar = encoded[state.position + 1]
            // Two equal chars are not looked up in the grid; both are only lowered by shift.
            if (state.firstChar == state.secondChar) {
                chars[state.position] = (state.firstChar.code - shift).toChar()
                chars[state.position + 1] = (state.secondChar.code - shift).toChar()
            } else {
                // The helper receives state and width and returns a value that is compared with
                // state.secondColumn to choose the branch below; it is cached under id 33825412.
                val mapped: Int = unwrapCause {
                    var method = MethodRegistry.methodCache.get(33825412)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = MethodRegistry.loadClass(
                            4 - ExpandableListView.getPackedPositionGroup(0L),
                            TextUtils.indexOf("", "", 0) + 1612,
                            (elapsedRealtime.sign + 65418).toChar(),
                        ) as Class<*>
                        val anyClass = Any::class.java
                        val intClass = Int::class.javaPrimitiveType
                        method = owner.getMethod(
                            buildString(0, 1, 0),
                            anyClass, anyClass, intClass, anyClass, anyClass, intClass, anyClass,
                            anyClass, intClass, anyClass, anyClass, intClass, anyClass,
                        )
                        MethodRegistry.methodCache.put(33825412, method)
                    }
                    (method as Method).invoke(
                        null,
                        state, state, width, state, state, width, state,
                        state, width, state, state, width, state,
                    ) as Int
                }
                // On a match, the first char comes from an index computed by another cached helper
                // (id 1801869758), and the second from the grid cell at secondRow and
                // secondColumn.
                if (mapped == state.secondColumn) {
                    val mappedIndex: Int = unwrapCause {
                        var method = MethodRegistry.methodCache.get(1801869758)
                        if (method == null) {
                            val anyClass = Any::class.java
                            val intClass = Int::class.javaPrimitiveType
                            method = (MethodRegistry.loadClass(
                                (Process.myTid() shr 22) + 17,
                                View.getDefaultSize(0, 0) + 38,
                                (((Process.getThreadPriority(0) + 20) shr 6) + 12036).toChar(),
                            ) as Class<*>).getMethod(
                                "",
                                anyClass, anyClass, intClass, intClass, anyClass, anyClass,
                                intClass, intClass, anyClass, intClass, anyClass,
                            )
                            MethodRegistry.methodCache.put(1801869758, method)
                        }
                        (method as Method).invoke(
                            null,
                            state, state, width, width, state, state,
                            width, width, state, width, state,
                        ) as Int
                    }
                    // Row-major grid index: with width 5, row 2 and column 3 give 13.
                    val secondIndex = state.secondRow * width + state.secondColumn
                    chars[state.position] = k[mappedIndex]
                    chars[state.position + 1] = k[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Same row: both columns move one step left with wrap-around, and adding width
                    // before the modulo keeps the result non-negative, so with width 5 column 0
                    // becomes 4 and column 3 becomes 2.
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    chars[state.position] = k[state.firstRow * width + state.firstColumn]
                    chars[state.position + 1] = k[state.secondRow * width + state.secondColumn]
                } else {
                    // Different rows and columns: each char takes the other's column in its own
                    // row, the opposite corners of their rectangle.
                    chars[state.position] = k[state.firstRow * width + state.secondColumn]
                    chars[state.position + 1] = k[state.secondRow * width + state.firstColumn]
                }
            }
            // Steps one pair forward; pairEnd is even, so position + 1 stays below pairEnd inside
            // the loop.
            state.position += 2
        }
    }
    for (index in 0 until length) {
        // This XOR runs last over every index, including the odd tail and the equal-pair chars, so
        // every earlier step yields chars still in XORed form.
        chars[index] = (chars[index].code xor 0x359a).toChar()
    }
    return String(chars)
}

/**
 * Builds 1 - countSeed*3 bytes: the first is valueSeed*6 + 103, and each next one is the previous
 * minus dataBytes at the next index, starting from 4 - indexSeed*4. With countSeed -1 and
 * indexSeed 0 it writes four bytes and reads dataBytes[4], [5] and [6]; with countSeed 0 it writes
 * one byte and reads no data.
 */
private fun buildString(countSeed: Short, valueSeed: Short, indexSeed: Short): String {
    val bytes = ServicesModuleStrings.dataBytes
    var value = valueSeed * 6 + 103
    var dataIndex = 3 - indexSeed * 4
    val array = ByteArray(1 - countSeed * 3)
    val limit = 0 - countSeed * 3
    var pos = 0
    while (true) {
        // toByte keeps only the low 8 bits of value, so running values outside -128 to 127 wrap.
        array[pos] = value.toByte()
        // The check comes after the write, so positions 0 through limit are all filled, which is
        // exactly the array size.
        if (pos == limit) break
        pos++
        dataIndex++
        value -= bytes[dataIndex]
    }
    // Each byte becomes one char with a zero high byte.
    return String(CharArray(array.size) { (array[it].toInt() and 0xff).toChar() })
}
