/*
 * Implements DiskIO by delegating to PhoneStore, passing every save and load a store key that
 * storeKey rebuilds from char arrays on each call. getObject turns a JSONException into a null
 * result, so callers see missing and unparsable data the same way. The companion's decode loop
 * produces one output char per encoded position by calling helper methods found by reflection
 * through DecoderRegistry, caching each Method under a fixed integer id, and combining a shared
 * DecoderState with working copies of the key and table arrays. methodName builds the names of
 * those reflective methods from the encodedNames byte array.
 */
package com.ixvaza.cps.repository.core.disk

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.utils.PhoneStore

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.DecoderRegistry
import support.DecoderState

import org.json.JSONException

class DiskIOPhoneStore(private val context: Context) : DiskIO {

    override fun saveObject(key: String, obj: Any) {
        // storeKey is recomputed on every call rather than cached.
        PhoneStore.saveObjectToPhone(key, obj, context, storeKey())
    }

    override fun <T> getObject(key: String, type: Type): T {

        // Starts null so that both a missing entry and a JSONException fall through to the final
        // cast.
        var deserialized: T? = null

        try {
            // The assignment happens only when PhoneStore returns a non-null value.
            PhoneStore.loadObjectFromPhone(key, context, storeKey(), type)?.let { @Suppress("UNCHECKED_CAST") deserialized = it as T }
        } catch (e: JSONException) {
            // unparsable data is treated as missing
        }

        // The unchecked cast does not test for null, so a missing or unparsable value reaches the
        // caller as null.
        @Suppress("UNCHECKED_CAST")
        return deserialized as T
    }

    inline fun <reified T> getObject(key: String): T {
        // Passes the erased class of T as the Type, so generic arguments of T are not given to
        // PhoneStore.
        return getObject(key, T::class.java)
    }

    companion object {
        private val encodedNames = byteArrayOf()
        /**
         * Each of these three constants is XORed with the same 64-bit mask in decode and then
         * folded into every output char.
         */
        private const val cipherSeed = 786417472746167346L
        private const val cipherOffset = -1171367551
        private const val cipherChar = '\u5981'

        // Decodes the key handed to PhoneStore
        private fun storeKey(): String {
            // decode XORs this char into the first entry of its copy of seed.
            val key = (AndroidCharacter.getMirror('0').code + 16984).toChar()
            val seed = charArrayOf()
            val table = charArrayOf()
            // Adds the low byte of the modifier meta-state mask to a fixed base; decode adds this,
            // narrowed to a char, to the third entry of its copy of table.
            val offset = 600443124 + KeyEvent.getModifierMetaStateMask().toByte()
            val encoded = charArrayOf()
            // intern returns the canonical String instance, so repeated calls yield the same
            // reference.
            return (decode(key, seed, table, offset, encoded) as java.lang.String).intern()
        }

        private fun decode(key: Char, seed: CharArray, table: CharArray, offset: Int, encoded: CharArray): String {
            val state = DecoderState()
            val keys = CharArray(seed.size)
            val values = CharArray(table.size)
            // Working copies; the loop overwrites entries of both while the companion's arrays
            // stay untouched.
            System.arraycopy(seed, 0, keys, 0, seed.size)
            System.arraycopy(table, 0, values, 0, table.size)
            keys[0] = (keys[0].code xor key.code).toChar()
            values[2] = (values[2].code + offset.toChar().code).toChar()
            val length = encoded.size
            val result = CharArray(length)
            state.index = 0
            // state.index is the loop counter and is also handed to every reflective helper
            // through the same state object.
            while (state.index < length) {
                val first = try {
                    // After the first miss the Method is put under this id, so later iterations
                    // skip loadClass and getMethod.
                    var method = DecoderRegistry.methodCache.get(1264827685)
                    if (method == null) {
                        val type = DecoderRegistry.loadClass(
                                14 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                971 - (ViewConfiguration.getTouchSlop() shr 8),
                                TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), Any::class.java)
                        DecoderRegistry.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the helper in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = DecoderRegistry.methodCache.get(1116259111)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = DecoderRegistry.loadClass(
                                39 - Color.red(0),
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 523,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 1), Any::class.java)
                        DecoderRegistry.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Arguments for the third helper, whose return value is not used.
                val firstProduct = keys[state.index % 4].code * 32718
                val firstValue = values[first]
                try {
                    var method = DecoderRegistry.methodCache.get(-1432081152)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val type = DecoderRegistry.loadClass(
                                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 22,
                                Color.rgb(0, 0, 0) + 16777523,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                                methodName(0, 0, 2),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        )
                        DecoderRegistry.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, firstProduct, firstValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keys[second].code * 32718
                // Reads values at first, the same entry as firstValue.
                val secondValue = values[first]
                val mixed = try {
                    var method = DecoderRegistry.methodCache.get(350408302)
                    if (method == null) {
                        method = (DecoderRegistry.loadClass(
                                33 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                KeyEvent.getDeadChar(0, 0) + 131,
                                (18515 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DecoderRegistry.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondProduct, secondValue.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char replaces the table entry at second and the key at second takes
                // state.currentChar, so later iterations see the updated arrays.
                values[second] = mixed
                keys[second] = state.currentChar
                // The output char is the updated key at second XOR the encoded char at the current
                // index, XOR the three masked constants (cipherOffset narrowed to Int, cipherChar
                // to a char), truncated to a char.
                result[state.index] = ((keys[second].code xor encoded[state.index].code).toLong() xor
                        (cipherSeed xor 0x71dff9d7ba2e5981L) xor
                        (cipherOffset.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (cipherChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        /**
         * Builds a name of 1 - second * 4 bytes: the first byte is third * 3 + 110, and each later
         * byte subtracts the next encodedNames entry starting at position 4 - first * 3. With
         * second 0, as in every call here, the loop body never runs, so encodedNames is not read.
         */
        private fun methodName(first: Int, second: Byte, third: Short): String {
            val source = encodedNames
            var value = third * 3 + 110
            var position = 4 - first * 3
            val length = 1 - second * 4
            val bytes = ByteArray(length)
            var index = 0
            bytes[index++] = value.toByte()
            while (index != length) {
                value -= source[position]
                position++
                bytes[index++] = value.toByte()
            }
            // This String constructor sets each char's high byte to the given value, here zero, so
            // each byte becomes a char from its low 8 bits.
            return java.lang.String(bytes, 0).toString()
        }
    }

}
