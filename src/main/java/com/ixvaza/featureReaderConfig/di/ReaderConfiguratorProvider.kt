/*
 * Builds the ReaderConfigurator for a Koin definition. invoke delegates to
 * createReaderConfigurator, which resolves MagicPosConfigurationFactory, FileWrapperFactory and
 * ReaderConfigurationBundleFinder from the scope. It derives an asset name with decodeString,
 * wraps that asset and hands it with the finder to createMagicPosFirmwareEmvConfigurator.
 * decodeString maps input codes through the segmentsB character table and subtracts a key, using
 * reflectively loaded helpers whose names come from decodeName. All of this reads object-level
 * state that init sets through useBytes, so that setup must run before any decode.
 */
package com.ixvaza.featureReaderConfig.di

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.magicpos.configuration.MagicPosConfigurationFactory
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import java.lang.reflect.Method
import support.DecodeCursor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.ReflectionCache

internal object ReaderConfiguratorProvider : Function2<Scope, ParametersHolder, ReaderConfigurator> {
    /**
     * decodeName uses only the low two bits of this value: 149 and 3 gives 1, so the key lookup
     * calls decodeName with first 1 and both second and third 0.
     */
    private const val NAME_SEED = 149

    // Byte table used to build reflective method names.
    private val append: ByteArray = byteArrayOf()

    // Branch counters; their parity selects the guard paths.
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var counterA: Int = 0
    private var counterB: Int = 1

    /**
     * When true, decodeString reads its codes from the byte array. This flag is checked before
     * useCharInput.
     */
    private var appInstanceId: Boolean = false
    /**
     * When true and appInstanceId is false, decodeString reads its codes from the char array.
     */
    private var useCharInput: Boolean = false
    /**
     * This is the character table indexed by decoded codes. When it is non-null, each entry is
     * first remapped through a reflective helper.
     */
    private var segmentsB: CharArray? = null
    /**
     * Passed to the reflective key helper. The returned key is subtracted from every decoded
     * character.
     */
    private var compareTo: Int = 0

    /**
     * useBytes must run first, because every later decode reads the fields it assigns.
     */
    init {
        useBytes()
        val branch = stateA + 39
        stateB = branch % 128
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): ReaderConfigurator {
        val branch = stateA + 71
        stateB = branch % 128
        val parity = branch % 2
        val configurator = createReaderConfigurator(p1, p2)
        if (parity == 0) {
            35 / 0
        }
        return configurator
    }

    /**
     * Resolves three dependencies from the scope in turn and builds the configurator from an asset
     * chosen by the decoded name.
     */
    fun createReaderConfigurator(intentOptionsProviderFactory: Scope, readerConfigurationProvider: ParametersHolder): ReaderConfigurator {
        val branch = stateB + 59
        stateA = branch % 128
        val magicPosConfigurationFactory = intentOptionsProviderFactory.get<MagicPosConfigurationFactory>(MagicPosConfigurationFactory::class, null, null)
        val fileWrapperFactory = intentOptionsProviderFactory.get<FileWrapperFactory>(FileWrapperFactory::class, null, null)
        // This is a one-slot out-parameter that decodeString fills with the asset name.
        val assetName = arrayOfNulls<Any>(1)
        // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so the offset passed
        // here is 127.
        decodeString(127 - View.resolveSize(0, 0), byteArrayOf(), null, null, assetName)
        // The name is cast to java.lang.String and interned before it is used as the asset path.
        val configurator = magicPosConfigurationFactory.createMagicPosFirmwareEmvConfigurator(
            fileWrapperFactory.getAssetFileWrapper((assetName[0] as java.lang.String).intern()),
            intentOptionsProviderFactory.get<ReaderConfigurationBundleFinder>(ReaderConfigurationBundleFinder::class, null, null)
        )
        val exitBranch = stateB + 15
        stateA = exitBranch % 128
        if (exitBranch % 2 != 0) {
            throw NullPointerException()
        }
        return configurator
    }

