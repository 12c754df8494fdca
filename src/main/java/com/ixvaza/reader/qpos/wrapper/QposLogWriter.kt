/*
 * Builds a log line from decoded text followed by a boolean flag and passes it to LogElement.log
 * each time an instance is invoked. invoke delegates to writeLog, which calls decode to rebuild a
 * string from the companion's character table, a shift returned by a reflected static method, and
 * a key array, then appends the flag. Reflected Method objects are first looked up in
 * ReflectionCache.methods under fixed integer keys and are resolved and stored only when missing;
 * decodeName builds the method name for two of them. The companion counters are shared by all
 * instances, updated on every call and kept in 0..127 by % 128.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.DecodeState
import support.ReflectionCache

/**
 * Extending Lambda with arity 1 and Function1 lets an instance be passed anywhere a (LogElement)
 * -> Unit is expected; logflag is fixed at construction and ends every message.
 */
internal class QposLogWriter(private val logflag: Boolean) : Lambda<Unit>(1), Function1<LogElement, Unit> {

    // Escribe en el log el mensaje decodificado seguido del flag
    private fun writeLog(log: LogElement) {
        val flag = logflag
        val builder = StringBuilder()
        // The offset is 127 minus the index returned by TextUtils.indexOf; decode adds it to each
        // byte key to get a table position.
        val offset = 127 - TextUtils.indexOf("", "")
        val keys = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        // Only byte keys are given, so with useByteKeys set decode takes its first branch and the
        // result has one character per key.
        decode(offset, keys, null, null, out)
        // decode stores its text in out[0], so the cast needs that slot to hold a String;
        // appending a Boolean adds the text true or false after the decoded part.
        log.log(builder.append((out[0] as String).intern()).append(flag).toString())
        val step = invokeCounterMirror + 43
        invokeCounter = step % 128
        if (step % 2 != 0) {
            val trap = 35 / 0
        }
    }

