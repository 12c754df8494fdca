package app

import common.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import common.Result.Error
import common.Result.Success

// Detaches itself once the source has delivered a final (success or error) result.
internal class RemoveAfterResult<T, R>(
    private val data: LiveData<Result<T, R>>
) : Observer<Result<T, R>> {

    override fun onChanged(it: Result<T, R>) {
        it.removeAfterResult()
    }

    private fun Result<T, R>.removeAfterResult() {
        if (this is Success || this is Error) {
            data.removeObserver(this@RemoveAfterResult)
        }
    }
}
