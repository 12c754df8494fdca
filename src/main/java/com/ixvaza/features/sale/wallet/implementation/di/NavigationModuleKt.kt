/*
 * Builds the navigation Koin module, which registers SaleNavigation under a string qualifier whose
 * text is produced at run time by decryptStrings. decryptStrings turns a key table into round keys
 * through a reflectively loaded method, then runs each pair of input ints through sixteen rounds
 * and writes four chars per pair. decodeStringBytes supplies the names of the methods it looks up.
 * Looked-up methods are stored in ReflectionHelper.methodCache, so later calls reuse them, and a
 * failing reflective call is rethrown to the caller.
 */
@file:JvmName("NavigationModuleKt")

package com.ixvaza.features.sale.wallet.implementation.di

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.features.sale.wallet.implementation.navigation.ToSaleWalletNavigation
import com.ixvaza.features.salePublic.SaleNavigation
import java.lang.reflect.Method
import org.koin.core.definition.BeanDefinition
import support.CipherState
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import support.ReflectionHelper
import org.koin.core.definition.KoinDefinition
import org.koin.core.scope.Scope
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.StringQualifier
import support.declare

private val encodedBytes = byteArrayOf()
private val stringLength = 96
private var stateA: Int = 0
private var stateB: Int = 1
private var stateC: Int = 0
private var stateD: Int = 1
private val keyStore: IntArray? = intArrayOf()

private val setupState: Unit = run {
    val stateCCopy = stateC + 71
    stateD = stateCCopy % 128
}

/**
 * Registration happens when this top-level property is initialised. declareSaleNavigation adds the
 * SaleNavigation definition to the module created here.
 */
val navigationModule: Module = Module(false).apply {
    var stateDCopy2 = 2
    stateDCopy2 = stateDCopy2 % stateDCopy2
    val st = stateC + 65
    stateD = st % 128
    val parity = st % 2
    declareSaleNavigation(this)
    if (parity == 0) {
        throw NullPointerException()
    }
}

private fun declareSaleNavigation(navigationModule: Module) {
    var stateCCopy2 = 2
    stateCCopy2 %= stateCCopy2
    val nameLength = TextUtils.indexOf("", '0') + 7
    val decoded = arrayOfNulls<Any>(1)
    // decryptStrings returns its result through the one-element array. The first nameLength chars
    // of its output become the qualifier name.
    decryptStrings(nameLength, intArrayOf(), decoded)
    val name = (decoded[0] as String).intern()
    var stringQualifier = StringQualifier(name)
    var qualifier = ScopeRegistry.rootQualifier()
    // The definition pairs the root scope qualifier with the SaleNavigation type and the decoded
    // qualifier. Its lambda ignores its parameters and returns a new ToSaleWalletNavigation each
    // time it is invoked.
    var saleNavigationBeanDefinition =
        BeanDefinition(qualifier, SaleNavigation::class, stringQualifier, { parametrisedWith: ParametersHolder ->
            ToSaleWalletNavigation()
        }, Kind.Factory, emptyList())
    var singleInstanceFactory = SingleInstanceFactory(saleNavigationBeanDefinition)
    // The definition only becomes part of the module through this declare call on the wrapping
    // factory.
    navigationModule.declare(singleInstanceFactory)
    KoinDefinition(navigationModule, singleInstanceFactory)
    val st2 = stateD + 15
    stateC = st2 % 128
    if (st2 % 2 != 0) {
        val crash = 43 / 0
    }
}

/**
 * Decodes encodedChars two ints at a time into charsOut and stores the first sizeOut chars in
 * dest[0]. Each int carries two chars, high 16 bits first, so charsOut is twice the input length.
 * For example, the block at index 0 turns ints 0 and 1 into chars 0 to 3.
 */
