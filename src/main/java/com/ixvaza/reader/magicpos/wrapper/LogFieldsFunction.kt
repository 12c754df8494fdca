/*
 * Adapts a LogPayload.Entry and a list of strings into a one-argument function over LogElement
 * that writes both values onto the element, each under its own key. invoke updates the shared
 * counters and delegates to logFields, which produces each key by calling decodeString with an
 * offset and a key array, then hands the interned result and the stored value to LogElement.log.
 * decodeString maps the companion's character table through one reflectively resolved static
 * method and fetches an integer key through another. It then builds every output char as a table
 * lookup minus that key, reading the key array from its last element backwards. Resolved Method
 * objects are stored in ReflectionCache.methodCache under fixed integer ids, so a later call with
 * the same id reuses the cached method. All counters and tables live in the companion and are
 * shared by every instance without synchronization.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.DecodeCursor
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import support.LogPayload
import support.ReflectionCache
import kotlin.Unit

/**
 * Holds the entry and field list that each invocation logs; passing 1 to FunctionBase matches the
 * single parameter of Function1, so an instance can be handed wherever a Function1<LogElement,
 * Unit> is expected.
 */
internal class LogFieldsFunction(
    private val certificate: LogPayload.Entry,
    private val fields: List<String>
) : FunctionBase(1), Function1<LogElement, Unit> {

    override fun invoke(p1: LogElement): Unit {
        // Advances callCounter by 15 and stores it modulo 128 in callCounterSlot, e.g. callCounter
        // 1 gives 16, stored as 16 with remainder 0.
        val counter = callCounter + 15
        callCounterSlot = counter % 128
        val remainder = counter % 2
        // All the work happens here; the value of invoke itself is just Unit.
        logFields(p1)
        val result = Unit
        if (remainder != 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun logFields(element: LogElement) {
        // Mirrors invoke with the roles of the two counters swapped, writing the new value back
        // into callCounter.
        val counter = callCounterSlot + 81
        callCounter = counter % 128
        // Rejects a null element before any decoding or logging happens.
        Intrinsics.checkNotNullParameter(element, "")
        val elapsed = SystemClock.elapsedRealtime()
        // elapsedRealtime counts up from boot, so the sign term is 1 in practice and the offset
        // becomes 127; only a reading of exactly 0 would give 128.
        val firstOffset = 128 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
        val firstKey = byteArrayOf()
        val firstOut = arrayOfNulls<Any>(1)
        // decodeString returns through a one-slot array, so out[0] must be read and cast after the
        // call.
        decodeString(firstOffset, firstKey, null, null, firstOut)
        // The certificate entry is logged first under the first decoded key; intern returns the
        // canonical String instance for that text.
        element.log((firstOut[0] as String).intern(), certificate)
        // TextUtils.indexOf returns -1 when the char is absent, and it always is in an empty
        // string, so this offset is 126 + 1 = 127, the same as the first one in practice.
        val secondOffset = 126 - TextUtils.indexOf("", '0', 0)
        val secondKey = byteArrayOf()
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondOffset, secondKey, null, null, secondOut)
        // The field list goes second, under its own decoded key, so a LogElement receives both
        // values in this order.
        element.log((secondOut[0] as String).intern(), fields)
        // Updates callCounter again from callCounterSlot, adding 39 this time, so the two counters
        // keep changing across calls.
        val check = callCounterSlot + 39
        callCounter = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }


    companion object {
        /**
         * Source of the per-byte differences that decodeName subtracts when it builds a member
         * name.
         */
        private val stringTable: ByteArray = byteArrayOf()
        private val keyBase: Int = 97
        private var decodeCounter: Int = 0
        private var stateIndex: Int = 1
        private var callCounterSlot: Int = 0
        private var callCounter: Int = 1
        /**
         * When non-null, each char is remapped before use; decodeString later indexes the table
         * with !!, so a null table fails there.
         */
        private var charTable: CharArray? = charArrayOf()
        private var useCharInput: Boolean = true
        /**
         * Passed as the only argument to the reflected method that yields the integer key
         * subtracted from every decoded char.
         */
        private var keyOffset: Int = -5208990
        /**
         * Checked before useCharInput, so while it is true the byte branch runs and the char and
         * int branches are not reached.
         */
        private var useByteInput: Boolean = true

        // Decodes an obfuscated string from one of the key arrays into out[0],
        // using reflectively resolved char mapping and key lookups.
        private fun decodeString(
            offset: Int,
            byteKey: ByteArray,
            charKey: CharArray?,
            intKey: IntArray?,
            out: Array<Any?>
        ) {
            // Shared loop state: length is set from whichever key array is used, and index walks
            // from 0 up to it.
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                val counter = decodeCounter + 41
                stateIndex = counter % 128
                val length: Int
                val mappedTable: CharArray
                if (counter % 2 == 0) {
                    length = table.size
                    mappedTable = CharArray(length)
                } else {
                    length = table.size
                    mappedTable = CharArray(length)
                }
                var position = 0
                // Each table char is passed by code to a static method taking an int and returning
                // Char, and the result fills the same position in a fresh array.
                while (position < length) {
                    val step = decodeCounter + 1
                    stateIndex = step % 128
                    if (step % 2 == 0) {
                        val source = table[position]
                        val mapped = try {
                            val args = arrayOf<Any?>(source.code)
                            var method: Any? = ReflectionCache.methodCache.get(398342046)
                            if (method == null) {
                                // Class coordinates for ReflectionCache.loadClass are computed
                                // from framework calls with predictable results, for example
                                // Color.alpha(0) is 0.
                                val classIndex = 10 - (ViewConfiguration.getTouchSlop() shr 8)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = (ReflectionCache.loadClass(
                                    classIndex,
                                    74 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    (31282 - Color.alpha(0)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                // Cached under this id so the class and method are resolved at
                                // most once while the cache keeps the entry.
                                ReflectionCache.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions from the target; rethrowing the cause
                            // makes the caller see the original exception.
                            throw e.cause ?: e
                        }
                        mappedTable[position] = mapped
                        position /= 0
                        continue
                    }
                    val source = table[position]
                    val mapped = try {
                        val args = arrayOf<Any?>(source.code)
                        var method: Any? = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                10 - (ViewConfiguration.getTapTimeout() shr 16),
                                Color.alpha(0) + 74,
                                (31282 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedTable[position] = mapped
                    position++
                }
                // Only the local table is replaced; charTable itself stays unmapped, so the
                // mapping is redone on every call.
                table = mappedTable
            }
            // The key comes from a static method that takes an int and returns an Int, invoked
            // with keyOffset.
            val key = try {
                val args = arrayOf<Any?>(keyOffset)
                var method: Any? = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val keyClass = ReflectionCache.loadClass(
                        4 - KeyEvent.keyCodeFromString(""),
                        1483 - AndroidCharacter.getMirror('0').code,
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    // With count 0, decodeName writes a single byte and returns before reading
                    // stringTable, giving a one-character method name.
                    decodeName(first.toInt(), second, (second - 1).toByte(), nameOut)
                    method = keyClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: output char i uses key byte length-1-i plus offset as a table index, e.g.
            // a last byte of -100 with offset 127 reads table[27] and then subtracts key.
            if (useByteInput) {
                cursor.length = byteKey.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![byteKey[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    // The resolved method advances the cursor.
                    try {
                        // The loop never increments cursor.index itself, so it ends only if this
                        // reflected call moves the index forward.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val classIndex = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cursorClass = ReflectionCache.loadClass(
                                classIndex,
                                1489 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, second, nameOut)
                            method = cursorClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The byte branch returns here, so the later branches run only when useByteInput
                // is false.
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                // Char path: the char code minus offset is the table index; charKey!! throws
                // NullPointerException if no char key was given.
                cursor.length = charKey!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![charKey[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    // The resolved method advances the cursor.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val classIndex = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cursorClass = ReflectionCache.loadClass(
                                classIndex,
                                1490 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, second, nameOut)
                            method = cursorClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeCounter + 91
                    stateIndex = step % 128
                }
                // The result string is built once after the loop, and the counter is updated
                // before it is published through out[0].
                val result = String(decoded)
                val step = decodeCounter + 23
                stateIndex = step % 128
                if (step % 2 == 0) {
                    val divisionCheck = 65 / 0
                    out[0] = result
                    return
                }
                out[0] = result
                return
            }
            // Int path: needs a non-null intKey and, unlike the other branches, advances the
            // cursor directly.
            cursor.length = intKey!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![intKey[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective member name from the string table into out[0].
        private fun decodeName(count: Int, base: Byte, step: Byte, out: Array<Any?>) {
            val source = stringTable
            // The name has count*4+1 bytes; the loop writes a byte first and returns once index
            // reaches last.
            val last = count * 4
            // Starting byte value depends only on base; each later byte is the previous one minus
            // the next stringTable entry.
            var value = base * 2 + 99
            // Start position in stringTable; it is incremented before each read, so the first
            // entry read is at 4 - step*4.
            var position = 3 - step * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                value += -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val next = source[position]
                index++
                value += -next
            }
        }
    }

}
