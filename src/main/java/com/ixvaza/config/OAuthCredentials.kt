/*
 * Holds six OAuthCredential values and builds each one once, when the object is first used, by
 * decoding a slice of encodedChars into a string. The init block runs decodeString for each
 * credential, and decodeString calls three static helpers that it finds by reflection and caches
 * in ReflectionLookup.methodCache. The six getters return the stored credentials and update the
 * shared counterA and counterB fields; some of them throw depending on the parity of those
 * counters. initTables must run before any decodeString call, because it sets the table and seed
 * that decoding reads.
 */
package com.ixvaza.config

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboardingAuthenticationServicePublic.OAuthCredential
import java.lang.reflect.Method
import support.LoopCounter
import support.ReflectionLookup

object OAuthCredentials {

    /**
     * With counterA still 0, the first step is 121, which is odd, so counterB becomes 121 and the
     * second step gives 29, also odd, so the credential is returned; this getter never writes
     * counterA.
     */
    val sandboxCredential: OAuthCredential
        get() {
            var current = counterA
            val step = current + 121
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val credential = sandbox
            current += 29
            counterB = current % 128
            if (current % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return credential
        }

    /**
     * Unlike the other getters this one writes both counters and never throws; starting from
     * counterA = 0 it sets counterB = 55 and then counterA = (55 + 71) % 128 = 126.
     */
    val devCredential: OAuthCredential
        get() {
            val step = counterA + 55
            counterB = step % 128
            val credential = dev
            val next = counterB + 71
            counterA = next % 128
            return credential
        }

    val testCredential: OAuthCredential
        get() {
            // Starting from counterA = 0 the step is 81, which is odd, so the credential is
            // returned and counterB becomes 81.
            val step = counterA + 81
            counterB = step % 128
            val credential = test
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return credential
        }

    val preprodCredential: OAuthCredential
        get() {
            val current = counterA
            val step = current + 47
            // counterB is written twice here, and only the value from current + 79 remains once
            // the getter returns.
            counterB = step % 128
            val credential = preprod
            val next = current + 79
            counterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return credential
        }

    val prodCredential: OAuthCredential
        get() {
            // With counterA = 0 the step is 93, odd, so no exception is thrown and counterB
            // becomes 93.
            val step = counterA + 93
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val credential = prod
            return credential
        }

    val certCredential: OAuthCredential
        get() {
            // This is the one getter that reads counterB and writes counterA, and it throws on an
            // odd step; after init counterB is 11, so the step is 100, counterA becomes 100 and
            // the credential is returned.
            val step = counterB + 89
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val credential = cert
            return credential
        }

    /**
     * Runs first in the init block; encodedChars and seed are declared above the init block, so
     * their initializers run before it, and this call's assignments are not overwritten.
     */
    internal fun initTables() {
        encodedChars = charArrayOf()
        seed = -6343391122224841353L
    }

    // Builds a string of length * 2 + 1 bytes by accumulating values from dataBytes.
    private fun decodeLiteral(length: Short, start: Int, step: Int, values: Array<Any?>) {
        // With length 0, last is 0 and the result holds a single byte equal to start + 66; the
        // loop returns before it ever indexes dataBytes.
        val bytes = dataBytes
        var index = step * 3 + 4
        var pos = start + 66
        // The output has length * 2 + 1 bytes, and the loop stops after writing index last.
        val last = length * 2
        val result = ByteArray(last + 1)
        var i: Int
        if (bytes == null) {
            pos = index + pos
            index++
            i = 0
        } else {
            i = 0
        }
        // Each pass stores the running value, then adds the next dataBytes entry to it, so each
        // output byte is the sum of start + 66 and the bytes read so far.
        while (true) {
            result[i] = pos.toByte()
            val nextIndex = i + 1
            if (i == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string length equals the
                // number of bytes written.
                values[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            pos += bytes[index]
            index++
            i = nextIndex
        }
    }

    /**
     * Assigned exactly once in the init block; the getters read these fields only after the object
     * has finished initializing.
     */
    private lateinit var sandbox: OAuthCredential
    private lateinit var dev: OAuthCredential
    private lateinit var test: OAuthCredential
    private lateinit var preprod: OAuthCredential
    private lateinit var prod: OAuthCredential
    private lateinit var cert: OAuthCredential

    private val dataBytes = byteArrayOf()
    private var encodedChars: CharArray = charArrayOf()
    private var seed: Long = 0
    private val xorKey: Int = 111
    /**
     * slotA and slotB play the same role inside decodeString.
     */
    private var slotA: Int = 0
    private var slotB: Int = 1
    /**
     * counterA and counterB are shared by every getter and the init block, and each update keeps
     * them in the range 0..127 through % 128.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1

    /**
     * Each credential follows the same three steps: decode a string from an offset, a length and a
     * key computed from platform calls, intern it, and wrap it in an OAuthCredential.
     */
    init {
        initTables()

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val sandboxOut = arrayOfNulls<Any>(1)
        // The sign tests in these arguments reduce a platform value to -1, 0 or 1, which is then
        // added to or subtracted from a fixed offset, length or key.
        decodeString(
            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
            35 - TextUtils.lastIndexOf("", '0', 0, 0),
            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 21587).toChar(),
            sandboxOut
        )
        // The cast relies on decodeString always filling out[0] with a String before it returns
        // normally.
        sandbox = OAuthCredential((sandboxOut[0] as String).intern())

        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val devOut = arrayOfNulls<Any>(1)
        decodeString(
            37 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
            View.resolveSize(0, 0) + 36,
            (33218 - View.MeasureSpec.getMode(0)).toChar(),
            devOut
        )
        dev = OAuthCredential((devOut[0] as String).intern())

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val testOut = arrayOfNulls<Any>(1)
        decodeString(
            View.MeasureSpec.makeMeasureSpec(0, 0) + 72,
            36 - View.MeasureSpec.getMode(0),
            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 8608).toChar(),
            testOut
        )
        test = OAuthCredential((testOut[0] as String).intern())

        val zoomControlsTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
        val minVolume = AudioTrack.getMinVolume()
        val minVolumeAgain = AudioTrack.getMinVolume()
        val preprodOut = arrayOfNulls<Any>(1)
        decodeString(
            (if (zoomControlsTimeoutAgain < 0L) -1 else if (zoomControlsTimeoutAgain == 0L) 0 else 1) + 107,
            36 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            (if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1).toChar(),
            preprodOut
        )
        preprod = OAuthCredential((preprodOut[0] as String).intern())

        val prodOut = arrayOfNulls<Any>(1)
        decodeString(
            Color.rgb(0, 0, 0) + 16777360,
            84 - AndroidCharacter.getMirror('0').code,
            KeyEvent.normalizeMetaState(0).toChar(),
            prodOut
        )
        prod = OAuthCredential((prodOut[0] as String).intern())

        val certOut = arrayOfNulls<Any>(1)
        decodeString(
            180 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            36 - View.getDefaultSize(0, 0),
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
            certOut
        )
        cert = OAuthCredential((certOut[0] as String).intern())

        // Since counterA is still 0 here, counterB leaves init as 11, and certCredential then
        // reads that value.
        val step = counterA + 11
        counterB = step % 128
    }

    // Decodes `length` characters of encodedChars starting at `offset` through helpers resolved by reflection;
    // the helper called with (counter, counter) advances counter.index.
    private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
        // A LoopCounter object is used instead of a local Int so that the reflected helper can
        // advance the shared index through the reference passed to it.
        val counter = LoopCounter()
        // Holds one Long per output character between the two passes, indexed by the loop
        // position.
        val mixed = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
            val step = slotA + 65
            slotB = step % 128
            // The position is read before the helper advances counter.index, so the result is
            // stored in the slot for this character.
            val position = counter.index
            val encoded = encodedChars[offset + counter.index]
            val transformed: Long = try {
                val args = arrayOf<Any?>(encoded.code)
                // Each helper is resolved on first use and cached under a fixed integer key, so
                // later characters and later decodeString calls skip the class load and name
                // decoding.
                var method = ReflectionLookup.methodCache.get(-1345157123)
                if (method == null) {
                    val target = ReflectionLookup.loadClass(
                        TextUtils.getOffsetBefore("", 0) + 54,
                        KeyEvent.normalizeMetaState(0) + 1047,
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                    method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionLookup.methodCache.put(-1345157123, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (t: Throwable) {
                // Method.invoke wraps exceptions thrown by the helper, so the underlying cause is
                // rethrown when there is one, and the Throwable itself otherwise.
                throw t.cause ?: t
            }
            val index = counter.index.toLong()
            val seedValue = seed
            // The helper's parameters follow the order of the args array: the transformed char
            // value, the index as a Long, the seed, and the key's char code as an Int.
            val result: Long = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = seedValue
                args[1] = index
                args[0] = transformed
                var method = ReflectionLookup.methodCache.get(755399885)
                if (method == null) {
                    val target = ReflectionLookup.loadClass(
                        TextUtils.lastIndexOf("", '0') + 5,
                        android.os.Process.getGidForName("") + 1621,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // Because length is 0, decodeLiteral yields a one-character method name here,
                    // taken from the start argument.
                    decodeLiteral(first.toShort(), second.toInt(), (second - 2).toByte().toInt(), name)
                    method = target.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionLookup.methodCache.put(755399885, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            mixed[position] = result
            try {
                val args = arrayOf<Any?>(counter, counter)
                var method = ReflectionLookup.methodCache.get(-688781509)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val target = ReflectionLookup.loadClass(
                        17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        View.getDefaultSize(0, 0) + 935,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(first.toShort(), second.toInt(), second.toInt(), name)
                    method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionLookup.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val endStep = slotA + 19
            slotB = endStep % 128
        }
        // The second pass turns each mixed Long into a char and advances counter.index through the
        // same cached helper as the first pass.
        val chars = CharArray(length)
        counter.index = 0
        while (counter.index < length) {
            // The step's parity picks the branch: on the first call slotB is 19 after the first
            // pass, so the step is 106, which is even, and the lower branch runs.
            val step = slotB + 87
            slotA = step % 128
            if (step % 2 != 0) {
                // toInt().toChar() keeps only the low 16 bits of the Long, so any higher bits from
                // the mixing step are dropped.
                chars[counter.index] = mixed[counter.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = ReflectionLookup.methodCache.get(-688781509)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = ReflectionLookup.loadClass(
                            Color.red(0) + 17,
                            936 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(first.toShort(), second.toInt(), second.toInt(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                throw NullPointerException()
            }
            chars[counter.index] = mixed[counter.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(counter, counter)
                var method = ReflectionLookup.methodCache.get(-688781509)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val target = ReflectionLookup.loadClass(
                        17 - Gravity.getAbsoluteGravity(0, 0),
                        935 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(first.toShort(), second.toInt(), second.toInt(), name)
                    method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionLookup.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        // The caller reads the result from out[0], because this method returns Unit.
        out[0] = String(chars)
    }

}
