/*
 * Callback that forwards each received intent to the login screen listener obtained from the view
 * model.
 */
package o

import android.content.Intent

class LoginIntentCallback internal constructor(
    private val viewModel: LoginViewModel,
) : IntentSource.Callback {
    override fun onIntent(intent: Intent) {
        // If invokeMember returns null, the !! on the next line throws NullPointerException.
        val listener = LoginViewModel.invokeMember(
            arrayOf<Any?>(viewModel), -1814594097, 1814594103, System.currentTimeMillis().toInt()
        ) as LoginScreen.Listener?
        listener!!.handleIntent(intent)
    }
}