    // Decodes an obfuscated string through the character table; the result is stored in result[0].
    private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, result: Array<Any?>) {
        // The cursor holds index and length. The reflective advance helper receives the cursor
        // rather than a bare loop variable.
        val cursor = DecodeCursor()
        var table = segmentsB
        // Each table entry is passed through a static int-to-char helper. The table is remapped on
        // every call, but the Method lookup is cached.
        if (table != null) {
            val length = table.size
            val decoded = CharArray(length)
            for (position in 0 until length) {
                val c = table[position]
                decoded[position] = try {
                    // ReflectionCache.methods is keyed by a fixed int, so the class load and
                    // getMethod happen only on the first use of each key.
                    var method = ReflectionCache.methods.get(398342046)
                    if (method == null) {
                        val classIndex = Process.getGidForName("") + 11
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionCache.loadClass(
                            classIndex,
                            74 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            (31282 - KeyEvent.normalizeMetaState(0)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(398342046, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception in an InvocationTargetException.
                    // Rethrowing its cause lets callers see the original exception.
                    throw e.cause ?: e
                }
            }
            table = decoded
        }
        // The key comes from a static int-to-int helper called with compareTo. Its name is built
        // by decodeName and it is cached under its own key.
        val key = try {
            var method = ReflectionCache.methods.get(-648424628)
            if (method == null) {
                val classIndex = View.MeasureSpec.getMode(0) + 4
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val helperClass = ReflectionCache.loadClass(
                    classIndex,
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1435,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar()
                ) as Class<*>
                val first = (NAME_SEED and 3).toByte()
                val second = (first - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                // With second 0, decodeName produces a name of length 1. That is one byte, so the
                // byte table is never indexed.
                decodeName(first, second, second, name)
                method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-648424628, method)
            }
            (method as Method).invoke(null, compareTo) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The flags are tested in order: bytes first, then chars, then ints. Only the first branch
        // that matches runs, and it returns early.
        if (appInstanceId) {
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val branch = counterA + 87
                counterB = branch % 128
                // The read is reversed. For a length of 3, index 0 reads bytes[2], and that byte
                // plus offset selects the table entry before the key is subtracted.
                decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                try {
                    var method = ReflectionCache.methods.get(-1829869348)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            4 - Color.green(0),
                            1489 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // All three arguments are 0, so the name again has one byte and the table
                        // is never read.
                        decodeName(first, first, first, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1829869348, method)
                    }
                    // Advances the cursor to the next position.
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(decoded)
            return
        }
        if (useCharInput) {
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val branch = counterB + 15
                counterA = branch % 128
                // Unlike the byte path, this path subtracts offset from each character code before
                // it indexes the table.
                decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                try {
                    var method = ReflectionCache.methods.get(-1829869348)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            3 - TextUtils.indexOf("", '0'),
                            Process.getGidForName("") + 1490,
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, first, first, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1829869348, method)
                    }
                    // Advances the cursor to the next position.
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(decoded)
            return
        }
        // This fallback path advances the cursor inline, with no reflective helper.
        cursor.length = ints!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            decoded[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
            cursor.index++
        }
        result[0] = String(decoded)
    }

    /**
     * Assigns the table, both source flags and the key argument that decodeString reads. Nothing
     * in this object resets them afterwards.
     */
    private fun useBytes() {
        segmentsB = charArrayOf()
        useCharInput = true
        compareTo = -5208659
        appInstanceId = true
    }

    // Builds a reflective method name from the byte table; the result is stored in result[0].
    private fun decodeName(first: Byte, second: Byte, third: Byte, result: Array<Any?>) {
        // index, length and the first byte are derived linearly from the arguments. For example,
        // second 0 gives length 0*2+1 = 1.
        var index = third * 2 + 4
        val length = second * 2 + 1
        var value = first * 2 + 99
        val source = append
        val decoded = ByteArray(length)
        run decoding@{
            var step: Int
            var position: Int
            if (source == null) {
                step = length
                position = 0
            } else {
                position = 1
                // The first byte is always written before any table read, so a length of 1 returns
                // here without touching source.
                decoded[0] = value.toByte()
                if (position == length) {
                    return@decoding
                }
                step = source[index].toInt()
            }
            while (true) {
                // Each later byte is the previous value minus the table entry at the next index,
                // truncated to a byte.
                index++
                value += -step
                decoded[position++] = value.toByte()
                if (position == length) {
                    break
                }
                step = source[index].toInt()
            }
        }
        // ISO-8859-1 maps each byte to exactly one char in the range 0–255, so the name keeps the
        // same length as the array.
        result[0] = String(decoded, Charsets.ISO_8859_1)
    }
}
