package o

import android.app.Application
import android.content.Context
import android.content.pm.ProviderInfo
import android.os.Bundle
import androidx.startup.Initializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start job's provider runs the initializers its manifest entry names, dependencies first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupProviderTest {

    class Logging : Initializer<Unit> {
        override fun create(context: Context) {
            started += "logging"
        }

        override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    }

    class Analytics : Initializer<Unit> {
        override fun create(context: Context) {
            started += "analytics"
        }

        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(Logging::class.java)
    }

    @Test
    fun theProviderRunsTheListedInitializersAfterTheirDependencies() {
        val context = RuntimeEnvironment.getApplication()
        val startup = context.getString(androidx.startup.R.string.androidx_startup)
        shadowOf(context.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            name = StartupProvider::class.java.name
            packageName = context.packageName
            authority = context.packageName + ".androidx-startup"
            metaData = Bundle().apply {
                putString(Analytics::class.java.name, startup)
                putString("an.unrelated.Key", "another value")
            }
        })

        Robolectric.buildContentProvider(StartupProvider::class.java).create()

        assertEquals(listOf("logging", "analytics"), started)
    }

    companion object {
        val started = mutableListOf<String>()
    }
}