private fun decryptStrings(sizeOut: Int, encodedChars: IntArray, dest: Array<Any?>) {
    var stateCDummy = 2
    stateCDummy = stateCDummy % stateCDummy
    val param = CipherState()
    val buffer = CharArray(4)
    val charsOut = CharArray(encodedChars.size * 2)
    var throwable: Throwable? = null
    // A failed reflective call leaves this block with its throwable set
    keyBlock@ do {
        val fixedKeyObjects = keyStore
        var stateKey: IntArray? = fixedKeyObjects
        // Each key entry is mapped through a reflected static method that takes and returns an
        // int.
        if (fixedKeyObjects != null) {
            val stateSize = fixedKeyObjects.size
            val stateInt = IntArray(stateSize)
            var i = 0
            while (i < stateSize) {
                val value = fixedKeyObjects[i]
                val converted = try {
                    val objArray = arrayOf<Any?>(value)
                    // This cache key is shared with the second key loop, so whichever loop looks
                    // the method up first stores it and the other reuses it.
                    var m = ReflectionHelper.methodCache[-1936319349]
                    if (m == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val classId = 4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val classOffset = Color.rgb(0, 0, 0) + 16778828
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val cls = ReflectionHelper.loadClass(classId, classOffset,
                            (65419 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()) as Class<*>
                        val b = 2.toByte()
                        val b1 = (b - 2).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeStringBytes(b, b1, b1.toShort(), names)
                        // The method name comes from decodeStringBytes, and the lookup asks for a
                        // single int parameter.
                        m = cls.getMethod(names[0] as String, Integer.TYPE)
                        ReflectionHelper.methodCache[-1936319349] = m
                    }
                    (m as Method).invoke(null, *objArray) as Int
                } catch (error: Throwable) {
                    throwable = error
                    break@keyBlock
                }
                stateInt[i] = converted
                i++
                stateB = (stateA + 69) % 128
            }
            stateKey = stateInt
        }
        // roundKeys takes its length from the first converted table. The second pass converts
        // keyStore again, and that result is the one copied in.
        val length = stateKey!!.size
        val roundKeys = IntArray(length)
        val storedKey = keyStore
        var stateKey2: IntArray? = storedKey
        if (storedKey != null) {
            val stateSize = storedKey.size
            val stateInt = IntArray(stateSize)
            for (i in 0 until stateSize) {
                val value = storedKey[i]
                val converted = try {
                    val objArray = arrayOf<Any?>(value)
                    var m = ReflectionHelper.methodCache[-1936319349]
                    if (m == null) {
                        val cls = ReflectionHelper.loadClass(4 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1612,
                            (TextUtils.indexOf("", '0') + 65420).toChar()) as Class<*>
                        val b = 2.toByte()
                        val b1 = (b - 2).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeStringBytes(b, b1, b1.toShort(), names)
                        m = cls.getMethod(names[0] as String, Integer.TYPE)
                        ReflectionHelper.methodCache[-1936319349] = m
                    }
                    (m as Method).invoke(null, *objArray) as Int
                } catch (error: Throwable) {
                    throwable = error
                    break@keyBlock
                }
                stateInt[i] = converted
            }
            stateKey2 = stateInt
        }
        System.arraycopy(stateKey2, 0, roundKeys, 0, length)
        param.index = 0
        // Each pass handles one block of two ints at param.index, packed into left and right
        // 32-bit halves.
        cipherLoop@ while (true) {
            if (param.index < encodedChars.size) {
                stateA = (stateB + 103) % 128
                buffer[0] = (encodedChars[param.index] shr 16).toChar()
                buffer[1] = (encodedChars[param.index]).toChar()
                buffer[2] = (encodedChars[param.index + 1] shr 16).toChar()
                buffer[3] = (encodedChars[param.index + 1]).toChar()
                param.left = (buffer[0].code shl 16) + buffer[1].code
                param.right = (buffer[2].code shl 16) + buffer[3].code
                // expandKey is given roundKeys before the rounds and again after them, on the same
                // array.
                CipherState.expandKey(roundKeys)
                var i = 0
                // In each of sixteen rounds, left is xored with roundKeys[i], passed through mix,
                // and handed with param to a reflected round function. That function's result
                // becomes the new right, and the old right moves to left. Keys 0 to 15 are used
                // here and keys 16 and 17 after the loop, so roundKeys needs at least 18 entries.
                while (i < 16) {
                    stateB = (stateA + 47) % 128
                    param.left = param.left xor roundKeys[i]
                    val mId: Int = CipherState.mix(param.left)
                    val dfactorial = try {
                        val objArray = arrayOfNulls<Any>(4)
                        objArray[3] = param
                        objArray[2] = param
                        objArray[1] = mId
                        objArray[0] = param
                        var m = ReflectionHelper.methodCache[1613117724]
                        if (m == null) {
                            val cls = ReflectionHelper.loadClass(4 - (ViewConfiguration.getTapTimeout() shr 16),
                                TextUtils.getTrimmedLength("") + 1612,
                                (65418 - ExpandableListView.getPackedPositionChild(0L)).toChar()) as Class<*>
                            val b = 3.toByte()
                            val b1 = (b - 3).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeStringBytes(b, b1, b1.toShort(), names)
                            m = cls.getMethod(names[0] as String, Any::class.java, Integer.TYPE,
                                Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache[1613117724] = m
                        }
                        (m as Method).invoke(null, *objArray) as Int
                    } catch (error: Throwable) {
                        throwable = error
                        break@cipherLoop
                    }
                    param.left = param.right
                    param.right = dfactorial
                    ++i
                    stateB = (stateA + 19) % 128
                }
                // Undoes the swap made by the last round before the final xors: roundKeys[16] on
                // right and roundKeys[17] on left.
                val temp = param.left
                param.left = param.right
                param.right = temp
                param.right = param.right xor roundKeys[16]
                param.left = param.left xor roundKeys[17]
                val r4s1 = param.left
                val r4s2 = param.right
                // Splits each 32-bit half back into two chars, high half first, matching how the
                // input was packed.
                buffer[0] = (param.left ushr 16).toChar()
                buffer[1] = param.left.toChar()
                buffer[2] = (param.right ushr 16).toChar()
                buffer[3] = param.right.toChar()
                CipherState.expandKey(roundKeys)
                // Writes go to param.index*2 through param.index*2+3, so the block at index 2
                // fills chars 4 to 7.
                charsOut[param.index * 2] = buffer[0]
                charsOut[param.index * 2 + 1] = buffer[1]
                charsOut[param.index * 2 + 2] = buffer[2]
                charsOut[param.index * 2 + 3] = buffer[3]
                // The loop never advances param.index itself. It rereads the index after this
                // reflective call, which receives param, and continues only if the call succeeds.
                try {
                    val objArray = arrayOf<Any?>(param, param)
                    var m = ReflectionHelper.methodCache[-1698675553]
                    if (m == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = ReflectionHelper.loadClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 29,
                            905 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val names = arrayOfNulls<Any>(1)
                        decodeStringBytes(b, b1, b1.toShort(), names)
                        m = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache[-1698675553] = m
                    }
                    (m as Method).invoke(null, *objArray)
                    continue@cipherLoop
                } catch (error: Throwable) {
                    throwable = error
                    break@cipherLoop
                }
            }
            // Reached once param.index is no longer below the input size. Only the first sizeOut
            // chars form the string.
            val s = String(charsOut, 0, sizeOut)
            val st = stateB + 125
            stateA = st % 128
            if (st % 2 != 0) {
                throw NullPointerException()
            }
            dest[0] = s
            return
        }
    } while (false)
    // Reached only through a break after a reflective failure. Method.invoke wraps exceptions
    // raised inside the called method in InvocationTargetException, so the wrapped cause is thrown
    // when there is one.
    val cause = throwable!!.cause
    if (cause != null) {
        throw cause
    }
    throw throwable
}

/**
 * Builds keyAdjust*3+1 bytes and stores them in dest[0] as an ISO-8859-1 string. The first byte is
 * 117 minus offset, and each later byte adds the next encodedBytes entry to the previous value.
 * Because keyOffset is raised before each read, reading starts at index 4 - lengthMultiplier*4.
 * For example, keyAdjust 2 gives 7 bytes, which read six deltas.
 */
private fun decodeStringBytes(
    offset: Byte,
    lengthMultiplier: Byte,
    keyAdjust: Short,
    dest: Array<Any?>
) {
    val bytes = encodedBytes
    var keyOffset = 3 - lengthMultiplier * 4
    val idx = keyAdjust * 3 + 1
    var value = 117 - offset

    val result = ByteArray(idx)

    var run: Int
    if (bytes == null) {
        run = 0
        value = keyOffset + idx
    } else {
        run = 0
    }

    while (true) {
        keyOffset++
        val next = run + 1
        result[run] = value.toByte()
        // Each byte is stored before this check, so the loop returns once idx bytes are written
        // and reads no delta beyond the last one it needs.
        if (next == idx) {
            dest[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        val delta = bytes[keyOffset]
        run = next
        value += delta
    }
}
