package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.reader.model.card.TransactionCard
import java.lang.reflect.Method
import support.ReflectionCache
import support.ShiftDecoderState
import support.TableDecoderState

abstract class CardTransactionState(private val condition: () -> Boolean) {

    companion object {
        private var stateCounter: Int = 0
        private var stateSeed: Int = 0
        private var decodeCount: Int = 0
        private var decodeShift: Int = 0
        private var firstKey: Char = '\u0000'
        private var secondKey: Char = '\u0000'
        private var thirdKey: Char = '\u0000'
    }

    abstract class ConfirmTransaction(
        private val card: TransactionCard,
        condition: () -> Boolean
    ) : CardTransactionState(condition) {

        class Sale(
            card: TransactionCard,
            condition: () -> Boolean,
            private val logContext: LogContext,
            private val confirmFn: OneTimeFunction1<CardTransactionConfirmation.Sale, Unit>,
            private val rejectFn: OneTimeFunction0<Unit>
        ) : ConfirmTransaction(card, condition) {

            companion object {
                private var decoderState: Int = 0
                private var decoderSeed: Int = 0
                private var accessState: Int = 0
                private var accessSeed: Int = 0
                private var charTable: CharArray? = null
                private var useCharKeys: Boolean = false
                private var tableKey: Int = 0
                private var useByteKeys: Boolean = false
                private var shiftKey: Int = 0

                // Builds a string from shifted characters, optionally rotated and reversed, into out[0].
                private fun decodeShiftedChars(
                    reverse: Boolean,
                    length: Int,
                    offset: Int,
                    source: CharArray,
                    rotation: Int,
                    out: Array<Any?>
                ) {
                    val unusedParity = 2 % 2
                    val state = ShiftDecoderState()
                    var result = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val loopStep = decoderSeed + 107
                        decoderState = loopStep % 128
                        val loopParity = loopStep % 2
                        state.current = source[state.index]
                        result[state.index] = (offset + state.current.code).toChar()
                        val position = state.index
                        val currentChar = result[position]
                        val key = shiftKey
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = key
                            args[0] = currentChar.code
                            var method = ReflectionCache.methodCache.get(-697320721)
                            if (method == null) {
                                val targetClass = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", '0', 0, 0) + 5,
                                    303 - Color.blue(0),
                                    KeyEvent.normalizeMetaState(0).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeTag(29.toByte(), seed.toShort(), seed, nameOut)
                                method = targetClass.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-697320721, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = charValue
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(-1901586004)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val targetClass = ReflectionCache.loadClass(
                                    40 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    407 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeTag(28.toByte(), seed.toShort(), seed, nameOut)
                                method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val endStep = decoderState + 99
                        decoderSeed = endStep % 128
                        val endParity = endStep % 2
                    }
                    if (rotation > 0) {
                        val rotationStep = decoderState + 7
                        decoderSeed = rotationStep % 128
                        val rotationParity = rotationStep % 2
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                    }
                    if (reverse) {
                        val reverseStep = decoderState + 95
                        decoderSeed = reverseStep % 128
                        val reverseParity = reverseStep % 2
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methodCache.get(-1901586004)
                                if (method == null) {
                                    val targetClass = ReflectionCache.loadClass(
                                        39 - View.resolveSizeAndState(0, 0, 0),
                                        407 - (ViewConfiguration.getTapTimeout() shr 16),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeTag(28.toByte(), seed.toShort(), seed, nameOut)
                                    method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                }

                // Builds a string by looking up key entries in the character table, into out[0].
                private fun decodeFromTable(
                    keys: ByteArray,
                    offset: Int,
                    charKeys: CharArray?,
                    intKeys: IntArray?,
                    out: Array<Any?>
                ) {
                    val unusedParity = 2 % 2
                    val state = TableDecoderState()
                    var table = charTable
                    if (table != null) {
                        val tableStep = decoderState + 57
                        decoderSeed = tableStep % 128
                        val tableParity = tableStep % 2
                        val length = table.size
                        val decoded = CharArray(length)
                        var position = 0
                        while (position < length) {
                            val loopStep = decoderSeed + 21
                            decoderState = loopStep % 128
                            if (loopStep % 2 != 0) {
                                val currentChar = table[position]
                                val charValue: Char = try {
                                    val args = arrayOf<Any?>(currentChar.code)
                                    var method = ReflectionCache.methodCache.get(398342046)
                                    if (method == null) {
                                        method = (ReflectionCache.loadClass(
                                            Color.argb(0, 0, 0, 0) + 10,
                                            Gravity.getAbsoluteGravity(0, 0) + 74,
                                            (31282 - Drawable.resolveOpacity(0, 0)).toChar()
                                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                        ReflectionCache.methodCache.put(398342046, method)
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                decoded[position] = charValue
                                continue
                            }
                            val currentChar = table[position]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(currentChar.code)
                                var method = ReflectionCache.methodCache.get(398342046)
                                if (method == null) {
                                    val classKey = View.MeasureSpec.getSize(0) + 10
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(
                                        classKey,
                                        74 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                        (KeyEvent.normalizeMetaState(0) + 31282).toChar()
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(398342046, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            decoded[position] = charValue
                            position++
                        }
                        table = decoded
                    }
                    val key = tableKey
                    val shift: Int = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methodCache.get(-648424628)
                        if (method == null) {
                            val targetClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                                1435 - (ViewConfiguration.getTouchSlop() shr 8),
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val variant: Byte = seed
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeTag(seed, variant.toShort(), variant, nameOut)
                            method = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-648424628, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    if (useByteKeys) {
                        state.length = keys.size
                        val decoded = CharArray(state.length)
                        state.index = 0
                        val byteStep = decoderSeed + 51
                        decoderState = byteStep % 128
                        val byteParity = byteStep % 2
                        while (state.index < state.length) {
                            decoded[state.index] =
                                (table!![keys[state.length - 1 - state.index] + offset].code - shift).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methodCache.get(-1829869348)
                                if (method == null) {
                                    val targetClass = ReflectionCache.loadClass(
                                        TextUtils.indexOf("", "", 0) + 4,
                                        1489 - Drawable.resolveOpacity(0, 0),
                                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                    ) as Class<*>
                                    val seed: Byte = 2
                                    val variant = (seed - 2).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeTag(seed, variant.toShort(), variant, nameOut)
                                    method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        out[0] = String(decoded)
                        return
                    }
                    if (useCharKeys) {
                        state.length = charKeys!!.size
                        val decoded = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            val charStep = decoderState + 77
                            decoderSeed = charStep % 128
                            if (charStep % 2 == 0) {
                                decoded[state.index] = (table!![charKeys[(state.length - 1) shl state.index].code - offset]
                                    .code ushr shift).toChar()
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = ReflectionCache.methodCache.get(-1829869348)
                                    if (method == null) {
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val targetClass = ReflectionCache.loadClass(
                                            5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                            1488 - TextUtils.indexOf("", '0'),
                                            KeyEvent.normalizeMetaState(0).toChar()
                                        ) as Class<*>
                                        val seed: Byte = 2
                                        val variant = (seed - 2).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeTag(seed, variant.toShort(), variant, nameOut)
                                        method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methodCache.put(-1829869348, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            } else {
                                decoded[state.index] = (table!![charKeys[state.length - 1 - state.index].code - offset]
                                    .code - shift).toChar()
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = ReflectionCache.methodCache.get(-1829869348)
                                    if (method == null) {
                                        val targetClass = ReflectionCache.loadClass(
                                            Color.argb(0, 0, 0, 0) + 4,
                                            1489 - View.combineMeasuredStates(0, 0),
                                            TextUtils.indexOf("", "", 0).toChar()
                                        ) as Class<*>
                                        val seed: Byte = 2
                                        val variant = (seed - 2).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeTag(seed, variant.toShort(), variant, nameOut)
                                        method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methodCache.put(-1829869348, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                        }
                        out[0] = String(decoded)
                        return
                    }
                    state.length = intKeys!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] =
                            (table!![intKeys[state.length - 1 - state.index] - offset].code - shift).toChar()
                        state.index++
                    }
                    out[0] = String(decoded)
                }
            }

            fun reject() {
                val unusedParity = 2 % 2
                val logElement: LogElement = logContext
                val length = Drawable.resolveOpacity(0, 0) + 6
                val offset = ExpandableListView.getPackedPositionType(0L) + 235
                val source = charArrayOf()
                val rotation = 5 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeShiftedChars(false, length, offset, source, rotation, out)
                logElement.log((out[0] as String).intern())
                runAction {
                    confirmFn.discardFunction()
                    rejectFn.invoke()
                }
                val step = accessSeed + 59
                accessState = step % 128
                val parity = step % 2
            }

            fun confirm(confirmation: CardTransactionConfirmation.Sale) {
                val unusedParity = 2 % 2
                val logElement: LogElement = logContext
                val keys = byteArrayOf()
                val offset = TextUtils.indexOf("", '0', 0, 0) + 128
                val out = arrayOfNulls<Any>(1)
                decodeFromTable(keys, offset, null, null, out)
                logElement.log((out[0] as String).intern())
                    .withChild(ConfirmationLogChild(confirmation))
                runAction {
                    rejectFn.discardFunction()
                    confirmFn.invoke(confirmation)
                }
                val step = accessSeed + 119
                accessState = step % 128
                val parity = step % 2
            }
        }
    }
}
