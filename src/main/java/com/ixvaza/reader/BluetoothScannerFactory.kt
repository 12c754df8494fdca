/*
 * Supplies Koin with a BluetoothScanner, picking one of two implementations at creation time. On
 * API 21 and later it decrypts a system feature name with decrypt and asks the application's
 * package manager whether that feature is present. If it is, a LowEnergyBluetoothScanner is built;
 * otherwise, or on older releases, a NormalBluetoothScanner is built, which also receives the
 * Android context. Both get BluetoothService and LogContextFactory from the same scope. decrypt
 * hands each half round to a static method found by reflection and cached in ReflectionCache, and
 * decodeName builds that method's name.
 */
package com.ixvaza.reader

import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothScanner
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothService
import com.ixvaza.reader.scanner.bluetooth.scanner.LowEnergyBluetoothScanner
import com.ixvaza.reader.scanner.bluetooth.scanner.NormalBluetoothScanner
import java.lang.reflect.Method
import support.CipherCursor
import org.koin.core.parameter.ParametersHolder
import support.ReflectionCache
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal object BluetoothScannerFactory : (Scope, ParametersHolder) -> BluetoothScanner {
    /**
     * The four key chars start as NUL and are set by initKeys from init, so they hold their real
     * values before any decrypt call; decrypt mixes keyPart0 and keyPart2 itself and passes
     * keyPart1 and keyPart3 to the reflected method.
     */
    private var keyPart0 = '\u0000'
    private var keyPart1 = '\u0000'
    private var keyPart2 = '\u0000'
    private var keyPart3 = '\u0000'
    /**
     * Walked by decodeName, which adds each byte after the first to a running value, so the output
     * bytes come from cumulative sums over this table.
     */
    private val nameTable: ByteArray? = byteArrayOf()
    private val nameSeed = 33
    /**
     * Rewritten modulo 128 in decrypt, once per round and once per pair, so after their first
     * update they stay in 0..127.
     */
    private var roundCounter = 0
    private var roundParity = 1
    /**
     * Rewritten modulo 128 by invoke and createScanner on every scanner creation.
     */
    private var callCounter = 0
    private var callParity = 1

    /**
     * With callParity at its initial 1, step is 32, so callCounter becomes 32 and the even step
     * skips the throw.
     */
    init {
        initKeys()
        val step = callParity + 31
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun initKeys() {
        keyPart3 = '\ubf85'
        keyPart0 = '\u8f56'
        keyPart1 = '\ucbcc'
        keyPart2 = '\u9d99'
    }

    // Decrypts pairs of chars in 16 rounds; each half round is done by a method looked up by reflection.
    private fun decrypt(length: Int, data: CharArray, out: Array<Any?>) {
        // decrypt never increments the cursor's position; the reflected call after each pair
        // receives the cursor and must move it, or the outer loop would not end.
        val cursor = CipherCursor()
        val result = CharArray(data.size)
        cursor.position = 0
        val pair = CharArray(2)
        while (cursor.position < data.size) {
            pair[0] = data[cursor.position]
            // Reads two chars at a time, so data needs an even length; an odd length would index
            // one past the end on the last pair.
            pair[1] = data[cursor.position + 1]
            // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at 58224
            // - 16 * 40503 = -589824.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val step = roundParity + 11
                roundCounter = step % 128
                val right = pair[1]
                val left = pair[0]
                // The long xor is narrowed to Int and then to Char, so only the low 16 bits of
                // keyPart0 xor the constant are added to the shifted left char.
                val mixedLeft = (left.code + sum) xor
                    ((left.code shl 4) + (keyPart0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val newRight = try {
                    val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyPart1.code)
                    // On a cache miss the class is loaded and the method resolved once, then
                    // stored under the same key; the second half round uses that key too, so only
                    // the first lookup pays for reflection.
                    var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                            12 - TextUtils.indexOf("", '0', 0),
                            1501 - (Process.myPid() shr 22),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val first = (-1).toByte()
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), (second + 1).toByte().toInt(), name)
                        method = clazz.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // rethrowing the cause lets callers see the reflected method's own exception.
                    throw e.cause ?: e
                }
                // The new right char is stored before mixedRight is computed, so the second half
                // round mixes the updated right half; swapping the order would change every
                // output.
                pair[1] = newRight
                val currentLeft = pair[0]
                val mixedRight = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (keyPart2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val newLeft = try {
                    val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, keyPart3.code)
                    var method: Any? = ReflectionCache.methodCache.get(-1727891620)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 13,
                            TextUtils.indexOf("", '0', 0, 0) + 1502,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>
                        val first = (-1).toByte()
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), (second + 1).toByte().toInt(), name)
                        method = clazz.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLeft
                // sum changes only after both halves, so both halves of one round use the same
                // sum.
                sum -= 40503
                round++
            }
            // Output chars go to the same indices the input pair came from, so result keeps data's
            // layout.
            result[cursor.position] = pair[0]
            result[cursor.position + 1] = pair[1]
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method: Any? = ReflectionCache.methodCache.get(632818852)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val clazz = ReflectionCache.loadClass(
                        58 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        1542 - TextUtils.lastIndexOf("", '0'),
                        (Process.myTid() shr 22).toChar()
                    ) as Class<*>
                    val first = (-1).toByte()
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second.toInt(), second.toInt(), name)
                    method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(632818852, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val step = roundCounter + 83
            roundParity = step % 128
        }
        // Only the first length chars are kept; String throws IndexOutOfBoundsException if length
        // exceeds data.size.
        out[0] = String(result, 0, length)
    }

    /**
     * Koin calls this for the singleton definition in ReadersModule; the scanner choice is made in
     * createScanner, and the counter updates on either side do not change what is returned.
     */
    override fun invoke(scoped: Scope, resource: ParametersHolder): BluetoothScanner {
        val before = callCounter + 61
        callParity = before % 128
        val scanner = createScanner(scoped, resource)
        val after = callParity + 33
        callCounter = after % 128
        return scanner
    }

    private fun createScanner(scoped: Scope, resource: ParametersHolder): BluetoothScanner {
        // Below LOLLIPOP the feature is never checked and the normal scanner is always returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val packageManager = scoped.androidContext().packageManager
            val length = 29 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val feature = arrayOfNulls<Any>(1)
            decrypt(length, charArrayOf(), feature)
            // The decrypted name from feature[0] is interned before the lookup; hasSystemFeature
            // is true only when the package manager reports the feature.
            if (packageManager.hasSystemFeature((feature[0] as String).intern())) {
                val step = callCounter + 121
                callParity = step % 128
                return LowEnergyBluetoothScanner(
                    scoped.get(BluetoothService::class, null, null) as BluetoothService,
                    scoped.get(LogContextFactory::class, null, null) as LogContextFactory
                )
            }
        }

        // Reached on older releases or when the feature is absent; this implementation
        // additionally needs the Android context.
        val step = callCounter + 91
        callParity = step % 128
        return NormalBluetoothScanner(
            scoped.androidContext(),
            scoped.get(BluetoothService::class, null, null) as BluetoothService,
            scoped.get(LogContextFactory::class, null, null) as LogContextFactory
        )
    }

    /**
     * Builds an ISO-8859-1 string of 1 - 2 * half bytes, so each byte maps to one char. The first
     * byte is seed * 4 + 107, or index + length when the table is null. Each later byte adds the
     * next table entry, read from offset + 5 onward, to the previous value. The result goes to
     * out[0].
     */
    private fun decodeName(offset: Short, half: Int, seed: Int, out: Array<Any?>) {
        val length = 1 - half * 2
        val table = nameTable
        var index = offset + 4
        var value = seed * 4 + 107
        val bytes = ByteArray(length)
        var position: Int
        if (table == null) {
            position = 0
            value = index + length
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            index++
            if (next == length) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val b = table!![index]
            position = next
            value = b + value
        }
    }
}
