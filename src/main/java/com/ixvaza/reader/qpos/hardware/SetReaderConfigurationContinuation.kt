/*
 * Reads a reader configuration and applies it as one suspend-lambda step. When the configuration
 * has no items it logs a start message and emits a preparing-for-process success event; otherwise
 * it passes the configuration to normal.startConfiguration. It then sets a PIN encryption format
 * on the reader service when the algorithm is DUKPT or TRIPLE_DES. An
 * InvalidReaderConfigurationException is logged and emitted as a ConfigurationInvalid error. The
 * private decode helpers build every string this needs from the companion tables, and they call
 * methods looked up by reflection once and kept in ReflectionCache.methodCache.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.model.model.reader.config.PinEncryptionAlgorithm
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.exceptions.InvalidReaderConfigurationException
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import support.CipherState
import kotlin.coroutines.Continuation
import support.DecoderState
import kotlin.Result
import support.ReflectionCache
import support.SuspendLambdaBase
import kotlin.Unit
import java.lang.reflect.Method

/**
 * Suspend lambda with arity 1 that captures the configuration and the reader; create makes a fresh
 * copy bound to a new completion, and invoke runs that copy's invokeSuspend with Unit.
 */
@Suppress("UNCHECKED_CAST")
internal class SetReaderConfigurationContinuation(
    private val configuration: ReaderConfiguration,
    private val normal: QposHardwareReaderNormal,
    completion: Continuation<in SetReaderConfigurationContinuation>?,
) : SuspendLambdaBase(0x1, completion as Continuation<Any?>?), (Any?) -> Any? {

    // Decodes a block-enciphered name; the round helpers are resolved reflectively and cached.
    private fun decodeReflectedName(i: Int, ints: IntArray, os: Array<Any?>) {
        // Holds the running block index and the two 32-bit halves of the block being decoded; the
        // reflected round and advance helpers receive this same object.
        val server = CipherState()
        val chars = CharArray(0x4)
        val cs = CharArray(ints.size * 2)
        // Maps each entry of the shared intTable through a cached one-int reflected method into a
        // new array, so the companion table itself is never overwritten.
        var intsTmp = intTable
        if (intsTmp != null) {
            val tableLength = intsTmp.size
            val ints2 = IntArray(tableLength)
            for (j in 0 until tableLength) {
                val k = intsTmp[j]
                ints2[j] = try {
                    val objs2 = arrayOf<Any?>(k)
                    // The Method is resolved only on a cache miss; later calls under the same
                    // integer key reuse it and skip the class load and the name decoding.
                    var method = ReflectionCache.methodCache[-1936319349]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0) + 5,
                            1612 - KeyEvent.getDeadChar(0, 0),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 65419).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val objs3 = arrayOfNulls<Any>(0x1)
                        decodeTableString(b, b1.toShort(), (b1.toInt() or 6).toByte(), objs3)
                        method = helperClass.getMethod(objs3[0x0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, *objs2) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing the cause lets the caller see the original exception type.
                    throw e.cause ?: e
                }
            }
            intsTmp = ints2
        }
        // Only the length of the first mapped table is used from here on; it sets how many key
        // words are copied into ints3.
        val length = intsTmp!!.size
        val ints3 = IntArray(length)
        // A second mapped copy of intTable supplies the round keys in ints3; with at least 18
        // entries it covers indices 0 to 17 used below.
        var keyTable = intTable
        if (keyTable != null) {
            val keyLength = keyTable.size
            val ints4 = IntArray(keyLength)
            for (j in 0 until keyLength) {
                val l = keyTable[j]
                ints4[j] = try {
                    val objs4 = arrayOf<Any?>(l)
                    var method2 = ReflectionCache.methodCache[-1936319349]
                    if (method2 == null) {
                        val i3 = 4 - Color.green(0)
                        val i4 = 1611 - KeyEvent.getModifierMetaStateMask().toByte()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            i3,
                            i4,
                            (java.lang.Long.signum(uptimeMillis) + 65418).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val objs5 = arrayOfNulls<Any>(0x1)
                        decodeTableString(b, b1.toShort(), (b1.toInt() or 6).toByte(), objs5)
                        method2 = helperClass.getMethod(objs5[0x0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1936319349] = method2
                    }
                    (method2 as Method).invoke(null, *objs4) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keyTable = ints4
        }
        System.arraycopy(keyTable, 0x0, ints3, 0x0, length)
        server.index = 0x0
        // Each pass decodes one block of two ints into four chars, and the loop ends once
        // server.index reaches ints.size; the result is then cut to the first i chars, so i must
        // not exceed ints.size * 2.
        while (true) {
            if (server.index >= ints.size) {
                os[0x0] = String(cs, 0x0, i)
                return
            }
            // Each int is split into a high and a low 16-bit char and then reassembled into left
            // and right, so a block of 0x00410042, 0x00430044 gives left 0x00410042 and right
            // 0x00430044.
            chars[0x0] = (ints[server.index] shr 0x10).toChar()
            chars[0x1] = ints[server.index].toChar()
            chars[0x2] = (ints[server.index + 0x1] shr 0x10).toChar()
            chars[0x3] = ints[server.index + 0x1].toChar()
            server.left = (chars[0x0].code shl 0x10) + chars[0x1].code
            server.right = (chars[0x2].code shl 0x10) + chars[0x3].code
            // The key array is permuted once before and once after every block, so key order
            // depends on how many blocks came earlier.
            CipherState.permuteKeys(ints3)
            // Sixteen rounds: the left half is mixed with key j, then passed with the state to the
            // reflected round method, whose int result becomes the new right half while the old
            // right half moves to the left.
            for (j in 0 until 0x10) {
                server.left = server.left xor ints3[j]
                val mixed = CipherState.mixRound(server.left)
                val roundResult = try {
                    val objs8 = arrayOf<Any?>(server, mixed, server, server)
                    var method4 = ReflectionCache.methodCache[1613117724]
                    if (method4 == null) {
                        val i2 = 4 - (android.os.Process.myPid() shr 22)
                        val i3 = 1612 - View.MeasureSpec.getMode(0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val helperClass = ReflectionCache.loadClass(
                            i2,
                            i3,
                            (java.lang.Long.signum(packedPositionForChild) + 65420).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val objs9 = arrayOfNulls<Any>(0x1)
                        decodeTableString(b, b1.toShort(), (b1.toInt() or 7).toByte(), objs9)
                        method4 = helperClass.getMethod(
                            objs9[0x0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[1613117724] = method4
                    }
                    (method4 as Method).invoke(null, *objs8) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                server.left = server.right
                server.right = roundResult
            }
            // After the rounds the halves are swapped back, and keys 16 and 17 are folded into
            // right and left, which is why ints3 needs at least 18 entries.
            val tempLeft = server.left
            server.left = server.right
            server.right = tempLeft
            server.right = server.right xor ints3[0x10]
            server.left = server.left xor ints3[0x11]
            chars[0x0] = (server.left ushr 0x10).toChar()
            chars[0x1] = server.left.toChar()
            chars[0x2] = (server.right ushr 0x10).toChar()
            chars[0x3] = server.right.toChar()
            CipherState.permuteKeys(ints3)
            // Block n writes chars 2n through 2n+3 of cs, which keeps its output contiguous as
            // long as server.index moves by two per block.
            cs[server.index * 0x2] = chars[0x0]
            cs[server.index * 0x2 + 0x1] = chars[0x1]
            cs[server.index * 0x2 + 0x2] = chars[0x2]
            cs[server.index * 0x2 + 0x3] = chars[0x3]
            // server.index is never advanced in this loop body itself; it changes only through
            // this reflected call, which receives server, so the loop ends only if that call moves
            // the index.
            try {
                val objs6 = arrayOf<Any?>(server, server)
                var method3 = ReflectionCache.methodCache[-1698675553]
                if (method3 == null) {
                    val i2 = 30 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    val i3 = 905 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                    val helperClass = ReflectionCache.loadClass(i2, i3, (1 - volumeSign).toChar()) as Class<*>
                    val b = 0.toByte()
                    // The name for this lookup is seeded from the size of encodedBytes rather than
                    // from a constant flag.
                    val b1 = encodedBytes!!.size.toByte()
                    val objs7 = arrayOfNulls<Any>(0x1)
                    decodeTableString(b, b.toShort(), b1, objs7)
                    method3 = helperClass.getMethod(objs7[0x0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[-1698675553] = method3
                }
                (method3 as Method).invoke(null, *objs6)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Decodes a string from the character table: optional per-char transform, rotation, reversal and shift.
    private fun decodeString(ints: IntArray, boo: Boolean, bytes: ByteArray?, os: Array<Any?>) {
        // ints must hold four values: the start offset into the char table, the number of chars to
        // take, a shift amount and a rotation amount.
        val server = DecoderState()
        val length = ints[0x0]
        val count = ints[0x1]
        val offsetToShift = ints[0x2]
        val offsetToCut = ints[0x3]
        // Each char of the shared table is mapped through a cached reflected method into a local
        // copy, so the companion charTable stays unchanged.
        var table = charTable
        if (table != null) {
            // The shared counters only step modulo 128, and their parity picks between branches
            // that build the same result here.
            val i5 = stateCounter + 85
            stateCounterB = i5 % 128
            val tableLength: Int
            val decodedTable: CharArray
            if (i5 % 2 == 0) {
                tableLength = table.size
                decodedTable = CharArray(tableLength)
            } else {
                tableLength = table.size
                decodedTable = CharArray(tableLength)
            }
            for (j in 0 until tableLength) {
                val i7 = stateCounter + 43
                stateCounterB = i7 % 128
                val c = table[j]
                decodedTable[j] = try {
                    val objs = arrayOf<Any?>(c.code)
                    var method6 = ReflectionCache.methodCache[-647888390]
                    if (method6 == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                            1434 - android.os.Process.getGidForName(""),
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val objs2 = arrayOfNulls<Any>(0x1)
                        decodeTableString(b, b1.toShort(), (b1 + 2).toByte(), objs2)
                        method6 = helperClass.getMethod(objs2[0x0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-647888390] = method6
                    }
                    (method6 as Method).invoke(null, *objs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decodedTable
        }
        var chars = CharArray(count)
        // Takes count chars starting at offset length; the offset plus count must fit within the
        // table.
        System.arraycopy(table, length, chars, 0x0, count)
        // When a byte flag array is given, each char is replaced by a reflected two-argument
        // method, and that choice is made per position.
        if (bytes != null) {
            val chars3 = CharArray(count)
            server.index = 0x0
            // c carries the previously produced output char into the next call, so each result
            // depends on the one before it; the first call gets the char zero.
            var c = '\u0000'
            while (server.index < count) {
                // A flag of 1 selects the method cached under -2099486902, and any other value
                // selects the one under -195520454; both take the current char and c.
                if (bytes[server.index].toInt() == 1) {
                    val i5 = stateCounterB + 37
                    stateCounter = i5 % 128
                    if (i5 % 2 != 0) {
                        val j1 = server.index
                        val c1 = chars[server.index]
                        chars3[j1] = try {
                            val objs2 = arrayOf<Any?>(c1.code, c.code)
                            var method = ReflectionCache.methodCache[-2099486902]
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0') + 25,
                                    1334 - TextUtils.indexOf("", '0', 0),
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                                ) as Class<*>
                                val b = 0.toByte()
                                val b1 = b
                                val objs3 = arrayOfNulls<Any>(0x1)
                                decodeTableString(b, b1.toShort(), (b1 + 3).toByte(), objs3)
                                method = helperClass.getMethod(
                                    objs3[0x0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[-2099486902] = method
                            }
                            (method as Method).invoke(null, *objs2) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val unreachable = 36 / 0
                    } else {
                        val j1 = server.index
                        val c1 = chars[server.index]
                        chars3[j1] = try {
                            val objs2 = arrayOf<Any?>(c1.code, c.code)
                            var method = ReflectionCache.methodCache[-2099486902]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val helperClass = ReflectionCache.loadClass(
                                    25 - java.lang.Long.signum(elapsedRealtimeNanos),
                                    TextUtils.indexOf("", "") + 1335,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                                ) as Class<*>
                                val b = 0.toByte()
                                val b1 = b
                                val objs3 = arrayOfNulls<Any>(0x1)
                                decodeTableString(b, b1.toShort(), (b1 + 3).toByte(), objs3)
                                method = helperClass.getMethod(
                                    objs3[0x0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache[-2099486902] = method
                            }
                            (method as Method).invoke(null, *objs2) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val i6 = stateCounter + 27
                    stateCounterB = i6 % 128
                } else {
                    val j5 = server.index
                    val c3 = chars[server.index]
                    chars3[j5] = try {
                        val objs6 = arrayOf<Any?>(c3.code, c.code)
                        var method4 = ReflectionCache.methodCache[-195520454]
                        if (method4 == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val helperClass = ReflectionCache.loadClass(
                                5 - java.lang.Long.compare(currentThreadTimeMillis, -1L),
                                1474 - java.lang.Long.signum(elapsedRealtimeNanos),
                                (java.lang.Long.signum(packedPositionForChild) + 1).toChar()
                            ) as Class<*>
                            val b = 0.toByte()
                            val b1 = b
                            val objs7 = arrayOfNulls<Any>(0x1)
                            decodeTableString(b, b1.toShort(), b1, objs7)
                            method4 = helperClass.getMethod(
                                objs7[0x0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[-195520454] = method4
                        }
                        (method4 as Method).invoke(null, *objs6) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                c = chars3[server.index]
                // Same rule as in the block decoder: server.index is only moved by this reflected
                // call on server, so the loop needs it to advance.
                try {
                    val objs8 = arrayOf<Any?>(server, server)
                    var method5 = ReflectionCache.methodCache[470937585]
                    if (method5 == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val i5 = 5 - java.lang.Long.signum(elapsedRealtime)
                        val i6 = 1489 - (android.os.Process.myTid() shr 22)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionCache.loadClass(
                            i5,
                            i6,
                            java.lang.Long.signum(packedPositionForGroup).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val objs9 = arrayOfNulls<Any>(0x1)
                        decodeTableString(b, b1.toShort(), (b1 + 1).toByte(), objs9)
                        method5 = helperClass.getMethod(objs9[0x0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[470937585] = method5
                    }
                    (method5 as Method).invoke(null, *objs8)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val i5 = stateCounter + 21
            stateCounterB = i5 % 128
            chars = chars3
        }
        // A positive cut rotates left by that many places: with count 5 and cut 2, "abcde" has
        // "cde" moved to the front and "ab" placed at index 3, giving "cdeab".
        if (offsetToCut > 0) {
            val chars5 = CharArray(count)
            System.arraycopy(chars, 0x0, chars5, 0x0, count)
            val start = count - offsetToCut
            System.arraycopy(chars5, 0x0, chars, start, offsetToCut)
            System.arraycopy(chars5, offsetToCut, chars, 0x0, start)
        }
        // When boo is true the chars are reversed, so "cdeab" becomes "baedc"; this runs after the
        // rotation and before the shift.
        if (boo) {
            val i5 = stateCounterB + 59
            stateCounter = i5 % 128
            val chars6: CharArray
            var j9: Int
            if (i5 % 2 != 0) {
                chars6 = CharArray(count)
                j9 = 0x0
            } else {
                j9 = 0x0
                chars6 = CharArray(count)
            }
            while (true) {
                server.index = j9
                if (server.index >= count) {
                    break
                }
                chars6[server.index] = chars[count - server.index - 0x1]
                j9 = server.index + 0x1
            }
            chars = chars6
        }
        // A positive shift subtracts ints[2] from each char code, so a shift of 3 turns 'd' into
        // 'a'; counter parity decides whether the loop starts at index 0 or 1.
        if (offsetToShift > 0) {
            val i5 = stateCounterB + 117
            stateCounter = i5 % 128
            if (i5 % 2 != 0) {
                server.index = 0x1
            } else {
                server.index = 0x0
            }
            while (server.index < count) {
                chars[server.index] = chars[server.index] - ints[0x2]
                server.index++
            }
        }
        // The result goes back through the one-slot array, the same out-parameter style every
        // decode helper uses.
        os[0x0] = String(chars)
    }

    // Builds a string from the encoded byte table as running sums.
    private fun decodeTableString(bytes3: Byte, bytes4: Short, bytes5: Byte, os: Array<Any?>) {
        // The output has bytes3 * 3 + 1 bytes. The seed is 0x79 minus bytes5, reading starts at
        // index bytes4 * 3 + 4 of encodedBytes, and every later byte is the previous one plus the
        // next table byte, wrapping to a byte.
        var i = (bytes4 * 0x3) + 0x4
        val bytes2 = encodedBytes
        val i1 = bytes3 * 0x3
        var i2 = 0x79 - bytes5
        val bytes = ByteArray(i1 + 0x1)
        var i5: Int
        // With bytes3 equal to 0 the loop stores only the seed and returns before any table read,
        // so those one-char names do not depend on encodedBytes.
        if (bytes2 == null) {
            val i4 = i + 1
            i5 = 0x0
            i2 = i + i2
            i = i4
        } else {
            i5 = 0x0
        }
        while (true) {
            bytes[i5] = i2.toByte()
            if (i5 == i1) {
                // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so no
                // byte value is lost or replaced.
                os[0x0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            ++i5
            val b2 = bytes2!![i]
            i++
            i2 = b2 + i2
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed Result is rethrown unchanged, so this step never runs its body after an
        // upstream failure.
        if (result is Result.Failure) {
            val i1 = toggleStateB + 65
            toggleStateA = i1 % 128
            if (i1 % 2 != 0) {
                val exception = result.exception
                val unreachable = 68 / 0
                throw exception
            }
            throw result.exception
        }
        try {
            // With no configuration items nothing is sent to the reader: a start message is logged
            // and the preparing-for-process event is emitted as a success at once.
            if (configuration.items.isEmpty()) {
                val logContext = normal.logContext
                val ints = intArrayOf()
                val bytes = byteArrayOf(0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1)
                val objs2 = arrayOfNulls<Any>(0x1)
                decodeString(ints, false, bytes, objs2)
                logContext.start((objs2[0x0] as String).intern())
                normal.mOperationHelper.emitEventSuccessAndClean(GardazoHardwareReader.GardazoEventOperation.PreparingForProcess)
                val i1 = toggleStateB + 75
                toggleStateA = i1 % 128
            } else {
                // Any InvalidReaderConfigurationException thrown here skips the PIN format step
                // below and goes to the catch block.
                normal.startConfiguration(configuration)
            }
            // A null algorithm, or any value other than DUKPT and TRIPLE_DES, leaves the reader's
            // PIN encryption format untouched.
            val algorithm = configuration.pinEncryptionAlgorithm
            if (algorithm == null) {
                val i2 = toggleStateA + 115
                toggleStateB = i2 % 128
            }
            when (algorithm) {
                PinEncryptionAlgorithm.DUKPT -> {
                    val service = normal.mQposService
                    val ints = intArrayOf()
                    val bytes = byteArrayOf(0, 0, 0, 0)
                    val objs2 = arrayOfNulls<Any>(0x1)
                    // DUKPT decodes its format string with reversal on, while TRIPLE_DES further
                    // down uses the same four flags without reversal, so the two formats differ
                    // only through the boo argument.
                    decodeString(ints, true, bytes, objs2)
                    val format = (objs2[0x0] as String).intern()
                    val i2 = toggleStateB + 109
                    toggleStateA = i2 % 128
                    service.setPinEncryptionFormat(format)
                }
                else -> {
                    val i2 = toggleStateB + 27
                    toggleStateA = i2 % 128
                    if (algorithm == PinEncryptionAlgorithm.TRIPLE_DES) {
                        val service = normal.mQposService
                        val ints2 = intArrayOf()
                        val bytes2 = byteArrayOf(0, 0, 0, 0)
                        val objs3 = arrayOfNulls<Any>(0x1)
                        decodeString(ints2, false, bytes2, objs3)
                        val format = (objs3[0x0] as String).intern()
                        service.setPinEncryptionFormat(format)
                    }
                }
            }
        } catch (localInvalidReaderConfigurationException: InvalidReaderConfigurationException) {
            // Exceptions of other types are not caught here; they propagate to whoever resumes
            // this continuation.
            val logContext = normal.logContext
            // A no-argument Throwable method named by decodeReflectedName is called on the
            // exception, and its String result, possibly null, becomes the log text.
            val message = try {
                val objs4 = arrayOfNulls<Any>(0x1)
                decodeReflectedName(10 - TextUtils.indexOf("", ""), intArrayOf(), objs4)
                Throwable::class.java.getMethod(objs4[0x0] as String)
                    .invoke(localInvalidReaderConfigurationException) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val sb = StringBuilder()
            val objs5 = arrayOfNulls<Any>(0x1)
            decodeString(intArrayOf(), false, byteArrayOf(), objs5)
            // The log line is a decoded prefix followed by that text; StringBuilder appends a null
            // text as the word null.
            logContext.start(sb.append((objs5[0x0] as String).intern()).append(message).toString())
            val helper = normal.mOperationHelper
            val operation = GardazoHardwareReader.GardazoEventOperation.PreparingForProcess
            val type = ReaderErrorType.ConfigurationInvalid
            val errorMessage = try {
                val objs7 = arrayOfNulls<Any>(0x1)
                decodeReflectedName(10 - TextUtils.getCapsMode("", 0, 0), intArrayOf(), objs7)
                Throwable::class.java.getMethod(objs7[0x0] as String)
                    .invoke(localInvalidReaderConfigurationException) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The same reflected text becomes the ReaderError message, and the error is emitted
            // for the preparing-for-process operation with type ConfigurationInvalid.
            helper.emitEventErrorAndClean(operation, ReaderError(type, errorMessage))
        }
        // Unit is returned on every path that does not throw; the body never suspends, so it
        // always finishes in one call.
        return Unit
    }

    /**
     * The argument must be a Continuation; it is passed to invokeWithCompletion, which runs a
     * fresh copy of this lambda.
     */
    override fun invoke(completion: Any?): Any? {
        val i1 = toggleStateB + 103
        toggleStateA = i1 % 128
        val i2 = i1 % 2
        val continuation = completion as Continuation<*>
        if (i2 != 0) {
            invokeWithCompletion(continuation)
            throw NullPointerException()
        }
        return invokeWithCompletion(continuation)
    }

    /**
     * The copy keeps the same configuration and reader, so running it repeats the same work
     * against a new completion.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = SetReaderConfigurationContinuation(
            configuration,
            normal,
            completion as Continuation<in SetReaderConfigurationContinuation>
        )
        val i1 = toggleStateA + 35
        toggleStateB = i1 % 128
        if (i1 % 2 == 0) {
            val unreachable = 10 / 0
        }
        return continuation as Continuation<Unit>
    }

    /**
     * Builds a new instance through create and runs its body at once with Unit as the resumed
     * value, returning what invokeSuspend returns.
     */
    private fun invokeWithCompletion(completion: Continuation<*>): Any? {
        val i1 = toggleStateB + 81
        toggleStateA = i1 % 128
        val i2 = i1 % 2
        val continuation = create(completion) as SetReaderConfigurationContinuation
        val outcome: Any?
        if (i2 != 0) {
            outcome = continuation.invokeSuspend(Unit)
            val unreachable = 64 / 0
        } else {
            outcome = continuation.invokeSuspend(Unit)
        }
        val i3 = toggleStateA + 47
        toggleStateB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Tables and counters live in the companion, so all instances share them and every counter
     * update is visible to them all.
     */
    companion object {
        /**
         * Source for the round keys of decodeReflectedName; it is only read and mapped into
         * copies, never replaced.
         */
        private var intTable: IntArray? = intArrayOf()
        /**
         * Source chars for decodeString; each call maps the whole table before it slices from it.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Running-sum deltas read by decodeTableString; its size also seeds one reflected method
         * name.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedTableSize = 0x48
        /**
         * These two counters step each other modulo 128 inside decodeString, and their parity
         * picks its branches.
         */
        private var stateCounter: Int = 0x0
        private var stateCounterB: Int = 0x1
        /**
         * These two counters do the same for invokeSuspend, invoke, create and
         * invokeWithCompletion.
         */
        private var toggleStateA: Int = 0x0
        private var toggleStateB: Int = 0x1
    }
}
