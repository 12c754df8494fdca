/*
 * Describes a navigation target that carries a document number and a reference number, with value
 * equality, hashing, copying and destructuring built from those two fields. Every accessor reads
 * or writes the shared counters held in the companion object, so calls on any instance affect
 * every other instance. toString builds its text from three pieces produced by read. read looks up
 * helper methods through ReflectionCache, caches them under integer keys, and then runs a
 * grid-based pair decoding followed by a final XOR pass. buildName supplies the method names that
 * those reflective lookups need.
 */
package com.ixvaza.featurePaymentWithId.ui.inputId.model

import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecodeState
import o.Direction as NavigationDirection
import support.ReflectionCache

/**
 * Both strings are read-only vals, so the only way to get a direction with different values is to
 * call copy.
 */
class ToInputCodeNavigationDirection(
    private val documentNumber : String,
    private val referenceNumber : String
) : NavigationDirection()
{
    /**
     * The counters change before and after the field is read. For example, with callSeed 1, step
     * is 30 and callCounter becomes 30, then nextStep is 97 and callSeed becomes 97; the modulo
     * keeps both counters in 0..127.
     */
    fun getDocumentNumber(): String {
        val zero = 2 % 2
        val step = callSeed + 29
        val counter = step % 128
        callCounter = counter
        val parity = step % 2
        val documentNumber = this.documentNumber
        val nextStep = counter + 67
        callSeed = nextStep % 128
        val nextParity = nextStep % 2
        return documentNumber
    }

    fun getReferenceNumber(): String {
        val zero = 2 % 2
        val step = callCounter + 19
        var counter = step % 128
        callSeed = counter
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // The value returned is the referenceNumber given at construction; the shared counters are
        // stepped around this read.
        val referenceNumber = this.referenceNumber
        counter += 61
        callCounter = counter % 128
        if (counter % 2 != 0) {
            val quotient = 45 / 0
        }
        return referenceNumber
    }

    /**
     * The result is assembled in a fixed order: the decoded leading piece, documentNumber, the
     * decoded middle piece, referenceNumber, and the decoded trailing piece.
     */
    override fun toString(): String {
        val zero = 2 % 2
        val documentNumber = this.documentNumber
        val referenceNumber = this.referenceNumber
        val builder = StringBuilder()
        val leadingText = charArrayOf()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The key is 88 minus the sign of the zoom controls timeout, so a positive timeout gives
        // 87 and a zero timeout gives 88.
        val leadingKey = (88 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
        // Shifting right by 16 drops the low bits, so any double-tap timeout below 65536 adds 0
        // and the length stays at 46.
        val leadingLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 46
        val leadingResult = arrayOfNulls<Any>(1)
        // read returns nothing and writes its string into slot 0 of the array instead, which is
        // why the value is taken from leadingResult[0] afterwards.
        read(leadingText, leadingKey, leadingLength, leadingResult)
        // intern hands back the pooled canonical instance of the decoded piece before it is
        // appended.
        val withDocument = builder.append((leadingResult[0] as String).intern()).append(documentNumber)
        val middleText = charArrayOf()
        // combineMeasuredStates(0, 0) is 0, so the middle key is 74.
        val middleKey = (74 - View.combineMeasuredStates(0, 0)).toByte()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The sign of the elapsed realtime clock is added to 17, so a running clock, which is
        // positive, gives 18.
        val middleLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 17
        val middleResult = arrayOfNulls<Any>(1)
        read(middleText, middleKey, middleLength, middleResult)
        val withReference = withDocument.append((middleResult[0] as String).intern()).append(referenceNumber)
        val trailingText = charArrayOf('\u362b')
        // MeasureSpec.getSize(0) is 0, so the trailing key is 120.
        val trailingKey = (View.MeasureSpec.getSize(0) + 120).toByte()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Converting 0 quarter-seconds gives 0.0, so the length is 1, which matches the single
        // character in trailingText.
        val trailingLength = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1
        val trailingResult = arrayOfNulls<Any>(1)
        read(trailingText, trailingKey, trailingLength, trailingResult)
        val text = withReference.append((trailingResult[0] as String).intern()).toString()
        val step = callSeed + 103
        callCounter = step % 128
        if (step % 2 != 0) {
            val quotient = 55 / 0
        }
        return text
    }

    /**
     * The hash is 31 times the documentNumber hash plus the referenceNumber hash; for example,
     * hashes 2 and 5 give 67. equals compares the same two fields, so equal directions always hash
     * alike.
     */
    override fun hashCode(): Int {
        val zero = 2 % 2
        val step = callSeed + 115
        callCounter = step % 128
        val parity = step % 2
        val hash = documentNumber.hashCode() * 31 + referenceNumber.hashCode()
        val nextStep = callCounter + 31
        callSeed = nextStep % 128
        val nextParity = nextStep % 2
        return hash
    }

    override fun equals(other: Any?): Boolean {
        val zero = 2 % 2
        // The identity check returns early and skips both string comparisons.
        if (this === other) {
            val step = callSeed + 123
            callCounter = step % 128
            val parity = step % 2
            return true
        }
        // A null other also ends here, because an is-check on null is false.
        if (other !is ToInputCodeNavigationDirection) {
            return false
        }
        if (documentNumber != other.documentNumber) {
            val step = callCounter + 65
            callSeed = step % 128
            val parity = step % 2
            return false
        }
        // The result is true only when both documentNumber and referenceNumber match.
        if (referenceNumber != other.referenceNumber) {
            return false
        }
        return true
    }

    /**
     * Each parameter defaults to this instance's current value, so copy(referenceNumber = x) keeps
     * documentNumber unchanged.
     */
    fun copy(
        documentNumber: String = this.documentNumber,
        referenceNumber: String = this.referenceNumber
    ): ToInputCodeNavigationDirection {
        val zero = 2 % 2
        // A new instance is created; the receiver is not modified.
        val direction = ToInputCodeNavigationDirection(documentNumber, referenceNumber)
        val step = callSeed + 115
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return direction
    }

    /**
     * This supports destructuring, as in val (doc, ref) = direction, where it supplies the second
     * value.
     */
    operator fun component2(): String {
        val zero = 2 % 2
        val counter = callCounter
        val step = counter + 93
        callSeed = step % 128
        val parity = step % 2
        val referenceNumber = this.referenceNumber
        val nextStep = counter + 57
        callSeed = nextStep % 128
        val nextParity = nextStep % 2
        return referenceNumber
    }

    /**
     * This supports destructuring and supplies the first value, documentNumber.
     */
    operator fun component1(): String {
        val zero = 2 % 2
        var counter = callSeed
        val step = counter + 77
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val documentNumber = this.documentNumber
        counter += 11
        callCounter = counter % 128
        if (counter % 2 != 0) {
            val quotient = 98 / 0
        }
        return documentNumber
    }

    companion object {
        /**
         * buildName adds these bytes one at a time onto a running value to produce each successive
         * byte of a name.
         */
        private val nameBytes = byteArrayOf()
        private const val nameOffset = 68
        // Counters whose parity selects branches in the methods of this class
        private var decodeStep = 0
        private var decodeSeed = 1
        private var callCounter = 0
        private var callSeed = 1
        /**
         * read passes this char's code to the cached mapping method, and the result becomes the
         * grid width, columns.
         */
        private var gridSeed = '\u50be'
        /**
         * When this is non-null, read maps each entry through the reflective method to build the
         * lookup table for the grid step.
         */
        private var alphabet: CharArray? = charArrayOf()

        // Decodes an encoded character array and stores the resulting string in result[0]
        private fun read(encoded: CharArray, key: Byte, length: Int, result: Array<Any?>) {
            // read works in four stages: it builds the lookup table from alphabet, derives columns
            // from gridSeed, decodes the characters two at a time against the table, and XORs
            // every output character.
            val zero = 2 % 2
            val state = DecodeState()
            var table = alphabet
            if (table != null) {
                val step = decodeSeed + 43
                decodeStep = step % 128
                val size: Int
                val decoded: CharArray
                var index: Int
                // The parity of step decides whether mapping starts at index 0 or 1; when it
                // starts at 1, slot 0 of decoded keeps the default char.
                if (step % 2 != 0) {
                    size = table.size
                    decoded = CharArray(size)
                    index = 1
                } else {
                    size = table.size
                    decoded = CharArray(size)
                    index = 0
                }
                while (index < size) {
                    val entry = table[index]
                    val mapped = try {
                        val args = arrayOf<Any?>(entry.code)
                        // On a cache miss, the class and method are resolved once and stored under
                        // this key, and later calls reuse the cached Method. The same key is used
                        // again below for columns.
                        var method = ReflectionCache.cache.get(-575367556)
                        if (method == null) {
                            val typeIndex = 18 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                typeIndex,
                                1286 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ImageFormat.getBitsPerPixel(0) + 7696).toChar()
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameKey: Byte = nameStart
                            val name = arrayOfNulls<Any>(1)
                            buildName(nameStart.toShort(), nameKey, nameKey.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.cache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (throwable: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause lets callers see the
                        // original exception.
                        throw throwable.cause ?: throwable
                    }
                    decoded[index] = mapped
                    index++
                }
                table = decoded
            }
            val seed = gridSeed
            // columns acts as the row width of the table, so the character at row r and column c
            // sits at index r * columns + c.
            val columns = try {
                val args = arrayOf<Any?>(seed.code)
                var method = ReflectionCache.cache.get(-575367556)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        18 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1285,
                        (TextUtils.getCapsMode("", 0, 0) + 7695).toChar()
                    ) as Class<*>
                    val nameStart: Byte = 0
                    val nameKey: Byte = nameStart
                    val name = arrayOfNulls<Any>(1)
                    buildName(nameStart.toShort(), nameKey, nameKey.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.java)
                    ReflectionCache.cache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            val chars = CharArray(length)
            val pairLength: Int
            // An odd length leaves the last character without a partner, so it is decoded by
            // subtracting key alone. For example, length 5 gives pairLength 4: chars[4] is handled
            // here and pairs start at 0 and 2.
            if (length % 2 != 0) {
                pairLength = length - 1
                chars[pairLength] = (encoded[pairLength].code - key).toChar()
                val step = decodeSeed + 103
                decodeStep = step % 128
                val parity = step % 2
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.write = 0
                // Each pass reads two encoded characters and writes two output characters, then
                // write advances by 2.
                while (state.write < pairLength) {
                    state.first = encoded[state.write]
                    state.second = encoded[state.write + 1]
                    // A pair of identical characters skips the table; on an odd step, key is
                    // subtracted from each character.
                    if (state.first == state.second) {
                        val step = decodeStep + 45
                        decodeSeed = step % 128
                        if (step % 2 == 0) {
                            chars[state.write] = (state.first.code ushr key.toInt()).toChar()
                            chars[state.write] = (state.second.code + key).toChar()
                        } else {
                            chars[state.write] = (state.first.code - key).toChar()
                            chars[state.write + 1] = (state.second.code - key).toChar()
                        }
                    } else {
                        // The helper receives state and columns. The row and column fields of
                        // state are read afterwards without being set in this method, so their
                        // values are whatever state holds after this call. The returned value,
                        // compared with secondColumn, picks one of three cases.
                        val computedColumn = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = columns.code
                            args[10] = state
                            args[9] = state
                            args[8] = columns.code
                            args[7] = state
                            args[6] = state
                            args[5] = columns.code
                            args[4] = state
                            args[3] = state
                            args[2] = columns.code
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.cache.get(33825412)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.loadClass(
                                    3 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    1612 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameKey = (nameStart + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(nameStart.toShort(), nameKey, (nameKey - 1).toByte().toShort(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.cache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        // When the computed column matches, the first character comes from the
                        // index returned by the second helper and the second from secondRow *
                        // columns + secondColumn.
                        if (computedColumn == state.secondColumn) {
                            val shiftedIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = columns.code
                                args[8] = state
                                args[7] = columns.code
                                args[6] = columns.code
                                args[5] = state
                                args[4] = state
                                args[3] = columns.code
                                args[2] = columns.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.cache.get(1801869758)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = (ReflectionCache.loadClass(
                                        16 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                        38 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (12036 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java
                                    )
                                    ReflectionCache.cache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                            val secondIndex = state.secondRow * columns.code + state.secondColumn
                            chars[state.write] = table!![shiftedIndex]
                            chars[state.write + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val step = decodeStep + 41
                            decodeSeed = step % 128
                            val parity = step % 2
                            state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                            state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                            val firstIndex = state.firstRow * columns.code + state.firstColumn
                            val secondIndex = state.secondRow * columns.code + state.secondColumn
                            chars[state.write] = table!![firstIndex]
                            chars[state.write + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * columns.code + state.secondColumn
                            val secondIndex = state.secondRow * columns.code + state.firstColumn
                            chars[state.write] = table!![firstIndex]
                            chars[state.write + 1] = table[secondIndex]
                        }
                    }
                    state.write += 2
                }
            }
            // Every output character, including an odd trailing one, is XORed with the same mask
            // after the grid step; applying the same XOR again would restore the previous value.
            for (position in 0 until length) {
                chars[position] = (chars[position].code xor 0x359a).toChar()
            }
            // The string is returned through slot 0 of result, which is where toString reads it.
            result[0] = String(chars)
        }

        // Builds a method name from nameBytes and stores it in result[0]
        private fun buildName(start: Short, key: Byte, count: Short, result: Array<Any?>) {
            // index is incremented before each table read, so the first byte read is at 4 - start
            // * 4. The first output byte is key * 6 + 103, and the name is count * 4 + 1 bytes
            // long. For example, start 0, key 0 and count 0 give last 0, so one byte is written
            // and the method returns before reading nameBytes.
            var index = 3 - start * 4
            var value = key * 6 + 103
            val bytes = nameBytes
            val last = count * 4
            val built = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                value = last + value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                built[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The String(byte[], hibyte) constructor turns each byte into a char using
                    // hibyte as the high byte; with hibyte 0, each char code is just the byte
                    // value.
                    result[0] = java.lang.String(built, 0).toString()
                    return
                }
                // value is an Int that keeps accumulating, but each store truncates it with
                // toByte, so every stored byte wraps modulo 256.
                value += bytes[index]
                position = next
            }
        }
    }
}
