/*
 * On session expiry, this clears the biometric login state on disk, empties the item list, resets
 * the tax settings and cleans all caches. It then starts either the welcome screen or the login
 * activity in a fresh task, passing along whether the user was authenticated.
 */
package o

import android.content.Context
import android.content.Intent
import authentication.view.MaterialAbstractLoginActivity
import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation
import com.ixvaza.repository.core.cache.CacheCleaner
import com.ixvaza.repository.core.disk.DiskIO
import com.services.geopagos.core.SessionExpirer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultSessionExpirer(
    private val cacheCleaner: CacheCleaner,
    private val context: Context,
    private val storageHandle: StorageHandle,
    private val itemListListener: ItemListListener,
    private val cacheUpdater: CacheUpdater,
    private val scope: CoroutineScope,
    private val welcomeNavigation: FeatureWelcomeNavigation,
    private val transactionOptions: TransactionOptions,
    private val diskIO: DiskIO
) : SessionExpirer {

    override fun expireSession(authenticated: Boolean) {
        diskIO.removeObject("KEY_BIOMETRIC_LOGIN_STATE")
        itemListListener.update(listOf())
        cacheUpdater.update(TaxSettings())
        cacheCleaner.cleanAll()

        // When showWelcome is true the welcome intent is built; when it is false,
        // MaterialAbstractLoginActivity is opened directly.
        val intent =  if (transactionOptions.showWelcome) {
            welcomeNavigation.getWelcomeIntent().build(context)
        } else {
            Intent(context, MaterialAbstractLoginActivity::class.java)
        }
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK drops the old
        // back stack.
        intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(BundleKeys.KEY_AUTHENTICATION, authenticated)

        // Launched on the scope, so the start happens after the clearing above.
        scope.launch {
            context.startActivity(intent)
        }
    }
}
