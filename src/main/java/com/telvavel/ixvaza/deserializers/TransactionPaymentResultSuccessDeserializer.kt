/*
 * Turns a JSON object into a PaymentResult: a Success when the card-reader string and the required
 * numeric fields parse, otherwise a Failure of kind Parsing that carries the text of the caught
 * exception. deserialize hands off to parsePaymentResult. That method reads the ICC tag string
 * first, then the amount status and balance under key names rebuilt by decodeIntsToString, then
 * the optional fields. decodeIntsToString rebuilds a string from pairs of ints with a 16-round
 * block routine whose helpers are static methods found by reflection, cached in ReflectionCache
 * and named by decodeKeyString. The companion holds step counters that every call reads and
 * rewrites, so this state is shared by all instances.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.getOptionalInt
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale
import support.BlockState
import o.CodeBuilder
import support.PaymentResult
import support.ReflectionCache

/**
 * Gson calls deserialize for PaymentResult targets; instances hold no fields, so all mutable state
 * lives in the companion.
 */
class TransactionPaymentResultSuccessDeserializer : JsonDeserializer<PaymentResult> {

    /**
     * Returns exactly what parsePaymentResult built; the counter arithmetic around the call only
     * writes flowStepB.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): PaymentResult {
        val noise = 2 % 2
        // The modulo keeps flowStepB in 0..127; for example flowStepA 0 gives step 7, so flowStepB
        // becomes 7 and parity is 1.
        val step = flowStepA + 7
        flowStepB = step % 128
        val parity = step % 2
        val result = parsePaymentResult(element, type, context)
        if (parity == 0) {
            val crash = 65 / 0
        }
        return result
    }

    /**
     * Catches each failure into error instead of throwing, so a bad field becomes a Failure
     * result; only a non-object element escapes, because Gson's asJsonObject throws
     * IllegalStateException outside any try.
     */
    @Throws(JsonParseException::class)
    private fun parsePaymentResult(element: JsonElement, type: Type, context: JsonDeserializationContext): PaymentResult {
        val noise = 2 % 2
        val step = flowStepA + 57
        flowStepB = step % 128
        val parity = step % 2
        val json = element.asJsonObject
        // Null means no card-reader value has been found yet; the fallback block below checks for
        // this.
        var unencryptedCardReader: String? = null

        var error: Exception? = null

        try {
            // When present, the value is read as a string and uppercased with the default locale;
            // a JSON object or array there makes asString throw, and the exception is kept in
            // error.
            if (json.has("iccResponseTagsComplete")) {
                unencryptedCardReader = json.get("iccResponseTagsComplete").asString.uppercase(Locale.getDefault())
            } else if (!json.has("")) {
                unencryptedCardReader = ""
            }
        } catch (e: Exception) {
            error = e
        }
        // The fallback runs only when the first block neither set a value nor failed; its branch
        // is picked by the parity of flowStepB + 125, which also rewrites flowStepA.
        if (error == null && unencryptedCardReader == null) {
            val fallbackStep = flowStepB + 125
            flowStepA = fallbackStep % 128
            val fallbackParity = fallbackStep % 2
            try {
                if (fallbackParity == 0) {
                    unencryptedCardReader = json.get("").asString.uppercase(Locale.getDefault())
                } else {
                    json.get("").asString.uppercase(Locale.getDefault())
                    // This path always ends in a parsing failure
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                error = e
            }
        }
        // Reaching the Success path needs no exception so far; any exception inside it also falls
        // through to the Failure built below.
        if (error == null) {

            try {
                val amountKey = arrayOfNulls<Any>(1)
                // View.resolveSizeAndState(0, 0, 0) returns 0, so pos is 2 and the key is the
                // first two decoded chars.
                decodeIntsToString(2 - View.resolveSizeAndState(0, 0, 0), intArrayOf(911854021, 1799348549), amountKey)
                // Gson's get returns null for a missing key, so a missing or non-numeric amount
                // status throws here and is caught below.
                val amountStatus = json.get((amountKey[0] as String).intern()).asInt
                val balanceKey = arrayOfNulls<Any>(1)
                decodeIntsToString(Color.red(0) + 5, intArrayOf(), balanceKey)
                val balance = json.get((balanceKey[0] as String).intern()).asDouble
                val cardHolderName: String? = json.getOptionalString("cardHolderName")
                val issuerImageUrl: String? = json.getOptionalString("issuerImageUrl")
                val ticketURL: String? = json.getOptionalString("")
                val authorizationCode: String? = json.getOptionalString("authorizationCode")
                val authenticationType: String? = json.getOptionalString("authenticationType")
                val referenceSaleId: Int? = json.getOptionalInt("referenceSaleId")
                val sdk: String? = json.getOptionalString("sdk")
                val codeKey = arrayOfNulls<Any>(1)
                decodeIntsToString(View.combineMeasuredStates(0, 0) + 8, intArrayOf(), codeKey)

                // CodeBuilder pairs the non-null reader string with a decoded code; the
                // constructor takes sdk before referenceSaleId, the reverse of the order they are
                // read in.
                return PaymentResult.Success(CodeBuilder(unencryptedCardReader!!, (codeKey[0] as String).intern()), amountStatus, balance, cardHolderName, issuerImageUrl, ticketURL, authorizationCode, authenticationType, sdk, referenceSaleId)
            } catch (ex: Exception) {
                // The first exception from any required read ends parsing; none of the later
                // fields is read after it.
                error = ex
            }

        }
        // Only a failed try reaches this point, so error is non-null; its toString gives the
        // exception class name followed by its message, if it has one.
        val failureKind = PaymentResult.FailureKind.Parsing
        val message = error!!.toString()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val codeKey = arrayOfNulls<Any>(1)
        decodeIntsToString(9 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), intArrayOf(), codeKey)
        return PaymentResult.Failure(failureKind, message, CodeBuilder("", (codeKey[0] as String).intern()))
    }

