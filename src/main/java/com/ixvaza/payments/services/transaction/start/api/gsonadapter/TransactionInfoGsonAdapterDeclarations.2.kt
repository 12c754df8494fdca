package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.services.transaction.start.model.CardType
import com.ixvaza.payments.services.transaction.start.model.dto.InstallmentDto
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache
import support.ValueChecks

// Members used here that are declared elsewhere in this object:
//   private fun decryptText(length: Int, cs: CharArray, os: Array<Any?>)
//   private fun decryptChars(c: Char, cs: CharArray, cs1: CharArray, i: Int, cs2: CharArray, os: Array<Any?>)
object TransactionInfoGsonAdapterDeclarations {
    private val encodedBytes: ByteArray
    private var stateIndex = 0
    private var stateIndexB = 0
    private var keyCharA: Char = '\u0000'
    private var keyCharB: Char = '\u0000'
    private var keyCharC: Char = '\u0000'
    private var keyCharD: Char = '\u0000'
    private var keySeed: Long = 0L
    private var keyCharE: Char = '\u0000'
    private var keyOffset: Int = 0

    init {
        encodedBytes = byteArrayOf()
    }

    internal object Keys {
        private var keyIntA = 0
        private var keyIntB = 0
        private var keyBytes: ByteArray = byteArrayOf()
        private var keyIntC = 0
        private var keyIntD = 1
        private var keyIntE = 0

        init {
            initKeys()
            ViewConfiguration.getMaximumDrawingCacheSize()
            Color.rgb(0, 0, 0)
            Color.argb(0, 0, 0, 0)
            SystemClock.uptimeMillis()
            TextUtils.lastIndexOf("", '0', 0)
            val next = keyIntD + 85
            keyIntE = next % 128
        }

        private fun initKeys() {
            keyIntB = 273953345
            keyIntC = 269037494
            keyBytes = byteArrayOf()
            keyIntA = 494375792
        }

        object Address {
            private val encodedKey = 82
            private var stateIndexA = 0
            private var stateIndexB = 1
            private var stateA = 0
            private var stateB = 1
            @JvmField
            val STATE: String
            @JvmField
            val POSTAL_CODE: String
            @JvmField
            val COUNTRY_CODE: String
            @JvmField
            val CITY: String
            @JvmField
            val ADDRESS_LINE_2: String
            @JvmField
            val ADDRESS_LINE_1: String
            private val encodedBytes: ByteArray = byteArrayOf()
            private var keyChar: Char = '\u0000'
            private var keyTable: CharArray? = null

