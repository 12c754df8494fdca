package app

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import common.Result.Error
import common.Result.Success

// Forwards every value and stops observing after the first success or error.
internal class OnceResultObserver<T, E>(
    private val function: (T) -> E,
    private val data: LiveData<T>
) : Observer<T> {

    
    override fun onChanged(result: T) {
        function(result)
        result.trigger()
    }

    private fun T.trigger() {
        if (this is Success<*> || this is Error<*>) {
            data.removeObserver(this@OnceResultObserver)
        }
    }
}
