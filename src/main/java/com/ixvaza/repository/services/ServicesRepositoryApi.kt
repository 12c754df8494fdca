/*
 * Implements the services repository over Retrofit. Each method gets a ServicesInterface from the
 * generator, passes the endpoint path fixed at construction plus the request ids, and enqueues a
 * callback. That callback reports results or errors through the caller's DataCallback. The
 * endpoint and the public path constants come from the private decode routine, which rebuilds
 * strings char by char using methods looked up by reflection and cached in ReflectionCache.
 */
package com.ixvaza.repository.services

import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.ServicesInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryDataApiCallbackMap
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.digitalWallet.servicesPay.AccountId
import com.model.ixvaza.digitalWallet.servicesPay.ServiceId
import com.model.ixvaza.digitalWallet.servicesPay.SuccessfulServiceOperationPayment
import java.lang.reflect.Method
import retrofit2.Callback
import support.CharDecoder
import o.Outcome
import support.ReflectionCache
import o.ServiceBinding
import support.ServicePaymentData

class ServicesRepositoryApi(private val appConfiguration: AppConfiguration, private val serviceGenerator: ServiceGenerator, private val apiErrorHandler: ApiErrorHandler) :  ServicesRepository {

    /**
     * Set once in init from the wallet configuration, so every request from this instance uses the
     * same path.
     */
    private val endpoint: String

    init {
        endpoint = if (appConfiguration.walletConfiguration.useAlternateEndpoint)
            decode(View.combineMeasuredStates(0, 0), charArrayOf())
        else
            decode(ExpandableListView.getPackedPositionGroup(0L), charArrayOf())
    }

    /**
     * Every repository call goes through here to obtain the service from the generator.
     */
    private fun servicesInterface(): ServicesInterface {
        return serviceGenerator.createService(ServicesInterface::class.java)
    }

    override fun getServices(callback: DataCallback<List<ServiceBinding>>) {
        servicesInterface().getServices(endpoint)
            .enqueue(RepositoryDataApiCallback(callback, apiErrorHandler) as Callback<ArrayList<ServiceBinding>>)
    }

    override fun getChargeOptions(serviceId: ServiceId, accountId: AccountId, callback: DataCallback<List<Outcome.ChargeOption>>) {
        // accountNumber must be non-null, otherwise !! throws NullPointerException before any
        // request is sent.
        servicesInterface().getChargeOptions(endpoint, serviceId.id, accountId.accountNumber!!)
            .enqueue(RepositoryDataApiCallback(callback, apiErrorHandler) as Callback<ArrayList<Outcome.ChargeOption>>)
    }

    override fun payService(serviceId: ServiceId, accountId: AccountId, metric: Outcome.ChargeOption, callback: DataCallback<SuccessfulServiceOperationPayment>) {
        // The map callback turns the server's ServicePaymentData into a
        // SuccessfulServiceOperationPayment. That result also carries the requested service,
        // account and charge option, so the caller gets them back together.
        servicesInterface().payService(endpoint, serviceId.id, accountId.accountNumber!!, metric).enqueue(RepositoryDataApiCallbackMap(callback, apiErrorHandler, {
            paymentData: ServicePaymentData -> SuccessfulServiceOperationPayment(serviceId, accountId, metric, paymentData) }) as Callback<ServicePaymentData>)
    }

    companion object {
        /**
         * Shared by every decode call. It is xored with a fixed constant to prepare the buffer and
         * passed as the third argument to the per-char reflective call.
         */
        private val decodeKey = -1164610369912419049L
        private val methodNameTable = byteArrayOf()

        /**
         * Computed once when the companion initialises, before any instance can read it.
         */
        @JvmField
        val ENDPOINT_PATH: String = decode(TextUtils.indexOf("", ""), charArrayOf())

        @JvmField
        val ENDPOINT_LEGACY_PATH: String = decode(1 - sign(AudioTrack.getMaxVolume()), charArrayOf())

        /**
         * Returns 1 for positive, 0 for zero and -1 otherwise, including NaN, because both
         * comparisons fail for NaN; for example sign(0.5f) is 1.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an obfuscated string constant; the first four chars of the prepared buffer act as the rolling key.
        private fun decode(mode: Int, encoded: CharArray): String {
            // Holds the loop cursor; its position and offset fields are read and moved across the
            // reflective calls.
            val state = CharDecoder()
            val chars = CharDecoder.prepare(decodeKey xor 0x6b41b274e570c68dL, encoded, mode)
            // The first four chars are the key prefix, so decoding starts after them.
            state.position = 4
            while (state.position < chars.size) {
                // Offset counts from the first decoded char, so position 6 gives offset 2.
                state.offset = state.position - 4
                val index = state.position
                // Each char is mixed with one of the four prefix chars in turn; position 6 uses
                // chars[2].
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = decodeKey
                try {
                    // The reflective method is looked up only while the cache lacks an entry for
                    // this key, then reused on later chars and calls.
                    var unmask = ReflectionCache.methods.get(-1235113930)
                    if (unmask == null) {
                        val owner = ReflectionCache.resolveClass(sign(AudioTrack.getMaxVolume()) + 3,
                            1435 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()) as Class<*>
                        // The name comes from methodName(0, 0, 0), which has size 1 and so returns
                        // a single char built from the start value 122 without reading the table.
                        unmask = owner.getMethod(methodName(0, 0, 0), java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        ReflectionCache.methods.put(-1235113930, unmask)
                    }
                    // The unmasked char overwrites the buffer in place, so the final String reads
                    // the decoded values.
                    chars[index] = (unmask as Method).invoke(null, mixed, offset, key) as Char
                    // The loop body never changes state.position itself, so moving through the
                    // buffer depends on this call.
                    var advance = ReflectionCache.methods.get(234402381)
                    if (advance == null) {
                        advance = (ReflectionCache.resolveClass(9 - sign(PointF.length(0.0f, 0.0f)),
                            174 - View.combineMeasuredStates(0, 0),
                            (725 - (android.os.Process.myPid() shr 22)).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause surfaces the underlying exception instead.
                    throw e.cause ?: e
                }
            }
            // Drops the four-char prefix; interning makes equal decoded strings share one
            // instance.
            return (String(chars, 4, chars.size - 4) as java.lang.String).intern()
        }

        // Builds the reflective method name from the byte table; each byte maps to one char (high byte 0).
        private fun methodName(seed: Int, start: Int, length: Int): String {
            // With seed 0 the first char value is 122; each seed step adds 2.
            var value = seed * 2 + 122
            val table = methodNameTable
            // Produces length*4+1 chars; length 0 yields a one-char name.
            val size = length * 4 + 1
            // Table reading starts at start*3+4; it is only reached when size exceeds 1.
            var tableIndex = start * 3 + 4
            val out = ByteArray(size)
            var i = 0
            while (true) {
                // Only the low byte is kept; masking with 0xff later maps it to a char in 0..255.
                out[i] = value.toByte()
                i++
                if (i == size) {
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each following char is the previous value plus the next table byte, a running
                // sum.
                value += table[tableIndex]
                tableIndex++
            }
        }
    }


}
