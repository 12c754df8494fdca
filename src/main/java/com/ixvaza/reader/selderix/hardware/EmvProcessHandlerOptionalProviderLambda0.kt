/*
 * A zero-argument function object that writes one decoded message to the EMV process handler's log
 * element and then returns the LiveData from the reader's continueEmvProcessRequestingPin call.
 * The method invoke hands off to requestPin, and both methods advance two shared counters in the
 * companion object, keeping each counter in the range 0 to 127. The message is rebuilt by decode,
 * which first remaps a character table and a key character through a reflected single-char method.
 * It then undoes a two-character block substitution and XORs every character with a fixed
 * constant. Reflected methods are looked up once under an integer id in ReflectionCache and reused
 * after that.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import support.LambdaBase as BaseLambda
import support.PairCipherState
import support.ReflectionCache

/**
 * Holds the handler that supplies the log element and the reader that continues the EMV flow, and
 * captures nothing else.
 */
internal class EmvProcessHandlerOptionalProviderLambda0(
    private val handler: SmartPosHardwareReader.EmvProcessHandler,
    private val reader: SmartPosHardwareReader
) : BaseLambda(0), Function0<LiveData<Operation<ReaderError, ReadCardResult>>> {

    /**
     * Advances requestState-derived counters before and after delegating, then returns
     * requestPin's LiveData unchanged.
     */
    override fun invoke(): LiveData<Operation<ReaderError, ReadCardResult>> {
        val parity = 2 % 2
        // For example, with requestState at its initial 1, step is 60 and invokeState becomes 60;
        // the modulo keeps the counter below 128.
        val step = requestState + 59
        invokeState = step % 128
        val stepParity = step % 2
        val data = requestPin()
        val nextStep = requestState + 75
        invokeState = nextStep % 128
        if (nextStep % 2 != 0) {
            val fault = 84 / 0
        }
        return data
    }

    /**
     * The log call comes before the reader call, so the message is written even if continuing the
     * EMV process later fails.
     */
    private fun requestPin(): LiveData<Operation<ReaderError, ReadCardResult>> {
        val parity = 2 % 2
        val step = invokeState + 79
        requestState = step % 128
        val stepParity = step % 2
        // The log element is taken from the handler through a static accessor that receives the
        // handler instance.
        val logElement: LogElement = SmartPosHardwareReader.EmvProcessHandler.getLogElement(handler)
        val encoded = charArrayOf()
        val offset = (android.os.Process.getGidForName("") + 94).toByte()
        // View.resolveSizeAndState with size 0 and an unspecified measure spec returns 0, so
        // length works out to 43 characters.
        val length = 43 - View.resolveSizeAndState(0, 0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(encoded, offset, length, out)
        // decode always stores a String in out[0], so the cast holds, and interning returns the
        // canonical instance of that text.
        logElement.log((out[0] as String).intern())
        // The LiveData returned here is the same object that invoke passes back to its caller.
        val data = reader.continueEmvProcessRequestingPin()
        val nextStep = invokeState + 69
        requestState = nextStep % 128
        if (nextStep % 2 == 0) {
            val fault = 76 / 0
        }
        return data
    }

    /**
     * All of this state is static and shared by every instance, and the counters and cache are
     * updated without synchronisation.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        /**
         * SEED is declared but none of the shown methods read it.
         */
        private const val SEED = 226
        private var decodeState = 0
        private var decodeSeed = 1
        private var invokeState = 0
        /**
         * invokeState and requestState are each written from the other, so their values depend on
         * how many times invoke and requestPin have run.
         */
        private var requestState = 1
        /**
         * The key character is turned into an int by the reflected char method, and that int is
         * used as the row width of the table.
         */
        private var cipherKey = '\u50bd'
        private var alphabet = charArrayOf()

        // Decodes an encoded string with a pair cipher whose helpers are looked up by reflection.
        private fun decode(chars: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            // The steps run in a fixed order: remap the table, derive keyValue, handle an odd
            // trailing character, undo each pair, then XOR the whole result. Each later step
            // relies on the table and keyValue from the earlier ones.
            val parity = 2 % 2
            val state = PairCipherState()
            var table = alphabet
            if (table != null) {
                val step = decodeSeed + 99
                decodeState = step % 128
                val stepParity = step % 2
                val size = table.size
                val mapped = CharArray(size)
                // Each table character goes through the same reflected int-to-char method, so the
                // table used for lookups is the mapped copy and not the raw alphabet.
                for (index in 0 until size) {
                    val c = table[index]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The method is resolved only when the cache has no entry, then stored
                        // under the same id; the key lookup below shares this cache entry.
                        var method: Any? = ReflectionCache.methodCache.get(-575367556)
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(
                                TextUtils.getOffsetBefore("", 0) + 18,
                                TextUtils.getTrimmedLength("") + 1285,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7695).toChar()
                            ) as Class<*>
                            val b1: Byte = 1
                            val b2 = (b1 - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b1, b2.toInt(), b2.toShort(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-575367556, method)
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        // Reflection wraps failures from the called method, so the cause is
                        // rethrown when it exists, letting the caller see the original exception
                        // type.
                        throw error.cause ?: error
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val key = cipherKey
            val keyValue: Int
            try {
                val args = arrayOf<Any?>(key.code)
                var method: Any? = ReflectionCache.methodCache.get(-575367556)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = ReflectionCache.resolveClass(
                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 19,
                        View.MeasureSpec.getSize(0) + 1285,
                        ((android.os.Process.myTid() shr 22) + 7695).toChar()
                    ) as Class<*>
                    val b1: Byte = 1
                    val b2 = (b1 - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(b1, b2.toInt(), b2.toShort(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-575367556, method)
                }
                keyValue = ((method as Method).invoke(null, *args) as Char).code
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val result = CharArray(length)
            val pairEnd: Int
            // For an odd length, the last character cannot form a pair and only has the offset
            // subtracted. For example, with length 5, pairEnd is 4 and pairs start at indexes 0
            // and 2.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                val step = decodeSeed + 35
                decodeState = step % 128
                val stepParity = step % 2
                state.index = 0
                while (state.index < pairEnd) {
                    // The shared state object holds the current index and pair, and it is passed
                    // to the reflected calls. The row and column fields read below come from this
                    // object.
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of identical characters is not looked up in the table; each character
                    // only has the offset subtracted.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        val lookedUpColumn: Int
                        try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = keyValue
                            args[10] = state
                            args[9] = state
                            args[8] = keyValue
                            args[7] = state
                            args[6] = state
                            args[5] = keyValue
                            args[4] = state
                            args[3] = state
                            args[2] = keyValue
                            args[1] = state
                            args[0] = state
                            var method: Any? = ReflectionCache.methodCache.get(33825412)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val type = ReflectionCache.resolveClass(
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                                    ImageFormat.getBitsPerPixel(0) + 1613,
                                    (65419 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2 = b1
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b1, b2.toInt(), b2.toShort(), nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(33825412, method)
                            }
                            // The reflected call returns a column, and comparing it with
                            // state.secondColumn chooses between the reflected-index case and the
                            // row and rectangle cases.
                            lookedUpColumn = (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        if (lookedUpColumn == state.secondColumn) {
                            val innerStep = decodeSeed + 21
                            decodeState = innerStep % 128
                            val innerParity = innerStep % 2
                            val firstIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = keyValue
                                args[8] = state
                                args[7] = keyValue
                                args[6] = keyValue
                                args[5] = state
                                args[4] = state
                                args[3] = keyValue
                                args[2] = keyValue
                                args[1] = state
                                args[0] = state
                                var method: Any? = ReflectionCache.methodCache.get(1801869758)
                                if (method == null) {
                                    val classSize = 16 - TextUtils.indexOf("", '0', 0, 0)
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    method = (ReflectionCache.resolveClass(
                                        classSize,
                                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 37,
                                        (TextUtils.lastIndexOf("", '0') + 12037).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1801869758, method)
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (error: Throwable) {
                                throw error.cause ?: error
                            }
                            // The table is read in row-major order with keyValue as the row width,
                            // so the index is row times keyValue plus column.
                            val secondIndex = state.secondRow * keyValue + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same-row case, each column moves back by one with
                            // wrap-around. Adding keyValue - 1 avoids a negative value; for
                            // example, with keyValue 5, column 0 becomes (0 + 4) % 5 = 4, the last
                            // column.
                            state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue
                            state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue
                            val firstIndex = state.firstRow * keyValue + state.firstColumn
                            val secondIndex = state.secondRow * keyValue + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // In the remaining case the columns are swapped: each character keeps
                            // its own row and takes the other character's column.
                            val firstIndex = state.firstRow * keyValue + state.secondColumn
                            val secondIndex = state.secondRow * keyValue + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The index moves in steps of two and stops at pairEnd, so an odd trailing
                    // character is never read as the start of a pair.
                    state.index += 2
                }
            }
            // The XOR runs over all length characters, including the odd trailing character that
            // was set before the pair loop.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflected method name from the encoded byte table.
        private fun decodeName(seed: Byte, start: Int, count: Short, out: Array<Any?>) {
            // The output has count * 2 + 1 bytes, starting from 109 - seed * 6, and each later
            // byte is the previous value minus the next table byte. With count 0, as in every call
            // here, the loop returns after writing one byte, so the name is a single character set
            // by the seed alone: 103 for seed 1 and 109 for seed 0.
            val bytes = methodNameBytes
            var value = 109 - seed * 6
            val last = count * 2
            var position = start * 2 + 4
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                value = -value + position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // The java.lang.String(byte[], int) constructor with a high byte of 0 maps
                    // each byte to a char in the range 0 to 255. Negative byte values therefore
                    // come out as chars from 128 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                index++
                value = -bytes[position] + value
                position++
            }
        }
    }
}
