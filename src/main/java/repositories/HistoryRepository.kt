/*
 * Requests history operations through HistoryApi services from ApiClientModule and hands each
 * result to the caller's callback, with errors and expired sessions routed through
 * GenericApiCallback. getOperation picks the requested id out of a returned map and reports an
 * error if it is absent. getOperationInfoById is overloaded on the callback type, and the
 * GetOperationInfoCallback version calls the legacy endpoint through OperationInfoApiCallback. The
 * error text for a missing operation is built at runtime by decodeString, which maps a character
 * table and a key through reflectively found methods whose names come from methodName.
 */
package repositories

import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.ApiClientModule
import com.ixvaza.model.HistoryOperation
import com.ixvaza.utils.httpClient.interfaces.HistoryApi
import com.google.gson.JsonObject
import support.DecoderState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

class HistoryRepository(private val context: Context) {

    fun getOperation(operationId: String , callback: GetOperationCallback) {
        ApiClientModule.serviceGenerator.createService(HistoryApi::class.java).getOperation(operationId).enqueue(object : GenericApiCallback<LinkedHashMap<String, HistoryOperation>>(callback, context.resources) {
            override fun onSuccess(data: LinkedHashMap<String, HistoryOperation>) {
                // The response is a map keyed by operation id. A missing key and a null value both
                // fall to the error branch, so the caller gets either onSuccess or onError, never
                // both.
                val operation: HistoryOperation? = data[operationId]
                operation?.let {
                    callback.onSuccess(operation)
                } ?: callback.onError(decodeString(127 - View.resolveSize(0, 0), byteArrayOf(), null, null).intern())
            }
        })
    }

    fun getOperationInfoByExternalReference(externalReference: String, callback: GetOperationInfoCallback) {
        ApiClientModule.serviceGenerator.createService(HistoryApi::class.java).getOperationInfoByExternalReference(externalReference).enqueue(
                OperationInfoApiCallback(callback, context.resources))
    }

    /**
     * The callback's type picks the overload, which decides which endpoint is called and whether
     * the result arrives as a HistoryOperation or as raw JSON.
     */
    fun getOperationInfoById(operationId: Int, callback: GetOperationCallback) {
        ApiClientModule.serviceGenerator.createService(HistoryApi::class.java).getOperationInfoById(operationId).enqueue(object : GenericApiCallback<HistoryOperation>(callback, context.resources) {
            override fun onSuccess(data: HistoryOperation) {
                callback.onSuccess(data)
            }
        })
    }

    fun getOperationInfoById(operationId: Int, callback: GetOperationInfoCallback) {
        ApiClientModule.serviceGenerator.createService(HistoryApi::class.java).getOperationInfoByIdLegacy(operationId).enqueue(
                OperationInfoApiCallback(callback, context.resources))
    }

    interface GetOperationCallback: GenericCallback {
        fun onSuccess(data: HistoryOperation)
    }

    interface GetOperationInfoCallback: GenericCallback {
        fun onSuccess(data: JsonObject?)
    }

    private companion object {
        private val charTable = charArrayOf()
        private val methodNameBytes = byteArrayOf()
        private const val KEY_SEED = -5208651
        private val useByteIndices = true
        private val useCharIndices = true

        // Decodes an encoded string through the character table and reflectively resolved helpers
        private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            // The state object carries index and length, and this same instance is passed to the
            // reflective step method, so both sides work on one position.
            val state = DecoderState()
            var table = charTable
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                mapped[i] = try {
                    // Resolved methods are cached under fixed integer keys, so each reflective
                    // lookup happens once and later calls reuse it.
                    var method = ReflectionCache.methodCache.get(398342046)
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 75,
                                (Gravity.getAbsoluteGravity(0, 0) + 31282).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(398342046, method)
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps thrown exceptions, so the cause is rethrown to
                    // surface the helper's own exception instead of the wrapper.
                    throw e.cause ?: e
                }
            }
            // Later lookups index the mapped table, not the raw one.
            table = mapped

            // The key is obtained on every call from KEY_SEED and is subtracted from each decoded
            // character code in all three branches.
            val key = try {
                var method = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val decoderClass = ReflectionCache.resolveClass((Process.myTid() shr 22) + 4,
                            1436 - elapsedRealtime.sign,
                            (uptimeMillis.sign - 1).toChar()) as Class<*>
                    method = decoderClass.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, KEY_SEED) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both flags are true, so only the byte branch runs and returns; the char and int
            // branches are reached only if the flags change. The array for the chosen branch must
            // be non-null, or !! throws.
            if (useByteIndices) {
                val input = bytes!!
                state.length = input.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Input is read back to front, so output position i takes input element
                    // length-1-i; with three elements, output 0 uses input 2. Each element plus
                    // offset indexes the table.
                    decoded[state.index] = (table[input[state.length - 1 - state.index] + offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val decoderClass = ReflectionCache.resolveClass(4 - TextUtils.getTrimmedLength(""),
                                    TextUtils.getTrimmedLength("") + 1489,
                                    (AndroidCharacter.getMirror('0').code - 48).toChar()) as Class<*>
                            method = decoderClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }

            if (useCharIndices) {
                val input = chars!!
                state.length = input.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte branch, offset is subtracted from the character code before
                    // indexing.
                    decoded[state.index] = (table[input[state.length - 1 - state.index].code - offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val decoderClass = ReflectionCache.resolveClass(3 - packedPosition.sign,
                                    1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()) as Class<*>
                            method = decoderClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }

            val input = ints!!
            state.length = input.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table[input[state.length - 1 - state.index] - offset].code - key).toChar()
                // The int branch advances its index locally instead of through a reflective call.
                state.index++
            }
            return String(decoded)
        }

        // Builds a reflective method name from the name byte table
        private fun methodName(count: Int, seed: Int, start: Int): String {
            // The result has count*2+1 bytes: the first is seed*2+99, and each following byte adds
            // the next methodNameBytes entry, starting at position start*2+4. With count 0, as in
            // every call here, only the first byte is produced and the table is never read.
            var value = seed * 2 + 99
            var position = start * 2 + 4
            val length = count * 2 + 1
            val name = ByteArray(length)
            var i = 0
            while (true) {
                name[i] = value.toByte()
                if (++i == length) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name length
                    // equals the byte count.
                    return String(name, Charsets.ISO_8859_1)
                }
                value += methodNameBytes[position]
                position++
            }
        }
    }
}
