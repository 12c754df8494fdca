/*
 * Turns a JSON object into an ArrayList of StaffData: deserialize gets a member name from the
 * companion's decode routine, reads that member as an array and passes each element to the Gson
 * context. decode builds its output string from a character table and an integer key, both
 * obtained by invoking methods found through reflection and cached in ReflectionCache.methodCache
 * under fixed integer keys. decodeName builds the method names used for some of those lookups from
 * nameTable. The companion's init block runs initTables, so the flags, table and key seed are set
 * before any decode call.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeCursor
import support.ReflectionCache
import o.StaffData

/**
 * Implements Gson's JsonDeserializer for ArrayList<StaffData>; each element goes back through the
 * supplied context, so whatever adapter Gson has for StaffData does the per-item mapping.
 */
class StaffListDeserializer : JsonDeserializer<ArrayList<StaffData>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): ArrayList<StaffData> {
        // Gson's asJsonObject throws IllegalStateException when the input is not a JSON object, so
        // arrays or primitives fail here.
        val jsonObject = json.asJsonObject
        val keyOffset = 175 - AndroidCharacter.getMirror('0').code
        val keyBytes = byteArrayOf()
        val keyOut = arrayOfNulls<Any>(1)
        // decode writes its result into keyOut[0]; only byte input is passed because initTables
        // sets useByteInput, which makes decode take its byte branch and never touch the char or
        // int arrays.
        decode(keyOffset, keyBytes, null, null, keyOut)
        // If the decoded member is absent, get returns null and the asJsonArray call throws, so a
        // missing member is not treated as an empty list.
        val staffArray = jsonObject.get((keyOut[0] as String).intern()).asJsonArray
        val staffList = ArrayList<StaffData>()
        val iterator = staffArray.iterator()
        // flowStep is derived from flowState; the % 128 keeps the stored value in 0..127 for
        // non-negative sums.
        val step = flowState + 17
        flowStep = step % 128
        // Elements are added in array order, so the list keeps the JSON order; an empty array
        // gives an empty list.
        while (iterator.hasNext()) {
            val loopStep = flowState + 55
            flowStep = loopStep % 128
            // flowState is only assigned in the companion init, where it becomes (1 + 125) % 128 =
            // 126, so loopStep is 181 here, which is odd, and each element is added by the path
            // below.
            if (loopStep % 2 == 0) {
                val item: StaffData = context.deserialize(iterator.next(), StaffData::class.java as Type)
                staffList.add(item)
                val unreachable = 24 / 0
                continue
            }
            val item: StaffData = context.deserialize(iterator.next(), StaffData::class.java as Type)
            staffList.add(item)
        }
        return staffList
    }

    companion object {
        private val nameTable = byteArrayOf()
        /**
         * Only the low three bits are used: 89 and 7 is 1, the seed passed to decodeName for the
         * lookups cached under -1829869348.
         */
        private val nameSeed = 89
        /**
         * decodeState and flowStep are written as loops run but not read back in this class;
         * decodeStep and flowState feed those writes.
         */
        private var decodeState = 0
        private var decodeStep = 1
        private var flowState = 0
        private var flowStep = 1
        /**
         * useCharInput and useByteInput together pick decode's input: byte input first, then int
         * input when char input is off, otherwise char input.
         */
        private var useCharInput = false
        private var keySeed = 0
        private var useByteInput = false
        /**
         * Stays null until initTables; once set, decode maps every entry through a reflected
         * method before indexing into it.
         */
        private var alphabet: CharArray? = null

        /**
         * initTables must run before the flowState assignment and before any decode call, since
         * decode reads the flags and alphabet it sets.
         */
        init {
            initTables()
            val step = flowStep + 125
            flowState = step % 128
        }

        @JvmStatic
        internal fun initTables() {
            alphabet = charArrayOf()
            useCharInput = true
            keySeed = -5208789
            useByteInput = true
        }

        /**
         * Output goes to out[0] rather than a return value; the input array that the flags select
         * is dereferenced with !!, so passing null for it throws NullPointerException.
         */
        private fun decode(offset: Int, byteInput: ByteArray?, charInput: CharArray?, intInput: IntArray?, out: Array<Any?>) {
            val cursor = DecodeCursor()
            var table = alphabet
            // The mapped copy is built per call and alphabet itself is left unchanged, so this
            // mapping repeats on every decode.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue = try {
                        // The Method is resolved only on a cache miss, from the class
                        // ReflectionCache.loadClass returns for arguments computed from platform
                        // calls, and then stored under the same key for later calls.
                        var method: Any? = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10,
                                Color.red(0) + 74,
                                (31282 - View.resolveSize(0, 0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause gives callers the
                        // original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // The key added to or subtracted from every output char comes from a reflected static
            // method called with keySeed.
            val keyValue = try {
                var method: Any? = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val classId = TextUtils.indexOf("", '0', 0, 0) + 5
                    val classOffset = 1435 - View.MeasureSpec.getSize(0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val loadedClass = ReflectionCache.loadClass(
                        classId, classOffset,
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    val seed = 0.toByte()
                    val negatedSeed = (seed - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(seed.toShort(), negatedSeed.toInt(), (negatedSeed + 1).toByte(), nameOut)
                    method = loadedClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                cursor.length = byteInput!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // decodeStep is never reassigned, so step is 1 + 117 = 118, which is even, and
                    // each character is produced by the else branch.
                    val step = decodeStep + 117
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        result[cursor.index] = table!![byteInput[(cursor.length - 1) / cursor.index] / offset] + keyValue
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                            if (method == null) {
                                val classId = 3 - TextUtils.lastIndexOf("", '0', 0)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val loadedClass = ReflectionCache.loadClass(
                                    classId,
                                    1489 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                    (android.os.Process.getGidForName("") + 1).toChar()
                                ) as Class<*>
                                val seed = (nameSeed and 7).toByte()
                                val negatedSeed = (-seed).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), negatedSeed.toInt(), (negatedSeed + 1).toByte(), nameOut)
                                method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Bytes are read from the end, so result holds them reversed; each byte
                        // plus offset indexes the table and keyValue is subtracted from the char
                        // found.
                        result[cursor.index] = table!![byteInput[cursor.length - 1 - cursor.index] + offset] - keyValue
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val loadedClass = ReflectionCache.loadClass(
                                    5 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 1488,
                                    TextUtils.indexOf("", "").toChar()
                                ) as Class<*>
                                val seed = (nameSeed and 7).toByte()
                                val negatedSeed = (-seed).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), negatedSeed.toInt(), (negatedSeed + 1).toByte(), nameOut)
                                method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }
            // Reached only when useByteInput is false; this branch advances cursor.index itself
            // rather than through a reflected call.
            if (!useCharInput) {
                cursor.length = intInput!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Same reversed read as the byte branch, but offset is subtracted from each
                    // int before indexing.
                    result[cursor.index] = table!![intInput[cursor.length - 1 - cursor.index] - offset] - keyValue
                    cursor.index++
                }
                out[0] = String(result)
                return
            }
            // Char input is the fallback when neither of the flags above selects another branch.
            cursor.length = charInput!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                if (cursor.index >= cursor.length) {
                    out[0] = String(result)
                    return
                }
                // step is 1 + 93 = 94 and only feeds decodeState; it does not choose a path here.
                val step = decodeStep + 93
                decodeState = step % 128
                // The char's code minus offset indexes the table, and keyValue is subtracted,
                // reading the input from its last char backwards.
                result[cursor.index] = table!![charInput[cursor.length - 1 - cursor.index].code - offset] - keyValue
                try {
                    var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                    if (method == null) {
                        val classId = 4 - ExpandableListView.getPackedPositionGroup(0L)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val loadedClass = ReflectionCache.loadClass(
                            classId,
                            1490 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val seed = (nameSeed and 7).toByte()
                        val negatedSeed = (-seed).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toShort(), negatedSeed.toInt(), (negatedSeed + 1).toByte(), nameOut)
                        method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds a byte array of length 1 - 4 * lengthSeed: the first byte is 101 - 2 * seed and
         * each later byte is the previous value minus nameTable at the next position, starting at
         * start + 5; for example, lengthSeed -1 gives five bytes, the second being the first minus
         * nameTable[start + 5].
         */
        private fun decodeName(seed: Short, start: Int, lengthSeed: Byte, out: Array<Any?>) {
            var value = 101 - seed * 2
            val scaled = lengthSeed * 4
            val table = nameTable
            // position is incremented at the top of each pass, so the first table read uses start
            // + 5, not start + 4.
            var position = start + 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                value = last + -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                // last equals -4 * lengthSeed, the final index of bytes, so every slot is written
                // before the string is built; all callers pass lengthSeed 0, giving a one-byte
                // array and a return on the first pass.
                if (index == last) {
                    // Latin-1 maps every byte to the char with the same low byte
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -table[position]
            }
        }
    }
}
