/*
 * Runs as a coroutine body that collects the fragment view model's error flow with collectLatest,
 * handing values to a PaymentWebviewErrorCollector built for the same fragment. invoke casts its
 * two arguments to a scope and a completion, collectFlow asks create for a fresh instance tied to
 * that completion, and invokeSuspend then drives a two-state machine in which label 0 starts the
 * collection and label 1 handles the resumption after it. The companion holds counters shared by
 * every instance, plus the decoding routines that build the text of the error raised for an
 * unexpected label, with reflective methods looked up once and cached.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import support.BlockCipherState
import kotlin.coroutines.Continuation
import o.CoroutineLambda
import o.CoroutineMarker
import support.ReflectionRegistry
import kotlin.Result
import kotlin.Unit

internal class PaymentWebviewFlowCollector(
    private val fragment: PaymentWebviewFragment,
    continuation: Continuation<in PaymentWebviewFlowCollector>?
) : CoroutineLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resumption point of the state machine: 0 before collection starts, 1 once collectLatest has
     * been called; no other value is ever stored.
     */
    private var label = 0

    /**
     * Called once with Unit through collectFlow and again by the coroutine machinery when
     * collectLatest resumes; result carries the outcome of that suspended call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val currentLabel = label
        // A nonzero label means this is a resumption, so no second collection is started here.
        if (currentLabel != 0) {
            val step = branchCounter + 59
            val next = step % 128
            stepCounter = next
            // Any label other than 0 or 1 is rejected with an IllegalStateException whose text
            // comes from decrypt.
            if (currentLabel != 1) {
                val message = arrayOfNulls<Any>(1)
                decrypt(Color.alpha(0) + 47, intArrayOf(), message)
                throw IllegalStateException((message[0] as String).intern())
            }
            // On resumption, a failure from collectLatest is rethrown to whoever resumed this
            // continuation instead of being returned.
            if (result is Result.Failure) {
                throw result.exception
            }
            branchCounter = (next + 123) % 128
        } else {
            if (result is Result.Failure) {
                throw result.exception
            }
            // The collector gets a null continuation; collectLatest cancels the collector's work
            // on one error value when a newer one arrives.
            val error = fragment.viewModel.error
            val function = PaymentWebviewErrorCollector(fragment, null)
            // label must be set before the suspending call, so that a later resumption lands in
            // the branch above rather than starting collection again.
            label = 1
            // collectLatest is a suspend function; it runs with this coroutine as its continuation
            val collectLatest = Flow<Any?>::collectLatest as (Any?, Any?, Any?) -> Any?
            if (collectLatest(error, function, this) === suspended) {
                // When collectLatest suspends, the marker is returned so the caller knows this
                // body has not finished; the final outcome arrives later through invokeSuspend.
                stepCounter = (branchCounter + 55) % 128
                return suspended
            }
        }
        // Reached when collectLatest finishes without suspending, or on a successful resumption
        // with label 1.
        return Unit
    }

    /**
     * Builds a new instance bound to continuation and runs its first step synchronously, so the
     * returned value is Unit or the suspension marker; scope is passed to create but not kept.
     */
    private fun collectFlow(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        branchCounter = (stepCounter + 73) % 128
        val result = (create(scope, continuation) as PaymentWebviewFlowCollector).invokeSuspend(Unit)
        val step = branchCounter + 27
        stepCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Entry point when this object runs as a block with a CoroutineScope receiver: p1 is the scope
     * and p2 the completion, and the casts throw ClassCastException for other types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = stepCounter + 79
        branchCounter = step % 128
        val parity = step % 2
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<in Unit>
        if (parity == 0) {
            collectFlow(scope, continuation)
            throw NullPointerException()
        }
        val result = collectFlow(scope, continuation)
        val next = stepCounter + 59
        branchCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * value is dropped because the body never uses the scope; completion becomes the continuation
     * that receives this coroutine's final result.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = PaymentWebviewFlowCollector(
            fragment,
            completion as Continuation<in PaymentWebviewFlowCollector>
        ) as Continuation<Unit>
        val step = branchCounter + 25
        stepCounter = step % 128
        if (step % 2 != 0) {
            val crash = 9 / 0
        }
        return created
    }

    companion object {
        private val decodeTable: ByteArray? = byteArrayOf()
        private const val DECODE_SEED = 144
        private var decodeCounter = 0
        private var decodeStep = 1
        /**
         * These counters live in the companion, so every instance updates the same pair; each
         * update takes the sum modulo 128, keeping them in 0..127.
         */
        private var stepCounter = 0
        private var branchCounter = 1
        /**
         * decrypt maps each entry through a reflectively loaded Int-to-Int method before use; the
         * mapped values go into local arrays and the field itself is never reassigned.
         */
        private var cipherKeys: IntArray? = intArrayOf()

        // Decodes packed character data into out[0].
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // data packs two 16-bit characters into each Int, so each pair of Ints forms one block
            // split into 32-bit left and right halves; chars holds two characters per Int and
            // length chooses how many to keep.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var keys = cipherKeys
            if (keys != null) {
                val step = decodeStep + 17
                decodeCounter = step % 128
                val size = keys.size
                val decoded = IntArray(size)
                var index = if (step % 2 != 0) 1 else 0
                while (index < size) {
                    decodeCounter = (decodeStep + 51) % 128
                    val value: Int
                    try {
                        // The Method is cached in ReflectionRegistry.methodCache under a fixed int
                        // key, so the class load and name lookup happen only when the cache has no
                        // entry for that key.
                        var method = ReflectionRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                4 - TextUtils.getOffsetBefore("", 0),
                                1612 - Drawable.resolveOpacity(0, 0),
                                (65419 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), (second - 2).toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target; rethrowing the
                        // cause surfaces the underlying exception, falling back to the throwable
                        // itself when it has no cause.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                    decodeStep = (decodeCounter + 113) % 128
                }
                keys = decoded
            }
            // arraycopy below copies size entries from source, so both mapped arrays need the same
            // length, and the rounds read roundKeys[16] and roundKeys[17], so at least 18 keys are
            // required.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // The key array is mapped a second time, independently of the first pass, to fill
            // roundKeys; the first pass contributes only its length.
            var source = cipherKeys
            if (source != null) {
                val sourceSize = source.size
                val decodedSource = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    decodeCounter = (decodeStep + 53) % 128
                    val value: Int
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1936319349)
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                4 - (ViewConfiguration.getTouchSlop() shr 8),
                                Color.green(0) + 1612,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), (second - 2).toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedSource[index] = value
                }
                source = decodedSource
            }
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            // state.index is not advanced in this loop body except possibly inside the reflective
            // call at its end, so that call must move it past the current pair or the loop never
            // ends.
            while (state.index < data.size) {
                // Each Int is split into its high and low 16 bits; data[state.index + 1] must
                // exist, so data needs an even length.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKeys runs on roundKeys before and after every block, so the keys in use
                // depend on how many blocks came before.
                BlockCipherState.permuteKeys(roundKeys)
                var round = 0
                // Each of the 16 rounds mixes the left half with that round's key, feeds it
                // through mix and the reflective step, then moves the old right half to the left
                // and stores the step's result on the right.
                while (round < 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next: Int
                    try {
                        var method = ReflectionRegistry.methodCache.get(1613117724)
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                4 - View.MeasureSpec.getMode(0),
                                View.MeasureSpec.getMode(0) + 1612,
                                (65418 - android.os.Process.getGidForName("")).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), (second - 3).toShort(), name)
                            method = type.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionRegistry.methodCache.put(1613117724, method)
                        }
                        next = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                    decodeStep = (decodeCounter + 21) % 128
                }
                // After the last round the halves are swapped back, then combined with the two
                // remaining keys: index 16 on the right, 17 on the left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                // The four characters go to positions index*2 through index*2+3; because each
                // block consumes two Ints, consecutive blocks fill consecutive groups of four.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionRegistry.methodCache.get(-1698675553)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val type = ReflectionRegistry.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30,
                            906 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), second.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Characters past length are dropped, and a length greater than chars.size throws.
            out[0] = String(chars, 0, length)
        }

        // Decodes a reflective member name into out[0].
        private fun decodeName(seed: Short, offset: Int, shift: Short, out: Array<Any?>) {
            // Produces 1 - 2*seed bytes read as ISO-8859-1: the first is 117 - offset, and each
            // later byte is the previous one minus the next decodeTable entry, starting at index 4
            // - 2*shift; with seed 0, as in every call here, one byte is written and the table is
            // never read.
            var tableIndex = 3 - shift * 2
            val table = decodeTable
            val doubled = seed * 2
            var current = 117 - offset
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // Without a table the start value comes from tableIndex and the length instead of
            // offset, and only a one-byte result avoids dereferencing the missing table.
            if (table == null) {
                current = tableIndex + -last
            }
            while (true) {
                bytes[position] = current.toByte()
                tableIndex++
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                current += -table!![tableIndex]
            }
        }
    }
}
