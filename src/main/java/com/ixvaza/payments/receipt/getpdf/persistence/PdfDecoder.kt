/*
 * Copies an InputStream into a newly named file under the app's external Downloads directory and
 * returns that file. decode asks buildFile for a target, buildFile turns the caller's name into a
 * path through externalFile, and copyStream then streams the bytes across and closes both streams.
 * The file suffix, the log text and the names of the stream and Throwable methods are produced at
 * run time by decodeString, decryptChars and buildMethodName, and the resolved methods are invoked
 * reflectively. All mutable state sits in the companion object, so every instance shares it: the
 * flow counters, the key, the seed and the ReflectionCache entries.
 */
package com.ixvaza.payments.receipt.getpdf.persistence

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Environment
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.ReflectionCache
import support.ShuffleState
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method

/**
 * Each instance keeps only the Context needed to find the external files directory. Everything
 * else lives in the companion, so separate instances still share counters and cached methods, and
 * no access to them is synchronized.
 */
class PdfDecoder (private val context: Context) {

    /**
     * Builds the target file name from the caller's name, the current time in whole seconds and a
     * suffix produced by decryptChars. Resolving the directory and the extension is left to
     * externalFile.
     */
    private fun buildFile(name: String): File? {
        // Integer division drops the milliseconds, so 5999 ms becomes 5. Two calls within the same
        // second with the same name therefore produce the same path.
        val currentTime = System.currentTimeMillis() / 1000L
        val builder = StringBuilder().append(name).append(currentTime)
        val suffixArgs = arrayOfNulls<Any>(1)
        // decryptChars returns its result through the one-slot array, so suffixArgs[0] must be
        // read only after this call.
        decryptChars(
            (1 - KeyEvent.keyCodeFromString("")),
            (189 - TextUtils.lastIndexOf("", '0', 0, 0)),
            true,
            (Color.alpha(0) + 1),
            charArrayOf('\u0000'),
            suffixArgs
        )
        val file = externalFile(builder.append((suffixArgs[0] as String).intern()).toString())
        val step = flowCounter + 9
        flowMirror = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return file
    }

