package support

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The HTTP client of event streams: reads never time out, as a stream stays open between events. */
class SseClient {
    val client: OkHttpClient = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
}
