/*
 * Carries the amount, reference number, transaction type and animation flag as a Serializable
 * value. Its equals, hashCode and toString replace the versions Kotlin would generate for a data
 * class. hashCode and equals read and update counters kept in the companion object, so their
 * results can depend on earlier calls made on any instance. toString builds its text from label
 * strings that decodeString produces. decodeString calls static methods found by reflection
 * through ReflectionCache, and decodeName supplies the names of those methods.
 */
package com.ixvaza.payments.receipt.landing.model

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache
import com.ixvaza.cps.model.model.transaction.TransactionType

/**
 * startsWithAnimation defaults to true, so callers that leave it out get the animated start.
 */
data class ReceiptLandingRequest(
    val money: MaterialMoney,
    val refNumber: String,
    val transactionType: TransactionType,
    val startsWithAnimation: Boolean = true
) : Serializable {
    /**
     * These fields compile to static storage that every instance shares, so they are not part of
     * the serialized form. hashCode, equals, toString and decodeString all read and write them.
     */
    companion object {

        /**
         * This holds the byte steps that decodeName adds when a name needs more than one byte;
         * byteArrayOf() leaves it empty.
         */
        private val encodedBytes = byteArrayOf()

        private val seedValue = 218

        /**
         * sequenceA and sequenceB are assigned only inside decodeString, always as a value mod
         * 128, and nothing in this class branches on them.
         */
        private var sequenceA = 0

        private var sequenceB = 1

        /**
         * hashCode, equals and toString write stateA and stateB. The parity of stateB selects a
         * branch in both hashCode and equals.
         */
        private var stateA = 0

        private var stateB = 1

        /**
         * In decodeString's rounds, charKeyB and charKeyD are folded into the shifted term, while
         * charKeyC and charKeyA go to the reflective call as its fourth argument.
         */
        private var charKeyA = '\u275e'

        private var charKeyB = '\u181b'

        private var charKeyC = '\u7fdf'

        private var charKeyD = '\u7001'

        // Decodes the encoded char pairs in cs and stores the first i chars as a String in os[0].
        private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>) {
            try {
                val jce = DecodeState()
                // cs1 collects the transformed pairs and cs2 holds the pair being worked on. cs is
                // read two chars per step, including cs[jce.index + 1], so its size is expected to
                // be even.
                val cs1 = CharArray(cs.size)
                jce.index = 0
                val cs2 = CharArray(2)
                sequenceA = (sequenceB + 105) % 128
                // Apart from the reset to 0 above, this function never changes jce.index. jce is
                // handed to the reflective call at the end of each pair, and the loop ends only
                // when jce.index reaches cs.size.
                while (jce.index < cs.size) {
                    cs2[0] = cs[jce.index]
                    cs2[1] = cs[jce.index + 1]
                    sequenceA = (sequenceB + 49) % 128
                    // i6 starts at 58224 and drops by 40503 in each of the 16 rounds per pair, so
                    // it turns negative after two rounds: 58224, 17721, -22782, and so on.
                    var i6 = 58224
                    var i7 = 0
                    while (true) {
                        if (i7 < 16) {
                            val c = cs2[1].code
                            val c1 = cs2[0].code
                            // -0x7dade2c9f702b8bdL has the bit pattern 0x82521d3608fd4743
                            val i8 = (c1 + i6) xor ((c1 shl 4) + charKeyB.code.toLong().xor(-0x7dade2c9f702b8bdL).toInt().toChar().code)
                            val i9 = c1 ushr 5
                            val charValue: Char
                            try {
                                val os1 = arrayOfNulls<Any>(4)
                                os1[3] = charKeyC.code
                                os1[2] = i9
                                os1[1] = i8
                                os1[0] = c
                                // The Method is looked up once under the key -1727891620 and then
                                // reused from methodCache by every later round and pair. The
                                // second lookup in this round shares the same key.
                                var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                                if (method == null) {
                                    val clazz = ReflectionCache.loadClass(
                                        13 - View.resolveSize(0, 0),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1501,
                                        TextUtils.getCapsMode("", 0, 0).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0x00000000
                                    val b1: Byte = b
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toInt(), b1.toShort(), os2)
                                    method = clazz.getMethod(
                                        os2[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methodCache.put(-1727891620, method)
                                }
                                // invoke receives null as the receiver, which works only for a
                                // static method. Its Char result replaces the second char before
                                // the first char is transformed, so the second half of the round
                                // sees the new value.
                                charValue = (method as Method).invoke(null, *os1) as Char
                            } catch (e1: Throwable) {
                                // Reflection wraps an exception thrown by the invoked method in
                                // InvocationTargetException. Rethrowing the cause lets callers see
                                // the original exception, and any other Throwable is rethrown as
                                // it is.
                                throw e1.cause ?: e1
                            }
                            cs2[1] = charValue
                            val c2 = cs2[0].code
                            val i10 = (charValue.code + i6) xor ((charValue.code shl 4) + charKeyD.code.toLong()
                                .xor(-0x7dade2c9f702b8bdL).toInt().toChar().code)
                            val i11 = charValue.code ushr 5
                            val c3 = charKeyA
                            val charValue1: Char
                            try {
                                val os1 = arrayOfNulls<Any>(4)
                                os1[3] = c3.code
                                os1[2] = i11
                                os1[1] = i10
                                os1[0] = c2
                                var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                                if (method == null) {
                                    val clazz = ReflectionCache.loadClass(
                                        13 - ExpandableListView.getPackedPositionType(0L),
                                        1501 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        Color.alpha(0).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0x00000000
                                    val b1: Byte = b
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toInt(), b1.toShort(), os2)
                                    method = clazz.getMethod(
                                        os2[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methodCache.put(-1727891620, method)
                                }
                                charValue1 = (method as Method).invoke(null, *os1) as Char
                            } catch (e1: Throwable) {
                                throw e1.cause ?: e1
                            }
                            cs2[0] = charValue1
                            i6 -= 40503
                            i7++
                            sequenceB = (sequenceA + 63) % 128
                        } else {
                            // After 16 rounds the pair is stored at the same positions in cs1. The
                            // method cached under 632818852 is then called with jce as both
                            // arguments.
                            cs1[jce.index] = cs2[0]
                            cs1[jce.index + 1] = cs2[1]
                            try {
                                val os1 = arrayOf<Any?>(jce, jce)
                                var method: Any? = ReflectionCache.methodCache.get(632818852)
                                if (method == null) {
                                    val clazz = ReflectionCache.loadClass(
                                        57 - View.getDefaultSize(0, 0),
                                        1591 - AndroidCharacter.getMirror('0').code,
                                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                    ) as Class<*>
                                    // Here b is 1 and b1 is 0, so decodeName starts from a
                                    // different first byte than it does for the four-int method.
                                    val b: Byte = 0x00000001
                                    val b1: Byte = (b - 1).toByte()
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toInt(), b1.toShort(), os2)
                                    method = clazz.getMethod(
                                        os2[0] as String,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(632818852, method)
                                }
                                (method as Method).invoke(null, *os1)
                            } catch (e1: Throwable) {
                                throw e1.cause ?: e1
                            }
                            break
                        }
                    }
                }
                // Only the first i chars of cs1 become the result, so i must not exceed cs.size,
                // or the String constructor throws.
                os[0] = String(cs1, 0x00000000, i)
            } catch (undeclared: Throwable) {
                throw undeclared
            }
        }

        // Builds a short method name from encodedBytes and stores it in os[0].
        private fun decodeName(b: Byte, i: Int, s: Short, os: Array<Any?>) {
            // i1 is the first byte value, i2 the start position in encodedBytes and i3 the length
            // of the name. For example, with i = 0, i3 = 1 - 0 * 3 = 1, so the loop writes a
            // single byte and returns before it reads encodedBytes.
            var i1 = 111 - b * 4
            var i2 = 4 - s * 4
            val i3 = 1 - i * 3
            val bs = encodedBytes
            val bs1 = ByteArray(i3)
            var i4: Int
            if (bs == null) {
                i1 = i2 + i1
                i2++
                i4 = 0x00000000
            } else i4 = 0x00000000
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i1.toByte()
                if (i5 == i3) {
                    // The String(bytes, hibyte) constructor uses each byte as the low 8 bits of a
                    // char and hibyte 0 as the high bits, so no charset is involved.
                    os[0] = java.lang.String(bs1, 0x00000000).toString()
                    return
                }
                // Each following byte is the previous value plus the next entry of encodedBytes,
                // so the table stores steps between bytes.
                i1 += bs[i2]
                i2++
                i4 = i5
            }
        }
    }

    override fun hashCode(): Int {
        // With stateB at its initial value of 1, i1 is 122, which is even. The second branch
        // therefore runs: the usual combination that multiplies by 31 after each of money,
        // refNumber and transactionType.
        val i1 = stateB + 121
        stateA = i1 % 128
        val i2: Int
        if (i1 % 2 != 0) {
            i2 = (((money.hashCode() % 77 shr refNumber.hashCode()) * 101 shr transactionType.hashCode()) shr 64)
        } else {
            i2 = (((money.hashCode() * 31 + refNumber.hashCode()) * 31 + transactionType.hashCode()) * 31)
        }
        val i3: Int
        // 1231 and 1237 are the values that java.lang.Boolean.hashCode returns for true and false.
        if (startsWithAnimation) {
            stateA = (stateB + 89) % 128
            i3 = 1231
        } else {
            i3 = 1237
        }
        val i4 = i2 + i3
        // stateB changes before the return, so the next call to hashCode or equals may take the
        // other branch.
        stateB = (stateA + 63) % 128
        return i4
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReceiptLandingRequest) {
            return false
        }
        val request = other
        // money and refNumber are compared with equals through !=. transactionType below is
        // compared by reference.
        if (money != request.money) {
            return false
        }
        if (refNumber != request.refNumber) {
            // Here the result follows the parity of stateB + 27. For example, with stateB at 1, i1
            // is 28, so equals returns false.
            val i1 = stateB + 27
            stateA = i1 % 128
            return i1 % 2 != 0
        }
        if (transactionType !== request.transactionType) {
            stateA = (stateB + 121) % 128
            return false
        }
        return startsWithAnimation == request.startsWithAnimation
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val os = arrayOfNulls<Any>(1)
        // Each label comes from decodeString and is interned, so repeated calls return the pooled
        // String instance. Labels and values alternate in the order money, refNumber,
        // transactionType and startsWithAnimation, followed by a closing label.
        decodeString(28 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), os)
        val builder1 = builder.append((os[0] as String).intern()).append(money)
        val os1 = arrayOfNulls<Any>(1)
        decodeString(12 - TextUtils.getOffsetAfter("", 0), charArrayOf(), os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(refNumber)
        val os2 = arrayOfNulls<Any>(1)
        decodeString(18 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), os2)
        val builder3 = builder2.append((os2[0] as String).intern()).append(transactionType)
        val os3 = arrayOfNulls<Any>(1)
        decodeString(TextUtils.getOffsetAfter("", 0) + 22, charArrayOf(), os3)
        val builder4 = builder3.append((os3[0] as String).intern()).append(startsWithAnimation)
        val os4 = arrayOfNulls<Any>(1)
        // The closing label is the only one decoded from a non-empty char array, which holds one
        // pair.
        decodeString(View.combineMeasuredStates(0, 0) + 1, charArrayOf('\ubcf1', '\u035c'), os4)
        val s = builder4.append((os4[0] as String).intern()).toString()
        // Only stateB advances here, computed from the stateA that earlier calls left behind.
        stateB = (stateA + 71) % 128
        return s
    }
}
