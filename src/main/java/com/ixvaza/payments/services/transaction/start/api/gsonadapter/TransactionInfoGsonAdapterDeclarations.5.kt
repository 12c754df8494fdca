package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration

import java.lang.reflect.Method
import runtime.CipherRoundHelper
import support.ReflectionCache

object TransactionInfoGsonAdapterDeclarations {

    private var decodeIndex: Int = 0

    private var decodeKey: Char = '\u0000'

    private var decodeSeed: Long = 0L

    private var decodeMask: Char = '\u0000'

    private val declarationNameBytes: ByteArray = byteArrayOf()

    private var declarationCounter: Int = 0

    private var declarationCounterShadow: Int = 0

    internal object Keys {

        private var keysDecodeCounter: Int = 0

        private var keysEncodedBytes: ByteArray? = null

        private var keysDecodeOffset: Int = 0

        object Transaction {

            private var keys: IntArray? = null

            private val nameBytes: ByteArray = byteArrayOf()

            private var flowCounter: Int = 0

            private var flowCounterShadow: Int = 0

            private var decodeState: Int = 0

            private var decodeShift: Int = 0

            /**
             * Decodes an encoded string two ints at a time with a 16-round Feistel network. The
             * round keys and the round helpers are resolved through reflection and cached.
             */
            @JvmStatic
            private fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
                val startParity = 2 % 2
                val state = CipherRoundHelper()
                val block = CharArray(4)
                val chars = CharArray(encoded.size * 2)

                var firstKeys: IntArray? = keys
                if (firstKeys != null) {
                    val firstNext = flowCounterShadow + 1
                    flowCounter = firstNext % 128
                    val firstParity = firstNext % 2
                    val count = firstKeys.size
                    val resolved = IntArray(count)
                    for (position in 0 until count) {
                        val key = firstKeys[position]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectionCache.loadClass(
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 3,
                                    1611 - MotionEvent.axisFromString(""),
                                    (65419 - TextUtils.getOffsetBefore("", 0)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        resolved[position] = value
                    }
                    firstKeys = resolved
                }

                val size = firstKeys!!.size
                val roundKeys = IntArray(size)
                var secondKeys: IntArray? = keys
                if (secondKeys != null) {
                    val count = secondKeys.size
                    val resolved = IntArray(count)
                    for (position in 0 until count) {
                        val secondNext = flowCounter + 107
                        flowCounterShadow = secondNext % 128
                        val secondParity = secondNext % 2
                        val key = secondKeys[position]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (android.os.Process.myTid() shr 22) + 4,
                                    1612 - TextUtils.getOffsetBefore("", 0),
                                    (TextUtils.indexOf("", "", 0, 0) + 65419).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        resolved[position] = value
                    }
                    secondKeys = resolved
                }
                System.arraycopy(secondKeys, 0, roundKeys, 0, size)

                state.index = 0
                while (state.index < encoded.size) {
                    val blockNext = flowCounter + 107
                    flowCounterShadow = blockNext % 128
                    val blockParity = blockNext % 2
                    block[0] = (encoded[state.index] shr 16).toChar()
                    block[1] = encoded[state.index].toChar()
                    block[2] = (encoded[state.index + 1] shr 16).toChar()
                    block[3] = encoded[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    CipherRoundHelper.reverseKeys(roundKeys)
                    for (round in 0 until 16) {
                        val roundNext = flowCounter + 119
                        flowCounterShadow = roundNext % 128
                        val roundParity = roundNext % 2
                        state.left = state.left xor roundKeys[round]
                        val mixed = CipherRoundHelper.mixHalf(state.left)
                        val roundOutput = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method: Any? = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
                                val second = TextUtils.lastIndexOf("", '0') + 1613
                                val distance = PointF.length(0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 65419).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = type.getMethod(
                                    name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methods.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = roundOutput
                    }
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    val decodedLeft = state.left
                    val decodedRight = state.right
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    CipherRoundHelper.reverseKeys(roundKeys)
                    chars[state.index * 2] = block[0]
                    chars[state.index * 2 + 1] = block[1]
                    chars[state.index * 2 + 2] = block[2]
                    chars[state.index * 2 + 3] = block[3]
                    // Advances the block index through a reflectively resolved helper.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(-1698675553)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.loadClass(
                                31 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                Color.argb(0, 0, 0, 0) + 905,
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 3, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1698675553, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars, 0, length)
            }

            @JvmStatic
            internal fun initKeys() {
                keys = intArrayOf()
            }

            /**
             * Builds a short name by walking the name bytes and subtracting each from a running value.
             */
            @JvmStatic
            private fun decodeName(offsetSeed: Int, halfLength: Short, start: Int, out: Array<Any?>) {
                var position = 4 - offsetSeed * 3
                var value = start + 114
                val source: ByteArray? = nameBytes
                val last = halfLength * 2
                val bytes = ByteArray(last + 1)
                run fill@{
                    var step: Int
                    var written: Int
                    if (source == null) {
                        step = last
                        written = 0
                    } else {
                        bytes[0] = value.toByte()
                        written = 1
                        if (last == 0) {
                            return@fill
                        }
                        step = source[position].toInt()
                    }
                    while (true) {
                        position++
                        value += -step
                        val current = written
                        bytes[current] = value.toByte()
                        written = current + 1
                        if (current == last) {
                            break
                        }
                        step = source!![position].toInt()
                    }
                }
                // Each byte becomes the char with the same low 8 bits.
                out[0] = String(bytes, Charsets.ISO_8859_1)
            }

        }

    }

}
