/*
 * Wraps one private SharedPreferences file that holds analytics settings, a frequency character, a
 * distinct id, the last version-check time and string values under prefixed keys. Every setter
 * writes through a single editor created at construction and then applies it. When getPrefixed
 * finds nothing stored, it builds a default string with decodeString. That method calls shiftChar
 * and advance for each character. Each of those resolves a static method by reflection on first
 * use, names it through decodeName and caches it in ReflectionCache under a fixed integer key.
 */
package o

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.UUID
import support.ReflectionCache
import support.DecodeState

/**
 * @brief A helper class to manage the shared preferences
 */

internal class SharedPreferencesHelper(context: Context) {
    /**
     * putPrefixed and getPrefixed join this resource string and the key with an underscore, so key
     * "x" is stored under "<prefix>_x".
     */
    private val prefix: String = context.getString(R.string.animation_version)
    private val remoteUpgradeKey = "didRemoteUpgradeFound"
    private val assetDownloadKey = "didAssetDownloadCompleted"
    private val analyticsKey = "isAnalyticsEnabled"
    private val frequencyKey = "frequency"
    private val analyticsUrlKey = "analyticsUrl"
    private val distinctIdKey = "distinctId"
    private val prefs: SharedPreferences = context.getSharedPreferences("SonicSharedPreferences", Context.MODE_PRIVATE)
    /**
     * A single editor is reused by all setters, and each setter calls apply, which persists
     * asynchronously.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * The value comes first and the key second. A null key is written into the template as "null".
     */
    fun putPrefixed(data: String, key: String?) {
        editor.putString("${prefix}_${key}", data)
        editor.apply()
    }

    fun getPrefixed(key: String): String? {
        val stored = prefs.getString("${prefix}_${key}", "")
        // An empty or whitespace-only stored value counts as missing and falls through to the
        // decoded default.
        if (!stored.isNullOrBlank()) {
            return stored
        }
        // Nothing stored: fall back to the encoded default value
        val uptimeMillis = SystemClock.uptimeMillis()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1,
            TextUtils.lastIndexOf("", '0', 0, 0) + 93,
            true,
            1 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            charArrayOf('\u0000'),
            decoded
        )
        // The decoded default is interned, so repeated fallbacks return the same String instance.
        return (decoded[0] as String).intern()
    }

    val isAnalyticsEnabled: Boolean
        get() = prefs.getBoolean(analyticsKey, true)

    fun setAnalyticsEnabled(e: Boolean) {
        editor.putBoolean(analyticsKey, e)
        editor.apply()
    }

    fun putFrequency(f: Char) {
        editor.putString(frequencyKey, f.toString())
        editor.apply()
    }

    fun getFrequency(): Char {
        // Reads back the single-character string that putFrequency stored.
        return prefs.getString(frequencyKey, "")!![0]
    }

    fun setAnalyticsUrl(s: String) {
        editor.putString(analyticsUrlKey, s)
        editor.apply()
    }

    fun getAnalyticsUrl(): String {
        return prefs.getString(analyticsUrlKey, "")!!
    }

    fun resetDistinctId() {
        // Each call replaces the id with a new random UUID. getDistinctId returns an empty string
        // until this has run once.
        editor.putString(distinctIdKey, UUID.randomUUID().toString())
        editor.apply()
    }

    fun getDistinctId(): String {
        return prefs.getString(distinctIdKey, "")!!
    }

    val previousVersionCheckDate: Long
        get() = prefs.getLong("previousVersionCheckDate", 0)

    fun setPreviousVersionCheckDateIsoString() {
        // Stores the current time as epoch milliseconds, the same key and type that
        // previousVersionCheckDate reads. That getter returns 0 until this has run.
        editor.putLong("previousVersionCheckDate", System.currentTimeMillis())
        editor.apply()
    }

    companion object {
        // Mixed into every character by decodeString
        private const val CHAR_KEY = 1640644348
        /**
         * decodeName reads these bytes as successive deltas that are added to a running byte
         * value.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        /**
         * Rebuilds an encoded string: shifts each input character by [offset] and the key,
         * rotates the result by [rotation], optionally reverses it and stores it in out[0].
         */
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            input: CharArray,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            // Each output character is the input character plus offset, which is then passed
            // through shiftChar with CHAR_KEY. The loop ends only once advance moves state.index
            // up to length.
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = input[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                chars[position] = shiftChar(chars[position], CHAR_KEY)
                advance(state)
            }
            // Rotates left by rotation places: the first rotation characters move to the end. For
            // length 5 and rotation 2, "abcde" becomes "cdeab". rotation must not exceed length,
            // or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reverses after rotating, so "cdeab" becomes "baedc". Like the first loop, this loop
            // depends on advance to move state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advance(state)
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        /**
         * On a cache miss, this loads the owner class through ReflectionCache, gets the method
         * name from decodeName and looks up a two-Object-parameter method. It caches the result so
         * later calls skip the lookup. The null receiver means the method must be static.
         */
        private fun advance(state: DecodeState) {
            try {
                var method = ReflectionCache.methods.get(-1901586004)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        Color.green(0) + 39,
                        ExpandableListView.getPackedPositionChild(0L) + 408,
                        AndroidCharacter.getMirror('0') - 48
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-1901586004, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the exception thrown inside the invoked method
                // rather than the reflection wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * Follows the same cache-or-resolve pattern as advance, but looks up a method taking two
         * int parameters. Its boxed return value is cast to Char.
         */
        private fun shiftChar(c: Char, key: Int): Char {
            try {
                var method = ReflectionCache.methods.get(-697320721)
                if (method == null) {
                    val first = TextUtils.indexOf("", '0', 0, 0) + 5
                    val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 303
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = ReflectionCache.loadClass(
                        first,
                        second,
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 1, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-697320721, method)
                }
                return (method as Method).invoke(null, c.code, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of 1 - seed*2 characters. The first byte is 73 - base, and each later byte
         * adds the next delta from NAME_BYTES, starting at index 4 - step*3. With deltas d1 and
         * d2, the bytes run v, v+d1, v+d1+d2.
         */
        private fun decodeName(seed: Int, base: Byte, step: Byte, out: Array<Any?>) {
            var value = 73 - base
            val source = NAME_BYTES
            var position = 4 - step * 3
            val size = 1 - seed * 2
            val bytes = ByteArray(size)
            var count = 0
            if (source == null) {
                val skipped = position
                position++
                value += skipped
            }
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                if (next == size) {
                    // Masking with 0xFF maps each signed byte to a character code between 0 and
                    // 255.
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                val delta = source!![position]
                position++
                value += delta
                count = next
            }
        }
    }

}
