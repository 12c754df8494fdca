package com.ixvaza.cps.others.io

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecoderState
import support.ReflectionCache
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.util.zip.ZipInputStream
import kotlin.math.sign

class ZipFileHandler {
    fun unzip(input: InputStream, path: String) {
        ZipInputStream(BufferedInputStream(input)).use { zPayload ->
            extractEntries(
                zPayload,
                File(path)
            )
        }
    }

    companion object {
        private const val TABLE_KEY = 0x38ded71b10092fc0L
        private val dataBytes: ByteArray = byteArrayOf()
        private val seedMask = 194
        private var shortTable: ShortArray? = null
        private var keyA: Int = 1840337790
        private var keyB: Int = 269037544
        private var byteTable: ByteArray? = byteArrayOf()
        private var keyC: Int = -1973427652

        // Rebuilds an encoded string from the key tables and stores it in out[0]
        private fun decryptString(
            shift: Short,
            encodedLength: Int,
            seed: Int,
            mask: Byte,
            offset: Int,
            out: Array<Any?>
        ) {
            try {
                val state = DecoderState()
                val builder = StringBuilder()
                val lengthKey = keyB
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val type = ReflectionCache.loadClass(
                        first,
                        timeout.sign + 1635,
                        (30707 - TextUtils.indexOf("", "", 0, 0)).toChar()
                    ) as Class<*>
                    val base = (seedMask and 0xf).toByte()
                    val nameByte = dataBytes[0]
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(base.toInt(), nameByte.toInt(), nameByte.toShort(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                var length = (method as Method).invoke(null, encodedLength, lengthKey) as Int

                val hasPrefix = if (length == -1) 1 else 0
                if (hasPrefix == 1) {
                    val source = byteTable
                    var table: ByteArray? = source
                    if (source != null) {
                        val decoded = ByteArray(source.size)
                        for (index in source.indices) {
                            var byteMethod = ReflectionCache.methods.get(-553899606)
                            if (byteMethod == null) {
                                val type = ReflectionCache.loadClass(
                                    20 - View.combineMeasuredStates(0, 0),
                                    1303 - View.resolveSizeAndState(0, 0, 0),
                                    (50759 - TextUtils.lastIndexOf("", '0')).toChar()
                                ) as Class<*>
                                val nameByte = dataBytes[0]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(nameByte.toInt(), nameByte.toInt(), nameByte.toShort(), nameOut)
                                byteMethod = type.getMethod(nameOut[0] as String, Int::class.java)
                                ReflectionCache.methods.put(-553899606, byteMethod)
                            }
                            decoded[index] = (byteMethod as Method).invoke(null, source[index].toInt()) as Byte
                        }
                        table = decoded
                    }
                    length = if (table != null) {
                        val rawTable = byteTable
                        val tableKey = keyA
                        var indexMethod = ReflectionCache.methods.get(-1932739849)
                        if (indexMethod == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            val first = 4 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                            val second = 1635 - TextUtils.indexOf("", '0', 0, 0)
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val type = ReflectionCache.loadClass(
                                first,
                                second,
                                (cpuTime.sign + 30706).toChar()
                            ) as Class<*>
                            val base = (seedMask and 0xf).toByte()
                            val nameByte = dataBytes[0]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(base.toInt(), nameByte.toInt(), nameByte.toShort(), nameOut)
                            indexMethod = type.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.methods.put(-1932739849, indexMethod)
                        }
                        val position = (indexMethod as Method).invoke(null, offset, tableKey) as Int
                        ((rawTable!![position].toLong() xor TABLE_KEY).toInt().toByte() +
                                (keyB.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                    } else {
                        ((shortTable!![offset + (keyA.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY)
                            .toInt().toShort() + (keyB.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                    }
                }

                if (length > 0) {
                    state.index = offset + length - 2 + (keyA.toLong() xor TABLE_KEY).toInt() + hasPrefix
                    val prefixKey = keyC
                    var prefixMethod = ReflectionCache.methods.get(1461278001)
                    if (prefixMethod == null) {
                        val type = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0) + 4,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 989,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        ) as Class<*>
                        val nameByte = dataBytes[0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName((nameByte + 1).toByte().toInt(), nameByte.toInt(), nameByte.toShort(), nameOut)
                        prefixMethod = type.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, prefixMethod)
                    }
                    ((prefixMethod as Method).invoke(null, state, seed, prefixKey, builder) as StringBuilder)
                        .append(state.current)
                    state.previous = state.current

                    val source = byteTable
                    val decodedTable = if (source != null) {
                        ByteArray(source.size) { (source[it].toLong() xor TABLE_KEY).toInt().toByte() }
                    } else {
                        null
                    }
                    val fromBytes = if (decodedTable != null) 1 else 0

                    state.counter = 1
                    while (state.counter < length) {
                        if (fromBytes != 0) {
                            val value = (byteTable!![state.index--].toLong() xor TABLE_KEY).toInt().toByte()
                            state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                        } else {
                            val value = (shortTable!![state.index--].toLong() xor TABLE_KEY).toInt().toShort()
                            state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.counter++
                    }
                }
                out[0] = builder.toString()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun extractEntries(
            zPayload: ZipInputStream,
            targetDir: File
        ) {
            if (targetDir.exists() && !targetDir.isDirectory) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val shift = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 42).toShort()
                val maxVolume = AudioTrack.getMaxVolume()
                val encodedLength = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val maxVolumeAgain = AudioTrack.getMaxVolume()
                val seed = 1705587281 - (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1)
                val mask = KeyEvent.keyCodeFromString("").toByte()
                val threadTimeAgain = SystemClock.currentThreadTimeMillis()
                val offset = -2109242557 -
                        (if (threadTimeAgain < -1L) -1 else if (threadTimeAgain == -1L) 0 else 1)
                val message = arrayOfNulls<Any>(1)
                decryptString(shift, encodedLength, seed, mask, offset, message)
                throw IllegalStateException((message[0] as String).intern())
            }
            if (!targetDir.isDirectory) {
                targetDir.mkdirs()
            }
            var path = targetDir.absolutePath
            val separator = File.separator
            if (!path.endsWith(separator)) {
                path = StringBuilder().append(path).append(separator).toString()
            }
            val rootPath = targetDir.canonicalPath

            while (true) {
                val entry = zPayload.nextEntry ?: break
                val file = File(
                    path + entry.name
                )

                // Entries that resolve outside the target directory are skipped
                val filePath = file.canonicalPath
                if (filePath != rootPath && !filePath.startsWith(rootPath + File.separator)) {
                    continue
                }

                if (entry.isDirectory) {
                    if (!file.isDirectory) {
                        file.mkdirs()
                    }
                } else {

                    val parentFile = file.parentFile
                    if (parentFile != null && !parentFile.isDirectory) {
                        parentFile.mkdirs()
                    }

                    BufferedOutputStream(FileOutputStream(file)).use { zPayload.copyTo(it) }
                }
            }
        }

        // Builds a member name for reflective lookup from dataBytes and stores it in out[0]
        private fun decodeName(base: Int, length: Int, start: Short, out: Array<Any?>) {
            val last = length * 4
            var value = 106 - base
            val bytes: ByteArray? = dataBytes
            var position = start * 3 + 4
            val chars = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value = last + -position
                position++
            }
            while (true) {
                chars[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // One char per byte with a zero high byte
                    out[0] = String(chars, Charsets.ISO_8859_1)
                    return
                }
                value += -bytes!![position]
                position++
                index = next
            }
        }
    }
}
