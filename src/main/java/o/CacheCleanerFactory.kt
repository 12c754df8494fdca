/*
 * Builds a CacheCleaner for Koin from two maps taken from the scope under named qualifiers. Each
 * qualifier name is produced at runtime by decodeChars, which runs every element of a char table
 * through helper methods found by reflection. decodeString builds those helper methods' names. The
 * methods are looked up once and kept in ReflectionClassLoader.methodCache under fixed integer
 * keys, so later calls skip class loading and name building. The Cache map is resolved first, then
 * the SyncCache map.
 */
package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheCleaner
import com.ixvaza.repository.core.cache.SyncCache
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KClass
import support.IndexHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import support.createTranslationAppearAnimator

/**
 * Has the shape of a Koin definition (a function of Scope and ParametersHolder), so the object
 * itself can be registered as the factory; invoke only forwards to createCacheCleaner.
 */
internal object CacheCleanerFactory : Function2<Scope, ParametersHolder, CacheCleaner> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CacheCleaner = createCacheCleaner(p1, p2)

    /**
     * Each map is requested through createTranslationAppearAnimator with Map::class and a
     * qualifier built from a decoded name; payModule is not read.
     */
    fun createCacheCleaner(
        repositoriesModule: Scope,
        payModule: ParametersHolder
    ): CacheCleaner {
        val nonDisposableOffset = Color.argb(0, 0, 0, 0)
        val nonDisposableLength = 8 - ExpandableListView.getPackedPositionChild(0L)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // The sign expression gives 0 for a reading of zero and 1 for a positive one, so the seed
        // code is 4294 or 4295 for any non-negative time.
        val nonDisposableSeed =
            ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 4294).toChar()
        val nonDisposableName = arrayOfNulls<Any>(1)
        decodeChars(nonDisposableOffset, nonDisposableLength, nonDisposableSeed, nonDisposableName)
        // The decoded text comes back in slot 0 of the one-element array and is interned before it
        // becomes the qualifier.
        val nonDisposableQualifier = (nonDisposableName[0] as String).intern()
        val nonDisposableRepositories =
            repositoriesModule.createTranslationAppearAnimator<Map<Type, Cache>>(
                Map::class,
                named(nonDisposableQualifier),
                null
            )

        val disposableOffset = View.getDefaultSize(0, 0) + 9
        // The key repeat delay is shifted right by 16, so any delay below 65536 ms leaves the
        // length at 14.
        val disposableLength = 14 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val disposableSeed = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
        val disposableName = arrayOfNulls<Any>(1)
        decodeChars(disposableOffset, disposableLength, disposableSeed, disposableName)
        val disposableQualifier = (disposableName[0] as String).intern()
        val disposableRepositories =
            repositoriesModule.createTranslationAppearAnimator<Map<Type, SyncCache>>(
                Map::class,
                named(disposableQualifier),
                null
            )
        // The Cache map is the first constructor argument and the SyncCache map the second.
        return CacheCleaner(nonDisposableRepositories, disposableRepositories)
    }

    private val longSeed: Long
        get() = -8423221771667123770L
    private var charSeed: CharArray = CharArray(0)

    private val encodedBytes: ByteArray = byteArrayOf()
    private val decodeOffset: Int = 4


    /**
     * Rebuilds bytes as a running sum: the first byte is start + 66, and each later byte adds the
     * next entry of encodedBytes, read from offset + decodeOffset onward.
     */
    private fun decodeString(length: Short, offset: Int, start: Short, result: Array<Any?>) {
        val startIndex = offset + decodeOffset
        // Holds length * 3 + 1 bytes. Every caller passes length 0, so the loop writes the single
        // byte start + 66 and stops at once.
        val output = ByteArray(length * 3 + 1)
        var position = 0
        var cursor = start + 66

        if (encodedBytes == null) {
            cursor += length * 3
        }

        while (true) {
            output[position] = cursor.toByte()
            if (position == length * 3) break
            position++
            cursor += encodedBytes[startIndex + position]
        }

        result[0] = String(output, Charsets.ISO_8859_1)
    }

    /**
     * Produces a string of length chars from charSeed starting at offset. Each element is
     * transformed by one reflected method and then combined with its position, longSeed and seed
     * by a second. A third method, given the counter twice, advances the index, so both loops end
     * only if it moves counter.index forward. With length 0 neither loop runs, and the result is
     * empty.
     */
    private fun decodeChars(offset: Int, length: Int, seed: Char, result: Array<Any?>) {
        // The position is kept in a holder that the reflected step method advances.
        val counter = IndexHolder()
        val lo = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
            val j = counter.index
            val tminus3 = charSeed[offset + counter.index]

            // Reflected methods are resolved once and kept in the shared cache.
            val mixed = try {
                // On a cache miss, this loads the helper class and builds its method name. A hit
                // skips all of that.
                var method = ReflectionClassLoader.methodCache.get(-1345157123)
                if (method == null) {
                    val classIndex = 54 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val helperClass = ReflectionClassLoader.loadClass(
                        classIndex,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1046,
                        Color.red(0).toChar()
                    ) as Class<*>
                    val nameLength = (decodeOffset - 4).toByte()
                    val nameOffset = (nameLength - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(nameLength.toShort(), nameOffset.toInt(), (-nameOffset).toByte().toShort(), name)
                    // The method is static and takes one int, so it is invoked with a null
                    // receiver and the char code.
                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionClassLoader.methodCache.put(-1345157123, method)
                }
                (method as Method).invoke(null, tminus3.code) as Long
            } catch (e: Throwable) {
                // Reflection wraps a failure of the called method in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, and a throwable without a
                // cause is rethrown as it is.
                throw e.cause ?: e
            }

            // This is read after the first call but before the counter moves, so it is the index
            // of the char just transformed.
            val position = counter.index.toLong()
            val value = try {
                var method = ReflectionClassLoader.methodCache.get(755399885)
                if (method == null) {
                    val helperClass = ReflectionClassLoader.loadClass(
                        TextUtils.indexOf("", "") + 4,
                        1620 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    ) as Class<*>
                    val nameLength = (decodeOffset - 4).toByte()
                    val nameOffset = (nameLength - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(nameLength.toShort(), nameOffset.toInt(), (nameOffset + 3).toByte().toShort(), name)
                    method = helperClass.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionClassLoader.methodCache.put(755399885, method)
                }
                (method as Method).invoke(null, mixed, position, longSeed, seed.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The value is stored at j, the index captured at the start of the pass, because the
            // step call below changes counter.index.
            lo[j] = value

            try {
                var method = ReflectionClassLoader.methodCache.get(-688781509)
                if (method == null) {
                    val classIndex = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17
                    val minVolume = AudioTrack.getMinVolume()
                    val helperClass = ReflectionClassLoader.loadClass(
                        classIndex,
                        935 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    ) as Class<*>
                    val nameLength = (decodeOffset - 4).toByte()
                    val nameOffset = (nameLength - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(nameLength.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), name)
                    method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionClassLoader.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        val cs = CharArray(length)
        counter.index = 0
        while (counter.index < length) {
            // toInt().toChar() keeps only the low 16 bits of each combined long.
            cs[counter.index] = lo[counter.index].toInt().toChar()
            try {
                // This uses the same cache key as the step call in the first loop, so after a
                // non-empty first pass the method is normally found already.
                var method = ReflectionClassLoader.methodCache.get(-688781509)
                if (method == null) {
                    val helperClass = ReflectionClassLoader.loadClass(
                        TextUtils.getOffsetAfter("", 0) + 17,
                        ImageFormat.getBitsPerPixel(0) + 936,
                        (TextUtils.indexOf("", '0', 0) + 1).toChar()
                    ) as Class<*>
                    val nameLength = (decodeOffset - 4).toByte()
                    val nameOffset = (nameLength - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(nameLength.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), name)
                    method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionClassLoader.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result[0] = String(cs)
    }

}