    /**
     * Resolves the app-specific Downloads directory, creates it if it is missing and appends the
     * name plus an extension produced by decryptChars. It returns null only when building the File
     * throws.
     */
    private fun externalFile(name: String): File? {
        // getExternalFilesDir can return null, for example when external storage is not available.
        val externalFilesDir: File? =
            this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val f = File(externalFilesDir, "")
        // If the directory cannot be created, an error is only logged and the method carries on.
        // The later write in copyStream is where such a failure would surface.
        if (!f.exists() && !f.mkdirs()) {
            val step = flowCounter + 41
            flowMirror = step % 128
            val y = (16 - Drawable.resolveOpacity(0, 0))
            val y1 = (TextUtils.indexOf("", "") + 187)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val y2 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 4
            val tagArgs = arrayOfNulls<Any>(1)
            // The log tag and the message are both produced at run time, each through its own
            // one-slot result array.
            decryptChars(y, y1, false, y2, charArrayOf(), tagArgs)
            val tag = (tagArgs[0] as String).intern()
            val messageArgs = arrayOfNulls<Any>(1)
            decryptChars(
                (26 - (Process.getThreadPriority(0) + 20 shr 6)),
                (-16777024 - Color.rgb(0, 0, 0)),
                false,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 9),
                charArrayOf(),
                messageArgs
            )
            Log.e(tag, (messageArgs[0] as String).intern())
        }
        val file: File? = try {
            // The final path is the directory path, the platform separator, the caller's name and
            // then the produced extension, in that order.
            val builder = StringBuilder().append(f.path).append(File.separator).append(name)
            val y = (3 - ExpandableListView.getPackedPositionChild(0L))
            val y1 = (185 - (ViewConfiguration.getLongPressTimeout() shr 16))
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val y2 = 3 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val extensionArgs = arrayOfNulls<Any>(1)
            decryptChars(y, y1, false, y2, charArrayOf(), extensionArgs)
            File(builder.append((extensionArgs[0] as String).intern()).toString())
        } catch (e: Exception) {
            // On failure, a no-argument Throwable method whose name comes from decodeString is
            // invoked on the exception, and null is returned to buildFile.
            try {
                val reportArgs = arrayOfNulls<Any>(1)
                decodeString(Drawable.resolveOpacity(0, 0) + 17027, charArrayOf(), reportArgs)
                Throwable::class.java.getMethod(reportArgs[0] as String).invoke(e)
            } catch (th: Throwable) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException.
                // Rethrowing the cause lets callers see the real exception; the same unwrapping is
                // used after every reflective call in this class.
                throw th.cause ?: th
            }
            val step = flowCounter + 105
            flowMirror = step % 128
            null
        }
        return file
    }

    /**
     * Public entry point. It turns the name into a target file and copies the input into it, and
     * the returned File is whatever copyStream hands back.
     */
    fun decode(name: String, input: InputStream): File {
        val step = flowCounter + 9
        flowMirror = step % 128
        if (step % 2 != 0) {
            val target = buildFile(name)
            val file: File
            // If buildFile returns null, decode returns a File with an empty path instead of null.
            // The input stream is then neither read nor closed here.
            if (target != null) {
                file = copyStream(input, target)
            } else {
                file = File("")
                val next = flowCounter + 89
                flowMirror = next % 128
            }
            return file
        }
        buildFile(name)
        throw NullPointerException()
    }


    /**
     * Holds the state shared by all instances and the helpers that produce strings and method
     * names at run time.
     */
    companion object {
        /**
         * buildMethodName reads this table as a sequence of byte differences, starting at an index
         * derived from its shift argument.
         */
        private val scrambleTable: ByteArray = byteArrayOf()

        // Branch counters of the character shuffling
        private var shuffleFlowA = 0
        private var shuffleFlowB = 1

        // Branch counters of the file handling
        private var flowCounter = 0
        private var flowMirror = 1

        /**
         * This value is combined with a constant to form the mask that decodeString XORs into
         * every produced character value. Changing it changes every string that decodeString
         * produces.
         */
        private var cacheKeyHolder: Long = 0
        /**
         * Passed as the second int argument to the mixing method that decryptChars calls for each
         * character.
         */
        private var seed = 0

        /**
         * The property initializers above run first and set cacheKeyHolder and seed to 0. This
         * block then replaces both values before any decoding can happen.
         */
        init {
            initCacheKey()
            seed = 1640644239
        }

        /**
         * Public and static, so other code can reset the key to the same value that the init block
         * sets.
         */
        @JvmStatic
        fun initCacheKey() {
            cacheKeyHolder = -2826187371645166978L
        }

        /**
         * Copies input into target through a 100-byte buffer, flushes the output and closes both
         * streams. It returns target whenever the failures are Exceptions, which can mean a partly
         * written file; non-Exception Throwables are rethrown after the streams are closed.
         */
        private fun copyStream(input: InputStream, target: File): File {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val closeArgs = arrayOfNulls<Any>(1)
            decodeString(
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 3298,
                charArrayOf(),
                closeArgs
            )
            // The same produced name is used for the no-argument close-style call on both
            // InputStream and OutputStream.
            val closeName = closeArgs[0] as String
            var output: OutputStream? = null
            // Exception while copying: it is reported and both streams are closed
            var copyFailure: Exception? = null
            // Any other failure: the streams are closed and it is rethrown
            var fatalFailure: Throwable? = null
            // Exception while closing: it is reported
            var closeFailure: Exception? = null
            try {
                // A small fixed buffer. A 250-byte input takes three reads of 100, 100 and 50
                // bytes, and then a fourth read that returns -1.
                val buffer = ByteArray(100)
                output = FileOutputStream(target)
                while (true) {
                    val step = flowMirror + 91
                    flowCounter = step % 128
                    val count = try {
                        val readArgs = arrayOfNulls<Any>(1)
                        decodeString(TextUtils.indexOf("", "", 0) + 47381, charArrayOf(), readArgs)
                        // A single-ByteArray method on InputStream is resolved by name and
                        // invoked. Its Int result is treated as a byte count, with -1 meaning the
                        // end of the stream.
                        InputStream::class.java.getMethod(readArgs[0] as String, ByteArray::class.java)
                            .invoke(input, buffer) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    if (count == -1) {
                        break
                    }
                    try {
                        val writeArgs = arrayOfNulls<Any>(1)
                        decodeString(23857 - Color.red(0), charArrayOf(), writeArgs)
                        // Only count bytes are written, so after the last short read the stale
                        // bytes left in the buffer from the previous read are not copied.
                        OutputStream::class.java
                            .getMethod(writeArgs[0] as String, ByteArray::class.java, Int::class.java, Int::class.java)
                            .invoke(output, buffer, 0, count)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                try {
                    val flushArgs = arrayOfNulls<Any>(1)
                    decodeString(Color.green(0) + 4987, charArrayOf(), flushArgs)
                    // The output is flushed once, after the loop. A failure here is caught as a
                    // copy failure in the same way as a failed read or write.
                    OutputStream::class.java.getMethod(flushArgs[0] as String).invoke(output)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            } catch (exception: Exception) {
                copyFailure = exception
            } catch (th: Throwable) {
                fatalFailure = th
            }

            // Clean copy: the input is closed first. If closing the input fails with an Exception,
            // closing the output is skipped and control goes on to the final report.
            if (copyFailure == null && fatalFailure == null) {
                try {
                    InputStream::class.java.getMethod(closeName).invoke(input)
                } catch (th: Throwable) {
                    val cause = th.cause ?: th
                    // Close failures that are Exceptions are kept for reporting. Anything else is
                    // rethrown at once.
                    if (cause is Exception) closeFailure = cause else throw cause
                }
                if (closeFailure == null) {
                    try {
                        OutputStream::class.java.getMethod(closeName).invoke(output)
                    } catch (th: Throwable) {
                        val cause = th.cause ?: th
                        if (cause is Exception) closeFailure = cause else throw cause
                    }
                    if (closeFailure == null) {
                        return target
                    }
                }
            } else if (copyFailure != null) {
                // Copy failure: the exception is reported first, and both streams are closed only
                // if that report succeeds.
                val step = flowMirror + 117
                flowCounter = step % 128
                try {
                    val reportArgs = arrayOfNulls<Any>(1)
                    decodeString((Process.myPid() shr 22) + 17027, charArrayOf(), reportArgs)
                    Throwable::class.java.getMethod(reportArgs[0] as String).invoke(copyFailure)
                } catch (th: Throwable) {
                    // If the report call itself throws, its cause is promoted to fatalFailure,
                    // which sends control into the rethrow branch below.
                    fatalFailure = th.cause ?: th
                }
                if (fatalFailure == null) {
                    try {
                        InputStream::class.java.getMethod(closeName).invoke(input)
                    } catch (th: Throwable) {
                        val cause = th.cause ?: th
                        if (cause is Exception) closeFailure = cause else throw cause
                    }
                    // output is still null when the FileOutputStream constructor failed, so there
                    // is nothing to close.
                    if (closeFailure == null && output != null) {
                        try {
                            OutputStream::class.java.getMethod(closeName).invoke(output)
                        } catch (th: Throwable) {
                            val cause = th.cause ?: th
                            if (cause is Exception) closeFailure = cause else throw cause
                        }
                        if (closeFailure == null) {
                            val next = flowCounter + 115
                            flowMirror = next % 128
                        }
                    }
                    if (closeFailure == null) {
                        // After a reported copy failure the caller still receives target, even
                        // though the file may be incomplete.
                        return target
                    }
                }
            }

            val fatal = fatalFailure
            // Fatal path: the input is closed, then the output is closed when it exists, and any
            // close Exception is reported before the original Throwable is rethrown.
            if (fatal != null) {
                val step = flowCounter + 101
                flowMirror = step % 128
                var closeError: Exception? = null
                try {
                    InputStream::class.java.getMethod(closeName).invoke(input)
                } catch (th: Throwable) {
                    val cause = th.cause ?: th
                    if (cause is Exception) closeError = cause else throw cause
                }
                if (closeError == null) {
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    // If the FileOutputStream was never created, the fatal Throwable is rethrown
                    // without any further close attempt.
                    val stream = output ?: throw fatal
                    val next = flowMirror + 67
                    flowCounter = next % 128
                    if (next % 2 != 0) {
                        closeError = NullPointerException()
                    } else {
                        try {
                            OutputStream::class.java.getMethod(closeName).invoke(stream)
                        } catch (th: Throwable) {
                            val cause = th.cause ?: th
                            if (cause is Exception) closeError = cause else throw cause
                        }
                    }
                }
                if (closeError != null) {
                    try {
                        val reportArgs = arrayOfNulls<Any>(1)
                        decodeString(17027 - Color.red(0), charArrayOf(), reportArgs)
                        Throwable::class.java.getMethod(reportArgs[0] as String).invoke(closeError)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                throw fatal
            }

            // Only a close failure reaches this point. It is reported, and target is still
            // returned.
            return try {
                val reportArgs = arrayOfNulls<Any>(1)
                decodeString(Color.blue(0) + 17027, charArrayOf(), reportArgs)
                Throwable::class.java.getMethod(reportArgs[0] as String).invoke(closeFailure)
                target
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }

        // Decodes the characters through reflectively resolved helpers, cached by id; the result goes to os[0]
        private fun decodeString(key: Int, cs: CharArray, os: Array<Any?>) {
            // DecodeState carries the key and the running index. Both reflective helpers receive
            // the same state object as their two Object arguments.
            val state = DecodeState()
            state.key = key
            val length = cs.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index. The loop moves forward only because
            // the second reflective helper advances the shared state, and the second pass below
            // depends on it in the same way.
            while (state.index < cs.size) {
                val position = state.index
                val c = cs[state.index]
                val value = try {
                    // The resolved Method is cached by an int id, so the class lookup and name
                    // building run only on the first call.
                    var method = ReflectionCache.methods.get(-524510709)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            3 - TextUtils.indexOf("", '0', 0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1439,
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = (base + 2).toByte()
                        val nameArgs = arrayOfNulls<Any>(1)
                        buildMethodName(base.toInt(), shifted.toInt(), (shifted - 2).toByte().toInt(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // The helper's Long result is XORed with the key-derived mask before it is stored.
                values[position] = value xor (cacheKeyHolder xor 0x59298fe33e296edfL)
                try {
                    // This id is also resolved in the second loop. Whichever site runs first fills
                    // the cache, and the loadClass arguments at the other site only matter while
                    // the cache is empty.
                    var method = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val y = ExpandableListView.getPackedPositionType(0L) + 4
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            y,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1599,
                            (Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        buildMethodName(base.toInt(), base.toInt(), base.toInt(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            val cArr = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                // Only the low 16 bits of each masked Long survive the conversion to Char.
                cArr[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            1600 - View.combineMeasuredStates(0, 0),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        buildMethodName(base.toInt(), base.toInt(), base.toInt(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // The result is returned through the one-slot array, in the same way as decryptChars
            // and buildMethodName.
            os[0] = String(cArr)
        }

        // Shifts the characters by the offset, mixes them with the seed, then rotates and optionally reverses them
        private fun decryptChars(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            cs: CharArray,
            os: Array<Any?>
        ) {
            // ShuffleState holds the index, the current source character and the rotation, and it
            // is shared with the reflective helpers.
            val state = ShuffleState()
            var chars = CharArray(length)
            state.index = 0
            // As in decodeString, the index moves forward only through the reflective call at the
            // end of each iteration.
            while (state.index < length) {
                state.current = cs[state.index]
                // The offset is added before mixing; for example, offset 3 turns 'A' (65) into 68.
                // toChar keeps only the low 16 bits of the sum.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val key = seed
                val mixed = try {
                    var method = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            303 - (ViewConfiguration.getTapTimeout() shr 16),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        buildMethodName(base.toInt(), (base.toInt() or 0x1e).toByte().toInt(), base.toInt(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                chars[position] = mixed
                try {
                    // This id is shared with both calls in the reverse loop, so whichever
                    // resolution runs first is the one reused.
                    var method = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            39 - KeyEvent.getDeadChar(0, 0),
                            ImageFormat.getBitsPerPixel(0) + 408,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val nameArgs = arrayOfNulls<Any>(1)
                        buildMethodName(base.toInt(), (base.toInt() or 0x1d).toByte().toInt(), base.toInt(), nameArgs)
                        method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Rotates left by rotation. With length 5, rotation 2 and "ABCDE", the first two
            // characters move to the end, giving "CDEAB". A rotation larger than length makes
            // System.arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                // shuffleFlowA is only ever written and is never read anywhere in this class.
                val step = shuffleFlowB + 75
                shuffleFlowA = step % 128
            }
            if (reverse) {
                val step = shuffleFlowB + 85
                shuffleFlowA = step % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // shuffleFlowB is never assigned, so it stays 1 and next is always 98. That is
                    // even, so every iteration takes the mirror branch below.
                    val next = shuffleFlowB + 97
                    shuffleFlowA = next % 128
                    if (next % 2 != 0) {
                        reversed[state.index] = chars[state.index * length]
                        try {
                            var method = ReflectionCache.methods.get(-1901586004)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.loadClass(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 38,
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 408,
                                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                val nameArgs = arrayOfNulls<Any>(1)
                                buildMethodName(base.toInt(), (base.toInt() or 0x1d).toByte().toInt(), base.toInt(), nameArgs)
                                method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    } else {
                        // This mirrors the array; for example, "CDEAB" becomes "BAEDC".
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method = ReflectionCache.methods.get(-1901586004)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val y = 40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val y1 = 455 - AndroidCharacter.getMirror('0').code
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    y,
                                    y1,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                val nameArgs = arrayOfNulls<Any>(1)
                                buildMethodName(base.toInt(), (base.toInt() or 0x1d).toByte().toInt(), base.toInt(), nameArgs)
                                method = type.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                }
                // The reversed copy replaces chars only after every position has been filled.
                chars = reversed
            }
            os[0] = String(chars)
        }

        // Builds a name from the scramble table, one Latin-1 character per byte
        private fun buildMethodName(count: Int, start: Int, shift: Int, os: Array<Any?>) {
            // The output has count * 2 + 1 bytes. When count is 0, a single byte is stored and the
            // method returns before it reads the table.
            val last = count * 2
            val table = scrambleTable
            // Both starting points come from the arguments: start lowers the first byte, and each
            // unit of shift moves the starting table position back by two.
            var value = 102 - start
            var position = 3 - shift * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The position is advanced before its first use, so the first table entry read is
                // at 4 - shift * 2.
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                // The check comes after the store, so the byte at index last is written before the
                // method returns.
                if (index == last) {
                    os[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous byte plus the next table entry. The sum is
                // kept as an Int and only narrowed to a byte when it is stored.
                value += table[position]
                index = next
            }
        }
    }
}
