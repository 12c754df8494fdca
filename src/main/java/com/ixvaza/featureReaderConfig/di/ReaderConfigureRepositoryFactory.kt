package com.ixvaza.featureReaderConfig.di

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.featureReaderConfig.repository.ReaderConfigureRepository
import com.ixvaza.featureReaderConfig.repository.ReaderConfigureRepositoryFixed
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.reader.ReaderUpdateVersions

import java.lang.reflect.Method

import support.DecodeState
import support.DependencyQualifier
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import support.MethodRegistry
import support.NamedQualifier

object ReaderConfigureRepositoryFactory :
    (DependencyScope, InjectionParameters) -> ReaderConfigureRepository {

    private const val KEY = 0x38ded71b10092fc0L
    private const val NAME_SEED = 110

    private val nameBytes = byteArrayOf()
    private val startOffset = -1738477884
    private val charSeed = 269037550
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val lengthKey = -1141996467
    private val encodedShorts: ShortArray? = null

    override fun invoke(
        dependencyGraph: DependencyScope,
        dependencies: InjectionParameters
    ): ReaderConfigureRepository {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val seed = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 114).toShort()
        val countKey = TextUtils.indexOf("", "") - 47
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val firstKey = 1410880707 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val mask = View.MeasureSpec.getSize(0).toByte()
        val offset = 2006335228 - TextUtils.indexOf("", "", 0, 0)
        val qualifierName = decode(seed, countKey, firstKey, mask, offset).intern()
        val qualifier: DependencyQualifier = NamedQualifier(qualifierName)

        val getReaderConfigurator = dependencyGraph.resolve(
            ReaderConfigurator::class,
            qualifier,
            null
        ) as ReaderConfigurator

        val getVersions: ReaderUpdateVersions =
            (dependencyGraph.resolve(
                AppConfiguration::class,
                null,
                null
            ) as AppConfiguration).qposReaderBuildVersion

        return ReaderConfigureRepositoryFixed(
            getVersions,
            getReaderConfigurator
        )
    }

    // Looks up a cached helper method (loading it on first use) and calls it statically.
    private fun invokeHelper(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
        try {
            var method = MethodRegistry.methodCache.get(key)
            if (method == null) {
                method = lookup()
                MethodRegistry.methodCache.put(key, method)
            }
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Rebuilds the qualifier name from the encoded tables.
    private fun decode(seed: Short, countKey: Int, firstKey: Int, mask: Byte, offset: Int): String {
        val state = DecodeState()
        val builder = StringBuilder()
        var count = invokeHelper(-1932739849, {
            (MethodRegistry.loadClass(
                4 - ExpandableListView.getPackedPositionType(0L),
                1636 - View.MeasureSpec.getMode(0),
                (30707 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
            ) as Class<*>).getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        }, countKey, charSeed) as Int

        val usesTable = count == -1
        if (usesTable) {
            var bytes = encodedBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    decoded[index] = invokeHelper(-553899606, {
                        val first = (NAME_SEED and 3).toByte()
                        val second = (first - 2).toByte()
                        (MethodRegistry.loadClass(
                            20 - KeyEvent.keyCodeFromString(""),
                            TextUtils.indexOf("", "") + 1303,
                            (View.MeasureSpec.getMode(0) + 50760).toChar()
                        ) as Class<*>).getMethod(decodeName(first.toInt(), second, second.toInt()), Int::class.javaPrimitiveType)
                    }, bytes[index].toInt()) as Byte
                }
                bytes = decoded
            }
            count = if (bytes != null) {
                val position = invokeHelper(-1932739849, {
                    (MethodRegistry.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                        (android.os.Process.myTid() shr 22) + 1636,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 30707).toChar()
                    ) as Class<*>).getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }, offset, startOffset) as Int
                ((encodedBytes!![position].toLong() xor KEY).toInt().toByte() +
                        (charSeed.toLong() xor KEY).toInt()).toByte().toInt()
            } else {
                ((encodedShorts!![offset + (startOffset.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                        (charSeed.toLong() xor KEY).toInt()).toShort().toInt()
            }
        }

        if (count > 0) {
            state.index = offset + count - 2 + (startOffset.toLong() xor KEY).toInt() + (if (usesTable) 1 else 0)
            val target = invokeHelper(1461278001, {
                (MethodRegistry.loadClass(
                    ImageFormat.getBitsPerPixel(0) + 5,
                    (ViewConfiguration.getTouchSlop() shr 8) + 989,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                ) as Class<*>).getMethod(
                    decodeName(1, 0, 0),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
            }, state, firstKey, lengthKey, builder) as StringBuilder
            target.append(state.current)
            state.previous = state.current

            var bytes = encodedBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    decoded[index] = (bytes[index].toLong() xor KEY).toInt().toByte()
                }
                bytes = decoded
            }
            val useBytes = bytes != null
            state.counter = 1
            while (state.counter < count) {
                if (!useBytes) {
                    val value = (encodedShorts!![state.index--].toLong() xor KEY).toInt().toShort()
                    state.current = state.previous + ((value + seed).toShort().toInt() xor mask.toInt())
                } else {
                    val value = (encodedBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                    state.current = state.previous + ((value + seed).toByte().toInt() xor mask.toInt())
                }
                builder.append(state.current)
                state.previous = state.current
                state.counter++
            }
        }
        return builder.toString()
    }

    // Rebuilds a helper method name from the name table.
    private fun decodeName(seed: Int, step: Byte, count: Int): String {
        val source = nameBytes
        var position = 3 - step * 4
        val length = count * 3
        var value = seed + 104
        val result = ByteArray(length + 1)
        var index = 0
        while (true) {
            position++
            result[index] = value.toByte()
            if (index == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            val next = source[position]
            index++
            value += next
        }
    }
}
