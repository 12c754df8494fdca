/*
 * Reads a wrapped file fully into a byte array, and holds the helpers that build, at run time, the
 * names of the methods it calls by reflection. asByteArray drives readAndClose, pulls values one
 * at a time from the stream through a method whose name decodeBlockName produces, and writes each
 * value to an in-memory buffer through another reflectively found method. The decoders rebuild
 * names from the companion's byte and int tables. They also call further static methods on classes
 * returned by ReflectionSupport.lookupClass. Inside the decoders, each reflective Method is
 * memoized in ReflectionSupport.methodCache under a fixed int key by cachedMethod, so its lookup
 * and name decoding run only on a cache miss.
 */
package com.ixvaza.cps.others.io

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.bytes.ByteArrayOutputStream
import support.CipherBlock
import support.DecodeState
import support.ReflectionSupport
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method

/**
 * Implementations supply name, asInputStream and readAndClose. asByteArray is built on
 * readAndClose alone, so it works for any implementation that hands its stream to the block.
 */
interface FileWrapper {

    val name: String
    fun asInputStream() : InputStream
    fun readAndClose(block: (InputStream) -> Unit)
    fun asByteArray(): ByteArray {
        // The buffer is returned even when reading stops with an Exception, as long as the handler
        // below completes, so a failed read yields the bytes gathered so far rather than an error.
        val outputStream = ByteArrayOutputStream()
        try {
            readAndClose { input ->
                // Copies the stream byte by byte; the stream methods are resolved by encoded name
                while (true) {
                    // The name is decoded and the method looked up again on every pass, without
                    // the cache the decoders use. The call takes no arguments, and its Int result
                    // is either a value to copy or -1.
                    val value = try {
                        // When getAbsoluteGravity(0, 0) returns 0, length is 4. That matches the
                        // two blocks: decodeBlockName yields blocks.size * 2 = 4 chars and keeps
                        // the first length of them.
                        val length = 4 - Gravity.getAbsoluteGravity(0, 0)
                        val blocks = intArrayOf(-307900528, 475964013)
                        val names = arrayOfNulls<Any>(1)
                        decodeBlockName(length, blocks, names)
                        InputStream::class.java.getMethod(names[0] as String).invoke(input) as Int
                    } catch (t: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // original exception, and t itself is rethrown when there is no cause.
                        throw t.cause ?: t
                    }
                    // -1 ends only the lambda; readAndClose then returns normally and the buffer
                    // is converted at the end.
                    if (value == -1) {
                        return@readAndClose
                    }
                    try {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // The if-chain turns degrees into its sign (-1, 0 or 1) and adds 5, so
                        // length is 5 when converting 0 gives 0.0.
                        val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 5
                        val blocks = intArrayOf()
                        val names = arrayOfNulls<Any>(1)
                        decodeBlockName(length, blocks, names)
                        // The target takes one primitive int, so each value read is passed through
                        // unchanged.
                        OutputStream::class.java
                            .getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            .invoke(outputStream, value)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
            }
        } catch (e: Exception) {
            try {
                val shift = ExpandableListView.getPackedPositionGroup(0L) + 12
                val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 15
                val chars = charArrayOf()
                val offset = 170 - ExpandableListView.getPackedPositionChild(0L)
                val names = arrayOfNulls<Any>(1)
                // reverse is false, so the name gets only the per-char mixing and the rotation by
                // shift.
                decodeLookupName(shift, length, false, chars, offset, names)
                // A no-argument method is called on the caught exception and its result is
                // discarded. Afterwards, execution falls through to return whatever was buffered.
                Throwable::class.java.getMethod(names[0] as String).invoke(e)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        return outputStream.toByteArray()
    }

    companion object {
        /**
         * Source table for decodeKeyed; it is read only when more than one byte is produced.
         */
        private val encodedBytes = ByteArray(0)
        /**
         * Passed as the second int to the per-character mixing method in decodeLookupName. Because
         * it is a var, changing it changes every name decoded afterwards.
         */
        private var cipherSeed = 1640644244
        private const val seedOffset = 156

        /**
         * Source table for decodeSeeded, read under the same more-than-one-byte condition.
         */
        private val lambdaEncodedBytes = ByteArray(0)
        /**
         * Each entry is mapped through a reflective int-to-int method before it becomes a round
         * key. decodeBlockName needs at least 18 resulting keys.
         */
        private val blockKeys: IntArray? = IntArray(0)
        private const val blockSeedOffset = 88

        /**
         * Returns the Method stored under key, or runs build and stores its result. Callers that
         * share a key, such as both key-mapping loops in decodeBlockName, get whichever Method was
         * built first, and the later builder never runs.
         */
        private fun cachedMethod(key: Int, build: () -> Method): Method {
            val cached = ReflectionSupport.methodCache.get(key)
            if (cached != null) {
                return cached as Method
            }
            val built = build()
            ReflectionSupport.methodCache.put(key, built)
            return built
        }

        /**
         * Produces a Latin-1 string whose first byte is 73 - total; each later byte is the
         * previous one plus the next entry of encodedBytes, starting at index 4 - 2 * posMask. For
         * example, a start of 70 with deltas 2 and 3 gives 70, 72, 75. The length is 1 - 3 *
         * headLen, so headLen 0, which every caller passes, gives a single byte and leaves the
         * table unread.
         */
        private fun decodeKeyed(total: Short, headLen: Int, posMask: Short, out: Array<Any?>) {
            var position = 4 - posMask * 2
            val skip = headLen * 3
            var value = 73 - total
            val source = encodedBytes
            val decoded = ByteArray(1 - skip)
            val last = 0 - skip
            var index = -1
            if (source == null) {
                value = position + last
                position++
            }
            while (true) {
                index++
                decoded[index] = value.toByte()
                if (index == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // The table entries may be negative, so the running value can step up or down.
                value += source[position]
                position++
            }
        }

        /**
         * Uses the same running-sum scheme as decodeKeyed, but over lambdaEncodedBytes. It starts
         * at caOffset + 114 and reads from index 4 - 4 * gaSkip. The size is 1 - 4 * posMask, so
         * posMask 0 yields a one-byte string without touching the table.
         */
        private fun decodeSeeded(caOffset: Byte, gaSkip: Int, posMask: Short, out: Array<Any?>) {
            val size = 1 - posMask * 4
            val source = lambdaEncodedBytes
            var value = caOffset + 114
            var position = 4 - gaSkip * 4
            val decoded = ByteArray(size)
            var index = 0
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == size) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                value += source[position]
                position++
                index = next
            }
        }

        /**
         * Turns decodeSeeded's out-array convention into a return value. Every call here passes
         * gaOffset and posQ of 0, so only total picks the single resulting byte.
         */
        private fun decodedName(total: Byte, gaOffset: Int, posQ: Short): String {
            val result = arrayOfNulls<Any>(1)
            decodeSeeded(total, gaOffset, posQ, result)
            return result[0] as String
        }

        // Rebuilds an encoded method name from 32-bit blocks with the round keys
        private fun decodeBlockName(length: Int, blocks: IntArray, out: Array<Any?>) {
            // block carries left, right and index. It is passed itself to the round call and to
            // the call at the end of each pass, so those calls can read and change it.
            val block = CipherBlock()
            val chars = CharArray(4)
            // Each int becomes two 16-bit chars, so blocks.size ints give blocks.size * 2 chars,
            // and length trims this at the end.
            val decoded = CharArray(blocks.size * 2)
            // This first mapping pass only fixes count. The keys are mapped again from blockKeys
            // below, and that second result is what fills roundKeys.
            var keys = blockKeys
            if (keys != null) {
                val count = keys.size
                val mapped = IntArray(count)
                for (i in 0 until count) {
                    val key = keys[i]
                    val value = try {
                        val method = cachedMethod(-1936319349) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = ReflectionSupport.lookupClass(
                                3 - TextUtils.indexOf("", '0'),
                                View.resolveSize(0, 0) + 1612,
                                (65420 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            cls.getMethod(decodedName(1, 0, 0), Int::class.javaPrimitiveType)
                        }
                        // The receiver is null, so the looked-up method is static; it maps one int
                        // to an Int.
                        method.invoke(null, key) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    mapped[i] = value
                }
                keys = mapped
            }
            // roundKeys is a fresh copy of the second mapping, so the rounds work on their own
            // array.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val mapped = IntArray(sourceCount)
                for (i in 0 until sourceCount) {
                    val key = sourceKeys[i]
                    val value = try {
                        val method = cachedMethod(-1936319349) {
                            val cls = ReflectionSupport.lookupClass(
                                4 - (ViewConfiguration.getTouchSlop() shr 8),
                                1612 - TextUtils.getCapsMode("", 0, 0),
                                (65419 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            ) as Class<*>
                            cls.getMethod(decodedName(1, 0, 0), Int::class.javaPrimitiveType)
                        }
                        method.invoke(null, key) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    mapped[i] = value
                }
                sourceKeys = mapped
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, count)
            block.index = 0
            // block.index is changed only by the reflective call at the end of each pass. Each
            // pass reads blocks[index] and blocks[index + 1] and writes decoded[2 * index] through
            // decoded[2 * index + 3]. Those writes stay in bounds when index moves by 2 per pass.
            while (block.index < blocks.size) {
                // Splits each int into its high and low 16 bits, because toChar keeps the low 16.
                // For example, 0x00010002 gives chars 1 and 2.
                chars[0] = (blocks[block.index] shr 16).toChar()
                chars[1] = blocks[block.index].toChar()
                chars[2] = (blocks[block.index + 1] shr 16).toChar()
                chars[3] = blocks[block.index + 1].toChar()
                // Rejoins the halves, so left equals blocks[index] again: (1 shl 16) + 2 = 65538 =
                // 0x00010002.
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                CipherBlock.prepareKeys(roundKeys)
                // Each of the sixteen rounds XORs the left half with that round's key and passes
                // it through CipherBlock.roundValue. The reflective call then combines the result
                // with the block. Finally, the old right half becomes left and the call's result
                // becomes right.
                for (round in 0 until 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = CipherBlock.roundValue(block.left)
                    val next = try {
                        val method = cachedMethod(1613117724) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = ReflectionSupport.lookupClass(
                                3 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 1612,
                                (65420 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            cls.getMethod(
                                decodedName(0, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        }
                        method.invoke(null, block, mixed, block, block) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    block.left = block.right
                    block.right = next
                }
                // Undoes the last exchange of halves, then XORs in keys 16 and 17. roundKeys
                // therefore needs at least 18 entries, or this throws
                // ArrayIndexOutOfBoundsException.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                // ushr avoids sign extension, though toChar keeps only the low 16 bits, so the
                // chars match what shr would give.
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                // prepareKeys runs again after each block, just as it did before the rounds.
                CipherBlock.prepareKeys(roundKeys)
                decoded[block.index * 2] = chars[0]
                decoded[block.index * 2 + 1] = chars[1]
                decoded[block.index * 2 + 2] = chars[2]
                decoded[block.index * 2 + 3] = chars[3]
                try {
                    val method = cachedMethod(-1698675553) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val cls = ReflectionSupport.lookupClass(
                            30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 905,
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        cls.getMethod(decodedName(3, 0, 0), Any::class.java, Any::class.java)
                    }
                    // A static method receives the block twice. Its effect on block.index is what
                    // ends the loop.
                    method.invoke(null, block, block)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Keeps the first length chars. A length above blocks.size * 2 throws
            // StringIndexOutOfBoundsException.
            out[0] = String(decoded, 0, length)
        }

        // Rebuilds an encoded method name from shifted characters, then rotates and optionally reverses it
        private fun decodeLookupName(
            shift: Int,
            length: Int,
            reverse: Boolean,
            chars: CharArray,
            offset: Int,
            result: Array<Any?>
        ) {
            // state carries the index and the current char and is handed to the reflective step
            // call. In both loops below, that call is the only code that advances state.index.
            val state = DecodeState()
            var field = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Shifts each input char up by offset, so offset 171 and char code 10 give 181;
                // toChar wraps any sum past 0xFFFF.
                field[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = field[position]
                val seed = cipherSeed
                val mixed = try {
                    val method = cachedMethod(-697320721) {
                        val cls = ReflectionSupport.lookupClass(
                            3 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 303,
                            Color.green(0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeKeyed(1, 0, 0, names)
                        cls.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }
                    // The mixing method takes the char code and cipherSeed and returns the
                    // replacement Char. Its name comes from decodeKeyed with total 1.
                    method.invoke(null, current.code, seed) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                field[position] = mixed
                try {
                    val method = cachedMethod(-1901586004) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionSupport.lookupClass(
                            TextUtils.indexOf("", '0') + 40,
                            407 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeKeyed(0, 0, 0, names)
                        cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    }
                    method.invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Rotates left by shift. For example, with length 5, shift 2 and "abcde", the result
            // is "cdeab". A shift above length makes arraycopy throw, and a shift of 0 or less
            // leaves field as it is.
            if (shift > 0) {
                state.shift = shift
                val step = CharArray(length)
                System.arraycopy(field, 0, step, 0, length)
                System.arraycopy(step, 0, field, length - state.shift, state.shift)
                System.arraycopy(step, state.shift, field, 0, length - state.shift)
            }
            // Writes field backwards into a new array, so "cdeab" becomes "baedc".
            if (reverse) {
                val rev = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    rev[state.index] = field[length - state.index - 1]
                    try {
                        // Uses the same cache key as the step call in the first loop, so once
                        // either has run, both reuse one Method.
                        val method = cachedMethod(-1901586004) {
                            val cls = ReflectionSupport.lookupClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 39,
                                406 - TextUtils.lastIndexOf("", '0', 0),
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeKeyed(0, 0, 0, names)
                            cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        }
                        method.invoke(null, state, state)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                field = rev
            }
            result[0] = String(field)
        }
    }

}
