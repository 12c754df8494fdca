/*
 * Supplies a Koin definition that builds the reader's ReaderConfigurator. It resolves a
 * QposConfigurationFactory, Environment, FileWrapperFactory and ReaderConfigurationBundleFinder
 * from the scope, opens an asset file wrapper and passes both to
 * createQposPosFirmwareEmvXmlConfigurator. The asset path is not a literal: decode rebuilds it on
 * each call from the shared encodedChars table, which loadEncodedChars fills in init. decode calls
 * helper methods by reflection, gets their names from decodeName, and caches each Method in
 * ReflectionCache under a fixed integer key, so each lookup runs only once.
 */
package com.ixvaza.featureReaderConfig.di

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.network.host.Environment
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.qpos.configuration.QposConfigurationFactory

import java.lang.reflect.Method


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.IndexHolder
import support.ReflectionCache

/**
 * Implementing Function2 lets the object itself be passed where Koin expects a definition lambda.
 */
object ReaderConfiguratorCreator : Function2<@ParameterName(name = "p0") Scope, @ParameterName(name = "p1") ParametersHolder, ReaderConfigurator> {
    /**
     * Shared table that decode reads on every call; while it is null, decode skips the
     * per-character unpacking pass.
     */
    private var encodedChars: CharArray? = null
    /**
     * Deltas that decodeName adds up, starting at index 4 - base * 4.
     */
    private val nameData = byteArrayOf()

    /**
     * Runs once, when the object is first accessed, so encodedChars is set before any decode call.
     */
    init {
        loadEncodedChars()
    }

    /**
     * Each dependency is looked up by class with no qualifier and no parameters, and the
     * ParametersHolder is never read.
     */
    fun createReaderConfigurator(scope: Scope, parameters: ParametersHolder): ReaderConfigurator {
        val assetFileWrapper: FileWrapper
        val qposConfigurationFactory = scope.get(QposConfigurationFactory::class, null, null) as QposConfigurationFactory
        // Any Environment other than PROD takes the first branch.
        if (scope.get<Environment>(Environment::class, null, null) != Environment.PROD) {
            val fileWrapperFactory = scope.get(FileWrapperFactory::class, null, null) as FileWrapperFactory
            // decode returns nothing and writes its string into slot 0, which is cast to String
            // and interned before it is used as the asset path.
            val decoded = arrayOfNulls<Any>(1)
            decode(intArrayOf(), false, byteArrayOf(), decoded)
            assetFileWrapper = fileWrapperFactory.getAssetFileWrapper((decoded[0] as String).intern())
        } else {
            val fileWrapperFactory = scope.get(FileWrapperFactory::class, null, null) as FileWrapperFactory
            val decoded = arrayOfNulls<Any>(1)
            decode(intArrayOf(), false, byteArrayOf(), decoded)
            assetFileWrapper = fileWrapperFactory.getAssetFileWrapper((decoded[0] as String).intern())
        }
        // The bundle finder comes from the same scope as the factory.
        return qposConfigurationFactory.createQposPosFirmwareEmvXmlConfigurator(assetFileWrapper, scope.get(ReaderConfigurationBundleFinder::class, null, null) as ReaderConfigurationBundleFinder)
    }

    /**
     * Koin calls this entry point, and it only forwards to createReaderConfigurator.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ReaderConfigurator {
        return createReaderConfigurator(p1, p2)
    }

    // Rebuilds a string from the packed character table; key holds offset, length, shift and rotation.
    private fun decode(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
        // The loop index lives in an object so that the reflective call in the masked loop can
        // receive it and update it in place.
        val holder = IndexHolder()
        // key needs at least four entries, read in the order offset, length, shift, rotation.
        val offset = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        var source = encodedChars
        // Every char of the whole table passes through a reflective single-int method into a fresh
        // array; encodedChars is left as it is, so this work repeats on every decode.
        if (source != null) {
            val size = source.size
            val unpacked = CharArray(size)
            var i = 0
            while (i < size) {
                val current = source[i]
                val value = try {
                    val args = arrayOf<Any?>(current.code)
                    // The Method is looked up only when this key is missing, and later calls reuse
                    // the cached one.
                    var method = ReflectionCache.methods.get(-647888390)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 5,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1435,
                            Color.red(0).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 2, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-647888390, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the wrapped cause of a reflective failure so the callee's own
                    // exception propagates, and rethrows throwables with no cause unchanged.
                    throw e.cause ?: e
                }
                unpacked[i] = value
                i++
            }
            source = unpacked
        }
        var chars = CharArray(length)
        var previous = '\u0000'
        // offset + length must stay within the table, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(source, offset, chars, 0, length)
        // Each char is combined with the char produced just before it; a mask byte of 1 selects
        // one two-int method and any other byte selects another, so mask must hold at least length
        // entries.
        if (mask != null) {
            val masked = CharArray(length)
            holder.index = 0
            previous = '\u0000'
            while (holder.index < length) {
                if (mask[holder.index].toInt() == 1) {
                    val index = holder.index
                    val current = chars[holder.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods.get(-2099486902)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 24,
                                (ViewConfiguration.getTouchSlop() shr 8) + 1335,
                                (android.os.Process.myPid() shr 22).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 3, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-2099486902, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    masked[index] = value
                } else {
                    val index = holder.index
                    val current = chars[holder.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods.get(-195520454)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                                1473 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-195520454, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    masked[index] = value
                }
                // The output char, not the input, feeds the next step, so every result depends on
                // all the results before it.
                previous = masked[holder.index]
                // The holder is passed twice, and this loop has no other increment, so this call
                // is what moves holder.index forward.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionCache.methods.get(470937585)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            4 - KeyEvent.keyCodeFromString(""),
                            1488 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(470937585, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = masked
        }
        // Rotates left: "abcde" with rotation 2 gives split 3, putting "ab" at positions 3 to 4
        // and "cde" at 0 to 2, which yields "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            val reversed = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                reversed[holder.index] = chars[length - holder.index - 1]
                holder.index = holder.index + 1
            }
            chars = reversed
        }
        // Runs last and subtracts shift from each char code; shift 1 turns 'b' into 'a'.
        if (shift > 0) {
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = chars[holder.index] - shift
                holder.index = holder.index + 1
            }
        }
        out[0] = String(chars)
    }

    /**
     * Sets the shared table for decode and is called only from init.
     */
    private fun loadEncodedChars() {
        encodedChars = charArrayOf()
    }

    // Builds a reflective member name from the running sums of nameData.
    private fun decodeName(base: Byte, offset: Short, count: Byte, out: Array<Any?>) {
        val data = nameData
        // The first byte is 121 minus offset, so the offsets 0 to 3 used by the callers start at
        // 121 down to 118.
        var value = 121 - offset
        var position = 4 - base * 4
        // count * 4 bytes follow the start byte, each being the running sum after the next
        // nameData entry is added; count 1 yields 5 bytes.
        val last = count * 4
        val bytes = ByteArray(last + 1)
        var i = 0
        while (true) {
            bytes[i] = value.toByte()
            val next = i + 1
            // The check comes before the add, so exactly last + 1 bytes are written; count 0
            // returns after the first byte without reading nameData.
            if (i == last) {
                // ISO-8859-1 maps each byte to the char with the same unsigned value, so negative
                // bytes become 128 to 255.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += data[position]
            position++
            i = next
        }
    }
}
