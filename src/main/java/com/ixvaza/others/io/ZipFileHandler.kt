/*
 * Extracts every entry of a zip stream into a target folder, creating directories as needed and
 * refusing entries whose canonical path falls outside that folder. unzip is the public path: it
 * checks the folder, walks the entries in stream order, and copies each file's bytes. When the
 * target exists but is not a directory, the private decodeString builds the exception message from
 * the companion's static tables, calling helper methods resolved reflectively through
 * ClassResolver and named by buildName. The companion's keys and tables are shared by both
 * helpers.
 */
package com.ixvaza.others.io

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.ClassResolver
import support.DecoderState
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipFileHandler {

    /**
     * Reads entries one at a time and writes each beside the others under folder, closing the zip
     * stream when the entries run out or an exception escapes.
     */
    fun unzip(source: InputStream, folder: String) {
        val zipInputStream = ZipInputStream(BufferedInputStream(source))
        var zipEntry: ZipEntry?

        // get the zip file content
        zipInputStream.use { zis ->
            val outputFolder = File(folder)

            // A missing folder is created; an existing directory is reused; an existing
            // non-directory ends the call with an IllegalStateException before any entry is read.
            if (!outputFolder.exists() || outputFolder.isDirectory) {
                if (!outputFolder.exists()) {
                    outputFolder.mkdirs()
                }
            } else {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    Color.green(0).toShort(),
                    -60 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    559789382 - SystemClock.elapsedRealtime().compareTo(0L),
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 39).toByte(),
                    -1270707958 - SystemClock.uptimeMillis().compareTo(0L),
                    decoded
                )
                // decodeString leaves its result in slot 0 of the array, so the cast reads back
                // the message it built.
                val s = (decoded[0] as String).intern()
                throw IllegalStateException(s)
            }

            // The trailing separator keeps the folder and entry name from being glued together, so
            // "/data/out" plus "a.txt" becomes "/data/out/a.txt".
            var str = outputFolder.absolutePath
            if (!str.endsWith(File.separator)) {
                str += File.separator
            }
            // The canonical form resolves "..", "." and links, so the containment check below
            // compares real locations.
            val canonicalFolder = outputFolder.canonicalPath

            while (true) {

                zipEntry = zis.nextEntry

                // A null entry means the stream is exhausted; returning here lets use close the
                // stream.
                if (zipEntry == null) return

                val filename = zipEntry!!.name
                val file = File("$str$filename")

                // entries must stay inside the target folder
                val canonicalFile = file.canonicalPath
                // The separator suffix stops a sibling such as "/data/out2" from passing as a
                // child of "/data/out", and an entry "../x" resolving to "/data/x" is rejected
                // before anything is written.
                if (canonicalFile != canonicalFolder && !canonicalFile.startsWith(canonicalFolder + File.separator)) {
                    throw SecurityException("Zip entry is outside of the target directory: $filename")
                }

                // Directory entries only create folders and carry no bytes, so the loop moves on
                // to the next entry.
                if (zipEntry!!.isDirectory) {
                    if (!file.isDirectory) {
                        file.mkdirs()
                    }
                    continue
                }

                // Parents are made even when no directory entry precedes a file, which zip
                // archives do not require.
                file.parentFile?.let { parentFile ->
                    if (!parentFile.isDirectory) {
                        parentFile.mkdirs()
                    }

                }

                // copyTo reads only until the current entry ends, and an existing file at that
                // path is overwritten.
                BufferedOutputStream(FileOutputStream(file)).use { bos ->
                    zis.copyTo(bos, DEFAULT_BUFFER_SIZE)
                }
            }
        }
    }

    companion object {
        /**
         * Most table values and keyA or keyB are XORed with this mask and narrowed before use.
         */
        private const val XOR_MASK = 0x38ded71b10092fc0L
        private val nameData: ByteArray = byteArrayOf()
        private var byteData: ByteArray? = null
        private var shortData: ShortArray? = null
        private var keyA = 0
        private var keyB = 0
        private var keyC = 0
        init {

            keyA = 1538545975
            keyB = 269037480
            byteData = byteArrayOf()
            keyC = -827628345
        }

        // Rebuilds an encoded message from the static tables, resolving helper methods at runtime.
        private fun decodeString(shift: Short, seed: Int, key: Int, xorKey: Byte, start: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            val baseKey = keyB
            var count: Int = try {
                // Asks the resolved helper for the character count, passing seed and keyB; the
                // value -1 switches to reading the count from the tables instead.
                var method = ClassResolver.methodCache.get(-1932739849)
                if (method == null) {
                    val resolved = ClassResolver.resolve(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1636,
                        (ExpandableListView.getPackedPositionGroup(0L) + 30707).toChar()
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildName(first, second.toShort(), (second - 2).toByte(), name)
                    method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, seed, baseKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so rethrowing the cause
                // hands the caller the helper's own exception.
                throw e.cause ?: e
            }
            val fromTable = count == -1
            if (fromTable) {
                var table = byteData
                if (table != null) {
                    val length = table.size
                    val converted = ByteArray(length)
                    // Each table byte is passed through a second reflective helper taking one Int,
                    // and the converted copy replaces table only for the null test that follows.
                    for (index in 0 until length) {
                        val value = table[index]
                        val convertedValue: Byte = try {
                            var method = ClassResolver.methodCache.get(-553899606)
                            if (method == null) {
                                val resolved = ClassResolver.resolve(
                                    20 - KeyEvent.normalizeMetaState(0),
                                    View.combineMeasuredStates(0, 0) + 1303,
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50760).toChar()
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(first, second.toShort(), second, name)
                                method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = convertedValue
                    }
                    table = converted
                }
                if (table != null) {
                    val entries = byteData!!
                    val tableKey = keyA
                    // The same two-Int helper as above, now turning start and keyA into the
                    // position of the count inside byteData.
                    val position: Int = try {
                        var method = ClassResolver.methodCache.get(-1932739849)
                        if (method == null) {
                            val resolved = ClassResolver.resolve(
                                4 - ((Process.getThreadPriority(0) + 20) shr 6),
                                1637 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                (30707 - KeyEvent.keyCodeFromString("")).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(first, second.toShort(), (second - 2).toByte(), name)
                            method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, start, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The count is the unmasked table entry plus unmasked keyB, wrapped to a
                    // signed byte; the short branch below does the same with a short.
                    count = ((entries[position].toLong() xor XOR_MASK).toInt().toByte() +
                            (keyB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    count = ((shortData!![start + (keyA.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort() +
                            (keyB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding, so the output is an empty string.
            if (count > 0) {
                // Sets the table position where reading begins; the one extra step in the table
                // case accounts for the stored count entry.
                state.index = start + count - 2 + (keyA.toLong() xor XOR_MASK).toInt() + (if (fromTable) 1 else 0)
                val stateKey = keyC
                val prefix: Any? = try {
                    var method = ClassResolver.methodCache.get(1461278001)
                    if (method == null) {
                        val resolved = ClassResolver.resolve(
                            4 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 989,
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(first, second.toShort(), (second - 1).toByte(), name)
                        method = resolved.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ClassResolver.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, key, stateKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (prefix as StringBuilder).append(state.current)
                // Each later character is stored as a difference from the one before, so previous
                // must hold the first character before the loop starts.
                state.previous = state.current
                var decoded = byteData
                if (decoded != null) {
                    val length = decoded.size
                    val unmasked = ByteArray(length)
                    for (index in 0 until length) {
                        unmasked[index] = (decoded[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    decoded = unmasked
                }
                // Whether byteData exists decides for the whole loop which table the characters
                // come from.
                val useBytes = decoded != null
                state.counter = 1
                while (state.counter < count) {
                    if (useBytes) {
                        // The index is post-decremented, so the table is read backwards from the
                        // position set above.
                        val value = (byteData!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Adds shift to the unmasked value, wraps it to a byte, XORs with xorKey,
                        // and adds the result to the previous character code.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortData!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    // The loop runs count minus one times, because the first character came from
                    // the helper call.
                    state.counter++
                }
            }
            // The result goes to slot 0 of out, even when it is empty.
            out[0] = builder.toString()
        }

        // Builds the name of a helper method from the name table.
        private fun buildName(first: Byte, base: Short, size: Byte, out: Array<Any?>) {
            val data = nameData
            // The first byte comes from base alone; the table only supplies the differences that
            // follow.
            var value = 106 - base
            var index = first + 4
            val length = size * 4 + 1
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // The length check runs before the next table read, so the string is finished
                // without reading past the last difference it needs.
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val current = data[index]
                position = next
                value += -current
            }
        }
    }
}
