package com.ixvaza.reader.magicpos.wrapper

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CharCipher
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * Writes a label for an index into a LogElement. invoke hands the index to logLabel, which gets
 * its text from decodeLabel and logs it with the index. decodeLabel deciphers a char buffer with
 * CharCipher, rewrites each body character through a method found by reflection, and keeps that
 * method in ReflectionCache. decodeMethodName builds the reflected method's name from the
 * companion byte table. The companion counters are shared by all instances and move on every call;
 * their parity chooses the branch logLabel takes.
 */
internal class CertificateNotAfterLabelAction(private val index: Int) : LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(log: LogElement): Unit {
        val unusedModulo = 2 % 2
        // callCounterA becomes (callCounterB + 31) mod 128; from the initial state that is 1 + 31
        // = 32. Nothing in this method branches on the parity.
        val step = callCounterB + 31
        callCounterA = step % 128
        val parity = step % 2
        log.logLabel(index)
        val result = Unit
        val nextStep = callCounterA + 47
        callCounterB = nextStep % 128
        val nextParity = nextStep % 2
        return result
    }

    /**
     * Extension on the receiving LogElement: it checks the receiver, gets the label text through
     * the out-array that decodeLabel fills, and logs that text with the index.
     */
    private fun LogElement.logLabel(index: Int) {
        val unusedModulo = 2 % 2
        val step = callCounterA + 35
        callCounterB = step % 128
        val parity = step % 2
        Intrinsics.checkNotNullParameter(this, "")
        val decoded: Any?
        if (parity == 0) {
            val offset = 1 % TextUtils.getTrimmedLength("")
            val out = arrayOfNulls<Any>(1)
            decodeLabel(offset, charArrayOf(), out)
            decoded = out[0]
        } else {
            val offset = TextUtils.getTrimmedLength("") + 1
            val out = arrayOfNulls<Any>(1)
            decodeLabel(offset, charArrayOf(), out)
            decoded = out[0]
        }
        // intern returns the pooled instance of the text, so repeated calls hand the log the same
        // String object.
        val encodedLabel = (decoded as String).intern()
        log(encodedLabel, index)
        val nextStep = callCounterA + 15
        callCounterB = nextStep % 128
        if (nextStep % 2 == 0) {
            val unusedQuotient = 16 / 0
        }
    }

    companion object {
        @JvmStatic
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Fixed at 26 and read nowhere in this class.
         */
        private val seed = 26
        // Control-flow counters updated on every pass
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var callCounterA = 0
        private var callCounterB = 1
        /**
         * Mutable and shared by every instance; decodeLabel XORs it with a constant to key
         * CharCipher.transform, and also passes it unchanged to the per-character reflected call.
         */
        private var cipherKey: Long = -7724843636922352634L

        // Deciphers the label characters and writes the text after the 4-char header to out[0]
        @JvmStatic
        private fun decodeLabel(offset: Int, charBuffer: CharArray, out: Array<Any?>) {
            val unusedModulo = 2 % 2
            val state = CharCipher()
            // transform returns the array the loop rewrites in place; its first four chars act as
            // a header that the body is mixed against.
            val buildArray = CharCipher.transform(cipherKey xor 0x6b41b274e570c68dL, charBuffer, offset)
            // Decoding starts after the header, and state.offset is the zero-based body index, so
            // position 4 maps to offset 0.
            state.position = 4
            var step = flowCounterA + 43
            flowCounterB = step % 128
            while (true) {
                val parity = step % 2
                if (state.position >= buildArray.size) {
                    break
                }
                state.offset = state.position - 4
                val position = state.position
                // Each body char is XORed with the header char at position mod 4; for example,
                // position 9 pairs with header index 1.
                val mixed = (buildArray[state.position].code xor buildArray[state.position % 4].code).toLong()
                val shift = state.offset.toLong()
                val key = cipherKey
                val decodedChar = try {
                    // The method is resolved only on the first miss and then stored under a fixed
                    // id, so later characters and later calls reuse the same Method.
                    var method = ReflectionCache.methodCache.get(-1235113930)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(View.resolveSize(0, 0) + 4,
                            1435 - TextUtils.indexOf("", "", 0),
                            TextUtils.indexOf("", "").toChar()) as Class<*>
                        val first = (-1).toByte()
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toInt(), second.toShort(), name)
                        method = cls.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, shift, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the callee in InvocationTargetException;
                    // rethrowing the cause passes the callee's own exception to the caller.
                    throw e.cause ?: e
                }
                // The reflected result replaces the char in place, so the array ends up holding
                // the decoded text.
                buildArray[position] = decodedChar
                // The loop never increments state.position itself; the loop advances only because
                // this reflected call receives the state object.
                try {
                    var method = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 10,
                            (ViewConfiguration.getTapTimeout() shr 16) + 174,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 725).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                step = flowCounterB + 29
                flowCounterA = step % 128
            }
            // The four header chars are dropped, so an array of exactly four chars gives an empty
            // string.
            out[0] = String(buildArray, 4, buildArray.size - 4)
        }

        // Builds a method name from the byte table and writes it to out[0]
        private fun decodeMethodName(base: Short, start: Int, count: Short, out: Array<Any?>) {
            // The buffer size is 1 - count*3; with count 0 it holds one byte, so the name is the
            // single start value start*2 + 122.
            val last = count * 3
            var value = start * 2 + 122
            val table: ByteArray? = encodedBytes
            var cursor = base + 4
            val buffer = ByteArray(1 - last)
            val end = 0 - last
            var written: Int
            // With a null table, value is first shifted by cursor + end.
            if (table == null) {
                written = 0
                value = cursor + end
            } else {
                written = 0
            }
            // Each pass stores the running value and then adds the next table byte, so every
            // output byte is a running sum over the table.
            while (true) {
                buffer[written] = value.toByte()
                if (written == end) {
                    // The String(bytes, hibyte) constructor makes one char per byte with a zero
                    // high byte.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                cursor++
                val next = table!![cursor]
                written++
                value += next
            }
        }

    }
}
