/*
 * Locates one configuration file inside a zipped configuration bundle and returns it only after
 * its signature checks out. `findConfigurationFile` unzips the bundle into the cache directory and
 * reads the bundle's metadata file from there. It then picks the first bundle item that matches
 * the requested type, format, reader model and firmware, and takes that item's file of the
 * requested type. The string constants used for paths and error messages are rebuilt at run time
 * by the companion's decoding helpers, which call cached reflective methods.
 */
package com.ixvaza.reader.configuration

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.cryptography.SignatureVerifier
import com.ixvaza.cps.cryptography.SignatureVerifierRsaSha256
import com.ixvaza.cps.others.io.DirectoryProvider
import com.ixvaza.cps.others.io.FileNameValidator
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.cps.others.io.FileWrapperWithByteArray
import com.ixvaza.cps.others.io.ZipFileHandler
import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleDeserializer
import com.ixvaza.reader.configuration.model.ConfigFile
import com.ixvaza.reader.configuration.model.ConfigFormat
import com.ixvaza.reader.configuration.model.ConfigurationBundleItem
import com.ixvaza.reader.configuration.model.FileType
import com.ixvaza.reader.configuration.model.ReaderConfigType
import com.ixvaza.reader.configuration.model.ReaderConfigurationBundle
import com.ixvaza.reader.configuration.model.exceptions.ConfigurationBundleFileNotFoundException
import com.ixvaza.reader.model.device.ReaderModel

import java.lang.reflect.Method

import o.AndroidLogKt
import o.ObservableRetryWhen
import o.setAttestKeyAlias

/**
 * Keeps per-call metadata in a mutable field, so concurrent calls on one instance would overwrite
 * each other's bundle metadata.
 */
