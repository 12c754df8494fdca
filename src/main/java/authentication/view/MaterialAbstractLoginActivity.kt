package authentication.view

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.ixvaza.core.system.informationPublic.SystemInformation
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.MaterialLoginBinding
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.utils.TransitionHelper

import main.MaterialCommonActivity

import o.IntentResult
import o.OperationResult2

import org.koin.android.ext.android.inject

import velleLor.VelleLorActivity

/**
 * The login screen: e-mail and password go to the auth service with the app version; a
 * successful login opens the home, a failed one is shown on the form. "Forgot password" opens the
 * password recovery page.
 */
class MaterialAbstractLoginActivity : AppCompatActivity() {

    private val authService: AuthService by inject()
    private val systemInformation: SystemInformation by lazy { SystemInformationProvider(this).invoke() }
    private lateinit var binding: MaterialLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaterialLoginBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setSupportActionBar(binding.toolbar)
        binding.buttonLogin.setOnClickListener { login() }
        binding.textForgotPassword.setOnClickListener {
            startActivity(Intent(this, VelleLorActivity::class.java))
            TransitionHelper.forwardTransition(this)
        }
    }

    private fun login() {
        val email = binding.editTextEmail.text?.toString()?.trim().orEmpty()
        val password = binding.editTextPassword.text?.toString().orEmpty()
        binding.etEmailLayout.error = if (email.isEmpty()) getString(R.string.login_empty_field) else null
        binding.etPasswordLayout.error = if (password.isEmpty()) getString(R.string.login_empty_field) else null
        if (email.isEmpty() || password.isEmpty()) {
            return
        }
        // The button stays disabled until the answer arrives, so one tap sends one request.
        binding.buttonLogin.isEnabled = false
        authService.login(email, password, systemInformation.versionCode.toString(), systemInformation.versionName)
            .observe(this, Observer<OperationResult2<AuthenticationError, Any?>> { result ->
                when (result) {
                    is OperationResult2.Success<*, *> -> openHome()
                    is OperationResult2.Error<*, *> -> showLoginError(result.error as AuthenticationError)
                    else -> {}
                }
            })
    }

    private fun showLoginError(error: AuthenticationError) {
        binding.buttonLogin.isEnabled = true
        binding.etPasswordLayout.error = getString(
            if (error is AuthenticationError.InvalidCredentials) R.string.login_invalid_credentials
            else R.string.login_failed
        )
    }

    private fun openHome() {
        startActivity(Intent(this, MaterialCommonActivity::class.java))
        TransitionHelper.forwardTransition(this)
        finish()
    }

    companion object {
        /**
         * Entry point of the login callbacks; the key is the sum of the first two ints. 1 takes
         * the result of the bank account set-up (args[1]) for the activity in args[0]: a completed
         * set-up opens the home, any other result leaves the login screen as it is.
         */
        @JvmStatic
        fun createTranslationAppearAnimator(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            return when (first + second) {
                1 -> {
                    val activity = args[0] as MaterialAbstractLoginActivity
                    if (args[1] is IntentResult.Success<*>) {
                        activity.openHome()
                    }
                    Unit
                }
                else -> throw IllegalArgumentException("Unknown login action " + (first + second))
            }
        }
    }
}
