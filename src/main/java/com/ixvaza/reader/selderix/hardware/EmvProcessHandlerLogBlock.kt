/*
 * Supplies a callback that, given a LogElement, attaches a nested child callback that writes three
 * log lines: a run-time-built prefix followed by the numeric id, then one for the Bundle extras,
 * then one for the tag. Each prefix comes from decodeString, which maps a char table through
 * helper methods found by reflection, can mix each char with the previous output char, and then
 * rotates, reverses and shifts the result. decodeName builds those helper method names from
 * encodedData. ReflectiveLoader.methodCache keeps each resolved Method under a fixed integer key,
 * so each lookup runs only while its key is uncached. The four stateIndex counters are companion
 * state shared by every DetailLogger and are kept in 0..127 by modulo-128 updates.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeCursor
import support.LambdaBase
import support.ReflectiveLoader
import kotlin.Unit
import java.lang.reflect.Method

internal class EmvProcessHandlerLogBlock(private val logId: Int, private val extras: Bundle?, private val tag: String?) : LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement): Unit {
        // A new DetailLogger is built on each invoke and carries this block's id, extras and tag
        // unchanged.
        p1.withLowerChild(DetailLogger(logId, extras, tag))
        return Unit
    }

    private class DetailLogger(private val logId: Int, private val extras: Bundle?, private val tag: String?) : LambdaBase(1), Function1<LogElement, Unit> {
        override fun invoke(p1: LogElement): Unit {
            // Advances the shared counters, for example stateIndexC 0 gives next 83, stateIndexD
            // 83 and parity 1.
            val next = stateIndexC + 83
            stateIndexD = next % 128
            val parity = next % 2
            logDetails(element = p1)
            val result = Unit
            if (parity == 0) {
                throw NullPointerException()
            }
            return result
        }

        private fun logDetails(element: LogElement) {
            val idPrefix = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), false, byteArrayOf(), idPrefix)
            // Each line is the interned decoded prefix followed by the value's string form, so a
            // null extras or tag is written as the text null.
            element.log("${(idPrefix[0] as String).intern()}$logId")
            val extrasPrefix = arrayOfNulls<Any>(1)
            // Only this call passes a modes array, so only this prefix goes through the mixing
            // pass, where a 1 selects one helper and a 0 the other.
            decodeString(intArrayOf(), false, byteArrayOf(0, 0, 1, 1, 1, 1, 0), extrasPrefix)
            element.log("${(extrasPrefix[0] as String).intern()}$extras")
            val tagPrefix = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), false, byteArrayOf(), tagPrefix)
            element.log("${(tagPrefix[0] as String).intern()}$tag")
            // Mirrors the step in invoke with C and D swapped, for example stateIndexD 1 gives
            // next 30 and stateIndexC 30.
            val next = stateIndexD + 29
            stateIndexC = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        companion object {
            /**
             * Byte deltas read by decodeName, where each byte read is added to a running value.
             */
            private val encodedData = byteArrayOf()
            /**
             * Counters shared by all instances through the companion object; every update takes
             * the result modulo 128.
             */
            private var stateIndexA = 0
            private var stateIndexB = 1
            private var stateIndexC = 0
            private var stateIndexD = 1
            /**
             * When this table is non-null, decodeString maps every char in it before taking any
             * slice.
             */
            private val charTable: CharArray? = charArrayOf()

            // Rebuilds a string from a slice of the char table; the per-char helpers are looked up reflectively and cached.
            private fun decodeString(indices: IntArray, reverse: Boolean, modes: ByteArray?, result: Array<Any?>) {
                val holder = DecodeCursor()
                // indices holds start, length, shift and rotation in that order, so it needs at
                // least four entries.
                val start = indices[0]
                val length = indices[1]
                val shift = indices[2]
                val rotation = indices[3]
                var table = charTable
                if (table != null) {
                    stateIndexB = (stateIndexA + 99) % 128
                    // The whole table is mapped, not only the requested slice, and the mapped copy
                    // then replaces table for the slice copy below.
                    val decoded = CharArray(table.size)
                    for (i in table.indices) {
                        val c = table[i]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            // On a cache miss, the owner class is loaded and the method is
                            // resolved by its decoded name and stored; later calls reuse the
                            // cached Method.
                            var method = ReflectiveLoader.methodCache.get(-647888390)
                            if (method == null) {
                                val owner = ReflectiveLoader.loadClass(
                                    (Process.myTid() shr 22) + 4,
                                    1435 - TextUtils.getCapsMode("", 0, 0),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(-1, 0, 2, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectiveLoader.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException,
                            // so the cause is rethrown to surface the helper's own exception.
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                    }
                    table = decoded
                }

                var cs = CharArray(length)
                // Copies length chars starting at start, so start plus length must not exceed the
                // table size.
                System.arraycopy(table, start, cs, 0, length)

                // The pass is sequential because each output char depends on the current char and
                // on the previous output char, which is zero for position 0.
                if (modes != null) {
                    val mixed = CharArray(length)
                    holder.index = 0
                    var previous = '\u0000'
                    while (true) {
                        if (holder.index >= length) {
                            stateIndexA = (stateIndexB + 87) % 128
                            cs = mixed
                            break
                        }
                        // modes is read by position, so it needs at least length entries.
                        if (modes[holder.index] == 1.toByte()) {
                            val position = holder.index
                            val current = cs[holder.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectiveLoader.methodCache.get(-2099486902)
                                if (method == null) {
                                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    val owner = ReflectiveLoader.loadClass(
                                        24 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                        1334 - ExpandableListView.getPackedPositionChild(0L),
                                        View.resolveSize(0, 0).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(-1, 0, 3, name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectiveLoader.methodCache.put(-2099486902, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        } else {
                            val position = holder.index
                            val current = cs[holder.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectiveLoader.methodCache.get(-195520454)
                                if (method == null) {
                                    val owner = ReflectiveLoader.loadClass(
                                        4 - (Process.myTid() shr 22),
                                        1473 - TextUtils.getCapsMode("", 0, 0),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(-1, 0, 0, name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectiveLoader.methodCache.put(-195520454, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = value
                        }
                        // The char just written becomes the second argument for the next position.
                        previous = mixed[holder.index]
                        // The reflective helper moves the cursor forward.
                        try {
                            // holder is passed as both arguments, and the loop above ends only
                            // when holder.index reaches length, which depends on this call
                            // changing the index.
                            val args = arrayOf<Any?>(holder, holder)
                            var method = ReflectiveLoader.methodCache.get(470937585)
                            if (method == null) {
                                val owner = ReflectiveLoader.loadClass(
                                    View.resolveSizeAndState(0, 0, 0) + 4,
                                    ImageFormat.getBitsPerPixel(0) + 1490,
                                    (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(-1, 0, 1, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectiveLoader.methodCache.put(470937585, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                // Moves the first rotation chars to the end, for example length 5 and rotation 2
                // turn abcde into cdeab, so rotation must not exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(cs, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, cs, split, rotation)
                    System.arraycopy(copy, rotation, cs, 0, split)
                }

                // Builds a new array in which index i takes cs[length - 1 - i], so abc becomes
                // cba.
                if (reverse) {
                    stateIndexB = (stateIndexA + 125) % 128
                    val reversed = CharArray(length)
                    var next = 0
                    while (true) {
                        holder.index = next
                        if (holder.index >= length) {
                            break
                        }
                        reversed[holder.index] = cs[length - holder.index - 1]
                        next = holder.index + 1
                    }
                    cs = reversed
                }

                // Subtracts shift, read again as indices[2], from every char code, for example d
                // (100) with shift 3 becomes a (97).
                if (shift > 0) {
                    stateIndexB = (stateIndexA + 17) % 128
                    var next = 0
                    while (true) {
                        holder.index = next
                        if (holder.index >= length) {
                            break
                        }
                        stateIndexB = (stateIndexA + 9) % 128
                        cs[holder.index] = (cs[holder.index].code - indices[2]).toChar()
                        next = holder.index + 1
                    }
                }

                // The string is returned through slot 0 of the caller's array rather than as a
                // return value.
                result[0] = String(cs)
            }

            // Builds a reflective method name from encodedData.
            private fun decodeName(seed: Int, count: Byte, offset: Byte, result: Array<Any?>) {
                // The first output byte is 121 minus offset, and every later byte adds one data
                // byte to the running value.
                var value = 121 - offset
                var position = seed + 4
                // Three bytes per count plus one, so the count 0 used by every call in this class
                // yields a one-char name that never reads data.
                val length = count * 3 + 1
                val data: ByteArray? = encodedData
                val bytes = ByteArray(length)
                // With a null data array, value is raised by length before the first byte is
                // stored.
                if (data == null) {
                    value += length
                }
                var index = 0
                while (true) {
                    // position starts at seed plus 4 and is incremented before any read, so the
                    // first byte read is data[seed + 5], which is index 4 for seed -1.
                    position++
                    val next = index + 1
                    bytes[index] = value.toByte()
                    if (next == length) {
                        // Each byte is read as unsigned 0..255 before widening, so values past 127
                        // do not become negative chars.
                        result[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                        return
                    }
                    value += data!![position]
                    index = next
                }
            }
        }
    }
}