    /**
     * All counters and tables here are shared by every deserializer instance and stay in place
     * between calls.
     */
    private companion object {

        /**
         * Nullable so decodeIntsToString can skip the mapping pass when no schedule is set; init
         * assigns it before first use.
         */
        private var keySchedule: IntArray? = null
        private val nameTable: ByteArray = byteArrayOf()
        private val nameSeed = 6
        /**
         * Each update of these four counters takes a sum modulo 128 and they start at 0 or 1, so
         * they stay in 0..127.
         */
        private var decodeStepA = 0
        private var decodeStepB = 1
        private var flowStepA = 0
        private var flowStepB = 1

        /**
         * Runs once, when the companion is first initialized, so keySchedule is non-null before
         * any call to decodeIntsToString.
         */
        init {
            initKeySchedule()
            val step = flowStepB + 75
            flowStepA = step % 128
            val parity = step % 2
        }

        // Rebuilds a reflectively looked-up method name from nameTable; the result is stored in result[0].
        private fun decodeKeyString(tableOffset: Int, startIndex: Int, endIndex: Byte, result: Array<Any?>) {
            // The output holds 1 - 3 * endIndex bytes; for example, endIndex -1 gives scaled -3, a
            // 4-byte array and last 3, so indices 0..3 are written.
            val scaled = endIndex * 3
            val table = nameTable
            // Reading starts at byte 4 - 4 * tableOffset of the table; the first output byte is
            // startIndex + 114, cut to a byte.
            var position = 4 - tableOffset * 4
            var current = startIndex + 114
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                var next = position
                next++
                index = 0
                current = -position + last
                position = next
            } else {
                index = 0
            }
            // Each later byte is the previous one minus the next table byte, so the table holds
            // running differences, not characters.
            while (true) {
                bytes[index] = current.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[position]
                position++
                index = nextIndex
                current = -delta + current
            }
        }

