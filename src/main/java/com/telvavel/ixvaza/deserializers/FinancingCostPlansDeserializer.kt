/*
 * Turns a JSON object into a list of installment plans for Gson. deserialize hands everything to
 * parseInstallmentPlans, which reads an array member of the root object and, for each element,
 * reads an integer count, the boolean "assumed" flag and a nested element that the Gson context
 * converts to a FinancingCost. Apart from "assumed", every member key is built at run time by
 * decodeString, which writes into a one-slot array that the caller reads and interns. The
 * companion object's init block fills the shared tables through initTables before any key is
 * built. decodeString reaches helper methods through reflection and caches each Method in
 * ReflectionCache under an integer key.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import core.Installment as FinancingCost
import o.InstallmentPlan
import support.ReflectionCache
import support.StringDecoderState
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Declared for Any, so Gson sees a widened return type, but the value it gets back is always the
 * ArrayList<InstallmentPlan> built by parseInstallmentPlans, since that method either returns the
 * list or throws.
 */
class FinancingCostPlansDeserializer : JsonDeserializer<Any> {

    /**
     * Returns the parsed list unchanged. The arithmetic around the call only advances counterA and
     * counterB, and the modulo keeps each of them in 0..127.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        val parity = 2 % 2
        val next = counterB + 45
        counterA = next % 128
        val nextParity = next % 2
        val result: Any? = parseInstallmentPlans(json, typeOfT, context)
        val afterNext = counterA + 5
        counterB = afterNext % 128
        val afterParity = afterNext % 2
        return result
    }

    /**
     * The JSON must be an object whose members have the expected shapes. Gson's asJsonObject,
     * asJsonArray, asInt and asBoolean throw when an element has another type, and get returns
     * null for an absent key, so the next call on that result fails.
     */
    @Throws(JsonParseException::class)
    fun parseInstallmentPlans(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ArrayList<InstallmentPlan>{
        val parity = 2 % 2
        val root = json.asJsonObject
        // Each argument passed to decodeString comes from a framework call with fixed zero or
        // empty inputs, combined with a literal, so every call site passes its own constant key.
        val seedShort = View.MeasureSpec.getMode(0).toShort()
        val index1 = TextUtils.indexOf("", '0', 0, 0) - 103
        val position2 = -1847777812 - KeyEvent.getModifierMetaStateMask().toByte()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val seedByte = (-48 - packedPositionForChild.compareTo(0L)).toByte()
        val position3 = -1855430483 + MotionEvent.axisFromString("")
        // decodeString returns nothing and reports its result through this single-slot array; slot
        // 0 holds the decoded String afterwards.
        val os1 = arrayOfNulls<Any?>(1)
        decodeString(seedShort, index1, position2, seedByte, position3, os1)
        // intern() returns the canonical instance of the decoded key. That key must name an array
        // member of root, otherwise get returns null and asJsonArray fails.
        val installmentPlans = root.get((os1[0] as String).intern()).asJsonArray
        // Plans are added in the order of the JSON array, so an empty array gives an empty list.
        var installmentPlansResult = arrayListOf<InstallmentPlan>()
        val next = counterB + 61
        counterA = next % 128
        val nextParity = next % 2
        // Every element must itself be a JSON object, or asJsonObject throws and parsing stops
        // with no partial result returned.
        for (element in installmentPlans) {
            val planObj = element.asJsonObject
            // The run block shadows the outer seed variables, so this lookup decodes its own key
            // independently of the root key above.
            val installments = run {
                val seedShort = KeyEvent.getDeadChar(0, 0).toShort()
                val index1 = -104 - Gravity.getAbsoluteGravity(0, 0)
                val position2 = -1847777806 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val seedByte = (-123 - android.os.Process.getGidForName("")).toByte()
                val position3 = -1855430481 - TextUtils.indexOf("", '0', 0, 0)
                val os1 = arrayOfNulls<Any?>(1)
                decodeString(seedShort, index1, position2, seedByte, position3, os1)
                planObj.get((os1[0] as String).intern()).asInt
            }
            // This key is a plain literal. A missing member gives null and then fails on
            // asBoolean.
            val assumedPrimitive = planObj.get("assumed").asBoolean
            // Kept as a raw JsonElement so the Gson context, not this class, decides how the
            // nested cost object is read.
            val cftObj: JsonElement = run {
                val seedShort = (-1 - android.os.Process.getGidForName("")).toShort()
                val complexToFloat = TypedValue.complexToFloat(0)
                val index1 = -104 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val position2 = -1847777807 - TextUtils.lastIndexOf("", '0', 0)
                val seedByte = (79 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
                val position3 = -1855430478 - View.resolveSize(0,0)
                val os1 = arrayOfNulls<Any?>(1)
                decodeString(seedShort, index1, position2, seedByte, position3, os1)
                planObj.get((os1[0] as String).intern())
            }
            // Uses whatever adapter Gson has registered for FinancingCost (imported from
            // core.Installment), so nested parsing rules and their errors come from there.
            val cost = context.deserialize<FinancingCost>(cftObj, FinancingCost::class.java)
            // The constructor arguments are the count, the cost and the flag, in that order.
            val plan = InstallmentPlan(installments, cost, assumedPrimitive)
            installmentPlansResult.add(plan)
        }
        val next2 = counterA + 11
        counterB = next2 % 128
        val nextParity2 = next2 % 2
        return installmentPlansResult
    }

    /**
     * These fields are shared by every instance. stateA and stateB steer branch choices inside
     * decodeString, and counterA and counterB are advanced by the parsing methods.
     */
    companion object {
        private val emptyBytes = byteArrayOf()
        private val mask = 101
        private var stateA = 0
        private var stateB = 1
        private var counterA = 0
        private var counterB = 1

        /**
         * tableSeed, keyOffset and cipherOffset are set by initTables. They are either XORed with
         * magicKey or passed to the reflected helpers.
         */
        private var tableSeed: Int = 0
        private var keyOffset: Int = 0
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private var cipherOffset: Int = 0

        /**
         * Runs once, when the companion is first used, so the table values exist before the first
         * decodeString call.
         */
        init {
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            initTables()
            val next = counterA + 23
            counterB = next % 128
            val nextParity = next % 2
        }

        @JvmStatic
        internal fun initTables() {
            tableSeed = 2124329108
            keyOffset = 269037479
            byteTable = byteArrayOf()
            cipherOffset = 2116810167
        }

        // Decodes an obfuscated string and stores it in result[0].
        @JvmStatic
        private fun decodeString(
            seedShort: Short,
            index: Int,
            flags: Int,
            seedByte: Byte,
            position: Int,
            result: Array<Any?>
        ) {
            try {
                val expParity = 2 % 2
                // StringDecoderState carries the cursor, the loop counter and the current and
                // previous characters between this method and the reflected helper it calls.
                val out = StringDecoderState()
                val builder = StringBuilder()
                val secondaryIndex = keyOffset
                // The first reflected helper maps index and keyOffset to an Int. A positive value
                // is the number of characters to produce, and -1 switches to the table lookup
                // below.
                var candidate = try {
                    val os1 = arrayOf<Any?>(index, secondaryIndex)
                    // On a cache miss, the class comes from ReflectionCache.findClass, the method
                    // name from decodeName and the signature from the two int parameters, and the
                    // Method is stored. Later calls go straight to invoke. The same key is used
                    // again further down for a method of the same shape.
                    var method = ReflectionCache.methodCache.get(-1932739849)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val convert = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.findClass(
                            5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (if (convert > 0.0) 1 else if (convert == 0.0) 0 else -1) + 1636,
                            (TextUtils.indexOf("", "", 0, 0) + 30707).toChar()
                        ) as Class<*>
                        val b1 = 2.toByte()
                        val b2 = (b1 - 2).toByte()
                        val os2 = arrayOfNulls<Any?>(1)
                        decodeName(b1, b2.toInt(), b2.toShort(), os2)
                        method = cls.getMethod(os2[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, *os1) as Int
                } catch (t: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception type.
                    val cause = t.cause
                    if (cause != null) throw cause
                    throw t
                }

                // XORed with table entries and offsets. Only the low 32 bits survive toInt, and
                // toByte or toShort keep even fewer.
                val magicKey = 0x38ded71b10092fc0L
                val isChar = candidate == -1

                // When the helper returned -1, the length comes from byteTable or shortTable
                // instead.
                if (isChar) {
                    val next = stateB + 11
                    stateA = next % 128
                    var table: ByteArray?
                    if (next % 2 != 0) {
                        table = byteTable
                        val divisionTrap = 6 / 0
                    } else {
                        table = byteTable
                    }
                    // Every byte of the table is passed through a second reflected one-int helper,
                    // and the results go into a fresh array, so byteTable itself is left
                    // unchanged.
                    if (table != null) {
                        val length = table.size
                        val bytes = ByteArray(length)
                        for (idx in 0 until length) {
                            val originalByte = table[idx]
                            val byteValue = try {
                                val os1 = arrayOf<Any?>(originalByte.toInt())
                                var method = ReflectionCache.methodCache.get(-553899606)
                                if (method == null) {
                                    val cls = ReflectionCache.findClass(
                                        TextUtils.getOffsetBefore("", 0) + 20,
                                        View.resolveSize(0, 0) + 1303,
                                        ((ViewConfiguration.getTapTimeout() shr 16) + 50760).toChar()
                                    ) as Class<*>
                                    val bParam = 0.toByte()
                                    val b4 = bParam
                                    val os2 = arrayOfNulls<Any?>(1)
                                    decodeName(bParam, b4.toInt(), b4.toShort(), os2)
                                    method = cls.getMethod(os2[0] as String, Integer.TYPE)
                                    ReflectionCache.methodCache.put(-553899606, method)
                                }
                                (method as Method).invoke(null, *os1) as Byte
                            } catch (t: Throwable) {
                                val cause = t.cause
                                if (cause != null) throw cause
                                throw t
                            }
                            bytes[idx] = byteValue
                        }
                        table = bytes
                    }
                    // A non-null table means a second call to the two-int helper turns position
                    // and tableSeed into an index into byteTable. Otherwise shortTable is read at
                    // position plus the XORed seed.
                    if (table != null) {
                        val rawTable = byteTable
                        val seed = tableSeed
                        val tableIndex = try {
                            val os1 = arrayOf<Any?>(position, seed)
                            var method = ReflectionCache.methodCache.get(-1932739849)
                            if (method == null) {
                                val first = 3 - android.os.Process.getGidForName("")
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val cls = ReflectionCache.findClass(
                                    first,
                                    elapsedCpuTime.compareTo(0L) + 1635,
                                    (Color.red(0) + 30707).toChar()
                                ) as Class<*>
                                val b1 = 2.toByte()
                                val b2 = (b1 - 2).toByte()
                                val os2 = arrayOfNulls<Any?>(1)
                                decodeName(b1, b2.toInt(), b2.toShort(), os2)
                                method = cls.getMethod(os2[0] as String, Integer.TYPE, Integer.TYPE)
                                ReflectionCache.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, *os1) as Int
                        } catch (t: Throwable) {
                            val cause = t.cause
                            if (cause != null) throw cause
                            throw t
                        }
                        // The entry is XORed with magicKey and cut to a byte, the XORed keyOffset
                        // is added, and the sum is cut to a byte again, so candidate here always
                        // lies in -128..127.
                        candidate = ((rawTable!![tableIndex].toLong() xor magicKey).toInt().toByte()
                                + (keyOffset.toLong() xor magicKey).toInt()).toByte().toInt()
                    } else {
                        candidate = ((shortTable!![position + (tableSeed.toLong() xor magicKey).toInt()].toLong()
                                xor magicKey).toInt().toShort() + (keyOffset.toLong() xor magicKey).toInt()).toShort().toInt()
                    }
                }
                // Characters are produced only for a positive length. For zero or a negative
                // value, result[0] receives the text of the still-empty builder.
                if (candidate > 0) {
                    val next = stateB + 113
                    stateA = next % 128
                    // The parity of stateB+113 picks the start cursor. In the even branch, with
                    // candidate 5 on the table path, the cursor becomes position + 5 - 2 + 1 plus
                    // the XORed tableSeed, that is position + 4 plus that seed.
                    val textFlag = if (next % 2 != 0) {
                        (((position shr candidate) ushr 5) shl (tableSeed / 4097949222186856384L).toInt()) + if (isChar) 1 else 0
                    } else {
                        position + candidate - 2 + (tableSeed.toLong() xor magicKey).toInt() + if (isChar) 1 else 0
                    }
                    out.cursor = textFlag
                    val cpxIndex = cipherOffset

                    // The third helper receives the state object, flags, cipherOffset and the
                    // builder, and returns the builder. The state's current character is then
                    // appended to it as the first character.
                    val passSeq = try {
                        val os1 = arrayOf<Any?>(out, flags, cpxIndex, builder)
                        var method = ReflectionCache.methodCache.get(1461278001)
                        if (method == null) {
                            val now1 = SystemClock.currentThreadTimeMillis()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val clsName = ReflectionCache.findClass(
                                now1.compareTo(-1L) + 3,
                                990 - elapsedRealtime.compareTo(0L),
                                (uptimeMillis.compareTo(0L) - 1).toChar()
                            ) as Class<*>
                            val b1 = (mask and 3).toByte()
                            val b2 = (b1 - 1).toByte()
                            val os2 = arrayOfNulls<Any?>(1)
                            decodeName(b1, b2.toInt(), b2.toShort(), os2)
                            method = clsName.getMethod(
                                os2[0] as String,
                                java.lang.Object::class.java,
                                Integer.TYPE,
                                Integer.TYPE,
                                java.lang.Object::class.java
                            )
                            ReflectionCache.methodCache.put(1461278001, method)
                        }
                        (method as Method).invoke(null, *os1)
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) throw cause
                        throw t
                    }

                    (passSeq as StringBuilder).append(out.currentChar)
                    // Each later character is computed from the one before it, so previousChar
                    // must be seeded here before the loop runs.
                    out.previousChar = out.currentChar
                    // Makes a copy of byteTable with each byte XORed with magicKey. Only whether
                    // the table exists affects useBytes below.
                    var bytesTable = byteTable
                    if (bytesTable != null) {
                        val length = bytesTable.size
                        val decoded = ByteArray(length)
                        var j = 0
                        while (j < length) {
                            decoded[j] = (bytesTable[j].toLong() xor magicKey).toInt().toByte()
                            j++
                            val nextI = stateA + 73
                            stateB = nextI % 128
                            val parityI = nextI % 2
                        }
                        bytesTable = decoded
                    }
                    // useBytes is 1 only when byteTable exists and stateA+123 is odd. Every other
                    // case reads shortTable.
                    val useBytes: Int
                    if (bytesTable != null) {
                        val nextInner = stateA + 123
                        stateB = nextInner % 128
                        useBytes = if (nextInner % 2 != 0) 1 else 0
                    } else {
                        useBytes = 0
                    }

                    // The counter runs from 1 up to candidate-1, so together with the helper's
                    // first character the string has candidate characters. For example, candidate
                    // 4 gives one helper character plus three from the loop.
                    out.counter = 1
                    while (out.counter < candidate) {
                        if ((useBytes xor 1) != 0) {
                            // The new character is the previous character's code plus ((entry XOR
                            // magicKey, as a short, plus seedShort), cut to a short, XOR
                            // seedByte). Post-decrementing the cursor reads the table backwards.
                            val s1 = (shortTable!![out.cursor--].toLong() xor magicKey).toInt().toShort()
                            out.currentChar = (out.previousChar.code + ((s1 + seedShort).toShort().toInt() xor seedByte.toInt())).toChar()
                        } else {
                            // The parity of stateA+109 chooses between two byte-table formulas.
                            val nextInner2 = stateA + 109
                            stateB = nextInner2 % 128
                            if (nextInner2 % 2 == 0) {
                                val rawTable = byteTable
                                val current = out.cursor
                                out.cursor = current % 0
                                val b1 = (rawTable!![current].toLong() xor magicKey).toInt().toByte()
                                out.currentChar = (out.previousChar.code / ((b1.toInt() ushr seedShort.toInt()).toByte().toInt() xor seedByte.toInt())).toChar()
                            } else {
                                // This is the same running-sum formula as the short path, but the
                                // entry and the seedShort sum are cut to a byte instead of a
                                // short.
                                val t2 = (byteTable!![out.cursor--].toLong() xor magicKey).toInt().toByte()
                                out.currentChar = (out.previousChar.code + ((t2 + seedShort).toByte().toInt() xor seedByte.toInt())).toChar()
                            }
                        }
                        // Appending inside the loop keeps the characters in the order they are
                        // generated.
                        builder.append(out.currentChar)
                        out.previousChar = out.currentChar
                        out.counter++
                    }
                }
                // The caller reads the decoded text from slot 0.
                result[0] = builder.toString()
            } catch (throwable: Throwable) {
                // Rethrows unchanged, so exceptions from the reflected helpers reach the JSON
                // parsing code as they are.
                throw throwable
            }
        }

        /**
         * Builds a member name of cipherKey*4+1 bytes. The first byte is 106 minus method, and
         * each following byte adds the next store entry, starting from index 3-code*2+1. Every
         * call here passes cipherKey 0, so size is 0 and the loop writes a single byte and returns
         * before reading store.
         */
        @JvmStatic
        private fun decodeName(method: Byte, code: Int, cipherKey: Short, buffer: Array<Any?>) {
            var master = 106 - method
            val size = cipherKey * 4
            val store: ByteArray? = emptyBytes
            var index = 3 - code * 2
            val arr = ByteArray(size + 1)
            var i = 0
            if (store == null) {
                master += index
            }
            while (true) {
                // The byte is stored before the size check, so the last position is filled even on
                // the final pass.
                arr[i] = master.toByte()
                if (i == size) {
                    // Each byte becomes one char with a zero high byte
                    buffer[0] = String(arr, Charsets.ISO_8859_1)
                    return
                }
                index++
                i++
                master += store!![index]
            }
        }
    }
}
