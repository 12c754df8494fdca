/*
 * Serializes a SignatureImage into a one-property JsonObject whose property name is produced at
 * run time by decodeString. decodeString runs a 16-round Feistel-style block cipher over pairs of
 * ints, taking its key schedule from table and its round step from methods found by reflection.
 * invokeCached looks each such method up once per int key in ReflectionRegistry's cache and calls
 * it statically. decodeName builds the method names from encodedData.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.api.adapters

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.CipherBlock
import support.ReflectionRegistry

/**
 * Key material for decodeString; every entry is mapped through a reflectively found Int-to-Int
 * method before use.
 */
private val table: IntArray? = intArrayOf()
/**
 * Byte source that decodeName subtracts from a running value to produce each character of a method
 * name.
 */
private val encodedData: ByteArray? = byteArrayOf()

object SignatureGsonAdapterDeclarations {
    class SignatureImageSerializer : JsonSerializer<SignatureImage> {
        override fun serialize(
            src: SignatureImage,
            type: Type?,
            context: JsonSerializationContext?,
        ): JsonElement =
            JsonObject().apply {
                // The property name comes from decodeString with a length computed from the
                // process id, and it is interned before being used as the key.
                val key = decodeString(
                    (Process.myPid() shr 22) + 15, intArrayOf())
                addProperty(key.intern(), src.base64)
            }
    }
}

/**
 * Looks a method up once, caches it and invokes it statically; a failure is rethrown as its cause when there is one.
 */
private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
    try {
        var method = ReflectionRegistry.methodCache.get(key)
        if (method == null) {
            method = lookup()
            ReflectionRegistry.methodCache.put(key, method)
        }
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps the target's exception in InvocationTargetException; unwrapping
        // rethrows the original, while a failure without a cause is rethrown as is.
        throw e.cause ?: e
    }
}

/**
 * Decrypts [data] two ints at a time with a 16-round block cipher whose key schedule comes from [table],
 * returning the first [length] characters.
 */
private fun decodeString(length: Int, data: IntArray): String {
    val state = CipherBlock()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    var keys = table
    if (keys != null) {
        val resolved = IntArray(keys.size)
        for (index in keys.indices) {
            // Both mapping loops use the same cache key, so whichever lookup runs first supplies
            // the Method for both.
            resolved[index] = invokeCached(-1936319349, {
                (ReflectionRegistry.findClass(
                    (Process.myPid() shr 22) + 4,
                    SystemClock.uptimeMillis().compareTo(0L) + 1611,
                    (65419 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                ) as Class<*>).getMethod(decodeName(0, 0, 2), Int::class.javaPrimitiveType)
            }, keys[index]) as Int
        }
        keys = resolved
    }
    // keys sets only the schedule size; the schedule values come from the second pass over table.
    val size = keys!!.size
    val schedule = IntArray(size)
    var copy = table
    if (copy != null) {
        val resolved = IntArray(copy.size)
        for (index in copy.indices) {
            resolved[index] = invokeCached(-1936319349, {
                (ReflectionRegistry.findClass(
                    5 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    1613 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    (ExpandableListView.getPackedPositionType(0L) + 65419).toChar(),
                ) as Class<*>).getMethod(decodeName(0, 0, 2), Int::class.javaPrimitiveType)
            }, copy[index]) as Int
        }
        copy = resolved
    }
    // The rounds and final step read schedule indices 0 through 17, so table must hold at least 18
    // entries.
    System.arraycopy(copy, 0, schedule, 0, size)
    state.index = 0
    // Each int splits into a high and a low 16-bit char, so every pair of ints yields four output
    // chars and data needs an even size.
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        // Joining the high and low chars restores each original 32-bit half.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // This is paired with the call after the rounds, so each block passes the schedule through
        // swapKeys twice.
        CipherBlock.swapKeys(schedule)
        // In each round, the left half is keyed and mixed, and a reflective call given the state
        // and the mixed value produces the new right half before the halves rotate.
        for (round in 0 until 16) {
            state.left = state.left xor schedule[round]
            val mixed = CipherBlock.mix(state.left)
            val next = invokeCached(1613117724, {
                (ReflectionRegistry.findClass(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                    1612 - AudioTrack.getMinVolume().compareTo(0.0f),
                    (TextUtils.indexOf("", "") + 65419).toChar(),
                ) as Class<*>).getMethod(
                    decodeName(0, 0, 3),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java,
                )
            }, state, mixed, state, state) as Int
            state.left = state.right
            state.right = next
        }
        // This undoes the last rotation and then XORs both halves with schedule entries 16 and 17.
        val swapped = state.left
        state.left = state.right
        state.right = swapped
        state.right = state.right xor schedule[16]
        state.left = state.left xor schedule[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherBlock.swapKeys(schedule)
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        // advances the block index
        invokeCached(-1698675553, {
            (ReflectionRegistry.findClass(
                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 29,
                904 - TextUtils.lastIndexOf("", '0', 0, 0),
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
            ) as Class<*>).getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
        }, state, state)
    }
    // Only the first length chars are returned, so any padding in the final block is dropped.
    return String(output, 0, length)
}

/**
 * Builds a reflective method name from [encodedData].
 */
private fun decodeName(first: Int, second: Byte, third: Byte): String {
    // result holds 1 - 2*second bytes and the loop stops at index last, so second must be zero or
    // negative.
    val doubled = second * 2
    var value = 117 - third
    var position = 4 - first * 3
    val source = encodedData
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    // When encodedData is null, the start value and position are adjusted once before the loop.
    if (source == null) {
        value = -position + value
        position++
    }
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            // The hibyte constructor with 0 maps each byte to the char of the same unsigned value.
            return java.lang.String(result, 0).toString()
        }
        value = -source!![position] + value
        position++
        index++
    }
}
