/*
 * Builds a LocationRepository for a Koin scope: an API-backed repository is wrapped in
 * LocationRepositoryCache, together with the Cache stored under LocationRepository in a map
 * resolved from the scope. That map is found by a qualifier name, which decodeLongsToString
 * produces on each call. decodeLongsToString and decodeBytesToString call static methods through
 * ReflectionCache. The counters on the object are shared by every invocation, and each update
 * keeps them in 0..127; the parity results computed from them are discarded.
 */
package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.repository.address.LocationRepository
import com.ixvaza.repository.address.LocationRepositoryApi
import com.ixvaza.repository.address.LocationRepositoryCache
import com.ixvaza.repository.core.cache.Cache
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.IndexHolder
import support.ReflectionCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import support.createTranslationAppearAnimator

/**
 * A single object serves as the definition lambda, so every field below is shared state across all
 * resolutions.
 */
internal object LocationRepositoryFactory : (Scope, ParametersHolder) -> LocationRepository {
    /**
     * Passed as the third long argument to the per-character transform, for every position.
     */
    private var seed = 5903018544441890436L
    /**
     * Read at offset + index, one character per output position.
     */
    private var keyChars = charArrayOf()
    private val encodedData = byteArrayOf()
    private var encodedLength = 34
    /**
     * Like phaseB, flagA and flagB, this is only ever assigned a value taken modulo 128.
     */
    private var phaseA = 0
    private var phaseB = 1
    private var flagA = 0
    private var flagB = 1

    init {
        flagA = (flagB + 109) % 128
        flagA % 2
    }

