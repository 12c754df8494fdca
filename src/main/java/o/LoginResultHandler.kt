/*
 * Handles the outcome of a login attempt: an OTP requirement goes to the screen listener, and
 * other failures go to the view model.
 */
package o

internal class LoginResultHandler(
    private val users: LoginViewModel,
    private val tag: String,
) : (Outcome<com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError, Unit>?) -> Unit {
    override fun invoke(v: Outcome<com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError, Unit>?) {
        val result = v

        // Null and success outcomes fall through with no action.
        if (result is Outcome.Failure) {

            when (val error = result.error) {
                is com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError.RequiresOTP -> {
                    val listener = LoginViewModel.invokeMember(
                        arrayOf<Any?>(users), -1814594097, 1814594103, System.currentTimeMillis().toInt()
                    ) as LoginScreen.Listener?
                    listener!!.onOtpRequired(tag, error.expiresIn)
                }

                else -> LoginViewModel.handleLoginResult(users, result)
            }
        }

    }
}
