/*
 * Feeds build and environment facts into SystemInformation and reports whether a device setting is
 * on. versionName, versionCode, applicationId, isDexguarded and environment come from the
 * constructor. platform and the setting name are built at run time by decodeChars. decodeChars
 * runs a 16-round transform over char pairs, and its round step and cursor advance are reflected
 * methods. Those methods are found by names from decodeMethodName and cached in ReflectionCache.
 * The setting is read through the context's content resolver only in checked environments on API
 * 17 or newer.
 */
package com.ixvaza.core.system.information.android

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.ixvaza.core.system.informationPublic.SystemInformation
import com.ixvaza.network.host.Environment
import support.CharCursor
import support.ReflectionCache
import java.lang.reflect.Method

class AndroidSystemInformation(
    override val versionName: String,
    override val versionCode: Int,
    override val applicationId: String,
    override val isDexguarded: Boolean,
    override val environment: Environment,
    private val context: Context
) : SystemInformation {

    companion object {
        /**
         * Source bytes for decodeMethodName, read only when the requested name is longer than one
         * byte.
         */
        private val encodedChars = byteArrayOf()
        private val xorKey = 108

        /**
         * Fourth argument of the round call that produces the new left half.
         */
        private val secondRoundArg = '\u0633'
        /**
         * Mixed into leftMix, which drives the new right half.
         */
        private val firstRoundKey = '\u64ef'
        /**
         * Fourth argument of the round call that produces the new right half.
         */
        private val firstRoundArg = '\ucc83'
        /**
         * Mixed into rightMix, which drives the new left half.
         */
        private val secondRoundKey = '\u1c83'
        /**
         * Only its low 16 bits matter, because each key is XORed with it and then narrowed to a
         * Char.
         */
        private val roundKeyMask = 0x82521d3608fd4743uL.toLong()

        /**
         * Decrypts [chars] pair by pair in 16 rounds and stores the first [length] chars as a String in out[0].
         */
        private fun decodeChars(length: Int, chars: CharArray, out: Array<Any?>) {
            // An object instead of a local Int, because the reflected advance call changes its
            // index.
            val cursor = CharCursor()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Reads chars[index] and chars[index + 1] together, so chars must have an even size or
            // the second read overruns.
            while (cursor.index < chars.size) {
                // Restarts for every pair and drops by 40503 each round: round 0 uses 58224, round
                // 1 uses 17721, and round 2 uses -22782.
                var delta = 58224
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + delta) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor roundKeyMask).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        // Both halves share this cache key, so after the first lookup neither
                        // branch reloads the class or decodes the name again.
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                13 - Color.alpha(0),
                                1500 - MotionEvent.axisFromString(""),
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundArg.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException,
                        // and rethrowing the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                    // Stored before rightMix is computed, so the second half of the round uses the
                    // updated right value.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + delta) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor roundKeyMask).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 13,
                                -16775715 - Color.rgb(0, 0, 0),
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondRoundArg.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    delta -= 40503
                }
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                // Advances the cursor to the next pair
                try {
                    // Nothing else changes cursor.index, so without this call the while loop never
                    // ends.
                    var method = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val cursorClass = ReflectionCache.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 58,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1544,
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, and length must not exceed chars.size or the
            // String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds a name of 1 - 3 * first bytes. The first byte is 111 - 4 * third. Each later byte
         * subtracts the next source byte from the previous value, with reads starting at source
         * index 4 - 3 * second.
         */
        private fun decodeMethodName(first: Byte, second: Int, third: Byte, out: Array<Any?>) {
            val source = encodedChars
            val length = 1 - first * 3
            var sourceIndex = 3 - second * 3
            var value = 111 - third * 4
            val result = ByteArray(length)
            var resultIndex = 0
            while (true) {
                sourceIndex++
                result[resultIndex] = value.toByte()
                if (++resultIndex == length) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                // The arithmetic is done in Int and narrowed on store, so each stored byte wraps
                // modulo 256.
                value = -source[sourceIndex] + value
            }
        }
    }

    /**
     * Decoded once per instance at construction; intern makes equal results from different
     * instances share one String.
     */
    override val platform: String = arrayOfNulls<Any>(1).let { out ->
        decodeChars(7 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), out)
        (out[0] as String).intern()
    }

    /**
     * Returns false without reading settings when the environment is not checked or the API level
     * is below 17.
     */
    override fun developerSettingAreOn(): Boolean {

        var devSettingsOn = false

        // Only read in the PREPROD, PROD and CERT environments
        if (isCheckedEnvironment() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val contentResolver = context.contentResolver
            // Decoded again on every call, not cached.
            val settingName = arrayOfNulls<Any>(1).let { out ->
                decodeChars(KeyEvent.normalizeMetaState(0) + 28, charArrayOf(), out)
                (out[0] as String).intern()
            }
            // A missing setting falls back to 0 and reads as off, and any non-zero value counts as
            // on.
            devSettingsOn = Settings.Secure.getInt(
                contentResolver,
                settingName,
                0
            ) != 0
        }

        return devSettingsOn
    }

    /***
     * True for the PREPROD, PROD and CERT environments
     */
    private fun isCheckedEnvironment(): Boolean {
        return environment == Environment.PREPROD || environment == Environment.PROD || environment == Environment.CERT
    }

}
