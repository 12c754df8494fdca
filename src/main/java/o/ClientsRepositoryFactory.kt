/*
 * Builds the clients repository for a Koin definition by fetching a ServiceGenerator and
 * ApiErrorHandler from the scope, creating the API-backed repository and wrapping it in a
 * ClientsRepositoryCache. The cache comes from a named map of per-class caches, and the map's
 * qualifier name is produced at run time by decode. decode shifts each character, passes it
 * through methods looked up by reflection and kept in DecoderRuntime.methodCache, and can then
 * rotate or reverse the text. decodeName supplies those method names, and
 * decodeStep/decodeStepNext are mutable object-level state that persists between calls.
 */
package o

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.clients.ClientsRepository
import com.ixvaza.repository.clients.ClientsRepositoryApi
import com.ixvaza.repository.clients.ClientsRepositoryCache
import com.ixvaza.repository.core.cache.Cache

import java.lang.reflect.Method
import support.DecodeState

/**
 * Koin calls invoke with the resolving scope and the definition parameters; the parameters are
 * never read.
 */
object ClientsRepositoryFactory : Function2<Scope, ParametersHolder, ClientsRepository> {

    // key handed to the per-character decoding step
    private val decodeKey = 1640644263

    // seed bytes from which the decoder's method names are built
    private val nameData = byteArrayOf()

    // flow state that picks the branch taken while reversing decoded text
    private var decodeStep = 0
    /**
     * Each update sets one of this pair to the other plus a constant, modulo 128, so both stay
     * within 0..127.
     */
    private var decodeStepNext = 1

    override fun invoke(serviceLocator: Scope, resourceScope: ParametersHolder): ClientsRepository {
        // Koin's get fails if either dependency is not registered in this scope.
        val generator = serviceLocator.get<ServiceGenerator>()
        val errorHandler = serviceLocator.get<ApiErrorHandler>()

        // actual implementation
        val repository = ClientsRepositoryApi(generator, errorHandler)

        // wrap it around a Caching component
        val decoded = arrayOfNulls<Any>(1)
        // reverse is passed as false, so only the per-character steps and the rotation shape the
        // text; decode returns its result through decoded[0].
        decode(TextUtils.lastIndexOf("", '0') + 10, TextUtils.getTrimmedLength("") + 187, false,
                MotionEvent.axisFromString("") + 6, charArrayOf(), decoded)
        val cacheName = (decoded[0] as String).intern()
        val caches = serviceLocator.get<MutableMap<Class<*>, Cache>>(named(cacheName))
        // The Cache is created on first use and reused afterwards, so every repository built from
        // this map shares one Cache for ClientsRepository.
        if (!caches.containsKey(ClientsRepository::class.java)) {
            caches[ClientsRepository::class.java] = Cache()
        }
        // The key was ensured just above, so the non-null assertion holds here.
        val cache = caches[ClientsRepository::class.java]!!
        return ClientsRepositoryCache(repository, cache)
    }

    // Decodes an encoded character array: shifts each char, passes it through a reflectively
    // resolved step, then optionally rotates and reverses the result.
    private fun decode(length: Int, shift: Int, reverse: Boolean, rotation: Int, data: CharArray, out: Array<Any?>) {
        // The loop below never increments state.index itself; it advances only through the
        // reflected step that receives state.
        val state = DecodeState()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = data[state.index]
            chars[state.index] = state.current + shift
            val position = state.index
            val current = chars[position]
            val decodedChar = try {
                val args = arrayOf<Any?>(current.code, decodeKey)
                // Each reflected Method is resolved once, stored under a fixed key and reused by
                // later iterations and later calls.
                var method: Any? = DecoderRuntime.methodCache.get(-697320721)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = DecoderRuntime.resolveClass(KeyEvent.keyCodeFromString("") + 4,
                            303 - java.lang.Long.signum(packedPosition), Color.green(0).toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 1, 0, name)
                    // The first step is a static method taking two ints, the shifted char code and
                    // decodeKey, and it returns the replacement Char.
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    DecoderRuntime.methodCache.put(-697320721, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
                // to surface the step's own exception, or the original if there is no cause.
                throw e.cause ?: e
            }
            chars[position] = decodedChar
            try {
                // The second step takes two Object parameters and is called with the same
                // DecodeState in both positions.
                var method: Any? = DecoderRuntime.methodCache.get(-1901586004)
                if (method == null) {
                    val distance = PointF.length(0.0f, 0.0f)
                    val owner = DecoderRuntime.resolveClass(TextUtils.indexOf("", "", 0) + 39,
                            (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 407,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    DecoderRuntime.methodCache.put(-1901586004, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This is a left rotation: for length 5, rotation 2 and "abcde", the result is "cdeab". A
        // rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            val step = decodeStep + 27
            decodeStepNext = step % 128
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            // The first rotation chars move to the end, then the rest shift to the front.
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        // The branch taken on each pass depends on the parity of loopStep, which comes from
        // decodeStep carried over from earlier calls.
        if (reverse) {
            val step = decodeStepNext + 69
            decodeStep = step % 128
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val loopStep = decodeStep + 17
                decodeStepNext = loopStep % 128
                if (loopStep % 2 == 0) {
                    reversed[state.index] = chars[state.index * length]
                    try {
                        var method: Any? = DecoderRuntime.methodCache.get(-1901586004)
                        if (method == null) {
                            val owner = DecoderRuntime.resolveClass(39 - Color.red(0), Color.red(0) + 407,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DecoderRuntime.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // This mirrors the index: for length 4, index 0 reads chars[3].
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method: Any? = DecoderRuntime.methodCache.get(-1901586004)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = DecoderRuntime.resolveClass(TextUtils.getOffsetBefore("", 0) + 39,
                                    407 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (-1 - TextUtils.lastIndexOf("", '0')).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DecoderRuntime.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            chars = reversed
        }
        // out[0] always receives a String built from the final array.
        out[0] = String(chars)
    }

    // Builds a method name from the seed bytes by running subtraction; each byte becomes one Latin-1 char.
    private fun decodeName(offsetSeed: Int, valueSeed: Byte, lengthSeed: Short, out: Array<Any?>) {
        // The name has 2*lengthSeed+1 bytes and starts at 73 - valueSeed. With lengthSeed 0 the
        // loop writes one byte and exits before nameData is read, so calls with valueSeed 1 and 0
        // give different one-byte names.
        var value = 73 - valueSeed
        val length = lengthSeed * 2 + 1
        var offset = 4 - offsetSeed * 4
        val bytes = ByteArray(length)
        var index = 0
        while (true) {
            bytes[index++] = value.toByte()
            if (index == length) {
                break
            }
            // Each later byte is the previous value minus the next seed byte; toByte keeps only
            // the low 8 bits.
            value -= nameData[offset++]
        }
        // ISO-8859-1 maps each byte to the char with the same unsigned code, 0..255.
        out[0] = String(bytes, Charsets.ISO_8859_1)
    }
}
