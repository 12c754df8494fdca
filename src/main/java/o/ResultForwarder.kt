package o

class ResultForwarder(private val callback: Function1<Any?, Unit>) : ResultCallback<IntentResult> {
    override fun onActivityResult(result: IntentResult) {
        forward(result)
    }

    /**
     * Only Success results reach the callback; every other result is dropped silently.
     */
    fun forward(result: IntentResult) {
        if (result is IntentResult.Success) {
            callback.invoke(result.value)
        }
    }

}
