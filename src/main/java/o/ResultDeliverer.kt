package o

/** Delivers a successful response to the callback. */
internal class ResultDeliverer(private val callback: HttpHelper.Callback, private val response: String) : Runnable {
    override fun run() {
        callback.onSuccess(response)
    }
}
