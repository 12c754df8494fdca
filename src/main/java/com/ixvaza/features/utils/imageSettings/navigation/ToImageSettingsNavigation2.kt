/*
 * Turns the result code and Intent returned by the image settings activity into an IntentResult.
 * Code -1 with two string extras gives Success holding both strings, and any other code gives
 * Failure. decodeString builds the extra keys at run time by passing each character through a
 * method loaded by reflection through DynamicClassLoader, masking it with keySeed and advancing a
 * shared DecodeState. Companion counters updated modulo 128 choose between branches, and some
 * branches end by throwing NullPointerException.
 */
package com.ixvaza.features.utils.imageSettings.navigation

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.features.utils.imageSettingsPublic.model.ImageSettingsResult
import java.lang.reflect.Method
import support.LambdaBase as getGCoreServiceId
import support.DecodeState
import support.DynamicClassLoader
import o.IntentResult

/**
 * Implements Function2 so that ToImageSettingsNavigation can keep it as its result parser, and the
 * private constructor makes the companion's INSTANCE the only instance.
 */
internal class ToImageSettingsNavigation2 private constructor() : getGCoreServiceId(2),
    Function2<Int, Intent?, IntentResult<ImageSettingsResult>> {

    /**
     * When flowCounter + 47 is even, the result is computed and then dropped by throwing
     * NullPointerException. With flowCounter at 0, step is 47, which is odd, so the parsed result
     * is returned.
     */
    override fun invoke(p1: Int, p2: Intent?): IntentResult<ImageSettingsResult> {
        val step = flowCounter + 47
        flowParity = step % 128
        if (step % 2 == 0) {
            toImageSettingsResult(p1, p2)
            throw NullPointerException()
        }
        return toImageSettingsResult(p1, p2)
    }

    /**
     * Code -1 is Activity.RESULT_OK, and in that case both extras are required, so a null intent
     * or a missing extra ends in NullPointerException from the !! checks rather than in Failure.
     */
    fun toImageSettingsResult(resultCode: Int, intent: Intent?): IntentResult<ImageSettingsResult> {
        val step = flowCounter + 63
        var parity = step % 128
        flowParity = parity
        val result: IntentResult<ImageSettingsResult>
        if (resultCode == -1) {
            val firstExtra: String?
            if (intent != null) {
                val keyOut = arrayOfNulls<Any>(1)
                decodeString(KeyEvent.normalizeMetaState(0) + 21611, charArrayOf(), keyOut)
                firstExtra = intent.getStringExtra((keyOut[0] as String).intern())
            } else {
                parity += 57
                flowCounter = parity % 128
                firstExtra = null
            }
            // Throws NullPointerException here when the intent was null or had no first extra.
            firstExtra!!
            val secondKeyOut = arrayOfNulls<Any>(1)
            decodeString(63743 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), secondKeyOut)
            // The intent cannot be null here, because a null intent has already failed the check
            // above.
            val secondExtra = intent!!.getStringExtra((secondKeyOut[0] as String).intern())!!
            result = IntentResult.Success(ImageSettingsResult(firstExtra, secondExtra))
        } else {
            result = IntentResult.Failure()
            val next = flowParity + 29
            flowCounter = next % 128
        }
        return result
    }

    companion object {
        private var keySeed = 0L
        private val nameBytes = byteArrayOf()
        private const val NAME_BASE = 179
        private var decodeCounter = 0
        private var decodeParity = 1
        /**
         * flowCounter and flowParity are shared by invoke and toImageSettingsResult and carry over
         * between calls; each update takes % 128 of a non-negative sum, which keeps them in
         * 0..127.
         */
        private var flowCounter = 0
        private var flowParity = 1

        @JvmField
        val INSTANCE: ToImageSettingsNavigation2

        /**
         * initKeySeed runs before INSTANCE is created, so keySeed is set before any call through
         * INSTANCE can reach decodeString.
         */
        init {
            initKeySeed()
            INSTANCE = ToImageSettingsNavigation2()
            val step = flowCounter + 59
            flowParity = step % 128
        }

        private fun initKeySeed() {
            keySeed = -2445199016401687292L
        }

        // Decodes the given characters into a string through reflectively loaded helper methods.
        private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop changes state.index except the reflected advance call, so the
            // loop ends only if that method moves the index forward.
            while (state.index < chars.size) {
                // The index is captured before the reflected calls so that the decoded value lands
                // at the position that was read, even if those calls change state.index.
                val position = state.index
                val c = chars[state.index]
                val decoded: Long = try {
                    // The transform method is looked up once and then reused from
                    // DynamicClassLoader.methodCache under a fixed key, so the reflection cost is
                    // paid only on the first character decoded.
                    var transform = DynamicClassLoader.methodCache.get(-524510709)
                    if (transform == null) {
                        val loaded = DynamicClassLoader.loadClass(
                            Color.alpha(0) + 4,
                            1439 - KeyEvent.keyCodeFromString(""),
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val offset = (seed - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // decodeName supplies the method name; getMethod then needs a public
                        // method taking an int and two objects, and it must be static because
                        // invoke passes null as the receiver.
                        decodeName(seed.toInt(), offset.toInt(), (offset + 1).toByte(), nameOut)
                        transform = loaded.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DynamicClassLoader.methodCache.put(-524510709, transform)
                    }
                    (transform as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, and rethrowing the cause gives callers the
                    // original exception.
                    throw e.cause ?: e
                }
                // The mask depends on keySeed, so the values come out differently if initKeySeed
                // has not yet run.
                values[position] = decoded xor (keySeed xor 0x59298fe33e296edfL)
                try {
                    var advance = DynamicClassLoader.methodCache.get(-1484494165)
                    if (advance == null) {
                        val loaded = DynamicClassLoader.loadClass(
                            4 - View.resolveSize(0, 0),
                            View.getDefaultSize(0, 0) + 1600,
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val offset = (seed - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), offset.toInt(), (-offset).toByte(), nameOut)
                        advance = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        DynamicClassLoader.methodCache.put(-1484494165, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long to a char; toInt().toChar() keeps only the low 16
            // bits, so 0x10041L becomes the char 0x0041.
            val result = CharArray(length)
            state.index = 0
            val step = decodeCounter + 43
            decodeParity = step % 128
            // decodeParity is set only before this loop, so next is the same for every character
            // of one call. With decodeCounter at 0, decodeParity is 43 and next is 104, which is
            // even, so each character takes the lower path.
            while (state.index < chars.size) {
                val next = decodeParity + 61
                decodeCounter = next % 128
                if (next % 2 != 0) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var advance = DynamicClassLoader.methodCache.get(-1484494165)
                        if (advance == null) {
                            val loaded = DynamicClassLoader.loadClass(
                                4 - TextUtils.getCapsMode("", 0, 0),
                                ImageFormat.getBitsPerPixel(0) + 1601,
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset = (seed - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), offset.toInt(), (-offset).toByte(), nameOut)
                            advance = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            DynamicClassLoader.methodCache.put(-1484494165, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // On this path the first character is written and the index advanced, then
                    // NullPointerException leaves out[0] unset.
                    throw NullPointerException()
                }
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var advance = DynamicClassLoader.methodCache.get(-1484494165)
                    if (advance == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val loaded = DynamicClassLoader.loadClass(
                            Color.green(0) + 4,
                            1601 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val offset = (seed - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), offset.toInt(), (-offset).toByte(), nameOut)
                        advance = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        DynamicClassLoader.methodCache.put(-1484494165, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a method name from the encoded name bytes.
        private fun decodeName(count: Int, offset: Int, seed: Byte, out: Array<Any?>) {
            // Builds a name of count * 3 + 1 bytes, starting from seed * 2 + 100 and adding
            // nameBytes entries from offset + 5 onward. With count 0, as in every call here, the
            // loop writes one byte and returns before reading nameBytes.
            val last = count * 3
            var index = offset + 4
            val bytes = nameBytes
            var value = seed * 2 + 100
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                value = index + value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value += bytes[index]
            }
        }
    }
}
