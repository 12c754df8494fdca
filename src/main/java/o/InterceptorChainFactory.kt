/*
 * Builds the Koin factory that assembles the interceptor list for ConsumerInterceptors, adding
 * fixed interceptors first, then lists resolved under qualifiers whose names are produced at run
 * time by decodeString. decodeString turns a window of the shared encodedChars buffer into a
 * string using key values, an optional per-char mask and reflective helper methods, which are
 * looked up once and cached in MethodRegistry.cache. decodeMethodName produces the names of those
 * helper methods from nameBytes. initEncodedChars must run before any decoding, because
 * decodeString reads encodedChars. The top-level counters are kept modulo 128 and updated as calls
 * go through.
 */
package o

import android.graphics.Color
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.HeaderInterceptor
import com.telvavel.ixvaza.core.sse.SSEInterceptor
import com.telvavel.ixvaza.interceptors.TimeoutInterceptor
import com.telvavel.ixvaza.logging.LoggingInterceptor
import com.telvavel.ixvaza.logging.NetworkMessageLogger
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.network.host.Environment
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import java.lang.reflect.Method
import support.MethodRegistry
import support.DecodeCursor

/**
 * Shared source buffer for decodeString; it stays null until initEncodedChars assigns it, and
 * while null the per-char mapping step is skipped.
 */
private var encodedChars: CharArray? = null
private val nameBytes: ByteArray? = byteArrayOf()
private const val NAME_KEY = 61
private var decodeRound = 0
private var decodeStep = 1
private var callRound = 0
private var callStep = 1

/**
 * Construye el [ConsumerInterceptors].
 *
 * Orden de la cadena:
 *   1. [TimeoutInterceptor]
 *   2. [SSEInterceptor]
 *   3. [HeaderInterceptor] con el qualifier `DEVICE_INFO_INTERCEPTOR`
 *   4. La lista de interceptores registrada bajo un qualifier codificado
 *   5. [LoggingInterceptor]        — SOLO en entornos != PROD
 *   6. Otra lista de interceptores — SOLO en entornos != PROD
 */
internal val WebClientInterceptorChainFactory: Function2<Scope, ParametersHolder, ConsumerInterceptors> = run {
    // Runs once, when the property is initialized, so encodedChars is set before the returned
    // lambda can reach decodeString.
    initEncodedChars()
    // Koin calls this lambda on each resolution, so every call builds a new interceptor list from
    // the scope.
    val factory: Function2<Scope, ParametersHolder, ConsumerInterceptors> = { scope, _ ->
        val entry = callRound + 65
        callStep = entry % 128
        val interceptors = buildInterceptors(scope)
        val exit = callStep + 77
        callRound = exit % 128
        if (exit % 2 != 0) {
            9 / 0
        }
        interceptors
    }
    val round = callRound + 79
    callStep = round % 128
    if (round % 2 == 0) {
        23 / 0
    }
    factory
}

private fun buildInterceptors(scope: Scope): ConsumerInterceptors {
    // Order of insertion is the order of the chain: timeout, SSE, device-info header, the
    // qualified list, then the non-PROD additions.
    val list: MutableList<Interceptor> = ArrayList()
    list.add(TimeoutInterceptor())
    list.add(scope.get<SSEInterceptor>())
    val deviceInfoQualifier = StringQualifier("DEVICE_INFO_INTERCEPTOR")
    list.add(scope.get<HeaderInterceptor>(qualifier = deviceInfoQualifier))

    // decodeString writes its result into slot 0 of a one-element array, so the caller reads it
    // back and casts it to String.
    val extraName = arrayOfNulls<Any>(1)
    decodeString(intArrayOf(), false, byteArrayOf(), extraName)
    val extraQualifier = StringQualifier((extraName[0] as String).intern())
    // Every interceptor in the qualified list is appended in the list's own iteration order.
    val extraInterceptors = scope.get<List<Interceptor>>(qualifier = extraQualifier).iterator()
    while (extraInterceptors.hasNext()) {
        val round = callRound + 29
        callStep = round % 128
        if (round % 2 == 0) {
            list.add(extraInterceptors.next())
            throw NullPointerException()
        }
        list.add(extraInterceptors.next())
    }

    // Logging and the second qualified list are added only when the resolved Environment is not
    // PROD, so a PROD scope never needs NetworkMessageLogger or LogContextFactory.
    if (scope.get<Environment>() != Environment.PROD) {
        val logger = scope.get<NetworkMessageLogger>()
        val contextFactory = scope.get<LogContextFactory>()
        list.add(LoggingInterceptor(logger, contextFactory))
        val nonProdName = arrayOfNulls<Any>(1)
        // Same decoding as the first qualifier, except reverse is true, so the decoded window is
        // also reversed.
        decodeString(intArrayOf(), true, byteArrayOf(), nonProdName)
        val nonProdQualifier = StringQualifier((nonProdName[0] as String).intern())
        for (interceptor in scope.get<List<Interceptor>>(qualifier = nonProdQualifier)) {
            list.add(interceptor)
            val round = callRound + 11
            callStep = round % 128
        }
    }
    return ConsumerInterceptors(list)
}

/**
 * Decodifica en [out] una cadena ofuscada a partir de [key], [reverse] y [mask].
 * Los errores de las llamadas reflexivas se relanzan desenvueltos.
 */
