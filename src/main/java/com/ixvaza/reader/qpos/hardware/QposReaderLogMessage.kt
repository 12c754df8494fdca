/*
 * Writes one decoded text message into a LogElement each time the singleton function is invoked.
 * invoke advances a shared pair of counters and calls logMessage, which uses the parity of a
 * counter to pick a seed and offset, then asks decryptString to rebuild the text from character
 * segments. decryptString mixes the segments through four helper methods that it looks up by
 * reflection, builds their method names with decodePayload, and caches them in ReflectionCache.
 * The key fields and counters live in the companion object, so every call shares them.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import kotlin.Unit
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache

/**
 * Writes a decoded message into the given log element.
 */
internal class QposReaderLogMessage : FunctionBase(1), Function1<LogElement, Unit> {
    /**
     * Holds the singleton and all mutable state, so repeated invocations on any thread read and
     * write the same keys and counters.
     */
    companion object {
        @JvmField
        val INSTANCE: QposReaderLogMessage

        /**
         * charKey, intKey and longKey are set only by initKeys, and decryptString XORs each with a
         * fixed mask before mixing it into every output character.
         */
        private var charKey: Char = '\u0000'

        private var intKey: Int = 0

        private var longKey: Long = 0L

        private val payloadSeed: Int

        /**
         * rotatingIndexA and rotatingIndexB act as a counter pair: each step writes (other +
         * constant) % 128, so values stay in 0..127 whenever the source is non-negative.
         */
        private var rotatingIndexA: Int = 0

        private var rotatingIndexB: Int = 0

        /**
         * toggleState and indexState form a second counter pair, shared by invoke and logMessage;
         * their parity selects branches.
         */
        private var toggleState: Int = 0

        private var indexState: Int = 0

        /**
         * Source bytes that decodePayload subtracts, one by one, from a running value to produce
         * helper method names.
         */
        private val encodedPayload: ByteArray = byteArrayOf()

        /**
         * The counters are seeded before initKeys and INSTANCE so the first invoke sees defined
         * state.
         */
        init {
            payloadSeed = 154
            rotatingIndexA = 0
            rotatingIndexB = 1
            toggleState = 0
            indexState = 1

            initKeys()

            // Created after initKeys, so the singleton is never visible with unset keys.
            INSTANCE = QposReaderLogMessage()
            // Advances the counter pair once at class load, so toggleState becomes (1 + 81) % 128
            // = 82 before the first invoke.
            val tmpVal = indexState + 81
            toggleState = tmpVal % 128
            if (tmpVal % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initKeys() {
            longKey = 8205551751029217665L
            intKey = -1171367551
            charKey = '\u4ba3'
        }

        /**
         * Rebuilds a string from three character segments and writes it to result[0]. The output
         * has exactly as many characters as mixedSegmentC. The first two segments supply key
         * material that is updated as each character is produced.
         */
        private fun decryptString(
            payloadSeedInput: Char,
            encryptedSegmentA: CharArray,
            encodedSegmentB: CharArray,
            segmentOffset: Int,
            mixedSegmentC: CharArray,
            result: Array<Any?>
        ) {
            val unused = 2 % 2
            // CipherState carries the loop index and the current character between this loop and
            // the reflective helpers, which receive it as their first argument.
            val state = CipherState()
            val lengthA = encryptedSegmentA.size
            val tempA = CharArray(lengthA)
            val lengthB = encodedSegmentB.size
            val tempB = CharArray(lengthB)
            // The segments are copied so the caller's arrays are not changed when key material is
            // updated below.
            System.arraycopy(encryptedSegmentA, 0, tempA, 0, lengthA)
            System.arraycopy(encodedSegmentB, 0, tempB, 0, lengthB)
            // The seed only affects the first key character. For example, a seed with code 5 turns
            // a first character with code 3 into 3 xor 5 = 6.
            tempA[0] = (tempA[0].code xor payloadSeedInput.code).toChar()
            // The offset is added to the third character of the second segment, so that segment
            // needs at least three elements.
            tempB[2] = (tempB[2].code + segmentOffset).toChar()
            val outputLength = mixedSegmentC.size
            val sb = CharArray(outputLength)
            state.index = 0
            while (state.index < outputLength) {
                val step = rotatingIndexB + 73
                rotatingIndexA = step % 128
                val stepParity = step % 2

                // Helper methods are resolved reflectively once and cached by key.
                val lookupIndex: Int = try {
                    // Each helper Method is looked up once under a fixed integer key and reused
                    // from methodCache on later iterations and calls.
                    var method = ReflectionCache.methodCache.get(1264827685)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 14,
                            TextUtils.lastIndexOf("", '0', 0) + 972,
                            (android.os.Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodePayload(first.toShort(), second.toInt(), (second - 2).toByte().toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }

                // keyIndex chooses which slot of both key arrays is overwritten later in this
                // iteration.
                val keyIndex: Int = try {
                    var method = ReflectionCache.methodCache.get(1116259111)
                    if (method == null) {
                        val classSeed = Drawable.resolveOpacity(0, 0) + 39
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val holder = ReflectionCache.loadClass(
                            classSeed,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 523,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodePayload(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key character is selected by index % 4, so the first segment is read only at
                // positions 0 through 3 here.
                val firstComponent = tempA[state.index % 4].code * 32718
                val keyFactor = tempB[lookupIndex]
                // This helper returns nothing. It receives the state object and two numbers, so
                // any effect it has reaches the loop only through state, such as
                // state.currentChar.
                try {
                    var method = ReflectionCache.methodCache.get(-1432081152)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val holder = ReflectionCache.loadClass(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 22,
                            306 - TextUtils.lastIndexOf("", '0', 0),
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        decodePayload(first.toShort(), second.toInt(), second.toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, firstComponent, keyFactor.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val secondComponent = tempA[keyIndex].code * 32718
                val keyFactor2 = tempB[lookupIndex]
                // The fourth helper combines a scaled key character with a second-segment
                // character into one char that replaces a key slot.
                val mixedValue: Char = try {
                    var method = ReflectionCache.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            33 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            131 - TextUtils.getOffsetBefore("", 0),
                            (18514 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondComponent, keyFactor2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Both key arrays change at keyIndex, so each output character depends on all
                // earlier iterations. Characters must be produced strictly in order.
                tempB[keyIndex] = mixedValue
                tempA[keyIndex] = state.currentChar
                val cipherIndex = state.index
                val mixedChar = mixedSegmentC[state.index]
                // Each output character is the new key character XOR the matching mixedSegmentC
                // character XOR the three masked keys. The result is truncated to a 16-bit char.
                sb[cipherIndex] = (tempA[keyIndex].code.toLong()
                        xor mixedChar.code.toLong()
                        xor (longKey xor 0x71dff9d7ba2e5981L)
                        xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Incrementing the index ends the loop once it reaches the length of
                // mixedSegmentC.
                state.index++
                val nextStep = rotatingIndexB + 101
                rotatingIndexA = nextStep % 128
                val nextParity = nextStep % 2
            }
            // The result is returned through the array slot rather than a return value.
            result[0] = String(sb)
        }

        /**
         * Decodes one message and passes it to the log element. The parity of toggleState + 21
         * picks between two seed and offset pairs before decoding.
         */
        private fun logMessage(log: LogElement) {
            val unused = 2 % 2
            val step = toggleState + 21
            indexState = step % 128
            val parity = step % 2
            // Rejects a null log element before any decoding work.
            Intrinsics.checkNotNullParameter(log, "")
            val message: Any?
            if (parity == 0) {
                // Even-parity branch: its seed and offset differ from the odd branch, so each
                // branch yields a different decoded string.
                val seedChar = (11306 shl KeyEvent.normalizeMetaState(0)).toChar()
                val segmentA = charArrayOf()
                val segmentB = charArrayOf()
                val offset = -132389135 % ExpandableListView.getPackedPositionGroup(1L)
                val segmentC = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                decryptString(seedChar, segmentA, segmentB, offset, segmentC, result)
                message = result[0]
            } else {
                val seedChar = (5289 - KeyEvent.normalizeMetaState(0)).toChar()
                val segmentA = charArrayOf()
                val segmentB = charArrayOf()
                val offset = ExpandableListView.getPackedPositionGroup(0L) - 132389135
                val segmentC = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                decryptString(seedChar, segmentA, segmentB, offset, segmentC, result)
                message = result[0]
            }
            // Interning makes equal decoded messages share a single String instance.
            log.log((message as String).intern())
            // Advances the shared counter pair again after logging.
            val nextStep = toggleState + 29
            indexState = nextStep % 128
            if (nextStep % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds a short ISO-8859-1 string into result[0]. It starts from a value derived from
         * indexOffset, and each later byte is the previous one minus the next encodedPayload byte.
         */
        private fun decodePayload(offsetSeed: Short, indexOffset: Int, cipherOffset: Int, result: Array<Any?>) {
            // The string has offsetSeed * 4 + 1 bytes. With offsetSeed 0, as every caller in
            // decryptString passes, the loop writes one byte and returns at once.
            val length: Int = offsetSeed * 4
            val payload = encodedPayload
            // cipherOffset picks the starting position in the payload, and indexOffset picks the
            // starting value: 116 - 2 * 3 = 110 when indexOffset is 2.
            var SegmentALength = 4 - cipherOffset * 3
            var SegmentBLength = 116 - indexOffset * 3
            val buffer = ByteArray(length + 1)
            var bufferIndex: Int
            if (payload == null) {
                SegmentBLength = SegmentALength + -SegmentBLength
                SegmentALength++
                bufferIndex = 0
            } else {
                bufferIndex = 0
            }
            // The first byte is written before the length check, so even a zero length yields one
            // character.
            while (true) {
                buffer[bufferIndex] = SegmentBLength.toByte()
                if (bufferIndex == length) {
                    result[0] = String(buffer, charset("ISO-8859-1"))
                    return
                }
                bufferIndex++
                SegmentBLength += -payload[SegmentALength]
                SegmentALength++
            }
        }
    }

    /**
     * Entry point used as a (LogElement) -> Unit function. It advances the shared counters, logs
     * the message and returns Unit.
     */
    override fun invoke(p1: LogElement): Unit {
        val unused = 2 % 2
        // toggleState is refreshed from indexState before logMessage reads it, so the branch
        // logMessage takes depends on earlier calls.
        val step = indexState + 3
        toggleState = step % 128
        val parity = step % 2
        logMessage(p1)
        val completion: Unit
        if (parity != 0) {
            completion = Unit
            val trap = 86 / 0
        } else {
            completion = Unit
        }
        // Final counter step, leaving indexState for the next invocation.
        val nextStep = toggleState + 89
        indexState = nextStep % 128
        if (nextStep % 2 == 0) {
            val trap = 78 / 0
        }
        return completion
    }

}
