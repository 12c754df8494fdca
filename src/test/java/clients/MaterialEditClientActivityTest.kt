package clients

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.ixvaza.model.Client
import com.ixvaza.model.Constants
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.clients.ClientsRepository
import com.model.ixvaza.model.MaterialLoginData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.appConfiguration
import support.double

/** Clients (job G.30): the edit screen opens filled with the client (no field icons unless asked for, and each has its picture), and saving without a name is refused with the field marked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialEditClientActivityTest {

    private val requests = mutableListOf<String>()

    @Before
    fun startKoinWithTheScreensNeeds() {
        startKoin { modules(module {
            single { appConfiguration() }
            single<ClientsRepository> { double { name, _ -> requests += name; null } }
            single<AuthService> { double { name, _ -> requests += name; null } }
        }) }
    }

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun theClientFillsTheFormAndANamelessSaveIsRefused() {
        val client = Client().apply { fullName = "Ana Paz"; email = "ana@example.test"; phone = "1144556677" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MaterialEditClientActivity::class.java)
            .putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, Gson().fromJson("""{"currencyConfig":{},"credentials":{}}""", MaterialLoginData::class.java))
            .putExtra(Constants.KEY_CLIENT, client)
        val activity = Robolectric.buildActivity(MaterialEditClientActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val name = activity.findViewById<TextInputEditText>(R.id.name)
        // The code only ever shows the field icons (when the flavour asks for them): they start hidden, with their pictures.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imageEmail).visibility)
        assertNotNull(activity.findViewById<ImageView>(R.id.imageEmail).drawable)
        assertEquals(listOf("Ana Paz", "ana@example.test", "1144556677"),
            listOf(name, activity.findViewById(R.id.email), activity.findViewById<TextInputEditText>(R.id.phone)).map { it.text.toString() })

        name.setText("")
        val save = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_change_password).actionView as Button
        save.performClick()

        assertEquals(activity.getString(R.string.este_campo_es_obligatorio), name.error)
        assertFalse(activity.isFinishing)
        assertEquals(emptyList<String>(), requests)
    }
}
