package authentication.view

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputLayout
import com.ixvaza.core.system.informationPublic.SystemInformation
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import main.MaterialCommonActivity
import o.OperationResult2
import velleLor.VelleLorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Log in (job E.21), the login screen: empty fields are marked and send nothing; the e-mail (trimmed), password and app version
 * go to the auth service; wrong credentials are shown on the form with the button back on; a success opens the home.
 * "Forgot password" opens the recovery page (job E.23), and stays reachable on a phone screen once the errors are shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialAbstractLoginActivityTest {

    private val sent = mutableListOf<List<Any?>>()
    private var answer: OperationResult2<AuthenticationError, Unit> = OperationResult2.Error(AuthenticationError.InvalidCredentials)

    private fun screen(): MaterialAbstractLoginActivity {
        startKoin { modules(module {
            single<AuthService> { double { name, args -> if (name == "login") { sent += args.toList(); MutableLiveData(answer) } else null } }
            single<SystemInformation> { double { name, _ -> when (name) { "getVersionCode" -> 412; "getVersionName" -> "4.1.2"; else -> null } } }
        }) }
        return Robolectric.buildActivity(MaterialAbstractLoginActivity::class.java).setup().get()
    }

    @After
    fun stop() = stopKoin()

    private fun MaterialAbstractLoginActivity.logIn(email: String, password: String) {
        findViewById<EditText>(R.id.editTextEmail).setText(email)
        findViewById<EditText>(R.id.editTextPassword).setText(password)
        findViewById<Button>(R.id.buttonLogin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emptyFieldsAreMarkedAndWrongCredentialsAreShownOnTheForm() {
        val activity = screen()
        activity.logIn(" ", "")
        val required = activity.getString(R.string.login_empty_field)
        assertEquals(listOf(required, required), listOf(R.id.etEmailLayout, R.id.etPasswordLayout).map { activity.findViewById<TextInputLayout>(it).error })
        assertTrue(sent.isEmpty())
        // With both errors shown, "Forgot password" keeps its height and is in view or can be scrolled to.
        val link = activity.findViewById<TextView>(R.id.textForgotPassword)
        assertTrue(link.height >= link.totalPaddingTop + link.totalPaddingBottom + link.lineHeight)
        val whole = Rect().also { link.getGlobalVisibleRect(it) }.height() == link.height
        assertTrue(whole || generateSequence(link.parent as? View) { it.parent as? View }.any { it.canScrollVertically(1) })

        activity.logIn(" ana@example.test ", "secreto")
        assertEquals(listOf(listOf("ana@example.test", "secreto", "412", "4.1.2")), sent)
        assertNull(activity.findViewById<TextInputLayout>(R.id.etEmailLayout).error)
        assertEquals(activity.getString(R.string.login_invalid_credentials), activity.findViewById<TextInputLayout>(R.id.etPasswordLayout).error)
        assertTrue(activity.findViewById<Button>(R.id.buttonLogin).isEnabled)
        assertFalse(activity.isFinishing)

        link.performClick()
        assertEquals(VelleLorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSuccessfulLoginOpensTheHome() {
        answer = OperationResult2.Success(Unit)
        val activity = screen()
        activity.logIn("ana@example.test", "secreto")
        assertEquals(MaterialCommonActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
