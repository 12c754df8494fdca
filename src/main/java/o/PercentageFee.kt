/*
 * Defines a fee that is a fixed percentage of an amount and can serialize it to JSON. The instance
 * methods return or apply the stored rate through MaterialMoney. toJson goes through the
 * companion's dispatch, which builds a JSONObject from the rate and from the id and name of the
 * attached rule. Each JSON key is produced at run time by decode, which runs pairs of chars
 * through 16 keyed rounds using helper methods found by reflection and cached in
 * ReflectionRegistry.methodCache.
 */
package o

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.model.ixvaza.model.MaterialMoney
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import support.ReflectionRegistry
import support.CharCursor

/**
 * The rule may be null and is passed to setRule unchanged.
 */
class PercentageFee(rule: BaseRule?, val rate: Double) : CurrencyBase() {
    init {
        setRule(rule)
    }

    /**
     * Ignores money and returns the raw rate, so a rate of 2.5 comes back as 2.5, while buildJson
     * writes it as 0.025.
     */
    override fun percentageOf(money: MaterialMoney): Double {
        return rate
    }

    override fun applyFee(money: MaterialMoney): MaterialMoney = money.percentage(rate)

    /**
     * Passes this as the only array element; buildJson always returns a JSONObject, so the cast
     * holds unless buildJson throws.
     */
    @Throws(JSONException::class, UnsupportedEncodingException::class)
    override fun toJson(): JSONObject = dispatch(arrayOf<Any?>(this), -1942810015, 1942810015, System.identityHashCode(this)) as JSONObject

    /**
     * Unlike applyFee, forwards both the rate and the extra amount to MaterialMoney.percentageOf.
     */
    fun addFee(money: MaterialMoney, amount: Double): MaterialMoney {
        return money.percentageOf(rate, amount)
    }

    companion object {
        /**
         * The round keys and mix keys read by decode start as zero chars and take their working
         * values from initKeys.
         */
        private var secondRoundKey = '\u0000'
        private var firstMixKey = '\u0000'
        private var firstRoundKey = '\u0000'
        private var secondMixKey = '\u0000'

        private val NAME_BYTES: ByteArray = byteArrayOf()
        /**
         * Only the low 16 bits of each xor with this mask reach decode, because the result is
         * narrowed to Char.
         */
        private val KEY_MASK = 0x82521d3608fd4743uL.toLong()

        /**
         * Runs after the fields above are initialized, so the keys hold their initKeys values
         * before decode can read them.
         */
        init {
            initKeys()
        }

        /**
         * Hands the array to buildJson, which expects os[0] to be a PercentageFee.
         */
        @JvmStatic
        fun dispatch(os: Array<Any?>, selector: Int, check: Int, identityHash: Int): Any? = buildJson(os)

        /**
         * Every key is made the same way: decode writes a string into a one-slot array, and that
         * string is interned and used as the key. The rate is divided by 100, so 2.5 becomes
         * 0.025. The type value is the constant RATE, and id and name are read from obj.rule.rule.
         */
        private fun buildJson(os: Array<Any?>): Any? {
            val obj = os[0] as PercentageFee
            return JSONObject().apply {
                val rateKey = arrayOfNulls<Any>(1)
                decode(5 - (android.os.Process.myTid() shr 22), charArrayOf(), rateKey)
                put((rateKey[0] as String).intern(), obj.rate / 100)
                val typeKey = arrayOfNulls<Any>(1)
                decode(4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), typeKey)
                put((typeKey[0] as String).intern(), "RATE")
                val idKey = arrayOfNulls<Any>(1)
                // TextUtils.getTrimmedLength of an empty string is 0, so this length is 4.
                decode(4 - TextUtils.getTrimmedLength(""), charArrayOf(), idKey)
                put((idKey[0] as String).intern(), obj.rule.rule.id)
                val nameKey = arrayOfNulls<Any>(1)
                // '0' has no mirror, so getMirror returns it unchanged (code 48) and the length is
                // 48 - 46 = 2. This is the only key built from a non-empty encoded array.
                decode(AndroidCharacter.getMirror('0').code - 46, charArrayOf('\ub40d', '\ue9fc'), nameKey)
                put((nameKey[0] as String).intern(), obj.rule.rule.name)
            }
        }

        /**
         * decode reads these four chars on every round, so changing any of them changes every
         * decoded key.
         */
        @JvmStatic
        fun initKeys() {
            secondRoundKey = '\uff70'
            firstMixKey = '\ua4d2'
            firstRoundKey = '\u250e'
            secondMixKey = '\ue671'
        }

