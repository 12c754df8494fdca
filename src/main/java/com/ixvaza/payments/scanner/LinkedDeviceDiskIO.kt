/*
 * Stores, reads and removes one linked device name in a DiskIO, under a key string that
 * decryptString builds at call time. Each public method moves the shared primaryCounter and
 * secondaryCounter pair, modulo 128, before or after it touches storage. decryptString maps input
 * values through a key table (cipherChars) and subtracts an offset derived reflectively from
 * magicValue. Which of its three loops runs depends on flags that initCipherState sets in the
 * companion init. That init runs initCipherState first and then decodes READER_ID, so the flags
 * are already set for every later call.
 */
package com.ixvaza.payments.scanner

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.reader.model.device.Device
import com.ixvaza.repository.core.disk.DiskIO

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.IndexState
import support.ReflectionLookup

/**
 * Keeps no state beyond diskIO; all counters and cipher fields sit in the companion object and are
 * shared by every instance.
 */
class LinkedDeviceDiskIO(private val diskIO: DiskIO) {

    fun getLinkedDeviceName(): String {
        // With primaryCounter at 98 after class init, step is 197 and secondaryCounter becomes 69.
        val step = primaryCounter + 99
        secondaryCounter = step % 128
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // A zero input converts to 0.0, so the sign term is 0 and shift is 127.
        val shift = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 127
        // The value is requested as a String type, and decryptString must produce the same key
        // that saveLinkedDeviceName writes under.
        var linkedName: String? = diskIO.getObject(decryptString(shift, byteArrayOf()).intern(), String::class.java as Type)
        // A missing entry turns into an empty string, so callers never receive null.
        if (linkedName == null) {
            val nullStep = primaryCounter + 15
            secondaryCounter = nullStep % 128
            linkedName = ""
        }
        return linkedName
    }

