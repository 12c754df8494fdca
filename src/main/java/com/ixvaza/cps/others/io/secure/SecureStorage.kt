/*
 * Keeps string name/value pairs in an EncryptedSharedPreferences file and implements Storage by
 * passing remove, put and get straight to that preferences object. The file name is worked out at
 * construction by the companion's decryptString. That function rebuilds an encoded char array one
 * character at a time, through methods it looks up by reflection and caches in ReflectionCache.
 * The preferences field is set once in init, so every Storage call on an instance works on the
 * same file.
 */
package com.ixvaza.cps.others.io.secure

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.ixvaza.cps.others.io.Storage

import java.lang.reflect.Method

import support.ReflectionCache
import support.StringCipher

class SecureStorage (context: Context): Storage {

    //region Companion

    companion object {
        /**
         * Goes to StringCipher.decode after an xor with a second constant, and is passed unchanged
         * as the third argument of each reflective decode call.
         */
        private const val CIPHER_SEED: Long = -7139827306993978810L

        private val methodNameBytes = byteArrayOf()

        /**
         * Computed once when the companion initializes, and interned so equal decoded names share
         * one String instance.
         */
        @Deprecated("")
        @JvmField
        val fileName: String = decryptString(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()

        // Decodes an encoded string constant, resolving the per-character decoder through reflection.
        private fun decryptString(key: Int, encoded: CharArray): String {
            val state = StringCipher()
            val chars = StringCipher.decode(CIPHER_SEED xor 0x6b41b274e570c68dL, encoded, key)
            // The first four decoded characters act as a key. The loop starts after them, mixes
            // each later character with chars[index % 4], and the returned string leaves them out.
            state.index = 4
            while (state.index < chars.size) {
                state.position = state.index - 4
                val target = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.position.toLong()
                val seed = CIPHER_SEED
                try {
                    // Looked up by a fixed integer id, so the reflective class and method lookup
                    // only runs when the cache has no entry for that id.
                    var decodeChar: Any? = ReflectionCache.methods.get(-1235113930)
                    if (decodeChar == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cipherClass = ReflectionCache.loadClass(
                                3 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1435,
                                TextUtils.getCapsMode("", 0, 0).toChar()) as Class<*>
                        decodeChar = cipherClass.getMethod(decodeMethodName(0, 0, -1),
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1235113930, decodeChar)
                    }
                    // Overwrites the character in place. Indexes 0 to 3 are never written, so
                    // every character is mixed with the original key characters.
                    chars[target] = (decodeChar as Method).invoke(null, mixed, offset, seed) as Char

                    // Advances the cipher state to the next character.
                    var advance: Any? = ReflectionCache.methods.get(234402381)
                    if (advance == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        advance = (ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9,
                                174 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                (725 - Color.blue(0)).toChar()) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing
                    // the cause brings out the exception the decoder itself threw.
                    throw e.cause ?: e
                }
            }
            // With chars.size of 10, this returns the 6 characters at indexes 4 to 9.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflective decoder method from the encoded bytes.
        private fun decodeMethodName(seed: Int, length: Byte, start: Int): String {
            // The result has 1 - 2 * length bytes. The first byte is seed * 2 + 122, and each
            // later byte is the previous one minus the next source byte, reading from index start
            // + 5 onward.
            var index = start + 4
            val source = methodNameBytes
            var value = seed * 2 + 122
            val doubled = length * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                index++
                result[position] = value.toByte()
                // The index check comes before the increment, so the last byte is stored before
                // the source array is read again.
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index] + value
            }
        }
    }

    //endregion

    //region Members

    private val preferences: SharedPreferences

    //endregion

    //region Methods

    override fun remove(name: String) {
        // apply() updates the in-memory map at once and writes to disk asynchronously, with no
        // result reported.
        preferences.edit().remove(name).apply()
    }

    override fun put(name: String, value: String) {
        preferences.edit().putString(name, value).apply()
    }

    override fun get(name: String): String? {
        // Returns null when no value is stored under the name.
        return preferences.getString(name, null)
    }

    //endregion

    //region Initialization

    init {
        // Returns the alias of an AES256-GCM key in the Android keystore, creating the key the
        // first time.
        val keyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val prefFile = decryptString((ViewConfiguration.getWindowTouchSlop() shr 8) + 1, charArrayOf()).intern()
        // The preference names are encrypted deterministically (AES256-SIV) and the values with
        // AES256-GCM, each keyset kept in prefFile and wrapped by the Android keystore master key.
        val builder = EncryptedSharedPreferences.create(
                prefFile,
                keyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Assigned only here, so each instance keeps a single preferences object.
        preferences = builder
    }

    //endregion

}
