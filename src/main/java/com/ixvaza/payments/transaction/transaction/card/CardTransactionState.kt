package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.reader.model.card.TransactionCard
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionCache

/**
 * Estados posibles de la transacción de cobro.
 */
internal sealed class CardTransactionState(
    private val isEnabled: () -> Boolean,
) {
    open fun shouldAskForPin() = false

    object WaitingCard : CardTransactionState(
        isEnabled = { true },
    )

    sealed class ConfirmTransaction(
        isEnabled: () -> Boolean,
        private val card: TransactionCard,
    ) : CardTransactionState(isEnabled) {

        class Cancel(
            isEnabled: () -> Boolean,
            card: TransactionCard,
            private val confirmFn: OneTimeFunction1<CardTransactionConfirmation.Cancel, Unit>,
            private val rejectFn: OneTimeFunction0<Unit>,
            logContextFactory: LogContextFactory,
        ) : ConfirmTransaction(isEnabled, card) {
            private val logContext: LogContext

            init {
                val domain = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), intArrayOf(), false, domain)
                val module = arrayOfNulls<Any>(1)
                decodeString(
                    byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                    intArrayOf(),
                    false,
                    module,
                )
                logContext = logContextFactory.getLogContext(
                    (domain[0] as String).intern(),
                    LogLevel.Info,
                    (module[0] as String).intern(),
                )
            }

            fun reject() {
                stateChange { logReject() }
            }

            private fun logReject() {
                val message = arrayOfNulls<Any>(1)
                decodeRejectText(Color.red(0) + 127, byteArrayOf(), null, null, message)
                logContext.log((message[0] as String).intern())
                confirmFn.discardFunction()
                rejectFn.invoke()
            }

            fun confirm(confirmation: CardTransactionConfirmation.Cancel) {
                val message = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(0, 1, 1, 1, 0, 0, 1), intArrayOf(), false, message)
                logContext
                    .log((message[0] as String).intern())
                    .withChild { confirmation.toString() }
                stateChange {
                    rejectFn.discardFunction()
                    confirmFn.invoke(confirmation)
                }
            }

            private companion object {
                private var branchCounter = 0
                private var stepCounter = 1
                private val DECODE_TABLE: CharArray? = charArrayOf()
                private val useCharIndices = true
                private val DECODE_KEY = -5208627
                private val useByteIndices = true
                private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

                /**
                 * Decodifica el texto de registro del rechazo a partir de la tabla de caracteres
                 * y de los índices recibidos; deja el resultado en out[0].
                 */
                private fun decodeRejectText(
                    offset: Int,
                    bytes: ByteArray?,
                    chars: CharArray?,
                    indices: IntArray?,
                    out: Array<Any?>,
                ) {
                    val cursor = DecodeCursor()
                    var table = DECODE_TABLE
                    if (table != null) {
                        val length = table.size
                        val mapped = CharArray(length)
                        for (position in 0 until length) {
                            val turn = stepCounter + 41
                            branchCounter = turn % 128
                            val code = table[position].code
                            val converted = try {
                                var method = ReflectionCache.methods[398342046]
                                if (method == null) {
                                    val owner = if (turn % 2 != 0) {
                                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                        ReflectionCache.loadClass(
                                            View.MeasureSpec.getMode(0) + 10,
                                            TextUtils.getOffsetAfter("", 0) + 74,
                                            (31281 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)).toChar(),
                                        ) as Class<*>
                                    } else {
                                        ReflectionCache.loadClass(
                                            10 - TextUtils.indexOf("", "", 0, 0),
                                            View.MeasureSpec.getSize(0) + 74,
                                            (Color.rgb(0, 0, 0) + 16808498).toChar(),
                                        ) as Class<*>
                                    }
                                    method = owner.getMethod("", Int::class.javaPrimitiveType)
                                    ReflectionCache.methods[398342046] = method
                                }
                                (method as Method).invoke(null, code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[position] = converted
                        }
                        table = mapped
                    }
                    val key = try {
                        var method = ReflectionCache.methods[-648424628]
                        if (method == null) {
                            val touchSlop = (ViewConfiguration.getWindowTouchSlop() shr 8) + 4
                            val floatValue = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.loadClass(
                                touchSlop,
                                (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 1435,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second, (second - 1).toByte(), names)
                            method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-648424628] = method
                        }
                        (method as Method).invoke(null, DECODE_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (useByteIndices) {
                        cursor.length = bytes!!.size
                        val result = CharArray(cursor.length)
                        cursor.index = 0
                        while (cursor.index < cursor.length) {
                            result[cursor.index] =
                                (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                            try {
                                var method = ReflectionCache.methods[-1829869348]
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val owner = ReflectionCache.loadClass(
                                        5 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                        1489 - Color.blue(0),
                                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    ) as Class<*>
                                    val first: Byte = 0
                                    val second = first
                                    val names = arrayOfNulls<Any>(1)
                                    decodeMethodName(first.toShort(), second, second, names)
                                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods[-1829869348] = method
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(result)
                        return
                    }
                    if (useCharIndices) {
                        val turn = branchCounter + 31
                        stepCounter = turn % 128
                        val result: CharArray
                        val start: Int
                        if (turn % 2 == 0) {
                            cursor.length = chars!!.size
                            result = CharArray(cursor.length)
                            start = 1
                        } else {
                            cursor.length = chars!!.size
                            result = CharArray(cursor.length)
                            start = 0
                        }
                        cursor.index = start
                        while (true) {
                            if (cursor.index >= cursor.length) {
                                out[0] = String(result)
                                return
                            }
                            val step = stepCounter + 125
                            branchCounter = step % 128
                            if (step % 2 != 0) {
                                result[cursor.index] = (table!![chars[0].code shr offset].code + key).toChar()
                                try {
                                    var method = ReflectionCache.methods[-1829869348]
                                    if (method == null) {
                                        val floatValue = TypedValue.complexToFloat(0)
                                        val owner = ReflectionCache.loadClass(
                                            -16777212 - Color.rgb(0, 0, 0),
                                            1489 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1),
                                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                        ) as Class<*>
                                        val first: Byte = 0
                                        val second = first
                                        val names = arrayOfNulls<Any>(1)
                                        decodeMethodName(first.toShort(), second, second, names)
                                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods[-1829869348] = method
                                    }
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                result[cursor.index] =
                                    (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                                try {
                                    var method = ReflectionCache.methods[-1829869348]
                                    if (method == null) {
                                        val owner = ReflectionCache.loadClass(
                                            4 - TextUtils.indexOf("", "", 0),
                                            1489 - TextUtils.getCapsMode("", 0, 0),
                                            TextUtils.getOffsetBefore("", 0).toChar(),
                                        ) as Class<*>
                                        val first: Byte = 0
                                        val second = first
                                        val names = arrayOfNulls<Any>(1)
                                        decodeMethodName(first.toShort(), second, second, names)
                                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods[-1829869348] = method
                                    }
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                    }
                    var next = 0
                    cursor.length = indices!!.size
                    val result = CharArray(cursor.length)
                    while (true) {
                        cursor.index = next
                        if (cursor.index >= cursor.length) {
                            break
                        }
                        result[cursor.index] =
                            (table!![indices[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                        next = cursor.index + 1
                    }
                    out[0] = String(result)
                }

                // Arma el nombre del método a buscar por reflexión; deja el resultado en out[0].
                private fun decodeMethodName(seed: Short, step: Byte, shift: Byte, out: Array<Any?>) {
                    var position = 4 - shift * 2
                    val source: ByteArray? = METHOD_NAME_BYTES
                    var value = step * 2 + 99
                    val scaled = seed * 4
                    val result = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index = -1
                    if (source == null) {
                        value += position
                        position++
                        index = -1
                    }
                    while (true) {
                        index++
                        result[index] = value.toByte()
                        if (index == last) {
                            out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                            return
                        }
                        value += source!![position]
                        position++
                    }
                }
            }
        }
    }
}
