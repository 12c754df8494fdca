/*
 * Exposes one packaged asset, addressed by its file name, through the FileWrapper interface. Each
 * asInputStream call opens a fresh stream from the application's AssetManager. readAndClose passes
 * that stream to a caller block, then invokes a no-argument InputStream method whose name comes
 * from decodeString. decodeString rebuilds a string pair by pair against a character grid, using
 * helper methods that it and buildKeyName resolve by reflection. Resolved methods are cached by
 * integer key in ReflectionCache, so each one is looked up once and then reused.
 */
package com.ixvaza.cps.others.io

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecryptState
import support.ReflectionCache
import java.io.InputStream
import java.lang.reflect.Method

class AssetFileWrapper(val appContext: Context, private val fileName: String) : FileWrapper {

    override val name: String
        get() {
            return fileName
        }

    override fun asByteArray(): ByteArray {
        return super.asByteArray()
    }

    override fun asInputStream(): InputStream {
        // Opens a new stream on every call, and the caller owns it; AssetManager.open throws
        // IOException when no asset has this name.
        return ContextWrapper(appContext).getAssets().open(name)
    }

    // Decodes an encoded string into strArr[0], resolving its helper methods reflectively.
    private fun decodeString(i: Int, csArr: CharArray, b: Byte, strArr: Array<Any?>) {
        // One DecryptState holds the pair cursor (pos, cur, next) and the row and column fields
        // read below, and this same instance is passed as every object argument of the reflective
        // helpers.
        val authenticationError = DecryptState()
        var keyChars2 = keyChars
        // The per-character key transform and the seed transform both resolve through this one
        // cache key, so whichever runs first stores the method and the other reuses it.
        val cacheKey = -575367556
        // The transformed copy of the grid lives only in the local keyChars2, and the companion
        // keyChars field is not reassigned.
        if (keyChars2 != null) {
            val cArr3 = CharArray(keyChars2.size)
            for (i3 in cArr3.indices) {
                val transformed: Char
                try {
                    var method = ReflectionCache.methodCache.get(cacheKey)
                    if (method == null) {
                        val cls = ReflectionCache.findClass(
                            Color.alpha(0) + 18,
                            1285 - ExpandableListView.getPackedPositionType(0L),
                            (7694 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val nameArr = arrayOfNulls<Any>(1)
                        buildKeyName(b1.toShort(), b2.toShort(), b2.toShort(), nameArr)
                        method = cls.getMethod(nameArr[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(cacheKey, method)
                    }
                    transformed = (method as Method).invoke(null, keyChars2[i3].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception to callers.
                    throw e.cause ?: e
                }
                cArr3[i3] = transformed
            }
            keyChars2 = cArr3
        }
        val seedValue: Char
        try {
            var method = ReflectionCache.methodCache.get(cacheKey)
            if (method == null) {
                val cls = ReflectionCache.findClass(
                    (Process.getThreadPriority(0) + 20 shr 6) + 18,
                    1285 - Color.green(0),
                    (TextUtils.getTrimmedLength("") + 7695).toChar()
                ) as Class<*>
                val b1: Byte = 0
                val b2: Byte = b1
                val nameArr = arrayOfNulls<Any>(1)
                buildKeyName(b1.toShort(), b2.toShort(), b2.toShort(), nameArr)
                method = cls.getMethod(nameArr[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(cacheKey, method)
            }
            seedValue = (method as Method).invoke(null, seedChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // seed is the grid width: the cell at row r and column c sits at index r * seed + c in
        // keyChars2.
        val seed = seedValue.code
        // csArr must hold at least i characters, because indices 0 through i - 1 are read.
        val cArr4 = CharArray(i)
        val i2: Int
        // An odd length leaves the last character unpaired, so it is decoded alone by subtracting
        // b; for i = 5, i2 is 4, index 4 is handled here, and pairs (0,1) and (2,3) go through the
        // loop.
        if (i % 2 != 0) {
            i2 = i - 1
            cArr4[i2] = (csArr[i2].code - b).toChar()
        } else {
            i2 = i
        }
        if (i2 > 1) {
            authenticationError.pos = 0
            while (authenticationError.pos < i2) {
                authenticationError.cur = csArr[authenticationError.pos]
                authenticationError.next = csArr[authenticationError.pos + 1]
                // A pair of two equal characters bypasses the grid, and each character is shifted
                // down by b.
                if (authenticationError.cur == authenticationError.next) {
                    cArr4[authenticationError.pos] = (authenticationError.cur.code - b).toChar()
                    cArr4[authenticationError.pos + 1] = (authenticationError.next.code - b).toChar()
                } else {
                    val i5: Int
                    try {
                        val args = arrayOf<Any?>(
                            authenticationError, authenticationError, seed,
                            authenticationError, authenticationError, seed,
                            authenticationError, authenticationError, seed,
                            authenticationError, authenticationError, seed,
                            authenticationError
                        )
                        var method = ReflectionCache.methodCache.get(33825412)
                        if (method == null) {
                            val first = 4 - View.combineMeasuredStates(0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = ReflectionCache.findClass(
                                first,
                                1613 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (TextUtils.indexOf("", '0', 0) + 65420).toChar()
                            ) as Class<*>
                            // keySeed and 7 is 1, so b2 is 0, and buildKeyName builds a one-byte
                            // name, the same length as the other lookups.
                            val b1 = (keySeed and 7).toByte()
                            val b2 = (b1 - 1).toByte()
                            val nameArr = arrayOfNulls<Any>(1)
                            buildKeyName(b1.toShort(), b2.toShort(), b2.toShort(), nameArr)
                            method = cls.getMethod(
                                nameArr[0] as String, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methodCache.put(33825412, method)
                        }
                        i5 = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the helper's result equals colA, the first output comes from a second
                    // reflective helper and the second comes from row rowA, column colA.
                    if (i5 == authenticationError.colA) {
                        val i6: Int
                        try {
                            val args = arrayOf<Any?>(
                                authenticationError, authenticationError, seed, seed,
                                authenticationError, authenticationError, seed, seed,
                                authenticationError, seed, authenticationError
                            )
                            var method = ReflectionCache.methodCache.get(1801869758)
                            if (method == null) {
                                method = (ReflectionCache.findClass(
                                    17 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    38 - Gravity.getAbsoluteGravity(0, 0),
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 12036).toChar()
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(1801869758, method)
                            }
                            i6 = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val i4 = (authenticationError.rowA * seed) + authenticationError.colA
                        cArr4[authenticationError.pos] = keyChars2[i6]
                        cArr4[authenticationError.pos + 1] = keyChars2[i4]
                    } else if (authenticationError.rowB == authenticationError.rowA) {
                        authenticationError.colB = (authenticationError.colB + seed - 1) % seed
                        authenticationError.colA = (authenticationError.colA + seed - 1) % seed
                        val i3 = (authenticationError.rowB * seed) + authenticationError.colB
                        val i4 = (authenticationError.rowA * seed) + authenticationError.colA
                        cArr4[authenticationError.pos] = keyChars2[i3]
                        cArr4[authenticationError.pos + 1] = keyChars2[i4]
                    } else {
                        // Otherwise the two cells swap columns: the first output takes rowB with
                        // colA, and the second takes rowA with colB.
                        val i3 = (authenticationError.rowB * seed) + authenticationError.colA
                        val i4 = (authenticationError.rowA * seed) + authenticationError.colB
                        cArr4[authenticationError.pos] = keyChars2[i3]
                        cArr4[authenticationError.pos + 1] = keyChars2[i4]
                    }
                }
                authenticationError.pos += 2
            }
        }
        // Every output character, including those from the pair loop and the odd tail, is XORed
        // with 0x359a as the final step.
        for (i6 in 0 until i) {
            cArr4[i6] = (cArr4[i6].code xor 0x359a).toChar()
        }
        strArr[0] = String(cArr4)
    }

    /**
     * keyChars is the grid indexed in decodeString, keyBytes supplies the per-byte deltas in
     * buildKeyName, and keySeed and seedChar feed the third lookup and the seed transform.
     */
    companion object {
        private var keyChars = CharArray(0)
        private val keyBytes = ByteArray(0)
        private val keySeed = 105
        private const val seedChar = '\u50bb'
    }

    /**
     * Writes s2 * 4 + 1 bytes, starting at s * 6 + 103 and subtracting keyBytes entries from index
     * 4 - s3 * 2 onward for each later byte, then stores the bytes as an ISO-8859-1 string in
     * strArr[0].
     */
    private fun buildKeyName(s: Short, s2: Short, s3: Short, strArr: Array<Any?>) {
        val length = s2 * 4 + 1
        var b = s * 6 + 103
        var index = 3 - s3 * 2
        val source = keyBytes
        val bArr = ByteArray(length)
        if (source == null) {
            b = length + -index
        }
        var i = 0
        while (true) {
            val next = i + 1
            bArr[i] = b.toByte()
            // This check comes before any keyBytes read, so a length of 1 (s2 = 0) returns after
            // writing one byte without touching the array.
            if (next == length) {
                strArr[0] = String(bArr, Charsets.ISO_8859_1)
                return
            }
            index++
            b += -source[index]
            i = next
        }
    }

    /**
     * block runs before the reflective call, so the call is made only when block returns without
     * throwing.
     */
    override fun readAndClose(block: (InputStream) -> Unit) {
        val inputStream = asInputStream()
        block(inputStream)
        try {
            val i = 5 - TextUtils.indexOf("", "", 0, 0)
            val csArr = charArrayOf()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The key is the sign of elapsedRealtime plus 96; uptime since boot is positive, which
            // gives 97.
            val key = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 96).toByte()
            val nameArr = arrayOfNulls<Any>(1)
            decodeString(i, csArr, key, nameArr)
            // Invokes a no-argument InputStream method, named by the string decodeString produced,
            // on the same stream that was given to block.
            InputStream::class.java.getMethod(nameArr[0] as String).invoke(inputStream)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
