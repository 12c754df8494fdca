package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.BlockCipherState
import support.CharCipherState
import support.ReflectionCache

class TransactionRequestGsonAdapterDeclarations {

    companion object {
        private var encodedChars: CharArray? = null
        private var decodeKey = 0L
        private val keyBytes = byteArrayOf()
        private var decodeCounter = 0
        private var decodeRemainder = 0
        private var stateCounter = 0
        private var stateRemainder = 0
    }

    internal object Keys {
        private var decodeKey = 0L
        private var decodeChar = '\u0000'
        private var stateCounter = 0

        object Context {
            private var decodeKey = 0L
            private val keyBytes = byteArrayOf()
            private var decodeCounter = 0
            private var decodeRemainder = 0
            private var stateCounter = 0

            // Decodes the given characters one by one through reflectively resolved, cached methods.
            private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                val i = 2 % 2
                val state = CharCipherState()
                state.key = key
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                val i1 = decodeCounter + 69
                decodeRemainder = i1 % 128
                val i2 = i1 % 2
                while (state.index < chars.size) {
                    val i3 = decodeCounter + 125
                    decodeRemainder = i3 % 128
                    if (i3 % 2 == 0) {
                        val index = state.index
                        val c = chars[state.index]
                        val longValue = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = c.code
                            var method: Any? = ReflectionCache.methodCache.get(-524510709)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    4 - KeyEvent.getDeadChar(0, 0),
                                    KeyEvent.keyCodeFromString("") + 1439,
                                    (TextUtils.indexOf("", '0') + 1).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-524510709, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        values[index] = longValue % (decodeKey * 6424824549583974111L)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                            if (method == null) {
                                val i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 5
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.loadClass(
                                    i4,
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1601,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        val index = state.index
                        val c = chars[state.index]
                        val longValue = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = c.code
                            var method: Any? = ReflectionCache.methodCache.get(-524510709)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    4 - View.resolveSizeAndState(0, 0, 0),
                                    1438 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-524510709, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        values[index] = longValue xor (decodeKey xor 0x59298fe33e296edfL)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                            if (method == null) {
                                val i4 = TextUtils.getTrimmedLength("") + 4
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val cls = ReflectionCache.loadClass(
                                    i4,
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1600,
                                    (Process.myTid() shr 22).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1484494165, method)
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
                }
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                4 - View.resolveSizeAndState(0, 0, 0),
                                ImageFormat.getBitsPerPixel(0) + 1601,
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), b1.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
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
                out[0] = String(result)
            }

            @JvmStatic
            internal fun initDecodeKey() {
                decodeKey = -3597629079526553174L
            }

            // Builds a method name from the key bytes.
            private fun decodeName(offsetSeed: Int, lengthSeed: Int, valueSeed: Short, out: Array<Any?>) {
                var position = 3 - offsetSeed * 3
                var value = 102 - valueSeed * 2
                val length = 1 - lengthSeed * 3
                val source = keyBytes
                val bytes = ByteArray(length)
                var index: Int
                if (source == null) {
                    index = 0
                    value = -position + length
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    position++
                    if (next == length) {
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    val b = source[position]
                    index = next
                    value = -b + value
                }
            }

            object Device {
                private var subkeys: IntArray? = null
                private val keyBytes = byteArrayOf()
                private val keySeed: Int
                private var decodeCounter = 0
                private var decodeRemainder = 0
                private var initRemainder = 0
                private var initCounter = 0

                @JvmField
                val SERIAL: String

                init {
                    keySeed = 45
                    decodeCounter = 0
                    decodeRemainder = 1
                    initRemainder = 0
                    initCounter = 1
                    initKeys()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val i = 7 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val encoded = intArrayOf(-1918036165, -1134121602, -566224961, -258442603)
                    val out = arrayOfNulls<Any>(1)
                    decode(i, encoded, out)
                    SERIAL = (out[0] as String).intern()
                    val i1 = initCounter + 77
                    initRemainder = i1 % 128
                    val i2 = i1 % 2
                }

                // Decodes 32-bit word pairs with a 16-round block cipher whose subkeys are resolved reflectively.
                private fun decode(resultLength: Int, encoded: IntArray, out: Array<Any?>) {
                    val i1 = 2 % 2
                    val state = BlockCipherState()
                    val block = CharArray(4)
                    val result = CharArray(encoded.size * 2)
                    var keys = subkeys
                    if (keys != null) {
                        val size = keys.size
                        val transformed = IntArray(size)
                        for (i2 in 0 until size) {
                            val i3 = decodeCounter + 51
                            decodeRemainder = i3 % 128
                            val i4 = i3 % 2
                            val i5 = keys[i2]
                            val intValue = try {
                                val args = arrayOf<Any?>(i5)
                                var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                                if (method == null) {
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val cls = ReflectionCache.loadClass(
                                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 3,
                                        View.MeasureSpec.getMode(0) + 1612,
                                        (Process.getGidForName("") + 65420).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toShort(), (b1 + 1).toByte().toInt(), nameOut)
                                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            transformed[i2] = intValue
                        }
                        keys = transformed
                    }
                    val keyCount = keys!!.size
                    val roundKeys = IntArray(keyCount)
                    var sourceKeys = subkeys
                    if (sourceKeys != null) {
                        val size = sourceKeys.size
                        val transformed = IntArray(size)
                        for (i2 in 0 until size) {
                            val i3 = sourceKeys[i2]
                            val intValue = try {
                                val args = arrayOf<Any?>(i3)
                                var method: Any? = ReflectionCache.methodCache.get(-1936319349)
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        3 - ExpandableListView.getPackedPositionChild(0L),
                                        1612 - ExpandableListView.getPackedPositionGroup(0L),
                                        (View.resolveSize(0, 0) + 65419).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toShort(), (b1 + 1).toByte().toInt(), nameOut)
                                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            transformed[i2] = intValue
                        }
                        sourceKeys = transformed
                    }
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
                    state.index = 0
                    while (state.index < encoded.size) {
                        block[0] = (encoded[state.index] shr 16).toChar()
                        block[1] = encoded[state.index].toChar()
                        block[2] = (encoded[state.index + 1] shr 16).toChar()
                        block[3] = encoded[state.index + 1].toChar()
                        state.left = (block[0].code shl 16) + block[1].code
                        state.right = (block[2].code shl 16) + block[3].code
                        BlockCipherState.transformKeys(roundKeys)
                        var round = 0
                        while (round < 16) {
                            state.left = state.left xor roundKeys[round]
                            val roundValue = BlockCipherState.roundFunction(state.left)
                            val intValue = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = state
                                args[2] = state
                                args[1] = roundValue
                                args[0] = state
                                var method: Any? = ReflectionCache.methodCache.get(1613117724)
                                if (method == null) {
                                    val i3 = 3 - ExpandableListView.getPackedPositionChild(0L)
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val cls = ReflectionCache.loadClass(
                                        i3,
                                        1613 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                        (65419 - View.MeasureSpec.getMode(0)).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(b, b1.toShort(), b1.toInt(), nameOut)
                                    method = cls.getMethod(
                                        nameOut[0] as String,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1613117724, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            state.left = state.right
                            state.right = intValue
                            round++
                            val i3 = decodeCounter + 81
                            decodeRemainder = i3 % 128
                            val i4 = i3 % 2
                        }
                        val left = state.left
                        state.left = state.right
                        state.right = left
                        state.right = state.right xor roundKeys[16]
                        state.left = state.left xor roundKeys[17]
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        BlockCipherState.transformKeys(roundKeys)
                        result[state.index * 2] = block[0]
                        result[state.index * 2 + 1] = block[1]
                        result[state.index * 2 + 2] = block[2]
                        result[state.index * 2 + 3] = block[3]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionCache.methodCache.get(-1698675553)
                            if (method == null) {
                                val i4 = 30 - (Process.myPid() shr 22)
                                val i5 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 905
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val cls = ReflectionCache.loadClass(
                                    i4,
                                    i5,
                                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b, b1.toShort(), (b1 + 3).toByte().toInt(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1698675553, method)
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
                    out[0] = String(result, 0, resultLength)
                }

                @JvmStatic
                internal fun initKeys() {
                    subkeys = intArrayOf()
                }

                // Builds a method name from the key bytes.
                private fun decodeName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Int, out: Array<Any?>) {
                    val length = lengthSeed * 4 + 1
                    val source = keyBytes
                    var position = 4 - offsetSeed * 3
                    var value = valueSeed + 114
                    val bytes = ByteArray(length)
                    var index: Int
                    if (source == null) {
                        val start = position
                        index = 0
                        position++
                        value = length + -start
                    } else {
                        index = 0
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        if (++index == length) {
                            out[0] = java.lang.String(bytes, 0).toString()
                            return
                        }
                        val b = source[position]
                        position++
                        value += -b
                    }
                }
            }
        }
    }
}
