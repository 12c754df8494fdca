/*
 * Assembles the Koin application's module set and applies it to the KoinApplication that startKoin
 * supplies, then creates eager instances. invoke wraps configure with counter arithmetic in the
 * companion's shared guard fields, which configure and decodeString also update. Two string
 * arguments for the system-information provider come from decodeString. decodeString rebuilds text
 * from a character table through a chain of reflectively resolved per-character transforms, then
 * slices, rotates, reverses and shifts the result. decodeName produces the method names that those
 * reflective lookups need.
 */
package com.ixvaza

import android.content.Context
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.core.system.information.android.di.AndroidSystemInformationModuleProvider
import com.ixvaza.features.bankAccountSetup.di.BankAccountSetupModuleProvider
import com.ixvaza.features.sale.classic.implementationTabsBottom.di.SaleClassicModuleProvider
import com.ixvaza.onboarding.authentication.service.implementation.di.AuthenticationServiceModuleProvider
import com.ixvaza.payments.flowwiring.PaymentFlowWiringModuleProvider
import com.ixvaza.payments.services.secureSdk.di.PaymentSdkModuleProvider
import com.ixvaza.platform.PlatformDeserializersProvider
import com.ixvaza.platformservices.di.PlatformServicesModuleProvider
import com.ixvaza.platformservices.printer.receipt.di.ReceiptImageModuleProvider

import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections


import org.koin.android.ext.koin.androidContext

import support.CharCursor
import kotlin.Unit
import org.koin.core.module.Module
import org.koin.core.KoinApplication
import org.koin.android.logger.AndroidLogger
import org.koin.core.logger.Level
import support.ReflectionRegistry

/**
 * Implements Function1<KoinApplication, Unit>, so an instance can be passed straight to startKoin
 * as its configuration block, with the Android context captured for androidContext.
 */
