package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.reader.model.card.TransactionCard
import support.Counter
import support.ReflectionCache
import java.lang.reflect.Method

internal sealed class CardTransactionState(
    private val canConfirm: () -> Boolean
) {

    internal sealed class ConfirmTransaction(
        canConfirm: () -> Boolean,
        val card: TransactionCard
    ) : CardTransactionState(canConfirm) {


        internal class Sale(
            canConfirm: () -> Boolean,
            card: TransactionCard,
            private val confirmFn: OneTimeFunction1<CardTransactionConfirmation.Sale, Unit>,
            private val rejectFn: OneTimeFunction0<Unit>,
            logContextFactory: LogContextFactory
        ) : ConfirmTransaction(canConfirm, card) {
            private val logContext = logContextFactory.getLogContext("", LogLevel.Info, "")
            fun reject() {
                logContext.log("")
                rejectFn()
                confirmFn.discardFunction()
            }

            fun confirm(
                confirmation: CardTransactionConfirmation.Sale
            ) {
                logContext.log("").withChild { confirmation.toString() }

            }
        }

        internal class Refund(
            canConfirm: () -> Boolean,
            card: TransactionCard,
            private val confirmFn: OneTimeFunction1<CardTransactionConfirmation.Refund, Unit>,
            private val rejectFn: OneTimeFunction0<Unit>,
            logContextFactory: LogContextFactory
        ) : ConfirmTransaction(canConfirm, card) {
            private val logContext: LogContext = logContextFactory.getLogContext(
                decodeString(
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getTouchSlop() shr 8) + 28
                ),
                LogLevel.Info,
                decodeString(
                    View.MeasureSpec.getSize(0).toChar(),
                    (android.os.Process.myTid() shr 22) + 28,
                    TextUtils.getOffsetBefore("", 0) + 50
                )
            )

            fun reject() {
                logContext.log(
                    decodeString(
                        (38882 - View.resolveSize(0, 0)).toChar(),
                        TextUtils.lastIndexOf("", '0') + 86,
                        (android.os.Process.myTid() shr 22) + 6
                    )
                )
                createTranslationAppearAnimator {
                    confirmFn.discardFunction()
                    rejectFn.invoke()
                }
            }

            fun confirm(confirmation: CardTransactionConfirmation.Refund) {
                logContext.log(
                    decodeString(
                        View.MeasureSpec.getSize(0).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 78,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 7
                    )
                ).withChild { confirmation.toString() }
                createTranslationAppearAnimator {
                    rejectFn.discardFunction()
                    confirmFn.invoke(confirmation)
                }
            }

            private companion object {
                // Encoded method-name bytes and character table used by the decoders below
                private val nameBytes = byteArrayOf()
                private val keyChars = charArrayOf()
                private const val SEED = -5484601613704774465L

                // Decodes `length` characters of the table starting at `offset` through reflectively resolved helpers
                private fun decodeString(key: Char, offset: Int, length: Int): String {
                    val counter = Counter()
                    val values = LongArray(length)
                    counter.value = 0
                    while (counter.value < length) {
                        val index = counter.value
                        val keyChar = keyChars[offset + counter.value]
                        val charValue: Long = try {
                            val args = arrayOf<Any?>(keyChar.code)
                            var method = ReflectionCache.methods[-1345157123]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val type = ReflectionCache.loadClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 54,
                                    View.MeasureSpec.getSize(0) + 1047,
                                    Color.green(0).toChar()
                                ) as Class<*>
                                val nameByte = nameBytes[0]
                                method = type.getMethod(
                                    decodeName(nameByte.toInt(), nameByte, (nameByte + 1).toByte().toShort()),
                                    Int::class.java
                                )
                                ReflectionCache.methods[-1345157123] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val position = counter.value.toLong()
                        val seed = SEED
                        val mixed: Long = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = seed
                            args[1] = position
                            args[0] = charValue
                            var method = ReflectionCache.methods[755399885]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    View.MeasureSpec.getSize(0) + 4,
                                    1620 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val nameByte = nameBytes[0]
                                method = type.getMethod(
                                    decodeName(nameByte.toInt(), nameByte, nameByte.toShort()),
                                    Long::class.java, Long::class.java, Long::class.java, Int::class.java
                                )
                                ReflectionCache.methods[755399885] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = mixed
                        try {
                            val args = arrayOf<Any?>(counter, counter)
                            var method = ReflectionCache.methods[-688781509]
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0, 0) + 17
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    935 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                                ) as Class<*>
                                val nameByte = nameBytes[0]
                                method = type.getMethod(
                                    decodeName(nameByte.toInt(), nameByte, (nameByte + 2).toByte().toShort()),
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methods[-688781509] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val chars = CharArray(length)
                    counter.value = 0
                    while (counter.value < length) {
                        chars[counter.value] = values[counter.value].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(counter, counter)
                            var method = ReflectionCache.methods[-688781509]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    16 - android.os.Process.getGidForName(""),
                                    935 - TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>
                                val nameByte = nameBytes[0]
                                method = type.getMethod(
                                    decodeName(nameByte.toInt(), nameByte, (nameByte + 2).toByte().toShort()),
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methods[-688781509] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(chars)
                }

                // Builds a method name from the encoded name bytes
                private fun decodeName(start: Int, count: Byte, base: Short): String {
                    val bytes: ByteArray? = nameBytes
                    var index = start * 2 + 4
                    var value = 68 - base
                    val doubled = count * 2
                    val result = ByteArray(1 - doubled)
                    val last = 0 - doubled
                    var position: Int
                    if (bytes == null) {
                        position = 0
                        value = last + value
                        index++
                    } else {
                        position = 0
                    }
                    while (true) {
                        result[position] = value.toByte()
                        if (position == last) {
                            return java.lang.String(result, 0).toString()
                        }
                        position++
                        value += bytes!![index]
                        index++
                    }
                }
            }
        }
    }

}
