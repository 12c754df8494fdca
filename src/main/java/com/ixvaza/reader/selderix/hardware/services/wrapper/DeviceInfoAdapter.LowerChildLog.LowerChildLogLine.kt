/*
 * Writes one log entry made of a prefix rebuilt at runtime by decode, followed by the label passed
 * to the constructor. invoke hands the LogElement to logTo, which derives an offset from the
 * calling thread's priority, passes it to decode with a byte input, and logs the result joined
 * with the label. decode first maps each alphabet character through a static method found by
 * reflection and gets a key the same way. It then walks the selected input from its last element
 * to its first, looking each element up in the mapped table and subtracting the key. Reflected
 * methods are cached in ReflectionRegistry.methodCache under fixed integer ids, and their names
 * come from decodeName; the companion's counters are shared by every instance and are not
 * synchronized.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionRegistry

// Logs a prefix resolved at runtime, followed by the label.
internal class LowerChildLogLine(private val label: String) :
        Function1<LogElement, Unit> {

    /**
     * State shared by all instances: the tables and keys read by decode and decodeName, plus
     * counters that decode, invoke and logTo overwrite with a value taken modulo 128.
     */
    companion object {
        /**
         * decodeName adds these entries one at a time to its running byte value to produce each
         * next character of a member name.
         */
        private val nameDeltas: ByteArray = byteArrayOf()

        private val nameSeed: Int = 10

        private var decodeCounter = 0

        private var decodeSeed = 1

        private var logSeed = 0

        private var logCounter = 1

        /**
         * decode copies this table through a reflected mapping before each use; a null table skips
         * that mapping step.
         */
        private var alphabet: CharArray? = charArrayOf()

        /**
         * Consulted only when useByteInput is false; chars must then be non-null.
         */
        private var useCharInput = true

        /**
         * Argument of the reflected method whose Int result becomes the key subtracted from every
         * looked-up character.
         */
        private var alphabetKey = -5208639

        /**
         * Checked before useCharInput, so byte input wins whenever both flags are true.
         */
        private var useByteInput = true

        // Rebuilds text from the alphabet, reading the selected input from its end.
        private fun decode(offset: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?, result: Array<Any?>) {
            // In the byte and char branches nothing in this method increments state.index; those
            // loops end only once the reflected call that receives this object moves index up to
            // length.
            val state = DecodeState()
            var table = alphabet
            if (table != null) {
                val step = decodeSeed + 119
                decodeCounter = step % 128
                val length = table.size
                val mapped = CharArray(length)
                var position = 0
                while (position < length) {
                    val current = table[position]
                    // Each character's code is passed to a static method that is looked up by
                    // reflection and cached under id 398342046, and the Char it returns takes that
                    // character's place in the copy.
                    val mappedChar = try {
                        val args = arrayOf<Any?>(current.code)
                        var method: Any? = ReflectionRegistry.methodCache.get(398342046)
                        if (method == null) {
                            // The loadClass arguments are computed from platform calls, and only
                            // while the cache has no entry for this id.
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (ReflectionRegistry.loadClass(
                                    10 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    73 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 31282).toChar()) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error; other failures are rethrown as they are.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                    position++
                    val next = decodeSeed + 57
                    decodeCounter = next % 128
                }
                table = mapped
            }
            // The key is the Int returned by a second reflected static method, called with
            // alphabetKey and cached under id -648424628.
            val key = try {
                val args = arrayOf<Any?>(alphabetKey)
                var method: Any? = ReflectionRegistry.methodCache.get(-648424628)
                if (method == null) {
                    val owner = ReflectionRegistry.loadClass(3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            1434 - MotionEvent.axisFromString(""),
                            (48 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>
                    val low: Byte = 0
                    val high: Byte = low
                    val name = arrayOfNulls<Any>(1)
                    decodeName(low.toShort(), high, high.toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Exactly one input is read per call: bytes if useByteInput, else chars if
            // useCharInput, else ints. Each branch writes result[0] and returns.
            if (useByteInput) {
                state.length = bytes.size
                val output = CharArray(state.length)
                state.index = 0
                val step = decodeCounter + 29
                decodeSeed = step % 128
                while (state.index < state.length) {
                    // Reads the input back to front: output[i] comes from bytes[length - 1 - i].
                    // With length 3, output[0] uses bytes[2] and output[2] uses bytes[0]. The byte
                    // plus offset indexes the mapped table, and the key is subtracted from the
                    // character found there.
                    output[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    try {
                        // The shared state object is passed as both arguments to a method cached
                        // under id -1829869348; this call is the only code in the loop that can
                        // change state.index.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            val first = 4 - ExpandableListView.getPackedPositionType(0L)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectionRegistry.loadClass(first,
                                    1490 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()) as Class<*>
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low.toShort(), high, (high - 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(output)
                return
            }
            if (useCharInput) {
                val step = decodeCounter + 29
                decodeSeed = step % 128
                // Here offset is subtracted from the character code, whereas the byte branch adds
                // it.
                state.length = chars!!.size
                val output = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    output[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // The byte branch uses the same cache id, so whichever branch runs first
                        // fills the entry for both.
                        var method: Any? = ReflectionRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            val first = 4 - View.MeasureSpec.getSize(0)
                            val second = 1489 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionRegistry.loadClass(first, second,
                                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()) as Class<*>
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low.toShort(), high, (high - 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(output)
                return
            }
            // This fallback reads the int input and, unlike the other two branches, advances
            // state.index itself.
            state.length = ints!!.size
            val output = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                output[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            result[0] = String(output)
        }

        // Builds a member name from the delta table.
        private fun decodeName(lengthSeed: Short, startSeed: Byte, positionSeed: Int, result: Array<Any?>) {
            // The buffer holds 1 - 4 * lengthSeed bytes and the loop stops after index last = -4 *
            // lengthSeed. For example, lengthSeed -1 gives 5 bytes and stops after index 4. Each
            // byte after the first adds the next delta, read from position 3 - 2 * positionSeed +
            // 1 onward.
            var value = 101 - startSeed * 2
            val scaled = lengthSeed * 4
            var position = 3 - positionSeed * 2
            val deltas = nameDeltas
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (deltas == null) {
                value = last + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                output[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // every byte becomes exactly one character.
                    result[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += deltas[position]
                index = next
            }
        }
    }

    /**
     * Delegates to logTo and records logSeed + 73 modulo 128 in logCounter.
     */
    override fun invoke(
            p1: LogElement
    ) {
        val step = logSeed + 73
        logCounter = step % 128
        val parity = step % 2
        logTo(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = logSeed + 73
        logCounter = next % 128
        if (next % 2 == 0) {
            val fault = 41 / 0
        }
    }

    private fun logTo(sendReport: LogElement) {
        val text = label
        val builder = StringBuilder()
        // getThreadPriority(0) reads the calling thread. Adding 20 maps the Linux priority range
        // -20..19 to 0..39, which shifted right by 6 gives 0, so offset is 127 for every priority
        // in that range.
        val offset = 127 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val encoded = byteArrayOf()
        val result = arrayOfNulls<Any>(1)
        // Only the byte input is supplied and the other two are null, so this call relies on
        // decode taking the byte branch.
        decode(offset, encoded, null, null, result)
        // The decoded prefix is interned and placed directly before the label with no separator.
        sendReport.log(builder.append((result[0] as String).intern()).append(text).toString())
        val step = logSeed + 109
        logCounter = step % 128
    }
}