    /**
     * Reads invokeCounter and writes invokeCounterMirror, the opposite pair from writeLog, so the
     * two methods feed each other's counter.
     */
    override fun invoke(p1: LogElement) {
        val step = invokeCounter + 65
        invokeCounterMirror = step % 128
        writeLog(p1)
        val nextStep = invokeCounter + 47
        invokeCounterMirror = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {

        /**
         * decodeName reads from this array at positions derived from its seeds, and decode needs
         * at least two elements because it reads index 1 for the seed.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val dataLength = 57
        /**
         * Each counter pair is written alternately by steps that add a constant to the other
         * member; only the parity of each step picks a branch.
         */
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var invokeCounter = 0
        private var invokeCounterMirror = 1
        /**
         * Source table for decode: each entry is first mapped through a reflected method, then
         * indexed by key plus or minus offset.
         */
        private var charTable: CharArray? = charArrayOf()
        private var useCharKeys = true
        private var tableSeed = -5208986
        private var useByteKeys = true

        // Reconstruye un texto a partir de la tabla de caracteres y de las claves recibidas
        private fun decode(
            offset: Int,
            byteKeys: ByteArray?,
            charKeys: CharArray?,
            intKeys: IntArray?,
            out: Array<Any?>
        ) {
            // state holds the current index and the length; the reflected advance method receives
            // it as both arguments and is what moves the byte and char loops forward.
            val state = DecodeState()
            var table = charTable
            if (table != null) {
                // Cada carácter de la tabla se transforma por reflexión
                val length = table.size
                val mapped = CharArray(length)
                var i = 0
                while (i < length) {
                    val step = decodeCounter + 33
                    decodeCounterMirror = step % 128
                    if (step % 2 == 0) {
                        val c = table[i]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            // The method is looked up by its cache key; on a miss the class is
                            // resolved from three computed values, a static method with one int
                            // parameter is fetched and stored, then called with the character code
                            // and its result cast to Char.
                            var method: Any? = ReflectionCache.methods[398342046]
                            if (method == null) {
                                val classOffset = TextUtils.indexOf("", '0') + 11
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = (ReflectionCache.resolveClass(
                                    classOffset,
                                    75 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 31282).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps thrown exceptions, so the cause is rethrown to
                            // surface the original; e itself is rethrown when it has no cause.
                            throw e.cause ?: e
                        }
                        mapped[i] = charValue
                        continue
                    }
                    val c = table[i]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = ReflectionCache.methods[398342046]
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                TextUtils.lastIndexOf("", '0', 0) + 11,
                                74 - KeyEvent.getDeadChar(0, 0),
                                (31282 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                    i++
                }
                // Only the local copy is replaced; charTable keeps its original contents, so the
                // mapping runs again on every call.
                table = mapped
            }

            // Desplazamiento que se resta a cada carácter
            val seed = tableSeed
            // The shift comes from a static method taking tableSeed and returning Int, cached
            // under its own key; it is subtracted from every table character in the byte and char
            // branches.
            val shift: Int = try {
                val args = arrayOf<Any?>(seed)
                var method: Any? = ReflectionCache.methods[-648424628]
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                    val complexValue = TypedValue.complexToFloat(0)
                    val targetClass = ReflectionCache.resolveClass(
                        4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        1436 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1),
                        (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    // The same byte, nameBytes[1] minus one, is passed as all three seeds, so name
                    // length, start position and first value derive from one number.
                    val nameSeed = (nameBytes!![1] - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(nameSeed, nameSeed.toShort(), nameSeed.toInt(), nameOut)
                    method = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Byte keys are read in reverse: result[i] uses byteKeys[length - 1 - i]. For example,
            // with three keys, i = 0 reads key 2, and a key of -120 with an offset of 127 selects
            // table[7], whose code minus shift becomes the character.
            if (useByteKeys) {
                val step = decodeCounterMirror + 55
                decodeCounter = step % 128
                val result: CharArray
                // An odd step starts at index 1, so result[0] stays the zero character; an even
                // step starts at 0.
                if (step % 2 != 0) {
                    state.length = byteKeys!!.size
                    result = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = byteKeys!!.size
                    result = CharArray(state.length)
                    state.index = 0
                }
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![byteKeys[state.length - 1 - state.index] + offset].code - shift).toChar()
                    // El avance del índice se hace por reflexión
                    try {
                        // The loop never increments state.index itself; progress depends entirely
                        // on this reflected call updating state.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val targetClass = ReflectionCache.resolveClass(
                                4 - Color.alpha(0),
                                1489 - (android.os.Process.myPid() shr 22),
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val nameByte = nameBytes!![1]
                            val nameSeed = (nameByte - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            // Unlike the shift lookup, the value seed here is the raw byte rather
                            // than the byte minus one, so the generated name starts from a value
                            // two lower.
                            decodeName(nameSeed, nameSeed.toShort(), nameByte.toInt(), nameOut)
                            method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning here means the char and int key branches are used only when
                // useByteKeys is false.
                out[0] = String(result)
                return
            }

            if (useCharKeys) {
                val step = decodeCounter + 93
                decodeCounterMirror = step % 128
                val size: Int
                if (step % 2 == 0) {
                    state.length = charKeys!!.size
                    size = state.length
                } else {
                    state.length = charKeys!!.size
                    size = state.length
                }
                val result = CharArray(size)
                state.index = 0
                while (state.index < state.length) {
                    val loopStep = decodeCounterMirror + 117
                    decodeCounter = loopStep % 128
                    // Char keys also run in reverse, but the table position is the key's code
                    // minus offset instead of plus.
                    result[state.index] =
                        (table!![charKeys[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val targetClass = ReflectionCache.resolveClass(
                                TextUtils.getOffsetAfter("", 0) + 4,
                                1489 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            ) as Class<*>
                            val nameByte = nameBytes!![1]
                            val nameSeed = (nameByte - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameSeed.toShort(), nameByte.toInt(), nameOut)
                            method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            // Reached only when both key flags are false; intKeys must then be non-null.
            state.length = intKeys!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val loopStep = decodeCounterMirror + 105
                decodeCounter = loopStep % 128
                val nextIndex: Int
                if (loopStep % 2 != 0) {
                    result[state.index] =
                        (table!![intKeys[state.length % state.index] ushr offset].code + shift).toChar()
                    nextIndex = state.index ushr 1
                } else {
                    result[state.index] =
                        (table!![intKeys[state.length - 1 - state.index] - offset].code - shift).toChar()
                    // On an even step the int keys are read in reverse like the other branches,
                    // offset subtracted, and the index advances by one.
                    nextIndex = state.index + 1
                }
                state.index = nextIndex
            }
            val text = String(result)
            val endStep = decodeCounter + 87
            decodeCounterMirror = endStep % 128
            out[0] = text
        }

        // Genera el nombre de un método a partir de los bytes de nombres
        private fun decodeName(seed: Byte, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // Starting values come from the seeds: value = 101 - 2 * valueSeed, length = 1 - 3 *
            // lengthSeed, position = 3 - 4 * seed. With all seeds -2 this gives a first byte of
            // 105, seven bytes, and a start position of 11.
            var value = 101 - valueSeed * 2
            val length = 1 - lengthSeed * 3
            val source = nameBytes
            var position = 3 - seed * 4
            // length must not be negative or the array allocation throws
            // NegativeArraySizeException.
            val bytes = ByteArray(length)
            var index: Int
            if (source == null) {
                value = length + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // position is advanced before the next read, so the first byte read from source is
                // at 4 - 4 * seed; each later byte is the previous value plus the next source
                // byte.
                position++
                if (next == length) {
                    // The constructor with a high byte of 0 turns each byte into the character
                    // with code (byte and 0xff), one character per byte.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += source!![position]
                index = next
            }
        }
    }
}
