package o

import androidx.activity.result.ActivityResultCallback

class FunctionResultCallback(private val callback: Function1<*, Unit>) : ActivityResultCallback<IntentResult<*>> {
    override fun onActivityResult(result: IntentResult<*>) {
        forward(result)
    }

    /**
     * Only Success results reach the callback; every other result is dropped silently.
     */
    fun forward(result: IntentResult<*>) {
        if (result is IntentResult.Success) {
            @Suppress("UNCHECKED_CAST")
            (callback as Function1<Any?, Unit>).invoke(result.value)
        }
    }

}
