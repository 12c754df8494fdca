/*
 * Gives the welcome screen's route for the FeatureWelcomeNavigation contract. getWelcomeIntent
 * stores a boolean in the caller's Bundle under a key built at runtime by decryptString, then
 * wraps WelcomeActivity and that Bundle in an ActivityIntentBuilder. decryptString runs
 * StringDecryptor.decrypt, then rewrites each character through methods found by reflection and
 * cached in ReflectionCache.methodCache; buildName supplies the name for one of those lookups. The
 * companion's counters and keySeed are static state shared by every call.
 */
package com.ixvaza.featureWelcome.navigation

import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureWelcome.ui.WelcomeActivity
import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.lang.reflect.Method
import o.IntentBuilder
import support.ReflectionCache
import support.StringDecryptor

class ToWelcomeNavigation : FeatureWelcomeNavigation {
    /**
     * The caller's extras Bundle is changed in place, so the flag stays in that same Bundle after
     * this returns.
     */
    override fun getWelcomeIntent(extras: Bundle, value: Boolean): IntentBuilder {
        val key = arrayOfNulls<Any>(1)
        // getPackedPositionGroup(0L) gives 0, so the seed passed on is 0; the key string comes
        // back through key[0].
        decryptString(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), key)
        extras.putBoolean((key[0] as String).intern(), value)
        val builder = ActivityIntentBuilder()
            .setClass(WelcomeActivity::class.java)
            .setData(extras)
        // The cast throws ClassCastException if the built object is not an IntentBuilder.
        val intentBuilder = builder as IntentBuilder
        val step = intentCounterIn + 49
        intentCounterOut = step % 128
        return intentBuilder
    }

    companion object {
        private val NAME_TABLE = byteArrayOf()
        private const val NAME_SEED = 3
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var intentCounterOut = 0
        private var intentCounterIn = 1
        /**
         * Combined by XOR with a fixed mask before StringDecryptor.decrypt, and also passed
         * unchanged as the third argument to the per-character method.
         */
        private var keySeed = -1334466363373498365L

        // Decodes an obfuscated string; each character is transformed through reflectively resolved helpers.
        private fun decryptString(seed: Int, encoded: CharArray, result: Array<Any?>) {
            val state = StringDecryptor()
            val chars = StringDecryptor.decrypt(keySeed xor 0x6b41b274e570c68dL, encoded, seed)
            // Positions 0 to 3 act as a repeating key and are never overwritten; only positions
            // from 4 on are rewritten and kept in the result.
            state.index = 4
            while (state.index < chars.size) {
                val loopStep = decodeCounterB + 99
                decodeCounterA = loopStep % 128
                state.offset = state.index - 4
                val target = state.index
                // Each character is combined with key slot index % 4; for example, index 5 uses
                // chars[1] with offset 1.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.offset.toLong()
                val currentSeed = keySeed
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = currentSeed
                    args[1] = position
                    args[0] = mixed
                    // The method is looked up once and reused through the cache under a fixed key,
                    // so later characters and later calls skip the reflection.
                    var method = ReflectionCache.methodCache[-1235113930]
                    if (method == null) {
                        val classKey = 4 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.resolveClass(
                            classKey,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1434,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val nameByte = (NAME_SEED - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(nameByte.toInt(), nameByte.toShort(), nameByte.toInt(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-1235113930] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The result goes back in only after the computation, and the key slots 0 to 3
                // stay untouched, so later positions still read the original key.
                chars[target] = decoded
                try {
                    // Nothing in this loop increments state.index, so the loop ends only if this
                    // invoked method moves state.index forward.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[234402381]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            9 - TextUtils.indexOf("", "", 0),
                            173 - ImageFormat.getBitsPerPixel(0),
                            (725 - (Process.myPid() shr 22)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[234402381] = method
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
            // The four key characters are dropped from the returned text.
            val text = String(chars, 4, chars.size - 4)
            val exitStep = decodeCounterA + 125
            decodeCounterB = exitStep % 128
            if (exitStep % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // The result is written only if nothing above threw, so a failure leaves result[0]
            // unchanged.
            result[0] = text
        }

        // Builds a method name from the byte table by successive subtraction.
        private fun buildName(offset: Int, length: Short, base: Int, result: Array<Any?>) {
            // Two bytes per length unit plus one leading byte; with length 0 the name is a single
            // byte, the loop is skipped and the table is never read.
            val size = length * 2 + 1
            val table = NAME_TABLE
            var index = 4 - offset * 2
            var current = 122 - base * 4
            val bytes = ByteArray(size)
            var written = 0
            bytes[written++] = current.toByte()
            if (written != size) {
                var delta = table[index].toInt()
                while (true) {
                    // Each new byte is the previous value minus the next table entry. Values
                    // outside the byte range wrap on toByte(), and ISO_8859_1 maps each byte to
                    // exactly one character.
                    current -= delta
                    index++
                    bytes[written++] = current.toByte()
                    if (written == size) {
                        break
                    }
                    delta = table[index].toInt()
                }
            }
            result[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
