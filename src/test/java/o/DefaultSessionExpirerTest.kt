package o

import android.app.Application
import android.content.Intent
import android.os.Looper
import authentication.view.MaterialAbstractLoginActivity
import com.ixvaza.featureWelcome.ui.WelcomeActivity
import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheCleaner
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.policy.PolicyEternal
import com.ixvaza.repository.core.disk.DiskIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Session expiry (log in / log out, job 21, and every job whose server call finds the token gone): the session's state is
 * cleared (biometric login, currencies, taxes, caches), then the welcome or the login screen opens as a new task that
 * can't be backed out of, told whether the user was authenticated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultSessionExpirerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun expire(showWelcome: Boolean, cleared: MutableList<String>): Intent {
        val cache = Cache().apply { put(CacheKey<String>(String::class.java, "clients"), "Ana", PolicyEternal()) }
        val welcome = double<IntentBuilder> { name, _ -> if (name == "build") Intent(app, WelcomeActivity::class.java) else throw UnsupportedOperationException(name) }
        val expirer = DefaultSessionExpirer(
            CacheCleaner(mapOf(String::class.java to cache), emptyMap()), app, double(),
            double<ItemListListener> { _, args -> cleared.add("currencies ${args[0]}") },
            double<CacheUpdater> { name, args -> cleared.add("$name ${(args[0] as TaxSettings).rules.size} rules") },
            CoroutineScope(Dispatchers.Unconfined),
            double<FeatureWelcomeNavigation> { _, _ -> welcome },
            TransactionOptions(showWelcome = showWelcome),
            double<DiskIO> { name, args -> cleared.add("$name ${args[0]}") })

        expirer.expireSession(true)
        shadowOf(Looper.getMainLooper()).idle()
        cache.get(CacheKey<String>(String::class.java, "clients"), object : Cache.Callback<String> {
            override fun onValidItem(data: String) { cleared.add("cached $data") }
            override fun onValidExpiredItem(data: String) { cleared.add("cached $data") }
            override fun onInvalidItem() { cleared.add("cache empty") }
        })
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theSessionIsClearedThenWelcomeOrLoginOpensAsANewTask() {
        val cleared = mutableListOf<String>()
        val login = expire(showWelcome = false, cleared)
        assertEquals(listOf("removeObject KEY_BIOMETRIC_LOGIN_STATE", "currencies []", "update 0 rules", "cache empty"), cleared)
        assertEquals(MaterialAbstractLoginActivity::class.java.name, login.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertEquals(true, login.getBooleanExtra(BundleKeys.KEY_AUTHENTICATION, false))

        val welcome = expire(showWelcome = true, mutableListOf())
        assertEquals(WelcomeActivity::class.java.name, welcome.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome.flags)
        assertEquals(true, welcome.getBooleanExtra(BundleKeys.KEY_AUTHENTICATION, false))
    }
}
