/*
 * Produces a Host for the register-onboarding flow. It decrypts a host name and passes it to
 * HostFactory.getHost. invoke delegates to createHost and updates the shared counters
 * hostFlowCounter and hostFlowSeed around that call. decryptString gets a prepared character array
 * from StringCipherState.prepare. From index 4 onward it rewrites each character through a
 * reflectively resolved decoder and advances state with a second helper. decodeString builds the
 * decoder's method name from nameBytes by running subtraction.
 */
package com.ixvaza.config

import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostFactory
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.ReflectionCache
import o.StringCipherState

/**
 * Extending Lambda and implementing () -> Host lets an instance be passed straight to lazy, which
 * calls invoke at most once per Lazy under its default synchronized mode.
 */
internal class RegisterHostsProvider(private val hostFactory: HostFactory) : Lambda<Host>(0), () -> Host {

    /**
     * The parity of hostFlowCounter + 109 picks the branch, and the two branches differ only in
     * how the process id is shifted. For example, hostFlowCounter 0 gives 109, which is odd, so
     * the else branch runs.
     */
    fun createHost(): Host {
        val opaque = 2 % 2
        val step = hostFlowCounter + 109
        hostFlowSeed = step % 128
        val parity = step % 2
        val factory = hostFactory
        val hostName: String
        if (parity == 0) {
            // Kotlin masks Int shift distances to 5 bits, so ushr 45 shifts by 13.
            val pidShift = Process.myPid() ushr 45
            val data = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptString(pidShift, data, result)
            hostName = (result[0] as String).intern()
        } else {
            val pidShift = Process.myPid() shr 22
            val data = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptString(pidShift, data, result)
            hostName = (result[0] as String).intern()
        }
        // The decrypted, interned name is the only input passed to the factory.
        val host = factory.getHost(hostName)
        // hostFlowCounter becomes (hostFlowSeed + 93) mod 128. For example, 109 gives 74.
        val tail = hostFlowSeed + 93
        hostFlowCounter = tail % 128
        val tailParity = tail % 2
        return host
    }

    override fun invoke(): Host {
        val opaque = 2 % 2
        // Sets hostFlowSeed from hostFlowCounter before createHost runs, so createHost sees this
        // value.
        val step = hostFlowCounter + 123
        hostFlowSeed = step % 128
        val parity = step % 2
        val host = createHost()
        val tail = hostFlowCounter + 39
        hostFlowSeed = tail % 128
        if (tail % 2 == 0) {
            val trap = 19 / 0
        }
        return host
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 104
        private var flowCounter = 0
        private var flowSeed = 1
        private var hostFlowCounter = 0
        private var hostFlowSeed = 1
        private var cipherKey = 4137643203237600009L

        // Decrypts the given character data into result[0], resolving helper methods by reflection.
        private fun decryptString(seed: Int, data: CharArray, result: Array<Any?>) {
            // prepare receives cipherKey XOR a fixed mask, the data and the seed. The first four
            // characters of its result serve as the repeating key for the loop.
            val opaque = 2 % 2
            val state = StringCipherState()
            val chars = StringCipherState.prepare(cipherKey xor 0x6b41b274e570c68dL, data, seed)
            state.index = 4
            while (state.index < chars.size) {
                val step = flowSeed + 47
                flowCounter = step % 128
                val parity = step % 2
                // offset is the position within the output. For example, index 6 gives offset 2,
                // and mixed is chars[6] XOR chars[2].
                state.offset = state.index - 4
                val index = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                // The decoder receives mixed, offset and the raw cipherKey as longs and returns
                // one Char.
                val decoded = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    var method: Any? = ReflectionCache.methodCache.get(-1235113930)
                    if (method == null) {
                        val classId = View.MeasureSpec.getMode(0) + 4
                        val classOffset = 1434 - TextUtils.lastIndexOf("", '0')
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val helperClass = ReflectionCache.resolveClass(classId, classOffset,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val nameResult = arrayOfNulls<Any>(1)
                        // All size arguments are zero, so the name is one character and nameBytes
                        // is not read.
                        decodeString(b.toInt(), b1.toShort(), b1.toShort(), nameResult)
                        method = helperClass.getMethod(nameResult[0] as String,
                                java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        ReflectionCache.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded character overwrites its source in place. Later positions only read
                // key slots 0–3, so earlier outputs do not feed later ones through chars.
                chars[index] = decoded
                // The loop has no increment of its own. state.index changes only through these
                // helper calls.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.resolveClass((ViewConfiguration.getDoubleTapTimeout() shr 16) + 9,
                                173 - TextUtils.indexOf("", '0', 0),
                                ((KeyEvent.getMaxKeyCode() shr 16) + 725).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters and keeps only the decoded tail.
            val text = String(chars, 4, chars.size - 4)
            // flowSeed becomes (flowCounter + 3) mod 128.
            val tail = flowCounter + 3
            flowSeed = tail % 128
            val tailParity = tail % 2
            result[0] = text
        }

        // Builds a reflective method name from nameBytes; each byte is mapped to one character.
        private fun decodeString(start: Int, step: Short, count: Short, result: Array<Any?>) {
            val source = nameBytes
            // Length is 1 - count * 4. For example, count -1 gives 5 bytes.
            val length = 1 - count * 4
            var index = 3 - start * 4
            var value = 122 - step * 2
            val bytes = ByteArray(length)
            var position: Int
            if (source == null) {
                position = 0
                value = -index + value
            } else {
                position = 0
            }
            // Each pass writes the low 8 bits of value and bumps index before the length check. So
            // with start 0 the first delta read is nameBytes[4], and each later byte is the
            // previous value minus that delta.
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = source[index]
                position = next
                value = -delta + value
            }
        }
    }
}
