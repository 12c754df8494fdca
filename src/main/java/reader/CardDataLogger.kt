/*
 * Supplies a log callback that writes card-read details into a LogElement: the masked PAN, a
 * labelled child section holding the plain card value as a sensitive entry, the DUKPT value, the
 * service code and the contactless and chip flags. The section label is rebuilt at call time by
 * decodeChar, which runs each char pair through 16 mixing rounds whose combining step is a static
 * method found by reflection and cached in ReflectionCache. mapHex builds that method's name. The
 * companion counters are shared by every instance and rewritten on each call.
 */
package reader

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.logger.context.LogElement
import common.SensitiveValue as CardInfo
import java.lang.reflect.Method
import support.ReflectionCache
import support.DecodeCursor

/**
 * All logged values are fixed at construction; the class is passed wherever a (LogElement) -> Unit
 * is expected, and invoke forwards to logDetails.
 */
internal class CardDataLogger(private val maskedPan: String, private val cardInfo: CardInfo, private val serviceCode: String,
                              private val isContactless: Boolean, private val isChipCard: Boolean) : Function1<LogElement, Unit> {
    /**
     * Entries are written in a fixed order. Only a DUKPT-encrypted cardInfo gets past the check
     * below, and a rejected one throws IllegalStateException after the masked PAN and the
     * plain-value section are already logged, so output can be partial. plainValue and dukptValue
     * are asserted with !!, so a null one throws NullPointerException.
     */
    fun logDetails(logElement: LogElement) {
        val zero = 2 % 2
        logElement.log("MaskedPan:", maskedPan)
        // For any long-press timeout below 65536 the shift gives 0, so the label length is 13.
        val labelLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 13
        val encodedLabel = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        // decodeChar returns nothing; it writes its text into decoded[0], which the cast below
        // reads.
        decodeChar(labelLength, encodedLabel, decoded)
        // intern() gives the pooled copy of the label; inside the child section the plain value
        // goes through logSensitive rather than log.
        logElement.log((decoded[0] as String).intern()).withChild { val addSection: LogElement = this
            addSection.logSensitive("plainValue", cardInfo.plainValue!!)
        }
        val info = cardInfo
        // Identity comparison is enough because each enum constant is a single instance.
        if (info.encryptionType !== CardInfo.EncryptionType.DUKPT) {
            throw IllegalStateException("")
        }
        val keyCheckState = lastStateHigh + 125
        lastStateLow = keyCheckState % 128
        val keyCheckParity = keyCheckState % 2
        val cardData = info.dukptValue!!
        val logState = lastStateHigh + 97
        lastStateLow = logState % 128
        // The parity of logState picks the branch. On a first call lastStateHigh is 44 (set by
        // invoke), so logState is 141, which is odd, and this branch returns normally.
        if (logState % 2 != 0) {
            logElement.log("", cardData)
            logElement.log("serviceCode:", serviceCode)
            logElement.log("", isContactless)
            logElement.log("isChipCard:", isChipCard)
            return
        }
        logElement.log("", cardData)
        logElement.log("serviceCode:", serviceCode)
        logElement.log("", isContactless)
        logElement.log("isChipCard:", isChipCard)
        throw NullPointerException()
    }

    /**
     * On a first call lastStateLow is 1, so enterState is 44 and enterParity is 0, and
     * lastStateHigh becomes 44 before logDetails runs. After it returns, exitState is 44 + 29 =
     * 73, which is odd, so neither guarded block runs. Later calls start from whatever the shared
     * companion fields were left holding.
     */
    override fun invoke(logElement: LogElement) {
        val zero = 2 % 2
        val enterState = lastStateLow + 43
        lastStateHigh = enterState % 128
        val enterParity = enterState % 2
        logDetails(logElement)
        if (enterParity != 0) {
            val quotient = 67 / 0
        }
        val exitState = lastStateHigh + 29
        lastStateLow = exitState % 128
        if (exitState % 2 == 0) {
            val quotient = 83 / 0
        }
    }

    /**
     * These fields belong to the class, not to an instance, so every logger reads and overwrites
     * the same counters.
     */
    companion object {
        private val EMPTY_BYTES: ByteArray = byteArrayOf()
        private val SEED_VALUE = 150
        /**
         * keyPart1 and keyPart3 feed the shifted-left term of the left and right half-steps;
         * keyPart2 and keyPart0 are passed as the fourth argument of the reflective step.
         */
        private val keyPart0: Char = '\u30fe'
        private val keyPart1: Char = '\u9193'
        private val keyPart2: Char = '\u552f'
        private val keyPart3: Char = '\ud568'
        private var sequenceIndexA = 0
        private var sequenceIndexB = 1
        private var lastStateHigh = 0
        private var lastStateLow = 1

        // Decodes char pairs in 16 rounds each; the mixing and cursor steps are looked up by reflection and cached.
        private fun decodeChar(length: Int, encoded: CharArray, result: Array<Any?>) {
            val zero = 2 % 2
            // The cursor's position marks the current pair. It is moved only by the reflective
            // call at the end of each pair, so the outer loop depends on that call to make
            // progress.
            val cursor = DecodeCursor()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Chars are taken two at a time, so the input length must be even or position + 1 runs
            // past the end.
            while (cursor.position < encoded.size) {
                pair[0] = encoded[cursor.position]
                pair[1] = encoded[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 each round, giving 17721 in round two and
                // -22782 in round three.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The low 16 bits of keyPart1 xor the mask are added to left shl 4, and that
                    // is xored with left + sum. The helper then combines this with right, left
                    // ushr 5 and keyPart2 to give the new right char.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                            (keyPart1.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val firstKey = keyPart2
                    val firstResult = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // The lookup is cached under -1727891620. The second half-step uses the
                        // same key, so whichever lookup runs first fills the cache for both.
                        var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val helperClass = ReflectionCache.loadClass(
                                13 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                1501 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset: Byte = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            mapHex(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte(), name)
                            method = helperClass.getMethod(
                                name[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's failure in InvocationTargetException;
                        // rethrowing its cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                    pair[1] = firstResult
                    val secondLeft = pair[0]
                    // The same mixing now runs on the new right char with keyPart3, and the result
                    // replaces the left char.
                    val mixedRight = (firstResult.code + sum) xor ((firstResult.code shl 4) +
                            (keyPart3.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = firstResult.code ushr 5
                    val secondKey = keyPart0
                    val secondResult = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = secondLeft.code
                        var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val classIdA = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 12
                            val classIdB = android.os.Process.getGidForName("") + 1502
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val helperClass = ReflectionCache.loadClass(
                                classIdA, classIdB,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset: Byte = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            mapHex(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte(), name)
                            method = helperClass.getMethod(
                                name[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = secondResult
                    sum -= 40503
                    round++
                }
                // After 16 rounds the pair is written back at the offset it was read from.
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                try {
                    // The cursor is passed as both arguments to a helper cached under 632818852,
                    // and this call advances it to the next pair.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val classIdA = View.resolveSizeAndState(0, 0, 0) + 57
                        val classIdB = 1542 - TextUtils.indexOf("", '0', 0, 0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            classIdA, classIdB,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        mapHex(nameSeed, nameOffset.toInt(), nameOffset, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val state = sequenceIndexA + 85
                sequenceIndexB = state % 128
                if (state % 2 == 0) {
                    val quotient = 3 / 5
                }
            }
            // Only the first length chars are kept, so length must not exceed encoded.size or the
            // String constructor throws an index exception.
            val text = String(decoded, 0, length)
            // sequenceIndexA is never changed in this file, so state is 93, which is odd, and the
            // text is stored.
            val state = sequenceIndexA + 93
            sequenceIndexB = state % 128
            if (state % 2 == 0) {
                throw NullPointerException()
            }
            result[0] = text
        }

        // Builds a method name for the reflective lookups from EMPTY_BYTES.
        private fun mapHex(seed: Byte, offset: Int, base: Byte, result: Array<Any?>) {
            val bytes = EMPTY_BYTES
            var index = 3 - offset * 3
            var value = base * 4 + 107
            val doubled = seed * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (bytes == null) {
                position = 0
                value = -index + value
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // This constructor uses 0 as the high byte, so each char is its byte's
                    // unsigned value.
                    result[0] = java.lang.String(out, 0).toString()
                    return
                }
                position++
                index++
                value = -bytes[index] + value
            }
        }
    }
}
