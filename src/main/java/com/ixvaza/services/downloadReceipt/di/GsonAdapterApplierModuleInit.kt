/*
 * Registers a Gson adapter applier for Receipt in a Koin module, under a qualifier string that is
 * assembled at runtime. invoke hands off to registerAdapters. registerAdapters calls decodeChars
 * to build the qualifier into a one-element array, then declares a definition that pairs a
 * TypeToken of Receipt with DownloadReceiptDeserializer. decodeChars turns chars of charTable into
 * Longs through two helper methods, using longKey and a char argument, then narrows them back to
 * chars. The names of those helpers come from decodeText, and the resolved Method objects are
 * shared through a cache keyed by Int, so each lookup happens once. charTable and longKey are set
 * in init, which runs before invoke can be reached.
 */
package com.ixvaza.services.downloadReceipt.di

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.ixvaza.services.downloadReceipt.api.gsonadapter.DownloadReceiptGsonAdapterDeclarations.DownloadReceiptDeserializer
import com.ixvaza.services.downloadReceipt.model.Receipt
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import o.ReportFragment
import com.ixvaza.cps.utils.api.GsonAdapterApplier as eV
import com.ixvaza.cps.utils.koin.gsonAdapterApplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import o.setAttestKeyAlias
import org.koin.core.module.Module
import java.lang.reflect.Method

internal object GsonAdapterApplierModuleInit : (Module) -> Unit {
    /**
     * Byte source for decodeText: the bytes read after its start index are added in turn to a
     * running value, giving each next output byte.
     */
    private val decodeTable = byteArrayOf()
    private val seedValue = 212
    /**
     * Input chars for decodeChars, read from the offset given as its first argument; filled in
     * init.
     */
    private var charTable: CharArray = CharArray(0)
    /**
     * Passed unchanged as the third argument of the second helper call, for every char.
     */
    private var longKey: Long = 0L
    private var counterA = 0
    private var counterB = 1
    private var stateA = 0
    private var stateB = 1

