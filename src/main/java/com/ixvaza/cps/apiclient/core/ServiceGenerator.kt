/*
 * Builds Retrofit service proxies for an API whose base URL and certificate pins come from an
 * EndpointProvider. init and endpointChanged rebuild three things in order: a CertificatePinner
 * from the provider's pins, then a Retrofit.Builder with the base URL, call-adapter factory and
 * Gson converter, then an OkHttpClient carrying the pinner, the consumer interceptors and
 * timeouts. That client is attached to the builder to produce the shared Retrofit instance, which
 * createService uses to hand out proxies. A companion object holds tables and a reflective routine
 * that turns encoded arrays into strings, used for createService's error message.
 */
package com.ixvaza.cps.apiclient.core

import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.apiclient.config.ConsumerInterceptors
import com.ixvaza.cps.apiclient.config.EndpointProvider
import com.ixvaza.cps.apiclient.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.cps.model.security.SslCertificatePin
import com.google.gson.GsonBuilder
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import support.ClassLookup
import support.DecodeState

class ServiceGenerator(private var endpointProvider: EndpointProvider, private val gsonBuilder: GsonBuilder, private val consumerInterceptors: ConsumerInterceptors,
                       private val adapterFactory: NetworkResponseAdapterFactory) {

    /**
     * Assigned by init or endpointChanged before createClientBuilder reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var certificatePinner: CertificatePinner

    /**
     * Queries the provider on every read, so each rebuild picks up whatever endpoint is current; a
     * null endpoint throws NullPointerException here.
     */
    private val urlEndpoint: String
        get() {
            return endpointProvider.provideEndpoint().endpoint!!
        }
    /**
     * Read fresh from the provider on each access; null means no pins are added.
     */
    private val certificatePins: List<SslCertificatePin>?
        get() {
            return endpointProvider.provideEndpoint().pinnedCertificate
        }
    /**
     * Stays null until the first rebuild. createService uses it as the initialised check, and
     * buildRetrofit dereferences it, so it must be set first.
     */
    private var retrofitBuilder: Retrofit.Builder? = null
    /**
     * Replaced whole on each rebuild; proxies created earlier stay bound to the Retrofit instance
     * they came from.
     */
    private lateinit var retrofit: Retrofit

    /**
     * The order matters: the pinner must exist before createClientBuilder reads it, and
     * retrofitBuilder before buildRetrofit dereferences it.
     */
    fun init() {
        certificatePinner = createCertificatePinner()
        retrofitBuilder = createRetrofitBuilder()
        retrofit = buildRetrofit(createClientBuilder())
    }

    /**
     * Reruns the full init sequence so a new URL and new pins take effect; callers need fresh
     * proxies from createService to use them.
     */
    fun endpointChanged() {
        certificatePinner = createCertificatePinner()
        retrofitBuilder = createRetrofitBuilder()
        retrofit = buildRetrofit(createClientBuilder())
    }

    /**
     * Builds a new Gson from gsonBuilder on every rebuild; Retrofit's baseUrl rejects a URL whose
     * path does not end in a slash.
     */
    private fun createRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .addCallAdapterFactory(adapterFactory)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
    }

    /**
     * Reified overload, so a call such as createService<SomeApi>() passes SomeApi's Class to the
     * method below.
     */
    @Throws(IllegalStateException::class)
    inline fun <reified S : Any> createService(): S {
        return createService(S::class.java)
    }

    @Throws(IllegalStateException::class)
    fun <S> createService(service: Class<S>): S {
        // A null builder means no rebuild has run yet; the exception message is produced by
        // decodeString.
        if (retrofitBuilder != null) {
            return retrofit.create(service)
        } else {
            throw IllegalArgumentException(decodeString(byteArrayOf(), 127 + KeyEvent.keyCodeFromString(""), null, null))
        }
    }

    /**
     * Starts the client with only the pinner; buildRetrofit adds interceptors and timeouts.
     */
    private fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
    }

    private fun buildRetrofit(builder: OkHttpClient.Builder): Retrofit {
        // Interceptors are added in list order, which is the order OkHttp runs them for each
        // request.
        for (interceptor in consumerInterceptors.interceptors)
            builder.addInterceptor(interceptor)

        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)

        val client = builder.build()
        // The builder is reused across rebuilds, and client() replaces any client set on it
        // before.
        return retrofitBuilder!!.client(client).build()
    }

    /**
     * Registers every pin against the host of the provider's current url, calling provideEndpoint
     * once per pin; a null url throws. With no pins the pinner is empty and imposes no pin checks.
     */
    private fun createCertificatePinner(): CertificatePinner {
        val builder = CertificatePinner.Builder()
        val it = certificatePins
        if (it != null) {
            for (item in it) {
                builder.add(endpointProvider.provideEndpoint().url!!.host, item.getTypedHash())
            }
        }
        return builder.build()
    }

    companion object {
        /**
         * Value in seconds, applied to both connect and read timeouts.
         */
        const val DEFAULT_TIMEOUT = 120L

        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 157
        /**
         * Selects decodeString's input branch together with decodeBytes; the byte-array branch is
         * checked first.
         */
        private var decodeChars: Boolean = false
        private var charShift: Int = 0
        private var decodeBytes: Boolean = false
        private var charTable: CharArray? = null
        private var tableKey: Long = 0

        /**
         * Runs when the companion is first loaded, so the tables are set before any decodeString
         * call.
         */
        init {
            initTables()
        }

        private fun initTables() {
            tableKey = 8667810552902209354L
            charTable = charArrayOf()
            decodeChars = true
            charShift = -5208752
            decodeBytes = true
        }

        // Rebuilds a string from the encoded tables; helper methods are resolved reflectively through ClassLookup.
        private fun decodeString(value: ByteArray, offset: Int, chars: CharArray?, data: IntArray?): String {
            // Holds the length and loop index that the reflectively invoked step method reads and
            // advances.
            val state = DecodeState()
            val storedTable = charTable
            var table = storedTable
            // Maps each char of charTable through a reflective int method into a new array,
            // leaving charTable itself unchanged; if charTable is null, table stays null and the
            // later !! throws.
            if (storedTable != null) {
                val length = storedTable.size
                val decoded = CharArray(length)
                for (position in 0 until length) {
                    val decodedChar: Char
                    try {
                        // The Method is cached in ClassLookup.cache under a fixed key, so the
                        // lookup happens only on first use.
                        var method = ClassLookup.cache[398342046]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ClassLookup.lookup(10 - TextUtils.getOffsetAfter("", 0),
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 74,
                                    (31282 - TextUtils.getCapsMode("", 0, 0)).toChar()) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ClassLookup.cache[398342046] = method
                        }
                        decodedChar = (method as Method).invoke(null, storedTable[position].code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so an exception raised inside the invoked method
                        // surfaces instead of its reflective wrapper.
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                }
                table = decoded
            }

            val shift: Int
            try {
                var method = ClassLookup.cache[-648424628]
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val lookupClass = ClassLookup.lookup(4 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            1435 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (-1 - Process.getGidForName("")).toChar()) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    method = lookupClass.getMethod(decodeName(first.toInt(), second.toInt(), (second - 1).toByte().toInt()), Int::class.javaPrimitiveType)
                    ClassLookup.cache[-648424628] = method
                }
                // Converts charShift into the value subtracted from every output char.
                shift = (method as Method).invoke(null, charShift) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (decodeBytes) {
                state.length = value.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Reads the input from its end, so the output is reversed: with three bytes,
                    // decoded[0] comes from value[2]. Each byte plus offset indexes the table, and
                    // shift is subtracted from that char's code.
                    decoded[state.index] = (table!![value[state.length - 1 - state.index] + offset].code - shift).toChar()
                    try {
                        var method = ClassLookup.cache[-1829869348]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val lookupClass = ClassLookup.lookup(View.MeasureSpec.getMode(0) + 4,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1489,
                                    KeyEvent.keyCodeFromString("").toChar()) as Class<*>
                            val first: Byte = 0
                            method = lookupClass.getMethod(decodeName(first.toInt(), first.toInt(), first.toInt()), Any::class.java, Any::class.java)
                            ClassLookup.cache[-1829869348] = method
                        }
                        // advances state.index
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }

            if (decodeChars) {
                // Same reversed walk over chars, except offset is subtracted from each char code
                // before indexing.
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        var method = ClassLookup.cache[-1829869348]
                        if (method == null) {
                            val lookupClass = ClassLookup.lookup(((Process.getThreadPriority(0) + 20) shr 6) + 4,
                                    1488 - TextUtils.indexOf("", '0'),
                                    (-1 - TextUtils.indexOf("", '0')).toChar()) as Class<*>
                            val first: Byte = 0
                            method = lookupClass.getMethod(decodeName(first.toInt(), first.toInt(), first.toInt()), Any::class.java, Any::class.java)
                            ClassLookup.cache[-1829869348] = method
                        }
                        // advances state.index
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }

            // Fallback for int data: it subtracts offset and advances the index directly, without
            // the reflective step.
            state.length = data!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table!![data[state.length - 1 - state.index] - offset].code - shift).toChar()
                // Unlike the two branches above, the index moves here without any reflective call.
                state.index++
            }
            return String(decoded)
        }

        // Builds a reflective method name from nameBytes.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            val source = nameBytes
            // The first output byte is derived from second, and third picks where reading of
            // nameBytes starts.
            val initial = second * 2 + 99
            var accumulator = 4 - third * 2
            // With first 0 the result is one byte long, so the method returns after writing the
            // initial byte and never reads nameBytes.
            val size = 1 - first * 2
            val bytes = ByteArray(size)
            var written: Int
            var delta: Int
            var sourceIndex: Int
            // With no source bytes, writing starts in the loop, and a second iteration would throw
            // on source!!.
            if (source == null) {
                written = 0
                delta = size
                sourceIndex = accumulator
            } else {
                bytes[0] = initial.toByte()
                written = 1
                if (written == size) {
                    return java.lang.String(bytes, 0).toString()
                }
                sourceIndex = accumulator
                delta = source[sourceIndex].toInt()
                accumulator = initial
            }
            // Each further byte is the previous accumulator minus the next source byte, until size
            // bytes have been written.
            while (true) {
                sourceIndex++
                accumulator += -delta
                bytes[written++] = accumulator.toByte()
                if (written == size) {
                    break
                }
                delta = source!![sourceIndex].toInt()
            }
            // Uses the hibyte constructor, so each char is its byte with a zero high byte.
            return java.lang.String(bytes, 0).toString()
        }
    }
}
