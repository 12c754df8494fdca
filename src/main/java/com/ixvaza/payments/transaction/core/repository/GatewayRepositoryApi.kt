/*
 * Implements GatewayRepository by forwarding each call to a GatewayInterface service from
 * ServiceGenerator and turning the network result into a RepositoryResponse with
 * toRepositoryResponse. Sale, refund and cancel results then pass through mapProcessResponse,
 * which maps gateway errors to ProcessError by HTTP status and, for statuses 402 to 499 that carry
 * a link, makes a second request for the error details. Message text is kept in encoded form and
 * decoded at runtime by helper methods found by reflection and cached under integer keys. The
 * top-level Y100 is built during file initialization, where initKeys must run before decrypt
 * because decrypt reads the key and characters that initKeys sets.
 */
package com.ixvaza.payments.transaction.core.repository

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.IndexHolder
import support.RuntimeClasses
import com.ixvaza.cps.apiclient.core.ServiceGenerator
import com.ixvaza.cps.model.model.errors.RemoteError
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.cps.repository.core.network.toRepositoryResponse
import com.ixvaza.payments.transaction.core.api.GatewayInterface
import com.ixvaza.payments.transaction.model.gateway.GwCancel
import com.ixvaza.payments.transaction.model.gateway.GwCancelResponse
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwProcessError
import com.ixvaza.payments.transaction.model.gateway.GwRefund
import com.ixvaza.payments.transaction.model.gateway.GwRefundResponse
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.model.gateway.GwSale
import com.ixvaza.payments.transaction.model.gateway.GwSaleResponse
import com.ixvaza.payments.transaction.model.gateway.ProcessError
import support.PairCipherState
import support.ReflectionCache
import o.TextCipherState

/**
 * Deltas that decodeName adds one after another to build each method name.
 */
private val nameBytes: ByteArray? = byteArrayOf()
private val nameSeed = 123

// Counters that are updated along the way but never affect the decoded value
private var decryptCounter = 0
private var decryptCounterMirror = 1
private var initCounter = 0
private var initCounterMirror = 1

/**
 * Both are set only by initKeys; reading encryptedChars before that throws
 * UninitializedPropertyAccessException.
 */
private var cipherKey = 0L
private lateinit var encryptedChars: CharArray

@JvmField
val Y100: String = run {
    initKeys()
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    // The timeout's sign becomes -1, 0 or 1 and is lowered by one, so a positive timeout gives
    // offset 0.
    val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1
    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
    // A positive CPU time gives 5 - 1 = 4 characters to decode.
    val length = 5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
    // The opacity result converted to a char is passed to the per-character transform as its seed.
    val seed = Drawable.resolveOpacity(0, 0).toChar()
    val out = arrayOfNulls<Any>(1)
    decrypt(offset, length, seed, out)
    // Interning makes equal strings share one instance.
    val value = (out[0] as String).intern()
    val step = initCounterMirror + 77
    initCounter = step % 128
    val parity = step % 2
    value
}

/**
 * Decodes [length] characters of [encryptedChars] starting at [offset] through
 * reflectively loaded helper methods and stores the result in `out[0]`.
 */
