/*
 * Turns a JSON object into a MaterialMoney by reading an amount and a currency code from it. The
 * two field names are not literals: deserialize asks decryptString to rebuild each one.
 * decryptString runs each pair of chars through 16 rounds, getting every half-step from a
 * reflectively found method via callNative and moving its cursor via callIntrinsic. Both
 * reflective callers resolve their Method once, build its name with buildByteString and cache it
 * in ReflectiveLoader.methods under a fixed key. The injected CurrencyProvider maps the code to a
 * currency.
 */
package com.telvavel.ixvaza.deserializers.v2

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.CipherCursor
import o.CurrencyProvider
import support.ReflectiveLoader

/**
 * The provider is the only state an instance holds.
 */
class MovementAmountDeserializer(
    private val currencyProvider: CurrencyProvider
) : JsonDeserializer<MaterialMoney> {

    /**
     * Holds the four chars mixed into decryptString's rounds; the init block fills them when the
     * object is first touched, so readers never see the blank defaults.
     */
    private object KeyHolder {
        var keyWord3: Char = ' '
        var keyWord0: Char = ' '
        var keyWord1: Char = ' '
        var keyWord2: Char = ' '

        init {
            initKeyChars()
        }

        @JvmStatic private fun initKeyChars() {
            keyWord3 = '\u9101'
            keyWord0 = '\u22a1'
            keyWord1 = '\u9e62'
            keyWord2 = '\u892a'
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MaterialMoney {
        // Throws if the element is not a JSON object, before any name is decoded.
        val jsonObject = json.asJsonObject
        val amountKey = arrayOfNulls<Any>(1)
        // getTrimmedLength of an empty string is 0, so six decoded chars are kept as the amount
        // field name.
        decryptString(TextUtils.getTrimmedLength("") + 6, charArrayOf(), amountKey)
        // A missing field makes get return null, so asDouble then throws.
        val amount = jsonObject.get((amountKey[0] as String).intern()).asDouble
        val currencyKey = arrayOfNulls<Any>(1)
        decryptString(TextUtils.getOffsetAfter("", 0) + 8, charArrayOf(), currencyKey)
        val mintCurrency = jsonObject.get((currencyKey[0] as String).intern()).asString!!
        val currency = currencyProvider.getCurrencyFor(mintCurrency)

        // Math.abs drops the sign, so -12.5 and 12.5 both give an amount of 12.5.
        return MaterialMoney(Math.abs(amount), currency)
    }

    private companion object {
        private val nameCodeBytes: ByteArray = byteArrayOf()

        @JvmStatic
        private fun decryptString(length: Int, chars: CharArray, out: Array<Any?>) {
            val keys = CipherCursor()

            val result = CharArray(chars.size)
            // Only callIntrinsic moves the cursor, so the loop ends only if that call advances
            // index.
            keys.index = 0

            val pair = CharArray(2)
            while (keys.index < chars.size) {
                pair[0] = chars[keys.index]
                pair[1] = chars[keys.index + 1]

                // 16 rounds of a TEA-style block step; each half-step is done by a reflectively loaded method
                var tweak = 58224
                for (round in 0 until 16) {
                    // Roles swap each round: the old second char feeds the new first, and the new
                    // first feeds the new second.
                    val first = pair[1]
                    val second = pair[0]

                    // The key char's code is xored with a 64-bit constant and cut to 16 bits by
                    // toChar before it is added.
                    val fMixed = (second.code + tweak) xor
                        ((second.code shl 4) + (KeyHolder.keyWord0.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    // The lambda runs only when no Method is cached, so the class is loaded on the
                    // first half-step ever made.
                    val fResult = callNative(first.code, fMixed, second.code ushr 5, KeyHolder.keyWord1.code) {
                        ReflectiveLoader.loadClass(
                            ImageFormat.getBitsPerPixel(0) + 14,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1501,
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                    }
                    // Written back before the second half-step, which uses fResult for both sMixed
                    // and its own call.
                    pair[1] = fResult

                    val sMixed = (fResult.code + tweak) xor
                        ((fResult.code shl 4) + (KeyHolder.keyWord2.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val sResult = callNative(second.code, sMixed, fResult.code ushr 5, KeyHolder.keyWord3.code) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        ReflectiveLoader.loadClass(
                            14 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            1501 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>
                    }
                    pair[0] = sResult

                    // 58224 in round 0, 17721 in round 1, -22782 in round 2.
                    tweak -= 40503
                }

                result[keys.index] = pair[0]
                result[keys.index + 1] = pair[1]

                // advances the cursor to the next pair
                callIntrinsic(keys, keys)
            }

            out[0] = String(result, 0, length)
        }

        @JvmStatic
        private fun buildByteString(offset: Short, length: Int, units: Short, out: Array<Any?>) {
            // Each output byte is the running salt; after a write, the nameCodeBytes entry at
            // idxSrc is subtracted.
            var salt = units * 4 + 107
            var idxSrc = 3 - length * 4
            var idxDst = 0
            // For offset -3 the array holds 7 bytes.
            val bytes = ByteArray(1 - offset * 2)
            if (nameCodeBytes == null) {
                salt = idxSrc + -bytes.size
            }
            while (true) {
                idxSrc++
                bytes[idxDst++] = salt.toByte()
                if (idxDst == bytes.size) {
                    // each byte becomes the char with the same low 8 bits
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                salt += -nameCodeBytes[idxSrc]
            }
        }

        @JvmStatic
        private fun callIntrinsic(a: Any, b: Any) {
            try {
                // A fixed key names this method in the shared cache, so only the first call loads
                // the class and resolves the name.
                var method = ReflectiveLoader.methods.get(632818852)
                if (method == null) {
                    val index = 57 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    // PointF.length(0, 0) is 0, so the middle argument becomes 1543.
                    val length = PointF.length(0.0f, 0.0f)
                    val clazz = ReflectiveLoader.loadClass(
                        index,
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1543,
                        (-1 - MotionEvent.axisFromString("")).toChar()
                    ) as Class<*>
                    val nameByte = (nameCodeBytes[0] - 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    buildByteString(nameByte.toShort(), nameByte.toInt(), nameByte.toShort(), methodName)
                    // The target takes two Object parameters and is called statically with a null
                    // receiver.
                    method = clazz.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ReflectiveLoader.methods.put(632818852, method)
                }
                (method as Method).invoke(null, a, b)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the original error; one without a cause is rethrown unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        @JvmStatic
        private fun callNative(intermediateChar: Int, obfuscatedChar: Int, keyChar: Int, passedChar: Int, ownerClass: () -> Class<*>): Char {
            try {
                var method = ReflectiveLoader.methods.get(-1727891620)
                if (method == null) {
                    val clazz = ownerClass()
                    val nameByte = nameCodeBytes[0]
                    val shiftedByte = (nameByte - 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    // Unlike callIntrinsic, the unshifted byte is passed as units, so the starting
                    // salt differs.
                    buildByteString(shiftedByte.toShort(), shiftedByte.toInt(), nameByte.toShort(), methodName)
                    method = clazz.getMethod(methodName[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    ReflectiveLoader.methods.put(-1727891620, method)
                }
                // A boxed result of any type other than Char makes this cast throw.
                return (method as Method).invoke(null, intermediateChar, obfuscatedChar, keyChar, passedChar) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }
}
