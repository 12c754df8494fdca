package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.CipherBlock
import support.ReflectionCache

class GardazoHardwareReader {

    private class GardazoCallbackImpl {

        private object LogDetails : (LogElement) -> Unit {
            // Counters of the protected build; the parity checks on them never hold.
            private var decodeCounter = 0
            private var decodeState = 1
            private var callCounter = 0
            private var callState = 1

            private val nameData: ByteArray? = byteArrayOf()
            private var keyTable: IntArray? = null

            init {
                initKeyTable()
                val first = callCounter + 71
                callState = first % 128
            }

            private fun initKeyTable() {
                keyTable = intArrayOf()
            }

            override fun invoke(element: LogElement) {
                val first = callCounter + 121
                callState = first % 128
                logDecoded(element)
                val second = callCounter + 33
                callState = second % 128
                if (second % 2 == 0) {
                    1 / 0
                }
            }

            private fun logDecoded(lg: LogElement) {
                val first = callState + 93
                callCounter = first % 128
                val firstLength = 34 - (ViewConfiguration.getScrollBarSize() shr 8)
                val decodeData: String = decodeData(firstLength, intArrayOf())
                lg.log(decodeData.intern())
                val secondLength = 35 - Drawable.resolveOpacity(0, 0)
                val decodeData2: String = decodeData(secondLength, intArrayOf())
                lg.log(decodeData2.intern())
                lg.withLowerChild(ChildDetails)
                val second = callCounter + 9
                callState = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Decrypts a string stored as packed 32-bit blocks; reflective calls run the cipher rounds.
            private fun decodeData(length: Int, data: IntArray): String {
                val block = CipherBlock()
                val chars = CharArray(4)
                val output = CharArray(data.size * 2)
                var expanded = keyTable
                if (expanded != null) {
                    val first = decodeCounter + 71
                    decodeState = first % 128
                    val mapped = IntArray(expanded.size)
                    for (position in expanded.indices) {
                        mapped[position] = try {
                            var method = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 4,
                                    1612 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (ExpandableListView.getPackedPositionGroup(0L) + 65419).toChar()
                                ) as Class<*>
                                method = owner.getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, expanded[position]) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    expanded = mapped
                }
                val keyCount = expanded!!.size
                val keys = IntArray(keyCount)
                var roundKeys = keyTable
                if (roundKeys != null) {
                    val second = decodeState + 95
                    decodeCounter = second % 128
                    val count = roundKeys.size
                    val mapped = IntArray(count)
                    var position = if (second % 2 != 0) 1 else 0
                    while (position < count) {
                        val step = decodeState + 55
                        decodeCounter = step % 128
                        if (step % 2 != 0) {
                            mapped[position] = try {
                                var method = ReflectionCache.methods.get(-1936319349)
                                if (method == null) {
                                    val classId = 3 - TextUtils.lastIndexOf("", '0')
                                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val owner = ReflectionCache.loadClass(
                                        classId,
                                        (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 1611,
                                        (65418 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                    ) as Class<*>
                                    method = owner.getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, roundKeys[position]) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            position = position shr 1
                            continue
                        }
                        mapped[position] = try {
                            var method = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val classId = Color.alpha(0) + 4
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val owner = ReflectionCache.loadClass(
                                    classId,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1611,
                                    (65419 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                                ) as Class<*>
                                method = owner.getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, roundKeys[position]) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                    }
                    roundKeys = mapped
                }
                System.arraycopy(roundKeys!!, 0, keys, 0, keyCount)
                block.index = 0
                while (block.index < data.size) {
                    chars[0] = (data[block.index] shr 16).toChar()
                    chars[1] = data[block.index].toChar()
                    chars[2] = (data[block.index + 1] shr 16).toChar()
                    chars[3] = data[block.index + 1].toChar()
                    block.left = (chars[0].code shl 16) + chars[1].code
                    block.right = (chars[2].code shl 16) + chars[3].code
                    CipherBlock.prepareKeys(keys)
                    for (round in 0 until 16) {
                        block.left = block.left xor keys[round]
                        val mixed = CipherBlock.mix(block.left)
                        val result = try {
                            var method = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", "", 0) + 4,
                                    ExpandableListView.getPackedPositionType(0L) + 1612,
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 65420).toChar()
                                ) as Class<*>
                                method = owner.getMethod(
                                    decodeName(3, 0, 0), Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methods.put(1613117724, method)
                            }
                            (method as Method).invoke(null, block, mixed, block, block) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block.left = block.right
                        block.right = result
                    }
                    val swap = block.left
                    block.left = block.right
                    block.right = swap
                    block.right = block.right xor keys[16]
                    block.left = block.left xor keys[17]
                    chars[0] = (block.left ushr 16).toChar()
                    chars[1] = block.left.toChar()
                    chars[2] = (block.right ushr 16).toChar()
                    chars[3] = block.right.toChar()
                    CipherBlock.prepareKeys(keys)
                    output[block.index * 2] = chars[0]
                    output[block.index * 2 + 1] = chars[1]
                    output[block.index * 2 + 2] = chars[2]
                    output[block.index * 2 + 3] = chars[3]
                    try {
                        var method = ReflectionCache.methods.get(-1698675553)
                        if (method == null) {
                            val classId = (ViewConfiguration.getLongPressTimeout() shr 16) + 30
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.loadClass(
                                classId,
                                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 905,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1698675553, method)
                        }
                        (method as Method).invoke(null, block, block)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(output, 0, length)
            }

            // Builds a reflective member name from the seed and the name data.
            private fun decodeName(seed: Short, start: Byte, count: Int): String {
                val source = nameData
                var value = 117 - seed
                val size = 1 - count * 3
                var position = 4 - start * 2
                val result = ByteArray(size)
                var step: Int
                var written: Int
                if (source == null) {
                    step = size
                    written = 0
                } else {
                    written = 1
                    result[0] = value.toByte()
                    if (written == size) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    step = source[position].toInt()
                }
                while (true) {
                    value -= step
                    position++
                    result[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    step = source!![position].toInt()
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }
    }
}
