/*
 * Builds paths under the app's data directory for a sonic folder and its version-specific asset
 * folders, and reads, writes, renames and deletes files there. Most path helpers create the
 * folders they name as a side effect, so calling one is enough to make that folder exist. The
 * version set through setVersion becomes the last segment of both asset paths, so it has to be set
 * before those helpers run. On failure, writeFile and readFile pass a key to decryptString, which
 * builds a method name, and that method is then invoked reflectively on the caught exception.
 */
package sdk

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import support.DecodeState

object FileDirUtils {
    /**
     * Sits directly in the sonic folder rather than in a versioned asset folder, so every version
     * shares it.
     */
    fun versionConfigPath(context: Context) = "${sonicDir(context)}${File.separatorChar}version_config.json"

    /**
     * Uses activeAssetsPath, which unlike activeAssetsDir does not create the folder, so this only
     * builds the string.
     */
    fun playConfigPath(context: Context) =
        "${activeAssetsPath(context)}${File.separatorChar}play_config.json"

    fun mixPanelPath(context: Context) = "${sonicDir(context)}${File.separatorChar}mix-panel.json"

    fun mixPanelToSyncPath(context: Context) =
        "${sonicDir(context)}${File.separatorChar}mix-panel-to-sync.json"

    /**
     * Null until setVersion runs, and string templates then render it as the text null, so the
     * asset folders end in a segment named null.
     */
    private var version: String? = null

    @JvmStatic
    fun setVersion(version: String) {
        this.version = version
    }

    /**
     * Calls mkdirs on every use and ignores its result, which is false when the folder already
     * exists, so repeat calls change nothing.
     */
    private fun sonicDir(context: Context) =
        "${dataDirFile(context).absolutePath}${File.separatorChar}sonic".apply {
            File(this).mkdirs()
        }

    /**
     * Temporary counterpart of activeAssetsDir, with the same version segment, e.g.
     * dataDir/sonic/sonic_assets_temp/<version>.
     */
    fun tempAssetsDir(context: Context) =
        "${sonicDir(context)}${File.separatorChar}sonic_assets_temp${File.separatorChar}$version".apply { File(this).mkdirs() }

    /**
     * Creates the data directory if it is missing, then returns a fresh File for it.
     */
    private fun dataDirFile(context: Context) = context.applicationInfo.dataDir.let {
        File(it).mkdirs()
        File(it)
    }

    fun activeAssetsDir(context: Context) =
        "${sonicDir(context)}${File.separatorChar}sonic_assets_active${File.separatorChar}$version".apply {
            File(this).mkdirs()
        }

    /**
     * Same string as activeAssetsDir, but without creating the folder.
     */
    private fun activeAssetsPath(context: Context) =
        "${sonicDir(context)}${File.separatorChar}sonic_assets_active${File.separatorChar}$version"

    @JvmStatic
    fun writeFile(content: String, path: String): Boolean {
        try {
            val file = File(path)
            val writer = BufferedWriter(FileWriter(file))
            writer.write(content)
            writer.close()
            return true
        } catch (e: IOException) {
            try {
                // The key is computed at run time from platform calls, and decryptString turns it
                // and the given char array into a method name.
                val key = -16751639 - Color.rgb(0, 0, 0)
                val result = arrayOfNulls<Any>(1)
                decryptString(key, charArrayOf(), result)
                // Looks up a public no-argument method with the decoded name on Throwable and
                // invokes it on e. Any failure is rethrown as its cause when it has one, so an
                // InvocationTargetException surfaces as the underlying exception.
                Throwable::class.java.getMethod(result[0] as String).invoke(e)
                return false
            } catch (e1: Throwable) {
                throw e1.cause ?: e1
            }
        }
    }

    @JvmStatic
    fun readFile(path: String): String? {
        try {
            val file = File(path)
            // A missing path is never a file, so any path that does not exist returns null here.
            if (!file.exists()) {
                if (!file.isFile) return null
            }
            val content = StringBuilder()
            val inputStream = FileInputStream(file)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            while (true) {
                val line = bufferedReader.readLine() ?: break
                content.append(line)
            }
            bufferedReader.close()
            inputStreamReader.close()
            try {
                val key = 21467 - (ViewConfiguration.getEdgeSlop() shr 16)
                val result = arrayOfNulls<Any>(1)
                decryptString(key, charArrayOf(), result)
                // After the readers are closed, a method built by decryptString is invoked
                // reflectively on the raw stream.
                InputStream::class.java.getMethod(result[0] as String).invoke(inputStream)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return content.toString()
        } catch (e: Exception) {
            try {
                val complexToFloat = TypedValue.complexToFloat(0)
                val key = 25577 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val result = arrayOfNulls<Any>(1)
                decryptString(key, charArrayOf(), result)
                Throwable::class.java.getMethod(result[0] as String).invoke(e)
                return null
            } catch (e1: Throwable) {
                throw e1.cause ?: e1
            }
        }
    }

    @JvmStatic
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.delete()
    }

    @JvmStatic
    fun renameFile(from: String, to: String): Boolean {
        val fromFile = File(from)
        val toFile = File(to)
        // renameTo reports failure only through its false result.
        return fromFile.renameTo(toFile)
    }

    /**
     * Stays zero until the init block sets it, and decryptString combines it with a fixed constant
     * to form its mask.
     */
    private var xorKey: Long = 0
    private val decodeKey = 143
    private val encodedBytes = byteArrayOf()

