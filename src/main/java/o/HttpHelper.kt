/*
 * Performs HTTP GET requests and file downloads. fetch starts a request on an IO coroutine.
 * request opens a performance-instrumented connection, requires status 200 and reads the body. The
 * text or the exception is then handed to ResultDeliverer or ErrorReporter on the main dispatcher.
 * downloadFile copies a URL's bytes into a file and reports success as a Boolean. Charset and
 * stream method names come at runtime from decodeString, decodeBlock and DownloadNames, which read
 * this object's private tables and share invokeCached and bytesToString with ErrorReporter.
 */
package o

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import support.ReflectionCache
import support.BlockCipherState
import support.CharDecodeState

/**
 * Looks up a static method through [ReflectionCache], caching it under [key], and invokes it.
 * Failures are rethrown as their underlying cause when there is one.
 */
internal fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
    // lookup runs only on a cache miss, so each key must always name the same method: a later
    // lookup under an existing key is never made. The method is invoked with a null receiver, so
    // it must be static.
    try {
        var method = ReflectionCache.methods.get(key)
        if (method == null) {
            method = lookup()
            ReflectionCache.methods.put(key, method)
        }
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // An InvocationTargetException is replaced by the exception the target threw. An exception
        // without a cause is rethrown unchanged.
        throw e.cause ?: e
    }
}

/** Builds a string with one char per byte, taking each byte as an unsigned value. */
internal fun bytesToString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/**
 * HTTP client utility.
 * Runs requests off the main thread and reports the outcome through [Callback].
 */
object HttpHelper {

    // onSuccess runs inside launchRequest's try block. If it throws, the catch sends that
    // exception to onError, so a callback can receive both calls.
    interface Callback {
        fun onError(message: String)

        @Throws(IOException::class)
        fun onSuccess(response: String)
    }

    // Table values and tableOffset are XORed with this mask and truncated to Int before use, which
    // keeps only the low 32 bits of the result.
    private const val TABLE_MASK = 0x38ded71b10092fc0L

    // Tables the runtime string decoders below read from
    private val nameBytes = byteArrayOf()
    private val tableOffset = -1327884836
    private val lengthKey = 269037505
    // decodeString takes the byte path whenever byteTable is non-null and falls back to shortTable
    // otherwise.
    private val byteTable: ByteArray? = byteArrayOf()
    private val shortTable: ShortArray? = null
    private val charKey = 884092494
    // decodeBlock uses a transformed copy of these keys. It indexes up to keys[17], so the
    // transformed array needs at least 18 entries.
    private val blockKeys: IntArray? = intArrayOf()

    @JvmStatic
    fun fetch(url: String, callback: Callback) {
        // Returns at once. The result arrives later through the callback on the main thread.
        launchRequest(url, "GET", callback)
    }

