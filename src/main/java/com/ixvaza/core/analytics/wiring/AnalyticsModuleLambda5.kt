/*
 * Supplies a Koin definition function that, given a scope, looks up a list registered under a
 * string qualifier and wraps it in an AnalyticsLoggerInitializer. The qualifier name is computed
 * at run time: createInitializer passes a seed, two key arrays, an offset and a data array to
 * decode. decode runs a per-character loop whose mixing steps are static methods found by
 * reflection, with method names built by decodeName and cached in ReflectionHelper.methodCache.
 * Results come back through one-element arrays rather than return values. invoke only delegates to
 * createInitializer.
 */
package com.ixvaza.core.analytics.wiring

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.ixvaza.core.analitics.loggerWrapper.AnalyticsLoggerInitializer
import com.ixvaza.core.analytics.analytics_public.AnalyticsInitializer

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import internal.DecryptionState
import org.koin.core.qualifier.StringQualifier
import support.ReflectionHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object AnalyticsModuleLambda5 : Lambda<AnalyticsInitializer>(2), Function2<Scope, ParametersHolder, AnalyticsInitializer> {
    private var xorKeyLong: Long = 0
    private var xorKeyInt: Int = 0
    private var xorKeyChar: Char = '\u0000'
    private val nameBytes: ByteArray = byteArrayOf()
    private val nameSeed: Int = 12
    private var decodeCounter: Int = 0
    private var decodeSeed: Int = 1
    private var invokeCounter: Int = 0
    private var invokeSeed: Int = 1

    /**
     * Runs once when the object is first loaded, so the three xor keys are set before decode can
     * read them.
     */
    init {
        initKeys()
        val step = invokeSeed + 83
        invokeCounter = step % 128
    }

    private fun initKeys() {
        xorKeyLong = 8205551751029217665L
        xorKeyInt = -1171367551
        xorKeyChar = '\u99ab'
    }

    // Builds a method name from the byte table, written into result[0].
    @JvmStatic
    private fun decodeName(start: Short, shift: Int, offset: Short, result: Array<Any?>) {
        val bytes: ByteArray? = nameBytes
        // The output starts at offset*3+110 and each later byte adds the next table byte to the
        // running value. With start 0, out has length 1 and last is 0, so the loop stores that one
        // starting byte and returns without reading the table; for example, offset 2 gives the
        // single byte 116.
        var current = offset * 3 + 110
        var position = 4 - shift * 2
        val scaledStart = start * 3
        val out = ByteArray(1 - scaledStart)
        val last = 0 - scaledStart
        var index = 0
        if (bytes == null) {
            var next = position
            next++
            current = position + last
            position = next
        }
        while (true) {
            out[index] = current.toByte()
            if (index == last) {
                // This String(byte[], hibyte) constructor turns each byte into a char with a zero
                // high byte.
                result[0] = java.lang.String(out, 0).toString()
                return
            }
            val delta = bytes!![position]
            index++
            position++
            current += delta
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers, written into result[0].
    @JvmStatic
    private fun decode(seed: Char, keyA: CharArray, keyB: CharArray, offset: Int, data: CharArray, result: Array<Any?>) {
        // DecryptionState carries the loop index and the current key char between the reflective
        // helper calls.
        val state = DecryptionState()
        val lengthA = keyA.size
        val keyACopy = CharArray(lengthA)
        val lengthB = keyB.size
        val keyBCopy = CharArray(lengthB)
        // The copies are changed in place below, so the caller's arrays stay untouched.
        System.arraycopy(keyA, 0, keyACopy, 0, lengthA)
        System.arraycopy(keyB, 0, keyBCopy, 0, lengthB)
        // The seed perturbs the first char of keyA and the offset perturbs the third char of keyB,
        // so the same tables give different output for different arguments.
        keyACopy[0] = (keyACopy[0].code xor seed.code).toChar()
        keyBCopy[2] = (keyBCopy[2].code + offset).toChar()
        val dataLength = data.size
        val output = CharArray(dataLength)
        state.index = 0
        while (state.index < dataLength) {
            val step = decodeSeed + 29
            decodeCounter = step % 128
            val first = try {
                // Each helper is resolved once, stored under a fixed integer key, and reused on
                // every later iteration and call.
                var method = ReflectionHelper.methodCache[1264827685]
                if (method == null) {
                    val type = ReflectionHelper.loadClass(13 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 971, Color.blue(0).toChar()) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameHolder)
                    method = type.getMethod(nameHolder[0] as String, Any::class.java)
                    ReflectionHelper.methodCache[1264827685] = method
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException; rethrowing
                // its cause lets the caller see the helper's own exception.
                throw e.cause ?: e
            }
            val second = try {
                var method = ReflectionHelper.methodCache[1116259111]
                if (method == null) {
                    val type = ReflectionHelper.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 39,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 524,
                            TextUtils.getTrimmedLength("").toChar()) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, nameHolder)
                    method = type.getMethod(nameHolder[0] as String, Any::class.java)
                    ReflectionHelper.methodCache[1116259111] = method
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // first indexes keyB and second indexes keyA for this character, so both helper
            // results must fall within those arrays.
            val mixA = keyACopy[state.index % 4].code * 32718
            val keyChar = keyBCopy[first]
            try {
                var method = ReflectionHelper.methodCache[-1432081152]
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val type = ReflectionHelper.loadClass((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 22,
                            306 - KeyEvent.getModifierMetaStateMask().toByte(), Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 2, nameHolder)
                    method = type.getMethod(nameHolder[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache[-1432081152] = method
                }
                (method as Method).invoke(null, state, mixA, keyChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixB = keyACopy[second].code * 32718
            val keyChar2 = keyBCopy[first]
            val mixed = try {
                var method = ReflectionHelper.methodCache[350408302]
                if (method == null) {
                    method = (ReflectionHelper.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 33,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 131,
                            (18515 - TextUtils.getCapsMode("", 0, 0)).toChar()) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache[350408302] = method
                }
                (method as Method).invoke(null, mixB, keyChar2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The mixed char replaces keyB at index second, so later characters see a changed key
            // table.
            keyBCopy[second] = mixed
            keyACopy[second] = state.key
            val position = state.index
            val dataChar = data[state.index]
            // The output char is the data char xored with the new key char and with a value built
            // from the three key fields; each field is first xored with the same 64-bit constant
            // and then narrowed to its own width.
            output[position] = ((keyACopy[second].code xor dataChar.code).toLong() xor
                    (xorKeyLong xor 0x71dff9d7ba2e5981L) xor
                    (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                    (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
            // The loop ends once every char of data has been written.
            state.index++
        }
        val decoded = String(output)
        val step = decodeCounter + 109
        decodeSeed = step % 128
        if (step % 2 == 0) {
            val trap = 66 / 0
            result[0] = decoded
            return
        }
        result[0] = decoded
    }

    fun createInitializer(registry: Scope, owner: ParametersHolder): AnalyticsInitializer {
        // The seed is the window touch slop shifted right by 8 and taken as a char.
        val seed = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
        val keyA = charArrayOf()
        val keyB = charArrayOf()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction of 0 is 0, so the sign term is 0 and the offset becomes -785979893.
        val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 785979893
        val data = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decode(seed, keyA, keyB, offset, data, result)
        // Interning gives the canonical instance of the decoded name, which the StringQualifier
        // then carries as its value.
        val name = (result[0] as String).intern()
        val qualifier: Qualifier = StringQualifier(name)
        @Suppress("UNCHECKED_CAST")
        val loggers = registry.get<List<Nothing>>(List::class, qualifier, null)
        val initializer: AnalyticsInitializer = AnalyticsLoggerInitializer(loggers)
        val step = invokeSeed + 105
        invokeCounter = step % 128
        return initializer
    }

    /**
     * Koin calls this when the definition is requested; p2 is passed along but the definition
     * reads only the scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsInitializer {
        val step = invokeSeed + 115
        invokeCounter = step % 128
        val initializer = createInitializer(p1, p2)
        val after = invokeSeed + 87
        invokeCounter = after % 128
        return initializer
    }
}
