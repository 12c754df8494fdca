/*
 * Fetches a shared receipt by code and turns it into a file, delivered as LiveData of an outcome.
 * The repository call runs in the injected scope, and its failures are mapped by ErrorMapper.
 * Successful receipts then go to ReceiptToFileMapper, which decodes them into a File through
 * Base64Decoder. When decoding throws, the error message is read reflectively from the exception,
 * using a method name built by ThrowableMethodName. That object resolves its helper methods
 * through ReflectionCache and stores each Method under an integer key, so later calls skip class
 * loading.
 */
package com.ixvaza.services.downloadReceipt.service

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.services.downloadReceipt.DownloadReceiptService
import com.ixvaza.services.downloadReceipt.model.Receipt
import com.ixvaza.services.downloadReceipt.repository.DownloadReceiptRepository
import com.ixvaza.services.downloadReceipt.utils.Base64Decoder

import java.io.File
import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import support.DecodeState
import o.launchLiveData
import o.flatMapSuccess
import o.fold
import o.OperationResult2 as Outcome
import support.ReflectionCache
import common.ErrorModel as ServiceError

/**
 * authService is internal so ExpireSessionAction can reach it when an error mapping expires the
 * session.
 */
class DownloadReceiptServiceImpl(
    internal val authService: AuthService,
    private val repository: DownloadReceiptRepository,
    private val decoder: Base64Decoder,
    private val scope: CoroutineScope
) : DownloadReceiptService {

    override fun download(code: String): LiveData<Outcome<ServiceError, File>> {
        // The repository call runs in a coroutine of scope, and the block posts one folded outcome
        // per download call.
        val data = launchLiveData(scope) {
            val result = repository.getReceiptToShare(code)
            postValue(
                result.fold(ErrorMapper(this@DownloadReceiptServiceImpl))
            )
        }
        // Turns each successful Receipt into the final File outcome, so decode failures surface as
        // errors at this stage rather than in the repository step.
        val function: Function1<Receipt, Outcome<ServiceError, File>> = ReceiptToFileMapper()
        return data.flatMapSuccess(function)
    }

    /**
     * Inner class so it can use the enclosing decoder.
     */
    private inner class ReceiptToFileMapper : Function1<Receipt, Outcome<ServiceError, File>> {
        override fun invoke(receipt: Receipt): Outcome<ServiceError, File> {
            // Any Exception from fileFromBase64 becomes a Generic error instead of propagating to
            // the observer.
            return try {
                Outcome.Success(decoder.fileFromBase64(receipt))
            } catch (e: Exception) {
                // Resolves a Throwable method by its decoded name and reads its String result
                val message = try {
                    // The five decode arguments come from platform calls, mostly sign comparisons
                    // reduced to -1, 0 or 1 and then offset; getMethod throws if the decoded name
                    // matches no method, and that failure escapes through the rethrow below.
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val mask = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 102).toByte()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val shift = (-103 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toShort()
                    val appendArgument = (Process.myPid() shr 22) - 173964284
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val start = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 360508942
                    val lengthArgument = -8 - Color.red(0)
                    // Single-slot out parameter: decode writes the name into index 0.
                    val name = arrayOfNulls<Any>(1)
                    ThrowableMethodName.decode(mask, shift, appendArgument, start, lengthArgument, name)
                    // Called with no arguments on the caught exception; a null result is passed to
                    // Generic as is.
                    Throwable::class.java.getMethod(name[0] as String).invoke(e) as String?
                } catch (e1: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown when present; this leaves invoke with an exception instead of an
                    // Error outcome.
                    throw e1.cause ?: e1
                }
                Outcome.Error(ServiceError.Generic(message))
            }
        }
    }
}

/**
 * Builds the name of a method from encoded tables; helper methods are resolved
 * reflectively and cached in [ReflectionCache].
 */
private object ThrowableMethodName {
    /**
     * XOR_KEY is xored with table entries and keys before use, and only the low bits kept by
     * toInt, toByte or toShort take part.
     */
    private const val XOR_KEY = 0x38ded71b10092fc0L
    private const val SEED = 20
    /**
     * lookupBytes holds the steps read by decodeLookupName; encodedBytes and encodedShorts hold
     * the entries read by decode.
     */
    private val lookupBytes: ByteArray = byteArrayOf()
    private val encodedShorts: ShortArray? = null
    private val indexKey = 91603406
    private val lengthKey = 269037522
    private val encodedBytes: ByteArray = byteArrayOf()
    private val appendKey = 441930659