internal class KoinInitializerModules(private val context: Context) :
    Function1<KoinApplication, Unit> {

    /**
     * On the first call invokeGuard is 0, so entry is 17, invokeGuardNext becomes 17 and parity is
     * 1, which skips the throw after configure has run.
     */
    override fun invoke(p1: KoinApplication): Unit {
        val entry = invokeGuard + 17
        invokeGuardNext = entry % 128
        val parity = entry % 2
        configure(p1)
        val terminated = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        val exit = invokeGuard + 47
        invokeGuardNext = exit % 128
        return terminated
    }

    /**
     * Steps run in this order: logger, then Android context, then modules, then eager instances,
     * so that definitions needing the context find it already registered.
     */
    fun configure(setup: KoinApplication) {
        val error = Level.ERROR
        setup.logger(AndroidLogger(error))

        setup.androidContext(context)

        // The application module and platformConfigurationModule head the list, and each
        // provider's modules are appended after them in the order written below.
        val modules = Arrays.asList<Module>(
            ApplicationKoinModule.module,
            platformConfigurationModule
        )
        val guard = invokeGuardNext + 3
        invokeGuard = guard % 128

        // Sequence concatenation stays lazy; no provider list is read until toList is called when
        // the modules are registered.
        val featureModules = modules.asSequence() +
            PaymentFlowWiringModuleProvider.modules +
            PlatformServicesModuleProvider.modules +
            ReceiptImageModuleProvider.modules +
            SaleClassicModuleProvider.modules +
            AuthenticationServiceModuleProvider.getModules()

        // decodeString returns through a one-element out array rather than a return value, so each
        // result is read back from index 0 and interned.
        val providerKeyOut = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, byteArrayOf(0, 1, 0, 1, 1, 1, 1), providerKeyOut)
        val providerKey = (providerKeyOut[0] as String).intern()
        val providerTagOut = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, byteArrayOf(), providerTagOut)

        // The two decoded strings are the first and third arguments to the system-information
        // provider, alongside the literal numeric and boolean arguments passed here.
        val allKoinModules = featureModules +
            AndroidSystemInformationModuleProvider.getModules(
                providerKey, 21254, (providerTagOut[0] as String).intern(), false
            ) +
            BankAccountSetupModuleProvider.getModules()

        // The authentication service's Gson adapter appliers are wrapped in a single-element list
        // and handed to the deserializer provider, which contributes one more module.
        val deserializerAdapterAppliersList = Collections.singletonList(
            AuthenticationServiceModuleProvider.getGsonAdapterAppliers()
        )
        val allKoinModulesWithDeserializers = allKoinModules +
            PlatformDeserializersProvider.getModule(deserializerAdapterAppliersList)

        // The payment SDK modules are appended last, and the whole sequence is turned into a list
        // for Koin.
        setup.modules((allKoinModulesWithDeserializers + PaymentSdkModuleProvider.modules).toList())
        // This has to come after modules(), because only definitions already loaded can be
        // instantiated at start.
        setup.createEagerInstances()
    }

    companion object {
        /**
         * decodeName reads its per-byte steps from this table.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private const val SEED = 83

        // Opaque control-flow counters; they never reach an odd/even state that throws.
        private var decodeGuard = 0
        private var decodeGuardNext = 1
        private var invokeGuard = 0
        private var invokeGuardNext = 1

        /**
         * decodeString maps each of these characters before it takes its slice.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Rebuilds a string from the encoded character table; the per-character
        // transforms are looked up reflectively and cached by numeric key.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // One cursor carries the index through the mask loop, the reverse loop and the shift
            // loop, so each loop resets cursor.index to 0 before it starts.
            val cursor = CharCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            // When the table is present, every character is first passed through a one-argument
            // reflective transform, and the mapped copy replaces the source before any slicing.
            if (source != null) {
                val count = source.size
                val mapped = CharArray(count)
                for (position in 0 until count) {
                    val current = source[position]
                    val decoded = try {
                        // The Method is resolved once, by loading a class and looking up a name
                        // that decodeName builds; later characters reuse the cached Method.
                        var method = ReflectionRegistry.methodCache[-647888390]
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                View.getDefaultSize(0, 0) + 4,
                                1435 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 2, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache[-647888390] = method
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures from the target in
                        // InvocationTargetException, and unwrapping cause rethrows the target's
                        // own exception.
                        throw e.cause ?: e
                    }
                    mapped[position] = decoded
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Only the window from start to start plus length is kept; all later steps work on
            // this copy.
            System.arraycopy(source, start, chars, 0, length)
            // Where the mask holds 1, the character goes through the first two-argument transform;
            // any other mask value selects the second one.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (mask[cursor.index].toInt() == 1) {
                        val target = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            var method = ReflectionRegistry.methodCache[-2099486902]
                            if (method == null) {
                                val type = ReflectionRegistry.loadClass(
                                    24 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 1335,
                                    (1 - ViewConfiguration.getZoomControlsTimeout()
                                        .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 3, 0, nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache[-2099486902] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[target] = decoded
                    } else {
                        val target = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            var method = ReflectionRegistry.methodCache[-195520454]
                            if (method == null) {
                                val type = ReflectionRegistry.loadClass(
                                    4 - TextUtils.getTrimmedLength(""),
                                    1473 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    TextUtils.indexOf("", "", 0, 0).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache[-195520454] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[target] = decoded
                    }
                    // The previous output character, not the previous input, is fed into the next
                    // transform, so each decoded character depends on the one decoded before it.
                    previous = masked[cursor.index]
                    // Advances the cursor.
                    try {
                        var method = ReflectionRegistry.methodCache[470937585]
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                (Process.myPid() shr 22) + 4,
                                1489 - View.MeasureSpec.getMode(0),
                                AudioTrack.getMinVolume()
                                    .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache[470937585] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val maskGuard = decodeGuard + 109
                decodeGuardNext = maskGuard % 128
                chars = masked
            }
            // This rotates the array left by rotation places: with length 5 and rotation 2, abcde
            // becomes cdeab, because copy[0..1] moves to positions 3 and 4 and copy[2..4] moves to
            // positions 0 through 2.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // The reversal fills a fresh array from the end backward and runs after the rotation,
            // so the two steps are not interchangeable.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // The shift reads params[2] directly, which is the same value as shift, and subtracts
            // it from every character code.
            if (shift > 0) {
                cursor.index = 0
                val shiftGuard = decodeGuardNext + 43
                decodeGuard = shiftGuard % 128
                while (cursor.index < length) {
                    val stepGuard = decodeGuard + 13
                    decodeGuardNext = stepGuard % 128
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            val result = String(chars)
            val endGuard = decodeGuardNext + 1
            decodeGuard = endGuard % 128
            // out[0] is written only when endGuard is even; on an odd value the method throws and
            // the out slot is left unset.
            if (endGuard % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        // Builds a member name byte by byte from the name table.
        private fun decodeName(tableOffset: Byte, base: Byte, lengthCode: Byte, out: Array<Any?>) {
            // The first byte is 121 minus base, and each later byte adds the next table step to
            // the running value.
            var value = 121 - base
            // With lengthCode 0, size is 1, so the loop writes one byte and returns before it
            // reads the table, which is the case for every call made here.
            val size = lengthCode * 3 + 1
            val table = nameTable
            var tableIndex = tableOffset * 4 + 4
            val bytes = ByteArray(size)
            var position = 0
            // A null table moves the start index by one and raises the first byte by size.
            if (table == null) {
                tableIndex++
                value += size
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // Each byte maps to one character under ISO-8859-1.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![tableIndex]
                tableIndex++
                value += step
                position = next
            }
        }
    }
}
