/*
 * Turns a JSON object into a TermsAndConditionsInformation by reading one array member and
 * deserializing each of its elements as a TermsAndConditionsItem through the Gson context. The
 * member's name is not written as a literal: deserialize gets it from decryptString, which fills a
 * one-slot output array. decryptString walks its data characters with a CipherState and calls four
 * methods found by reflection and cached in ReflectionCache.methodCache under fixed integer ids.
 * decodeName builds the names for three of those lookups from NAME_DATA. The state and the copied
 * key and table arrays carry over from one iteration to the next, so the calls inside each
 * iteration must run in their fixed order.
 */
package com.ixvaza.featureTermsAndConditions.api.deserializer

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Method
import java.lang.reflect.Type

import runtime.CipherState
import support.ReflectionCache
import o.TermsAndConditionsInformation
import o.TermsAndConditionsItem

internal class TermsAndConditionsInformationDeserializer : JsonDeserializer<TermsAndConditionsInformation> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TermsAndConditionsInformation {
        // asJsonObject throws IllegalStateException when the element is not a JSON object.
        val jsonObject: JsonObject = json.asJsonObject
        // One-slot holder: decryptString writes the decoded member name into index 0.
        val key = arrayOfNulls<Any>(1)
        decryptString(
            (TextUtils.getCapsMode("", 0, 0) + 25768).toChar(),
            charArrayOf(),
            charArrayOf(),
            TextUtils.lastIndexOf("", '0') + 1,
            charArrayOf(),
            key
        )
        // If the member is absent, get returns null and the asJsonArray call fails. A member that
        // is present but not an array makes asJsonArray throw.
        val asJsonArray: JsonArray = jsonObject.get((key[0] as String).intern()).asJsonArray
        val arrayList = ArrayList<TermsAndConditionsItem>()
        // Items keep the array's order. An empty array yields an information object with an empty
        // list.
        val it = asJsonArray.iterator()
        while (it.hasNext()) {
            // Each element goes back through the context, so any deserializer registered for
            // TermsAndConditionsItem is applied.
            arrayList.add(context.deserialize(it.next(), TermsAndConditionsItem::class.java))
        }
        return TermsAndConditionsInformation(arrayList)
    }

    private companion object {
        private val NAME_DATA = byteArrayOf()
        /**
         * Used only in the final XOR of decryptString, where each of these constants is first
         * XORed with the same 64-bit mask.
         */
        private val longKey = -4079386270157847940L
        private val intKey = -1171367551
        private val charKey = '\u5981'

        /** Decodes an encrypted string and stores it at index 0 of [out]. */
        private fun decryptString(
            seed: Char,
            key: CharArray,
            table: CharArray,
            offset: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            val state = CipherState()
            val keyLength = key.size
            // Working copies, so the in-place updates below do not touch the caller's arrays.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Before any data is processed, only keyCopy[0] is mixed with seed and only
            // tableCopy[2] is shifted by offset.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            // Produces one output character per data character.
            while (state.index < dataLength) {
                val first = try {
                    val args = arrayOf<Any?>(state)
                    // Each reflective step first looks up its Method by a fixed id. On a miss it
                    // loads a class from three computed arguments, gets the method name from
                    // decodeName, resolves the method and caches it, so later iterations and later
                    // calls skip the lookup.
                    var method = ReflectionCache.methodCache.get(1264827685)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            13 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 971,
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high = (low + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toInt(), high.toInt(), (high - 2).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
                // Same lookup pattern under a different id. This result indexes both keyCopy and
                // tableCopy.
                val second = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionCache.methodCache.get(1116259111)
                    if (method == null) {
                        val classId = 39 - KeyEvent.getDeadChar(0, 0)
                        val classOffset = TextUtils.lastIndexOf("", '0', 0) + 525
                        // Only the sign of the elapsed CPU time reaches the third class argument:
                        // negative maps to 2, zero to 1 and positive to 0.
                        val cpuTime = Process.getElapsedCpuTime()
                        val type = ReflectionCache.loadClass(
                            classId,
                            classOffset,
                            (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toInt(), high.toInt(), (high - 1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key position cycles through 0 to 3, so index 5 uses keyCopy[1]. The invoke
                // below ignores its return value and is passed only the state, this product and
                // tableCopy[first].
                val firstProduct = keyCopy[state.index % 4].code * 32718
                val firstTableChar = tableCopy[first]
                try {
                    val args = arrayOf<Any?>(state, firstProduct, firstTableChar.code)
                    var method = ReflectionCache.methodCache.get(-1432081152)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            23 - Drawable.resolveOpacity(0, 0),
                            307 - (ViewConfiguration.getTouchSlop() shr 8),
                            (MotionEvent.axisFromString("") + 1).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val same = low
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toInt(), same.toInt(), same.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike firstProduct, this uses keyCopy[second]. tableCopy[first] again supplies
                // the table character.
                val secondProduct = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val mixed = try {
                    val args = arrayOf<Any?>(secondProduct, secondTableChar.code)
                    var method = ReflectionCache.methodCache.get(350408302)
                    if (method == null) {
                        // This lookup uses a literal name, takes two int parameters and skips
                        // decodeName. Its Char result replaces tableCopy[second].
                        method = (ReflectionCache.loadClass(
                            33 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.indexOf("", "", 0, 0) + 131,
                            (18515 - Color.alpha(0)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both updates write to position second, so later iterations see the changed table
                // and key.
                tableCopy[second] = mixed
                keyCopy[second] = state.value
                val index = state.index
                val dataChar = data[state.index]
                // The output character is keyCopy[second] XORed with the data character and with
                // the three masked constants. The int and char constants are narrowed before being
                // widened again, and the final toInt().toChar() keeps only the low 16 bits.
                result[index] = ((keyCopy[second].code xor dataChar.code).toLong()
                        xor (longKey xor 0x71dff9d7ba2e5981L)
                        xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        /** Builds a reflective method name from [NAME_DATA] and stores it at index 0 of [out]. */
        private fun decodeName(first: Int, second: Int, third: Int, out: Array<Any?>) {
            val source = NAME_DATA
            // sourceIndex starts at 3 - 2*first and current at 116 - 3*second. The output length
            // is 1 - 4*third, and last marks its final index.
            var sourceIndex = 3 - first * 2
            var current = 116 - second * 3
            val scaled = third * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            val position: Int
            if (source == null) {
                position = 0
                current = sourceIndex + -last
            } else {
                position = 0
            }
            var index = position
            // Each pass stores current as a byte. Unless the last index was just written, it then
            // subtracts the next NAME_DATA byte. When third is 0, last is 0, so one byte is
            // written and NAME_DATA is never read.
            while (true) {
                bytes[index] = current.toByte()
                sourceIndex++
                if (index == last) {
                    // The String(byte[], hibyte) constructor sets each char's high byte to 0 and
                    // its low byte to the stored byte.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                current += -source[sourceIndex]
            }
        }
    }
}
