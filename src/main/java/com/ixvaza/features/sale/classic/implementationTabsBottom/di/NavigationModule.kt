/*
 * Binds SaleNavigation to ToSaleClassicNavigation in Koin under a named qualifier whose text
 * decodeString produces at runtime. decodeString passes each character through two methods loaded
 * by reflection and cached in ReflectionCache. One method produces the character, and the other
 * advances the shared StringDecodeState. decodeMethodName builds the name used to look up the
 * first method. The qualifier is computed once, when the module block runs.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.di

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.features.sale.classic.implementationTabsBottom.navigation.ToSaleClassicNavigation
import com.ixvaza.features.salePublic.SaleNavigation
import java.lang.reflect.Method
import support.ReflectionCache
import o.StringDecodeState
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Mixed into the prepare seed, and also passed unchanged as the third argument of the
 * per-character method.
 */
private const val STRING_KEY = 3771506477342626046L

private val methodNameData = byteArrayOf()

val navigationModule = module {
    // Interned, so the qualifier string matches by identity as well as by equality.
    val qualifierName = (decodeString((ViewConfiguration.getTapTimeout() shr 16) + 1, charArrayOf())
            as java.lang.String).intern()
    // factory yields a new ToSaleClassicNavigation each time SaleNavigation is resolved with this
    // name.
    factory<SaleNavigation>(named(qualifierName)) {
        ToSaleClassicNavigation()
    }
}

// Decodes an encoded string, each character going through reflectively loaded helpers.
private fun decodeString(length: Int, encoded: CharArray): String {
    val state = StringDecodeState()
    // The prepared array keeps a four-character prefix, and the decoded text starts at index 4.
    val chars = StringDecodeState.prepare(STRING_KEY xor 0x6b41b274e570c68dL, encoded, length)
    state.position = 4
    // The loop relies on the step call below to move state.position, because nothing else in the
    // loop changes it.
    while (state.position < chars.size) {
        state.offset = state.position - 4
        val index = state.position
        // Each character is XORed with the prefix character at position % 4; for example, position
        // 6 pairs with index 2.
        val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = STRING_KEY
        try {
            // Looked up once and cached under a fixed id, so later characters skip the reflection.
            var charMethod = ReflectionCache.methods.get(-1235113930)
            if (charMethod == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val decoderClass = ReflectionCache.loadClass(
                    5 - threadTime.compareTo(-1L),
                    1435 - View.MeasureSpec.getMode(0),
                    Color.red(0).toChar()
                ) as Class<*>
                charMethod = decoderClass.getMethod(
                    decodeMethodName(0, 0, 0),
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE
                )
                ReflectionCache.methods.put(-1235113930, charMethod)
            }
            // Static call with the mixed value, the offset past the prefix and STRING_KEY; its
            // Char result overwrites the slot.
            chars[index] = (charMethod as Method).invoke(null, mixed, offset, key) as Char

            var stepMethod = ReflectionCache.methods.get(234402381)
            if (stepMethod == null) {
                stepMethod = (ReflectionCache.loadClass(
                    (KeyEvent.getMaxKeyCode() shr 16) + 9,
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 174,
                    ((KeyEvent.getMaxKeyCode() shr 16) + 725).toChar()
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                ReflectionCache.methods.put(234402381, stepMethod)
            }
            (stepMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Reflective invoke wraps failures, so the underlying cause is rethrown when one is
            // present.
            throw e.cause ?: e
        }
    }
    // Drops the four-character prefix.
    return String(chars, 4, chars.size - 4)
}

/**
 * Builds second * 2 + 1 bytes: the first is 122 - shift * 4, and each later byte subtracts the
 * next data entry, starting at index 4 - first * 3. With arguments (0, 0, 0), it returns after one
 * byte without reading data.
 */
private fun decodeMethodName(first: Byte, second: Byte, shift: Int): String {
    val data = methodNameData
    var value = 122 - shift * 4
    val last = second * 2
    var position = 3 - first * 3
    val out = ByteArray(last + 1)
    var index = 0
    while (true) {
        out[index] = value.toByte()
        if (index == last) {
            // The hibyte 0 constructor maps each byte to the char with the same unsigned low byte.
            return java.lang.String(out, 0).toString()
        }
        position++
        index++
        value = -data[position] + value
    }
}
