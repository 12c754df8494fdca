package support

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Part of the stand-in for the outside server-sent-event client (see [RealServerSentEvent]).
 * Hands the answer of an event stream's call to its connection.
 */
class RealServerSentEventCallback(private val event: RealServerSentEvent) : Callback {
    override fun onResponse(call: Call, response: Response) = event.onResponse(response)

    override fun onFailure(call: Call, e: IOException) = event.onFailure(e, null)
}
