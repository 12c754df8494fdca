package support

import okhttp3.Request
import okhttp3.Response

/**
 * Part of the stand-in for the outside server-sent-event client (see [RealServerSentEvent]).
 * A connection to a server-sent event stream.
 */
interface ServerSentEvent {
    fun request(): Request

    fun close()

    /** What the stream reports: its opening, each event and comment, retries and its end. */
    interface Listener {
        fun onOpen(sse: ServerSentEvent?, response: Response?)
        fun onMessage(sse: ServerSentEvent?, id: String, event: String, message: String)
        fun onComment(sse: ServerSentEvent?, comment: String?)
        /** Whether to take the reconnection time that the server sent. */
        fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean
        fun onClosed(sse: ServerSentEvent?)
        /** The request to reconnect with. */
        fun onPreRetry(sse: ServerSentEvent?, originalRequest: Request): Request
        /** Whether to reconnect after the failure. */
        fun onRetryError(sse: ServerSentEvent?, error: Throwable?, response: Response?): Boolean
    }
}
