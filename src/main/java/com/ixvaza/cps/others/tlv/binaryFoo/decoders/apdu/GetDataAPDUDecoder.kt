/*
 * Decodes a GET DATA command APDU into a DecodedData entry. Its description is the tag read from
 * the command's P1-P2 hex digits, looked up against the session's tag metadata. Its label comes
 * from decryptString, which builds a character table and a key through helpers resolved by
 * reflection and cached in Reflect.methodCache, then maps each input element in reverse order
 * through that table. Both command and decode update the shared branchState counter from
 * branchSeed before returning.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag

import java.lang.reflect.Method

import o.ChainState
import support.Reflect

class GetDataAPDUDecoder : CommandAPDUDecoder {
    /**
     * Reports GetData; with branchSeed at 1 both checks see even numbers (48 and 122), so neither
     * exception is thrown.
     */
    override val command: APDUCommand
        get() {
            val first = branchSeed + 47
            branchState = first % 128
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            val command = APDUCommand.GetData
            val second = branchSeed + 121
            branchState = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return command
        }

    override fun decode(apdu: String, offset: Int, session: DecodeSession): DecodedData {
        // Hex characters 4 to 7 are the P1 and P2 bytes, which in GET DATA carry the requested
        // tag; an apdu shorter than eight characters throws StringIndexOutOfBoundsException here.
        val tag = apdu.substring(4, 8).let(Tag::fromHex)
        // A session without tag metadata fails here with a NullPointerException.
        val tagMetaData = session.tagMetaData!!
        val decoded = arrayOfNulls<Any>(1)
        // View.combineMeasuredStates(0, 0) is 0, so the shift passed is 127.
        decryptString(127 - View.combineMeasuredStates(0, 0), byteArrayOf(), null, null, decoded)
        val name = (decoded[0] as String).intern()
        val description = tag.toString(tagMetaData)
        val data = DecodedData(null, name, description, offset, offset + 5)
        // branchSeed + 41 is 42, which is even, so the ArithmeticException branch is not taken.
        val check = branchSeed + 41
        branchState = check % 128
        if (check % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return data
    }

    private companion object {
        // Encoded bytes from which reflective method names are rebuilt
        private val NAME_BYTES = byteArrayOf()
        /**
         * Shared by the char and int branches of decryptString, each storing a value mod 128 that
         * the other reads.
         */
        private var mixCounter = 0
        private var mixState = 1
        /**
         * Written by command and decode, each time as a sum with branchSeed taken mod 128.
         */
        private var branchState = 0
        private val branchSeed = 1
        private val charTable = charArrayOf()
        private val useCharInput = true
        private val keySeed = -5208771
        private val useByteInput = true

        /**
         * Float sign as -1, 0 or 1; NaN fails both comparisons and gives -1.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Runs a reflective call and rethrows the underlying cause of any failure
        private inline fun <T> rethrowCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so its
                // cause is thrown instead; an exception with no cause is rethrown as is.
                throw e.cause ?: e
            }

        // Advances the decoding position of the given state through a reflectively resolved helper
        private fun advance(state: ChainState, loadType: () -> Any?) {
            rethrowCause {
                // The resolved Method is cached under a fixed key, so the class is loaded and the
                // name rebuilt only on the first call.
                var method = Reflect.methodCache[-1829869348]
                if (method == null) {
                    val type = loadType() as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    // Seeds 0, 1 and 0 give a size of 1, so the one-character name comes from the
                    // starting value alone and no byte of NAME_BYTES is read.
                    buildName(zero, one, one - 1, methodName)
                    method = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    Reflect.methodCache[-1829869348] = method
                }
                (method as Method).invoke(null, state, state)
            }
        }

        /**
         * Writes the decoded string into out[0], so callers pass a one-element array. Which input
         * is read depends on useByteInput and useCharInput, checked in that order.
         */
        private fun decryptString(shift: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            val state = ChainState()
            val source = charTable
            val table = CharArray(source.size)
            for (index in source.indices) {
                // Each entry of charTable is passed by its code to a cached reflective helper,
                // which returns the mapped character for the table.
                val args = arrayOf<Any?>(source[index].code)
                table[index] = rethrowCause {
                    var method = Reflect.methodCache[398342046]
                    if (method == null) {
                        method = (Reflect.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 10,
                            sign(ViewConfiguration.getScrollFriction()) + 73,
                            (31283 - sign(AudioTrack.getMaxVolume())).toChar()
                        ) as Class<*>).getMethod("", Integer.TYPE)
                        Reflect.methodCache[398342046] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                }
            }

            // The key is what a second reflective helper returns for keySeed; it is subtracted
            // from every table character picked below.
            val key = rethrowCause {
                var method = Reflect.methodCache[-648424628]
                if (method == null) {
                    val type = Reflect.loadClass(
                        4 - sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1435,
                        sign(TypedValue.complexToFloat(0)).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val methodName = arrayOfNulls<Any>(1)
                    buildName(zero, zero, zero.toInt(), methodName)
                    method = type.getMethod(methodName[0] as String, Integer.TYPE)
                    Reflect.methodCache[-648424628] = method
                }
                (method as Method).invoke(null, keySeed) as Int
            }

            if (useByteInput) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                // The loop body never changes state.index itself; advance must move it forward, or
                // the loop would not end.
                while (state.index < state.length) {
                    // Bytes are read from last to first, so result is reversed relative to the
                    // input; each byte plus shift selects the table entry.
                    result[state.index] = (table[bytes[state.length - 1 - state.index] + shift].code - key).toChar()
                    advance(state) {
                        Reflect.loadClass(
                            View.resolveSize(0, 0) + 4,
                            TextUtils.indexOf("", "") + 1489,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        )
                    }
                }
                out[0] = String(result)
                return
            }

            if (useCharInput) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                var counter = mixCounter + 57
                var next = counter % 128
                while (true) {
                    // mixState takes mixCounter + 57 mod 128 on the first pass and mixCounter + 73
                    // mod 128 on later ones.
                    mixState = next
                    if (state.index >= state.length) {
                        break
                    }
                    // Characters are also read in reverse, but here shift is subtracted from the
                    // character code before indexing the table.
                    result[state.index] = (table[chars[state.length - 1 - state.index].code - shift].code - key).toChar()
                    advance(state) {
                        Reflect.loadClass(
                            4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            TextUtils.indexOf("", '0', 0, 0) + 1490,
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        )
                    }
                    counter = mixCounter + 73
                    next = counter % 128
                }
                out[0] = String(result)
                return
            }

            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // mixCounter is set from mixState + 61 mod 128, and the parity of that sum picks
                // which formula fills the slot.
                val counter = mixState + 61
                mixCounter = counter % 128
                val nextIndex: Int
                if (counter % 2 != 0) {
                    result[state.index] = (table[ints[state.length shl 1 shr state.index] + shift].code - key).toChar()
                    nextIndex = state.index
                } else {
                    // On even counters the element is read in reverse order and the index advances
                    // by one.
                    result[state.index] = (table[ints[state.length - 1 - state.index] - shift].code - key).toChar()
                    nextIndex = state.index + 1
                }
                state.index = nextIndex
            }
            out[0] = String(result)
        }

        // Rebuilds a short method name from NAME_BYTES, each byte taken as a Latin-1 character
        private fun buildName(positionSeed: Byte, valueSeed: Byte, lengthSeed: Int, out: Array<Any?>) {
            // Seeds of 0 start at position 4 with starting value 101; a valueSeed of 1 lowers the
            // start by 2, and a lengthSeed of 0 gives size 1.
            var position = 4 - positionSeed * 4
            val source = NAME_BYTES
            val size = 1 - lengthSeed * 4
            var value = 101 - valueSeed * 2
            val result = ByteArray(size)
            var written = 0
            result[written++] = value.toByte()
            while (written != size) {
                // Each further character is the previous value minus the next byte of NAME_BYTES,
                // truncated to a byte.
                value -= source[position]
                position++
                result[written++] = value.toByte()
            }
            // Masking with 0xff reads each byte as unsigned, mapping it to the character with the
            // same code.
            out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
