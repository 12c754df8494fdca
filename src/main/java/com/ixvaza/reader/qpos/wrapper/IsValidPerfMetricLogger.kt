/*
 * Logs a metric id under a key string that is rebuilt at run time. invoke passes the element to
 * isValidPerfMetric, which derives an offset, a length and a seed character from ViewConfiguration
 * values and has disableConsumeBatchLimit turn companion table characters into that key. For each
 * character the decoder calls two static helpers found by reflection, and a third helper moves a
 * shared cursor on; every Method is cached in a shared map under a fixed int key. The interned key
 * is then logged together with metricId. Counters in the companion object are stepped modulo 128
 * on each call, and one pair of them picks a branch in the decoder's second loop.
 */
package com.ixvaza.reader.qpos.wrapper

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import o.ReportFragment
import o.accessgetQposModuleFactoryp
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import o.setAttestKeyAlias

/**
 * Holds one metric id for its whole life and acts as a one-argument function over LogElement; the
 * 1 passed to the base class matches the single parameter of invoke.
 */
internal class IsValidPerfMetricLogger internal constructor(private val metricId: Int) : getGCoreServiceId(1), Function1<LogElement, Any> {
    private fun isValidPerfMetric(logElement: LogElement) {
        // interlockBase and interlockIdx are kept within 0..127 by the modulo; neither is read by
        // the decoder, so they do not change the logged key.
        val entryStep = interlockBase + 5
        interlockIdx = entryStep % 128
        accessgetQposModuleFactoryp.addByteArrays(logElement, "")
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // keyOffset is 1 minus the sign of the timeout: a positive timeout gives 0, zero gives 1
        // and a negative one gives 2; it is the start index into byteSize.
        val keyOffset = 1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        // The shift by 8 drops any slop below 256, so a slop of 16 gives a length of 6 characters
        // to decode.
        val keyLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
        // Only the upper 16 bits of the delay are added to 8265, so any delay below 65536 gives
        // the seed char 8265.
        val keySeed = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 8265).toChar()
        // One-slot out array: disableConsumeBatchLimit writes its String here instead of returning
        // it.
        val decodedKey = arrayOfNulls<Any>(1)
        disableConsumeBatchLimit(keyOffset, keyLength, keySeed, decodedKey)
        // The cast holds because the decoder sets slot 0 to a String whenever it returns normally;
        // interning lets equal keys share one instance.
        logElement.log((decodedKey[0] as String).intern(), metricId)
        val exitStep = interlockIdx + 31
        interlockBase = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Runs the logging on out and returns Unit, so callers see only the effects on the element.
     */
    public override fun invoke(out: LogElement): Any {
        val entryStep = interlockBase + 121
        interlockIdx = entryStep % 128
        isValidPerfMetric(out)
        val result = Unit
        val exitStep = interlockBase + 83
        interlockIdx = exitStep % 128
        return result
    }

