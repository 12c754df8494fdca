package com.ixvaza.payments.transaction.core.repository

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.IndexHolder
import support.RuntimeClasses

private val nameBytes: ByteArray? = byteArrayOf()
private val nameSeed = 123

// Counters that are updated along the way but never affect the decoded value
private var decryptCounter = 0
private var decryptCounterMirror = 1
private var initCounter = 0
private var initCounterMirror = 1

private var cipherKey = 0L
private lateinit var encryptedChars: CharArray

@JvmField
val Y100: String = run {
    initKeys()
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1
    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
    val length = 5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
    val seed = Drawable.resolveOpacity(0, 0).toChar()
    val out = arrayOfNulls<Any>(1)
    decrypt(offset, length, seed, out)
    val value = (out[0] as String).intern()
    val step = initCounterMirror + 77
    initCounter = step % 128
    val parity = step % 2
    value
}

/**
 * Decodes [length] characters of [encryptedChars] starting at [offset] through
 * reflectively loaded helper methods and stores the result in `out[0]`.
 */
private fun decrypt(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
    val ignored = 2 % 2
    val state = IndexHolder()
    val values = LongArray(length)
    state.index = 0
    val step = decryptCounter + 53
    decryptCounterMirror = step % 128
    val parity = step % 2
    while (state.index < length) {
        val innerStep = decryptCounterMirror + 5
        decryptCounter = innerStep % 128
        val innerParity = innerStep % 2
        val position = state.index
        val encrypted = encryptedChars[offset + state.index]
        val charValue: Long = try {
            var method: Any? = RuntimeClasses.methodCache.get(-1345157123)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val cls = RuntimeClasses.loadClass(
                    54 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    1047 - TextUtils.indexOf("", ""),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 1, name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                RuntimeClasses.methodCache.put(-1345157123, method)
            }
            (method as Method).invoke(null, encrypted.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val index = state.index.toLong()
        val key = cipherKey
        val transformed: Long = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = seed.code
            args[2] = key
            args[1] = index
            args[0] = charValue
            var method: Any? = RuntimeClasses.methodCache.get(755399885)
            if (method == null) {
                val cls = RuntimeClasses.loadClass(
                    4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    1620 - TextUtils.getCapsMode("", 0, 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 2, name)
                method = cls.getMethod(
                    name[0] as String,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                RuntimeClasses.methodCache.put(755399885, method)
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[position] = transformed
        try {
            var method: Any? = RuntimeClasses.methodCache.get(-688781509)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val cls = RuntimeClasses.loadClass(
                    TextUtils.indexOf("", "") + 17,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 935,
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                RuntimeClasses.methodCache.put(-688781509, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        chars[state.index] = values[state.index].toInt().toChar()
        try {
            var method: Any? = RuntimeClasses.methodCache.get(-688781509)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val uptimeMillis = SystemClock.uptimeMillis()
                val cls = RuntimeClasses.loadClass(
                    18 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    AndroidCharacter.getMirror('0').code + 887,
                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                RuntimeClasses.methodCache.put(-688781509, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val result = String(chars)
    val endStep = decryptCounter + 93
    decryptCounterMirror = endStep % 128
    val endParity = endStep % 2
    out[0] = result
}

internal fun initKeys() {
    encryptedChars = charArrayOf()
    cipherKey = -8351326555345550298L
}

/** Builds a method name from [nameBytes] as running sums and stores it in `out[0]`. */
private fun decodeName(count: Int, offset: Int, start: Byte, out: Array<Any?>) {
    var position = offset * 2 + 4
    var current = start + 66
    val bytes: ByteArray? = nameBytes
    val length = count * 4 + 1
    val result = ByteArray(length)
    var written: Int
    if (bytes == null) {
        current = position + current
        position++
        written = 0
    } else {
        written = 0
    }
    while (true) {
        val next = written + 1
        result[written] = current.toByte()
        if (next == length) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        current += bytes!![position]
        position++
        written = next
    }
}
