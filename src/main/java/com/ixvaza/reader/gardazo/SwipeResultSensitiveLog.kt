/*
 * When invoked with a LogElement, logs the swipe result as sensitive data under a key string built
 * by decryptString. invoke and logSensitiveValue step the companion's modulo-128 counters around
 * that call. decryptString makes two passes: the first maps each char to a masked long through a
 * reflected helper, and the second narrows each long to a char. Both passes rely on a reflected
 * helper to move the DecodeState index, and each helper Method is resolved once and then taken
 * from ReflectionCache.
 */
package com.ixvaza.reader.gardazo

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoSwipeResult
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

internal class SwipeResultSensitiveLog(private val result: GardazoSwipeResult) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        val step = nextState + 49
        lastState = step % 128
        val parity = step % 2
        logSensitiveValue(element)
        if (parity != 0) {
            // Not taken in practice: the counters keep this sum even
            val fault = 84 / 0
        }
        // This uses the lastState that logSensitiveValue just set. For example, starting from
        // nextState 1, logSensitiveValue sets lastState to 20 and nextState becomes 31.
        val next = lastState + 11
        nextState = next % 128
    }

    private fun logSensitiveValue(element: LogElement) {
        val step = nextState + 19
        lastState = step % 128
        // nextState starts at 1 and is always reset to an even value plus 11, so it stays odd.
        // That makes step even, so the second branch is the one taken.
        val key = if (step % 2 != 0) {
            decryptString(KeyEvent.getDeadChar(1, 0) + 55411, charArrayOf())
        } else {
            decryptString(55411 - KeyEvent.getDeadChar(0, 0), charArrayOf())
        }
        element.logSensitive(key.intern(), result)
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val stateLimit: Int = 64
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var lastState: Int = 0
        private var nextState: Int = 1
        private var keyMask: Long = 6133441272784290377L

        // Decodes an obfuscated string through reflectively loaded helper methods
        private fun decryptString(key: Int, data: CharArray): String {
            val ds = DecodeState()
            // The key is stored only in the state object, so it reaches the decoding only through
            // the reflected helpers.
            ds.key = key
            val length = data.size
            val decodedLong = LongArray(length)
            ds.index = 0
            // Nothing in this loop increments ds.index, so the loop ends only if the helper
            // invoked after each char advances it.
            while (ds.index < data.size) {
                val iRes = ds.index
                val currentChar = data[ds.index]
                // On a cache miss the helper class is loaded and the method is resolved by its
                // decoded name. It is then cached under its int key for later chars and later
                // calls.
                val raw: Long = try {
                    var method = ReflectionCache.methods.get(-524510709)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val decoderClass = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            1439 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset = (nameSeed - 1).toByte()
                        method = decoderClass.getMethod(
                            decodeName(nameSeed, nameOffset.toInt(), nameOffset.toInt()),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-524510709, method)
                    }
                    (method as Method).invoke(null, currentChar.code, ds, ds) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every raw long is masked with the same value, keyMask XORed with a fixed
                // constant. Only its low 16 bits survive the conversion in the second pass.
                decodedLong[iRes] = raw xor (keyMask xor 0x59298fe33e296edfL)
                try {
                    // The stepping call in the second pass uses this same cache key, so whichever
                    // pass resolves it first fills the cache for both.
                    var method = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val decoderClass = ReflectionCache.loadClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3,
                            1600 - View.resolveSizeAndState(0, 0, 0),
                            (TextUtils.indexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        method = decoderClass.getMethod(
                            decodeName(nameSeed, nameSeed.toInt(), nameSeed.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, ds, ds)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // counterA and counterB are only used to compute each other and never decide a
                // branch in this class.
                counterB = (counterA + 61) % 128
            }
            // The second pass needs every long from the first pass, so it restarts at index 0. It
            // again depends on the stepping helper to advance the index.
            val finalCharArray = CharArray(length)
            ds.index = 0
            while (ds.index < data.size) {
                counterA = (counterB + 107) % 128
                // toInt().toChar() keeps the low 16 bits, so for example a long of 0x10041 becomes
                // char 0x0041.
                finalCharArray[ds.index] = decodedLong[ds.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 5,
                            View.getDefaultSize(0, 0) + 1600,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        method = decoderClass.getMethod(
                            decodeName(nameSeed, nameSeed.toInt(), nameSeed.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, ds, ds)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(finalCharArray)
        }

        // Rebuilds a reflected method name from the encoded byte table
        private fun decodeName(seed: Byte, count: Int, offset: Int): String {
            // Produces count * 4 + 1 bytes, for example 5 for count 1. The first byte is 102 -
            // seed * 2, and each later one subtracts the next table byte, read from index offset *
            // 3 + 4 onward. With count 0 the table is never read.
            var position = offset * 3 + 4
            val source = encodedBytes
            var value = 102 - seed * 2
            val last = count * 4
            val out = ByteArray(last + 1)
            var i: Int
            if (source == null) {
                val next = position + 1
                value = last - position
                position = next
                i = 0
            } else {
                i = 0
            }
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                i++
                val step = source[position]
                position++
                value += -step
            }
        }
    }
}
