/*
 * Gets the platform NotificationManager from a Context and uses it to register channels and post
 * notifications. The init block does not use a literal service name. It computes the name at
 * runtime with decodeString, which walks the encoded characters and calls helper methods found by
 * reflection. ReflectionHelper.methodCache stores each helper under a fixed integer key, so every
 * lookup runs once per process. Every public method reads branchSeed and writes branchState, which
 * are plain static vars shared by all instances with no synchronization.
 */
package com.ixvaza.feature.notificationManager.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.feature.notificationManager.model.NotificationChannelWrapper
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionHelper

 /**
  * The manager is looked up once, during construction, and kept for the object's lifetime.
  */
 class NotificationManagerWrapper internal constructor(context: Context) {
    private val notificationManager: NotificationManager

    init {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // compareTo returns only -1, 0 or 1, so key is 1 minus that result as a char, and offset
        // is the uptime comparison minus 1.
        val key = (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
        val offset = SystemClock.uptimeMillis().compareTo(0L) - 1
        // A one-element array serves as an out parameter because decodeString returns nothing.
        val serviceName = arrayOfNulls<Any>(1)
        decodeString(key, charArrayOf(), charArrayOf(), offset, charArrayOf(), serviceName)
        // If the decoded name is not a known service, getSystemService returns null, and the
        // non-null Any declaration fails right here.
        val systemService: Any = context.getSystemService((serviceName[0] as String).intern())
        // The cast throws ClassCastException if the service object is not a NotificationManager.
        notificationManager = systemService as NotificationManager
    }

     /**
      * Does nothing when the wrapper is null or the device is below API 26. If
      * toNotificationChannel returns null, no channel is registered.
      */
     fun createNotificationChannel(channelWrapper: NotificationChannelWrapper?) {
        val parity = 2 % 2
        if (channelWrapper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // branchState becomes (branchSeed + 121) mod 128. For example, a branchSeed of 0 gives
            // 121.
            val next = branchSeed + 121
            branchState = next % 128
            if (next % 2 == 0) {
                channelWrapper.toNotificationChannel()
                throw NullPointerException()
            }
            channelWrapper.toNotificationChannel()?.let {
                this.notificationManager.createNotificationChannel(it)
                val after = branchSeed + 13
                branchState = after % 128
                val afterParity = after % 2
            }
        }
    }

     /**
      * Reusing an id that is still showing replaces that notification rather than adding a second
      * one.
      */
     fun notify(id: Int, notification: Notification) {
        val parity = 2 % 2
        val next = branchSeed + 113
        branchState = next % 128
        if (next % 2 == 0) {
            this.notificationManager.notify(id, notification)
            throw NullPointerException()
        }
        this.notificationManager.notify(id, notification)
    }

     /**
      * The tag and id together identify the notification, so the same id under a different tag
      * posts a separate entry.
      */
     fun notify(tag: String, id: Int, notification: Notification) {
        val parity = 2 % 2
        val next = branchSeed + 89
        branchState = next % 128
        if (next % 2 == 0) {
            this.notificationManager.notify(tag, id, notification)
            throw NullPointerException()
        }
        this.notificationManager.notify(tag, id, notification)
        val after = branchSeed + 105
        branchState = after % 128
        val afterParity = after % 2
    }

    companion object {
        /**
         * This is the source table that decodeMethodName reads its byte deltas from.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 186

        // Branch state of the obfuscated control flow.
        private var decodeBranchState = 0
        private var decodeBranchSeed = 1
        private var branchSeed = 0
        private var branchState = 1

        private var decodeKeyLong = 8205551751029217665L
        private var decodeKeyInt = -1171367551
        private var decodeKeyChar = '\ud0d5'

        // Decodes an encoded string into result[0]; the helper methods it needs are resolved by reflection and cached.
        private fun decodeString(key: Char, keyChars: CharArray, stateChars: CharArray, offset: Int, encoded: CharArray, result: Array<Any?>) {
            val parity = 2 % 2
            // The DecodeState is passed to every reflective helper, which read and update its
            // index and lastChar during the loop.
            val state = DecodeState()
            val keyLength = keyChars.size
            // The inputs are copied so that the changes below and in the loop never alter the
            // caller's arrays.
            val keys = CharArray(keyLength)
            val stateLength = stateChars.size
            val states = CharArray(stateLength)
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(stateChars, 0, states, 0, stateLength)
            // keyChars needs at least one element and stateChars at least three. Otherwise these
            // two lines throw ArrayIndexOutOfBoundsException.
            keys[0] = (keys[0].code xor key.code).toChar()
            states[2] = (states[2].code + offset).toChar()
            val encodedLength = encoded.size
            val decoded = CharArray(encodedLength)
            state.index = 0
            val start = decodeBranchSeed + 45
            decodeBranchState = start % 128
            val startParity = start % 2
            // Produces one output char per encoded char, advancing state.index at the end of each
            // pass.
            while (state.index < encodedLength) {
                val step = decodeBranchState + 111
                decodeBranchSeed = step % 128
                val stepParity = step % 2
                // The result of this helper is used as an index into states, so it must fall
                // inside that array.
                val first = try {
                    val args = arrayOf<Any?>(state)
                    // On a cache miss, the class is loaded through ReflectionHelper.loadClass from
                    // numbers built by platform calls with fixed inputs. The method name comes
                    // from decodeMethodName. The Method is then cached, so later passes skip the
                    // reflection.
                    var method = ReflectionHelper.methodCache.get(1264827685)
                    if (method == null) {
                        val type = ReflectionHelper.loadClass(14 - View.MeasureSpec.getSize(0),
                                970 - ExpandableListView.getPackedPositionChild(0L),
                                Color.red(0).toChar()) as Class<*>
                        // The and 7 keeps the low three bits. 186 is binary 10111010, so nameKey
                        // is 2 and nameLength is 0.
                        val nameKey = (NAME_SEED and 7).toByte()
                        val nameLength = (nameKey - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameKey.toInt(), nameLength.toInt(), nameLength, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // This helper's result indexes keys and states below, so it must also stay within
                // their bounds.
                val second = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionHelper.methodCache.get(1116259111)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionHelper.loadClass(40 - globalActionKeyTimeout.compareTo(0L),
                                globalActionKeyTimeout1.compareTo(0L) + 523,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar()) as Class<*>
                        val nameKey = 1.toByte()
                        val nameLength = (nameKey - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameKey.toInt(), nameLength.toInt(), nameLength, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key chars are cycled by index modulo 4, so index 5 uses keys[1]. The helper
                // below discards its return value, so that call matters only for its effect on
                // state.
                val mixedKey = keys[state.index % 4].code * 32718
                val firstState = states[first]
                try {
                    val args = arrayOf<Any?>(state, mixedKey, firstState.code)
                    var method = ReflectionHelper.methodCache.get(-1432081152)
                    if (method == null) {
                        val classId = 71 - AndroidCharacter.getMirror('0').code
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionHelper.loadClass(classId,
                                uptimeMillis.compareTo(0L) + 306,
                                View.resolveSize(0, 0).toChar()) as Class<*>
                        val nameKey = 0.toByte()
                        val nameLength = nameKey
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameKey.toInt(), nameLength.toInt(), nameLength, name)
                        method = type.getMethod(name[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondKey = keys[second].code * 32718
                val secondState = states[first]
                // This helper takes two ints and returns the char that replaces states[second].
                val nextState = try {
                    val args = arrayOf<Any?>(secondKey, secondState.code)
                    var method = ReflectionHelper.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(33 - Color.argb(0, 0, 0, 0),
                                131 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (18515 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The tables are updated in place, so each later pass sees the states and keys
                // changed by earlier ones. keys[second] takes the lastChar a helper stored in
                // state.
                states[second] = nextState
                keys[second] = state.lastChar
                val position = state.index
                val encodedChar = encoded[state.index]
                // Each of the three companion keys is XORed with the same 64-bit constant before
                // use. The Int and Char results are then narrowed, so only their low bits reach
                // the output. The final toInt().toChar() keeps the low 16 bits.
                decoded[position] = ((keys[second].code xor encodedChar.code).toLong()
                        xor (decodeKeyLong xor 0x71dff9d7ba2e5981L)
                        xor (decodeKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (decodeKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.index++
            }
            // The decoded chars become the string that the caller reads from result[0].
            result[0] = String(decoded)
        }

        // Builds a reflective method name from nameBytes into result[0].
        private fun decodeMethodName(key: Int, length: Int, offset: Byte, result: Array<Any?>) {
            val source = nameBytes
            // The name starts from 116 minus three times key, and the index starts at 3 minus
            // three times offset. With length 0, last is 0 and the buffer holds a single byte.
            var current = 116 - key * 3
            var index = 3 - offset * 3
            val last = length * 4
            val buffer = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                position = 0
                current = index + last
            } else {
                position = 0
            }
            // Writes the running value and then checks the stop condition, so the buffer ends with
            // last + 1 bytes. With last 0, the method returns before reading source at all.
            while (true) {
                buffer[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name's length equals
                    // the buffer's length.
                    result[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = source[index]
                position = next
                // The name is a running sum of source deltas. toByte on the next write keeps only
                // the low 8 bits of current.
                current += delta
            }
        }
    }
}