        // Decodes a string packed as pairs of ints with a 16-round block cipher; the result is stored in result[0].
        private fun decodeIntsToString(pos: Int, array: IntArray, result: Array<Any?>) {
            val noise = 2 % 2
            val s = BlockState()
            val block = CharArray(4)
            val output = CharArray(array.size * 2)
            // When a schedule is set, each entry is passed through a static Int-to-Int method, and
            // the results replace schedule, which sets keyLength below.
            var schedule = keySchedule
            if (schedule != null) {
                val step = decodeStepA + 119
                decodeStepB = step % 128
                val parity = step % 2
                val size = schedule.size
                val transformed = IntArray(size)
                var index = 0
                while (index < size) {
                    val entry = schedule[index]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        // The Method is looked up once by its decoded name and then reused from
                        // ReflectionCache under this fixed id.
                        var method: Any? = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(4
                                    - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1612,
                                    (65419 - View.getDefaultSize(0, 0)).toChar()) as Class<*>
                            val seed = nameTable[0]
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(seed.toInt(), (seed + 1).toByte().toInt(), seed, name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException;
                        // rethrowing the cause lets the real exception reach the caller.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                    val nextStep = decodeStepA + 57
                    decodeStepB = nextStep % 128
                    val nextParity = nextStep % 2
                }
                schedule = transformed
            }
            val keyLength = schedule!!.size
            val key = IntArray(keyLength)
            // keySchedule is mapped a second time through the same method, and the result fills
            // key, so key holds mapped values and never the raw schedule.
            var source = keySchedule
            if (source != null) {
                val size = source.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val entry = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        var method: Any? = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                    shr 16) + 4, 1612 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (65419 - View.resolveSize(0, 0)).toChar()) as Class<*>
                            val seed = nameTable[0]
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(seed.toInt(), (seed + 1).toByte().toInt(), seed, name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                source = transformed
            }
            System.arraycopy(source, 0, key, 0, keyLength)
            s.index = 0
            val step = decodeStepB + 35
            decodeStepA = step % 128
            val parity = step % 2
            while (true) {
                // The loop takes two ints per block; the result is the first pos chars of output,
                // which has room for two chars per input int.
                if (s.index >= array.size) {
                    result[0] = String(output, 0, pos)
                    return
                }
                val blockStep = decodeStepA + 31
                decodeStepB = blockStep % 128
                val blockParity = blockStep % 2
                // Each int is split into its high and low 16 bits, and the shifts rebuild each
                // half exactly, so left equals array[s.index] and right equals array[s.index + 1].
                block[0] = (array[s.index] shr 16).toChar()
                block[1] = array[s.index].toChar()
                block[2] = (array[s.index + 1] shr 16).toChar()
                block[3] = array[s.index + 1].toChar()
                s.left = (block[0].code shl 16) + block[1].code
                s.right = (block[2].code shl 16) + block[3].code
                BlockState.expandKey(key)
                var round = 0
                // Before the loop, decodeStepA was set and this loop never writes it, so the
                // branch choice is the same in every round of a block.
                while (round < 16) {
                    val roundStep = decodeStepA + 109
                    decodeStepB = roundStep % 128
                    if (roundStep % 2 == 0) {
                        s.left = s.left xor key[round]
                        val mixed = BlockState.mix(s.left)
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = s
                            args[2] = s
                            args[1] = mixed
                            args[0] = s
                            var method: Any? = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(4
                                        - Color.blue(0), 1612 - Color.red(0),
                                        (65419 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()) as Class<*>
                                val seed = nameTable[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyString(seed.toInt(), seed.toInt(), seed, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1613117724,
                                        method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        s.left = s.right
                        s.right = value
                        round += 58
                        continue
                    }
                    // Each round XORs key[round] into the left half, mixes it, and lets a
                    // reflected four-argument method build the new right half while the old right
                    // half moves left.
                    s.left = s.left xor key[round]
                    val mixed = BlockState.mix(s.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = s
                        args[2] = s
                        args[1] = mixed
                        args[0] = s
                        var method: Any? = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val classIndex = View.MeasureSpec.getMode(0) + 4
                            val classOffset = 1611 - ImageFormat.getBitsPerPixel(0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.loadClass(classIndex, classOffset,
                                    (65420 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()) as Class<*>
                            val seed = nameTable[0]
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(seed.toInt(), seed.toInt(), seed, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java)
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    s.left = s.right
                    s.right = value
                    round++
                }
                // After the rounds the last swap is undone and key[16] and key[17] are XORed in,
                // so key must hold at least 18 entries.
                val swapped = s.left
                s.left = s.right
                s.right = swapped
                s.right = s.right xor key[16]
                s.left = s.left xor key[17]
                val leftHalf = s.left
                val rightHalf = s.right
                // ushr splits each half into two unsigned 16-bit chars, the inverse of the packing
                // done before the rounds.
                block[0] = (s.left ushr 16).toChar()
                block[1] = s.left.toChar()
                block[2] = (s.right ushr 16).toChar()
                block[3] = s.right.toChar()
                BlockState.expandKey(key)
                // The four chars go to output positions 2 * s.index onward, matching two chars per
                // input int.
                output[s.index * 2] = block[0]
                output[s.index * 2 + 1] = block[1]
                output[s.index * 2 + 2] = block[2]
                output[s.index * 2 + 3] = block[3]
                try {
                    // This method sets s.index only to 0 before the loop, so moving to the next
                    // block depends on the reflected calls that receive s.
                    val args = arrayOf<Any?>(s, s)
                    var method: Any? = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val classIndex = 29 - TextUtils.indexOf("", '0', 0)
                        val classOffset = TextUtils.indexOf("", "") + 905
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(classIndex, classOffset,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                + 1).toChar()) as Class<*>
                        val seed = nameTable[0]
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyString(seed.toInt(), (seed + 3).toByte().toInt(), seed, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val advanceStep = decodeStepA + 75
                decodeStepB = advanceStep % 128
                if (advanceStep % 2 == 0) {
                    val filler = 3 % 3
                }
            }
        }

        /**
         * Assigns keySchedule a new array so it is non-null for decodeIntsToString.
         */
        private fun initKeySchedule() {
            keySchedule = intArrayOf()
        }
    }
}
