/*
 * Turns a BillToPay into a JSON object holding its id, two reference fields, the total and, when
 * present, the fee. Amounts first pass through the injected MoneyConverter2 and are written as 0.0
 * when MaterialMoney marks them invalid. The currency member's key is built at call time by the
 * companion's getNextByteArray. That method walks the input chars with a StringCursor, calling
 * helper methods it finds by reflection and caches in ReflectionCache. The companion's key fields
 * feed that computation, so its init block runs initKeys before serialize can reach it.
 */
package com.telvavel.ixvaza.serializers

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.MoneyConverter2
import support.ReflectionCache
import support.StringCursor

internal class BillToPaySerializer(private val moneyConverter: MoneyConverter2) : JsonSerializer<BillToPay> {
    override fun serialize(src: BillToPay, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        result.addProperty("itemId", src.id)
        result.addProperty("retrievalReferenceNumber" , src.retrievalReferenceNumber)
        result.addProperty("referenceId" , src.referenceId)

        // Only the converted amount is checked; an invalid result is written as 0.0, so
        // totalAmount is always emitted as a number.
        val totalAmount = moneyConverter.convert(src.totalAmount).amount
        result.addProperty("totalAmount" , if (MaterialMoney.isInvalidAmount(totalAmount)) 0.0 else totalAmount)

        // The key is computed on every call and then interned, so repeated serializations share
        // one String instance for it.
        val currencyKey = getNextByteArray(
            (Process.myTid() shr 22).toChar(),
            charArrayOf(),
            charArrayOf(),
            48 - AndroidCharacter.getMirror('0').code,
            charArrayOf()
        ).intern()
        // The ISO code is read from src.totalAmount itself, not from the converter's result.
        val currency = src.totalAmount
            .currency.isoCode
        result.addProperty(currencyKey, currency)

        // A null fee leaves feeAmount out of the JSON entirely, while a present but invalid fee is
        // written as 0.0; the stepState writes do not affect the output.
        if (src.feeAmount != null){
            stepState = (stepCounter + 7) % 128
            val feeAmount = moneyConverter.convert(src.feeAmount!!).amount

            var fee = 0.0
            if (MaterialMoney.isInvalidAmount(feeAmount)) {
                stepState = (stepCounter + 63) % 128
            } else {
                fee = feeAmount
            }
            result.addProperty("feeAmount" , fee)
        }
        return result
    }

