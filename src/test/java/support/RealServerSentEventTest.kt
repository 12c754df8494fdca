package support

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** Guards the event-stream reader behind the SSE interceptor (RealServerSentEvent): events, comments, ids, retry and failure. */
class RealServerSentEventTest {
    private val heard = mutableListOf<String>()
    private val request = Request.Builder().url("https://sse.example.test/status").build()
    private val listener: ServerSentEvent.Listener = double { name, args ->
        heard += (listOf(name) + args.drop(1).filter { it !is Response && it !is Throwable }).joinToString(" ")
        when (name) { "onRetryTime" -> true; "onRetryError" -> false; else -> null }
    }

    private fun answer(code: Int, body: String) = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code)
        .message("-").body(body.toResponseBody("text/event-stream".toMediaType())).build()

    @Test
    fun eachEventIsHandedOnAtItsBlankLineWithItsIdKindAndJoinedData() {
        val stream = "id: 7\nevent: status\ndata: {\"paid\":true}\ndata:second line\n\n: keep-alive\nretry: 500\n\ndata: next\n\ndata: cut"
        RealServerSentEvent(request, listener).onResponse(answer(200, stream))
        assertEquals(listOf("onOpen", "onMessage 7 status {\"paid\":true}\nsecond line", "onComment keep-alive",
            "onRetryTime 500", "onMessage 7 message next", "onClosed"), heard)
    }

    @Test
    fun aRefusedStreamIsAFailureThatClosesWhenTheListenerWillNotRetry() {
        RealServerSentEvent(request, listener).onResponse(answer(503, ""))
        assertEquals(listOf("onRetryError", "onClosed"), heard)
    }
}