    /**
     * The repository itself comes from createRepository; the counter updates around that call are
     * the only other work.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationRepository {
        flagB = (flagA + 39) % 128
        flagB % 2
        val createRepository = createRepository(scope, parameters)
        val next = flagB + 17
        flagA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return createRepository
    }

    // Decodes an encoded string into out[0] through reflectively resolved helper methods.
    private fun decodeLongsToString(offset: Int, count: Int, key: Char, out: Array<Any?>) {
        // fragment.index is the loop cursor for both phases. Only the reflective call that takes
        // (fragment, fragment) advances it; the loop bodies never increment it.
        val fragment = IndexHolder()
        val longs = LongArray(count)
        fragment.index = 0
        var error: Throwable? = null
        // The first phase computes one long per index. The second phase turns the longs into
        // chars. Any failing call breaks out of the loop to the rethrow at the end.
        while (true) {
            if (fragment.index >= count) {
                val chars = CharArray(count)
                fragment.index = 0
                phaseB = (phaseA + 123) % 128
                phaseB % 2
                while (true) {
                    if (fragment.index >= count) {
                        val s = String(chars)
                        phaseB = (phaseA + 123) % 128
                        phaseB % 2
                        out[0] = s
                        return
                    }
                    // Narrowing to Int and then to Char keeps only the low 16 bits of each long.
                    chars[fragment.index] = longs[fragment.index].toInt().toChar()
                    try {
                        val os1 = arrayOf<Any?>(fragment, fragment)
                        // Resolved methods are cached under fixed int keys. The first use decodes
                        // the method name and looks up the class; later calls reuse the cached
                        // Method.
                        var o1 = ReflectionCache.methodCache[-688781509]
                        if (o1 == null) {
                            val name = arrayOfNulls<Any>(1)
                            decodeBytesToString(0, 2, -1, name)
                            o1 = (ReflectionCache.findClass(ImageFormat.getBitsPerPixel(0) + 18, 935 + Color.green(0), Color.alpha(0).toChar()) as Class<*>)
                                .getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-688781509] = o1
                        }
                        val method = o1 as Method
                        method.invoke(null, *os1)
                    } catch (e1: Throwable) {
                        error = e1
                        break
                    }
                }
                break
            }
            val i3 = fragment.index
            // The code of this character is passed to the first method, which returns a Long.
            val c1 = keyChars[offset + fragment.index]
            var longValue = 0L
            try {
                val os1 = arrayOf<Any?>(c1.code)
                var o1 = ReflectionCache.methodCache[-1345157123]
                if (o1 == null) {
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesToString(0, 1, -1, name)
                    o1 = (ReflectionCache.findClass(
                        53 + if (AudioTrack.getMaxVolume() > 0.0f) 1 else if (AudioTrack.getMaxVolume() == 0.0f) 0 else -1,
                        1047 + Gravity.getAbsoluteGravity(0, 0),
                        (-1 - Process.getGidForName("")).toChar()
                    ) as Class<*>).getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1345157123] = o1
                }
                val method = o1 as Method
                longValue = method.invoke(null, *os1) as Long
            } catch (e1: Throwable) {
                error = e1
                break
            }
            val l = fragment.index.toLong()
            val l1 = seed
            var longValue1 = 0L
            try {
                // The transform mixes the value with the position, the seed and the key. The same
                // source character can therefore give different output at different positions.
                val os1 = arrayOf<Any?>(longValue, l, l1, key.code)
                var o1 = ReflectionCache.methodCache[755399885]
                if (o1 == null) {
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesToString(0, 0, -1, name)
                    o1 = (ReflectionCache.findClass(3 - TextUtils.lastIndexOf("", '0', 0), 1620 - (ViewConfiguration.getScrollDefaultDelay() shr 16), (Process.getThreadPriority(0) + 20 shr 6).toChar()) as Class<*>).getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[755399885] = o1
                }
                val method = o1 as Method
                longValue1 = method.invoke(null, *os1) as Long
            } catch (e1: Throwable) {
                error = e1
                break
            }
            // The stored value goes to i3, captured before the calls, so it lands at the position
            // it was computed for.
            longs[i3] = longValue1
            try {
                val os1 = arrayOf<Any?>(fragment, fragment)
                var o1 = ReflectionCache.methodCache[-688781509]
                if (o1 == null) {
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesToString(0, 2, -1, name)
                    o1 = (ReflectionCache.findClass(17 - (if (ExpandableListView.getPackedPositionForGroup(0) < 0) -1 else if (ExpandableListView.getPackedPositionForGroup(0) == 0L) 0 else 1), 935 - (if (PointF.length(0.0f, 0.0f) > 0.0f) 1 else if (PointF.length(0.0f, 0.0f) == 0.0f) 0 else -1), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()) as Class<*>)
                        .getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[-688781509] = o1
                }
                val method = o1 as Method
                method.invoke(null, *os1)
            } catch (e1: Throwable) {
                error = e1
                break
            }
        }
        // This line is reached only through a catch-and-break, so error is set. Method.invoke
        // wraps exceptions thrown by the target in InvocationTargetException, so the cause is
        // rethrown when present.
        val e = error!!
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        throw e
    }

    /**
     * The result has two layers: network calls go through LocationRepositoryApi, and
     * LocationRepositoryCache sits in front of them.
     */
    fun createRepository(scope: Scope, parameters: ParametersHolder): LocationRepository {
        2 % 2
        // The ServiceGenerator and ApiErrorHandler dependencies are resolved from the same scope
        // through the extension function.
        val repositoryApi: LocationRepository = LocationRepositoryApi(
            scope.createTranslationAppearAnimator(ServiceGenerator::class, null, null),
            scope.createTranslationAppearAnimator(ApiErrorHandler::class, null, null)
        )
        val decoded = arrayOfNulls<Any>(1)
        // Writes the qualifier name into decoded[0]; a failure there propagates out of
        // createRepository.
        decodeLongsToString(View.combineMeasuredStates(0, 0), 9 - (ViewConfiguration.getTapTimeout() shr 16), (KeyEvent.getMaxKeyCode() shr 16).toChar(), decoded)
        // Interning makes equal qualifier strings share one instance.
        val qualifierName = (decoded[0] as String).intern()
        // The resolved map is mutated in place, so an entry added below stays in whatever instance
        // the scope returned.
        val cacheMap: MutableMap<Type, Cache> = scope.createTranslationAppearAnimator(Map::class, named(qualifierName), null)
        // An existing Cache is reused. For example, on a second resolution against the same map
        // the key is found and no new Cache is created.
        if (!cacheMap.containsKey(LocationRepository::class.java)) {
            cacheMap[LocationRepository::class.java] = Cache()
            flagB = (flagA + 63) % 128
            flagB % 2
        }
        // The key is present at this point because it was either found or just inserted.
        return LocationRepositoryCache(repositoryApi, cacheMap[LocationRepository::class.java]!!)
    }

    /**
     * Each output byte is a running value that starts at 68 - s and is then lowered by successive
     * encodedData bytes. The output length is 1 - 3 * b.
     */
    private fun decodeBytesToString(b: Byte, s: Short, b1: Byte, out: Array<Any?>) {
        var i = b1 + 4
        val bs = encodedData
        var i1 = 68 - s
        val i2 = 1 - b * 3
        val bs1 = ByteArray(i2)
        val i3 = 0 - b * 3
        var i4 = 0
        if (bs == null) {
            i1 = -i1 + i3
        }
        while (true) {
            bs1[i4] = i1.toByte()
            i++
            if (i4 == i3) {
                // Masking with 0xff widens each byte as unsigned, so negative bytes become chars
                // 128..255 rather than wrapping to large code points.
                out[0] = String(CharArray(bs1.size) { index -> (bs1[index].toInt() and 0xff).toChar() })
                return
            }
            i4++
            i1 = -bs[i] + i1
        }
    }
}