    fun saveLinkedDeviceName(device: Device) {
        val step = primaryCounter + 121
        secondaryCounter = step % 128
        // Any key repeat delay under 65536 shifts to 0, which gives a shift of 127, matching the
        // key used when reading.
        val shift = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127
        // Only device.name is persisted; no other field of Device is stored.
        diskIO.saveObject(decryptString(shift, byteArrayOf()).intern(), device.name)
        val endStep = secondaryCounter + 115
        primaryCounter = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun clearDeviceName() {
        val step = secondaryCounter + 121
        primaryCounter = step % 128
        // Any touch slop under 256 shifts to 0, so shift is 127 and the key matches the stored
        // name.
        val shift = 127 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        diskIO.removeObject(decryptString(shift, byteArrayOf()).intern())
        // clear runs after the targeted removal and empties the whole DiskIO, so every other entry
        // stored there is lost as well.
        diskIO.clear()
        val endStep = secondaryCounter + 109
        primaryCounter = endStep % 128
        if (endStep % 2 != 0) {
            17 / 0
        }
    }

    companion object {
        private const val keySeed = 137
        /**
         * Serves as decodeName's table; decodeName reads it only when count is above 0.
         */
        private val emptyBytes = byteArrayOf()
        private var cursorIndex = 0
        private var cursorStep = 1
        private var primaryCounter = 0
        private var secondaryCounter = 1
        /**
         * Key table that decryptString indexes; when it is null, the per-char decoding step is
         * skipped and the field is used as it is.
         */
        private var cipherChars: CharArray? = null
        private var reverseCipher = false
        private var magicValue = 0
        private var useBytes = false

        /**
         * Decoded once, when the class is initialised, and interned like the other keys.
         */
        @JvmField
        val READER_ID: String

        init {
            initCipherState()
            val minVolume = AudioTrack.getMinVolume()
            val shift = 127 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            READER_ID = decryptString(shift, byteArrayOf()).intern()
            val step = secondaryCounter + 97
            primaryCounter = step % 128
        }

        // Decodes a string through the key table; exactly one of bytes, chars or indices is read.
        private fun decryptString(
            shift: Int,
            bytes: ByteArray?,
            chars: CharArray? = null,
            indices: IntArray? = null
        ): String {
            // Holds index and length together so that the reflected helper can read and move the
            // loop position through one object.
            val cursor = IndexState()
            var keyChars = cipherChars
            // Each key char is passed through a reflected static method that takes an int and
            // returns a Char. The Method is cached under a fixed id, so loadClass and getMethod
            // run only on the first miss.
            if (keyChars != null) {
                cursorIndex = (cursorStep + 37) % 128
                val length = keyChars.size
                val decodedKey = CharArray(length)
                var position = 0
                while (position < length) {
                    val step = cursorStep + 81
                    cursorIndex = step % 128
                    if (step % 2 != 0) {
                        val keyChar = keyChars[position]
                        val decodedChar = try {
                            var method: Any? = ReflectionLookup.methodCache.get(398342046)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = (ReflectionLookup.loadClass(
                                    10 - (ViewConfiguration.getTapTimeout() shr 16),
                                    73 - TextUtils.indexOf("", '0'),
                                    (31283 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                                ) as Class<*>).getMethod("", Int::class.java)
                                ReflectionLookup.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, keyChar.code) as Char
                        } catch (e: Throwable) {
                            // Unwraps the invocation wrapper so the exception raised inside the
                            // reflected method reaches the caller.
                            throw e.cause ?: e
                        }
                        decodedKey[position] = decodedChar
                        position %= 1
                        continue
                    }
                    val keyChar = keyChars[position]
                    val decodedChar = try {
                        var method: Any? = ReflectionLookup.methodCache.get(398342046)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionLookup.loadClass(
                                -16777206 - Color.rgb(0, 0, 0),
                                KeyEvent.getDeadChar(0, 0) + 74,
                                (31283 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>).getMethod("", Int::class.java)
                            ReflectionLookup.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, keyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKey[position] = decodedChar
                    position++
                }
                keyChars = decodedKey
            }

            val seedValue = magicValue
            // magicValue goes through a reflected method cached under its own id; the resulting
            // int is subtracted from every output char in all three loops.
            val keyOffset = try {
                var method: Any? = ReflectionLookup.methodCache.get(-648424628)
                if (method == null) {
                    val lookupClass = ReflectionLookup.loadClass(
                        KeyEvent.getModifierMetaStateMask().toByte() + 5,
                        1435 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        Color.argb(0, 0, 0, 0).toChar()
                    ) as Class<*>
                    method = lookupClass.getMethod(decodeName(-1, 0, 1), Int::class.java)
                    ReflectionLookup.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, seedValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // useBytes is tested first, so while it is true, the reverseCipher and indices loops
            // are never reached.
            if (useBytes) {
                // Input is read from last to first, so output position i uses bytes[length-1-i].
                // With shift 127, a byte of -120 indexes keyChars[7].
                cursor.length = bytes!!.size
                val decrypted = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decrypted[cursor.index] =
                        (keyChars!![bytes[cursor.length - 1 - cursor.index] + shift].code - keyOffset).toChar()
                    // cursor.index is not advanced in this loop; ending the loop depends on the
                    // reflected call, which receives cursor twice, moving it.
                    try {
                        var method: Any? = ReflectionLookup.methodCache.get(-1829869348)
                        if (method == null) {
                            val lookupClass = ReflectionLookup.loadClass(
                                4 - Color.alpha(0),
                                1489 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            method = lookupClass.getMethod(decodeName(-1, 0, 0), Any::class.java, Any::class.java)
                            ReflectionLookup.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decrypted)
            }

            if (reverseCipher) {
                // Same reversal as the byte loop, but the char code has shift subtracted: with
                // shift 127, a char code of 130 indexes keyChars[3].
                cursor.length = chars!!.size
                val decrypted = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decrypted[cursor.index] =
                        (keyChars!![chars[cursor.length - 1 - cursor.index].code - shift].code - keyOffset).toChar()
                    try {
                        var method: Any? = ReflectionLookup.methodCache.get(-1829869348)
                        if (method == null) {
                            val lookupClass = ReflectionLookup.loadClass(
                                3 - MotionEvent.axisFromString(""),
                                1489 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            method = lookupClass.getMethod(decodeName(-1, 0, 0), Any::class.java, Any::class.java)
                            ReflectionLookup.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cursorIndex = (cursorStep + 7) % 128
                }
                return String(decrypted)
            }

            var position = 0
            // Unlike the other two loops, this one advances its own position, so it needs no
            // reflected step.
            cursor.length = indices!!.size
            val decrypted = CharArray(cursor.length)
            while (true) {
                cursor.index = position
                if (cursor.index >= cursor.length) {
                    break
                }
                decrypted[cursor.index] =
                    (keyChars!![indices[cursor.length - 1 - cursor.index] - shift].code - keyOffset).toChar()
                position = cursor.index + 1
            }
            return String(decrypted)
        }

        /**
         * Must run before any decryptString call, because that function reads every field set
         * here. This is why the companion init calls it first.
         */
        private fun initCipherState() {
            cipherChars = charArrayOf()
            reverseCipher = true
            magicValue = -5208655
            useBytes = true
        }

        // Builds a reflective member name from the byte table.
        private fun decodeName(offset: Int, count: Int, seed: Int): String {
            // The first output byte comes from seed alone, and each later byte adds the next table
            // entry to the running value.
            var current = seed * 2 + 99
            // Table reading starts at offset + 5, because position is incremented before each
            // read.
            var position = offset + 4
            val table: ByteArray? = emptyBytes
            // The output length is count * 3 + 1, so a count of 0 yields a single char and never
            // reads the table.
            val last = count * 3
            val out = ByteArray(last + 1)
            var written = -1
            // A null table only shifts the start value; the loop would then still dereference it
            // once count is above 0.
            if (table == null) {
                current += last
            }
            while (true) {
                written++
                out[written] = current.toByte()
                if (written == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                current += table!![position]
            }
        }
    }
}