    /**
     * stateB is 1, so b is 78 and stateA becomes 78; 78 is even, so the NullPointerException
     * branch is not taken.
     */
    init {
        charTable = charArrayOf()
        longKey = -6271659101738646628L
        stateB = 1
        val b = stateB + 77
        stateA = b % 128
        if (b % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Called by GsonAdapterApplierModule through the (Module) -> Unit function type, once for each
     * module it builds.
     */
    override fun invoke(pad: Module) {
        val b = stateA + 27
        stateB = b % 128
        val i = b % 2
        registerAdapters(pad)
        val b2 = stateA + 97
        stateB = b2 % 128
        val i2 = b2 % 2
    }

    // Registers the Receipt deserializer under a qualifier name that is built at runtime.
    fun registerAdapters(pad: Module) {
        val b = stateA + 31
        stateB = b % 128
        val i = b % 2
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        // combineMeasuredStates(0, 0) is 0 | 0, so i3 is 27, the number of chars decodeChars
        // produces.
        val i3 = 27 - View.combineMeasuredStates(0, 0)
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        // elapsedRealtime counts up from boot and is positive, so compareTo gives 1 and the char
        // passed on has code 59687.
        val c = (59688 - elapsedRealtime.compareTo(0L)).toChar()
        // decodeChars leaves its String in os[0], which is read below as the registration name.
        val os = arrayOfNulls<Any>(1)
        decodeChars(offsetBefore, i3, c, os)
        // Koin runs this lambda to build the applier; the anonymous TypeToken subclass keeps
        // Receipt as the generic type, so the deserializer is bound to Receipt.
        val definition: (Scope, ParametersHolder) -> eV = { _, _ ->
            val firstArg: JsonDeserializer<Receipt> = DownloadReceiptDeserializer()
            val resourceType3 = object : TypeToken<Receipt>() {}.type
            eV(resourceType3, firstArg)
        }
        // The interned decoded string is the name this definition is registered under through
        // gsonAdapterApplier.
        pad.gsonAdapterApplier((os[0] as String).intern(), definition)
        val b2 = stateB + 43
        stateA = b2 % 128
        val i5 = b2 % 2
    }

    /**
     * Builds a String of b * 3 + 1 bytes that starts from i + 66 and adds decodeTable bytes from
     * index s * 3 + 4 onward. When b is 0, the loop stores a single byte and returns without
     * reading the table.
     */
    @JvmStatic
    private fun decodeText(s: Short, i: Int, b: Byte, os: Array<Any?>) {
        var i1 = i + 66
        val bArr = decodeTable
        var i2 = s * 3 + 4
        val i3 = b * 3
        val bArr2 = ByteArray(i3 + 1)
        var i4 = 0
        if (bArr == null) {
            val i5 = i2
            i2++
            i1 = i5 + i3
        }
        while (true) {
            // The running value is stored before the end check, so the output holds the start
            // value plus one byte for each table byte read.
            bArr2[i4] = i1.toByte()
            if (i4 == i3) {
                // Each byte is masked with 0xFF, so negative bytes become chars 128 to 255 instead
                // of sign-extended values.
                os[0] = String(CharArray(bArr2.size) {
                    (bArr2[it].toInt() and 0xFF).toChar()
                })
                return
            }
            i4++
            val b1 = bArr[i2]
            i2++
            i1 += b1
        }
    }

    // Each step goes through helper methods that are resolved by reflection and cached by id.
    private fun decodeChars(i: Int, i2: Int, c: Char, os: Array<Any?>) {
        // reportFragment.CipherOutputStream is the loop index in both loops and is reset to 0
        // before each one; the helper called at the end of each pass receives the same object.
        val reportFragment = ReportFragment()
        // One Long per output char, filled by the first loop and narrowed to chars by the second.
        val lArr = LongArray(i2)
        reportFragment.CipherOutputStream = 0
        // This loop body never increments CipherOutputStream itself, so the loop ends only if the
        // helper invoked with reportFragment changes it.
        while (reportFragment.CipherOutputStream < i2) {
            val c2 = counterA + 113
            counterB = c2 % 128
            val i3 = c2 % 2
            val i6 = reportFragment.CipherOutputStream
            // charTable is read from offset i, so i + i2 must not exceed its size.
            val c1 = charTable[i + reportFragment.CipherOutputStream]
            val charValue: Long
            try {
                val args = arrayOf<Any?>(c1.code)
                // On a cache miss, the class comes from isValidPerfMetric and the name from
                // decodeText, and the Method is stored under the same key, so reflection runs only
                // once per key.
                var method: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val first = 54 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 1047
                    val minVolume = AudioTrack.getMinVolume()
                    val helper = setAttestKeyAlias.isValidPerfMetric(
                        first, second,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeText(b.toShort(), b1.toInt(), (b1 - 1).toByte(), name)
                    // Needs a public method taking one int; invoke with a null receiver works only
                    // if that method is static.
                    method = helper.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method)
                }
                charValue = (method as Method).invoke(null, *args) as Long
            } catch (e3: Throwable) {
                // Errors thrown inside the helper arrive wrapped in InvocationTargetException, so
                // their cause is rethrown to surface the original error; failures without a cause
                // propagate as they are.
                throw e3.cause ?: e3
            }
            val l = reportFragment.CipherOutputStream.toLong()
            val l1 = longKey
            val mixed: Long
            try {
                // Mixes the first helper's value with the index, longKey and the char c from
                // registerAdapters; the Long result becomes lArr[i6].
                val args = arrayOf<Any?>(charValue, l, l1, c.code)
                var method: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885)
                if (method == null) {
                    val helper = setAttestKeyAlias.isValidPerfMetric(
                        4 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        TextUtils.lastIndexOf("", '0', 0) + 1621,
                        KeyEvent.keyCodeFromString("").toChar()
                    ) as Class<*>
                    val b = (-decodeTable[1]).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeText(0, b.toInt(), (b - 2).toByte(), name)
                    // The parameter types must be exactly (long, long, long, int), or getMethod
                    // throws NoSuchMethodException.
                    method = helper.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method)
                }
                mixed = (method as Method).invoke(null, *args) as Long
            } catch (e3: Throwable) {
                throw e3.cause ?: e3
            }
            lArr[i6] = mixed
            try {
                // Gets reportFragment twice; its return value is ignored, and it is the only step
                // in the loop that can move CipherOutputStream.
                val args = arrayOf<Any?>(reportFragment, reportFragment)
                var method: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509)
                if (method == null) {
                    val helper = setAttestKeyAlias.isValidPerfMetric(
                        17 - TextUtils.indexOf("", "", 0),
                        Color.argb(0, 0, 0, 0) + 935,
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val name = arrayOfNulls<Any>(1)
                    decodeText(b.toShort(), b1.toInt(), b1, name)
                    method = helper.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e3: Throwable) {
                throw e3.cause ?: e3
            }
        }
        // The second pass keeps the low 16 bits of each Long, so 65537 becomes char code 1.
        val cArr = CharArray(i2)
        reportFragment.CipherOutputStream = 0
        while (reportFragment.CipherOutputStream < i2) {
            val c3 = counterA + 95
            counterB = c3 % 128
            val i4 = c3 % 2
            cArr[reportFragment.CipherOutputStream] =
                lArr[reportFragment.CipherOutputStream].toInt().toChar()
            try {
                val args = arrayOf<Any?>(reportFragment, reportFragment)
                // Uses the same key as the first loop, so once that loop has run, the cached
                // Method is reused here.
                var method: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val helper = setAttestKeyAlias.isValidPerfMetric(
                        18 - elapsedRealtimeNanos.compareTo(0L),
                        935 - View.MeasureSpec.getSize(0),
                        TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val name = arrayOfNulls<Any>(1)
                    decodeText(b.toShort(), b1.toInt(), b1, name)
                    method = helper.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e4: Throwable) {
                throw e4.cause ?: e4
            }
        }
        // The caller reads the finished string from os[0].
        os[0] = String(cArr)
    }
}
