/*
 * Builds a logging callback that attaches an NFC result to a log element under a label decoded at
 * runtime. The label comes from decodeString, which runs a 16-round Feistel pass over pairs of
 * packed ints, using round keys first mapped through static methods found by reflection.
 * decodeStringBytes produces those method names, and ReflectionCache resolves each method once and
 * keeps it in a cache keyed by an int. The top-level counters stateA, stateB, blockIndex and
 * tempIndex are rewritten modulo 128 as these functions run and are shared by every caller.
 */
package com.ixvaza.reader.gardazo

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import java.lang.reflect.Method
import support.CipherState
import support.HiddenClassLoader

private val encodedBytes: ByteArray = byteArrayOf()
private const val decodeKey: Int = 227
private var stateA: Int = 0
private var stateB: Int = 1
private var blockIndex: Int = 0
private var tempIndex: Int = 0
private var keyWords: IntArray = intArrayOf()

/**
 * Returns a lambda, so nothing is logged until the caller applies it to a LogElement; the receiver
 * of the withLowerChild block is what logSensitiveResult logs into.
 */
internal fun logNfcResult(result: GardazoNfcResult): (LogElement) -> Unit {
    return { logElement ->
        logElement.withLowerChild { val element: LogElement = this
            // blockIndex set here feeds the seed parity in logSensitiveResult; for example
            // tempIndex 0 gives blockIndex 39 and seed 68, which is even.
            blockIndex = (tempIndex + 39) % 128
            logSensitiveResult(element, result)
            tempIndex = (blockIndex + 49) % 128
        }
    }
}

private fun logSensitiveResult(element: LogElement, result: GardazoNfcResult) {
    val seed = blockIndex + 29
    tempIndex = seed % 128
    // The label length depends on the parity of the rolling counter
    val label = if (seed % 2 == 0) {
        // Both branches derive the label length from ViewConfiguration's scroll delay through
        // shifts; decodeLabel keeps that many decoded characters.
        decodeLabel(2 shr (ViewConfiguration.getScrollDefaultDelay() + 88))
    } else {
        decodeLabel((ViewConfiguration.getScrollDefaultDelay() shr 16) + 5)
    }
    // intern() hands the pooled canonical instance of the label to logSensitive.
    element.logSensitive(label.intern(), result)
    tempIndex = (blockIndex + 99) % 128
}

/**
 * Uses a one-slot array as an out parameter because decodeString returns nothing; the cast assumes
 * slot 0 was filled with a String.
 */
private fun decodeLabel(length: Int): String {
    val `$result` = arrayOfNulls<Any>(1)
    decodeString(length, intArrayOf(), `$result`)
    return `$result`[0] as String
}

/**
 * Decodes packed 32-bit words into characters with a 16-round Feistel cipher whose
 * key schedule and round function are resolved through reflection.
 */