            init {
                initKey()
                val stateResult = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(),
                    (82 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                    4 - MotionEvent.axisFromString(""),
                    stateResult
                )
                STATE = (stateResult[0] as String).intern()
                val postalCodeResult = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(),
                    (5 - (android.os.Process.myTid() shr 22)).toByte(),
                    ImageFormat.getBitsPerPixel(0) + 12,
                    postalCodeResult
                )
                POSTAL_CODE = (postalCodeResult[0] as String).intern()
                val countryCodeResult = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(),
                    (25 - TextUtils.indexOf("", '0')).toByte(),
                    11 - ExpandableListView.getPackedPositionChild(0L),
                    countryCodeResult
                )
                COUNTRY_CODE = (countryCodeResult[0] as String).intern()
                val complexToFloat = TypedValue.complexToFloat(0)
                val cityResult = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(),
                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 58).toByte(),
                    TextUtils.indexOf("", '0') + 5,
                    cityResult
                )
                CITY = (cityResult[0] as String).intern()
                val addressLine2Result = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(),
                    (74 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
                    KeyEvent.normalizeMetaState(0) + 13,
                    addressLine2Result
                )
                ADDRESS_LINE_2 = (addressLine2Result[0] as String).intern()
                val addressLine1Result = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(),
                    (TextUtils.getTrimmedLength("") + 25).toByte(),
                    13 - TextUtils.getTrimmedLength(""),
                    addressLine1Result
                )
                ADDRESS_LINE_1 = (addressLine1Result[0] as String).intern()
                val next = stateB + 105
                stateA = next % 128
            }

            // Decodes a string pairwise against the key table, using helpers resolved by reflection.
            private fun decryptString(encoded: CharArray, shift: Byte, length: Int, result: Array<Any?>) {
                val state = DecodeState()
                var table = keyTable
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    var position = 0
                    while (position < size) {
                        val tableChar = table[position]
                        decodedTable[position] = try {
                            var method = ReflectionCache.cache[-575367556]
                            if (method == null) {
                                val cls = ReflectionCache.lookupClass(
                                    Color.green(0) + 18,
                                    1285 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (TextUtils.getCapsMode("", 0, 0) + 7695).toChar()
                                ) as Class<*>
                                val first = (-1).toByte()
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toInt(), second.toInt(), second.toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache[-575367556] = method
                            }
                            (method as Method).invoke(null, tableChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                        val next = stateIndexA + 95
                        stateIndexB = next % 128
                    }
                    table = decodedTable
                }
                val columns = try {
                    var method = ReflectionCache.cache[-575367556]
                    if (method == null) {
                        val cls = ReflectionCache.lookupClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 18,
                            1285 - (android.os.Process.myPid() shr 22),
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 7695).toChar()
                        ) as Class<*>
                        val first = (-1).toByte()
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second.toInt(), second.toShort(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.cache[-575367556] = method
                    }
                    (method as Method).invoke(null, keyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val out = CharArray(length)
                val pairLength: Int
                if (length % 2 != 0) {
                    pairLength = length - 1
                    out[pairLength] = (encoded[pairLength].code - shift).toChar()
                    val next = stateIndexA + 95
                    stateIndexB = next % 128
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        val next = stateIndexA + 77
                        stateIndexB = next % 128
                        if (next % 2 == 0) {
                            state.firstChar = encoded[state.index]
                            state.secondChar = encoded[state.index % 0]
                        } else {
                            state.firstChar = encoded[state.index]
                            state.secondChar = encoded[state.index + 1]
                        }
                        if (state.firstChar == state.secondChar) {
                            out[state.index] = (state.firstChar.code - shift).toChar()
                            out[state.index + 1] = (state.secondChar.code - shift).toChar()
                        } else {
                            val lookupResult = try {
                                var method = ReflectionCache.cache[33825412]
                                if (method == null) {
                                    val cls = ReflectionCache.lookupClass(
                                        4 - (android.os.Process.myTid() shr 22),
                                        1612 - KeyEvent.normalizeMetaState(0),
                                        (65419 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                                    ) as Class<*>
                                    val first = (-1).toByte()
                                    val second = (-first).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(first.toInt(), second.toInt(), (second - 1).toShort(), name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.cache[33825412] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, columns.code,
                                    state, state, columns.code,
                                    state, state, columns.code,
                                    state, state, columns.code,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (lookupResult == state.secondColumn) {
                                val counter = stateIndexB + 35
                                stateIndexA = counter % 128
                                val tableIndex = try {
                                    var method = ReflectionCache.cache[1801869758]
                                    if (method == null) {
                                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        method = (ReflectionCache.lookupClass(
                                            Color.green(0) + 17,
                                            38 - (if (complexToFraction > 0.0f) 1
                                            else if (complexToFraction == 0.0f) 0 else -1),
                                            (12036 - TextUtils.getTrimmedLength("")).toChar()
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.cache[1801869758] = method
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, columns.code, columns.code,
                                        state, state, columns.code, columns.code,
                                        state, columns.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * columns.code + state.secondColumn
                                out[state.index] = table!![tableIndex]
                                out[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                val counter = stateIndexA + 7
                                stateIndexB = counter % 128
                                state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                                state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                                val firstIndex = state.firstRow * columns.code + state.firstColumn
                                val secondIndex = state.secondRow * columns.code + state.secondColumn
                                out[state.index] = table!![firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * columns.code + state.secondColumn
                                val secondIndex = state.secondRow * columns.code + state.firstColumn
                                out[state.index] = table!![firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                for (k in 0 until length) {
                    out[k] = (out[k].code xor 0x359a).toChar()
                }
                result[0] = String(out)
            }

            private fun initKey() {
                keyChar = '\u50bd'
                keyTable = charArrayOf()
            }

            // Rebuilds a method name from running differences over encodedBytes.
            private fun decodeMethodName(offset: Int, seed: Int, count: Short, result: Array<Any?>) {
                val src = encodedBytes
                var srcIdx = offset + 4
                val last = count * 4
                var value = seed * 6 + 103
                val out = ByteArray(last + 1)
                val outStart = 0
                var outIdx = outStart
                if (src == null) {
                    value = -srcIdx + value
                }
                while (true) {
                    out[outIdx] = value.toByte()
                    if (outIdx == last) {
                        result[0] = java.lang.String(out, 0).toString()
                        return
                    }
                    srcIdx++
                    outIdx++
                    value = -src[srcIdx] + value
                }
            }
        }
    }

    private fun deserializeInstallment(json: JsonElement?, context: JsonDeserializationContext?): InstallmentDto? {
        val dto: InstallmentDto?
        try {
            dto = InstallmentsGsonAdapterDeclarations.InstallmentDeserializer()
                .deserialize(json, InstallmentDto::class.java, context)
        } catch (e: JsonParseException) {
            try {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val nameLength = zoomControlsTimeout.compareTo(0L) + 14
                val name = arrayOfNulls<Any>(1)
                decryptText(nameLength, charArrayOf(), name)
                Throwable::class.java.getMethod(name[0] as String).invoke(e)
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            val next = stateIndex + 15
            stateIndexB = next % 128
            return null
        }
        val next = stateIndex + 35
        stateIndexB = next % 128
        return dto
    }

    private fun cardTypeOf(value: String?): CardType {
        val next = stateIndexB + 25
        stateIndex = next % 128
        if (next % 2 == 0) {
            val decoded = arrayOfNulls<Any>(1)
            decryptChars(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 108) * 3472).toChar(),
                charArrayOf(),
                charArrayOf(),
                ExpandableListView.getPackedPositionChild(1L) * 898207896,
                charArrayOf(),
                decoded
            )
            if (!ValueChecks.areEqual(value, (decoded[0] as String).intern())) {
                return CardType.CREDIT
            }
        } else {
            val decoded = arrayOfNulls<Any>(1)
            decryptChars(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17474).toChar(),
                charArrayOf(),
                charArrayOf(),
                ExpandableListView.getPackedPositionChild(0L) + 898207896,
                charArrayOf(),
                decoded
            )
            if (!ValueChecks.areEqual(value, (decoded[0] as String).intern())) {
                return CardType.CREDIT
            }
        }
        val type = CardType.DEBIT
        val after = stateIndexB + 89
        stateIndex = after % 128
        return type
    }

    private fun initKeyChars() {
        keyCharA = '\u486e'
        keyCharB = '\u5c5e'
        keyCharC = '\uae2a'
        keyCharD = '\u8744'
    }

    private fun initSeed() {
        keySeed = 8205551751029217665L
        keyOffset = 1198656331
        keyCharE = '\u5981'
    }

    // Rebuilds a string from running sums over encodedBytes.
    private fun decodeString(count: Byte, keyBase: Byte, offset: Int, result: Array<Any?>) {
        val len = count.toInt() * 3
        val src = encodedBytes
        var srcIdx = 3 - offset * 4
        var key = 116 - keyBase
        val out = ByteArray(len + 1)
        var outIdx = 0
        if (src == null) {
            key += len
        }
        while (true) {
            out[outIdx] = key.toByte()
            if (outIdx == len) {
                result[0] = java.lang.String(out, 0).toString()
                return
            }
            outIdx++
            srcIdx++
            key += src[srcIdx]
        }
    }
}
