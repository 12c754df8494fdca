/*
 * Builds a Gson JsonObject from a TyCLoginAcceptanceData holding two arrays of codes, one for the
 * accepted entries and one for the rejected entries, each stored under a key that decodeString
 * produces at run time rather than a literal. decodeString maps the companion's key characters and
 * key integer through methods found by reflection and cached in ReflectiveLoader.methodCache, then
 * fills a char array while a DecodeCursor is stepped by advanceCursor. The companion's parity
 * counters are shared state that both serialize and decodeString update on each call. The
 * companion init runs initializeKeys, so the key fields are set before any key is decoded.
 */
package com.ixvaza.featureTermsAndConditions.api.serializer

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureTermsAndConditions.api.model.TyCLoginAcceptanceData
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeCursor
import support.ReflectiveLoader

class TyCLoginAcceptanceDataSerializer : JsonSerializer<TyCLoginAcceptanceData> {
    /**
     * A null loginAcceptance yields an empty JsonObject; type and context are never read.
     */
    override fun serialize(loginAcceptance: TyCLoginAcceptanceData?, type: Type?, context: JsonSerializationContext?): JsonElement {
        val json = JsonObject()
        if (loginAcceptance != null) {
            val jsonArrayAccepted = JsonArray()
            for (accepted in loginAcceptance.accepted) {
                // Only each entry's code goes into the array, in list order and with duplicates
                // kept, so the JSON holds no other entry fields.
                jsonArrayAccepted.add(accepted.code)
            }
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val acceptedKey = arrayOfNulls<Any>(1)
            // compareTo gives -1, 0 or 1, so the index passed is 125, 126 or 127 depending on the
            // sign of the CPU time; the decoded key comes back through slot 0 of acceptedKey.
            decodeString(elapsedCpuTime.compareTo(0L) + 126, byteArrayOf(), null, null, acceptedKey)
            // The cast assumes decodeString has filled slot 0; intern returns the canonical
            // instance of the key string.
            json.add((acceptedKey[0] as String).intern(), jsonArrayAccepted)

            val jsonArrayRejected = JsonArray()
            // The counter is kept in 0..127 by the modulo; for example with serializeParityA at 0,
            // serializeParityB becomes 113.
            val rejectedCounter = serializeParityA + 113
            serializeParityB = rejectedCounter % 128
            for (rejected in loginAcceptance.rejected) {
                val loopCounter = serializeParityA + 83
                serializeParityB = loopCounter % 128
                // As with the accepted array, only the code of each rejected entry is written.
                jsonArrayRejected.add(rejected.code)
                if (loopCounter % 2 == 0) {
                    throw NullPointerException()
                }
            }
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val rejectedKey = arrayOfNulls<Any>(1)
            // The same compareTo pattern gives an index of 126, 127 or 128, one above the range
            // used for the accepted key.
            decodeString(packedPositionForGroup.compareTo(0L) + 127, byteArrayOf(), null, null, rejectedKey)
            json.add((rejectedKey[0] as String).intern(), jsonArrayRejected)
            // serializeParityA is only updated here when loginAcceptance is non-null, so a null
            // input leaves both counters as the init block set them.
            val endCounter = serializeParityB + 49
            serializeParityA = endCounter % 128
        }
        return json
    }

