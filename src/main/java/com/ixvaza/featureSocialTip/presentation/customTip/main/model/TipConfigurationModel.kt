/*
 * Holds the transaction amount before the tip, the largest tip amount and the largest tip
 * percentage as a serializable value, with hand-written equals, hashCode and toString. toString
 * builds its text by alternating four strings rebuilt by decodeString with the three property
 * values. decodeString finds its helper static methods through ReflectionCache: on first use it
 * loads a class, gets the method name from unpackString and caches the Method under a fixed
 * integer key, so later calls skip the lookup. The mutable companion fields are shared by every
 * instance, and each call to equals, hashCode or toString writes to them.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.main.model

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable
import java.lang.reflect.Method
import support.DecoderState
import support.ReflectionCache

/**
 * Equality and hashing cover all three constructor properties, and Serializable means all three
 * are written when an instance is serialized.
 */
data class TipConfigurationModel(
    val amountTransactionWithoutTip: MaterialMoney,
    val maxTipAmount: Double,
    val maxTipPercentage: Int
) : Serializable {

    /**
     * Every field here is shared across all instances and threads, and nothing synchronizes the
     * reads and writes that decodeString, equals, hashCode and toString make.
     */
    companion object {
        /**
         * Source bytes that unpackString adds together to build method names; it is read only when
         * lengthSeed is negative.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val tableSize = 211
        /**
         * stateA and stateB are advanced by modulo-128 steps inside decodeString, and the parity
         * of each step picks a branch.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * counterA and counterB are advanced by equals, hashCode and toString.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * keyA, keyB and keyC are XORed with XOR_KEY or passed to the helper methods to shift
         * table indexes and values.
         */
        private var keyA = -1047633650
        private var keyB = 269037519
        /**
         * Primary table for decodeString; while it is null, decodeString reads shortTable instead.
         */
        private var encodedData: ByteArray? = byteArrayOf()
        private var keyC = 1841742276
        private var shortTable: ShortArray? = null

        /**
         * Mask applied in 64 bits to table entries and keys before they are truncated to Int,
         * Short or Byte.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L

        // Rebuilds a string from the encoded tables and stores it in output[0].
        private fun decodeString(
            shortSeed: Short,
            firstArg: Int,
            secondArg: Int,
            byteSeed: Byte,
            offset: Int,
            output: Array<Any?>,
        ) {
            @Suppress("UNUSED_VARIABLE")
            val initialValue = 2 % 2

            // helper carries index, position, currentChar and previousChar between this method and
            // the reflective helper that emits the first character.
            val helper = DecoderState()
            val builder = StringBuilder()
            val keyValue = keyB
            var length = try {
                val args = arrayOf<Any?>(firstArg, keyValue)
                // Looks in the cache first, so the class load and getMethod below run only while
                // key -1932739849 is missing, and the lookup at 116 and 144 shares this same
                // entry.
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val cls = ReflectionCache.loadClass(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1636,
                        (30707 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    unpackString(0, 0, 0, nameHolder)
                    // The method is static, since invoke below passes null as the receiver, and it
                    // takes two ints.
                    method = cls.getMethod(
                        nameHolder[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps what the target throws in InvocationTargetException, so
                // rethrowing the cause makes the caller see the original exception.
                throw e.cause ?: e
            }
            // Non-zero when the lookup above reported no length.
            val hasNoLength = (if (length == -1) 0 else 1) xor 1
            // With length -1 the flag is (0 xor 1) = 1 and the table is read below; with any other
            // value, such as 5, it is (1 xor 1) = 0 and the length from the helper is kept.
            if (hasNoLength != 0) {
                // Builds a byte-by-byte transformed copy through another cached static helper;
                // only the local bytes is replaced, and the field encodedData keeps its contents.
                var bytes = encodedData
                if (bytes != null) {
                    val size = bytes.size
                    val transformed = ByteArray(size)
                    for (idx in 0 until size) {
                        val value = bytes[idx]
                        transformed[idx] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val cls = ReflectionCache.loadClass(
                                    Color.alpha(0) + 20,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1303,
                                    (View.MeasureSpec.getSize(0) + 50760).toChar()
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                unpackString(0, 2, 0, nameHolder)
                                method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = transformed
                }
                if (bytes != null) {
                    // From the starting stateA of 0 the step is 7, so stateB becomes 7 and the odd
                    // step selects the XOR branch at 140.
                    val step = stateA + 7
                    stateB = step % 128
                    val mixed: Int
                    if (step % 2 == 0) {
                        val table = encodedData
                        val key = keyA
                        val index = try {
                            val args = arrayOf<Any?>(offset, key)
                            var method = ReflectionCache.methods.get(-1932739849)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.loadClass(
                                    4 - ExpandableListView.getPackedPositionType(0L),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1636,
                                    (30707 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                unpackString(0, 0, 0, nameHolder)
                                method = cls.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (table!![index] / 4097949222186856384L).toInt().toByte() /
                            (keyB / 4097949222186856384L).toInt()
                    } else {
                        val table = encodedData
                        val key = keyA
                        val index = try {
                            val args = arrayOf<Any?>(offset, key)
                            var method = ReflectionCache.methods.get(-1932739849)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    Color.rgb(0, 0, 0) + 16778852,
                                    (30706 - TextUtils.lastIndexOf("", '0')).toChar()
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                unpackString(0, 0, 0, nameHolder)
                                method = cls.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The entry at the computed index is XORed with XOR_KEY and cut to a byte,
                        // then keyB XORed the same way is added.
                        mixed = (table!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyB.toLong() xor XOR_KEY).toInt()
                    }
                    // Narrowing to a byte keeps length in -128..127, so a sum above 127 wraps to a
                    // negative value and no text is built.
                    length = mixed.toByte().toInt()
                } else {
                    // Used when encodedData is null; the !! throws NullPointerException if
                    // shortTable is null as well.
                    length = ((shortTable!![offset + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (keyB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips building, and output[0] becomes the empty string.
            if (length > 0) {
                val start = offset + length - 2 + (keyA.toLong() xor XOR_KEY).toInt()
                // The extra 1 is added only when the length came from the tables and stateA + 53
                // is odd; this also advances stateB.
                val adjust = if (hasNoLength != 0) {
                    val step = stateA + 53
                    stateB = step % 128
                    if (step % 2 != 0) 1 else 0
                } else {
                    0
                }
                helper.index = start + adjust
                val seed = keyC
                // The helper receives the StringBuilder together with helper and is expected to
                // set helper.currentChar, which is appended as the first character.
                val target = try {
                    val args = arrayOf<Any?>(helper, secondArg, seed, builder)
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            4 - (android.os.Process.myPid() shr 22),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 989,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        unpackString(0, 1, 0, nameHolder)
                        method = cls.getMethod(
                            nameHolder[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(helper.currentChar)
                helper.previousChar = helper.currentChar
                // Both parity branches build the same XORed copy; the copy only decides, through
                // its null check, whether the loop below reads bytes or shorts.
                var bytes = encodedData
                if (bytes != null) {
                    val step = stateB + 55
                    stateA = step % 128
                    val size: Int
                    val transformed: ByteArray
                    if (step % 2 != 0) {
                        size = bytes.size
                        transformed = ByteArray(size)
                    } else {
                        size = bytes.size
                        transformed = ByteArray(size)
                    }
                    for (idx in 0 until size) {
                        transformed[idx] = (bytes[idx].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = transformed
                }
                val useBytes: Int
                // Advances stateA and then stateB from the new stateA, so the order of these two
                // updates matters for later calls.
                if (bytes != null) {
                    val step = stateB + 15
                    val next = step % 128
                    stateA = next
                    val nextStep = next + 17
                    stateB = nextStep % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // Position starts at 1 because the first character is already appended; for a
                // length of 3 the loop runs for positions 1 and 2, giving 3 characters.
                helper.position = 1
                while (helper.position < length) {
                    if (useBytes != 0) {
                        // Reads backwards from the start index, and each character is the previous
                        // character's code plus ((entry + shortSeed) xor byteSeed), so a single
                        // wrong entry shifts every character after it.
                        val value = (encodedData!![helper.index--].toLong() xor XOR_KEY).toInt().toByte()
                        helper.currentChar =
                            (helper.previousChar.code + ((value + shortSeed).toByte().toInt() xor byteSeed.toInt())).toChar()
                    } else {
                        val value = (shortTable!![helper.index--].toLong() xor XOR_KEY).toInt().toShort()
                        helper.currentChar =
                            (helper.previousChar.code + ((value + shortSeed).toShort().toInt() xor byteSeed.toInt())).toChar()
                    }
                    builder.append(helper.currentChar)
                    helper.previousChar = helper.currentChar
                    helper.position++
                }
            }
            // Runs on every path, so callers can always read output[0], which is empty when length
            // was not positive.
            output[0] = builder.toString()
        }

        // Builds a short lookup name from encodedBytes and stores it in output[0].
        private fun unpackString(start: Int, base: Int, lengthSeed: Byte, output: Array<Any?>) {
            // With lengthSeed 0, as at every call site here, result holds one byte, base + 104
            // (base 2 gives 106), and the loop returns on its first pass without reading
            // encodedBytes.
            var value = base + 104
            var cursor = 4 - start * 2
            val source: ByteArray? = encodedBytes
            val doubled = lengthSeed * 2
            // A negative lengthSeed lengthens the output to 1 - 2 * lengthSeed bytes, each one the
            // running sum of the previous value and the next source byte from cursor onward.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var idx = 0
            if (source == null) {
                value = cursor++ + value
            }
            while (true) {
                result[idx] = value.toByte()
                if (idx == last) {
                    // Each byte is masked with 0xff, so the string holds chars 0..255 and not
                    // sign-extended values.
                    output[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                idx++
                val next = source!![cursor]
                cursor++
                value += next
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        @Suppress("UNUSED_VARIABLE", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "UNUSED_VALUE", "UNUSED_EXPRESSION")
        val result = 2 % 2
        @Suppress("UNUSED_VARIABLE")
        val counter = counterB + 87
        counterA = counter % 128
        val temp = counter % 2
        // Fields are compared only after the identity and type checks, so a null or foreign other
        // returns false before any property is read.
        if (this === other) return true
        if (other !is TipConfigurationModel) return false
        @Suppress("UNUSED_VARIABLE")
        val model = other as TipConfigurationModel
        if (amountTransactionWithoutTip != model.amountTransactionWithoutTip) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash in hashCode.
        if (java.lang.Double.compare(maxTipAmount, model.maxTipAmount) != 0) return false
        if (maxTipPercentage != model.maxTipPercentage) {
            val inner = counterA + 113
            counterB = inner % 128
            val innerTemp = inner % 2
            @Suppress("UNUSED_VARIABLE")
            val value = counterB + 123
            counterA = value % 128
            if (value % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        @Suppress("UNUSED_VARIABLE", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "UNUSED_VALUE", "UNUSED_EXPRESSION")
        val result = 2 % 2
        @Suppress("UNUSED_VARIABLE")
        val counter = counterB + 27
        counterA = counter % 128
        val temp = counter % 2
        // Combines the fields with multiplier 31; with maxTipAmount 0.0 the bits are 0, so for
        // amount hash h and percentage 10 the result is h * 961 + 10.
        val base = amountTransactionWithoutTip.hashCode() * 31
        // Folding the upper 32 bits into the lower 32 keeps equal doubles, as compared by
        // Double.compare, on equal hashes.
        val objBit = java.lang.Double.doubleToLongBits(maxTipAmount)
        val finalResult = (base + (objBit xor (objBit ushr 32)).toInt()) * 31 + maxTipPercentage
        @Suppress("UNUSED_VARIABLE")
        val counter2 = counterB + 71
        counterA = counter2 % 128
        if (counter2 % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 73 / 0
        }
        return finalResult
    }

    override fun toString(): String {
        @Suppress("UNUSED_VARIABLE", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "UNUSED_VALUE", "UNUSED_EXPRESSION")
        val result = 2 % 2
        @Suppress("UNUSED_VARIABLE")
        val counter = counterB + 21
        counterA = counter % 128
        @Suppress("UNUSED_EXPRESSION")
        counter % 2
        val builder = StringBuilder()
        val firstPart = arrayOfNulls<Any>(1)
        // Each decodeString call gets arguments built from platform calls on fixed inputs plus
        // constants, and it writes its label into a fresh one-slot array.
        decodeString(
            (TextUtils.indexOf("", "") + 102).toShort(),
            TextUtils.getOffsetAfter("", 0) - 16,
            -2110778800 + Color.blue(0),
            (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
            779661618 + TextUtils.getTrimmedLength(""),
            firstPart
        )
        // intern returns the pooled instance of the decoded label, and append(Any) adds the amount
        // through String.valueOf.
        builder.append((firstPart[0] as String).intern()).append(amountTransactionWithoutTip)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val secondPart = arrayOfNulls<Any>(1)
        decodeString(
            (-18 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toShort(),
            KeyEvent.getModifierMetaStateMask().toByte() - 15,
            -2110778840 - (android.os.Process.myTid() shr 22),
            View.resolveSize(0, 0).toByte(),
            779661669 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            secondPart
        )
        builder.append((secondPart[0] as String).intern()).append(maxTipAmount)
        val maxVolume = AudioTrack.getMaxVolume()
        val thirdPart = arrayOfNulls<Any>(1)
        decodeString(
            (-54 - Color.blue(0)).toShort(),
            -17 - TextUtils.lastIndexOf("", '0', 0, 0),
            (ViewConfiguration.getTouchSlop() shr 8) - 2110778840,
            Color.alpha(0).toByte(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 779661682,
            thirdPart
        )
        builder.append((thirdPart[0] as String).intern()).append(maxTipPercentage)
        val lastPart = arrayOfNulls<Any>(1)
        decodeString(
            (-99 - KeyEvent.getDeadChar(0, 0)).toShort(),
            -16 - TextUtils.getCapsMode("", 0, 0),
            -2110778843 - View.resolveSize(0, 0),
            View.MeasureSpec.getSize(0).toByte(),
            779661702 - View.MeasureSpec.getMode(0),
            lastPart
        )
        // The fourth label follows maxTipPercentage and closes the text.
        return builder.append((lastPart[0] as String).intern()).toString()
    }
}
