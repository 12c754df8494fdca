package app

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import common.Result.Success

// Waits for the first success, stops observing and hands its value on.
internal class OnceSuccessObserver<T, E, R>(
    private val data: LiveData<T>,
    private val function: (R) -> E
) : Observer<T> {

    
    override fun onChanged(result: T) {
        result.trigger()
    }

    @Suppress("UNCHECKED_CAST")
    private fun T.trigger() {
        if (this is Success<*>) {
            data.removeObserver(this@OnceSuccessObserver)
            function(this.value as R)
        }
    }
}