private fun decodeString(outputLength: Int, inputWords: IntArray, `$result`: Array<Any?>) {
    val state = CipherState()
    val block = CharArray(4)
    val output = CharArray(inputWords.size * 2)
    var words = keyWords
    val seed = stateA + 109
    stateB = seed % 128
    val mapped = IntArray(words.size)
    // With an even seed the loop starts at 1, so mapped[0] stays 0.
    var position = if (seed % 2 == 0) 1 else 0
    while (position < words.size) {
        val word = words[position]
        // Each key word goes through a static int-to-int method whose owner class comes from
        // HiddenClassLoader; the lambda runs only when ReflectionCache has nothing cached under
        // KEY_A.
        mapped[position] = ReflectionCache.invokeInt(word) {
            val typeSeed = 4 - KeyEvent.normalizeMetaState(0)
            val offsetSeed = 1612 - ExpandableListView.getPackedPositionGroup(0L)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            HiddenClassLoader.loadClass(
                typeSeed, offsetSeed,
                (65420 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
            ) as Class<*>
        }
        position++
    }
    stateB = (stateA + 61) % 128
    // From mapped only its size is used; the round keys copied below come from transformedKeys.
    words = mapped
    val length = words.size
    val roundKeys = IntArray(length)
    val sourceKeys = keyWords
    stateB = (stateA + 45) % 128
    val transformedKeys = IntArray(sourceKeys.size)
    var keyPosition = 0
    while (keyPosition < sourceKeys.size) {
        stateA = (stateB + 35) % 128
        transformedKeys[keyPosition] = ReflectionCache.invokeInt(sourceKeys[keyPosition]) {
            val typeSeed = ImageFormat.getBitsPerPixel(0) + 5
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            HiddenClassLoader.loadClass(
                typeSeed,
                1613 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                (65418 - TextUtils.indexOf("", '0')).toChar()
            ) as Class<*>
        }
        keyPosition++
    }
    // The rounds read indices 0 to 17, so at least 18 transformed keys are needed.
    System.arraycopy(transformedKeys, 0, roundKeys, 0, length)
    state.index = 0
    // Each pass reads inputWords at index and index + 1 as one 64-bit block of four 16-bit chars.
    while (state.index < inputWords.size) {
        block[0] = (inputWords[state.index] shr 16).toChar()
        block[1] = inputWords[state.index].toChar()
        block[2] = (inputWords[state.index + 1] shr 16).toChar()
        block[3] = inputWords[state.index + 1].toChar()
        // cs0 returns block[0].code, so left is word 0 rebuilt from its halves; 0x00410042 splits
        // into 0x0041 and 0x0042 and rejoins as 0x00410042.
        state.left = cs0(block) shl 16 or block[1].code
        state.right = block[2].code shl 16 or block[3].code
        CipherState.transformKeys(roundKeys)
        // In each round left is xored with its key and mixed, the old right becomes left, and the
        // mix result becomes right.
        for (round in 0..15) {
            stateB = (stateA + 59) % 128
            state.left = state.left xor roundKeys[round]
            val f = CipherState.roundValue(state.left)
            val next = ReflectionCache.invokeMix(state, f)
            state.left = state.right
            state.right = next
        }
        // Swaps back the halves from the last round, then xors right with key 16 and left with key
        // 17.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // ushr shifts in zero bits, so a negative word still yields its high 16 bits as the char.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        // transformKeys runs both before and after each block, so every block sees keys changed by
        // the previous one.
        CipherState.transformKeys(roundKeys)
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        // Advances the block position held in the state
        ReflectionCache.invokeVoid(state)
    }
    // Only the first outputLength chars are kept, so any excess from the last block is dropped.
    `$result`[0] = String(output, 0, outputLength)
}

private fun cs0(block: CharArray): Int = block[0].code

/**
 * Rebuilds bytes from a running value: each later byte is the previous value minus the next table
 * byte, starting at start + 114.
 */
private fun decodeStringBytes(offsetSeed: Int, start: Short, indexSeed: Int, `$result`: Array<Any?>) {
    var position = indexSeed * 4 + 4
    val bs = encodedBytes
    var value = start + 114
    val lengthSeed = offsetSeed * 4
    val decoded = ByteArray(1 - lengthSeed)
    // With offsetSeed 0, as every caller passes, decoded holds one byte and last is 0, so the loop
    // writes that byte and returns before reading the table.
    val last = 0 - lengthSeed
    var index: Int
    if (bs == null) {
        value = position++ + -last
        index = 0
    } else {
        index = 0
    }
    while (true) {
        decoded[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char.
            `$result`[0] = String(decoded, Charsets.ISO_8859_1)
            return
        }
        val delta = bs[position]
        position++
        value += -delta
        index = next
    }
}

/**
 * Each method rethrows the cause of a caught exception, so an error thrown inside the reflected
 * method surfaces as itself instead of wrapped by Method.invoke.
 */
private object ReflectionCache {
    const val KEY_A = -1936319349
    const val KEY_B = 1613117724
    const val KEY_C = -1698675553

    fun invokeInt(arg: Int, ownerClass: () -> Class<*>): Int {
        try {
            val m = lookup(KEY_A) {
                val owner = ownerClass()
                val nameResult = arrayOfNulls<Any>(1)
                decodeStringBytes(0, 1, 0, nameResult)
                owner.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
            }
            return m.invoke(null, arg) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    fun invokeMix(state: CipherState, f: Int): Int {
        try {
            val m = lookup(KEY_B) {
                val owner = HiddenClassLoader.loadClass(
                    TextUtils.indexOf("", "") + 4,
                    TextUtils.indexOf("", "") + 1612,
                    (View.getDefaultSize(0, 0) + 65419).toChar()
                ) as Class<*>
                val nameResult = arrayOfNulls<Any>(1)
                decodeStringBytes(0, 0, 0, nameResult)
                owner.getMethod(
                    nameResult[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                    Any::class.java, Any::class.java
                )
            }
            // The same state object fills all three Object parameters of the signature looked up
            // above.
            return m.invoke(null, state, f, state, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    fun invokeVoid(state: CipherState) {
        try {
            val m = lookup(KEY_C) {
                val owner = HiddenClassLoader.loadClass(
                    30 - TextUtils.getOffsetBefore("", 0),
                    (KeyEvent.getMaxKeyCode() shr 16) + 905,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                ) as Class<*>
                val nameResult = arrayOfNulls<Any>(1)
                decodeStringBytes(0, 3, 0, nameResult)
                owner.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
            }
            m.invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * On a miss, resolve runs and its Method is stored; later calls with the same key reuse it
     * without calling resolve.
     */
    private fun lookup(key: Int, resolve: () -> Method): Method {
        var cached = HiddenClassLoader.methodCache.get(key)
        if (cached == null) {
            cached = resolve()
            HiddenClassLoader.methodCache.put(key, cached)
        }
        return cached as Method
    }
}