class ReaderConfigurationBundleFinder(
    provider: DirectoryProvider,
    private val fileWrapperFactory: FileWrapperFactory,
    private val configurationBundleSerializer: ConfigurationBundleDeserializer,
    private val zipFileHandler: ZipFileHandler,
    private val fileNameValidator: FileNameValidator,
    private val signatureVerifier: SignatureVerifier = SignatureVerifierRsaSha256(fileWrapperFactory)
) {

    /**
     * Resolved once at construction; both the unzip target and every path read later are built
     * from it.
     */
    private val cacheDir = provider.getCacheStorageDir()
    /**
     * Assigned inside `findConfigurationFile` before any read, and replaced on every call.
     */
    private lateinit var metadata: ReaderConfigurationBundle

    /**
     * Steps must run in this order: unzip, read metadata, select item and file, then verify. Any
     * lookup failure throws `ConfigurationBundleFileNotFoundException`, and a bad signature throws
     * instead of returning.
     */
    fun findConfigurationFile(
        file: FileWrapper,
        configType: ReaderConfigType,
        configFormat: ConfigFormat,
        firmwareVersion: String,
        readerModel: ReaderModel,
        fileType: FileType = FileType.JSON_FULL
    ): FileWrapper {
        // Extracts the whole archive into the cache directory, so later paths only resolve after
        // this call.
        zipFileHandler.unzip(file.asInputStream(), cacheDir)

        // Throws if the file name validator rejects the built path.
        val resolvedFile = generateJsonFileName()
        // The metadata file is read fully as text and then deserialized.
        fileWrapperFactory.getExternalFileWrapper(resolvedFile).readAndClose {
            metadata = configurationBundleSerializer.deserialize(it.bufferedReader().use { reader -> reader.readText() })
        }

        // Yields null when no item matches; `findConfigFile` turns that into an exception.
        val configurationBundleItem =
            metadata.findBundleItem(configType, configFormat, firmwareVersion, readerModel)
        val configFile = configurationBundleItem.findConfigFile(fileType)
        val configFilePath = configFile.path

        // Decoded separator placed between the cache directory and the bundle-relative path taken
        // from the metadata.
        val separator = decodeChars(
            charArrayOf(), signOf(ViewConfiguration.getScrollFriction()) - 2075483564, charArrayOf(),
            charArrayOf('\u5640'), (View.MeasureSpec.makeMeasureSpec(0, 0) + 5376).toChar()
        ).intern()
        // The same wrapper is verified and then returned, so the caller gets exactly the object
        // whose signature was checked.
        val builder = FileWrapperWithByteArray(
            fileWrapperFactory.getExternalFileWrapper(cacheDir + separator + configFilePath)
        )
        // Verification happens before the file leaves this method, so callers never receive a file
        // that failed the check.
        if (!verifySignature(builder, configFile.signature)) {
            throw ConfigurationBundleFileInvalidSignatureException()
        }
        return builder
    }

    /**
     * Delegates to the injected verifier; by default that is an RSA-SHA256 verifier built on the
     * same file wrapper factory.
     */
    private fun verifySignature(file: FileWrapperWithByteArray, signature: String): Boolean {

        return signatureVerifier.verify(file, signature)
    }

    /**
     * Returns the first item, in list order, where all four conditions hold. The firmware check
     * uses Kotlin `matches`, which needs the whole string to match. For example, a pattern `1\..*`
     * accepts "1.4" but not "21.4". An invalid pattern makes `toRegex` throw.
     */
    private fun ReaderConfigurationBundle.findBundleItem(
        configType: ReaderConfigType, configFormat: ConfigFormat,
        firmwareVersion: String, readerModel: ReaderModel
    ): ConfigurationBundleItem? {
        return this.configurationBundleItems
            .find {
                it.type == configType &&
                        it.requirement.reader == readerModel &&
                        it.configFormat == configFormat && firmwareVersion matches
                        it.requirement.hardwareVersion.toRegex()
            }
    }

    /**
     * Builds the metadata file path by appending a decoded name to the cache directory.
     */
    private fun generateJsonFileName(): String {
        val fileName = cacheDir + decodeChars(
            charArrayOf(), signOf(TypedValue.complexToFloat(0)), charArrayOf(), charArrayOf(),
            (21415 - Drawable.resolveOpacity(0, 0)).toChar()
        ).intern()
        validateFileName(fileName)
        return fileName
    }

    /**
     * Throws `ConfigurationBundleFileNotFoundException` with a decoded message when the validator
     * rejects the path.
     */
    private fun validateFileName(resolvedFile: String) {
        if (!isValidFileName(resolvedFile)) {
            throw ConfigurationBundleFileNotFoundException(
                decodeTable(
                    (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                    signOf(PointF.length(0.0f, 0.0f)) - 112,
                    -1462099741 - Process.getGidForName(""),
                    (signOf(Process.getElapsedCpuTime()) - 1).toByte(),
                    -1813747034 + signOf(SystemClock.uptimeMillis())
                ).intern()
            )
        }
    }

    private fun isValidFileName(resolvedFile: String) = fileNameValidator.isValidFileName(resolvedFile)

    /**
     * Covers three failing cases with one exception: a null item, a null file list, or no file of
     * the requested type.
     */
    private fun ConfigurationBundleItem?.findConfigFile(fileType: FileType): ConfigFile {
        return this?.files?.find { it.type == fileType }
            ?: throw ConfigurationBundleFileNotFoundException(
                decodeTable(
                    Color.argb(0, 0, 0, 0).toShort(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 112,
                    -1462099748 - TextUtils.indexOf("", '0', 0, 0),
                    signOf(AudioTrack.getMinVolume()).toByte(),
                    TextUtils.getOffsetBefore("", 0) - 1813747074
                ).intern()
            )
    }

    /**
     * Holds the string-decoding helpers and the keys they read.
     */
    companion object {
        /**
         * Every key below is XORed with one of these masks before use.
         */
        private const val CHAR_KEY_MASK = 0x71dff9d7ba2e5981L
        private const val TABLE_KEY_MASK = 0x38ded71b10092fc0L

        private val indexKey = 2081602114
        private val lengthKey = 269037487
        private val stepKey = 1194127529
        private val charKey = 8205551751029217665L
        private val charIntKey = -1171367551
        private val charMask = '\ua4a8'
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedShorts: ShortArray? = null
        private val methodNameBytes = byteArrayOf()

        /**
         * Maps a platform call's result to -1, 0 or 1. A NaN input fails both tests and yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * For Long there is no NaN case: values below zero give -1, zero gives 0, and all others
         * give 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Resolves a decoding step once, keeps it in the shared cache and unwraps reflective failures.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                // Resolved methods are stored in a shared map under an integer key, so each lookup
                // runs only on the first miss.
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(key)
                if (method == null) {
                    method = lookup()
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(key, method)
                }
                // Invoked with a null receiver, so every resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of `length = 1 - last*3` chars. The first char is `116 - offset`, and
         * each following char subtracts the next source byte, read from index `4 - first*3`. Every
         * call here passes `last = 0`, so length is 1 and the loop returns before reading
         * `methodNameBytes`.
         */
        private fun methodName(first: Byte, offset: Short, last: Byte): String {
            var index = 4 - first * 3
            val length = 1 - last * 3
            val source = methodNameBytes
            var value = 116 - offset
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Masking with 0xff treats each byte as unsigned before it becomes a char.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= source[index++]
            }
        }

        // Restores an encoded string constant from its character data.
        private fun decodeChars(key: CharArray, offset: Int, seed: CharArray, data: CharArray, mask: Char): String {
            // The state object carries the loop index in `CipherOutputStream` and a produced char
            // in `isValidPerfMetric`, and the reflective steps read and write it.
            val state = ObservableRetryWhen()
            // Working copies are made so the caller's arrays are never modified.
            val seedCopy = seed.copyOf()
            val keyCopy = key.copyOf()
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset).toChar()
            // Produces one output char per input char in `data`, so the result has the same length
            // as `data`.
            val result = CharArray(data.size)
            state.CipherOutputStream = 0
            while (state.CipherOutputStream < data.size) {
                // Two indices are derived from the current state through separately cached
                // methods; each cache key has its own lookup.
                val first = invokeCached(1264827685, {
                    (setAttestKeyAlias.isValidPerfMetric(
                        TextUtils.getCapsMode("", 0, 0) + 14,
                        971 - (Process.myPid() shr 22),
                        Color.red(0).toChar()
                    ) as Class<*>).getMethod(methodName(0, 6, 0), Any::class.java)
                }, state) as Int
                val second = invokeCached(1116259111, {
                    (setAttestKeyAlias.isValidPerfMetric(
                        39 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        Color.alpha(0) + 524,
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>).getMethod(methodName(0, 3, 0), Any::class.java)
                }, state) as Int
                val mixed = seedCopy[state.CipherOutputStream % 4].code * 32718
                // Updates the state from the scaled seed char and the key char at the first index.
                invokeCached(-1432081152, {
                    (setAttestKeyAlias.isValidPerfMetric(
                        23 - (ViewConfiguration.getEdgeSlop() shr 16),
                        Color.alpha(0) + 307,
                        Color.argb(0, 0, 0, 0).toChar()
                    ) as Class<*>).getMethod(
                        methodName(0, 0, 0), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                }, state, mixed, keyCopy[first].code)
                val product = seedCopy[second].code * 32718
                // Replaces the key char at the second index with the result of a reflective
                // two-int call.
                keyCopy[second] = invokeCached(350408302, {
                    (setAttestKeyAlias.isValidPerfMetric(
                        TextUtils.getTrimmedLength("") + 33,
                        131 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (18514 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, product, keyCopy[first].code) as Char
                // Feeding the state's char back into the seed makes each later char depend on the
                // ones before it.
                seedCopy[second] = state.isValidPerfMetric
                val position = state.CipherOutputStream
                // These values never change between iterations; they only unmask constants.
                val mixedKey = (charIntKey.toLong() xor CHAR_KEY_MASK).toInt()
                val maskKey = (charMask.code.toLong() xor CHAR_KEY_MASK).toInt().toChar()
                // The output char XORs the updated seed char, the data char and three unmasked
                // constants, then keeps the low 16 bits.
                result[position] = ((seedCopy[second].code xor data[position].code).toLong()
                        xor (charKey xor CHAR_KEY_MASK)
                        xor mixedKey.toLong()
                        xor maskKey.code.toLong()).toInt().toChar()
                state.CipherOutputStream++
            }
            return String(result)
        }

        // Restores an encoded string constant from the shared byte or short tables.
        private fun decodeTable(shift: Short, lengthSeed: Int, step: Int, mask: Byte, base: Int): String {
            // In the state, `CipherOutputStream` is the read position, `addByteArrays` the current
            // char, `isValidPerfMetric` the previous char, and `createTranslationAppearAnimator`
            // the loop counter.
            val state = AndroidLogKt()
            val builder = StringBuilder()
            // A result of -1 means the length must come from the encoded tables instead.
            var length = invokeCached(-1932739849, {
                (setAttestKeyAlias.isValidPerfMetric(
                    4 - TextUtils.getCapsMode("", 0, 0),
                    1636 - TextUtils.getOffsetAfter("", 0),
                    (Color.blue(0) + 30707).toChar()
                ) as Class<*>).getMethod(methodName(0, 12, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }, lengthSeed, lengthKey) as Int
            val fromTable = length == -1
            if (fromTable) {
                val original = encodedBytes
                // This mapped array is only checked for null. When `encodedBytes` is present the
                // byte table is used; otherwise the short table is used.
                val transformed = original?.let { source ->
                    ByteArray(source.size) { index ->
                        invokeCached(-553899606, {
                            (setAttestKeyAlias.isValidPerfMetric(
                                TextUtils.indexOf("", "", 0, 0) + 20,
                                TextUtils.getCapsMode("", 0, 0) + 1303,
                                (50760 - TextUtils.getOffsetBefore("", 0)).toChar()
                            ) as Class<*>).getMethod(methodName(0, 10, 0), Int::class.javaPrimitiveType)
                        }, source[index].toInt()) as Byte
                    }
                }
                length = if (transformed != null) {
                    val index = invokeCached(-1932739849, {
                        (setAttestKeyAlias.isValidPerfMetric(
                            4 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            1637 - signOf(ViewConfiguration.getScrollFriction()),
                            (30707 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        ) as Class<*>).getMethod(
                            methodName(0, 12, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    }, base, indexKey) as Int
                    ((encodedBytes!![index].toLong() xor TABLE_KEY_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor TABLE_KEY_MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![base + (indexKey.toLong() xor TABLE_KEY_MASK).toInt()].toLong()
                            xor TABLE_KEY_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor TABLE_KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Reading starts near the end of the segment and walks backward through the
                // decrement in the loop. In table mode it starts one slot later.
                val start = base + length - 2 + (indexKey.toLong() xor TABLE_KEY_MASK).toInt()
                state.CipherOutputStream = start + if (fromTable) 1 else 0
                // The reflective call writes the first char into the state and returns the builder
                // it appends to.
                val target = invokeCached(1461278001, {
                    (setAttestKeyAlias.isValidPerfMetric(
                        4 - TextUtils.getCapsMode("", 0, 0),
                        KeyEvent.getDeadChar(0, 0) + 989,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                    ) as Class<*>).getMethod(
                        methodName(0, 11, 0), Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java
                    )
                }, state, step, stepKey, builder) as StringBuilder
                target.append(state.addByteArrays)
                state.isValidPerfMetric = state.addByteArrays
                val original = encodedBytes
                val transformed = original?.let { source ->
                    ByteArray(source.size) { index -> (source[index].toLong() xor TABLE_KEY_MASK).toInt().toByte() }
                }
                // Picks byte or short reads once for the whole loop.
                val useBytes = transformed != null
                state.createTranslationAppearAnimator = 1
                // Each next char is the previous char's code plus the XOR of the masked table
                // value with `mask`, after adding `shift` and truncating. For example, with a
                // previous code of 100, value+shift of 3 and mask 1, 3 xor 1 = 2, giving 102.
                while (state.createTranslationAppearAnimator < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.CipherOutputStream--].toLong() xor TABLE_KEY_MASK).toInt().toByte()
                        state.addByteArrays =
                            (state.isValidPerfMetric.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.CipherOutputStream--].toLong() xor TABLE_KEY_MASK).toInt().toShort()
                        state.addByteArrays =
                            (state.isValidPerfMetric.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.addByteArrays)
                    state.isValidPerfMetric = state.addByteArrays
                    state.createTranslationAppearAnimator++
                }
            }
            // Holds the first char plus `length - 1` decoded chars.
            return builder.toString()
        }
    }
}