        // Builds a reflective method name from NAME_BYTES
        private fun decodeName(lengthSeed: Byte, startSeed: Byte, offsetSeed: Byte, os: Array<Any?>) {
            // The output length is 2*lengthSeed+1, and the first byte is 4*startSeed+107. Each
            // later byte subtracts the next NAME_BYTES entry, starting at offsetSeed+5. Every call
            // below passes lengthSeed 0, so the length is 1 and the method returns before it reads
            // NAME_BYTES.
            var index = offsetSeed + 4
            val length = lengthSeed * 2 + 1
            val source = NAME_BYTES
            var value = startSeed * 4 + 107
            val result = ByteArray(length)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                position++
                index++
                if (position == length) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    os[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source[index]
            }
        }

        // Decodes the chars two at a time over 16 rounds through reflectively resolved helpers
        private fun decode(length: Int, encoded: CharArray, os: Array<Any?>) {
            // Reads encoded two chars at a time, and position+1 is read without a bound check, so
            // encoded.size must be even.
            val cursor = CharCursor()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val block = CharArray(2)
            // The loop ends only when cursor.position reaches encoded.size. Only the reflected
            // call at the end of each pass can move the cursor.
            while (cursor.position < encoded.size) {
                block[0] = encoded[cursor.position]
                block[1] = encoded[cursor.position + 1]
                // sum drops by 40503 after each of the 16 rounds, for example 58224 in round 0 and
                // 17721 in round 1, so each round mixes in a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val low = block[1]
                    val high = block[0]
                    // highMix xors (high + sum) with (high shifted left 4 plus the masked
                    // firstMixKey), and highShift is high shifted right 5 with no sign. These two
                    // values, the current low char and firstRoundKey are the four int arguments
                    // that produce the new low char.
                    val highMix = (high.code + sum) xor
                        ((high.code shl 4) + (firstMixKey.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val highShift = high.code ushr 5
                    val newLow = try {
                        val args = arrayOf<Any?>(low.code, highMix, highShift, firstRoundKey.code)
                        // On a cache miss, resolves a class, builds the name with decodeName and
                        // requires a public method with four int parameters. It is invoked with a
                        // null receiver, so it must be static.
                        var method = ReflectionRegistry.methodCache[-1727891620]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // While uptimeMillis is positive, the sign term adds 1, so the first
                            // argument is 13.
                            val target = ReflectionRegistry.resolveClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 12,
                                1501 - View.MeasureSpec.getSize(0),
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val step = (start + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(start, step, (-step).toByte(), name)
                            method = target.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            // The second half of the round reads the same key, so it reuses this
                            // method and does its own lookup only if this entry is missing.
                            ReflectionRegistry.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the helper in
                        // InvocationTargetException. Rethrowing the cause surfaces the helper's
                        // own exception, and any other failure is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    // The new low char must be stored first, because the second half mixes it into
                    // the new high char.
                    block[1] = newLow
                    val oldHigh = block[0]
                    val lowMix = (newLow.code + sum) xor
                        ((newLow.code shl 4) + (secondMixKey.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val lowShift = newLow.code ushr 5
                    val newHigh = try {
                        val args = arrayOf<Any?>(oldHigh.code, lowMix, lowShift, secondRoundKey.code)
                        var method = ReflectionRegistry.methodCache[-1727891620]
                        if (method == null) {
                            val target = ReflectionRegistry.resolveClass(
                                13 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                1501 - TextUtils.getTrimmedLength(""),
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val start: Byte = 0
                            val step = (start + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(start, step, (-step).toByte(), name)
                            method = target.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newHigh
                    sum -= 40503
                }
                // After 16 rounds, the pair is written back to the same positions it was read
                // from.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // A second helper, cached under its own key, receives the cursor twice as
                    // Object arguments, and its return value is not read.
                    var method = ReflectionRegistry.methodCache[632818852]
                    if (method == null) {
                        val target = ReflectionRegistry.resolveClass(
                            KeyEvent.keyCodeFromString("") + 57,
                            1543 - Color.argb(0, 0, 0, 0),
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val start: Byte = 0
                        val same = start
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start, same, (same - 1).toByte(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars of decoded; the String constructor throws if length
            // exceeds decoded.size.
            os[0] = String(decoded, 0, length)
        }
    }

}
