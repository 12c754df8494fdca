/*
 * Koin definition that builds an ordered list of OkHttp interceptors and wraps it in
 * ConsumerInterceptors. It adds a new TimeoutInterceptor, then an SSEInterceptor, two qualified
 * HeaderInterceptor instances and a qualified list of extra interceptors from the scope. When the
 * resolved Environment is not PROD, it also adds a LoggingInterceptor and a second qualified list.
 * Qualifier names come from decode at runtime, which rebuilds text from character pairs against a
 * key table whose width and entries pass through convertChar. convertChar, resolveFirstColumn and
 * resolveFirstIndex each call a static method found by reflection, cached in
 * ReflectiveLoader.methodCache under a fixed key and reused when the cache returns it.
 */
package o

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.HeaderInterceptor
import com.telvavel.ixvaza.core.sse.SSEInterceptor
import com.telvavel.ixvaza.interceptors.TimeoutInterceptor
import com.telvavel.ixvaza.logging.LoggingInterceptor
import com.telvavel.ixvaza.logging.NetworkMessageLogger
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.network.host.Environment

import java.lang.reflect.Method

import okhttp3.Interceptor
import support.CipherState
import support.ReflectiveLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import support.createTranslationAppearAnimator

internal object InterceptorChainBuilder : (Scope, ParametersHolder) -> ConsumerInterceptors {
    /**
     * Passed through convertChar on every decode call; the resulting char code is the key table's
     * row width.
     */
    private val keySeed = '\u50bc'
    /**
     * Each entry is passed through convertChar to fill the key table, which is indexed as row *
     * width + column.
     */
    private val keyChars = charArrayOf()
    /**
     * methodName reads this as a run of byte differences, starting at a position set by its first
     * argument.
     */
    private val nameTable = byteArrayOf()

    /**
     * Koin calls this with the requesting scope; each call returns a ConsumerInterceptors over a
     * newly built list.
     */
    override fun invoke(bytes: Scope, p2: ParametersHolder): ConsumerInterceptors =
        buildInterceptors(bytes, p2)

