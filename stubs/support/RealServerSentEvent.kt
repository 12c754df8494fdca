package support

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Stand-in for the outside server-sent-event client (not in the tree), under the names that its callers use.
 * A server-sent event stream over OkHttp: reads the stream line by line, hands each event
 * (`id:`, `event:`, `data:` lines up to a blank line) and comment to the listener, and reconnects
 * after a failure when the listener asks for it.
 */
class RealServerSentEvent(val originalRequest: Request, private val listener: ServerSentEvent.Listener) : ServerSentEvent {
    var client: OkHttpClient? = null
    lateinit var call: Call
    private var reconnectTime = 3000L
    private var lastEventId: String? = null
    @Volatile private var closed = false

    fun prepareCall(request: Request) {
        val builder = request.newBuilder().header("Accept", "text/event-stream").header("Cache-Control", "no-cache")
        lastEventId?.let { builder.header("Last-Event-ID", it) }
        call = client!!.newCall(builder.build())
    }

    override fun request(): Request = originalRequest

    override fun close() {
        closed = true
        call.cancel()
    }

    fun onResponse(response: Response) {
        if (!response.isSuccessful) {
            response.close()
            onFailure(IOException("HTTP ${response.code}"), response)
            return
        }
        listener.onOpen(this, response)
        try {
            response.body!!.source().use { source ->
                var id = ""
                var event = "message"
                val data = StringBuilder()
                while (!closed) {
                    val line = source.readUtf8Line() ?: break
                    if (line.isEmpty()) {
                        if (data.isNotEmpty()) {
                            lastEventId = id
                            listener.onMessage(this, id, event, data.removeSuffix("\n").toString())
                        }
                        data.setLength(0)
                        event = "message"
                        continue
                    }
                    if (line.startsWith(":")) {
                        listener.onComment(this, line.substring(1).trim())
                        continue
                    }
                    val colon = line.indexOf(':')
                    val field = if (colon < 0) line else line.substring(0, colon)
                    val value = if (colon < 0) "" else line.substring(colon + 1).removePrefix(" ")
                    when (field) {
                        "data" -> data.append(value).append('\n')
                        "id" -> id = value
                        "event" -> event = value
                        "retry" -> value.toLongOrNull()?.let { if (listener.onRetryTime(this, it)) reconnectTime = it }
                    }
                }
            }
            if (!closed) listener.onClosed(this)
        } catch (e: IOException) {
            onFailure(e, response)
        }
    }

    fun onFailure(error: Throwable?, response: Response?) {
        if (closed) return
        if (listener.onRetryError(this, error, response)) {
            Thread.sleep(reconnectTime)
            if (closed) return
            prepareCall(listener.onPreRetry(this, originalRequest))
            call.enqueue(RealServerSentEventCallback(this))
        } else {
            listener.onClosed(this)
        }
    }
}
