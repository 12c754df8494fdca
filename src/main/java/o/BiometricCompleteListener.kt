/*
 * Listener that, on completion, passes the successful biometric payload value to the view model's
 * biometric login.
 */
package o

class BiometricCompleteListener internal constructor(
    private val viewModel: LoginViewModel,
    private val result: BiometricResult,
) : CompletionNotifier.Listener {
    override fun onComplete() {
        with(viewModel) {
            // The cast throws ClassCastException if the stored result is not a Success.
            completeBiometricLogin((result as BiometricResult.Success).payload.value)
        }
    }
}