    /**
     * Runs after the field initializers above, in declaration order, so xorKey has its final value
     * before any decryptString call.
     */
    init {
        initXorKey()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeJsonToSonic(json: String, name: String, context: Context) {
        val cacheDir = dataDirFile(context).absolutePath
        val sonicPath = File(cacheDir, "sonic")
        // mkdir creates only the last level, and the parent exists because dataDirFile created it.
        sonicPath.mkdir()
        val file = File(sonicPath.absolutePath, name)
        val jsonElement = JsonParser.parseString(json)
        val gson = GsonBuilder().setPrettyPrinting().create()
        val writer = FileWriter(file)
        val bufferedWriter = BufferedWriter(writer)
        bufferedWriter.write(gson.toJson(jsonElement))
        bufferedWriter.close()
    }

    /**
     * Deletes only the current version's active asset folder and preference key, so other
     * versions' folders and keys remain.
     */
    fun clearSonicState(context: Context) {
        val preferences = context.getSharedPreferences(
            "SonicSharedPreferences",
            Context.MODE_PRIVATE
        )
        Log.d("FileDirUtils", "Remove the active folder and stored shared preference values")

        // activeAssetsDir creates the folder before this check, so exists is true and the folder
        // is created and then removed.
        File(activeAssetsDir(context)).let {
            if (it.exists()) it.deleteRecursively()
        }

        // apply writes asynchronously, and because the key includes version it matches only the
        // current version's entry.
        preferences.edit().remove("animation_version_$version").apply()
    }

    private fun initXorKey() {
        xorKey = 2963281161617619429L
    }

    // Builds a short name from the encoded byte table, one byte per step.
    private fun decodeChunk(
        input: Byte,
        input2: Int,
        input3: Byte,
        output: Array<Any?>,
    ) {
        // Output is input*3+1 bytes. The first byte is the starting value, and each later byte is
        // the previous value minus the next table entry, read from index input2+5 on. With input
        // 0, last is 0 and one byte is produced without reading the table.
        val source = encodedBytes
        var pos = input2 + 4
        var value = 102 - input3 * 2
        val last = input * 3
        val decoded = ByteArray(last + 1)
        var outIndex = -1
        if (source == null) {
            outIndex = -1
            value = -pos + value
        }
        while (true) {
            outIndex++
            pos++
            decoded[outIndex] = value.toByte()
            if (outIndex == last) {
                // ISO-8859-1 maps each byte to one char, so the string length is last+1.
                output[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            value = -source[pos] + value
        }
    }

    // Decodes a string; the per-character transform and the index step are resolved reflectively.
    private fun decryptString(
        key: Int,
        input: CharArray,
        output: Array<Any?>,
    ) {
        // DecodeState carries the key and the loop index, and the index advances only through the
        // reflective call inside the loop, not in the loop header.
        val decodeState = DecodeState()
        decodeState.key = key
        val longOutput = LongArray(input.size)
        decodeState.index = 0
        while (decodeState.index < input.size) {
            val position = decodeState.index
            val inputChar = input[decodeState.index]
            val decodedValue = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = decodeState
                args[1] = decodeState
                args[0] = inputChar.code
                // The resolved Method is stored under a fixed int key, so the class lookup and
                // name building are skipped whenever the cache already holds it.
                var method = ReflectiveCalls.methodCache.get(-524510709)
                if (method == null) {
                    val owner = ReflectiveCalls.findClass(
                        Gravity.getAbsoluteGravity(0, 0) + 4,
                        (Process.myPid() shr 22) + 1439,
                        View.MeasureSpec.getSize(0).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeChunk(zero, minusOne.toInt(), (-minusOne).toByte(), name)
                    method = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectiveCalls.methodCache.put(-524510709, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Each value is masked with xorKey xor a fixed constant, and the second loop keeps
            // only the low 16 bits as the char.
            longOutput[position] = decodedValue xor (xorKey xor 0x59298fe33e296edfL)
            try {
                val args = arrayOf<Any?>(decodeState, decodeState)
                // Shares its cache key with the lookup in the second loop, so whichever loop
                // resolves the method first serves both.
                var method = ReflectiveCalls.methodCache.get(-1484494165)
                if (method == null) {
                    val owner = ReflectiveCalls.findClass(
                        4 - TextUtils.getCapsMode("", 0, 0),
                        1600 - View.MeasureSpec.getMode(0),
                        View.MeasureSpec.getMode(0).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeChunk(zero, minusOne.toInt(), (minusOne + 1).toByte(), name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectiveCalls.methodCache.put(-1484494165, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass narrows each long to a char, again stepping the index through the cached
        // method.
        val finalResult = CharArray(input.size)
        decodeState.index = 0
        while (decodeState.index < input.size) {
            finalResult[decodeState.index] = longOutput[decodeState.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(decodeState, decodeState)
                var method = ReflectiveCalls.methodCache.get(-1484494165)
                if (method == null) {
                    val first = 3 - TextUtils.lastIndexOf("", '0', 0)
                    val second = TextUtils.lastIndexOf("", '0', 0) + 1601
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = ReflectiveCalls.findClass(
                        first,
                        second,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeChunk(zero, minusOne.toInt(), (minusOne + 1).toByte(), name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectiveCalls.methodCache.put(-1484494165, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The result goes into output[0], the out-parameter that callers read back as result[0].
        output[0] = String(finalResult)
    }
}
