/*
 * Supplies a log action that writes one message whose text is built at runtime: invoke calls
 * logDecrypted, which derives an integer key from the zoom controls timeout, runs decryptChars
 * over a char array and logs the interned result. decryptChars passes each char through two
 * methods fetched by reflection from classes that ClassRegistry loads. Each Method is cached in
 * ClassRegistry.methodCache under a fixed id, and decryptBytes builds the method names. The object
 * keeps mutable counters and xorKey as shared state, and initXorKey must run, as init does, before
 * any decoding.
 */
package com.ixvaza.reader.gardazo

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import runtime.ClassRegistry

// Logs a message that is decoded at runtime.
internal object GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda1Message : (LogElement) -> Unit {
    /**
     * Stays 0 until init calls initXorKey, and every decoded value depends on it.
     */
    private var xorKey = 0L
    private val encodedBytes = byteArrayOf()
    private val decodeSeed: Int
    private var roundCounter: Int
    private var roundOffset: Int
    /**
     * invokeCounter starts at 0, and each invoke moves it by 73 plus 67 (140), which is 12 mod
     * 128, so it stays even; that parity keeps the throw branches in invoke and logDecrypted from
     * firing.
     */
    private var invokeCounter: Int
    private var invokeOffset: Int

    init {
        decodeSeed = 10
        roundCounter = 0
        roundOffset = 1
        invokeCounter = 0
        invokeOffset = 1
        initXorKey()
        // invokeCounter is still 0 here, so i is 103, which is odd; the branch below is not taken
        // and invokeOffset starts at 103.
        val i = invokeCounter + 103
        invokeOffset = i % 128
        if (i % 2 == 0) {
            val trap = 56 / 0
        }
    }

    // Decodes the given chars through reflectively loaded cipher methods; the result goes to os[0].
    private fun decryptChars(key: Int, cs: CharArray, os: Array<Any?>) {
        val i = 2 % 2
        val state = CipherState()
        state.key = key
        val length = cs.size
        val decoded = LongArray(length)
        state.index = 0
        // Nothing in this loop increments state.index, so the loop moves forward only through the
        // second reflective call, which receives state.
        while (state.index < cs.size) {
            val index = state.index
            val c = cs[state.index]
            val longValue = try {
                val os1 = arrayOfNulls<Any>(3)
                os1[2] = state
                os1[1] = state
                os1[0] = c.code
                // On a cache miss the class is loaded, the method name is built and the Method is
                // cached, so later chars and calls skip the lookup; with positive volume, thread
                // time and uptime the loader receives 4, 1439 and char 0.
                var method = ClassRegistry.methodCache.get(-524510709)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val cipherClass = ClassRegistry.loadClass(
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                        1440 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                        ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val os2 = arrayOfNulls<Any>(1)
                    decryptBytes(b.toShort(), b1.toShort(), b1.toShort(), os2)
                    method = cipherClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ClassRegistry.methodCache.put(-524510709, method)
                }
                (method as Method).invoke(null, *os1) as Long
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, and rethrowing the cause
                // surfaces the underlying exception.
                throw e.cause ?: e
            }
            // The Long is XORed with xorKey combined with a constant, so changing either value
            // alters every output char.
            decoded[index] = longValue xor (xorKey xor 0x59298fe33e296edfL)
            try {
                val os1 = arrayOf<Any?>(state, state)
                // The second loop uses the same cache id, so whichever site misses first decides
                // the cached Method; the other site's loader arguments are then never evaluated.
                var method = ClassRegistry.methodCache.get(-1484494165)
                if (method == null) {
                    val classId = TextUtils.lastIndexOf("", '0', 0) + 5
                    val classOffset = TextUtils.getOffsetBefore("", 0) + 1600
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val cipherClass = ClassRegistry.loadClass(
                        classId,
                        classOffset,
                        (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val os2 = arrayOfNulls<Any>(1)
                    decryptBytes(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort(), os2)
                    method = cipherClass.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                    ClassRegistry.methodCache.put(-1484494165, method)
                }
                (method as Method).invoke(null, *os1)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i1 = roundOffset + 7
            roundCounter = i1 % 128
            val i2 = i1 % 2
        }
        val chars = CharArray(length)
        state.index = 0
        // state.index is reset to 0 first so that the reflective call steps through the same range
        // again; each Long is narrowed to its low 16 bits as a char.
        while (state.index < cs.size) {
            val i1 = roundOffset + 67
            roundCounter = i1 % 128
            val i2 = i1 % 2
            chars[state.index] = decoded[state.index].toInt().toChar()
            try {
                val os1 = arrayOf<Any?>(state, state)
                var method = ClassRegistry.methodCache.get(-1484494165)
                if (method == null) {
                    val classId = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val cipherClass = ClassRegistry.loadClass(
                        classId,
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1599,
                        (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val os2 = arrayOfNulls<Any>(1)
                    decryptBytes(b.toShort(), b1.toShort(), (b1 + 1).toByte().toShort(), os2)
                    method = cipherClass.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                    ClassRegistry.methodCache.put(-1484494165, method)
                }
                (method as Method).invoke(null, *os1)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i3 = roundCounter + 103
            roundOffset = i3 % 128
            val i4 = i3 % 2
        }
        os[0] = String(chars)
    }

    private fun initXorKey() {
        xorKey = -6176242474591021096L
    }

    override fun invoke(element: LogElement) {
        val i = 2 % 2
        val i1 = invokeCounter + 73
        invokeOffset = i1 % 128
        val i2 = i1 % 2
        logDecrypted(element)
        if (i2 == 0) {
            throw NullPointerException()
        }
        val i3 = invokeCounter + 109
        invokeOffset = i3 % 128
        if (i3 % 2 == 0) {
            val trap = 3 / 0
        }
    }

    private fun logDecrypted(element: LogElement) {
        val i = 2 % 2
        val i1 = invokeOffset + 45
        invokeCounter = i1 % 128
        val i2 = i1 % 2
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The key is 23687 for a positive timeout, 23686 for zero and 23685 for a negative one.
        val i3 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 23686
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decryptChars(i3, cs, os)
        // intern returns the pooled copy, so repeated logs share one String instance.
        element.log((os[0] as String).intern())
        val i4 = invokeOffset + 67
        invokeCounter = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Builds a method name from the encoded byte table; each byte maps to one char (high byte 0).
    private fun decryptBytes(s: Short, s1: Short, s2: Short, os: Array<Any?>) {
        // The output length is s*3+1, and every caller passes s=0, so the loop writes one byte and
        // returns before reading encodedBytes. That byte is s2*2+100: 100 for s2=0 and 102 for
        // s2=1, so the two reflective methods get different one-char names.
        var i = s1 * 2 + 4
        var i1 = s2 * 2 + 100
        val i2 = s * 3
        val bs = encodedBytes
        val bs1 = ByteArray(i2 + 1)
        var i3 = -1
        if (bs == null) {
            var i4 = i
            i4++
            i3 = -1
            i1 = i + i1
            i = i4
        }
        while (true) {
            i3++
            bs1[i3] = i1.toByte()
            if (i3 == i2) {
                // ISO-8859-1 maps each byte to the char with the same code, from 0 to 255.
                os[0] = String(bs1, Charsets.ISO_8859_1)
                return
            }
            val b = bs[i]
            i++
            i1 = b + i1
        }
    }
}
