/*
 * Builds a Koin module that registers one Gson adapter declaration, pairing the runtime type of
 * SendReceiptRequest with SendReceiptRequestSerializer under a name produced at run time. The
 * module block hands itself to a private singleton whose configure step calls
 * declareRequestAdapter, which decodes the name and passes it, interned, to declareGsonAdapter.
 * Decoding walks a prepared char array and calls two helper methods found by reflection, caching
 * each in ReflectionCache.methods under a fixed integer key so the lookup runs once. The singleton
 * also keeps mutable counters, advanced modulo 128, whose parity picks branches.
 */
package com.ixvaza.payments.receipt.send.di

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.reflect.TypeToken
import com.ixvaza.payments.receipt.send.api.adapters.SendReceiptGsonAdapterDeclarations
import com.ixvaza.payments.receipt.send.api.models.SendReceiptRequest
import support.CharDecodeState
import com.ixvaza.cps.utils.api.GsonAdapterApplier as GsonAdapterDeclaration
import support.ReflectionCache
import com.ixvaza.cps.utils.koin.gsonAdapterApplier as declareGsonAdapter
import org.koin.core.module.Module
import org.koin.dsl.module
import java.lang.reflect.Method

/**
 * Passes the module DSL receiver on, so the adapter is declared inside this module.
 */
val gsonAdapterApplierModule = module {
    SendReceiptAdapterRegistration.configure(this)
}

/**
 * Initialized on first access from the module block; its init sets nameKey before configure can
 * run decode.
 */
private object SendReceiptAdapterRegistration {
    /**
     * XORed with a constant before the char array is prepared, and also handed to the first helper
     * as its third argument.
     */
    private var nameKey = 0L
    private val methodNameBytes = byteArrayOf()
    private val methodNameSeed = 87
    /**
     * These counters are always reduced modulo 128, so they stay in 0..127.
     */
    private var loopCounter = 0
    private var entryCounter = 1
    private var invokeCounter = 0
    private var registerCounter = 1

    init {
        resetNameKey()
        // With invokeCounter starting at 0, step is 25, so registerCounter becomes 25 and the odd
        // step skips the throw.
        val step = invokeCounter + 25
        registerCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun configure(module: Module) {
        // From registerCounter 25 after init, step is 146 and invokeCounter becomes 18; later
        // nextStep is 135, odd, so no exception follows.
        val step = registerCounter + 121
        invokeCounter = step % 128
        declareRequestAdapter(module)
        val nextStep = invokeCounter + 117
        registerCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun declareRequestAdapter(module: Module) {
        // With invokeCounter at 18 the step is 85, odd, so the else branch runs; the branches
        // differ only in the start index given to decode.
        val step = invokeCounter + 67
        registerCounter = step % 128
        val name = if (step % 2 == 0) {
            KeyEvent.keyCodeFromString("")
            decode(0, charArrayOf())
        } else {
            decode(KeyEvent.keyCodeFromString("") + 1, charArrayOf())
        }
        module.declareGsonAdapter(name.intern()) {
            // The anonymous TypeToken subclass captures the generic type SendReceiptRequest for
            // Gson.
            GsonAdapterDeclaration(
                object : TypeToken<SendReceiptRequest>() {}.type,
                SendReceiptGsonAdapterDeclarations.SendReceiptRequestSerializer(),
            )
        }
    }

    // Decodes the adapter name at runtime through reflectively resolved helpers.
    private fun decode(start: Int, chars: CharArray): String {
        val state = CharDecodeState()
        // The first four chars of the prepared array act as a key block that the loop reads but
        // does not rewrite.
        val decoded = CharDecodeState.prepare(nameKey xor 0x6b41b274e570c68dL, chars, start)
        state.position = 4
        val entryStep = loopCounter + 115
        entryCounter = entryStep % 128
        // The loop body never increments position itself; the second helper is expected to advance
        // it, or the loop would not end.
        while (state.position < decoded.size) {
            val loopStep = entryCounter + 5
            loopCounter = loopStep % 128
            // offset is the index in the output text, so position 4 maps to offset 0.
            state.offset = state.position - 4
            val target = state.position
            // Each char is XORed with the key-block char at position % 4 before the helper
            // transforms it.
            val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = nameKey
            val value: Char = try {
                // Resolved only on the first iteration that finds the cache empty; later calls
                // reuse the cached Method.
                var method = ReflectionCache.methods[-1235113930]
                if (method == null) {
                    val priorityShift = ((Process.getThreadPriority(0) + 20) shr 6) + 4
                    val slopOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 1435
                    val complex = TypedValue.complexToFloat(0)
                    val decoderClass = ReflectionCache.resolveClass(
                        priorityShift,
                        slopOffset,
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                    ) as Class<*>
                    val zero: Byte = 0
                    method = decoderClass.getMethod(
                        methodName(zero.toInt(), zero, zero.toInt()),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                    )
                    ReflectionCache.methods[-1235113930] = method
                }
                (method as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper so the helper's own exception propagates instead.
                throw e.cause ?: e
            }
            // Writes the result in place, so the array ends up holding the decoded text after the
            // key block.
            decoded[target] = value
            try {
                var method = ReflectionCache.methods[234402381]
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    method = (
                        ReflectionCache.resolveClass(
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 8,
                            ExpandableListView.getPackedPositionGroup(0L) + 174,
                            (TextUtils.indexOf("", '0', 0, 0) + 726).toChar(),
                        ) as Class<*>
                        ).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[234402381] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four-char key block and returns the remainder.
        return String(decoded, 4, decoded.size - 4)
    }

    private fun resetNameKey() {
        nameKey = -11055293015379598L
    }

    /**
     * Each output byte is the running value, which then drops by the next source byte; called with
     * zeros, last is 0, so one byte is written and it returns before source is read.
     */
    private fun methodName(seed: Int, length: Byte, start: Int): String {
        val last = length * 2
        val source: ByteArray? = methodNameBytes
        var value = seed * 3 + 122
        var index = start * 3 + 4
        val result = ByteArray(last + 1)
        val position: Int
        if (source == null) {
            var next = index
            next++
            value += -index
            index = next
            position = 0
        } else {
            position = 0
        }
        var current = position
        while (true) {
            result[current] = value.toByte()
            if (current == last) {
                // This constructor takes 0 as the high byte of every char, so each byte maps to
                // one char.
                return java.lang.String(result, 0).toString()
            }
            val delta = source!![index]
            current++
            index++
            value += -delta
        }
    }
}
