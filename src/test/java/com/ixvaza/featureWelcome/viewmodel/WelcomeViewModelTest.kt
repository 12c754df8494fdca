package com.ixvaza.featureWelcome.viewmodel

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.Event
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.featureWelcome.di.eventsModule
import com.ixvaza.featureWelcome.di.viewModelModule
import com.ixvaza.features.utils.permissions.di.repositoryModule
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
import com.ixvaza.network.host.HostsType
import o.Placeholder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Welcome: with the app's options (o.factoryModule) registering is not offered and the notification permission is not
 * asked; "Log in" goes to the login. ("Register" logs a SignUpEvent, whose class init reads a hidden string, so it is
 * not tested.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeViewModelTest {

    private val events = mutableListOf<Event>()
    private val asked = mutableListOf<List<String>>()
    private val launcher = object : ActivityResultLauncher<Array<String>>() {
        override fun launch(input: Array<String>, options: ActivityOptionsCompat?) { asked += input.toList() }
        override fun unregister() {}
        override fun getContract(): ActivityResultContract<Array<String>, *> = throw UnsupportedOperationException()
    }

    /** The view model as the program's welcome module builds it, over the program's permission and factory modules. */
    private fun welcome(): WelcomeViewModel {
        val outside = module {
            // The backend's hosts are hidden strings.
            factory<HostProvider> { (type: HostsType) ->
                object : HostProvider {
                    override fun provideHost() = Host.RealHost("https://$type.example.test/", URLUtilEndpointValidator(), null)
                }
            }
            single<AnalyticsLogger> { object : AnalyticsLogger { override fun logEvent(event: Event) { events += event } } }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return koinApplication { modules(outside, o.factoryModule, repositoryModule, viewModelModule, eventsModule) }
            .koin.get { parametersOf(activity, launcher) }
    }

    @Test
    fun logInGoesToTheLoginAndNothingElseIsOffered() {
        val model = welcome()
        val canRegister = mutableListOf<Boolean>()
        val logins = mutableListOf<Placeholder>()
        model.canRegister.observeForever { canRegister += it }
        model.navigateToLogin.observeForever { logins += it }

        model.onLogin()

        assertEquals(listOf(false), canRegister)
        assertEquals(1, logins.size)
        assertTrue(asked.isEmpty())
        assertTrue(events.isEmpty())
    }
}
