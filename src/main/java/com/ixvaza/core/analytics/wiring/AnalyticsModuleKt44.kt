/*
 * Supplies a Koin definition lambda that resolves a List of AnalyticsUserPropertySetter under a
 * decoded string qualifier and wraps it in one AnalyticsWrapperUserProperty. The companion's
 * decodeString produces the qualifier: CharDecoder.decode builds a char buffer keyed by decodeKey,
 * each char after a four-char prefix is rewritten in place by a reflected helper, and the text
 * after the prefix is returned. Helper methods are looked up once and cached in
 * ReflectionHelper.methodCache. The companion's init sets decodeKey before it creates INSTANCE.
 */
package com.ixvaza.core.analytics.wiring

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.core.analitics.loggerWrapper.AnalyticsWrapperUserProperty
import com.ixvaza.core.analytics.analytics_public.AnalyticsUserPropertySetter
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.CharDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import support.ReflectionHelper
import org.koin.core.scope.Scope
import support.resolve

internal class AnalyticsModuleKt44 private constructor() : ArityLambda(2), Function2<Any?, Any?, Any?> {



    /**
     * Casts the untyped arguments to Scope and ParametersHolder; arguments of any other type fail
     * with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        var `$this$createUserPropertySetter` = p1
        var scope = p2
        return createUserPropertySetter(`$this$createUserPropertySetter` as Scope, scope as ParametersHolder)
    }






    /**
     * Returns one setter that wraps every setter the scope supplies under the qualifier.
     */
    fun createUserPropertySetter(`$this$createUserPropertySetter`: Scope, scope: ParametersHolder): AnalyticsUserPropertySetter {
        val decoded = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.normalizeMetaState(0) + 1, charArrayOf(), decoded)
        val qualifierName = (decoded[0] as String).intern()
        // The cast to List<AnalyticsUserPropertySetter> is unchecked under type erasure, so
        // element types are not verified at this point.
        return AnalyticsWrapperUserProperty(`$this$createUserPropertySetter`.resolve<List<*>>(
            List::class,
            StringQualifier(qualifierName),
            null
        ) as List<AnalyticsUserPropertySetter>)
    }

    companion object {

        val INSTANCE: AnalyticsModuleKt44
        /**
         * Zero until initXorKey runs; it feeds both the buffer key and the per-char helper.
         */
        private var decodeKey = 0L
        private val nameTable: ByteArray? = byteArrayOf()

        init {
            initXorKey()
            INSTANCE = AnalyticsModuleKt44()
        }

        // Decodes an encoded string through helper methods resolved by reflection
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // The loop never advances position itself; the second reflected helper gets the
            // decoder and moves it forward.
            val decoder = CharDecoder()
            // The buffer's first four chars act as a repeating key for the rest of the buffer.
            val chars = CharDecoder.decode(decodeKey xor 0x6b41b274e570c68dL, encoded, seed)
            decoder.position = 4
            while (decoder.position < chars.size) {
                // offset is the index in the output text, which is the buffer position minus the
                // four-char prefix.
                decoder.offset = decoder.position - 4
                val position = decoder.position
                // Each char from index 4 on is XORed with the prefix char at position % 4, so
                // position 9 uses chars[1].
                val mixed = (chars[decoder.position].code xor chars[decoder.position % 4].code).toLong()
                val offset = decoder.offset.toLong()
                val key = decodeKey
                val decodedChar: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    var method = ReflectionHelper.methodCache[-1235113930]
                    if (method == null) {
                        val classId = 4 - KeyEvent.normalizeMetaState(0)
                        val classOffset = 1435 - (ViewConfiguration.getTouchSlop() shr 8)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val helperClass = ReflectionHelper.loadClass(classId, classOffset,
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero.toShort(), zero.toShort(), nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        ReflectionHelper.methodCache[-1235113930] = method
                    }
                    // The helper takes the mixed value, offset and key as longs and returns the
                    // final char, which is written back in place.
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the helper's own exception propagates.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                try {
                    val args = arrayOf<Any?>(decoder, decoder)
                    var method = ReflectionHelper.methodCache[234402381]
                    if (method == null) {
                        // This lookup is cached under its own key, and later iterations reuse it.
                        method = (ReflectionHelper.loadClass(Drawable.resolveOpacity(0, 0) + 9,
                            174 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 726).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache[234402381] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-char prefix, so the result is chars.size - 4 long.
            out[0] = String(chars, 4, chars.size - 4)
        }

        fun initXorKey() {
            // The key is used only after being XORed with this class's constant, and it is also
            // passed unchanged to the helper.
            decodeKey = -4958987443815285076L
        }

        // Builds a helper method name from the name table
        private fun decodeName(seed: Short, tableStart: Short, size: Short, out: Array<Any?>) {
            val table = nameTable
            // The result has 1 - size * 4 bytes, and its last index is 0 - size * 4.
            val scaledSize = size * 4
            // The first output byte is 122 - seed * 4.
            var value = 122 - seed * 4
            var position = 3 - tableStart * 4
            val result = ByteArray(1 - scaledSize)
            val last = 0 - scaledSize
            val index0: Int
            // Both branches start at index 0; only a null table adds -last to the first value.
            if (table == null) {
                index0 = 0
                value += -last
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                // position is incremented before each read, so the first table byte used is at 4 -
                // tableStart * 4.
                position++
                result[index] = value.toByte()
                // Stops after writing the byte at index last.
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -table!![position]
            }
        }
    }
}