    /**
     * Writes a decoded name into os[0]. A cached static helper first yields the length; the value
     * -1 sends decode to the tables for the real length. The first character comes through a
     * second helper, and each later one is the previous character plus an offset made from a table
     * entry, shift and mask.
     */
    fun decode(mask: Byte, shift: Short, appendArgument: Int, start: Int, lengthArgument: Int, os: Array<Any?>) {
        val state = DecodeState()
        val builder = StringBuilder()
        try {
            // This key caches the two-int helper, and the index lookup below uses the same key, so
            // whichever runs first fills it for both.
            var lengthMethod = ReflectionCache.methods.get(-1932739849)
            if (lengthMethod == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val owner = ReflectionCache.loadClass(
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                    1636 - ((Process.getThreadPriority(0) + 20) shr 6),
                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 30707).toChar()
                ) as Class<*>
                // first is -1 and second 0, so half is 0 and decodeLookupName builds a one-byte
                // name.
                val first: Byte = -1
                val second = (first + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeLookupName(first, second.toInt(), second, name)
                lengthMethod = owner.getMethod(
                    name[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                // Cached so later decodes skip class loading and getMethod.
                ReflectionCache.methods.put(-1932739849, lengthMethod)
            }
            var length = (lengthMethod as Method).invoke(null, lengthArgument, lengthKey) as Int
            // negative is 1 only when the helper returned -1; it picks the table path and moves
            // the start index by one.
            val negative = if (length == -1) 1 else 0
            if (negative != 0) {
                var bytes: ByteArray? = encodedBytes
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    // Each byte goes through the one-int helper, which is resolved once and then
                    // read from the cache.
                    for (index in bytes.indices) {
                        var byteMethod = ReflectionCache.methods.get(-553899606)
                        if (byteMethod == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.loadClass(
                                20 - View.resolveSize(0, 0),
                                View.resolveSize(0, 0) + 1303,
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 50759).toChar()
                            ) as Class<*>
                            val first: Byte = -1
                            // second is 2 and half 1, so the name has three bytes: the first
                            // value, then two cumulative steps from lookupBytes.
                            val second = (first + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(first, second.toInt(), (second - 2).toByte(), name)
                            byteMethod = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-553899606, byteMethod)
                        }
                        mapped[index] = (byteMethod as Method).invoke(null, bytes[index].toInt()) as Byte
                    }
                    bytes = mapped
                }
                if (bytes != null) {
                    val source = encodedBytes
                    var indexMethod = ReflectionCache.methods.get(-1932739849)
                    if (indexMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1636 - Color.blue(0),
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 30706).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(first, second.toInt(), second, name)
                        indexMethod = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1932739849, indexMethod)
                    }
                    // The index helper maps start and indexKey to a table position; the length is
                    // the entry there, xored and offset by the xored lengthKey, then narrowed to a
                    // byte, so it falls in -128..127.
                    val position = (indexMethod as Method).invoke(null, start, indexKey) as Int
                    length = ((source[position].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![start + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Entries are read from the end of the run backwards, so index starts at its last
                // entry and is decremented on each read.
                state.index = start + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + negative
                var appendMethod = ReflectionCache.methods.get(1461278001)
                if (appendMethod == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 989,
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    val first: Byte = -1
                    // second is 1 and half 0, giving a one-byte name.
                    val second = (-first).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLookupName(first, second.toInt(), (second - 1).toByte(), name)
                    appendMethod = owner.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(1461278001, appendMethod)
                }
                // The helper receives state, the keys and builder and returns the builder;
                // state.current is appended as the first character and then seeds the delta chain
                // through previous.
                val target = (appendMethod as Method).invoke(null, state, appendArgument, appendKey, builder)
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var decodedBytes: ByteArray? = encodedBytes
                if (decodedBytes != null) {
                    val xored = ByteArray(decodedBytes.size)
                    for (index in decodedBytes.indices) {
                        xored[index] = (decodedBytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    decodedBytes = xored
                }
                // useBytes selects the byte table when encodedBytes is non-null, else the short
                // table.
                val useBytes = if (decodedBytes != null) 1 else 0
                // count starts at 1 because the first character is already written, so the loop
                // adds length - 1 more.
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (encodedBytes[state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Example: a previous code of 100 and a step of 5 after the xor give code
                        // 105; value + shift is narrowed to a byte before the xor.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            os[0] = builder.toString()
        } catch (e: Throwable) {
            // Unwraps reflective wrapper exceptions so callers see the underlying failure.
            throw e.cause ?: e
        }
    }

    /**
     * Builds a name of half * 2 + 1 bytes: the first is start + 104, and each next adds
     * lookupBytes at a position that starts at base + 5. Example: base -1, half 1 gives [v, v +
     * s4, v + s4 + s5], where sN is lookupBytes[N]; each byte becomes one ISO-8859-1 character.
     */
    private fun decodeLookupName(base: Byte, start: Int, half: Byte, os: Array<Any?>) {
        val source = lookupBytes
        var position = base + 4
        val size = half * 2 + 1
        var value = start + 104
        val result = ByteArray(size)
        var index: Int
        if (source == null) {
            index = 0
            value = position + size
        } else {
            index = 0
        }
        while (true) {
            position++
            val next = index + 1
            result[index] = value.toByte()
            if (next == size) {
                os[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = source[position]
            index = next
            value += step
        }
    }
}
