/*
 * Adds one throwable to another as suppressed, choosing the path by the SDK level, which is read
 * once through reflection. Below level 19 the inherited implementation does the work. Otherwise a
 * Throwable method is found under a name that decodeChars builds at run time, then invoked on
 * main. The helpers resolve their own methods through ReflectionCache, which stores each Method
 * under a fixed int key, so lookup and name building happen only on a cache miss. Exceptions
 * thrown through reflection are unwrapped to their cause before being rethrown.
 */
package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

/**
 * Below API 19 delegates to the parent implementation; otherwise invokes a method of [Throwable]
 * that is resolved by reflection under an encoded name.
 */
open class SuppressedExceptionHelper : AddSuppressedHelper() {

    object SdkVersion {
        /**
         * Evaluated once, on first access. Any failure, a non-Int value, or a value of zero or
         * less leaves it null.
         */
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)
        } catch (_: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }

    override fun addSuppressed(main: Throwable, suppressed: Throwable) {
        // A null level falls through to the reflective path rather than to the parent one.
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt < 19) {
            super.addSuppressed(main, suppressed)
            return
        }
        try {
            // One-slot array used as an out parameter: decodeChars writes the method name into
            // slot 0.
            val methodName = arrayOfNulls<Any>(1)
            decodeChars(
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    -1 - ImageFormat.getBitsPerPixel(0),
                    13 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    methodName
            )
            // Looks up a public Throwable method that takes one Throwable, then calls it on main
            // with suppressed.
            Throwable::class.java.getMethod(
                    methodName[0] as String,
                    Throwable::class.java
            ).invoke(main, suppressed)
        } catch (e: Throwable) {
            // Reflection wraps the target's exception, so its cause is rethrown when present;
            // otherwise the caught throwable itself is rethrown.
            throw e.cause ?: e
        }
    }

    companion object {
        /**
         * Byte table that decodeBytes walks when building helper method names.
         */
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 246
        /**
         * Characters that decodeChars reads from offset onward, one per output character.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the seed argument of the second helper call, for every character.
         */
        private var charKey = 2591736390386747700L

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] with reflectively
         * resolved helpers and stores the resulting string in `out[0]`.
         */
        private fun decodeChars(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Mutable index that is handed to the advancing helper as both of its arguments.
            val cursor = IndexHolder()
            // One long per output character, filled in the first pass and narrowed to chars in the
            // second.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Captured before any call that might touch cursor, so the result lands in the
                // slot that was read.
                val position = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val mixed: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // On a cache miss, the class is resolved from three computed values and the
                    // method name is built by decodeBytes. The Method is then stored, so later
                    // characters skip this work.
                    var method = ReflectionCache.methods.get(-1345157123)
                    if (method == null) {
                        val target = ReflectionCache.resolveClass(
                                KeyEvent.normalizeMetaState(0) + 54,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1047,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toShort(), zero.toInt(), (zero + 1).toShort(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = cursor.index.toLong()
                val seed = charKey
                val result: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    // Arguments are filled from last to first. Their order matches the parameter
                    // list below: mixed, step, seed and the key's code.
                    args[3] = key.code
                    args[2] = seed
                    args[1] = step
                    args[0] = mixed
                    var method = ReflectionCache.methods.get(755399885)
                    if (method == null) {
                        val target = ReflectionCache.resolveClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 4,
                                1620 - (ViewConfiguration.getTouchSlop() shr 8),
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toShort(), zero.toInt(), (zero + 2).toShort(), nameOut)
                        method = target.getMethod(
                                nameOut[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = result
                // Nothing else in this loop changes cursor.index, so the loop ends only if this
                // call advances it.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // The second pass uses the same cache key, so a method resolved here is reused
                    // there without another lookup.
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val target = ReflectionCache.resolveClass(
                                18 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                935 - Color.alpha(0),
                                View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toShort(), zero.toInt(), zero.toShort(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Narrowing keeps the low 16 bits: a value of 65601 becomes Int 65601, then char
                // code 65.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                // Again, this loop finishes only if the reflective call advances cursor.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = ReflectionCache.resolveClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 16,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 936,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toShort(), zero.toInt(), zero.toShort(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds a short string from [nameBytes] and stores it in `out[0]`.
         */
        private fun decodeBytes(start: Short, count: Int, base: Short, out: Array<Any?>) {
            // The table index starts at twice start plus four. Every call shown passes start 0, so
            // reading would begin at index 4.
            var index = start * 2 + 4
            // The first byte written is base plus 66. Base is the only argument that differs among
            // the calls shown.
            var value = base + 66
            val table = nameBytes
            val doubled = count * 2
            // The buffer length is 1 - 2 * count and the final position is -2 * count. With count
            // 0, as in every call shown, that is one byte ending at position 0.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (table == null) {
                var next = index
                next++
                position = 0
                value = -index + value
                index = next
            } else {
                position = 0
            }
            // With count 0, the first write already reaches last, so the method returns before it
            // reads the table.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // string length equals the buffer length.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = table[index]
                position++
                index++
                value = -current + value
            }
        }
    }
}
