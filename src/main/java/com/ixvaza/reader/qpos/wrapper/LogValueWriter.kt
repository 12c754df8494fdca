/*
 * Supplies a one-argument function that writes a fixed string value into a LogElement under a name
 * that is decoded at call time. invoke runs logValue, which derives a shift byte and a length from
 * ViewConfiguration and then has decryptString fill a one-slot array with the decoded name before
 * calling element.log. decryptString maps the keyChars alphabet and keyChar through a static
 * char-from-int method found by reflection and cached in ReflectionRegistry.methodCache. It then
 * turns the input into output two characters at a time, using that mapped alphabet as a grid, and
 * finally XORs every character with a fixed mask. unpackLookupName builds the short method names
 * passed to getMethod, and the companion counters are shared by all instances.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import decoding.CipherState
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit
import support.ReflectionRegistry
import java.lang.reflect.Method

/**
 * Takes a LogElement, logs value into it and returns Unit; FunctionBase receives arity 1 to match
 * Function1.
 */
internal class LogValueWriter(private val value: String): Function1<LogElement, Any>, FunctionBase(1) {

    override fun invoke(p1: LogElement): Any {
        val i1 = stateA + 113
        // stateB is recomputed from stateA on entry and again before returning, each time as a sum
        // reduced modulo 128.
        stateB = i1 % 128
        logValue(p1)
        val terminated = Unit
        val i3 = stateA + 85
        stateB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    private fun logValue(element: LogElement) {
        val i1 = stateA + 123
        stateB = i1 % 128
        // Rejects a null element passed from Java before any decoding work is done.
        Intrinsics.checkNotNullParameter(element, "")
        val cs = charArrayOf()
        // b is the shift removed from characters that skip the grid: 26 minus the tap timeout
        // shifted right by 16 bits, narrowed to a byte.
        val b = (26 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // length is 7 plus the sign of the scroll friction, so it is 8 for a positive friction, 7
        // for zero and 6 for a negative one; decryptString uses it as the output size.
        val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 7
        // os is an out-parameter; decryptString writes the decoded string into os[0].
        val os = arrayOfNulls<Any>(1)
        decryptString(cs, b, length, os)
        // The decoded name is interned so equal names share one String instance, then the
        // constructor's value is logged under it.
        element.log((os[0] as String).intern(), value)
        val i4 = stateA + 39
        stateB = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
    }


    companion object {
        /**
         * Holds the running-sum deltas for unpackLookupName; they are read only when its s
         * argument is above zero.
         */
        private val DECODE_KEY_BYTES: ByteArray = byteArrayOf()

        private val seed: Int = 229


        /**
         * counterA and counterB are rewritten inside decryptString, each new value being the other
         * counter plus a constant, reduced modulo 128.
         */
        private var counterA: Int = 0

        private var counterB: Int = 1


        /**
         * stateA and stateB play the same role for invoke and logValue.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1
        /**
         * keyChar is passed through the reflected char method to give gridWidth, the row length of
         * the substitution grid.
         */
        private  var keyChar: Char = '\u50bb'

        /**
         * After the same per-character mapping, keyChars becomes cs1, the grid read in row-major
         * order as row * gridWidth + column.
         */
        private  var keyChars: CharArray = CharArray(0)

        // Decodes an obfuscated string with a keyed digraph substitution over a character grid.
        private fun decryptString(cs: CharArray, b: Byte, i: Int, os: Array<Any?>) {
            // e carries the pair position and the row and column fields between this loop and the
            // reflected helpers, which all receive the same instance.
            val e = CipherState()
            var cs1: CharArray = keyChars
            val k = keyChars
            if (k != null) {
                val length = k.size
                // The key is mapped into a fresh array, so keyChars itself is never changed.
                val cs2 = CharArray(length)
                var i2 = 0
                while (i2 < length) {
                    val i3 = counterB + 117
                    counterA = i3 % 128
                    if (i3 % 2 != 0) {
                        val c = k[i2]
                        val os1 = arrayOf<Any?>(c.code)
                        val invoke = try {
                            // The Method is looked up once under a fixed cache key and then
                            // reused; the class comes from loadClass and the name from
                            // unpackLookupName.
                            var o = ReflectionRegistry.methodCache[-575367556]
                            if (o == null) {
                                val loaderClass =
                                    ReflectionRegistry.loadClass(
                                        17 - TextUtils.indexOf("", '0', 0, 0),
                                        1285 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        (7694 - TextUtils.lastIndexOf("", '0'))
                                            .toChar()
                                    ) as Class<*>
                                o = loaderClass.getMethod(
                                    unpackLookupName(
                                        0,
                                        -1,
                                        1
                                    ), Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache[-575367556] =
                                    o
                            }
                            (o as Method).invoke(null, *os1) as Char
                        } catch (t: Throwable) {
                            // Reflection wraps a target failure in InvocationTargetException, so
                            // rethrowing the cause surfaces the helper's own exception.
                            throw t.cause ?: t
                        }
                        cs2[i2] = invoke
                        continue
                    }
                    val c = k[i2]
                    val os1 = arrayOf<Any?>(c.code)
                    val invoke = try {
                        var o = ReflectionRegistry.methodCache[-575367556]
                        if (o == null) {
                            // This branch resolves the same cache key, so whichever branch runs
                            // first installs the Method that both use.
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 17
                            val second = 1285 - View.MeasureSpec.getMode(0)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val loaderClass =
                                ReflectionRegistry.loadClass(
                                    first,
                                    second,
                                    (7695 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1))
                                        .toChar()
                                ) as Class<*>
                            o = loaderClass.getMethod(
                                unpackLookupName(
                                    0,
                                    -1,
                                    1
                                ), Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache[-575367556] =
                                o
                        }
                        (o as Method).invoke(null, *os1) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    cs2[i2] = invoke
                    i2++
                }
                // counterB is updated once, after the whole key has been mapped.
                counterB = (counterA + 79) % 128
                // From here on cs1 is the mapped alphabet, not the raw keyChars.
                cs1 = cs2
            }
            val key = keyChar
            val os2 = arrayOf<Any?>(key.code)
            // gridWidth is keyChar mapped through the same cached method; its code is the column
            // count used in every index below.
            val gridWidth: Char = try {
                var o1 = ReflectionRegistry.methodCache[-575367556]
                if (o1 == null) {
                    val loaderClass =
                        ReflectionRegistry.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 18,
                            1285 - (android.os.Process.myPid() shr 22),
                            (TextUtils.getTrimmedLength("") + 7695)
                                .toChar()
                        ) as Class<*>
                    o1 = loaderClass.getMethod(
                        unpackLookupName(
                            0,
                            -1,
                            1
                        ), Int::class.javaPrimitiveType
                    )
                    ReflectionRegistry.methodCache[-575367556] = o1
                }
                (o1 as Method).invoke(null, *os2) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }


            val cs4 = CharArray(i)
            val i3: Int


            // An odd length leaves one trailing character without a partner, which is only shifted
            // back by b, and pairing then runs over the first i - 1 characters; for i = 7, i3 is 6
            // and index 6 is handled here.
            if (i % 2 != 0) {
                i3 = i - 1
                cs4[i3] = (cs[i3].code - b).toChar()
            } else {
                i3 = i
            }
            if (i3 > 1) {
                counterA = (counterB + 97) % 128
                e.index = 0
                counterA = (counterB + 25) % 128
                // Walks the input two characters at a time; e.index advances by 2 at the end of
                // each pass.
                while (e.index < i3) {
                    counterB = (counterA + 23) % 128
                    e.firstChar = cs[e.index].code
                    e.secondChar = cs[e.index + 1].code
                    // A pair of identical characters is not looked up in the grid; both characters
                    // are only shifted back by b.
                    if (e.firstChar == e.secondChar) {
                        cs4[e.index] = (e.firstChar - b).toChar()
                        cs4[e.index + 1] = (e.secondChar - b).toChar()
                    } else {
                        // The 13 arguments interleave e and gridWidth.code in the order of the
                        // reflected method's parameter list, and the int it returns decides which
                        // of the three rules applies.
                        val os3 = arrayOfNulls<Any>(13)
                        os3[12] = e
                        os3[11] = gridWidth.code
                        os3[10] = e
                        os3[9] = e
                        os3[8] = gridWidth.code
                        os3[7] = e
                        os3[6] = e
                        os3[5] = gridWidth.code
                        os3[4] = e
                        os3[3] = e
                        os3[2] = gridWidth.code
                        os3[1] = e
                        os3[0] = e
                        val intValue = try {
                            var o2 = ReflectionRegistry.methodCache[33825412]
                            if (o2 == null) {
                                val loaderClass = ReflectionRegistry
                                    .loadClass(
                                        (ViewConfiguration.getTouchSlop() shr 8) + 4,
                                        View.MeasureSpec.getMode(0) + 1612,
                                        (-16711797 - Color.rgb(0, 0, 0))
                                            .toChar()
                                    ) as Class<*>
                                o2 = loaderClass.getMethod(
                                    unpackLookupName(
                                        0,
                                        -1,
                                        0
                                    ),
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionRegistry.methodCache[33825412] =
                                    o2
                            }
                            (o2 as Method).invoke(null, *os3) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // When the result equals e.secondColumn, the first output comes from a
                        // second reflected helper and the second from the grid cell at secondRow,
                        // secondColumn.
                        if (intValue == e.secondColumn) {
                            val os4 = arrayOfNulls<Any>(11)
                            os4[10] = e
                            os4[9] = gridWidth.code
                            os4[8] = e
                            os4[7] = gridWidth.code
                            os4[6] = gridWidth.code
                            os4[5] = e
                            os4[4] = e
                            os4[3] = gridWidth.code
                            os4[2] = gridWidth.code
                            os4[1] = e
                            os4[0] = e
                            val intValue2 = try {
                                var o3 = ReflectionRegistry.methodCache[1801869758]
                                if (o3 == null) {
                                    val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val loaderClass =
                                        ReflectionRegistry
                                            .loadClass(
                                                first,
                                                38 -
                                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                                (TextUtils.lastIndexOf("", '0') + 12037)
                                                    .toChar()
                                            ) as Class<*>
                                    o3 = loaderClass.getMethod(
                                        "",
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionRegistry.methodCache[1801869758] =
                                        o3
                                }
                                (o3 as Method).invoke(null, *os4) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            // With gridWidth 5, secondRow 2 and secondColumn 3, i5 is 2 * 5 + 3 =
                            // 13.
                            val i5 =
                                e.secondRow *
                                        gridWidth.code +
                                        e.secondColumn
                            cs4[e.index] = cs1[intValue2]
                            cs4[e.index + 1] = cs1[i5]
                        } else if (e.firstRow ==
                            e.secondRow
                        ) {
                            counterA = (counterB + 77) % 128
                            // In the same row, each column moves one step left with wraparound;
                            // adding gridWidth - 1 instead of subtracting 1 keeps the operand
                            // non-negative, so with gridWidth 5 column 0 becomes (0 + 4) % 5 = 4
                            // and column 3 becomes 2.
                            e.firstColumn =
                                (e.firstColumn + gridWidth.code - 1) % gridWidth.code
                            e.secondColumn =
                                (e.secondColumn +
                                        gridWidth.code -
                                        1) %
                                        gridWidth.code
                            val i6 =
                                e.firstRow *
                                        gridWidth.code +
                                        e.firstColumn
                            val i7 =
                                e.secondRow *
                                        gridWidth.code +
                                        e.secondColumn
                            cs4[e.index] = cs1[i6]
                            cs4[e.index + 1] = cs1[i7]
                        } else {
                            // With different rows and columns, each character takes the other's
                            // column in its own row; with gridWidth 5, positions (1, 2) and (3, 4)
                            // give indices 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                            val i8 =
                                e.firstRow *
                                        gridWidth.code +
                                        e.secondColumn
                            val i9 =
                                e.secondRow *
                                        gridWidth.code +
                                        e.firstColumn
                            cs4[e.index] = cs1[i8]
                            cs4[e.index + 1] = cs1[i9]
                        }
                    }
                    e.index += 2
                }
            }
            // The XOR runs over all i characters after the grid step, including the trailing odd
            // one and identical pairs.
            for (i11 in 0 until i) {
                cs4[i11] = (cs4[i11].code xor 0x359a).toChar()
            }
            // The result goes back through os[0] rather than a return value.
            os[0] = String(cs4)
        }


        private fun unpackLookupName(s: Short, b: Byte, i: Int): String {
            // i1 is the index of the last output byte, so the name has s * 2 + 1 characters; the
            // first byte is i3, and each later one adds the next DECODE_KEY_BYTES entry.
            val i1 = s * 2
            // i2 is incremented before each read, so the first delta read is at index b + 5.
            var i2 = b + 4
            val bs = DECODE_KEY_BYTES
            var i3 = 109 - i * 6

            val bs1 = ByteArray(i1 + 1)
            var i4 = -1
            if (bs == null) {
                i3 = i1 + i3
            }
            // Every call in this class passes s = 0, so i1 is 0 and the loop stores one byte and
            // breaks before touching bs; the name then depends only on i.
            while (true) {
                i4++
                bs1[i4] = i3.toByte()
                i2++
                if (i4 == i1) {
                    break
                }

                // i3 stays an Int and only the stored copy is narrowed, so each stored byte wraps
                // while the running sum keeps its full value.
                i3 += bs[i2]

            }

            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
        }
    }
}