    companion object {


        /**
         * The three key values stay zero until initKeys assigns them, and getNextByteArray folds
         * each of them into every output char.
         */
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'
        private var keyLong: Long = 0L
        private  val packedBytes: ByteArray = byteArrayOf()


        private  val arrayLength: Int


        private var stateA: Int
        private var stateB: Int

        private var stepCounter: Int
        private var stepState: Int


        /**
         * Fields are assigned before initKeys runs. Nothing in this class sets stepCounter to
         * anything but 0, so next is 113 and stepState becomes 113 % 128 = 113; because 113 is
         * odd, the NullPointerException branch is skipped.
         */
        init {
            arrayLength = 131
            stateA = 0
            stateB = 1

            stepCounter = 0
            stepState = 1
            initKeys()
            val next = stepCounter + 113
            stepState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string; the per-character steps are resolved reflectively and cached.
        private fun getNextByteArray(
            seed: Char,
            keyChars: CharArray,
            stateChars: CharArray,
            stateShift: Int,
            encrypted: CharArray
        ): String {
            // The cursor carries the current position into each reflective helper, and its
            // lastChar is read back after the helpers run.
            val cursor = StringCursor()
            // Working copies let the loop rewrite key and state chars without touching the
            // caller's arrays; the seeding below needs at least one key char and three state
            // chars.
            val keyCopy = CharArray(keyChars.size)
            val stateCopy = CharArray(stateChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateChars.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            stateCopy[2] = (stateCopy[2].code + stateShift).toChar()
            val decrypted = CharArray(encrypted.size)
            cursor.position = 0
            // Each pass writes the output char at the cursor's position and then advances it; an
            // empty encrypted array skips the loop and returns an empty string.
            while (cursor.position < encrypted.size) {
                stateB = (stateA + 31) % 128
                val firstIndex = try {
                    // Each helper is looked up once under its fixed cache key and then reused from
                    // ReflectionCache on later passes and later calls.
                    var method = ReflectionCache.methodCache[1264827685]
                    if (method == null) {
                        val ownerClass = ReflectionCache.resolveClass(
                            14 - View.MeasureSpec.getSize(0),
                            971 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (-1 - Process.getGidForName("")).toChar()
                        ) as Class<*>
                        method = ownerClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java)
                        ReflectionCache.methodCache[1264827685] = method
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflective invocation wraps the helper's exception, so its cause is rethrown
                    // to surface the original error; a throwable without a cause is rethrown as
                    // is.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = ReflectionCache.methodCache[1116259111]
                    if (method == null) {
                        val ownerClass = ReflectionCache.resolveClass(
                            39 - Color.argb(0, 0, 0, 0),
                            525 - SystemClock.elapsedRealtime().compareTo(0L),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        method = ownerClass.getMethod(decodeMethodName(0, 1, 0), Any::class.java)
                        ReflectionCache.methodCache[1116259111] = method
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key chars are read at position % 4, cycling through indices 0 to 3, so keyCopy
                // needs at least four entries once the position reaches 3.
                val keyStep = keyCopy[cursor.position % 4].code * 32718
                val stateChar = stateCopy[firstIndex]
                // The return value is discarded; this helper is called for what it does with the
                // cursor and the two ints.
                try {
                    var method = ReflectionCache.methodCache[-1432081152]
                    if (method == null) {
                        val ownerClass = ReflectionCache.resolveClass(
                            24 - Process.getElapsedCpuTime().compareTo(0L),
                            307 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
                        ) as Class<*>
                        method = ownerClass.getMethod(
                            decodeMethodName(0, 2, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-1432081152] = method
                    }
                    (method as Method).invoke(null, cursor, keyStep, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixValue = keyCopy[secondIndex].code * 32718
                val mixChar = stateCopy[firstIndex]
                val nextChar = try {
                    var method = ReflectionCache.methodCache[350408302]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            TextUtils.getCapsMode("", 0, 0) + 33,
                            View.MeasureSpec.getMode(0) + 131,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 18515).toChar()
                        ) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[350408302] = method
                    }
                    (method as Method).invoke(null, mixValue, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are updated in place at secondIndex, so each pass depends on every
                // earlier one.
                stateCopy[secondIndex] = nextChar
                keyCopy[secondIndex] = cursor.lastChar
                val position = cursor.position
                val encryptedChar = encrypted[cursor.position]
                // The output char is the XOR of the updated key char, the input char and the three
                // key fields, each first XORed with the same 64-bit mask; the int and char terms
                // are narrowed before widening back, and the final toInt().toChar() keeps the low
                // 16 bits.
                decrypted[position] = (keyCopy[secondIndex].code.toLong()
                        xor encryptedChar.code.toLong()
                        xor (keyLong xor 0x71dff9d7ba2e5981L)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.position++
                stateB = (stateA + 1) % 128
            }
            return String(decrypted)
        }

        // Builds a reflective method name from the packed bytes.
        private fun decodeMethodName(first: Byte, second: Byte, third: Int): String {
            // With third at 0 the output array holds one byte and last is 0, so the loop writes
            // value once and returns before reading source; all three calls in this class pass
            // third as 0.
            var index = 3 - first * 2
            val source = packedBytes
            val scaled = third * 3
            var value = second * 3 + 110
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                value = last + value
            }
            while (true) {
                position++
                index++
                output[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
            }
        }

        @JvmStatic
        fun initKeys() {
            keyLong = 8205551751029217665L
            keyInt = -1171367551
            keyChar = '\ua2dc'
        }

    }
}
