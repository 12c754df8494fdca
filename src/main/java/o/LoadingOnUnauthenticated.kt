/*
 * Handler that marks the plans LiveData as loading when the Boolean is false; true leaves it
 * untouched.
 */
package o

import androidx.lifecycle.MutableLiveData
import o.Resource as ResultState

internal object LoadingOnUnauthenticated : (Boolean, MutableLiveData<ResultState<List<InstallmentPlan>>>) -> Unit {
    override fun invoke(
        p1: Boolean,
        rb: MutableLiveData<ResultState<List<InstallmentPlan>>>
    ) {
        if (!p1) {
            LiveDataUtils.setLoading(rb)
        }
    }
}
