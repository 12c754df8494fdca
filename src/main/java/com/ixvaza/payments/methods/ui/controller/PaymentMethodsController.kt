/*
 * Turns a list of payment methods into Epoxy models, grouping them by each method's group in the
 * order the groups first appear. In grid mode every method becomes a grid item. In list mode each
 * group gets a header, followed by an enabled or disabled item for each of its methods. Each model
 * id joins a prefix from decodeString with the group name, the index, or both. decodeString relies
 * on helper methods that are looked up by reflection once and then kept in
 * ReflectionSupport.methodCache.
 */
package com.ixvaza.payments.methods.ui.controller

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvaza.payments.methods.PaymentMethodDisabledListItemBindingModel_
import com.ixvaza.payments.methods.PaymentMethodListHeaderBindingModel_
import com.ixvaza.payments.methods.PaymentMethodListItemBindingModel_
import com.ixvaza.payments.methods.PaymentMethodsGridItemBindingModel_
import com.ixvaza.payments.methods.model.PaymentMethod
import support.PairCipherState
import o.PaymentMethodsConfiguration
import support.ReflectionSupport
import java.lang.reflect.Method

/**
 * buildModels reads showAsGrid every time it runs, and it hands the same listener to every
 * clickable model.
 */
class PaymentMethodsController(private val paymentMethodsConfiguration: PaymentMethodsConfiguration,
    private val listener: PaymentMethodsControllerListener) : TypedEpoxyController<List<PaymentMethod>>() {
    override fun buildModels(paymentMethods: List<PaymentMethod>) {
        // groupIndex counts groups, not methods, and only decides whether a header shows a
        // separator.
        paymentMethods.groupBy { it.group }.entries.forEachIndexed { groupIndex, entry ->
            val groupName = entry.key
            if (paymentMethodsConfiguration.showAsGrid) {
                entry.value.forEachIndexed { index, paymentMethod ->
                    val model = PaymentMethodsGridItemBindingModel_()
                    // The index restarts at zero in each group, so the group name is what
                    // separates grid ids across groups.
                    model.id(decodeString(charArrayOf(), (124 - Color.argb(0, 0, 0, 0)).toByte(),
                        TextUtils.getOffsetBefore("", 0) + 10).intern() + groupName + index)
                    model.paymentMethod(paymentMethod)
                    model.onClickListener(listener)
                    add(model)
                }
            } else {
                val header = PaymentMethodListHeaderBindingModel_()
                header.id(decodeString(charArrayOf(), (AndroidCharacter.getMirror('0').code - 11).toByte(),
                    7 - TextUtils.getTrimmedLength("")).intern() + groupName)
                // The first header has no separator, so with groups A, B and C only B and C show
                // one.
                header.showSeparator(groupIndex != 0)
                header.groupName(groupName)
                add(header)
                entry.value.forEachIndexed { index, paymentMethod ->
                    if (paymentMethod.enabled) {
                        val item = PaymentMethodListItemBindingModel_()
                        // The id joins the decoded prefix with the method's position inside its
                        // own group.
                        item.id(decodeString(charArrayOf(), (TextUtils.lastIndexOf("", '0') + 51).toByte(),
                            TextUtils.getOffsetBefore("", 0) + 15).intern() + index)
                        item.paymentMethod(paymentMethod)
                        item.onClickListener(listener)
                        add(item)
                    } else {
                        // Disabled methods use a separate model that gets no click listener, so
                        // tapping them never reaches the listener.
                        val item = PaymentMethodDisabledListItemBindingModel_()
                        item.id(decodeString(charArrayOf(),
                            (50 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
                            View.MeasureSpec.getSize(0) + 15).intern() + index)
                        item.paymentMethod(paymentMethod)
                        add(item)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * decodeName reads these bytes as successive differences.
         */
        private val nameBytes = byteArrayOf()
        /**
         * After passing through transformChar, this gives the row width of the lookup table in
         * decodeString.
         */
        private const val encodedWidth = '\u50bc'
        /**
         * decodeString passes each char through transformChar to build its lookup table.
         */
        private val encodedTable = charArrayOf()

        // Failures raised inside reflective calls surface as their underlying cause.
        private inline fun <T> rethrowingCause(block: () -> T): T {
            try {
                // Method.invoke wraps an exception thrown by the target, so unwrapping the cause
                // rethrows the original failure; an exception with no cause is rethrown as it is.
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The first call looks up a static method that takes an int and stores it under a fixed
         * cache key; later calls reuse it.
         */
        private fun transformChar(value: Char): Char = rethrowingCause {
            var method = ReflectionSupport.methodCache[-575367556]
            if (method == null) {
                val type = ReflectionSupport.loadClass((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18,
                    TextUtils.indexOf("", "", 0, 0) + 1285,
                    (View.combineMeasuredStates(0, 0) + 7695).toChar()) as Class<*>
                method = type.getMethod(decodeName(0, 0, 0), Int::class.java)
                ReflectionSupport.methodCache[-575367556] = method
            }
            (method as Method).invoke(null, value.code) as Char
        }

        /**
         * Uses the same lookup-once caching; decodeString compares the result with state.column2
         * and then reads the state's row and column fields.
         */
        private fun locatePair(state: PairCipherState, width: Int): Int = rethrowingCause {
            var method = ReflectionSupport.methodCache[33825412]
            if (method == null) {
                val type = ReflectionSupport.loadClass(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 3,
                    View.resolveSize(0, 0) + 1612,
                    ((android.os.Process.myPid() shr 22) + 65419).toChar()) as Class<*>
                method = type.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java,
                    Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                    Any::class.java)
                ReflectionSupport.methodCache[33825412] = method
            }
            (method as Method).invoke(null, state, state, width, state, state, width, state, state, width,
                state, state, width, state) as Int
        }

        /**
         * Its result is the table index for the first char of a pair when locatePair returned
         * column2.
         */
        private fun pairIndex(state: PairCipherState, width: Int): Int = rethrowingCause {
            var method = ReflectionSupport.methodCache[1801869758]
            if (method == null) {
                val friction = ViewConfiguration.getScrollFriction()
                val type = ReflectionSupport.loadClass((ViewConfiguration.getScrollDefaultDelay() shr 16) + 17,
                    38 - TextUtils.indexOf("", "", 0, 0),
                    (12037 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()) as Class<*>
                method = type.getMethod("", Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                    Int::class.java, Any::class.java)
                ReflectionSupport.methodCache[1801869758] = method
            }
            (method as Method).invoke(null, state, state, width, width, state, state, width, width, state,
                width, state) as Int
        }

        // Decodes a string through a pair-substitution table, then removes the xor mask.
        private fun decodeString(encoded: CharArray, offset: Byte, length: Int): String {
            // A new state is created per call because the reflective helpers read and write its
            // fields.
            val state = PairCipherState()
            // The table is rebuilt on every call.
            val table = CharArray(encodedTable.size)
            for (i in encodedTable.indices) {
                table[i] = transformChar(encodedTable[i])
            }
            val width = transformChar(encodedWidth).code
            val result = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last char has no partner and only the offset is removed; for
            // example, length 7 gives pairedLength 6 and result[6] = encoded[6] - offset.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encoded[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A pair of equal chars bypasses the table, and both chars are only shifted by
                    // the offset.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        val column = locatePair(state, width)
                        // Here the first char comes from pairIndex and the second from row2 and
                        // column2.
                        if (column == state.column2) {
                            val firstIndex = pairIndex(state, width)
                            val secondIndex = state.row2 * width + state.column2
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            state.column1 = (state.column1 + width - 1) % width
                            state.column2 = (state.column2 + width - 1) % width
                            val firstIndex = state.row1 * width + state.column1
                            val secondIndex = state.row2 * width + state.column2
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two columns swap, with each char keeping its own row.
                            val firstIndex = state.row1 * width + state.column2
                            val secondIndex = state.row2 * width + state.column1
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances to the next pair; a trailing odd char is never read here.
                    state.index += 2
                }
            }
            // The mask is removed after the pair step for every position, including an unpaired
            // last char.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds a reflective method name from the name byte table.
        private fun decodeName(count: Short, start: Int, offset: Short): String {
            val bytes = nameBytes
            // offset chooses where in nameBytes the reading starts, four bytes per step.
            var position = offset * 4 + 4
            var value = start * 6 + 103
            // The result has count * 3 + 1 bytes; with count 0, only the first value is written,
            // and nameBytes is never read.
            val last = count * 3
            val result = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                result[i] = value.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each byte equals the previous one minus the next table byte; toByte keeps only
                // the low eight bits, so the running value wraps instead of overflowing.
                value += -bytes[position]
                position++
            }
        }
    }
}
