/*
 * Turns a JSON object into an IndexedMappings by reading one array member, deserializing each
 * element as a MappingBucket through the Gson context, and filing its key both by id string and,
 * for buckets that carry items, as the key to those items. The member name and a Throwable method
 * name are produced at run time by private decoders in the companion object, which depend on
 * flags, tables and seeds set once in its init block. The decoders find helper methods by
 * reflection and keep them in ReflectionCache under fixed integer ids, so only the first use of
 * each id pays for the lookup. Counters held in companion fields are updated along the way.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import support.CharPairState
import o.CurrencyBase
import support.DecodeState
import o.IndexedMappings
import o.MappingBucket
import common.MappingKey
import support.ReflectionCache

class MaterialProductListDeserializer : JsonDeserializer<IndexedMappings> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IndexedMappings {
        // Maps the decimal string of each key's id to the key; a later element with the same id
        // replaces the earlier entry.
        val productKeysValues: HashMap<String, MappingKey> = HashMap()
        // Holds items per key; a bucket with null items is left out here, although its key is
        // still recorded in productKeysValues.
        val productsValues: HashMap<MappingKey, ArrayList<CurrencyBase>> = HashMap()
        // asJsonObject throws if the root element is not a JSON object, so arrays and primitives
        // fail before any decoding.
        val jsonObject = json.asJsonObject

        // The name of the array member is stored encrypted.
        val minVolume = AudioTrack.getMinVolume()
        // Single-slot array used as an out parameter; decodeChars writes its result into index 0.
        val keyName = arrayOfNulls<Any>(1)
        // The mask byte is 97 plus the sign of AudioTrack.getMinVolume(), so 97 when the minimum
        // is 0.0; the length is 4 because the size of measure spec 0 is 0.
        decodeChars(
            charArrayOf(),
            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 97).toByte(),
            4 - View.MeasureSpec.getSize(0),
            keyName
        )

        // If the member is absent, get returns null and the chained asJsonArray call throws, so
        // the root object must contain this member.
        for (element in jsonObject.get((keyName[0] as String).intern()).asJsonArray) {
            try {
                // Each bucket is indexed by the id of its key and, when it has items, by the key itself.
                val mappingBuckets: MappingBucket = context.deserialize(element, MappingBucket::class.java)
                // The id string is stored before the items check, so every bucket's key is indexed
                // even when the bucket has no items.
                productKeysValues[mappingBuckets.key.id.toString()] = mappingBuckets.key
                // continue skips both the counter update and the items map for a bucket whose
                // items are null.
                val productItems = mappingBuckets.items ?: continue
                // routeState plus 89 modulo 128 goes into routeSeed; with routeState at 32 from
                // init, routeSeed becomes 121. The result does not depend on it.
                val counter = routeState + 89
                routeSeed = counter % 128
                productsValues[mappingBuckets.key] = productItems
            } catch (exception: Exception) {
                // Calls a Throwable method whose name is stored encrypted.
                try {
                    // A failing element does not stop the loop: the exception is passed to a
                    // no-argument Throwable method found by name, and if that call returns
                    // normally the next element is processed.
                    val methodName = arrayOfNulls<Any>(1)
                    // resolveSizeAndState(0, 0, 0) is 0, so the shift passed is 127; a byte of
                    // -127 then selects alphabet slot 0.
                    decodeString(byteArrayOf(), null, View.resolveSizeAndState(0, 0, 0) + 127, null, methodName)
                    Throwable::class.java.getMethod(methodName[0] as String).invoke(exception)
                } catch (throwable: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                    // cause is rethrown to let callers see the exception raised inside the invoked
                    // method.
                    throw throwable.cause ?: throwable
                }
            }
        }

        // Built from the two maps only after every element has been processed.
        val result = IndexedMappings(productKeysValues, productsValues)
        // With routeState at 32, the sum is 109, so routeSeed becomes 109.
        val counter = routeState + 77
        routeSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Running offsets read by decodeLiteral; it is declared empty.
         */
        private val encodedData = byteArrayOf()
        /**
         * Shadowed inside decodeChars by the parameter of the same name, so that method uses the
         * caller's byte, not this value.
         */
        private val xorMask = 92
        /**
         * stateA and stateB are counters that decodeChars updates; only stateB feeds the values it
         * computes.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * routeState is assigned only in init; deserialize reads it to derive routeSeed.
         */
        private var routeState = 0
        private var routeSeed = 1
        /**
         * Input to the reflective method that yields the single shift applied to every char in
         * decodeString.
         */
        private var cipherSeed = 0
        /**
         * Selects the byte-array branch of decodeString; it is assigned only in initFlags.
         */
        private var paymentFlag = false
        /**
         * Selects the char-array branch of decodeString, and is consulted only when paymentFlag is
         * false.
         */
        private var flowFlag = false
        /**
         * Source alphabet for decodeString; each char is remapped through a reflective method
         * before use.
         */
        private var alphabet: CharArray? = null
        /**
         * Character table for decodeChars, laid out row by row with a width derived from tableKey.
         */
        private var charTable: CharArray? = null
        private var tableKey = '\u0000'

        /**
         * Runs once, when the companion is first used, so flags and tables are set before any
         * decoder runs; on first load routeSeed is 1, so the counter is 32 and routeState starts
         * at 32.
         */
        init {
            initFlags()
            initKey()
            val counter = routeSeed + 31
            routeState = counter % 128
            if (counter % 2 != 0) {
                67 / 0
            }
        }

        /**
         * With paymentFlag set to true here and never changed elsewhere, decodeString always takes
         * its byte-array branch.
         */
        private fun initFlags() {
            alphabet = charArrayOf()
            flowFlag = true
            cipherSeed = -5208986
            paymentFlag = true
        }

        /**
         * tableKey feeds the table width in decodeChars, and charTable is the grid it reads from.
         */
        private fun initKey() {
            tableKey = '\u50ba'
            charTable = charArrayOf()
        }

        /**
         * Decodes an array read backwards through a shifted alphabet; the input is taken from
         * [encrypted], [shiftCipher] or [simpleFlag] depending on the configured flags.
         */
        private fun decodeString(
            encrypted: ByteArray, shiftCipher: CharArray?, shiftPlain: Int,
            simpleFlag: IntArray?, decrypted: Array<Any?>
        ) {
            // Holds the index and length shared with the reflective step method, which receives
            // this object as both of its arguments.
            val state = DecodeState()
            var decryptArray: CharArray? = alphabet

            // alphabet itself is left untouched; a remapped copy is built on each call and used
            // for the lookups.
            if (decryptArray != null) {
                val newArray = CharArray(decryptArray.size)
                for (index in decryptArray.indices) {
                    newArray[index] = try {
                        // Resolved once and stored under this id; later calls reuse the cached
                        // Method without another lookup.
                        var method: Any? = ReflectionCache.methods.get(398342046)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                9 - MotionEvent.axisFromString(""),
                                74 - (ViewConfiguration.getTapTimeout() shr 16),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        (method as Method).invoke(null, decryptArray[index].code) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                decryptArray = newArray
            }

            // The shift is computed once per call from cipherSeed, so every output char is lowered
            // by the same amount.
            val shiftSeed = cipherSeed
            val shift = try {
                var method: Any? = ReflectionCache.methods.get(-648424628)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val methodClass = ReflectionCache.resolveClass(
                        4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        1435 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        Color.alpha(0).toChar()
                    ) as Class<*>
                    // literalStart -1 gives literalCount 1 and an offset of 0; offset 0 makes
                    // decodeLiteral return one char without reading encodedData.
                    val literalStart: Byte = -1
                    val literalCount = (-literalStart).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeLiteral(literalStart.toShort(), literalCount.toInt(), (literalCount - 1).toByte(), methodName)
                    method = methodClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, shiftSeed) as Int
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }

            if (paymentFlag) {
                // The input is read from last to first, so output position 0 takes
                // encrypted[length - 1]; with length 3, position 0 reads encrypted[2].
                state.length = encrypted.size
                val newArray = CharArray(state.length)
                state.index = 0

                // The looked-up method advances state.index.
                while (state.index < state.length) {
                    // The signed byte plus shiftPlain must land inside decryptArray, so a negative
                    // byte relies on a large enough shiftPlain.
                    newArray[state.index] =
                        (decryptArray!![encrypted[state.length - 1 - state.index] + shiftPlain].code - shift).toChar()
                    try {
                        // This id is also used in the flowFlag branch, so whichever branch
                        // resolves the method first supplies it to the other.
                        var method: Any? = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val methodClass = ReflectionCache.resolveClass(
                                4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                KeyEvent.keyCodeFromString("") + 1489,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            // Here literalCount is 0, and it is passed both as the count and as
                            // the offset.
                            val literalStart: Byte = -1
                            val literalCount = (literalStart + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeLiteral(literalStart.toShort(), literalCount.toInt(), literalCount, methodName)
                            method = methodClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }

                // Storing the result and returning keeps the char-array and int-array branches
                // from running.
                decrypted[0] = String(newArray)
                return
            }

            if (flowFlag) {
                // The !! throws if this branch is reached with a null shiftCipher; unlike the byte
                // branch, shiftPlain is subtracted from the char code here.
                state.length = shiftCipher!!.size
                val newArray = CharArray(state.length)
                state.index = 0

                while (state.index < state.length) {
                    newArray[state.index] =
                        (decryptArray!![shiftCipher[state.length - 1 - state.index].code - shiftPlain].code - shift).toChar()
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val methodClass = ReflectionCache.resolveClass(
                                4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1489 - ExpandableListView.getPackedPositionGroup(0L),
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val literalStart: Byte = -1
                            val literalCount = (literalStart + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeLiteral(literalStart.toShort(), literalCount.toInt(), literalCount, methodName)
                            method = methodClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }

                decrypted[0] = String(newArray)
                return
            }

            // The fallback branch needs a non-null simpleFlag, and it advances the index itself
            // instead of through reflection.
            state.length = simpleFlag!!.size
            val newArray = CharArray(state.length)
            state.index = 0

            while (state.index < state.length) {
                newArray[state.index] =
                    (decryptArray!![simpleFlag[state.length - 1 - state.index] - shiftPlain].code - shift).toChar()
                state.index++
            }

            decrypted[0] = String(newArray)
        }

        /**
         * Decodes a char array pair by pair through a character table, leaves an odd last char
         * shifted by [xorMask], then XORs every char.
         */
        private fun decodeChars(preMask: CharArray, xorMask: Byte, length: Int, decrypted: Array<Any?>) {
            // Carries the pair index, the two chars and their rows and columns between this loop
            // and the reflective helpers.
            val aux = CharPairState()
            var mask: CharArray? = charTable

            // As with alphabet, charTable is copied through a reflective int-to-char method, and
            // the copy is what gets indexed.
            if (mask != null) {
                val counter = stateA + 51
                stateB = counter % 128
                val newMask = CharArray(mask.size)
                for (maskStartIndex in mask.indices) {
                    newMask[maskStartIndex] = try {
                        // The same id is used for the width lookup below, so the table remap and
                        // the width share one cached method.
                        var method: Any? = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val methodClass = ReflectionCache.resolveClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 17,
                                1284 - ImageFormat.getBitsPerPixel(0),
                                (7694 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>
                            val literalStart: Byte = -1
                            val literalCount = (literalStart + 3).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeLiteral(literalStart.toShort(), literalCount.toInt(), (literalCount - 2).toByte(), methodName)
                            method = methodClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, mask[maskStartIndex].code) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                mask = newMask
            }

            // Width of the character table.
            val newStartMask = try {
                var method: Any? = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val methodClass = ReflectionCache.resolveClass(
                        18 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        KeyEvent.getDeadChar(0, 0) + 1285,
                        (KeyEvent.getDeadChar(0, 0) + 7695).toChar()
                    ) as Class<*>
                    val literalStart: Byte = -1
                    val literalCount = (literalStart + 3).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeLiteral(literalStart.toShort(), literalCount.toInt(), (literalCount - 2).toByte(), methodName)
                    method = methodClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                (method as Method).invoke(null, tableKey.code) as Char
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }

            // An odd length leaves the last char outside the pairs and lowers it by the mask byte;
            // with length 5, pairs cover 0–1 and 2–3 and position 4 is handled alone.
            val newPreMask = CharArray(length)
            val index: Int
            if (length % 2 != 0) {
                index = length - 1
                newPreMask[index] = (preMask[index].code - xorMask).toChar()
            } else {
                index = length
            }

            // At least two chars are needed to form a pair; with length 1 only the odd-char step
            // and the final XOR apply.
            if (index > 1) {
                aux.index = 0
                var counter = stateB + 99
                stateA = counter % 128

                while (aux.index < index) {
                    counter = stateB + 23
                    stateA = counter % 128
                    aux.first = preMask[aux.index]
                    aux.second = preMask[aux.index + 1]

                    if (aux.first == aux.second) {
                        counter = stateB + 83
                        stateA = counter % 128
                        if (counter % 2 != 0) {
                            newPreMask[aux.index] = (aux.first.code % xorMask).toChar()
                            newPreMask[aux.index - 1] = (aux.second.code ushr xorMask.toInt()).toChar()
                        } else {
                            // Here both chars of the doubled pair are lowered by the mask byte,
                            // with no table lookup.
                            newPreMask[aux.index] = (aux.first.code - xorMask).toChar()
                            newPreMask[aux.index + 1] = (aux.second.code - xorMask).toChar()
                        }
                    } else {
                        // The width is the code of the remapped tableKey, used for every
                        // row-times-width position below.
                        val width = newStartMask.code
                        // The returned column selects the case: equal to aux.secondColumn, the
                        // same row, or neither.
                        val column = try {
                            var method: Any? = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val methodClass = ReflectionCache.resolveClass(
                                    View.MeasureSpec.getSize(0) + 4,
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1612,
                                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 65419).toChar()
                                ) as Class<*>
                                val literalStart: Byte = -1
                                val literalCount = (literalStart.toInt() and 5).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeLiteral(literalStart.toShort(), literalCount.toInt(), (literalCount - 5).toByte(), methodName)
                                method = methodClass.getMethod(
                                    methodName[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(
                                null, aux, aux, width, aux, aux, width, aux, aux, width, aux, aux, width, aux
                            ) as Int
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }

                        if (column == aux.secondColumn) {
                            val firstPosition = try {
                                var method: Any? = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = (ReflectionCache.resolveClass(
                                        18 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                        Color.rgb(0, 0, 0) + 16777254,
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 12035).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(
                                    null, aux, aux, width, width, aux, aux, width, width, aux, width, aux
                                ) as Int
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                            // A position is row times width plus column; with width 5, row 2 and
                            // column 3 it is 13.
                            val secondPosition = aux.secondRow * newStartMask.code + aux.secondColumn
                            newPreMask[aux.index] = mask!![firstPosition]
                            newPreMask[aux.index + 1] = mask[secondPosition]
                        } else if (aux.firstRow == aux.secondRow) {
                            // Same row: both columns move one step back.
                            counter = stateB + 61
                            stateA = counter % 128
                            // Adding width - 1 before the modulo keeps the column non-negative;
                            // with width 5, column 0 wraps to 4.
                            aux.firstColumn = (aux.firstColumn + newStartMask.code - 1) % newStartMask.code
                            aux.secondColumn = (aux.secondColumn + newStartMask.code - 1) % newStartMask.code
                            val firstPosition = aux.firstRow * newStartMask.code + aux.firstColumn
                            val secondPosition = aux.secondRow * newStartMask.code + aux.secondColumn
                            newPreMask[aux.index] = mask!![firstPosition]
                            newPreMask[aux.index + 1] = mask[secondPosition]
                        } else {
                            // Different row and column: the columns are swapped.
                            val firstPosition = aux.firstRow * newStartMask.code + aux.secondColumn
                            val secondPosition = aux.secondRow * newStartMask.code + aux.firstColumn
                            newPreMask[aux.index] = mask!![firstPosition]
                            newPreMask[aux.index + 1] = mask[secondPosition]
                        }
                    }

                    // Pairs advance by two and never overlap, stopping before an odd last char.
                    aux.index += 2
                }
            }

            // The XOR covers every position, including the odd last char, after the pair stage;
            // XOR with the same constant again restores the input.
            for (position in 0 until length) {
                newPreMask[position] = (newPreMask[position].code xor 0x359a).toChar()
            }

            decrypted[0] = String(newPreMask)
        }

        /**
         * Builds a literal from a start value and the running offsets stored in [encodedData].
         */
        private fun decodeLiteral(startIndex: Short, countValue: Int, offset: Byte, literal: Array<Any?>) {
            val key = encodedData
            // bytes has size + 1 slots, so offset 0 yields a one-char literal and offset n yields
            // 2n + 1 chars.
            val size = offset * 2
            var keyIndex = startIndex + 4
            // The first byte is countValue * 2 + 99, truncated to 8 bits when stored.
            var decodedChar = countValue * 2 + 99
            val bytes = ByteArray(size + 1)
            var mask = -1

            if (key == null) {
                decodedChar = keyIndex + size
            }

            // Each pass stores the running value and then adds the next key byte, so the output
            // bytes are running sums; keyIndex is incremented first, so the first byte read is at
            // startIndex + 5.
            while (true) {
                ++mask
                ++keyIndex
                bytes[mask] = decodedChar.toByte()
                if (mask == size) {
                    // One char per byte, high byte zero.
                    literal[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                decodedChar += key[keyIndex]
            }
        }
    }
}
