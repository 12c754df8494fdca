/*
 * Builds the Koin module that wires the reader's configuration, PIN texts, hardware factory,
 * installer, service adapter and wrapper, with the Bluetooth QPOSService as the only single
 * definition. Each factory is resolved anew on every get, while the single is created once and
 * reused. One dependency of the hardware factory is looked up under a qualifier whose name
 * decodeString computes at runtime. That routine relies on reflective helpers that load static
 * methods through RuntimeClassLoader, cache them by numeric id and unwrap reflection failures,
 * with decodeName supplying a method name.
 */
package com.ixvaza.reader.qpos

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.payments.transaction.pinDecider.PinDeciderCollection
import com.ixvaza.reader.hardware.ReaderInstaller
import com.ixvaza.reader.qpos.configuration.QposConfigurationFactory
import com.ixvaza.reader.qpos.hardware.IQposService
import com.ixvaza.reader.qpos.hardware.QposHardwareReaderFactory
import com.ixvaza.reader.qpos.hardware.QposPinTexts
import com.ixvaza.reader.qpos.hardware.QposPinTextsDefault
import com.ixvaza.reader.qpos.wrapper.QposServiceAdapter
import com.ixvaza.reader.qpos.wrapper.QposServiceWrapper
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import support.PairCipherState
import o.RuntimeClassLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object QposKoinModule {
    private val tableKey = '\u50bc'
    private val cipherTable = charArrayOf()
    private val nameData = byteArrayOf()
    private const val NAME_SEED = 4

    /**
     * A non-null pinTexts is returned by every QposPinTexts lookup; with null, each lookup builds
     * a fresh QposPinTextsDefault from the Android context.
     */
    fun getModule(pinTexts: QposPinTexts? = null): Module {
        return module {
            factory<QposConfigurationFactory> {
                (QposConfigurationFactory())
            }

            factory<QposPinTexts> {
                pinTexts ?: QposPinTextsDefault(
                    androidContext()
                )
            }

            factory<QposHardwareReaderFactory> {
                // The decoded qualifier text is interned before named() wraps it, and the fourth
                // get resolves only a definition registered under that exact name.
                QposHardwareReaderFactory(
                    get(),
                    get<CoroutineScope>(),
                    get(),
                    get(
                        named(
                            decodeString(
                                charArrayOf(),
                                (118 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18
                            ).intern()
                        )
                    ),
                    get<PinDeciderCollection>(),
                )
            }

            // Registered under the QposInstaller type qualifier, so a plain ReaderInstaller lookup
            // without that qualifier does not reach this definition.
            factory<ReaderInstaller>(named<QposInstaller>()) {
                QposInstaller(
                    get(),
                    get(),
                    get(),
                    get()
                )
            }

            factory<IQposService> {
                // The Handler is bound to the main looper, so anything the adapter posts through
                // it runs on the main thread.
                QposServiceAdapter(
                    get(),
                    get(),
                    get(),
                    get(),
                    Handler(Looper.getMainLooper())
                )
            }
            factory<QposServiceWrapper> {
                QposServiceWrapper(
                    get(), androidContext()
                )
            }
            // single keeps one QPOSService for the whole Koin context, so every resolution returns
            // the same instance.
            single<QPOSService> {
                QPOSService.getInstance(QPOSService.CommunicationMode.BLUETOOTH)
            }
        }
    }

    // Runs a reflective call and rethrows the underlying cause of any failure.
    private inline fun <T> unwrapped(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause lets callers see the original exception, and a throwable
            // without a cause is rethrown as is.
            throw e.cause ?: e
        }

    /**
     * Runs lookup only when the shared cache has no entry for id, then stores the result. Each id
     * must stand for one method, since a reused id returns whatever Method was cached first.
     */
    private fun cachedMethod(id: Int, lookup: () -> Method): Method {
        var method = RuntimeClassLoader.methodCache[id] as Method?
        if (method == null) {
            method = lookup()
            RuntimeClassLoader.methodCache[id] = method
        }
        return method
    }

    private fun mapChar(value: Char): Char = unwrapped {
        val method = cachedMethod(-575367556) {
            (RuntimeClassLoader.loadClass(
                TextUtils.indexOf("", '0', 0, 0) + 19,
                AndroidCharacter.getMirror('0').code + 1237,
                (7695 - Color.blue(0)).toChar()
            ) as Class<*>).getMethod(
                decodeName(NAME_SEED - 4, NAME_SEED - 4, NAME_SEED - 4),
                Int::class.java
            )
        }
        // The char is passed as its Int code and the result is cast back to Char, so the target
        // method must take an int and return a char.
        method.invoke(null, value.code) as Char
    }

    private fun locatePair(state: PairCipherState, width: Int): Int = unwrapped {
        val method = cachedMethod(33825412) {
            val seed = NAME_SEED - 3
            (RuntimeClassLoader.loadClass(
                3 - TextUtils.lastIndexOf("", '0', 0, 0),
                TextUtils.indexOf("", '0', 0, 0) + 1613,
                (Drawable.resolveOpacity(0, 0) + 65419).toChar()
            ) as Class<*>).getMethod(
                decodeName(seed, seed - 1, seed - 1),
                Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                Any::class.java, Int::class.java, Any::class.java
            )
        }
        // The same state object and width fill every slot of the thirteen-parameter signature.
        // decodeString reads state's row and column fields only after this call.
        method.invoke(
            null, state, state, width, state, state, width, state, state, width, state, state, width, state
        ) as Int
    }

    private fun columnShiftIndex(state: PairCipherState, width: Int): Int = unwrapped {
        val method = cachedMethod(1801869758) {
            (RuntimeClassLoader.loadClass(
                ImageFormat.getBitsPerPixel(0) + 18,
                ExpandableListView.getPackedPositionForChild(0, 0).sign + 39,
                (12036 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            ) as Class<*>).getMethod(
                "",
                Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                Any::class.java, Int::class.java, Int::class.java, Any::class.java, Int::class.java,
                Any::class.java
            )
        }
        // As in locatePair, state and width fill each slot; the returned Int is used directly as
        // an index into the decoded table.
        method.invoke(
            null, state, state, width, width, state, state, width, width, state, width, state
        ) as Int
    }

    // Decodes an obfuscated string with a pair cipher over a lookup table.
    private fun decodeString(input: CharArray, key: Byte, length: Int): String {
        val state = PairCipherState()
        // Table entries and width go through mapChar on each call, so every decode makes one
        // reflective call per table entry plus one for the width. Cells are addressed as row *
        // width + column.
        val table = CharArray(cipherTable.size) { mapChar(cipherTable[it]) }
        val width = mapChar(tableKey).code
        val output = CharArray(length)
        var pairedLength = length
        // For an odd length the last char is outside every pair and is only shifted by key. For
        // length 5, pairedLength is 4, output[4] comes from input[4], and pairs (0,1) and (2,3) go
        // through the loop.
        if (length % 2 != 0) {
            pairedLength = length - 1
            output[pairedLength] = input[pairedLength] - key.toInt()
        }
        if (pairedLength > 1) {
            state.position = 0
            while (state.position < pairedLength) {
                state.firstChar = input[state.position]
                state.secondChar = input[state.position + 1]
                // Equal chars in a pair skip the table, and each is shifted back by key.
                if (state.firstChar == state.secondChar) {
                    output[state.position] = state.firstChar - key.toInt()
                    output[state.position + 1] = state.secondChar - key.toInt()
                } else if (locatePair(state, width) == state.secondColumn) {
                    val firstIndex = columnShiftIndex(state, width)
                    val secondIndex = state.secondRow * width + state.secondColumn
                    output[state.position] = table[firstIndex]
                    output[state.position + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    output[state.position] = table[state.firstRow * width + state.firstColumn]
                    output[state.position + 1] = table[state.secondRow * width + state.secondColumn]
                } else {
                    output[state.position] = table[state.firstRow * width + state.secondColumn]
                    output[state.position + 1] = table[state.secondRow * width + state.firstColumn]
                }
                state.position += 2
            }
        }
        // The XOR runs over every char, including the unpaired last one, after all table steps.
        for (i in 0 until length) {
            output[i] = (output[i].code xor 0x359a).toChar()
        }
        return String(output)
    }

    // Builds a reflective member name from the byte deltas in nameData.
    private fun decodeName(seed: Int, half: Int, offset: Int): String {
        // The name always has the odd length half * 2 + 1, so half 2 gives five bytes and reads
        // four deltas from nameData.
        val length = half * 2 + 1
        var value = seed * 6 + 103
        // Offset picks the starting delta in steps of four: offset 1 starts at index 0 and offset
        // 0 at index 4.
        var position = 4 - offset * 4
        val bytes = ByteArray(length)
        var count = 0
        while (true) {
            // Each byte after the first is the previous value minus the next delta. toByte keeps
            // the low eight bits, and ISO_8859_1 maps each byte to one char.
            bytes[count++] = value.toByte()
            if (count == length) {
                break
            }
            value -= nameData[position]
            position++
        }
        return String(bytes, Charsets.ISO_8859_1)
    }
}
