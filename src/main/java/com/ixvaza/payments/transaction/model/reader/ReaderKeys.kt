/*
 * ReaderKeys is a serializable value pairing two ReaderKey values, track2 and pinBlock, with its
 * own toString, hashCode and equals. toString joins the two keys with three text fragments, each
 * produced by the companion's decryptChars. decryptChars resolves static methods through
 * ReflectionCache, caching each Method under a fixed integer key so the lookup runs once. The
 * companion's counters and flags live in one shared object for all instances, and every toString,
 * hashCode and equals call rewrites some of them without any locking. hashCode reads that shared
 * state to pick its formula.
 */
package com.ixvaza.payments.transaction.model.reader

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import support.DecodeState
import support.ReflectionCache

/**
 * As a data class it also gets generated copy and component functions, while equals, hashCode and
 * toString are replaced below; Java serialization succeeds only if ReaderKey is serializable too.
 */
data class ReaderKeys(
    val track2: ReaderKey,
    val pinBlock: ReaderKey
) : Serializable {
    /**
     * Private, so only ReaderKeys members can call decryptChars or touch the shared counters and
     * flags.
     */
    private companion object {
        // Rebuilds a string from the character table, reading the given indices in reverse order.
        fun decryptChars(thisDecryptedCharsMinusGeneratedColor: Int, encryptedReceivedBytes: ByteArray, prevDecryptedCharsInverted: CharArray? = null, encryptedGeneratedIntsInInverseOrder: IntArray? = null, decryptedCharsOut: Array<Any?>) {
            // Carries the loop length and index, so the reflected step call in the first two
            // branches can read and advance them.
            val decryptedCharsPlusNewColor = DecodeState()
            var decryptedCharsMinusGeneratedColor: CharArray? = certPathList

            // When a table is present, each of its characters is first replaced by the Char that a
            // reflected int-to-Char method returns, and the lookups below use the remapped copy.
            if (decryptedCharsMinusGeneratedColor != null) {
                val round = counterA + 67
                counterB = round % 128
                val length = decryptedCharsMinusGeneratedColor.size
                val mappedChars = CharArray(length)
                for (encryptedInt in 0 until length) {
                    val mappedChar: Char
                    try {
                        // The Method is cached under this key after the first lookup, so later
                        // calls skip the class load.
                        var method = ReflectionCache.methods[398342046]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(10 - KeyEvent.keyCodeFromString(""),
                                (Process.getThreadPriority(0) + 20 shr 6) + 74,
                                (31282 - KeyEvent.getDeadChar(0, 0)).toChar()) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods[398342046] = method
                        }
                        mappedChar = (method as Method).invoke(null, decryptedCharsMinusGeneratedColor[encryptedInt].code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause so a failure inside the reflected method
                        // surfaces directly; if there is no cause, the caught Throwable itself is
                        // rethrown.
                        throw e.cause ?: e
                    }
                    mappedChars[encryptedInt] = mappedChar
                }
                val nextRound = counterA + 59
                counterB = nextRound % 128
                decryptedCharsMinusGeneratedColor = mappedChars
            }

            // One value per call, derived from coloColor by a reflected method, is subtracted from
            // every output character in all three branches.
            val colorKey = coloColor
            val generatedColor: Int
            try {
                var method = ReflectionCache.methods[-648424628]
                if (method == null) {
                    val holder = ReflectionCache.loadClass(4 - (Process.myPid() shr 22),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1435, Color.green(0).toChar()) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    // With its first argument zero, decryptString writes one byte and stops
                    // without reading the byte table.
                    decryptString(zero.toInt(), one.toShort(), (one - 1).toByte().toInt(), methodName)
                    method = holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-648424628] = method
                }
                generatedColor = (method as Method).invoke(null, colorKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Source bytes are read last to first, so output position i uses byte length-1-i plus
            // the offset as the table index. In toString's suffix call, offset 127 and the single
            // byte -105 read table index 22. An empty byte array skips the loop.
            if (flagB) {
                decryptedCharsPlusNewColor.length = encryptedReceivedBytes.size
                val decryptedChars = CharArray(decryptedCharsPlusNewColor.length)
                decryptedCharsPlusNewColor.index = 0

                // Nothing in this branch increments index; the loop relies on the reflected call,
                // which receives the DecodeState twice, to advance it.
                while (decryptedCharsPlusNewColor.index < decryptedCharsPlusNewColor.length) {
                    decryptedChars[decryptedCharsPlusNewColor.index] =
                        (decryptedCharsMinusGeneratedColor!![encryptedReceivedBytes[decryptedCharsPlusNewColor.length - 1 - decryptedCharsPlusNewColor.index] + thisDecryptedCharsMinusGeneratedColor].code - generatedColor).toChar()
                    try {
                        var method = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                Gravity.getAbsoluteGravity(0, 0) + 1489,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decryptString(zero.toInt(), zero.toShort(), zero.toInt(), methodName)
                            method = holder.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1829869348] = method
                        }
                        (method as Method).invoke(null, decryptedCharsPlusNewColor, decryptedCharsPlusNewColor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decryptedCharsOut[0] = String(decryptedChars)
                return
            }

            // Same reversed walk, but the index is the char code minus the offset, and the !!
            // throws NullPointerException if this branch runs with no CharArray.
            if (flagA) {
                decryptedCharsPlusNewColor.length = prevDecryptedCharsInverted!!.size
                val decryptedChars = CharArray(decryptedCharsPlusNewColor.length)
                decryptedCharsPlusNewColor.index = 0

                while (decryptedCharsPlusNewColor.index < decryptedCharsPlusNewColor.length) {
                    decryptedChars[decryptedCharsPlusNewColor.index] =
                        (decryptedCharsMinusGeneratedColor!![prevDecryptedCharsInverted[decryptedCharsPlusNewColor.length - 1 - decryptedCharsPlusNewColor.index].code - thisDecryptedCharsMinusGeneratedColor].code - generatedColor).toChar()
                    try {
                        var method = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val holder = ReflectionCache.loadClass(5 - elapsedCpuTime.sign,
                                1489 - packedPositionForGroup.sign,
                                Gravity.getAbsoluteGravity(0, 0).toChar()) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decryptString(zero.toInt(), zero.toShort(), zero.toInt(), methodName)
                            method = holder.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1829869348] = method
                        }
                        (method as Method).invoke(null, decryptedCharsPlusNewColor, decryptedCharsPlusNewColor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decryptedCharsOut[0] = String(decryptedChars)
                return
            }
            // The fallback subtracts the offset from each int and advances index itself instead of
            // through a reflected call; the !! throws if no IntArray is given.
            decryptedCharsPlusNewColor.length = encryptedGeneratedIntsInInverseOrder!!.size
            val decryptedChars = CharArray(decryptedCharsPlusNewColor.length)
            decryptedCharsPlusNewColor.index = 0
            // Counter updates are reduced modulo 128, which keeps both counters between 0 and 127.
            val round = counterA + 33
            counterB = round % 128

            while (decryptedCharsPlusNewColor.index < decryptedCharsPlusNewColor.length) {
                val step = counterB + 111
                counterA = step % 128
                decryptedChars[decryptedCharsPlusNewColor.index] =
                    (decryptedCharsMinusGeneratedColor!![encryptedGeneratedIntsInInverseOrder[decryptedCharsPlusNewColor.length - 1 - decryptedCharsPlusNewColor.index] - thisDecryptedCharsMinusGeneratedColor].code - generatedColor).toChar()
                decryptedCharsPlusNewColor.index++
            }
            decryptedCharsOut[0] = String(decryptedChars)
        }

        /**
         * Byte table that decryptString walks from position 4 + s * 3.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private val decodeKey = 162
        private var counterA = 0
        private var counterB = 1
        private var flowableIndex = 0
        private var certIndex = 1
        private var certPathList: CharArray? = CharArray(0)
        private var flagA = true
        /**
         * Passed to the reflected method that yields the value subtracted from each output
         * character.
         */
        private var coloColor: Int = -5208650
        /**
         * Checked before flagA, so while both are true the byte-array branch is always the one
         * taken.
         */
        private var flagB = true

        // Builds a method name from the encoded byte table.
        private fun decryptString(j: Int, x: Short, s: Int, decodedInt: Array<Any?>) {
            val aux = j * 4
            val table: ByteArray? = encodedData
            var position = 4 + s * 3
            var k = 99 + x * 2

            val tempArray = ByteArray(aux + 1)

            var index = -1
            if (table == null) {
                val next = position + 1
                k = aux - position
                position = next
                index = -1
            }

            while (true) {
                index++
                tempArray[index] = k.toByte()
                if (index == aux) {
                    // This String constructor sets each char's high byte to 0, so each byte
                    // becomes one char from 0 to 255.
                    decodedInt[0] = java.lang.String(tempArray, 0).toString()
                    return
                }
                val step = table!![position]
                position++
                k += -step
            }
        }
    }

    /**
     * Builds the text as prefix, track2, separator, pinBlock, suffix, where each fragment comes
     * from decryptChars and the keys use ReaderKey's own toString.
     */
    override fun toString(): String {
        val track2 = track2
        val pinBlock = pinBlock
        return StringBuilder().apply {
            val prefix = arrayOfNulls<Any>(1)
            decryptChars(TextUtils.indexOf("", "", 0) + 127, byteArrayOf(), null, null, prefix)
            // intern returns the pooled instance of the fragment, so repeated calls share one
            // String object.
            append((prefix[0] as String).intern())
            append(track2)
            val separator = arrayOfNulls<Any>(1)
            decryptChars((ViewConfiguration.getEdgeSlop() shr 16) + 127, byteArrayOf(), null, null, separator)
            append((separator[0] as String).intern())
            append(pinBlock)
            val suffix = arrayOfNulls<Any>(1)
            decryptChars(127 - Gravity.getAbsoluteGravity(0, 0), byteArrayOf(-105), null, null, suffix)
            append((suffix[0] as String).intern())
        }.toString().also {
            // Updates the shared flowableIndex from certIndex after the string is built, so the
            // returned text does not depend on it.
            val round = certIndex + 83
            flowableIndex = round % 128
            if (round % 2 != 0) {
                57 / 0
            }
        }
    }


    /**
     * The formula depends on the parity of certIndex + 69. With certIndex at its initial 1 the sum
     * is 70, which is even, so the usual track2 * 31 + pinBlock combination is used. Because
     * equals can change certIndex, the result is not fixed by the two keys alone.
     */
    override fun hashCode(): Int {
        val round = certIndex + 69
        flowableIndex = round % 128
        val hashCode = when (round % 2 != 0) {
            true -> (track2.hashCode() + 108) shr pinBlock.hashCode()
            else -> track2.hashCode() * 31 + pinBlock.hashCode()
        }
        // Rewrites flowableIndex again before returning; the hash value itself is already fixed.
        flowableIndex = (certIndex + 99) % 128
        return hashCode
    }

    /**
     * Checks identity first, then type, then track2, then pinBlock, so pinBlock is compared only
     * when track2 matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            flowableIndex = (certIndex + 63) % 128
            return true.also { flowableIndex = (certIndex + 99) % 128 }
        }

        // A non-ReaderKeys argument sets certIndex to flowableIndex + 75 mod 128. From the initial
        // flowableIndex 0 this gives 75, after which hashCode sums to 144, which is even.
        if (other !is ReaderKeys) {
            certIndex = (flowableIndex + 75) % 128
            return false
        }

        // Uses ReaderKey.equals, so the result is only as precise as that type's own equality.
        if (track2 != other.track2) {
            return false
        }

        return if (pinBlock == other.pinBlock) {
            true
        } else {
            val round = flowableIndex + 5
            certIndex = round % 128
            if (round % 2 == 0) {
                56 / 0
            }
            false
        }
    }
}
