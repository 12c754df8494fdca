package com.ixvaza.payments.transaction.api.gsonAdapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecryptState
import support.MethodCache
import java.lang.reflect.Method

internal object GwEstablishmentGsonAdapterDeclarations {

    object Values {
        object Type {
            private var keySeed = 0L
            private var keyMask = 0
            private var keyChar = '\u0000'
            private val nameBytes = byteArrayOf()

            @JvmField
            val INTERMEDIARY: String

            @JvmField
            val END_MERCHANT: String

            init {
                initKeys()
                val intermediary = arrayOfNulls<Any>(1)
                decrypt(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    View.MeasureSpec.getSize(0),
                    charArrayOf(),
                    intermediary
                )
                INTERMEDIARY = (intermediary[0] as String).intern()
                val endMerchant = arrayOfNulls<Any>(1)
                decrypt(
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionGroup(0L),
                    charArrayOf(),
                    endMerchant
                )
                END_MERCHANT = (endMerchant[0] as String).intern()
            }

            // Decodes an encoded string constant; the key stream comes from reflectively resolved helpers.
            private fun decrypt(
                seed: Char,
                keyChars: CharArray,
                tableChars: CharArray,
                offset: Int,
                input: CharArray,
                out: Array<Any?>
            ) {
                val state = DecryptState()
                val keyLength = keyChars.size
                val key = CharArray(keyLength)
                val tableLength = tableChars.size
                val table = CharArray(tableLength)
                System.arraycopy(keyChars, 0, key, 0, keyLength)
                System.arraycopy(tableChars, 0, table, 0, tableLength)
                key[0] = (key[0].code xor seed.code).toChar()
                table[2] = (table[2].code + offset).toChar()
                val inputLength = input.size
                val output = CharArray(inputLength)
                state.index = 0
                while (state.index < inputLength) {
                    val keyIndex: Int
                    val tableIndex: Int
                    try {
                        var method = MethodCache.cache[1264827685]
                        if (method == null) {
                            val type = MethodCache.resolveClass(
                                TextUtils.getOffsetAfter("", 0) + 14,
                                971 - View.MeasureSpec.getMode(0),
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high = (low + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low, high.toInt(), (high - 2).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            MethodCache.cache[1264827685] = method
                        }
                        keyIndex = (method as Method).invoke(null, state) as Int
                        var indexMethod = MethodCache.cache[1116259111]
                        if (indexMethod == null) {
                            val type = MethodCache.resolveClass(
                                39 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 524,
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low, high.toInt(), (high - 1).toByte(), name)
                            indexMethod = type.getMethod(name[0] as String, Any::class.java)
                            MethodCache.cache[1116259111] = indexMethod
                        }
                        tableIndex = (indexMethod as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = key[state.index % 4].code * 32718
                    val tableChar = table[keyIndex]
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = tableChar.code
                        args[1] = mixed
                        args[0] = state
                        var method = MethodCache.cache[-1432081152]
                        if (method == null) {
                            val classId = 23 - Color.alpha(0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = MethodCache.resolveClass(
                                classId,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 306,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low, high.toInt(), high, name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodCache.cache[-1432081152] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedOut = key[tableIndex].code * 32718
                    val swapChar = table[keyIndex]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = swapChar.code
                        args[0] = mixedOut
                        var method = MethodCache.cache[350408302]
                        if (method == null) {
                            method = (MethodCache.resolveClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 33,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 131,
                                (18515 - (android.os.Process.myTid() shr 22)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.cache[350408302] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    table[tableIndex] = charValue
                    key[tableIndex] = state.result
                    val position = state.index
                    val inputChar = input[state.index]
                    output[position] = ((key[tableIndex].code xor inputChar.code).toLong()
                        xor (keySeed xor 0x71dff9d7ba2e5981L)
                        xor (keyMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index++
                }
                out[0] = String(output)
            }

            private fun initKeys() {
                keySeed = 8205551751029217665L
                keyMask = -1631686492
                keyChar = '\u5981'
            }

            private fun decodeName(low: Byte, offset: Int, lengthByte: Byte, out: Array<Any?>) {
                var value = 116 - offset * 3
                var position = 4 - low * 3
                val length = lengthByte * 3 + 1
                val source = nameBytes
                val result = ByteArray(length)
                var count: Int
                if (source == null) {
                    value = position++ + value
                    count = 0
                } else {
                    count = 0
                }
                while (true) {
                    val next = count + 1
                    result[count] = value.toByte()
                    if (next == length) {
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    val step = source[position]
                    position++
                    value += step
                    count = next
                }
            }
        }
    }
}