    private fun launchRequest(
        url: String,
        method: String,
        callback: Callback
    ) {
        // Each call builds its own scope on the IO dispatcher.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // fetch passes a null body, so request writes nothing before reading the response.
                val response = request(url, method, null)
                withContext(Dispatchers.Main) {
                    ResultDeliverer(callback, response).run()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ErrorReporter(callback, e).run()
                }
            }
        }
    }

    private fun request(
        address: String,
        method: String,
        body: String?
    ): String {
        val url = URL(address)
        // Any scheme other than "https" takes the HttpURLConnection cast. A URL whose connection
        // is not an HttpURLConnection throws ClassCastException before the try, and launchRequest
        // reports it through ErrorReporter.
        val connection = if (
            url.protocol == "https"
        ) {
            FirebasePerfUrlConnection.instrument(
                url.openConnection()
            ) as HttpsURLConnection
        } else {
            FirebasePerfUrlConnection.instrument(
                url.openConnection()
            ) as HttpURLConnection
        }
        val response = try {
            connection.requestMethod = method
            // Both timeouts are in milliseconds: 15 s to connect and 10 s for each read.
            connection.connectTimeout = 15000
            connection.readTimeout = 10000

            // The body is written with the runtime-decoded charset and flushed before the response
            // code is read.
            if (body != null) {
                connection.doOutput = true
                val output = connection.outputStream
                val writer = BufferedWriter(
                    OutputStreamWriter(output, decodeString(0, -2, -616235321, -67, 1596769764).intern())
                )
                writer.write(body)
                writer.flush()
                writer.close()
                invokeDecoded(OutputStream::class.java, output)
            }

            // Reading responseCode sends the request. Any other status, including other 2xx codes
            // such as 204, becomes an IOException carrying the code.
            if (connection.responseCode != 200) {
                throw IOException("HTTP Error: ${connection.responseCode}")
            }
            val stream = BufferedInputStream(connection.inputStream)
            val text = readResponse(stream)
            invokeDecoded(InputStream::class.java, stream)
            text
        } catch (e: Throwable) {
            connection.disconnect()
            throw e
        }
        connection.disconnect()

        return response
    }

    // Calls a no-argument method whose name is decoded at runtime
    private fun invokeDecoded(type: Class<*>, target: Any) {
        try {
            // The method name is the first 5 chars decodeBlock produces. The call takes no
            // arguments, and its failure is unwrapped to the cause.
            type.getMethod(decodeBlock(5, intArrayOf())).invoke(target)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Reads the stream line by line until readLine returns null.
    private fun readResponse(input: InputStream): String {
        val reader = BufferedReader(
            InputStreamReader(input, decodeString(0, -2, -616235321, -67, 1596769764).intern())
        )
        val builder = StringBuilder()
        while (true) {
            val line = reader.readLine() ?: break
            // Line separators are dropped, so a body "a\nb" comes back as "ab".
            builder.append(line)
        }
        reader.close()

        return builder.toString()
    }

    @JvmStatic
    suspend fun downloadFile(
        url: String,
        file: File
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val connection = FirebasePerfUrlConnection.instrument(
                URL(url).openConnection()
            ) as URLConnection
            connection.connect()
            val input = connection.inputStream
            val output = FileOutputStream(file)
            // Reads fill at most 4096 bytes each. A 10000-byte body could arrive as 4096, 4096 and
            // 1808, followed by -1.
            val buffer = ByteArray(4096)
            while (true) {
                val count = try {
                    InputStream::class.java.getMethod(DownloadNames.decode(0, charArrayOf()), ByteArray::class.java)
                        .invoke(input, buffer) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // -1 ends the copy. Only the first count bytes are written, so stale bytes left in
                // the buffer from an earlier, longer read are not copied.
                if (count == -1) break
                try {
                    OutputStream::class.java.getMethod(
                        DownloadNames.decode(0, charArrayOf()),
                        ByteArray::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(output, buffer, 0, count)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // After the loop, a no-argument method is called on the output stream and then on the
            // input stream.
            try {
                OutputStream::class.java.getMethod(DownloadNames.decode(0, charArrayOf())).invoke(output)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                InputStream::class.java.getMethod(DownloadNames.decode(0, charArrayOf())).invoke(input)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            true
        } catch (e: Exception) {
            try {
                Throwable::class.java.getMethod(DownloadNames.decode(0, charArrayOf())).invoke(e)
            } catch (e1: Throwable) {
                throw e1.cause ?: e1
            }
            false
        }
    }

    private fun decodeName(offset: Int, start: Int, sizeKey: Int): String {
        // The name has 4*sizeKey+1 bytes, starting at start+104. Each later byte adds
        // nameBytes[index], with index starting at offset*4+4.
        val length = sizeKey * 4 + 1
        var value = start + 104
        var index = offset * 4 + 4
        val out = ByteArray(length)
        var pos = 0
        while (true) {
            out[pos] = value.toByte()
            if (++pos == length) return bytesToString(out)
            value += nameBytes[index++]
        }
    }

    // Gets the length from a cached call on (lengthIndex, lengthKey). A result of -1 means the
    // length is read from a table. The first char comes from a cached call that receives state and
    // builder. Each later char is the previous char plus ((table value + shift) xor mask), reading
    // the table backward from state.offset.
    private fun decodeString(shift: Short, lengthIndex: Int, seed: Int, mask: Byte, tableIndex: Int): String {
        val state = StringDecodeState()
        val builder = StringBuilder()
        val lookupIndex = {
            (ReflectionCache.loadClass(4, 1636, 30707.toChar()) as Class<*>)
                .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        }
        var length = invokeCached(-1932739849, lookupIndex, lengthIndex, lengthKey) as Int
        val fromTable = length == -1
        if (fromTable) {
            val source = byteTable
            if (source != null) {
                // Each byte of the table is passed to a cached static method, and the results are
                // discarded.
                for (value in source) {
                    invokeCached(-553899606, {
                        (ReflectionCache.loadClass(20, 1303, 50760.toChar()) as Class<*>)
                            .getMethod(decodeName(0, 2, 0), Int::class.javaPrimitiveType)
                    }, value.toInt())
                }
                val position = invokeCached(-1932739849, lookupIndex, tableIndex, tableOffset) as Int
                // The sum is narrowed to a byte, so the table-derived length wraps into -128..127.
                length = ((source[position].toLong() xor TABLE_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
            } else {
                // The same derivation on the short table wraps into the short range instead.
                length = ((shortTable!![tableIndex + (tableOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                    .toInt().toShort() + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less appends nothing.
        if (length > 0) {
            // offset starts at the last table slot for this string and is decremented once per
            // char. It is one higher when the length itself came from the table.
            state.offset = tableIndex + length - 2 + (tableOffset.toLong() xor TABLE_MASK).toInt() +
                    (if (fromTable) 1 else 0)
            val first = invokeCached(1461278001, {
                (ReflectionCache.loadClass(4, 989, 0.toChar()) as Class<*>).getMethod(
                    decodeName(0, 1, 0),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
            }, state, seed, charKey, builder)
            (first as StringBuilder).append(state.current)
            state.previous = state.current
            val useBytes = byteTable != null
            state.count = 1
            while (state.count < length) {
                if (useBytes) {
                    val value = (byteTable!![state.offset--].toLong() xor TABLE_MASK).toInt().toByte()
                    // The (value + shift) sum is narrowed to a byte before the sign-extended mask
                    // is applied. With shift 0 and mask 0, a stored 3 after 'a' gives 'd'.
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.offset--].toLong() xor TABLE_MASK).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        return builder.toString()
    }

    // Maps each key through a cached static call. A null source gives null, which the !! in
    // decodeBlock turns into an exception.
    private fun transformKeys(source: IntArray?): IntArray? =
        source?.let { keys ->
            IntArray(keys.size) { k ->
                invokeCached(-1936319349, {
                    (ReflectionCache.loadClass(4, 1612, 65419.toChar()) as Class<*>)
                        .getMethod(decodeName(0, 11, 0), Int::class.javaPrimitiveType)
                }, keys[k]) as Int
            }
        }

    // Block decoder: 16 rounds per pair of ints, two chars out per int
    private fun decodeBlock(length: Int, data: IntArray): String {
        val state = BlockCipherState()
        val block = CharArray(4)
        val out = CharArray(data.size * 2)
        // transformKeys is called twice: the first call sizes keys and the second fills it. The
        // shuffles therefore work on a copy and leave blockKeys unchanged.
        val keyCount = transformKeys(blockKeys)!!.size
        val keys = IntArray(keyCount)
        System.arraycopy(transformKeys(blockKeys), 0, keys, 0, keyCount)
        state.index = 0
        // Each block reads data[index] and data[index + 1], so data needs an even size. The cached
        // call at the loop's end is the only thing that advances the index.
        while (state.index < data.size) {
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            // Splitting each int into 16-bit halves and recombining them reproduces the original
            // int, so left equals data[index].
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            BlockCipherState.shuffleKeys(keys)
            // Feistel-style rounds: left is XORed with a round key and mixed, a cached call
            // produces the new right, and the halves swap.
            for (round in 0 until 16) {
                state.left = state.left xor keys[round]
                val mixed = BlockCipherState.mix(state.left)
                val result = invokeCached(1613117724, {
                    (ReflectionCache.loadClass(4, 1612, 65419.toChar()) as Class<*>).getMethod(
                        decodeName(0, 10, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                }, state, mixed, state, state) as Int
                state.left = state.right
                state.right = result
            }
            // Undoes the last round's swap before the two final key XORs.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor keys[16]
            state.left = state.left xor keys[17]
            // ushr keeps the high half unsigned when the int is split back into chars.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            // The keys are shuffled again after each block, as well as before it, so each block
            // sees a different key order.
            BlockCipherState.shuffleKeys(keys)
            out[state.index * 2] = block[0]
            out[state.index * 2 + 1] = block[1]
            out[state.index * 2 + 2] = block[2]
            out[state.index * 2 + 3] = block[3]
            // Advances state.index
            invokeCached(-1698675553, {
                (ReflectionCache.loadClass(30, 905, 0.toChar()) as Class<*>)
                    .getMethod(decodeName(0, 13, 0), Any::class.java, Any::class.java)
            }, state, state)
        }
        // Only the first length chars are kept, so length must not exceed data.size*2.
        return String(out, 0, length)
    }

    /** Decodes the method names used by [downloadFile]. */
    private object DownloadNames {
        private const val KEY = 1780486379044474985L
        private val nameBytes = byteArrayOf()

        /**
         * CharDecodeState.decode produces a buffer whose first 4 chars are excluded from the
         * output. From index 4, each char is XORed with one of those 4 and passed, with its offset
         * and KEY, to a cached call that supplies the replacement char.
         */
        fun decode(start: Int, data: CharArray): String {
            val state = CharDecodeState()
            val chars = CharDecodeState.decode(KEY xor 0x6b41b274e570c68dL, data, start)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // For example, index 6 uses chars[2] with offset 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                chars[position] = invokeCached(-1235113930, {
                    (ReflectionCache.loadClass(4, 1435, 0.toChar()) as Class<*>).getMethod(
                        decodeMethodName(0, 0, -1),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                }, mixed, offset, KEY) as Char
                // Advances state.index
                invokeCached(234402381, {
                    (ReflectionCache.loadClass(9, 174, 725.toChar()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                }, state, state)
            }
            // Returns chars from index 4 onward, which leaves out the first 4 chars.
            return String(chars, 4, chars.size - 4)
        }

        private fun decodeMethodName(count: Int, start: Byte, offset: Int): String {
            // The name has 2*count+1 bytes, starting at start*2+122. Each later byte adds
            // nameBytes, read from offset+5 onward.
            var index = offset + 4
            var value = start * 2 + 122
            val last = count * 2
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == last) return bytesToString(out)
                value += nameBytes[index]
                pos++
            }
        }
    }
}
