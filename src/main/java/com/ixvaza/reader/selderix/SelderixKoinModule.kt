/*
 * Registers Koin factory bindings that build a selderix card reader stack from caller-supplied
 * profile and PIN keyboard settings plus objects already in the container. The hardware
 * configuration takes an optional file wrapper and otherwise falls back to an asset-backed one.
 * The hardware reader factory receives a Clock looked up by a qualifier computed at resolution
 * time, and the installer is exposed as a named ReaderInstaller. That qualifier comes from
 * decryptString, which resolves helper methods reflectively, caches them in ReflectionCache and
 * strips a four-char key block from its buffer.
 */
package com.ixvaza.reader.selderix

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.utils.MoneyConverter
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.cps.payments.transaction.pinDecider.PinDeciderCollection
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.hardware.ReaderInstaller
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.selderix.configuration.ConfigurationParser
import com.ixvaza.reader.selderix.configuration.PinKeyboardConfiguration
import com.ixvaza.reader.selderix.configuration.SmartPosConfigurationParser
import com.ixvaza.reader.selderix.hardware.ServiceBinder
import com.ixvaza.reader.selderix.hardware.SmartPosConnection
import com.ixvaza.reader.selderix.hardware.SmartPosHardwareReaderConfiguration
import com.ixvaza.reader.selderix.hardware.SmartPosServiceBinder
import com.ixvaza.reader.selderix.hardware.SelderixHardwareReaderFactory
import com.ixvaza.reader.selderix.hardware.SelderixReaderProfile
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import support.ReflectionCache
import o.StringCipherState
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object SelderixKoinModule {

    // Seed of the string cipher used for the clock qualifier
    private const val CIPHER_SEED = 8365118668854033393L

    /**
     * decodeMethodName reads this table: each entry is subtracted from the running value to give
     * the next byte, and no entry is read when only one byte is requested.
     */
    private val METHOD_NAME_DATA = byteArrayOf()

    /**
     * Every binding is a factory, so each lookup builds a new object; the three arguments are
     * captured by the lambdas.
     */
    fun getModule(
        selderixReaderProfile: SelderixReaderProfile,
        configuration: PinKeyboardConfiguration,
        smartPosFileWrapper: FileWrapper? = null
    ): Module = module {
        // These factories return the caller's own objects, so the later get calls for the profile
        // and configuration receive exactly what was passed in.
        factory { selderixReaderProfile }
        factory { configuration }
        factory {
            // A null argument falls back to the FileWrapper binding declared below.
            val fileWrapper = smartPosFileWrapper ?: get<FileWrapper>()
            SmartPosHardwareReaderConfiguration(
                get<MoneyConverter>(),
                get<SmartPosConnection>(),
                get<CoroutineScope>(),
                get<ConfigurationParser>(),
                fileWrapper,
                get<LogContextFactory>(),
                get<SelderixReaderProfile>(),
                get<PinKeyboardConfiguration>(),
                get<PinDeciderCollection>()
            )
        }
        // Needs androidContext to be registered when Koin starts, as does the service binder
        // binding.
        factory<FileWrapper> {
            FileWrapperFactory(androidContext()).getAssetFileWrapper("smartpos_reader_config.xml")
        }
        factory {
            SelderixHardwareReaderFactory(
                get<SmartPosHardwareReaderConfiguration>(),
                get<Clock>(named(clockQualifier()))
            )
        }
        // Lookups must pass the same class-based qualifier to get this installer.
        factory<ReaderInstaller>(named<SelderixInstaller>()) {
            SelderixInstaller(
                get<SmartPosConnection>(),
                get<SelderixHardwareReaderFactory>(),
                get<LogContextFactory>()
            )
        }

        factory<ConfigurationParser> { SmartPosConfigurationParser() }

        factory { SmartPosConnection(get<ServiceBinder<SmartPosService>>()) }
        factory<ServiceBinder<SmartPosService>> { SmartPosServiceBinder(androidContext(), get<LogContextFactory>()) }
    }

    /**
     * Maps the sign of the maximum volume to 1, 0 or -1 and then subtracts 1, so a positive volume
     * gives offset 0 and zero gives -1; intern returns the pooled instance of the result.
     */
    private fun clockQualifier(): String {
        val maxVolume = AudioTrack.getMaxVolume()
        val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1
        return decryptString(offset, charArrayOf()).intern()
    }

    // Decrypts an obfuscated string; the first four chars of the prepared buffer are the key block
    private fun decryptString(offset: Int, encrypted: CharArray): String {
        val state = StringCipherState()
        val chars = StringCipherState.prepare(CIPHER_SEED xor 0x6b41b274e570c68dL, encrypted, offset)
        // Decoding starts after the key block.
        state.position = 4
        while (state.position < chars.size) {
            // Offset is the position within the payload, so the first decoded char gets 0.
            state.offset = state.position - 4
            val index = state.position
            // Each char is XORed with a key char picked by index modulo 4; index 6, for example,
            // uses key char 2.
            val mixed = (chars[index].code xor chars[index % 4].code).toLong()
            val charOffset = state.offset.toLong()
            val seed = CIPHER_SEED
            val decoded: Char
            try {
                // The method is resolved once under a fixed cache key and reused on later calls
                // and iterations.
                var decodeMethod = ReflectionCache.methods.get(-1235113930)
                if (decodeMethod == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val decoderClass = ReflectionCache.resolveClass(
                        4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        MotionEvent.axisFromString("") + 1436,
                        Char((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) and 0xFFFF)
                    ) as Class<*>
                    decodeMethod = decoderClass.getMethod(
                        decodeMethodName(0, 0, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1235113930, decodeMethod)
                }
                // Static call with the mixed char, payload offset and seed; its result overwrites
                // the char in place.
                decoded = (decodeMethod as Method).invoke(null, mixed, charOffset, seed) as Char
            } catch (e: Throwable) {
                // Rethrows the underlying cause of a reflective failure, or the exception itself
                // when there is no cause.
                throw e.cause ?: e
            }
            chars[index] = decoded
            try {
                var advanceMethod = ReflectionCache.methods.get(234402381)
                if (advanceMethod == null) {
                    advanceMethod = (ReflectionCache.resolveClass(
                        9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        TextUtils.getTrimmedLength("") + 174,
                        Char((725 - KeyEvent.keyCodeFromString("")) and 0xFFFF)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(234402381, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four key chars and returns only the decoded payload.
        return String(chars, 4, chars.size - 4)
    }

    // Rebuilds the name of the reflective decode method from running differences
    private fun decodeMethodName(first: Int, second: Int, third: Int): String {
        val data = METHOD_NAME_DATA
        // Length is 2 * second + 1, so second = 0 yields a single byte.
        val length = second * 2 + 1
        var value = 122 - first * 4
        var position = 4 - third * 4
        val result = ByteArray(length)
        var count = 0
        result[count++] = value.toByte()
        if (count != length) {
            // The next difference is read only when more bytes are still needed.
            var step = data[position].toInt()
            while (true) {
                position++
                value -= step
                result[count++] = value.toByte()
                if (count == length) {
                    break
                }
                step = data[position].toInt()
            }
        }
        // ISO-8859-1 maps each byte to the char with the same code, from 0 to 255.
        return String(result, Charsets.ISO_8859_1)
    }
}
