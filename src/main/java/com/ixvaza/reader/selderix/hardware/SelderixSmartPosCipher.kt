/*
 * Builds hex-encoded strings for swipe and EMV data by placing caller values between string pieces
 * that decrypt restores at call time. decrypt unpacks a char array with the stored key and unmasks
 * each char through a method that is found by reflection and cached in
 * ReflectionHelper.methodCache. decodeName supplies that method's name from a byte table. initKey
 * must run before any decrypt call, and the init block makes sure it does. The counter fields are
 * rewritten to values in 0..127 on each call and are shared by every caller of the object.
 */
package com.ixvaza.reader.selderix.hardware

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.utils.conversion.ByteUtil

import java.lang.reflect.Method

import support.ReflectionHelper
import support.StringDecoder

object SelderixSmartPosCipher {

    private var counterA = 0
    private var counterB = 1
    private var counterC = 0
    private var counterD = 1
    private val dataBytes: ByteArray = byteArrayOf()
    private var key: Long = 0L
    private val marker: Int = 229

    /**
     * Runs once, on first use of the object, after the fields are set in declaration order. Here
     * counterC is 0, so check is 85, counterD becomes 85, and the odd check skips the throw.
     */
    init {
        SelderixSmartPosCipher.initKey()
        val check = SelderixSmartPosCipher.counterC + 85
        SelderixSmartPosCipher.counterD = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Decodes an encoded string literal and stores the result in output[0].
     */
    private fun decrypt(offset: Int, data: CharArray, output: Array<Any?>) {
        val decoder = StringDecoder()
        // Unpacks with the stored key xored with a fixed constant, so initKey must already have
        // set key. The first four chars of the result are a mask and are not part of the output.
        val chars = StringDecoder.unpack(key xor 0x6b41b274e570c68dL, data, offset)
        decoder.position = 4
        // Nothing in this loop body changes position directly. Only the reflective call at the
        // bottom receives the decoder, so the loop's progress depends on that call.
        while (decoder.position < chars.size) {
            counterA = (counterB + 83) % 128
            decoder.dataIndex = decoder.position - 4
            val index = decoder.position
            // Each char is xored with one of the four mask chars, chosen by position modulo 4. For
            // example, position 6 uses chars[2] and position 8 uses chars[0].
            val mixed = (chars[decoder.position].code xor chars[decoder.position % 4].code).toLong()
            val dataIndex = decoder.dataIndex.toLong()
            val currentKey = key
            val decoded: Char = try {
                // The method is looked up once and cached under this key, so later chars and later
                // calls skip class loading and name decoding.
                var method = ReflectionHelper.methodCache[-1235113930]
                if (method == null) {
                    val helperClass = ReflectionHelper.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                        1435 - (Process.myPid() shr 22),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = helperClass.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionHelper.methodCache[-1235113930] = method
                }
                (method as Method).invoke(null, mixed, dataIndex, currentKey) as Char
            } catch (e: Throwable) {
                // Rethrows the cause that invoke wrapped, so callers see the error raised inside
                // the target method rather than the reflection wrapper.
                throw e.cause ?: e
            }
            // Writes the decoded char back into the same array, which is where the final string is
            // read from.
            chars[index] = decoded
            // Runs the decoder step resolved through reflection
            try {
                var method = ReflectionHelper.methodCache[234402381]
                if (method == null) {
                    val gravityOffset = 9 - Gravity.getAbsoluteGravity(0, 0)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (ReflectionHelper.loadClass(
                        gravityOffset,
                        175 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (725 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionHelper.methodCache[234402381] = method
                }
                (method as Method).invoke(null, decoder, decoder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            counterB = (counterA + 53) % 128
        }
        // Skips the four mask chars. The result goes into output[0] because every caller passes a
        // one-element array to receive it.
        output[0] = String(chars, 4, chars.size - 4)
    }

    /**
     * Called from init before any decrypt. decrypt reads key for every char, so changing this
     * value changes every decoded piece.
     */
    internal fun initKey() {
        key = 3848706096065481536L
    }

    /**
     * Returns the hex form of: decoded prefix, userId, decoded middle, password, decoded suffix,
     * in that order. A null userId or password becomes empty, so all three decoded pieces are
     * still appended.
     */
    fun cypherSwipe(userId: String?, password: String?): String {
        val start = counterC
        counterD = (start + 55) % 128
        // On a null userId, both counters are advanced from the starting counterC before falling
        // back to an empty string.
        val fmtUserId: String = userId ?: run {
            counterD = (start + 17) % 128
            counterC = (counterD + 31) % 128
            ""
        }

        val fmtPass: String = password ?: ""

        val elapsed = SystemClock.elapsedRealtimeNanos()
        val str: Array<Any?> = arrayOfNulls<Any>(1)

        // The offset is the sign of the elapsed time, giving -1, 0 or 1.
        SelderixSmartPosCipher.decrypt(if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1, charArrayOf(), str)

        val buffer = StringBuilder().append((str[0] as String).intern()).append(fmtUserId)

        val minVolume = AudioTrack.getMinVolume()
        val str2 = arrayOfNulls<Any>(1)
        SelderixSmartPosCipher.decrypt((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1, charArrayOf(), str2)

        val echo = buffer.append((str2[0] as String).intern()).append(fmtPass)

        val str3 = arrayOfNulls<Any>(1)
        SelderixSmartPosCipher.decrypt(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), str3)

        val append = echo.append((str3[0] as String).intern())
        // The whole joined string is hex-encoded as one unit, so the decoded separators are part
        // of the hex output too.
        return ByteUtil.str2HexStr(append.toString())
    }

    /**
     * Returns the hex form of four decoded pieces interleaved with arrRand, arrToSign and
     * base64Cert. Null arrRand or arrToSign becomes empty; base64Cert cannot be null.
     */
    fun cypherEmv(arrRand: String?, arrToSign: String?, base64Cert: String): String {
        counterC = (counterD + 87) % 128
        val str = arrRand ?: run {
            counterC = (counterD + 95) % 128
            counterD = (counterC + 33) % 128
            ""
        }

        val str2 = arrToSign ?: ""

        val str3 = arrayOfNulls<Any>(1)
        SelderixSmartPosCipher.decrypt(1 - View.getDefaultSize(0, 0), charArrayOf(), str3)

        val append = StringBuilder().append((str3[0] as String).intern()).append(str)
        val str4 = arrayOfNulls<Any>(1)
        SelderixSmartPosCipher.decrypt((ViewConfiguration.getEdgeSlop() shr 16) + 1, charArrayOf(), str4)

        val append2 = append.append((str4[0] as String).intern()).append(str2)
        val str5 = arrayOfNulls<Any>(1)
        SelderixSmartPosCipher.decrypt(1 - (Process.myPid() shr 22), charArrayOf(), str5)

        val append3 = append2.append((str5[0] as String).intern()).append(base64Cert)
        val str6 = arrayOfNulls<Any>(1)
        SelderixSmartPosCipher.decrypt(1 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), str6)

        val append4 = append3.append((str6[0] as String).intern())
        return ByteUtil.str2HexStr(append4.toString())
    }

    /**
     * Builds a reflective method name from the embedded byte table and stores it in output[0].
     */
    private fun decodeName(first: Int, second: Short, third: Int, output: Array<Any?>) {
        // The output length is 1 - 3*first, so first = 0 yields a one-byte result. Each later byte
        // adds the next table byte to the running value, reading from index 4 - 3*third onward.
        var index = 3 - third * 3
        var value = second * 2 + 122
        val scaled = first * 3
        val bytes = dataBytes
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = -1
        if (bytes == null) {
            value = index + last
        }
        while (true) {
            index++
            position++
            result[position] = value.toByte()
            if (position == last) {
                // Maps each byte to a char in 0..255 through the 0xff mask instead of decoding it
                // with a charset.
                output[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            value += bytes[index]
        }
    }
}
