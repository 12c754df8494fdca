/*
 * Keeps app settings in Android SharedPreferences, copies an InputStream into a file, and builds
 * its own string constants at runtime. Each getter or setter opens the named preferences file in
 * MODE_PRIVATE and writes through an Editor with apply(). Overloads without a storage name share
 * one default name from an identical decodeMasked call. The companion's init block must run
 * initStringKeys before decodeString fills USER_KEYS and SHARED_KEYS. The file copier and the
 * string builders look up methods by reflection, run them through unwrapping, and share resolved
 * Methods through MethodCache under int keys.
 */
package com.ixvaza.cps.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.BlockDecodeState
import support.CharDecodeCursor
import support.LongDecodeCursor
import support.MethodCache
import support.RotationDecodeState

class PhoneStore {

    companion object {
        private val encodedOffset = 84
        /**
         * Delta table for decodeMethodName: each byte read is added to the running value to give
         * the next output byte.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Source chars for decodeString, read from a caller-given start. initStringKeys reassigns
         * it, so readers must run after that call.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed as the long key to the per-char mixing call in decodeString. It is set by
         * initStringKeys before the first decodeString call in init.
         */
        private var stringKey = 0L

        /**
         * Each decoder derives the decodeCompanionName arguments from nameSeed - 3, sometimes
         * or-ed with a small constant, so changing it changes every resolved name.
         */
        private val nameSeed = 3
        /**
         * Delta table for decodeCompanionName: each byte read is subtracted from the running
         * value.
         */
        private val companionNameBytes = byteArrayOf()
        /**
         * Second int argument of the per-char transform in decodeRotated. initRotationKey sets it
         * after USER_KEYS and SHARED_KEYS are built, which works because decodeString never reads
         * it.
         */
        private var rotationKey = 0
        /**
         * Whole table that decodeMasked transforms char by char before cutting out the requested
         * slice.
         */
        private var maskedChars = charArrayOf()
        /**
         * Round-key table for decodeBlocks. It needs at least 18 entries, because the final
         * whitening step reads subkeys[16] and subkeys[17].
         */
        private var blockKeys = intArrayOf()

        @JvmField
        val USER_KEYS: String
        @JvmField
        val SHARED_KEYS: String

        /**
         * Runs after the property initializers above, so initStringKeys replaces their values
         * before decodeString reads encodedChars and stringKey.
         */
        init {
            initStringKeys()
            // intern() returns the pooled instance, so a reference comparison against an equal
            // literal string succeeds.
            USER_KEYS = decodeString(-1 - TextUtils.indexOf("", '0'), TextUtils.getCapsMode("", 0, 0) + 8,
                ((android.os.Process.myPid() shr 22) + 35505).toChar()).intern()
            SHARED_KEYS = decodeString(KeyEvent.normalizeMetaState(0) + 8, View.combineMeasuredStates(0, 0) + 15,
                (TextUtils.getCapsMode("", 0, 0) + 39111).toChar()).intern()
            initRotationKey()
        }

        @JvmStatic
        fun writeFileToDisk(inputStream: InputStream, fileName: String): File {
            // The path is the public Downloads directory, a separator, the caller's fileName and a
            // suffix built by decodeBlocks, with no separator between name and suffix.
            val targetFile = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}${File.separator}$fileName${decodeBlocks((android.os.Process.myTid() shr 22) + 4, intArrayOf(1033525428, 2127119700)).intern()}")
            return writeFileToDisk(inputStream, targetFile)
        }
        @JvmStatic
        fun writeFileToDisk(inputStream: InputStream?, targetFile: File): File {
            // Resolved once before the try so the finally block can use the same no-arg method
            // name on both streams.
            val closeName = decodeRotated(true, TextUtils.indexOf("", "") + 1, charArrayOf(), Color.red(0) + 5,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 267)
            // Kept nullable so the finally block can tell whether the FileOutputStream was ever
            // opened.
            var os: FileOutputStream? = null
            try {
                // Each pass moves at most 100 bytes. A 250-byte stream therefore needs at least
                // three passes plus one that returns -1.
                val buffer = ByteArray(100)
                // FileOutputStream creates the target file, or truncates it if it exists, before
                // any byte is copied.
                os = FileOutputStream(targetFile)
                while (true) {
                    // A null inputStream throws NullPointerException here. That is an Exception,
                    // so the catch below takes it, and the finally block skips closing the null
                    // stream.
                    val source = inputStream!!
                    // Invoke wraps whatever the target throws in InvocationTargetException.
                    // unwrapping rethrows the inner exception, so the catch below receives the
                    // stream's own exception.
                    val read = unwrapping {
                        InputStream::class.java.getMethod(
                            decodeRotated(false, Color.alpha(0) + 3, charArrayOf(),
                                ExpandableListView.getPackedPositionGroup(0L) + 4,
                                265 - signOf(android.os.Process.getElapsedCpuTime())),
                            ByteArray::class.java
                        ).invoke(source, buffer) as Int
                    }
                    // -1 is the end signal. Before leaving the loop, a no-arg OutputStream method
                    // is invoked on os.
                    if (read == -1) {
                        unwrapping {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            OutputStream::class.java.getMethod(
                                decodeRotated(true, signOf(SystemClock.elapsedRealtime()), charArrayOf(),
                                    6 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    View.MeasureSpec.getSize(0) + 270)
                            ).invoke(os)
                        }
                        break
                    }
                    // Passes offset 0 and the count from this pass, so a short pass writes only
                    // the fresh bytes and not leftovers from a longer earlier pass.
                    unwrapping {
                        OutputStream::class.java.getMethod(
                            decodeRotated(true, -TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(),
                                6 - signOf(ViewConfiguration.getScrollFriction()),
                                271 - TextUtils.lastIndexOf("", '0')),
                            ByteArray::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        ).invoke(os, buffer, 0, read)
                    }
                }
            } catch (e: Exception) {
                // Any Exception from opening, reading or writing goes to a no-arg Throwable method
                // and is not rethrown. The caller still gets targetFile back, which may be partly
                // written.
                unwrapping {
                    Throwable::class.java.getMethod(
                        decodeRotated(false, TextUtils.indexOf("", "") + 9, charArrayOf(),
                            ExpandableListView.getPackedPositionGroup(0L) + 15,
                            264 - (ViewConfiguration.getEdgeSlop() shr 16))
                    ).invoke(e)
                }
            } finally {
                // This method closes the caller's inputStream as well as its own output stream, so
                // callers must not use the stream afterwards.
                try {
                    if (inputStream != null) {
                        unwrapping { InputStream::class.java.getMethod(closeName).invoke(inputStream) }
                    }
                    if (os != null) {
                        unwrapping { OutputStream::class.java.getMethod(closeName).invoke(os) }
                    }
                } catch (e: Exception) {
                    // Exceptions raised while closing are handled the same way and also not
                    // rethrown.
                    unwrapping {
                        Throwable::class.java.getMethod(
                            decodeRotated(false, View.MeasureSpec.getMode(0) + 9, charArrayOf(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 15,
                                View.resolveSizeAndState(0, 0, 0) + 264)
                        ).invoke(e)
                    }
                }
            }
            // Returned whether or not the copy completed.
            return targetFile
        }

        @JvmStatic
        fun setToPhoneInt(key: String, value: Int, storageName: String, context: Context) {
            // MODE_PRIVATE limits the file to this app. getSharedPreferences creates the file on
            // first write if it does not exist.
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putInt(key, value)
            // apply() updates the in-memory map at once and writes to disk in the background. It
            // reports no success or failure, unlike commit().
            editor.apply()
        }

        @JvmStatic
        fun setToPhoneBoolean(key: String, value: Boolean, storageName: String, context: Context) {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }

        /**
         * Identical in effect to the four-argument setToPhone, since both finish with apply(). A
         * null value removes the key.
         */
        @JvmStatic
        fun setToPhoneAsync(key: String, value: String?, storageName: String, context: Context) {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString(key, value)
            editor.apply()
        }

        /**
         * Passing null as value removes the key instead of storing an empty string.
         */
        @JvmStatic
        fun setToPhone(key: String, value: String?, storageName: String, context: Context) {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString(key, value)
            editor.apply()
        }

        @JvmStatic
        fun setToPhone(key: String, value: String?, context: Context) {
            // Uses the same decodeMasked call as getFromPhone(key, context) and clear, so all
            // three address one default preferences file.
            setToPhone(key, value, decodeMasked(intArrayOf(), true, byteArrayOf(0, 1, 1, 0, 0, 0, 0, 0)).intern(), context)
        }

        @JvmStatic
        fun saveObjectToPhone(key: String, value: Any, context: Context, storageName: String) {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            val editor = preferences.edit()
            // A fresh default Gson serialises the value by its runtime class. loadObjectFromPhone
            // needs a matching Type to rebuild it.
            editor.putString(key, Gson().toJson(value))
            editor.apply()
        }

        @JvmStatic
        @JvmOverloads
        fun loadObjectFromPhone(key: String, context: Context, storageName: String, type: Type, gb: GsonBuilder = GsonBuilder()) : Any?
        {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            // A missing key yields "" and Gson returns null for empty input, so absent entries
            // come back as null rather than throwing.
            return gb.create().fromJson(preferences.getString(key, ""),type)
        }

        @JvmStatic
        fun getFromPhoneInt(key: String, storageName: String, context: Context): Int {
            // Missing keys read as 0, which cannot be told apart from a stored 0 without calling
            // contains.
            return getFromPhoneInt(key, storageName, 0, context)
        }

        @JvmStatic
        fun getFromPhoneInt(key: String, storageName: String, defaultValue: Int, context: Context): Int {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            return preferences.getInt(key, defaultValue)
        }

        @JvmStatic
        fun getFromPhoneBoolean(key: String, storageName: String, defaultValue: Boolean, context: Context): Boolean {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            // The caller's defaultValue is returned when the key is absent.
            return preferences.getBoolean(key, defaultValue)
        }

        @JvmStatic
        fun getFromPhone(key: String, storageName: String, context: Context): String? {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            // Missing keys read as "", so a stored empty string and an absent key look the same.
            // contains can tell them apart.
            return preferences.getString(key, "")
        }

        @JvmStatic
        fun getFromPhone(key: String, context: Context): String? {
            return getFromPhone(key, decodeMasked(intArrayOf(), true, byteArrayOf(0, 1, 1, 0, 0, 0, 0, 0)).intern(), context)
        }

        /**
         * Reports whether the key exists, whatever type of value it holds.
         */
        @JvmStatic
        fun contains(key: String, context: Context, storageName: String): Boolean {
            val preferences = context.getSharedPreferences(storageName, MODE_PRIVATE)
            return preferences.contains(key)
        }

        @JvmStatic
        fun clear(context: Context) {
            // Empties only the default preferences file. Files opened under other storage names
            // are left untouched.
            val preferences = context.getSharedPreferences(decodeMasked(intArrayOf(), true, byteArrayOf(0, 1, 1, 0, 0, 0, 0, 0)).intern(), MODE_PRIVATE)
            val editor = preferences.edit()
            editor.clear()
            editor.apply()
        }

        private fun obtainString(key: String, context: Context, storageName: String): String? {
            // Does the same lookup as getFromPhone(key, storageName, context), with the arguments
            // in a different order.
            return context.getSharedPreferences(storageName, MODE_PRIVATE).getString(key, "")
        }

        /**
         * Must run before any decodeString call, because that method reads both fields assigned
         * here.
         */
        private fun initStringKeys() {
            encodedChars = charArrayOf()
            stringKey = -1134496713194806916L
        }

        private fun initRotationKey() {
            // Read by the per-char transform in decodeRotated.
            rotationKey = 1640644209
        }

        /**
         * Maps a value to -1, 0 or 1. For example, signOf(-5L) is -1 and signOf(7L) is 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons and so maps to -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapping(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // An exception without a cause is rethrown unchanged. Any exception that carries a
                // cause is unwrapped, not only reflective ones.
                throw e.cause ?: e
            }
        }

        // Resolves a reflective target once and keeps it in the shared method cache.
        private inline fun cachedMethod(key: Int, resolve: () -> Method): Method {
            // Keys must be unique per target. Once a key is cached, later call sites with the same
            // key reuse the stored Method and never run their own resolver, as the repeated keys
            // in decodeString, decodeRotated and decodeBlocks show.
            var method = MethodCache.methods.get(key)
            if (method == null) {
                method = resolve()
                MethodCache.methods.put(key, method)
            }
            // The cast is needed because the cache lookup yields a nullable value.
            return method as Method
        }

        // Builds a method name from the outer byte table.
        private fun decodeMethodName(count: Int, offset: Int, base: Int): String {
            val source = methodNameBytes
            // The output is always odd in length. With count 0 the length is 1, so the loop writes
            // only the byte base + 66 and returns without reading the table.
            val length = count * 2 + 1
            // position is incremented before each read, so the first delta comes from offset + 5.
            var position = offset + 4
            var value = base + 66
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte to exactly one char.
                bytes[written] = value.toByte()
                written++
                position++
                if (written == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source[position]
            }
        }

        // Builds a method name from the companion byte table.
        private fun decodeCompanionName(first: Int, second: Int, third: Int): String {
            var value = third + 72
            val scaled = second * 4
            var position = 3 - first * 2
            val source = companionNameBytes
            // The length is 1 - 4 * second. For example, second 0 gives 1 byte and second -1 gives
            // 5.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = 0
            while (true) {
                bytes[written] = value.toByte()
                position++
                val next = written + 1
                // Stops after writing index last, so exactly last + 1 bytes, the full array, are
                // filled. A single-byte result never reads companionNameBytes.
                if (written == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source[position]
                written = next
                value = -step + value
            }
        }

        // Decodes a string constant from encodedChars, one char at a time through reflective transforms.
        private fun decodeString(start: Int, length: Int, key: Char): String {
            val cursor = LongDecodeCursor()
            val transformed = LongArray(length)
            cursor.index = 0
            // The loop has no increment of its own. It ends only if the reflective call on cursor
            // below moves cursor.index forward.
            while (cursor.index < length) {
                val position = cursor.index
                // start + length must stay within encodedChars.
                val encoded = encodedChars[start + cursor.index]
                // The first call widens the char code to a Long. The second mixes that value with
                // the position, stringKey and the key char's code.
                val expanded = unwrapping {
                    cachedMethod(-1345157123) {
                        (MethodCache.loadClass(54 - TextUtils.getOffsetBefore("", 0),
                            1047 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()) as Class<*>)
                            .getMethod(decodeMethodName(0, -1, 1), Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Long
                }
                val mixed = unwrapping {
                    cachedMethod(755399885) {
                        (MethodCache.loadClass(4 - TextUtils.getCapsMode("", 0, 0),
                            signOf(ViewConfiguration.getScrollFriction()) + 1619,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()) as Class<*>)
                            .getMethod(decodeMethodName(0, -1, 2), Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, expanded, cursor.index.toLong(), stringKey, key.code) as Long
                }
                transformed[position] = mixed
                unwrapping {
                    cachedMethod(-688781509) {
                        (MethodCache.loadClass(TextUtils.getTrimmedLength("") + 17,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 935,
                            KeyEvent.keyCodeFromString("").toChar()) as Class<*>)
                            .getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Narrowing to Int and then Char keeps the low 16 bits. For example, 0x12345L
                // becomes the char 0x2345.
                chars[cursor.index] = transformed[cursor.index].toInt().toChar()
                unwrapping {
                    // Same cache key as the advance call in the first loop, so the Method resolved
                    // there is reused and this resolver lambda does not run.
                    cachedMethod(-688781509) {
                        (MethodCache.loadClass(16 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 935,
                            (Color.rgb(0, 0, 0) + 16777216).toChar()) as Class<*>)
                            .getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(chars)
        }

        // Decodes a string by shifting, transforming, rotating and optionally reversing its chars.
        private fun decodeRotated(reverse: Boolean, rotation: Int, chars: CharArray, length: Int, offset: Int): String {
            val state = RotationDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // chars must hold at least length entries, because each position is read directly.
                state.current = chars[state.index]
                // offset is added to every char code before the per-char transform.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                result[position] = unwrapping {
                    cachedMethod(-697320721) {
                        val seed = nameSeed - 3
                        (MethodCache.loadClass(5 - signOf(SystemClock.elapsedRealtime()),
                            303 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.indexOf("", "", 0).toChar()) as Class<*>)
                            .getMethod(decodeCompanionName(seed, seed, seed), Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                    }.invoke(null, shifted.code, rotationKey) as Char
                }
                // Like decodeString's loops, this loop advances only through this reflective call
                // on state.
                unwrapping {
                    cachedMethod(-1901586004) {
                        val seed = nameSeed - 3
                        (MethodCache.loadClass(40 - signOf(ViewConfiguration.getZoomControlsTimeout()),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 407,
                            TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>)
                            .getMethod(decodeCompanionName(seed, seed, seed + 1), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation above length makes arraycopy throw. A rotation of zero or below skips the
            // step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" from the example becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    unwrapping {
                        // Reuses the cache key of the advance call in the first loop.
                        cachedMethod(-1901586004) {
                            val seed = nameSeed - 3
                            (MethodCache.loadClass(signOf(AudioTrack.getMinVolume()) + 39,
                                TextUtils.lastIndexOf("", '0') + 408,
                                TextUtils.indexOf("", "", 0, 0).toChar()) as Class<*>)
                                .getMethod(decodeCompanionName(seed, seed, seed + 1), Any::class.java, Any::class.java)
                        }.invoke(null, state, state)
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes a string from pairs of ints with a 16-round Feistel network over blockKeys.
        private fun decodeBlocks(length: Int, blocks: IntArray): String {
            val state = BlockDecodeState()
            val quad = CharArray(4)
            val decoded = CharArray(blocks.size * 2)
            // This first transformed copy supplies only keyCount, which equals blockKeys.size.
            var firstKeys = blockKeys
            val firstTransformed = IntArray(firstKeys.size)
            for (index in firstKeys.indices) {
                val key = firstKeys[index]
                firstTransformed[index] = unwrapping {
                    cachedMethod(-1936319349) {
                        val seed = nameSeed - 3
                        (MethodCache.loadClass(4 - KeyEvent.normalizeMetaState(0),
                            ImageFormat.getBitsPerPixel(0) + 1613,
                            (TextUtils.indexOf("", '0', 0, 0) + 65420).toChar()) as Class<*>)
                            .getMethod(decodeCompanionName(seed, seed, seed or 0x2b), Int::class.javaPrimitiveType)
                    }.invoke(null, key) as Int
                }
            }
            firstKeys = firstTransformed
            val keyCount = firstKeys.size
            val subkeys = IntArray(keyCount)
            var keys = blockKeys
            val transformed = IntArray(keys.size)
            // Every key goes through the same cached transform as above.
            for (index in keys.indices) {
                val key = keys[index]
                transformed[index] = unwrapping {
                    cachedMethod(-1936319349) {
                        val seed = nameSeed - 3
                        (MethodCache.loadClass(3 - TextUtils.lastIndexOf("", '0', 0),
                            1612 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (signOf(TypedValue.complexToFloat(0)) + 65419).toChar()) as Class<*>)
                            .getMethod(decodeCompanionName(seed, seed, seed or 0x2b), Int::class.javaPrimitiveType)
                    }.invoke(null, key) as Int
                }
            }
            keys = transformed
            // The transformed keys are copied into subkeys, and reorderKeys only ever receives
            // that copy, never blockKeys.
            System.arraycopy(keys, 0, subkeys, 0, keyCount)
            state.index = 0
            // blocks is read in pairs at index and index + 1, so it needs an even size. The index
            // advances only through the reflective call at the end of each pass.
            while (state.index < blocks.size) {
                // Splits each int into high and low 16-bit chars. For example, 0x12345678 gives
                // 0x1234 and 0x5678, and the next lines join them back into the same two ints.
                quad[0] = (blocks[state.index] shr 16).toChar()
                quad[1] = blocks[state.index].toChar()
                quad[2] = (blocks[state.index + 1] shr 16).toChar()
                quad[3] = blocks[state.index + 1].toChar()
                state.left = (quad[0].code shl 16) + quad[1].code
                state.right = (quad[2].code shl 16) + quad[3].code
                // reorderKeys runs both before the rounds and after the output is formed, so every
                // block pair sees subkeys after two calls.
                BlockDecodeState.reorderKeys(subkeys)
                // Each round XORs left with that round's subkey and passes roundFunction's result
                // to the reflective call. That call's result becomes the new right, and the old
                // right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockDecodeState.roundFunction(state.left)
                    val next = unwrapping {
                        cachedMethod(1613117724) {
                            val seed = nameSeed - 3
                            (MethodCache.loadClass(4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1612,
                                (MotionEvent.axisFromString("") + 65420).toChar()) as Class<*>)
                                .getMethod(decodeCompanionName(seed, seed, seed or 0x2a), Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        }.invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap made by the last round, then XORs with subkeys[16] and
                // subkeys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // ushr together with toChar splits each half back into its high and low 16 bits.
                quad[0] = (state.left ushr 16).toChar()
                quad[1] = state.left.toChar()
                quad[2] = (state.right ushr 16).toChar()
                quad[3] = state.right.toChar()
                BlockDecodeState.reorderKeys(subkeys)
                // Writes four chars at index * 2, so each pair of input ints fills four output
                // chars.
                decoded[state.index * 2] = quad[0]
                decoded[state.index * 2 + 1] = quad[1]
                decoded[state.index * 2 + 2] = quad[2]
                decoded[state.index * 2 + 3] = quad[3]
                unwrapping {
                    cachedMethod(-1698675553) {
                        val seed = nameSeed - 3
                        (MethodCache.loadClass((android.os.Process.myPid() shr 22) + 30,
                            905 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()) as Class<*>)
                            .getMethod(decodeCompanionName(seed, seed, seed or 0x2d), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            // Keeps only the first length chars. For example, two ints yield four chars, and a
            // length of 3 drops the last one.
            return String(decoded, 0, length)
        }

        // Decodes a slice of maskedChars, chaining each char with the previous one where the mask selects it.
        private fun decodeMasked(params: IntArray, reverse: Boolean, mask: ByteArray?): String {
            val cursor = CharDecodeCursor()
            // params is read as start, length, shift and rotation, so it needs at least four
            // entries.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = maskedChars
            val unmasked = CharArray(source.size)
            // Every char of maskedChars is transformed, not only the requested slice.
            for (index in source.indices) {
                val encoded = source[index]
                unmasked[index] = unwrapping {
                    cachedMethod(-647888390) {
                        val seed = nameSeed - 3
                        (MethodCache.loadClass(3 - TextUtils.indexOf("", '0', 0, 0),
                            signOf(ViewConfiguration.getZoomControlsTimeout()) + 1434,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()) as Class<*>)
                            .getMethod(decodeCompanionName(seed, seed, seed or 0x2f), Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Char
                }
            }
            source = unmasked
            var chars = CharArray(length)
            // start + length must stay within maskedChars.
            System.arraycopy(source, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    // A mask byte of 1 selects one two-argument transform and any other value
                    // selects the other. Both receive the previous output char, and mask needs at
                    // least length entries.
                    if (mask[cursor.index].toInt() == 1) {
                        masked[position] = unwrapping {
                            cachedMethod(-2099486902) {
                                val seed = nameSeed - 3
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                (MethodCache.loadClass(25 - signOf(android.os.Process.getElapsedCpuTime()),
                                    1336 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    View.MeasureSpec.getSize(0).toChar()) as Class<*>)
                                    .getMethod(decodeCompanionName(seed, seed, seed or 0x2e),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        masked[position] = unwrapping {
                            cachedMethod(-195520454) {
                                val seed = nameSeed - 3
                                (MethodCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 4,
                                    -16775743 - Color.rgb(0, 0, 0),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()) as Class<*>)
                                    .getMethod(decodeCompanionName(seed, seed, seed or 0x31),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Chaining uses the transformed char just produced, so each output depends on
                    // all the chars before it in the slice.
                    previous = masked[cursor.index]
                    // Advances the cursor, since this loop has no increment of its own.
                    unwrapping {
                        cachedMethod(470937585) {
                            val seed = nameSeed - 3
                            (MethodCache.loadClass(4 - Color.alpha(0),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1489,
                                (1 - signOf(SystemClock.elapsedRealtime())).toChar()) as Class<*>)
                                .getMethod(decodeCompanionName(seed, seed, seed or 0x30), Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                chars = masked
            }
            // Same left rotation as in decodeRotated: rotation 2 on length 5 moves the first two
            // chars to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Unlike the other loops here, this one advances cursor.index itself.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Runs last, after masking, rotation and reversal. It subtracts shift from every char
            // code, so a shift of 3 turns code 100 into 97.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

    }
}
