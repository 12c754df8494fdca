package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import support.CharPairState
import support.ReflectionCache

class TransactionInfoGsonAdapterDeclarations {
    companion object {
        private var cachedValue: Long = 0
        private val nameBytes = byteArrayOf()
    }

    internal class Keys {
        companion object {
            private var cachedBytes: ByteArray? = null
        }

        // String constants are decoded from obfuscated character data when the object loads.
        object Attrs {
            private var tableWidthKey: Char = '\u0000'
            private var encodedTable: CharArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed: Int
            private var loopCounter: Int = 0
            private var loopCheck: Int = 0
            private var initCheck: Int = 0
            private var initCounter: Int = 0
            @JvmField val TRANSACTION_DATA: String
            @JvmField val SALE_DATA: String
            @JvmField val REFUND_DATA: String
            @JvmField val INSTALLMENTS_DATA: String
            @JvmField val CONFIRMATION_DATA: String
            @JvmField val CANCEL_DATA: String
            @JvmField val APPLICATION_KEY: String

            init {
                nameSeed = 31
                loopCounter = 0
                loopCheck = 1
                initCheck = 0
                initCounter = 1
                initTables()
                val transactionChars = charArrayOf()
                val transactionKey = (56 - TextUtils.indexOf("", '0')).toByte()
                val transactionLength = KeyEvent.keyCodeFromString("") + 16
                val transactionResult = arrayOfNulls<Any>(1)
                decodeString(transactionChars, transactionKey, transactionLength, transactionResult)
                TRANSACTION_DATA = (transactionResult[0] as String).intern()
                val saleChars = charArrayOf()
                val saleKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 1).toByte()
                val saleLength = 57 - AndroidCharacter.getMirror('0').code
                val saleResult = arrayOfNulls<Any>(1)
                decodeString(saleChars, saleKey, saleLength, saleResult)
                SALE_DATA = (saleResult[0] as String).intern()
                val refundChars = charArrayOf()
                val complexToFloat = TypedValue.complexToFloat(0)
                val refundKey = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 108).toByte()
                val minVolume = AudioTrack.getMinVolume()
                val refundLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 11
                val refundResult = arrayOfNulls<Any>(1)
                decodeString(refundChars, refundKey, refundLength, refundResult)
                REFUND_DATA = (refundResult[0] as String).intern()
                val installmentsChars = charArrayOf()
                val installmentsKey = (28 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val installmentsLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 16
                val installmentsResult = arrayOfNulls<Any>(1)
                decodeString(installmentsChars, installmentsKey, installmentsLength, installmentsResult)
                INSTALLMENTS_DATA = (installmentsResult[0] as String).intern()
                val confirmationChars = charArrayOf()
                val confirmationKey = (45 - TextUtils.getOffsetAfter("", 0)).toByte()
                val confirmationLength = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val confirmationResult = arrayOfNulls<Any>(1)
                decodeString(confirmationChars, confirmationKey, confirmationLength, confirmationResult)
                CONFIRMATION_DATA = (confirmationResult[0] as String).intern()
                val cancelChars = charArrayOf()
                val cancelKey = (93 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
                val cancelLength = 10 - TextUtils.lastIndexOf("", '0', 0)
                val cancelResult = arrayOfNulls<Any>(1)
                decodeString(cancelChars, cancelKey, cancelLength, cancelResult)
                CANCEL_DATA = (cancelResult[0] as String).intern()
                val applicationChars = charArrayOf()
                val applicationKey = (Color.argb(0, 0, 0, 0) + 22).toByte()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val applicationLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 14
                val applicationResult = arrayOfNulls<Any>(1)
                decodeString(applicationChars, applicationKey, applicationLength, applicationResult)
                APPLICATION_KEY = (applicationResult[0] as String).intern()
                val initStep = initCounter + 123
                initCheck = initStep % 128
                if (initStep % 2 != 0) {
                    @Suppress("DIVISION_BY_ZERO")
                    val trap = 6 / 0
                }
            }

            // Decodes pairs of characters through the substitution table, then unmasks each character.
            private fun decodeString(encoded: CharArray, key: Byte, length: Int, result: Array<Any?>) {
                val startParity = 2 % 2
                val state = CharPairState()
                var table = encodedTable
                if (table != null) {
                    val tableStep = loopCounter + 49
                    loopCheck = tableStep % 128
                    val tableParity = tableStep % 2
                    val tableSize = table.size
                    val transformed = CharArray(tableSize)
                    var index = 0
                    while (index < tableSize) {
                        val charStep = loopCounter + 123
                        loopCheck = charStep % 128
                        if (charStep % 2 == 0) {
                            val current = table[index]
                            val transformedChar = try {
                                val args = arrayOf<Any?>(current.code)
                                var method = ReflectionCache.methodCache.get(-575367556)
                                if (method == null) {
                                    val decoderClass = ReflectionCache.resolveClass(TextUtils.indexOf("",
                                            "", 0, 0) + 18, 1285 - (android.os.Process.myPid() shr 22),
                                            (Drawable.resolveOpacity(0, 0) + 7695).toChar()) as Class<*>
                                    val valueKey = (nameSeed and 1).toByte()
                                    val sizeKey = (valueKey - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(valueKey.toShort(), sizeKey.toInt(), sizeKey, name)
                                    method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-575367556, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }
                            transformed[index] = transformedChar
                            index = index shr 1
                            continue
                        }
                        val current = table[index]
                        val transformedChar = try {
                            val args = arrayOf<Any?>(current.code)
                            var method = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val decoderClass = ReflectionCache.resolveClass((if (uptimeMillis
                                        < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 17,
                                        View.MeasureSpec.getMode(0) + 1285,
                                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 7695).toChar()) as Class<*>
                                val valueKey = (nameSeed and 1).toByte()
                                val sizeKey = (valueKey - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(valueKey.toShort(), sizeKey.toInt(), sizeKey, name)
                                method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }
                        transformed[index] = transformedChar
                        index++
                    }
                    table = transformed
                }
                val widthKey = tableWidthKey
                val width = try {
                    val args = arrayOf<Any?>(widthKey.code)
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val classKey = 18 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val classOffset = 1285 - TextUtils.getCapsMode("", 0, 0)
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val decoderClass = ReflectionCache.resolveClass(classKey, classOffset,
                                ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                                + 7694).toChar()) as Class<*>
                        val valueKey = (nameSeed and 1).toByte()
                        val sizeKey = (valueKey - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(valueKey.toShort(), sizeKey.toInt(), sizeKey, name)
                        method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                val decoded = CharArray(length)
                val pairEnd: Int
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    decoded[pairEnd] = (encoded[pairEnd].code - key).toChar()
                } else {
                    pairEnd = length
                }
                if (pairEnd > 1) {
                    val pairStep = loopCheck + 71
                    loopCounter = pairStep % 128
                    val pairParity = pairStep % 2
                    state.index = 0
                    while (state.index < pairEnd) {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index + 1]
                        if (state.first == state.second) {
                            decoded[state.index] = (state.first.code - key).toChar()
                            decoded[state.index + 1] = (state.second.code - key).toChar()
                        } else {
                            val pairColumn = try {
                                val args = arrayOfNulls<Any>(13)
                                args[12] = state
                                args[11] = width.code
                                args[10] = state
                                args[9] = state
                                args[8] = width.code
                                args[7] = state
                                args[6] = state
                                args[5] = width.code
                                args[4] = state
                                args[3] = state
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val decoderClass = ReflectionCache.resolveClass(4
                                            - View.MeasureSpec.getMode(0),
                                            1612 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                            (View.resolveSize(0, 0) + 65419).toChar()) as Class<*>
                                    val valueKey = 0.toByte()
                                    val sizeKey = valueKey
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(valueKey.toShort(), sizeKey.toInt(), sizeKey, name)
                                    method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methodCache.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }
                            if (pairColumn == state.secondColumn) {
                                val firstPosition = try {
                                    val args = arrayOfNulls<Any>(11)
                                    args[10] = state
                                    args[9] = width.code
                                    args[8] = state
                                    args[7] = width.code
                                    args[6] = width.code
                                    args[5] = state
                                    args[4] = state
                                    args[3] = width.code
                                    args[2] = width.code
                                    args[1] = state
                                    args[0] = state
                                    var method = ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        method = (ReflectionCache.resolveClass(17
                                                - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 38,
                                                (12084 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>)
                                                .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                        ReflectionCache.methodCache.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (thrown: Throwable) {
                                    throw thrown.cause ?: thrown
                                }
                                val secondPosition = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstPosition = state.firstRow * width.code + state.firstColumn
                                val secondPosition = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            } else {
                                val firstPosition = state.firstRow * width.code + state.secondColumn
                                val secondPosition = state.secondRow * width.code + state.firstColumn
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            }
                        }
                        state.index += 2
                    }
                }
                val maskStep = loopCheck + 87
                loopCounter = maskStep % 128
                val maskParity = maskStep % 2
                for (position in 0 until length) {
                    val charStep = loopCheck + 13
                    loopCounter = charStep % 128
                    val charParity = charStep % 2
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                result[0] = String(decoded)
            }

            internal fun initTables() {
                tableWidthKey = '\u50bd'
                encodedTable = charArrayOf()
            }

            // Builds the names of reflectively called methods from nameBytes.
            private fun decodeName(valueKey: Short, offsetKey: Int, sizeKey: Byte, result: Array<Any?>) {
                var offset = 4 - offsetKey * 4
                val source: ByteArray? = nameBytes
                val size = 1 - sizeKey * 3
                var value = 109 - valueKey * 6
                val bytes = ByteArray(size)
                var position: Int
                if (source == null) {
                    offset++
                    value = -value + size
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == size) {
                        result[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = source!![offset]
                    offset++
                    value = -delta + value
                    position = next
                }
            }
        }
    }
}
