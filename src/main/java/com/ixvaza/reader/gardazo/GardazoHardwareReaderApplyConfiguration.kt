/*
 * Runs one suspending call to GardazoHardwareReader.applyConfiguration as a one-argument suspend
 * lambda, with invokeSuspend acting as the coroutine state machine. invoke casts its argument to
 * the caller's continuation, and createAndResume builds a fresh instance through create, bound to
 * the same reader and configuration, then starts it with a Unit success result. The label field
 * records whether the call has already been made: 0 starts it, and 1 resumes with its outcome. The
 * companion holds static state shared by every instance, including a reflection-driven block
 * routine that turns int pairs into the text of the exception raised for an unexpected label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.reader.model.configuration.ReaderConfiguration

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import support.BlockState
import support.ClassResolver

/**
 * The arity of 1 given to SuspendLambda matches the Function1 it implements; reader and
 * configuration are captured here and passed into each new instance made by create.
 */
internal class GardazoHardwareReaderApplyConfiguration(
    private var reader: GardazoHardwareReader,
    private var configuration: ReaderConfiguration,
    completion: Continuation<*>?,
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {
    /**
     * Position of the state machine, starting at 0; it is set to 1 just before the suspending call
     * so that a later resume takes the first branch of invokeSuspend.
     */
    private var label: Int = 0

    /**
     * Returns Unit when applyConfiguration completes, or COROUTINE_SUSPENDED when it suspends; in
     * the latter case the coroutine machinery calls this method again with the outcome in result
     * and label already at 1.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = 2 % 2
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        // A nonzero label means this is a resume after applyConfiguration suspended, not a fresh
        // start.
        if (currentLabel != 0) {
            var i1 = flowOffset
            val i2 = i1 + 109
            flowCounter = i2 % 128
            // Only label 1 is a state this machine sets; any other value raises
            // IllegalStateException with a message built by decodeString.
            if (if (i2 % 2 != 0) currentLabel != 1 else currentLabel != 1) {
                val i3 = 47 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val data = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(i3, data, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            i1 += 109
            flowCounter = i1 % 128
            if (i1 % 2 != 0) {
                val isFailure = result.isFailure
                throw NullPointerException()
            }
            // On resume, rethrows a failure reported by applyConfiguration; on success the value
            // is discarded, since the lambda returns Unit.
            result.getOrThrow()
        } else {
            // A fresh start receives Result.success(Unit) from createAndResume; a failure here is
            // rethrown before any work is done.
            result.getOrThrow()
            val reader = this.reader
            val configuration = configuration
            // The label must change before the call: if applyConfiguration suspends and later
            // resumes this continuation, label 1 prevents the configuration from being applied a
            // second time.
            label = 1
            // Identity comparison against the marker object, which is how a suspend function
            // signals that it has not finished yet.
            if (reader.applyConfiguration(configuration, this) === suspended) {
                return suspended
            }
        }
        // Reached either when applyConfiguration returned without suspending or after a successful
        // resume.
        val unit = Unit
        val i1 = flowOffset + 113
        flowCounter = i1 % 128
        val i2 = i1 % 2
        return unit
    }

    /**
     * Entry point used through Function1; the single argument is the completion continuation, and
     * the return value is whatever createAndResume produces.
     */
    override fun invoke(continuation: Any?): Any? {
        val i = 2 % 2
        val i1 = flowCounter + 57
        flowOffset = i1 % 128
        val i2 = i1 % 2
        // Unchecked cast, so an argument that is not a Continuation fails here with
        // ClassCastException.
        val completion = continuation as Continuation<Unit>
        if (i2 == 0) {
            createAndResume(completion)
            throw NullPointerException()
        }
        return createAndResume(completion)
    }

    /**
     * Each invocation gets a new instance with label 0, so separate runs of the lambda never share
     * state-machine progress; completion is resumed once that instance finishes.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val i = 2 % 2
        val access = GardazoHardwareReaderApplyConfiguration(reader, configuration, completion)
        val i1 = flowOffset + 91
        flowCounter = i1 % 128
        val i2 = i1 % 2
        return access
    }

    /**
     * Returns Unit or COROUTINE_SUSPENDED, which invoke passes straight back to its caller.
     */
    private fun createAndResume(continuation: Continuation<in Unit>): Any? {
        val i = 2 % 2
        val i1 = flowOffset + 65
        flowCounter = i1 % 128
        val i2 = i1 % 2
        // Result.success(Unit) is the starting input that the label-0 branch accepts through
        // getOrThrow.
        val result = (create(continuation) as GardazoHardwareReaderApplyConfiguration)
            .invokeSuspend(Result.success(Unit))
        if (i2 != 0) {
            val i3 = 10 / 0
        }
        return result
    }

    companion object {
        /**
         * Byte source read by decodeName, which subtracts successive entries to build a method
         * name.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private const val nameSeed: Int = 60
        private var decodeCounter: Int = 0
        private var decodeResult: Int = 1
        private var flowCounter: Int = 0
        private var flowOffset: Int = 1
        /**
         * Source keys; when non-null, each entry is mapped through a reflectively resolved static
         * int-to-int method before decodeString uses it.
         */
        private var cipherKeys: IntArray? = intArrayOf()

        // Decodes an encrypted string with the 16-round block cipher whose steps are resolved by reflection.
        private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
            val i1 = 2 % 2
            // The state object carries the block position and the left and right halves into the
            // reflected helpers; block holds four 16-bit chars for each pair of ints, which is why
            // chars is twice the length of data.
            val state = BlockState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // First pass over cipherKeys; the Method is looked up in ClassResolver.methodCache
            // under a fixed key and resolved only on a miss, so later calls reuse the cached
            // Method.
            var keys = cipherKeys
            if (keys != null) {
                val size = keys.size
                val decoded = IntArray(size)
                for (index in 0 until size) {
                    val key = keys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method = ClassResolver.methodCache.get(-1936319349)
                        if (method == null) {
                            // The class coordinates are fixed offsets plus the sign of a platform
                            // value, so each can only vary by -1, 0 or 1.
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val i4 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4
                            val i5 = 1611 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val resolved = ClassResolver.resolveClass(
                                i4, i5,
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 65418).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 - 2).toShort(), name)
                            method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1936319349, method)
                        }
                        // Static invocation with a null receiver; the boxed result is cast back to
                        // Int.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = value
                }
                keys = decoded
            }
            // The mapped keys only set the size here; the second pass repeats the same mapping to
            // produce the values copied into roundKeys.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var source = cipherKeys
            if (source != null) {
                val sourceSize = source.size
                val decoded = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val key = source[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method = ClassResolver.methodCache.get(-1936319349)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val i4 = 5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val i5 = 1611 - android.os.Process.getGidForName("")
                            val maxVolume = AudioTrack.getMaxVolume()
                            val resolved = ClassResolver.resolveClass(
                                i4, i5,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65418).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 - 2).toShort(), name)
                            method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = value
                }
                val i2 = decodeCounter + 105
                decodeResult = i2 % 128
                if (i2 % 2 == 0) {
                    val i3 = 3 % 5
                }
                source = decoded
            }
            // Copies size entries into roundKeys, so source must hold at least that many.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.position = 0
            // Each pass reads data[position] and data[position + 1] as one 64-bit block; position
            // is changed only by the reflected calls that receive state.
            while (state.position < data.size) {
                val i2 = decodeCounter + 5
                decodeResult = i2 % 128
                val i3 = i2 % 2
                // Each int splits into a high and a low 16-bit char; for example, 0x00410042 gives
                // 0x0041 and 0x0042, which the two lines after this one reassemble into the same
                // int.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The round keys are permuted before the rounds and again after the output, so
                // each block is processed with a different key order.
                BlockState.permuteKeys(roundKeys)
                var round = 0
                // Sixteen rounds use roundKeys[0] through roundKeys[15]: left is XORed with a key,
                // mixed, and combined by the reflected helper into the new right while the halves
                // swap; entries 16 and 17 are used after the loop, so roundKeys needs at least 18
                // entries.
                while (round < 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.mix(state.left)
                    val next: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ClassResolver.methodCache.get(1613117724)
                        if (method == null) {
                            val i5 = TextUtils.getOffsetBefore("", 0) + 4
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val resolved = ClassResolver.resolveClass(
                                i5,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1612,
                                (Color.blue(0) + 65419).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 - 3).toShort(), name)
                            method = resolved.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ClassResolver.methodCache.put(1613117724, method)
                        }
                        next = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }
                // Swapping the halves back undoes the extra swap made by the last round before the
                // final two keys are applied.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // The unsigned shift keeps each high half in the 0 to 0xFFFF range regardless of
                // sign.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.permuteKeys(roundKeys)
                // Four output chars per block start at position * 2, so position * 2 + 3 must stay
                // below chars.size.
                chars[state.position * 2] = block[0]
                chars[state.position * 2 + 1] = block[1]
                chars[state.position * 2 + 2] = block[2]
                chars[state.position * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassResolver.methodCache.get(-1698675553)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val resolved = ClassResolver.resolveClass(
                            30 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            906 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (AndroidCharacter.getMirror('0').code - 48).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), b1.toShort(), name)
                        method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Keeps only the first length chars, dropping the padding in the final block; a length
            // larger than chars.size makes the String constructor throw.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun decodeName(count: Int, offset: Int, start: Short, out: Array<Any?>) {
            // Builds count * 3 + 1 bytes: the first is 117 minus offset, and each later byte is
            // the previous one minus the next nameBytes entry, read from index 4 - start * 3
            // onward; with count 0 a single byte results and nameBytes is not read.
            val bytes = nameBytes
            val last = count * 3
            var index = 3 - start * 3
            var value = 117 - offset
            val result = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                value += -last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // This String constructor maps each byte to a char whose high byte is the
                    // given 0.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                value += -bytes[index]
            }
        }
    }
}
