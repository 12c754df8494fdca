/*
 * Retrofit interface that fetches a ShareableReceipt for an integer operation id with a GET
 * request, and types the response as a NetworkResponse over TextTriple and ShareableReceipt. Its
 * companion holds a Resources object whose initializer loads a char table and a key, then rebuilds
 * the GET_SHAREABLE_LINK string once, when the object is first used. The rebuild runs one output
 * char at a time through three static methods. RuntimeMethods resolves these by reflection and
 * caches each under an integer id, and methodName builds their names.
 */
package com.ixvaza.payments.receipt.share.api

import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import java.lang.reflect.Method
import retrofit2.http.GET
import retrofit2.http.Path
import support.DecodeState
import support.RuntimeMethods
import o.TextTriple

interface ReceiptShareNetworkApi {

    /**
     * Suspends until the call completes; operationId is written into the {operationId} segment of
     * the relative path.
     */
    @GET("operations/shareable-link/{operationId}")
    suspend fun getShareableReceipt(
        @Path("operationId") operationId: Int,
    ): NetworkResponse<TextTriple, ShareableReceipt>

    companion object {

        // Only GET_SHAREABLE_LINK is public here; every other member is private or internal and
        // serves to compute that field during initialization.
        object Resources {
            /**
             * Assigned by loadCipherData; decode indexes into it, so reading it before
             * loadCipherData runs throws UninitializedPropertyAccessException.
             */
            private lateinit var encryptedChars: CharArray
            /**
             * Passed unchanged as the third argument to the mixing method for every output
             * position.
             */
            private var cipherKey = 0L
            /**
             * Table that methodName walks when it builds a name longer than one byte; one-byte
             * names never read it.
             */
            private val nameBytes = byteArrayOf()
            private val nameSeed = 45
            /**
             * decode adds a constant to this value and picks a branch by the parity of the sum on
             * each loop pass.
             */
            private var branchCounter = 0
            /**
             * Overwritten on every loop pass in decode with the step value modulo 128.
             */
            private var branchState = 1
            /**
             * The initializer stores (initCounter + 75) % 128 here; with initCounter at 1 that is
             * 76.
             */
            private var initState = 0
            private var initCounter = 1

            @JvmField
            val GET_SHAREABLE_LINK: String

            /**
             * loadCipherData must run before decode, because decode reads encryptedChars and
             * cipherKey.
             */
            init {
                loadCipherData()
                ViewConfiguration.getZoomControlsTimeout()
                ViewConfiguration.getScrollDefaultDelay()
                KeyEvent.getDeadChar(0, 0)
                // decode uses offset to place its reads in encryptedChars, as a start index or as
                // a stride depending on the branch, and length as the number of chars it produces.
                val offset = 9 - TextUtils.indexOf("", '0')
                val length = 24 - TextUtils.lastIndexOf("", '0', 0)
                // The seed reaches the mixing method as its Int code, the same value at every
                // position.
                val seed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                // One-slot out array: decode writes the finished String into slot 0 instead of
                // returning it.
                val result = arrayOfNulls<Any>(1)
                decode(offset, length, seed, result)
                // intern() returns the pooled canonical instance, so equal strings elsewhere share
                // this object.
                GET_SHAREABLE_LINK = (result[0] as String).intern()
                val next = initCounter + 75
                initState = next % 128
                val parity = next % 2
            }

            // Rebuilds an encrypted string from encryptedChars through reflectively loaded helpers.
            private fun decode(offset: Int, length: Int, seed: Char, result: Array<Any?>) {
                val parity = 2 % 2
                // DecodeState carries the loop cursor in position. The loops end only when
                // position reaches length, and no line here increments it; the only thing given
                // the state during a pass is the reflective call that receives state twice.
                val state = DecodeState()
                // Holds one Long per output char; the first pass fills it and the second narrows
                // it to chars.
                val values = LongArray(length)
                state.position = 0
                while (state.position < length) {
                    // Each pass picks its branch by the parity of branchCounter + 123. Both
                    // branches make the same three cached calls and differ only in how they index
                    // encryptedChars and in the platform values fed to loadClass.
                    val step = branchCounter + 123
                    branchState = step % 128
                    if (step % 2 == 0) {
                        val index = state.position
                        // This branch reads encryptedChars at position * offset, stepping through
                        // the table with a stride of offset.
                        val encrypted = encryptedChars[state.position * offset]
                        // The first call maps the char's code, passed as an Int, to a Long. Its
                        // Method is looked up once and cached under -1345157123, so later passes
                        // skip both loadClass and getMethod.
                        val charValue = try {
                            val args = arrayOf<Any?>(encrypted.code)
                            var method = RuntimeMethods.cache.get(-1345157123)
                            if (method == null) {
                                // loadClass resolves the owning class from three arguments built
                                // from platform calls; these matter only when the cache has no
                                // entry yet.
                                val owner = RuntimeMethods.loadClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 54,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1047,
                                    KeyEvent.getDeadChar(0, 0).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // With i = 0, methodName yields a one-byte name. The second
                                // argument is 1 for this method, 2 for the mixer and 0 for the
                                // cursor call, which makes the three names differ.
                                methodName(first, second, (second - 1).toByte().toInt(), name)
                                // getMethod finds only public methods, and this one must take a
                                // single primitive int. invoke below passes a null receiver, so
                                // the method must be static, and its Object result is cast to
                                // Long.
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                RuntimeMethods.cache.put(-1345157123, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Reflection wraps anything the target throws in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // target's own exception, while failures that have no cause, such as a
                            // missing method, propagate as they are.
                            throw e.cause ?: e
                        }
                        val position = state.position.toLong()
                        val key = cipherKey
                        val mixed = try {
                            // Slots 0 to 3 hold char value, position, key and seed code, matching
                            // the (long, long, long, int) signature looked up below; filling them
                            // in reverse order does not change that.
                            val args = arrayOfNulls<Any>(4)
                            args[3] = seed.code
                            args[2] = key
                            args[1] = position
                            args[0] = charValue
                            var method = RuntimeMethods.cache.get(755399885)
                            if (method == null) {
                                val owner = RuntimeMethods.loadClass(
                                    ExpandableListView.getPackedPositionGroup(0L) + 4,
                                    View.MeasureSpec.getMode(0) + 1620,
                                    TextUtils.getOffsetBefore("", 0).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                methodName(first, second, (second - 2).toByte().toInt(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RuntimeMethods.cache.put(755399885, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The result is stored at the index captured at the start of the pass,
                        // before the cursor call runs, so it fills this pass's slot.
                        values[index] = mixed
                        try {
                            // The third method is looked up with two Object parameters and
                            // receives the same state twice; it is cached under -688781509 and
                            // shared by both passes.
                            val args = arrayOf<Any?>(state, state)
                            var method = RuntimeMethods.cache.get(-688781509)
                            if (method == null) {
                                val owner = RuntimeMethods.loadClass(
                                    KeyEvent.normalizeMetaState(0) + 17,
                                    983 - AndroidCharacter.getMirror('0').code,
                                    TextUtils.getCapsMode("", 0, 0).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                methodName(first, second, second.toInt(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                RuntimeMethods.cache.put(-688781509, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = state.position
                        // This branch reads encryptedChars at offset + position, a contiguous run
                        // that starts at offset.
                        val encrypted = encryptedChars[offset + state.position]
                        val charValue = try {
                            val args = arrayOf<Any?>(encrypted.code)
                            var method = RuntimeMethods.cache.get(-1345157123)
                            if (method == null) {
                                // Same cache id as the even branch, so whichever branch runs first
                                // performs the lookup and the other reuses it.
                                val owner = RuntimeMethods.loadClass(
                                    54 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    1047 - ExpandableListView.getPackedPositionGroup(0L),
                                    ExpandableListView.getPackedPositionType(0L).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                methodName(first, second, (second - 1).toByte().toInt(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                RuntimeMethods.cache.put(-1345157123, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val position = state.position.toLong()
                        val key = cipherKey
                        val mixed = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = seed.code
                            args[2] = key
                            args[1] = position
                            args[0] = charValue
                            var method = RuntimeMethods.cache.get(755399885)
                            if (method == null) {
                                // The sign comparison turns the float into -1, 0 or 1 before it
                                // adjusts the second loadClass argument.
                                val classId = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
                                val complexValue = TypedValue.complexToFloat(0)
                                val owner = RuntimeMethods.loadClass(
                                    classId,
                                    1620 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                methodName(first, second, (second - 2).toByte().toInt(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RuntimeMethods.cache.put(755399885, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = mixed
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = RuntimeMethods.cache.get(-688781509)
                            if (method == null) {
                                val classId = 17 - TextUtils.indexOf("", "")
                                val tableId = 935 - TextUtils.getOffsetBefore("", 0)
                                // As above, the sign of the minimum volume becomes -1, 0 or 1 and
                                // is passed to loadClass as a char.
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = RuntimeMethods.loadClass(
                                    classId,
                                    tableId,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                methodName(first, second, second.toInt(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                RuntimeMethods.cache.put(-688781509, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The second pass resets the cursor and narrows each Long to its low 16 bits
                // through toInt and then toChar; for example 0x10041 becomes 65601 as Int and
                // 0x0041 as Char.
                val chars = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    // Each pass again picks its path by parity, here of branchCounter + 77.
                    val step = branchCounter + 77
                    branchState = step % 128
                    if (step % 2 == 0) {
                        chars[state.position] = values[state.position].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = RuntimeMethods.cache.get(-688781509)
                            if (method == null) {
                                val owner = RuntimeMethods.loadClass(
                                    17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    935 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                methodName(first, second, second.toInt(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                RuntimeMethods.cache.put(-688781509, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        throw NullPointerException()
                    }
                    // Writes the current char, then advances through the same cached cursor method
                    // as the first pass.
                    chars[state.position] = values[state.position].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = RuntimeMethods.cache.get(-688781509)
                        if (method == null) {
                            val classId = TextUtils.indexOf("", '0', 0) + 18
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = RuntimeMethods.loadClass(
                                classId,
                                936 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            methodName(first, second, second.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            RuntimeMethods.cache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // String(chars) copies the array, so the result does not change if chars is later
                // modified.
                result[0] = String(chars)
            }

            /**
             * Supplies the table and key that decode reads. It is internal so it is visible
             * module-wide, and init calls it first.
             */
            internal fun loadCipherData() {
                encryptedChars = charArrayOf()
                cipherKey = 3005148951624534628L
            }

            // Builds a helper method name from nameBytes.
            private fun methodName(b: Byte, b1: Byte, i: Int, out: Array<Any?>) {
                // The output is 1 - 2i bytes long and the loop stops at index last = -2i; i = 0
                // gives one byte, and only negative i gives longer names.
                val doubled = i * 2
                val bytes = nameBytes
                // The first byte is b1 plus a fixed offset, and each later byte adds bytes[cursor]
                // to the one before. The cursor starts at 3 - 4b and moves before each write, so
                // the first table read is at index 4 - 4b.
                var value = b1 + 66
                var cursor = 3 - b * 4
                val name = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index: Int
                if (bytes == null) {
                    index = 0
                    value = cursor + value
                } else {
                    index = 0
                }
                while (true) {
                    // toByte keeps only the low 8 bits, so running sums wrap; a value of 300 is
                    // stored as 44.
                    cursor++
                    name[index] = value.toByte()
                    if (index == last) {
                        // Masking with 0xff reads each byte as unsigned, so stored values from
                        // -128 to -1 become chars U+0080 to U+00FF instead of negative codes.
                        out[0] = String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                        return
                    }
                    index++
                    value = bytes[cursor] + value
                }
            }
        }
    }

}