    private companion object {
        /**
         * Source characters for the decoder; each call reads length entries starting at the
         * offset, so offset plus length must not exceed its size.
         */
        private var byteSize: CharArray = CharArray(0)
        /**
         * Delta table for setCsrBlockages, read only after a name's first byte.
         */
        private val arrayOfByte: ByteArray? = ByteArray(0)
        /**
         * Constant seed passed as the third long argument to the per-character transform.
         */
        private var restoreMsFunc: Long = 2531657630466084530L
        private var jumpNum: Int = 1
        /**
         * jumpNum and jumpStart set each other modulo 128 inside disableConsumeBatchLimit.
         */
        private var jumpStart: Int = 0
        private var interlockBase: Int = 0
        private var interlockIdx: Int = 1
        private val inlineTemperatures: Int = 81

        // Builds a short reflective method name from the byte table.
        private fun setCsrBlockages(combineFields: Short, combineFieldsReversed: Byte, combineFieldsFrequencies: Int, argv: Array<Any?>) {
            // Every caller in this file passes 0 here, so scaled is 0, decoded holds one byte and
            // last is 0.
            val scaled = combineFieldsFrequencies * 3
            var current = 68 - combineFieldsReversed
            var position = 3 - combineFields * 4
            val table = arrayOfByte
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (table == null) {
                current = -position + last
            }
            while (true) {
                position++
                decoded[index] = current.toByte()
                // The loop stops once index equals last, so the name holds last + 1 bytes; with
                // the callers' arguments the single byte is 68 minus combineFieldsReversed and the
                // table is never read.
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    argv[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous one minus the next table entry; position is
                // incremented first, so with combineFields 0 reading starts at index 4.
                val delta = table!![position]
                index++
                current = -delta + current
            }
        }

        // Decodes a string from the character table through reflectively resolved helpers.
        private fun disableConsumeBatchLimit(combineFrequencies: Int, combineFrequencies2: Int, combineFrequencies3: Char, combineFrequencies4: Array<Any?>) {
            // The loop index lives in the cursor's CipherOutputStream field so that a reflected
            // helper can move it; neither loop increments it directly.
            val cursor = ReportFragment()
            // Keeps each character's transformed value between the two passes.
            val values = LongArray(combineFrequencies2)
            cursor.CipherOutputStream = 0
            while (cursor.CipherOutputStream < combineFrequencies2) {
                // jumpNum is not changed in this loop, so every pass sets jumpStart to the same
                // value.
                val step = jumpNum + 123
                jumpStart = step % 128
                val index = cursor.CipherOutputStream
                // An offset plus index past the end of byteSize throws
                // ArrayIndexOutOfBoundsException.
                val source = byteSize[combineFrequencies + cursor.CipherOutputStream]
                val mixed: Long
                try {
                    val args = arrayOf<Any?>(source.code)
                    // Only a cache miss pays for resolving the class and calling getMethod; after
                    // that the cached Method is reused.
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        // With measure mode 0, a positive timeout and positive CPU time, the
                        // arguments are 54, 1047 and char 0.
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            54 - View.MeasureSpec.getMode(0),
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1046,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // The second argument 1 sets this name apart from the other two lookups,
                        // which pass 0 and 2.
                        setCsrBlockages(zero.toShort(), one, (one - 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method)
                    }
                    // The helper is static and is called with a null receiver; it must return a
                    // boxed Long, or the cast throws ClassCastException.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in InvocationTargetException, so
                    // the cause is rethrown in its place; an exception with no cause is rethrown
                    // as it is.
                    throw e.cause ?: e
                }
                val position = cursor.CipherOutputStream.toLong()
                val seed = restoreMsFunc
                val scrambled: Long
                try {
                    // The arguments are placed in the order of the long, long, long, int signature
                    // looked up below: first helper's value, index, seed, then seed char code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = combineFrequencies3.code
                    args[2] = seed
                    args[1] = position
                    args[0] = mixed
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885)
                    if (method == null) {
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            AndroidCharacter.getMirror('0').code - 44,
                            (ViewConfiguration.getTouchSlop() shr 8) + 1620,
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        // Passing 0 as the second argument gives this helper a different one-byte
                        // name from the other two.
                        setCsrBlockages(zero.toShort(), same, same.toInt(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method)
                    }
                    scrambled = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index was read before the cursor helper runs, so a change to the cursor
                // cannot move this store.
                values[index] = scrambled
                try {
                    // The cursor goes in as both arguments, and nothing else in this loop changes
                    // CipherOutputStream, so the loop ends only if this helper moves it to
                    // combineFrequencies2 or beyond.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509)
                    if (method == null) {
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            17 - (ViewConfiguration.getEdgeSlop() shr 16),
                            934 - MotionEvent.axisFromString(""),
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        setCsrBlockages(zero.toShort(), two, (two - 2).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Each stored Long is narrowed to Int and then to Char, which keeps its low 16 bits;
            // for example 0x10041 becomes char code 0x41.
            val chars = CharArray(combineFrequencies2)
            // Reset because the first pass left the index at combineFrequencies2 or beyond.
            cursor.CipherOutputStream = 0
            val step = jumpStart + 119
            jumpNum = step % 128
            while (cursor.CipherOutputStream < combineFrequencies2) {
                // jumpStart is not updated in this loop, so every character takes the same branch;
                // from the starting jumpNum of 1 the first pass sets jumpStart to 124, so branch
                // is 139, an odd value that skips this block.
                val branch = jumpStart + 15
                jumpNum = branch % 128
                if (branch % 2 == 0) {
                    chars[cursor.CipherOutputStream] = values[cursor.CipherOutputStream].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = setAttestKeyAlias.isValidPerfMetric(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 17,
                                935 - View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val two = (zero + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            setCsrBlockages(zero.toShort(), two, (two - 2).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 5 / 0
                    continue
                }
                // Stores the current character and relies on the cursor helper to advance the
                // index.
                chars[cursor.CipherOutputStream] = values[cursor.CipherOutputStream].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 16,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 935,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        setCsrBlockages(zero.toShort(), two, (two - 2).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Stores the decoded characters as a new String in the caller's one-slot array.
            combineFrequencies4[0] = String(chars)
        }
    }
}
