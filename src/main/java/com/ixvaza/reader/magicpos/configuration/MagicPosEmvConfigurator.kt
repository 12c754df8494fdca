/*
 * Configures EMV on a card reader. configureOn asks the bundle handler for the EMV file that
 * matches the reader info; if the hardware reader is a MagicPosHardwareReader, it hands that file
 * to the reader and returns the reader's own LiveData. Any other reader gets a LiveData that
 * already holds a ConfigurationInvalid error. A missing-file or parse exception is turned into the
 * same kind of error, with a message built from the exception, the reader info and strings
 * produced at runtime, and every other exception is rethrown. Those runtime strings come from the
 * companion's char decoders, whose table and round steps use methods found by reflection and
 * cached in ReflectionRegistry.methodCache under fixed integer keys.
 */
package com.ixvaza.reader.magicpos.configuration

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.configuration.model.exceptions.ConfigurationBundleFileNotFoundException
import com.ixvaza.reader.configuration.model.exceptions.ConfigurationBundleParseException
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.magicpos.hardware.MagicPosHardwareReader
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import support.DigraphCipherState
import kotlin.Unit
import support.ReflectionRegistry
import androidx.lifecycle.MutableLiveData
import support.TeaCipherState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implements ReaderConfigurator around an injected bundle handler; the internal constructor allows
 * creation only from inside this module.
 */