    fun buildInterceptors(
        bytes: Scope,
        resource: ParametersHolder
    ): ConsumerInterceptors {
        // The order of additions below is the order of the list handed to ConsumerInterceptors.
        val list = mutableListOf<Interceptor>()

        // Built directly rather than resolved, so it is always the first element.
        list.add(TimeoutInterceptor())
        list.add(bytes.createTranslationAppearAnimator<SSEInterceptor>(SSEInterceptor::class, null, null))
        // The first of two HeaderInterceptor definitions, told apart only by their qualifiers;
        // intern() returns the pooled String instance for the decoded name.
        list.add(
            bytes.createTranslationAppearAnimator<HeaderInterceptor>(
                HeaderInterceptor::class,
                named(
                    decode(
                        charArrayOf(),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 94).toByte(),
                        71 - AndroidCharacter.getMirror('0').code
                    ).intern()
                ),
                null
            )
        )
        list.add(
            bytes.createTranslationAppearAnimator<HeaderInterceptor>(
                HeaderInterceptor::class,
                named("DEVICE_INFO_INTERCEPTOR"),
                null
            )
        )
        // The sign of complexToFloat(0), mapped to -1, 0 or 1, is added into the decode offset
        // below.
        val complexToFloat = TypedValue.complexToFloat(0)
        // Each element of the resolved list is appended in that list's own order, after the header
        // interceptors.
        bytes.createTranslationAppearAnimator<List<Interceptor>>(
            List::class,
            named(
                decode(
                    charArrayOf(),
                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46).toByte(),
                    View.getDefaultSize(0, 0) + 24
                ).intern()
            ),
            null
        ).forEach { list += it }

        // Environment is compared by identity, so logging and the second extra list are added for
        // every value except PROD.
        if (bytes.createTranslationAppearAnimator<Environment>(Environment::class, null, null) !== Environment.PROD) {
            list.add(
                LoggingInterceptor(
                    bytes.createTranslationAppearAnimator<NetworkMessageLogger>(NetworkMessageLogger::class, null, null),
                    bytes.createTranslationAppearAnimator<LogContextFactory>(LogContextFactory::class, null, null)
                )
            )

            // Appended after LoggingInterceptor, so these run later in the list than the logging
            // step.
            bytes.createTranslationAppearAnimator<List<Interceptor>>(
                List::class,
                named(
                    decode(
                        charArrayOf(),
                        (35 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                        (android.os.Process.myPid() shr 22) + 19
                    ).intern()
                ),
                null
            ).forEach { list += it }
        }

        return ConsumerInterceptors(list)
    }

    // Decodes an encrypted string constant: pairs of characters are looked up in a
    // key table (width = seed), then every character is XOR-ed with a fixed mask.
    private fun decode(encoded: CharArray, offset: Byte, length: Int): String {
        // A new state per call, so pair positions and row/column values never carry over between
        // decodes.
        val state = CipherState()
        val key = CharArray(keyChars.size)
        for (i in keyChars.indices) {
            key[i] = convertChar(
                keyChars[i],
                (ViewConfiguration.getLongPressTimeout() shr 16) + 18,
                KeyEvent.normalizeMetaState(0) + 1285,
                (7695 - Color.argb(0, 0, 0, 0)).toChar()
            )
        }
        // seed.code is the key table width used in every row * width + column index below, and the
        // modulus for the column shift.
        val seed = convertChar(
            keySeed,
            18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            KeyEvent.getDeadChar(0, 0) + 1285,
            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 7695).toChar()
        )
        // An odd length leaves the last character unpaired; it is only shifted by offset here, and
        // the pair loop stops one short of it.
        val output = CharArray(length)
        val pairEnd: Int
        if (length % 2 != 0) {
            pairEnd = length - 1
            output[pairEnd] = (encoded[pairEnd].code - offset).toChar()
        } else {
            pairEnd = length
        }
        // With length 0 or 1 the pair loop is skipped and only the final mask step runs.
        if (pairEnd > 1) {
            state.index = 0
            while (state.index < pairEnd) {
                state.first = encoded[state.index]
                state.second = encoded[state.index + 1]
                // This method sets only index, first and second on state; the row and column
                // fields read by the branches below are used as they stand after the
                // resolveFirstColumn call.
                if (state.first == state.second) {
                    // Two equal characters bypass the key table and are each shifted back by
                    // offset, like an unpaired last character.
                    output[state.index] = (state.first.code - offset).toChar()
                    output[state.index + 1] = (state.second.code - offset).toChar()
                } else if (resolveFirstColumn(state, seed) == state.secondColumn) {
                    val firstIndex = resolveFirstIndex(state, seed)
                    val secondIndex = state.secondRow * seed.code + state.secondColumn
                    output[state.index] = key[firstIndex]
                    output[state.index + 1] = key[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    state.firstColumn = (state.firstColumn + seed.code - 1) % seed.code
                    state.secondColumn = (state.secondColumn + seed.code - 1) % seed.code
                    output[state.index] = key[state.firstRow * seed.code + state.firstColumn]
                    output[state.index + 1] = key[state.secondRow * seed.code + state.secondColumn]
                } else {
                    output[state.index] = key[state.firstRow * seed.code + state.secondColumn]
                    output[state.index + 1] = key[state.secondRow * seed.code + state.firstColumn]
                }
                // Steps by two because every iteration fills a pair of output positions.
                state.index += 2
            }
        }
        // Runs over the whole output, so equal-pair and unpaired characters are masked too.
        for (i in 0 until length) {
            output[i] = (output[i].code xor 0x359a).toChar()
        }
        return String(output)
    }

    /**
     * Looks up the cached one-int static method, loading its class and finding it by the name from
     * methodName on a cache miss, then invokes it with the char code and casts the result back to
     * Char.
     */
    private fun convertChar(value: Char, classId: Int, classOffset: Int, classKey: Char): Char {
        try {
            val args = arrayOf<Any?>(value.code)
            var method: Any? = ReflectiveLoader.methodCache.get(-575367556)
            if (method == null) {
                val type = ReflectiveLoader.loadClass(classId, classOffset, classKey) as Class<*>
                method = type.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                ReflectiveLoader.methodCache.put(-575367556, method)
            }
            return (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Rethrowing the cause unwraps the exception thrown inside the invoked method; a
            // throwable with no cause is rethrown as is.
            throw e.cause ?: e
        }
    }

    /**
     * Same reflective pattern as convertChar, but under its own cache key, with a 13-argument
     * static method taking the shared state three or more times and the seed code four times; its
     * Int result is compared with state.secondColumn in decode.
     */
    private fun resolveFirstColumn(state: CipherState, seed: Char): Int {
        try {
            val args = arrayOf<Any?>(
                state, state, seed.code, state, state, seed.code, state,
                state, seed.code, state, state, seed.code, state
            )
            var method: Any? = ReflectiveLoader.methodCache.get(33825412)
            if (method == null) {
                val type = ReflectiveLoader.loadClass(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                    TextUtils.lastIndexOf("", '0', 0) + 1613,
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 65420).toChar()
                ) as Class<*>
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType
                method = type.getMethod(
                    methodName(0, 0, 1),
                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                    objectType, intType, objectType, objectType, intType, objectType
                )
                ReflectiveLoader.methodCache.put(33825412, method)
            }
            return (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Same reflective pattern under a third cache key, with an 11-argument method; its Int result
     * is used directly as an index into the key table.
     */
    private fun resolveFirstIndex(state: CipherState, seed: Char): Int {
        try {
            val args = arrayOf<Any?>(
                state, state, seed.code, seed.code, state, state,
                seed.code, seed.code, state, seed.code, state
            )
            var method: Any? = ReflectiveLoader.methodCache.get(1801869758)
            if (method == null) {
                val classId = View.resolveSizeAndState(0, 0, 0) + 17
                val classOffset = (ViewConfiguration.getTapTimeout() shr 16) + 38
                val length = PointF.length(0.0f, 0.0f)
                val type = ReflectiveLoader.loadClass(
                    classId,
                    classOffset,
                    (12036 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                ) as Class<*>
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType
                method = type.getMethod(
                    "",
                    objectType, objectType, intType, intType, objectType, objectType,
                    intType, intType, objectType, intType, objectType
                )
                ReflectiveLoader.methodCache.put(1801869758, method)
            }
            return (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds a reflective method name from the name table; each byte is an ISO-8859-1 character.
    private fun methodName(first: Byte, second: Byte, shift: Int): String {
        val table = nameTable
        // shift picks the starting byte value, so calls with different shift values start from
        // different first characters.
        var value = shift * 6 + 103
        var position = 4 - first * 2
        val doubled = second * 2
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        while (true) {
            out[index] = value.toByte()
            if (index == last) {
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            index++
            val next = table[position]
            position++
            value = -next + value
        }
    }
}