private fun decodeString(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
    // This cursor is shared with the reflective advance call in the mask loop; that loop has no
    // other increment, so it relies on that call to move cursor.position.
    val cursor = DecodeCursor()
    // Key layout: index 0 is the start offset in the source, 1 the output length, 2 the amount
    // subtracted from each char, 3 the rotation.
    val offset = key[0]
    val length = key[1]
    val shift = key[2]
    val rotation = key[3]
    var source = encodedChars
    if (source != null) {
        val round = decodeStep + 125
        decodeRound = round % 128
        val size = source.size
        val mapped = CharArray(size)
        for (index in 0 until size) {
            val current = source[index]
            mapped[index] = try {
                val args = arrayOf<Any?>(current.code)
                // Each reflective helper is resolved once under its integer key and reused from
                // MethodRegistry.cache afterwards.
                var method = MethodRegistry.cache.get(-647888390)
                if (method == null) {
                    val type = MethodRegistry.resolveClass(
                        3 - ExpandableListView.getPackedPositionChild(0L),
                        1435 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 2
                    val second = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toInt(), second.toShort(), second, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MethodRegistry.cache.put(-647888390, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause surfaces the original exception
                // instead.
                throw e.cause ?: e
            }
        }
        source = mapped
    }
    // Only the window of length chars starting at offset is used; System.arraycopy throws if
    // offset plus length goes past the end of the source.
    var chars = CharArray(length)
    System.arraycopy(source, offset, chars, 0, length)
    if (mask != null) {
        val round = decodeRound + 123
        decodeStep = round % 128
        val result = CharArray(length)
        cursor.position = 0
        var previous = '\u0000'
        while (cursor.position < length) {
            // A mask value of 1 selects one two-argument helper and any other value selects a
            // different one; both receive the current char and the previously produced output
            // char.
            if (mask[cursor.position].toInt() == 1) {
                val index = cursor.position
                val current = chars[cursor.position]
                result[index] = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    var method = MethodRegistry.cache.get(-2099486902)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = MethodRegistry.resolveClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 23,
                            1335 - View.resolveSizeAndState(0, 0, 0),
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second.toShort(), second, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodRegistry.cache.put(-2099486902, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val index = cursor.position
                val current = chars[cursor.position]
                result[index] = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    var method = MethodRegistry.cache.get(-195520454)
                    if (method == null) {
                        val type = MethodRegistry.resolveClass(
                            android.os.Process.getGidForName("") + 5,
                            AndroidCharacter.getMirror('0').code + 1425,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second.toShort(), second, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodRegistry.cache.put(-195520454, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Each output char becomes the previous value for the next position, so every result
            // depends on the chars produced before it.
            previous = result[cursor.position]
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = MethodRegistry.cache.get(470937585)
                if (method == null) {
                    val tapArgument = 4 - (ViewConfiguration.getTapTimeout() shr 16)
                    val metaArgument = KeyEvent.getModifierMetaStateMask().toByte() + 1490
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val type = MethodRegistry.resolveClass(
                        tapArgument,
                        metaArgument,
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                    ) as Class<*>
                    val first = (NAME_KEY and 3).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toInt(), second.toShort(), second, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodRegistry.cache.put(470937585, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = result
    }
    var index = 0
    // Rotation moves the first rotation chars to the end: for length 5 and rotation 2, "abcde"
    // becomes "cdeab" (copy[0..1] go to positions 3..4 and copy[2..4] go to 0..2).
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reversal runs after rotation, so with both set, "abcde" becomes "cdeab" and then "baedc".
    if (reverse) {
        val reversed = CharArray(length)
        while (true) {
            cursor.position = index
            if (cursor.position >= length) {
                break
            }
            val round = decodeRound + 115
            decodeStep = round % 128
            reversed[cursor.position] = chars[length - cursor.position - 1]
            index = cursor.position + 1
        }
        chars = reversed
    }
    // Each char is lowered by key[2], which is the same value as shift; with shift 3, 'd' becomes
    // 'a'. A shift of zero or less leaves the chars unchanged.
    if (shift > 0) {
        var position = 0
        while (true) {
            cursor.position = position
            if (cursor.position >= length) {
                break
            }
            chars[cursor.position] = chars[cursor.position] - key[2]
            position = cursor.position + 1
        }
    }
    // The finished chars are returned through slot 0 of out, not through a return value.
    out[0] = String(chars)
}

/**
 * Assigns the shared source buffer read by decodeString; it is called from the factory's
 * initializer before any decoding.
 */
private fun initEncodedChars() {
    encodedChars = charArrayOf()
}

/** Decodifica en [out] el nombre de un método buscado por reflexión. */
private fun decodeMethodName(seed: Int, size: Short, start: Byte, out: Array<Any?>) {
    // Output holds size*4+1 bytes: size 0 yields one byte and size 1 yields five. Reading from
    // nameBytes starts at index start*2+4.
    val length = size * 4 + 1
    val source = nameBytes
    var position = start * 2 + 4
    // The first output byte is 121 minus seed; each later byte is the previous value minus the
    // next byte read from nameBytes.
    var value = 121 - seed
    val result = ByteArray(length)
    var index = 0
    // With no source bytes, the start value and read position are adjusted instead; the loop then
    // dereferences source with !!, so only a length of 1 returns without throwing.
    if (source == null) {
        value = length + -position
        position++
    }
    while (true) {
        val next = index + 1
        result[index] = value.toByte()
        if (next == length) {
            // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to one char,
            // taking the byte's low eight bits as the char code.
            out[0] = java.lang.String(result, 0).toString()
            return
        }
        value += -source!![position]
        position++
        index = next
    }
}