class MagicPosEmvConfigurator internal constructor(private val configurationBundleHandler: MagicPosConfigurationBundleHandler) :
    ReaderConfigurator {
    /**
     * The parameters are named like their types, so inside the body HardwareReader and ReaderInfo
     * mean the arguments, and the is-check tests the passed reader's runtime type.
     */
    override fun configureOn(
        HardwareReader: HardwareReader,
        ReaderInfo: ReaderInfo
    ): LiveData<Operation<ReaderError, Unit>> {
        val counter = tableIndex + 125
        tableFlag = counter % 128
        // tableIndex is never written, so branch is always 1 and the else path is never taken
        val branch = counter % 2
        val errorResult: LiveData<Operation<ReaderError, Unit>> = try {
            if (branch != 0) {
                // Exceptions from getEmvFile are handled by the catch below, and the call comes
                // before the type check, so a bundle problem is reported whatever kind of reader
                // was passed.
                val emvFile = configurationBundleHandler.getEmvFile(ReaderInfo)
                if (HardwareReader is MagicPosHardwareReader) {
                    // Returning from inside try hands back the reader's LiveData unchanged and
                    // skips the tableFlag update that follows the try.
                    return HardwareReader.configureEmvWithFiles(emvFile)
                }
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val decoded = arrayOfNulls<Any>(1)
                // The length argument is 72 minus the sign of the process CPU time, so it is 71
                // once any CPU time has been counted and 72 only when it reads zero.
                decryptChars(72 - elapsedCpuTime.sign, charArrayOf(), decoded)
                // Interning makes equal decoded messages share one String instance.
                val message = (decoded[0] as String).intern()
                // MutableLiveData built with a value already holds the error, so an observer
                // receives it as soon as it subscribes, without any later post.
                MutableLiveData(
                    Operation.Error(
                        ReaderError(
                            ReaderErrorType.ConfigurationInvalid,
                            message
                        )
                    )
                )
            } else {
                configurationBundleHandler.getEmvFile(ReaderInfo)
                throw NullPointerException()
            }
        } catch (e: Exception) {
            // Only the two bundle exceptions reach the message-building code; the file-not-found
            // case also updates tableFlag first, and any other exception, including the
            // NullPointerException from the else branch, propagates unchanged.
            if (e is ConfigurationBundleFileNotFoundException) {
                tableFlag = (tableIndex + 41) % 128
            } else if (e !is ConfigurationBundleParseException) {
                throw e
            }
            val exceptionMessage = try {
                val seed = (ImageFormat.getBitsPerPixel(0) + 32).toByte()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // complexToFraction of 0 is 0.0, so the sign term is 0 and the decoded name length
                // is 10.
                val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 10
                val methodName = arrayOfNulls<Any>(1)
                decryptWithTable(seed, charArrayOf(), length, methodName)
                // Looks up a public no-argument Throwable method by the decoded name and calls it
                // on the caught exception; the result may be null, and StringBuilder.append then
                // adds the text "null".
                Throwable::class.java.getMethod(methodName[0] as String).invoke(e) as String?
            } catch (t: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so unwrapping the cause
                // rethrows the original error; the same pattern follows each reflective call in
                // this class.
                throw t.cause ?: t
            }
            val builder = StringBuilder().append(exceptionMessage)
            val separator = arrayOfNulls<Any>(1)
            // TextUtils.indexOf on an empty string returns -1, so the length is 1 and only the
            // first char of the decoded pair is kept as the separator.
            decryptChars(-TextUtils.indexOf("", '0', 0), charArrayOf('\uec6f', '\u7aea'), separator)
            // Appending ReaderInfo inserts its toString() output between the exception text and
            // the suffix.
            builder.append((separator[0] as String).intern()).append(ReaderInfo)
            val suffix = arrayOfNulls<Any>(1)
            // getPackedPositionGroup(0L) is 0, so the suffix length is 4, taken from two decoded
            // pairs.
            decryptChars(ExpandableListView.getPackedPositionGroup(0L) + 4, charArrayOf(), suffix)
            val message = builder.append((suffix[0] as String).intern()).toString()
            val data: LiveData<Operation<ReaderError, Unit>> = MutableLiveData(
                Operation.Error(
                    ReaderError(
                        ReaderErrorType.ConfigurationInvalid,
                        message
                    )
                )
            )
            tableFlag = (tableIndex + 49) % 128
            return data
        }
        // Reached only when the try finishes normally, which means the non-MagicPos error path;
        // the MagicPos path returns earlier.
        tableFlag = (tableIndex + 43) % 128
        return errorResult
    }

    /**
     * Holds the decoding helpers, their key chars and the counters used by configureOn.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        private const val seedValue = 0xb7
        private var stateIndex = 0
        private var stateFlag = 1

        // Builds a reflective method name from encodedBytes
        private fun decodeName(seed: Byte, offset: Int, length: Byte, result: Array<Any?>) {
            var current = 111 - length * 2
            val size = 1 - seed * 2
            var position = 3 - offset * 2
            val source = encodedBytes
            val buffer = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                buffer[index] = current.toByte()
                position++
                if (next == size) {
                    // The hibyte constructor forms each char from hibyte 0 and the byte's low
                    // eight bits.
                    result[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                val encodedByte = source[position]
                index = next
                current += -encodedByte
            }
        }

        // Decodes char pairs through a digraph substitution table, then XORs every char
        private fun decryptWithTable(seed: Byte, data: CharArray, length: Int, result: Array<Any?>) {
            val state = DigraphCipherState()
            var table = cipherTable
            val tableCharKey = -575367556
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                decodedTable[i] = try {
                    // The method is cached under tableCharKey on the first pass, so reflection
                    // lookup happens once and the later elements and the size lookup below reuse
                    // it.
                    var method = ReflectionRegistry.methodCache[tableCharKey]
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            TextUtils.lastIndexOf("", '0', 0) + 19,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1285,
                            (View.resolveSizeAndState(0, 0, 0) + 7695).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, encodedBytes.size.toByte(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache[tableCharKey] = method
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // From here on, table holds the mapped chars, indexed row * size + column.
            table = decodedTable

            // The same cached method turns seedChar into the side length of the table, which every
            // row and column calculation below depends on.
            val tableSize = try {
                var method = ReflectionRegistry.methodCache[tableCharKey]
                if (method == null) {
                    val bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 19
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val type = ReflectionRegistry.loadClass(
                        bitsPerPixel,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1285,
                        (7695 - Drawable.resolveOpacity(0, 0)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, encodedBytes.size.toByte(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache[tableCharKey] = method
                }
                (method as Method).invoke(null, seedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val size = tableSize.code

            val decryptedData = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last char out of the pairs; it is decoded alone by
            // subtracting seed. For example, length 5 pairs indices 0 to 3 and treats index 4
            // separately.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decryptedData[pairedLength] = (data[pairedLength].code - seed).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // A doubled char skips the table and is simply shifted down by seed on both
                    // positions.
                    if (state.first == state.second) {
                        decryptedData[state.index] = (state.first.code - seed).toChar()
                        decryptedData[state.index + 1] = (state.second.code - seed).toChar()
                    } else {
                        // The branches below read state.firstRow, firstColumn, secondRow and
                        // secondColumn after this call, so it must leave them set for the current
                        // pair; its Int result is compared with secondColumn.
                        val locatedColumn = try {
                            var method = ReflectionRegistry.methodCache[33825412]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val type = ReflectionRegistry.loadClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                                    elapsedCpuTime.sign + 1611,
                                    (TextUtils.getTrimmedLength("") + 65419).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionRegistry.methodCache[33825412] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, size,
                                state, state, size,
                                state, state, size,
                                state, state, size,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (locatedColumn == state.secondColumn) {
                            val firstIndex = try {
                                var method = ReflectionRegistry.methodCache[1801869758]
                                if (method == null) {
                                    method = (ReflectionRegistry.loadClass(
                                        17 - TextUtils.indexOf("", "", 0),
                                        38 - View.MeasureSpec.getSize(0),
                                        (TextUtils.indexOf("", '0', 0) + 12037).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionRegistry.methodCache[1801869758] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, size, size,
                                    state, state, size, size,
                                    state, size, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // In this branch, only the first char's index comes from the
                            // reflective call; the second is read straight from its stored row and
                            // column.
                            val secondIndex = state.secondRow * size + state.secondColumn
                            decryptedData[state.index] = table[firstIndex]
                            decryptedData[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left and wraps around; adding
                            // size - 1 before the modulo keeps the value non-negative. For
                            // example, with size 5, column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + size - 1) % size
                            state.secondColumn = (state.secondColumn + size - 1) % size
                            val firstIndex = state.firstRow * size + state.firstColumn
                            val secondIndex = state.secondRow * size + state.secondColumn
                            decryptedData[state.index] = table[firstIndex]
                            decryptedData[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two chars form a rectangle, and each takes the other's
                            // column within its own row.
                            val firstIndex = state.firstRow * size + state.secondColumn
                            val secondIndex = state.secondRow * size + state.firstColumn
                            decryptedData[state.index] = table[firstIndex]
                            decryptedData[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advancing by two keeps the pairs aligned; pairedLength is even, so index + 1
                    // stays in range.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // The XOR runs over all length chars, including the seed-shifted ones and the odd
                // trailing one, after the table step.
                decryptedData[i] = (decryptedData[i].code xor 0x359a).toChar()
            }
            result[0] = String(decryptedData)
        }

        private val cipherTable = charArrayOf()
        private var tableIndex = 0
        private var tableFlag = 1

        // Decodes char pairs with 16 Feistel rounds whose round function is resolved reflectively
        private fun decryptChars(length: Int, input: CharArray, result: Array<Any?>) {
            val state = TeaCipherState()
            val output = CharArray(input.size)
            state.index = 0
            val pair = CharArray(2)
            // Nothing in this loop body moves state.index except the reflective call after the
            // rounds, so the loop ends only if that call advances it.
            while (state.index < input.size) {
                stateIndex = (stateFlag + 51) % 128
                pair[0] = input[state.index]
                pair[1] = input[state.index + 1]
                // sum is a plain Int with no 16-bit mask, so it drops by 40503 per round: 17721
                // after the first round, -22782 after the second.
                var sum = 58224
                for (round in 0 until 16) {
                    val low = pair[0].code
                    val lowMix = (low + sum) xor
                        ((low shl 4) + ((keyB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt() and 0xFFFF))
                    pair[1] = try {
                        // Both halves share cache key -1727891620, so whichever lookup runs first
                        // serves the other, and the two lookup blocks must resolve the same
                        // four-int method.
                        var method = ReflectionRegistry.methodCache[-1727891620]
                        if (method == null) {
                            val classIndex = TextUtils.getCapsMode("", 0, 0) + 13
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionRegistry.loadClass(
                                classIndex,
                                1502 - uptimeMillis.sign,
                                (48 - AndroidCharacter.getMirror('0').code).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, pair[1].code, lowMix, low ushr 5, keyC.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val high = pair[1].code
                    val highMix = (high + sum) xor
                        ((high shl 4) + ((keyD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt() and 0xFFFF))
                    pair[0] = try {
                        var method = ReflectionRegistry.methodCache[-1727891620]
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                13 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                View.combineMeasuredStates(0, 0) + 1501,
                                Color.green(0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, pair[0].code, highMix, high ushr 5, keyA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                    stateIndex = (stateFlag + 11) % 128
                }
                output[state.index] = pair[0]
                output[state.index + 1] = pair[1]
                // Called once per pair with state passed twice; this is the step that decides
                // where the next pair starts.
                try {
                    var method = ReflectionRegistry.methodCache[632818852]
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            Color.blue(0) + 57,
                            1542 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars of output become the result.
            result[0] = String(output, 0, length)
        }

        /**
         * seedChar yields the table size in decryptWithTable; the other four chars key the rounds
         * of decryptChars.
         */
        private var seedChar = '\u50BB'
        /**
         * keyA and keyC are passed straight to the round method, while keyB and keyD are only
         * mixed into the shifted term after masking.
         */
        private var keyA = '\uE7F6'
        private var keyB = '\u8305'
        private var keyC = '\u0417'
        private var keyD = '\uCA0E'
    }
}
