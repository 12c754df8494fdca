/*
 * Turns a JSON object into a list of charge options, each holding an integer id and a
 * MaterialMoney. deserialize reads an array whose key is produced at runtime by decodeString. For
 * each element it reads an id and a textual amount, writes a currency code property into that
 * element, and asks currencyProvider for the matching currency. decodeString runs a 16-round
 * transform over two-character blocks. Its mixing step is a static four-int method found by
 * reflection, cached in ReflectionCache.methodCache and named by decodeMethodName. The companion's
 * key chars must be set by initKeys, which init does, before any decode.
 */
package com.telvavel.ixvaza.deserializers

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.model.ixvaza.model.MaterialMoney
import o.CurrencyProvider
import support.DecodeCursor
import o.Outcome
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * A Gson JsonDeserializer for ArrayList<Outcome.ChargeOption>; the injected currencyProvider is
 * its only instance state, while the key and counter fields are shared through the companion.
 */
class ChargeOptionDeserializer(private val currencyProvider: CurrencyProvider) :
    JsonDeserializer<ArrayList<Outcome.ChargeOption>> {

    /**
     * Expects json to be a JSON object, since Gson's asJsonObject throws IllegalStateException
     * otherwise; an absent key makes get return null, so the chained asJsonArray or asInt then
     * throws.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ArrayList<Outcome.ChargeOption> {
        // Opaque counter updates; the division and throw branches never run
        val enterStep = counterOne + 89
        counterTwo = enterStep % 128

        val list = ArrayList<Outcome.ChargeOption>()
        val jsonObject = json.asJsonObject
        // Each key is made the same way: a length derived from a platform constant plus char data
        // go to decodeString, which leaves the key String in the one-slot out array.
        val arrayKeyLength = 3 - KeyEvent.getModifierMetaStateMask().toByte()
        val arrayKeyData = charArrayOf()
        val arrayKey = arrayOfNulls<Any>(1)
        decodeString(arrayKeyLength, arrayKeyData, arrayKey)
        // The decoded key is interned before lookup; elements are handled in array order, so the
        // result keeps the JSON order.
        for (element in jsonObject.get((arrayKey[0] as String).intern()).asJsonArray) {
            val idObject = element.asJsonObject
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // Maps the sign of packedPosition to -1, 0 or 1 and subtracts it from 1: a negative
            // value gives length 2, zero gives 1, positive gives 0.
            val idKeyLength = 1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            // Two chars form exactly one block for decodeString.
            val idKeyData = charArrayOf('\u8072', '\u0d3d')
            val idKey = arrayOfNulls<Any>(1)
            decodeString(idKeyLength, idKeyData, idKey)
            val id = idObject.get((idKey[0] as String).intern()).asInt
            val amountObject = element.asJsonObject
            val amountKeyLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
            val amountKeyData = charArrayOf()
            val amountKey = arrayOfNulls<Any>(1)
            decodeString(amountKeyLength, amountKeyData, amountKey)
            val amountText = amountObject.get((amountKey[0] as String).intern()).asString
            val amount = amountText.toDouble()
            val currencyObject = element.asJsonObject
            val currencyKeyLength = (ViewConfiguration.getTapTimeout() shr 16) + 3
            val currencyKeyData = charArrayOf()
            val currencyKey = arrayOfNulls<Any>(1)
            decodeString(currencyKeyLength, currencyKeyData, currencyKey)
            // Mutates the parsed element in place, overwriting any currencyCode it already had, so
            // the code read back on the next lines always comes from the decoded string, not from
            // the input.
            currencyObject.addProperty("currencyCode", (currencyKey[0] as String).intern())
            val provider = currencyProvider
            val currencyCode = element.asJsonObject.get("currencyCode").asString
            val currency = provider.getCurrencyFor(currencyCode)
            list.add(Outcome.ChargeOption(id, MaterialMoney(amount, currency)))
            // Counters wrap at 128; with counterTwo at 1 this sets counterOne to 60.
            val loopStep = counterTwo + 59
            counterOne = loopStep % 128
        }
        val endStep = counterTwo + 91
        counterOne = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }

        val exitStep = counterOne + 81
        counterTwo = exitStep % 128
        if (exitStep % 2 == 0) {
            val trap = 16 / 0
        }
        return list
    }

    companion object {
        /**
         * Source of the per-character steps that decodeMethodName adds to its running value.
         */
        private val encodedBytes = byteArrayOf()
        private val seedMask = 19
        private var cursorPrimary = 0
        private var cursorSecondary = 1
        private var counterOne = 0
        private var counterTwo = 1
        /**
         * keyHigh and keyMid are XORed into the mix terms; keyTail and keyLow are passed as the
         * fourth argument of the reflected call. All stay at zero until initKeys runs.
         */
        private var keyHigh = '\u0000'
        private var keyMid = '\u0000'
        private var keyLow = '\u0000'
        private var keyTail = '\u0000'

        /**
         * Runs once when the companion is first initialized, so the keys are set before
         * deserialize can call decodeString.
         */
        init {
            initKeys()
            val startStep = counterOne + 83
            counterTwo = startStep % 128
            if (startStep % 2 == 0) {
                val trap = 15 / 0
            }
        }

        // Decodes an obfuscated string of the given length into out[0], two chars per block.
        private fun decodeString(length: Int, data: CharArray, out: Array<Any?>) {
            // Nothing in this method advances cursor.position except the reflected call at the end
            // of each block, so the outer loop depends on that call to terminate.
            val cursor = DecodeCursor()
            val result = CharArray(data.size)
            cursor.position = 0
            val block = CharArray(2)
            // Reads position and position + 1, so data must have an even length; an odd length
            // throws ArrayIndexOutOfBoundsException on the last char.
            while (cursor.position < data.size) {
                val blockStep = cursorPrimary + 111
                cursorSecondary = blockStep % 128
                block[0] = data[cursor.position]
                block[1] = data[cursor.position + 1]
                // sum falls by 40503 each round, so it is 17721 after round one and -22782 after
                // round two; Int arithmetic lets it go negative.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = cursorSecondary + 37
                    cursorPrimary = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // toInt keeps the low 32 bits of the XORed Long and the mask then keeps only
                    // its low 16 bits before that value is added to left shifted by 4.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + ((keyMid.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt() and 0xFFFF))
                    val leftShift = left.code ushr 5
                    val tail = keyTail
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = tail.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = right.code
                        // On a cache miss the owner class and method name are resolved once and
                        // stored under this id; both halves of a round use the same id, so
                        // whichever runs first fills the cache for the other.
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 12,
                                1501 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            ) as Class<*>
                            val nameSeed = 0.toByte()
                            val nameOffset = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception to callers.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first and the new value then feeds the left
                    // half's update, so the two assignments cannot be swapped.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((keyHigh.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt() and 0xFFFF))
                    val rightShift = newRight.code ushr 5
                    val low = keyLow
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = low.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = currentLeft.code
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                13 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1501,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val nameSeed = 0.toByte()
                            val nameOffset = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After all 16 rounds the finished pair is written to the same positions it was
                // read from.
                result[cursor.position] = block[0]
                result[cursor.position + 1] = block[1]
                // The advance call takes the cursor twice as Object arguments and is cached under
                // a separate id from the round method.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 57,
                            1543 - (Process.myPid() shr 22),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        // seedMask and 5 is 19 and 5, which is 1, so the seed is 1 and the offset
                        // and length are 0.
                        val nameSeed = (seedMask and 5).toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length picks how many decoded chars form the string; a length larger than data.size
            // throws StringIndexOutOfBoundsException.
            val decoded = String(result, 0, length)
            val doneStep = cursorSecondary + 29
            cursorPrimary = doneStep % 128
            // The result is handed back through out[0] instead of a return value, matching how
            // every caller reads it.
            out[0] = decoded
        }

        /**
         * Sets the four key chars; calling it again just restores the same values.
         */
        internal fun initKeys() {
            keyLow = '\u38d5'
            keyMid = '\u9248'
            keyTail = '\u9196'
            keyHigh = '\uca89'
        }

        // Builds a reflective method name from encodedBytes into out[0].
        private fun decodeMethodName(seed: Int, offset: Short, length: Byte, out: Array<Any?>) {
            val bytes = encodedBytes
            val scaled = length * 3
            var index = 4 - offset * 4
            var value = 111 - seed * 4
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (bytes == null) {
                position = 0
                index++
                value += last
            } else {
                position = 0
            }
            while (true) {
                // Only the low 8 bits are kept, and they are read back unsigned in the range 0 to
                // 255 when the chars are built.
                decoded[position] = value.toByte()
                if (position == last) {
                    out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
                    return
                }
                val delta = bytes[index]
                position++
                index++
                value += delta
            }
        }
    }
}