private fun decrypt(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
    val ignored = 2 % 2
    // state.index is advanced only by the reflective call at the end of each pass, so both loops
    // end only if that call moves it forward.
    val state = IndexHolder()
    // Holds each transformed value until the second loop turns them into chars.
    val values = LongArray(length)
    state.index = 0
    val step = decryptCounter + 53
    decryptCounterMirror = step % 128
    val parity = step % 2
    while (state.index < length) {
        val innerStep = decryptCounterMirror + 5
        decryptCounter = innerStep % 128
        val innerParity = innerStep % 2
        // Captured before the index is advanced, so the result is stored at the slot being
        // processed.
        val position = state.index
        // offset + index must stay inside encryptedChars, or this throws
        // ArrayIndexOutOfBoundsException.
        val encrypted = encryptedChars[offset + state.index]
        val charValue: Long = try {
            // Lookups are cached under an integer key, so loading the class and building the name
            // happen only on the first miss.
            var method: Any? = RuntimeClasses.methodCache.get(-1345157123)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val cls = RuntimeClasses.loadClass(
                    54 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    1047 - TextUtils.indexOf("", ""),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                // With count 0 the name is one byte long, so no entry of nameBytes is read.
                decodeName(0, 0, 1, name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                RuntimeClasses.methodCache.put(-1345157123, method)
            }
            (method as Method).invoke(null, encrypted.code) as Long
        } catch (e: Throwable) {
            // Rethrows the cause of a failed reflective call, so callers see the helper's own
            // exception instead of the wrapper.
            throw e.cause ?: e
        }
        val index = state.index.toLong()
        val key = cipherKey
        // Mixes the first result with the position, cipherKey and seed, and the argument order
        // must match the (long, long, long, int) signature looked up below.
        val transformed: Long = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = seed.code
            args[2] = key
            args[1] = index
            args[0] = charValue
            var method: Any? = RuntimeClasses.methodCache.get(755399885)
            if (method == null) {
                val cls = RuntimeClasses.loadClass(
                    4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    1620 - TextUtils.getCapsMode("", 0, 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 2, name)
                method = cls.getMethod(
                    name[0] as String,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                RuntimeClasses.methodCache.put(755399885, method)
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[position] = transformed
        // Uses the same cache key as the second loop, so the method found here is reused there.
        try {
            var method: Any? = RuntimeClasses.methodCache.get(-688781509)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val cls = RuntimeClasses.loadClass(
                    TextUtils.indexOf("", "") + 17,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 935,
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                RuntimeClasses.methodCache.put(-688781509, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Int.toChar keeps only the low 16 bits, so a stored value of 0x10041 becomes the char 0x0041.
    val chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        chars[state.index] = values[state.index].toInt().toChar()
        try {
            var method: Any? = RuntimeClasses.methodCache.get(-688781509)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val uptimeMillis = SystemClock.uptimeMillis()
                val cls = RuntimeClasses.loadClass(
                    18 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    AndroidCharacter.getMirror('0').code + 887,
                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                RuntimeClasses.methodCache.put(-688781509, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val result = String(chars)
    val endStep = decryptCounter + 93
    decryptCounterMirror = endStep % 128
    val endParity = endStep % 2
    out[0] = result
}

/**
 * Sets the inputs decrypt reads, and every call restores the same values.
 */
internal fun initKeys() {
    encryptedChars = charArrayOf()
    cipherKey = -8351326555345550298L
}

/** Builds a method name from [nameBytes] as running sums and stores it in `out[0]`. */
private fun decodeName(count: Int, offset: Int, start: Byte, out: Array<Any?>) {
    // Index of the next delta to read: offset 0 starts at index 4.
    var position = offset * 2 + 4
    var current = start + 66
    val bytes: ByteArray? = nameBytes
    // count 0 gives a 1-byte name, count 2 a 9-byte name.
    val length = count * 4 + 1
    val result = ByteArray(length)
    var written: Int
    // When nameBytes is null, the first byte also absorbs position and reading starts one index
    // later.
    if (bytes == null) {
        current = position + current
        position++
        written = 0
    } else {
        written = 0
    }
    // Each pass writes the low 8 bits of the running sum, then adds the next delta unless the name
    // is complete.
    while (true) {
        val next = written + 1
        result[written] = current.toByte()
        if (next == length) {
            // ISO_8859_1 maps each byte to the char with the same code from 0 to 255.
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        current += bytes!![position]
        position++
        written = next
    }
}

internal class GatewayRepositoryApi(private val serviceGenerator: ServiceGenerator) :
    GatewayRepository {

    /**
     * createService is called on every access, and whether an instance is reused is up to
     * ServiceGenerator.
     */
    private val gateway: GatewayInterface
        get() = serviceGenerator.createService(GatewayInterface::class.java)

    /**
     * Only sale, refund and cancel go through mapProcessResponse, and the other calls return the
     * converted response unchanged.
     */
    override suspend fun makeSale(sale: GwSale): RepositoryResponse<ProcessError, GwSaleResponse> =
        mapProcessResponse(gateway.makeSale(sale).toRepositoryResponse())

    override suspend fun confirmSale(sale: GwConfirmation): RepositoryResponse<RemoteError, Unit> =
        gateway.confirmSale(sale).toRepositoryResponse()

    override suspend fun makeRefund(sale: GwRefund): RepositoryResponse<ProcessError, GwRefundResponse> =
        mapProcessResponse(gateway.makeRefund(sale).toRepositoryResponse())

    override suspend fun confirmRefund(sale: GwConfirmation): RepositoryResponse<RemoteError, Unit> =
        gateway.confirmRefund(sale).toRepositoryResponse()

    override suspend fun makeCancel(sale: GwCancel): RepositoryResponse<ProcessError, GwCancelResponse> =
        mapProcessResponse(gateway.makeCancel(sale).toRepositoryResponse())

    override suspend fun makeReversal(reversal: GwReversal): RepositoryResponse<RemoteError, GwReversalResponse> =
        gateway.makeReversal(reversal).toRepositoryResponse()

    override suspend fun confirmCancel(sale: GwConfirmation): RepositoryResponse<RemoteError, Unit> =
        gateway.confirmCancel(sale).toRepositoryResponse()

    private suspend fun <T> mapProcessResponse(
        response: RepositoryResponse<GwProcessError, T>,
    ): RepositoryResponse<ProcessError, T> =
        when (response) {
            is RepositoryResponse.Error -> response.mapError {
                // Joins the code, a decoded separator and the message, and a null code appears as
                // the text "null" through String?.plus.
                val stringMessage = it.code + decodePairText(charArrayOf('\u362f'), 117, 1) + it.message
                // Status 400 becomes InvalidData and 401 Unauthorized. For 402 to 499, a link
                // triggers the detail lookup, so 404 with a link calls getDeferredError while 404
                // without one gives ServerError. Status 504 is checked by code, and any other
                // status gives ServerError.
                when (it.statusCode) {
                    400 -> ProcessError.InvalidData(stringMessage)
                    401 -> ProcessError.Unauthorized(stringMessage)
                    in 402..499 -> {
                        val link = it.link
                        if (link != null) {
                            // A null result from the lookup falls back to ServerError with the
                            // joined message.
                            getDeferredError(link, it.code) ?: ProcessError.ServerError(stringMessage)
                        } else {
                            ProcessError.ServerError(stringMessage)
                        }
                    }
                    // For 504 only it.message is used. The code must equal the decoded text
                    // exactly, case included, and a null code leads to ServerError.
                    504 -> {
                        if (it.code?.equals(decodePairText(charArrayOf(), 68, 4), ignoreCase = false) == true) {
                            ProcessError.UnableToGoOnline(it.message)
                        } else {
                            ProcessError.ServerError(it.message)
                        }
                    }
                    else -> ProcessError.ServerError(stringMessage)
                }
            }
            is RepositoryResponse.Success -> RepositoryResponse.Success(response.data)
        }

    /**
     * Fetches the linked details with a second request, and failures of that request are mapped to
     * ProcessError instead of being thrown.
     */
    private suspend fun getDeferredError(link: String, code: String?): ProcessError? =
        gateway.getLinkErrorData(link)
            .toRepositoryResponse()
            .let {
                // Authentication gives Unauthorized with decoded text. IO, Response and Request
                // errors give ServerError with the reason, the message, or the title and message
                // joined by decoded text. Success gives OnlineDenied with the lookup's TLVs, code
                // and message and the original code.
                when (it) {
                    is RepositoryResponse.Error.Authentication -> ProcessError.Unauthorized(decodeText(1, charArrayOf()))
                    is RepositoryResponse.Error.IO -> ProcessError.ServerError(it.reason.toString())
                    is RepositoryResponse.Error.Response -> ProcessError.ServerError(it.message)
                    is RepositoryResponse.Error.Request -> ProcessError.ServerError(
                        it.error.title + decodeText(1, charArrayOf()) + it.error.message
                    )
                    is RepositoryResponse.Success -> ProcessError.OnlineDenied(
                        it.data.tlvs,
                        code,
                        it.data.code,
                        it.data.message,
                    )
                }
            }

    private companion object {
        /** Key mixed into the encoded text before decoding. */
        private const val TEXT_KEY = 8304863570148313626L

        /** Character that yields the grid width for the pair cipher. */
        private const val PAIR_WIDTH_KEY = '\u50bd'

        /** Encoded grid of the pair cipher. */
        private val PAIR_GRID = charArrayOf()

        /** Offsets from which reflective method names are built. */
        private val METHOD_NAME_DATA = byteArrayOf()

        /** Offsets from which the pair cipher's reflective method names are built. */
        private val PAIR_METHOD_NAME_DATA = byteArrayOf()

        /** Rethrows the cause of a failed reflective call instead of its wrapper. */
        private inline fun <R> unwrapReflection(block: () -> R): R =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /** Decodes text stored in this class's keyed form; the first four decoded chars are skipped. */
        private fun decodeText(count: Int, data: CharArray): String = unwrapReflection {
            val state = TextCipherState()
            // The first four prepared chars form a repeating mask and are not part of the output.
            val chars = TextCipherState.prepare(TEXT_KEY xor 0x6b41b274e570c68dL, data, count)
            state.index = 4
            while (state.index < chars.size) {
                // offset is the position in the output, so index 4 maps to output position 0.
                state.offset = state.index - 4
                val target = state.index
                // Each char is XORed with the mask char at index % 4, so index 6 uses chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                var charMethod = ReflectionCache.methods.get(-1235113930)
                if (charMethod == null) {
                    val owner = ReflectionCache.loadClass(4, 1435, '\u0000') as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    // Size 0 gives a one-character name.
                    charMethod = owner.getMethod(decodeMethodName(0, 0, 0), longType, longType, longType)
                    ReflectionCache.methods.put(-1235113930, charMethod)
                }
                // The decoded char overwrites its encoded source in place.
                chars[target] = (charMethod as Method).invoke(null, mixed, offset, TEXT_KEY) as Char
                var stepMethod = ReflectionCache.methods.get(234402381)
                if (stepMethod == null) {
                    stepMethod = (ReflectionCache.loadClass(9, 174, '\u02d5') as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(234402381, stepMethod)
                }
                (stepMethod as Method).invoke(null, state, state)
            }
            // Drops the four mask chars, so 9 prepared chars yield a 5-char string.
            String(chars, 4, chars.size - 4).intern()
        }

        /** Decodes text stored as character pairs looked up in a grid. */
        private fun decodePairText(data: CharArray, shift: Byte, length: Int): String = unwrapReflection {
            val state = PairCipherState()
            // A transformed copy of PAIR_GRID is rebuilt on every call.
            val grid = CharArray(PAIR_GRID.size)
            for (i in PAIR_GRID.indices) {
                grid[i] = transformPairChar(PAIR_GRID[i])
            }
            val width = transformPairChar(PAIR_WIDTH_KEY).code
            val out = CharArray(length)
            val end: Int
            // With an odd length the last char has no partner and is only shifted. For length 1,
            // end is 0 and the pair loop is skipped.
            if (length % 2 != 0) {
                end = length - 1
                out[end] = (data[end].code - shift).toChar()
            } else {
                end = length
            }
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // Identical chars in a pair are only shifted, with no grid lookup.
                    if (state.first == state.second) {
                        out[state.index] = (state.first.code - shift).toChar()
                        out[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // locatePair fills the row and column fields of state, so it must run
                        // before they are read below.
                        val column = locatePair(state, width)
                        if (column == state.secondColumn) {
                            val shiftedIndex = shiftedPairIndex(state, width)
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = grid[shiftedIndex]
                            out[state.index + 1] = grid[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = grid[firstIndex]
                            out[state.index + 1] = grid[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            out[state.index] = grid[firstIndex]
                            out[state.index + 1] = grid[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR applies to every output char, including an unpaired last char.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            String(out).intern()
        }

        /**
         * Used for every grid char and for the width key, with the lookup cached after its first
         * use.
         */
        private fun transformPairChar(value: Char): Char {
            var method = ReflectionCache.methods.get(-575367556)
            if (method == null) {
                method = (ReflectionCache.loadClass(18, 1285, '\u1e0f') as Class<*>)
                    .getMethod(decodePairMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-575367556, method)
            }
            return (method as Method).invoke(null, value.code) as Char
        }

        /** Fills in the grid positions of the current pair and returns a column to compare. */
        private fun locatePair(state: PairCipherState, width: Int): Int {
            var method = ReflectionCache.methods.get(33825412)
            if (method == null) {
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType
                method = (ReflectionCache.loadClass(4, 1612, '\uff8b') as Class<*>).getMethod(
                    decodePairMethodName(0, 1, 0),
                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                    objectType, intType, objectType, objectType, intType, objectType,
                )
                ReflectionCache.methods.put(33825412, method)
            }
            // The argument order follows the 13-parameter signature looked up above.
            return (method as Method).invoke(
                null,
                state, state, width, state, state, width, state, state, width, state, state, width, state,
            ) as Int
        }

        /** Grid index of the first char when both chars share a column. */
        private fun shiftedPairIndex(state: PairCipherState, width: Int): Int {
            var method = ReflectionCache.methods.get(1801869758)
            if (method == null) {
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType
                method = (ReflectionCache.loadClass(17, 38, '\u2f04') as Class<*>).getMethod(
                    "",
                    objectType, objectType, intType, intType, objectType, objectType, intType, intType,
                    objectType, intType, objectType,
                )
                ReflectionCache.methods.put(1801869758, method)
            }
            // The argument order follows the 11-parameter signature looked up above.
            return (method as Method).invoke(
                null,
                state, state, width, width, state, state, width, width, state, width, state,
            ) as Int
        }

        /** Builds a reflective method name from [METHOD_NAME_DATA]. */
        private fun decodeMethodName(start: Int, base: Int, size: Int): String {
            // source is incremented before each read, so start 0 reads its first delta from index
            // 4.
            var source = 3 - start * 3
            var value = base * 3 + 122
            // Size 0 gives one byte, returned before any entry of METHOD_NAME_DATA is read.
            val length = size * 4 + 1
            val data = METHOD_NAME_DATA
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                source++
                out[position] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Deltas are subtracted, unlike in the other name builders, where they are added.
                value += -data[source]
                position = next
            }
        }

        /** Builds a reflective method name from [PAIR_METHOD_NAME_DATA]. */
        private fun decodePairMethodName(start: Int, base: Int, shift: Int): String {
            val step = start * 4
            var value = base * 6 + 103
            val data = PAIR_METHOD_NAME_DATA
            // shift 0 starts reading at index 4, and each unit of shift moves the start back by
            // two.
            var source = 4 - shift * 2
            // start 0 gives a 1-byte array and last 0, so the name is returned after its first
            // byte.
            val out = ByteArray(1 - step)
            val last = 0 - step
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = data[source]
                position++
                source++
                value += delta
            }
        }
    }
}
