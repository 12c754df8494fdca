package o

/**
 * Puts plans back into loading when authentication is lost; regaining it does nothing here.
 */
internal object LoadingOnUnauthenticated : (Boolean, ResultLiveData<ResultState<List<InstallmentPlan>>>) -> Unit {
    override fun invoke(
        p1: Boolean,
        rb: ResultLiveData<ResultState<List<InstallmentPlan>>>
    ) {
        if (!p1) {
            rb.startLoading()
        }
    }
}
