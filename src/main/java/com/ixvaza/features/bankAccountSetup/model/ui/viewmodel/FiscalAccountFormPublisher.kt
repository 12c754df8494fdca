/*
 * Publishes a FiscalAccountForm for each request, pairing the payload text with a validation
 * Pattern whose source string is rebuilt at runtime. publishForm computes the decode offset and
 * length from platform values. decode maps an alphabet and a grid width through reflectively
 * resolved static methods, then reads character pairs against that grid, and decodeName supplies
 * the method names for those lookups. Resolved Method objects are kept in ReflectionCache under
 * fixed integer keys so later calls reuse them. The counters in the companion are shared by all
 * instances and change on every call.
 */
package com.ixvaza.features.bankAccountSetup.model.ui.viewmodel

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.features.bankAccountSetup.model.FiscalAccountForm
import java.lang.reflect.Method
import java.util.regex.Pattern
import o.AuthenticationError
import o.ObservableBindingLiveData
import support.ReflectionCache
import o.Request2

/**
 * Used as a function of Request2, with invoke as the entry point; publishForm can also be called
 * directly.
 */
internal class FiscalAccountFormPublisher(
    private val formLiveData: ObservableBindingLiveData<FiscalAccountForm>
) : (Request2) -> Unit {
    override fun invoke(request: Request2) {
        // invokeState stays odd: it starts at 1, and publishForm only stores the even
        // invokeCounter plus 3 or 49. So step is even, e.g. 1 + 39 = 40 gives invokeCounter 40 and
        // parity 0.
        val step = invokeState + 39
        invokeCounter = step % 128
        val parity = step % 2
        publishForm(request)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    fun publishForm(request: Request2) {
        val step = invokeCounter + 3
        invokeState = step % 128
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of the maximum volume picks the offset: positive gives 118, zero gives 117 and
        // negative gives 116.
        val offset = ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 117).toByte()
        // Any pressed-state duration below 65536 shifts to 0, giving a length of 13.
        val length = 13 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val decoded = arrayOfNulls<Any>(1)
        decode(charArrayOf(), offset, length, decoded)
        // decode writes its string into decoded[0], which is interned and compiled as the form's
        // pattern.
        val pattern = Pattern.compile((decoded[0] as String).intern())
        // A null payload yields a null value in the form rather than skipping publication.
        val accountData = request.payload
        val value: String?
        if (accountData != null) {
            val branch = invokeCounter + 49
            invokeState = branch % 128
            value = accountData.text
        } else {
            value = null
        }
        // Each call publishes a new FiscalAccountForm, even when the value is unchanged.
        formLiveData.setValue(
            FiscalAccountForm(
                11,
                pattern,
                value
            )
        )
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 249
        /**
         * The branch and invoke counters are kept modulo 128 and shared by every instance. decode
         * updates only the branch pair, while invoke and publishForm update only the invoke pair.
         */
        private var branchCounter = 0
        private var branchState = 1
        private var invokeCounter = 0
        private var invokeState = 1
        /**
         * Passed through the cached int-to-Char method in decode to give the grid width.
         */
        private var gridKey = '\u50bc'
        /**
         * Alphabet that decode maps character by character before using it as the grid; null skips
         * the mapping.
         */
        private var gridAlphabet: CharArray? = charArrayOf()

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Any throwable that has a cause is replaced by that cause, not only a reflective
                // InvocationTargetException, so the block's own errors are unwrapped too.
                throw e.cause ?: e
            }

        // Decodes the encoded character pairs against a keyed character grid.
        private fun decode(encoded: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            // Used as mutable working state: position tracks the current pair, and its row and
            // column fields are read after the reflective call that receives it.
            val state = AuthenticationError()
            var alphabet = gridAlphabet
            val original = alphabet
            if (original != null) {
                val size = original.size
                // Mapped characters go into a new array, so gridAlphabet itself is left unchanged.
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = branchCounter + 105
                    branchState = step % 128
                    // Both branches look up and call the same method under cache key -575367556,
                    // building the resolveClass arguments from different platform calls.
                    if (step % 2 == 0) {
                        val c = original[index]
                        mapped[index] = unwrapping {
                            // Resolved once per cache key: on a miss, resolveClass finds the class
                            // and decodeName gives the method name. The Method is then stored for
                            // later calls.
                            var method = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val first = 18 - (ViewConfiguration.getTouchSlop() shr 8)
                                val second = 1285 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val holder = ReflectionCache.resolveClass(
                                    first,
                                    second,
                                    (7695 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        }
                        continue
                    }
                    val c = original[index]
                    mapped[index] = unwrapping {
                        var method = ReflectionCache.methodCache.get(-575367556)
                        if (method == null) {
                            val holder = ReflectionCache.resolveClass(
                                17 - TextUtils.indexOf("", '0'),
                                1285 - (Process.myTid() shr 22),
                                (TextUtils.lastIndexOf("", '0', 0) + 7696).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                    index++
                }
                val step = branchState + 19
                branchCounter = step % 128
                alphabet = mapped
            }
            // The key goes through the same int-to-Char method as the alphabet, and the resulting
            // code is the grid width used for row and column arithmetic.
            val key = gridKey
            val gridWidth = unwrapping {
                var method = ReflectionCache.methodCache.get(-575367556)
                if (method == null) {
                    val holder = ReflectionCache.resolveClass(
                        18 - View.combineMeasuredStates(0, 0),
                        1285 - Color.red(0),
                        (7743 - AndroidCharacter.getMirror('0').code).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, key.code) as Char
            }.code
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last character unpaired, and it only has the offset
            // subtracted, e.g. length 13 gives pairEnd 12.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                val step = branchState + 65
                branchCounter = step % 128
                // An odd step starts pairing at position 1 and an even one at 0; both then advance
                // by two.
                if (step % 2 != 0) {
                    state.position = 1
                } else {
                    state.position = 0
                }
                while (state.position < pairEnd) {
                    val pairStep = branchState + 115
                    branchCounter = pairStep % 128
                    state.firstChar = encoded[state.position]
                    state.secondChar = encoded[state.position + 1]
                    // Identical characters skip the grid and are both just shifted back by the
                    // offset.
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - offset).toChar()
                        result[state.position + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        // Returns a column that is compared with secondColumn below. The method
                        // takes state and gridWidth in this fixed 13-argument order, matching the
                        // getMethod signature.
                        val column = unwrapping {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth, state, state, gridWidth, state,
                                state, gridWidth, state, state, gridWidth, state
                            )
                            var method = ReflectionCache.methodCache.get(33825412)
                            if (method == null) {
                                val holder = ReflectionCache.resolveClass(
                                    4 - TextUtils.indexOf("", "", 0),
                                    1612 - Color.blue(0),
                                    (65419 - KeyEvent.normalizeMetaState(0)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = holder.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        }
                        // Same column: the first index comes from a second reflective method under
                        // key 1801869758, and the second from secondRow * gridWidth +
                        // secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex = unwrapping {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth, gridWidth, state, state,
                                    gridWidth, gridWidth, state, gridWidth, state
                                )
                                var method = ReflectionCache.methodCache.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionCache.resolveClass(
                                        View.getDefaultSize(0, 0) + 17,
                                        38 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        (12036 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            }
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val rowStep = branchState + 3
                            branchCounter = rowStep % 128
                            // Same row: both columns move one to the left with wraparound, e.g.
                            // width 5 turns column 0 into (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth
                            state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth
                            val firstIndex = state.firstRow * gridWidth + state.firstColumn
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        } else {
                            // Different row and column: each character keeps its own row and takes
                            // the other's column.
                            val firstIndex = state.firstRow * gridWidth + state.secondColumn
                            val secondIndex = state.secondRow * gridWidth + state.firstColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                            val swapStep = branchCounter + 63
                            branchState = swapStep % 128
                        }
                    }
                    state.position += 2
                }
            }
            // The XOR applies to every position, including the offset-shifted and unpaired ones.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The string is returned through out[0], which publishForm reads.
            out[0] = String(result)
        }

        // Builds a method name from the byte table.
        private fun decodeName(offsetSeed: Short, lengthSeed: Byte, valueSeed: Short, out: Array<Any?>) {
            // The starting byte value is 109 - valueSeed * 6 and the read position is 4 -
            // offsetSeed * 4. A null table adds the position to the value and moves the position
            // on.
            var value = 109 - valueSeed * 6
            val source = nameBytes
            var position = 4 - offsetSeed * 4
            val span = lengthSeed * 3
            // lengthSeed 0, passed at every call here, makes span 0, so the array holds one byte
            // and the loop returns on its first pass without reading nameBytes.
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            if (source == null) {
                value = position++ + value
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one character.
                    out[0] = String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
                    return
                }
                // Longer names add each following table byte to the running value.
                val delta = source!![position]
                position++
                value += delta
                index = next
            }
        }
    }
}