    companion object {
        /**
         * Stays null until initializeKeys runs; when non-null, decodeString maps every char
         * through a reflected method before using it as a lookup table.
         */
        private var keyChars: CharArray? = null
        /**
         * decodeString tests reverseMode first and returns from that branch, so this flag only
         * matters while reverseMode is false.
         */
        private var forwardMode: Boolean = false
        /**
         * Not used directly: decodeString passes it through a reflected method and uses the result
         * as the offset for every output char.
         */
        private var keyInt: Int = 0
        private var reverseMode: Boolean = false
        private val seedValue = 66
        /**
         * Read only by decodeMethodName, and only once a name longer than one byte is requested.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * These counters only feed each other; every write is reduced modulo 128, keeping them in
         * 0..127.
         */
        private var decodeParityA = 0
        private var decodeParityB = 1
        private var serializeParityA = 0
        private var serializeParityB = 1

        init {
            // Must run first so the key fields hold their values before serialize can call
            // decodeString.
            initializeKeys()
            val initCounter = serializeParityB + 115
            serializeParityA = initCounter % 128
            if (initCounter % 2 != 0) {
                71 / 0
            }
        }

        // Builds a one-byte-per-char name from encodedBytes starting at the given offset.
        private fun decodeMethodName(offset: Int, length: Int, seed: Short, result: Array<Any?>) {
            // Both callers pass length 0, so lastIndex is 0, the buffer has one byte and the loop
            // returns after its first write without reading encodedBytes.
            val lastIndex = length * 4
            var i = offset + 4
            val byteArray: ByteArray? = encodedBytes
            // The first byte is 101 minus twice the seed, for example 99 for seed 1 and 101 for
            // seed 0.
            var decodedChar = 101 - seed * 2
            val buffer = ByteArray(lastIndex + 1)
            var charIndex = -1
            if (byteArray == null) {
                charIndex = -1
                decodedChar = -i + decodedChar
            }
            while (true) {
                charIndex++
                i++
                buffer[charIndex] = decodedChar.toByte()
                if (charIndex == lastIndex) {
                    result[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus encodedBytes[i], where i is offset +
                // 5 on the first read.
                decodedChar = -byteArray!![i] + decodedChar
            }
        }

        /**
         * Sets both mode flags to true, so decodeString always takes its bytes branch after this
         * runs.
         */
        private fun initializeKeys() {
            keyChars = charArrayOf()
            forwardMode = true
            keyInt = -5208598
            reverseMode = true
        }

        // Moves the cursor to its next position through a reflectively loaded helper method.
        private fun advanceCursor(cipher: DecodeCursor, loadCursorClass: () -> Any) {
            try {
                // The cursor is passed as both arguments of a static call, since invoke below uses
                // a null receiver.
                val arguments = arrayOf<Any?>(cipher, cipher)
                var method = ReflectiveLoader.methodCache.get(-1829869348)
                // The method is looked up once and cached under a fixed key; loadCursorClass is
                // only called on a cache miss, so its platform calls run at most once per cache
                // fill.
                if (method == null) {
                    val loadedClass = loadCursorClass() as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(-1, 0, 1, methodName)
                    method = loadedClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ReflectiveLoader.methodCache.put(-1829869348, method)
                }
                (method as Method).invoke(null, *arguments)
            } catch (e: Throwable) {
                // Reflection wraps failures of the called method, so its cause is rethrown to keep
                // the original exception type.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string into outputString[0] using the key characters.
        private fun decodeString(index: Int, bytes: ByteArray?, chars: CharArray?, result: IntArray?, outputString: Array<Any?>) {
            // A fresh cursor per call keeps length and index from leaking between decodes.
            val cipher = DecodeCursor()
            var keyCharsReference = keyChars
            if (keyCharsReference != null) {
                val traverseObjectStr = CharArray(keyCharsReference.size)
                for (charIndex in keyCharsReference.indices) {
                    val counter = decodeParityB + 103
                    decodeParityA = counter % 128
                    val keyChar = keyCharsReference[charIndex]
                    val charValue = try {
                        val arguments = arrayOf<Any?>(keyChar.code)
                        // Each key char goes through the same cached static method that takes an
                        // int and returns a Char, building a mapped copy of keyChars.
                        var method = ReflectiveLoader.methodCache.get(398342046)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = (ReflectiveLoader.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 74,
                                (31281 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectiveLoader.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    traverseObjectStr[charIndex] = charValue
                }
                // From here on the mapped copy replaces keyChars for lookups, while keyChars
                // itself is left unchanged.
                keyCharsReference = traverseObjectStr
            }
            val keyIntReference = keyInt
            val decodedInt = try {
                val arguments = arrayOf<Any?>(keyIntReference)
                // decodedInt comes from keyInt through a second cached static method with its own
                // cache key and a one-byte method name from decodeMethodName.
                var method = ReflectiveLoader.methodCache.get(-648424628)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val classIndex = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4
                    val classOffset = 1434 - TextUtils.lastIndexOf("", '0', 0)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val loadedClass = ReflectiveLoader.loadClass(
                        classIndex,
                        classOffset,
                        (globalActionKeyTimeout.compareTo(0L) - 1).toChar()
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(-1, 0, 0, methodName)
                    method = loadedClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    ReflectiveLoader.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output length equals bytes.size; each char is a key-table char at a position taken
            // from bytes plus index, shifted by decodedInt.
            if (reverseMode) {
                cipher.length = bytes!!.size
                val keyReferenceStr = CharArray(cipher.length)
                cipher.index = 0
                while (cipher.index < cipher.length) {
                    // decodeParityB is not written inside this loop, so every pass takes the same
                    // path; with decodeParityB at its initial 1, counter is 20 and the second path
                    // runs.
                    val counter = decodeParityB + 19
                    decodeParityA = counter % 128
                    if (counter % 2 != 0) {
                        keyReferenceStr[cipher.index] =
                            (keyCharsReference!![bytes[0 % cipher.index] + index].code * decodedInt).toChar()
                        advanceCursor(cipher) {
                            ReflectiveLoader.loadClass(
                                4 - (ViewConfiguration.getScrollBarSize() shr 8),
                                1489 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            )
                        }
                    } else {
                        keyReferenceStr[cipher.index] =
                            (keyCharsReference!![bytes[cipher.length - 1 - cipher.index] + index].code - decodedInt).toChar()
                        // In this branch only advanceCursor moves cursor.index, so the loop ends
                        // only if the reflected method advances it.
                        advanceCursor(cipher) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            ReflectiveLoader.loadClass(
                                packedPositionForChild.compareTo(0L) + 5,
                                1489 - Color.green(0),
                                KeyEvent.getDeadChar(0, 0).toChar()
                            )
                        }
                    }
                }
                val keyCharsReferenceStr2 = String(keyReferenceStr)
                val endCounter = decodeParityB + 105
                // Only the counter changes here; the result string is already built from the
                // filled array.
                decodeParityA = endCounter % 128
                outputString[0] = keyCharsReferenceStr2
                return
            }
            // Reached only when reverseMode is false; it reads chars instead of bytes and
            // subtracts index from each char code before the table lookup.
            if (forwardMode) {
                val counter = decodeParityA + 3
                decodeParityB = counter % 128
                cipher.length = chars!!.size
                val traverseObjectStr2 = CharArray(cipher.length)
                cipher.index = 0
                while (cipher.index < cipher.length) {
                    val loopCounter = decodeParityB + 121
                    decodeParityA = loopCounter % 128
                    if (loopCounter % 2 != 0) {
                        traverseObjectStr2[cipher.index] =
                            (keyCharsReference!![chars[(cipher.length % 0) shl cipher.index].code shr index].code + decodedInt).toChar()
                        advanceCursor(cipher) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            ReflectiveLoader.loadClass(
                                packedPositionForGroup.compareTo(0L) + 4,
                                1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (-1 - android.os.Process.getGidForName("")).toChar()
                            )
                        }
                    } else {
                        traverseObjectStr2[cipher.index] =
                            (keyCharsReference!![chars[cipher.length - 1 - cipher.index].code - index].code - decodedInt).toChar()
                        advanceCursor(cipher) {
                            ReflectiveLoader.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                                1489 - Color.alpha(0),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            )
                        }
                    }
                }
                outputString[0] = String(traverseObjectStr2)
                return
            }
            // Used when both mode flags are false: the ints in result are read back to front,
            // index is subtracted, and the cursor is advanced directly instead of through
            // advanceCursor.
            cipher.length = result!!.size
            val traverseObjectStr3 = CharArray(cipher.length)
            cipher.index = 0
            while (cipher.index < cipher.length) {
                traverseObjectStr3[cipher.index] =
                    (keyCharsReference!![result[cipher.length - 1 - cipher.index] - index].code - decodedInt).toChar()
                cipher.index++
            }
            outputString[0] = String(traverseObjectStr3)
        }
    }
}
