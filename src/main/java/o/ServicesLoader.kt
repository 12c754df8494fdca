/*
 * Reloads the service list from the repository whenever the session LiveData emits. Each emission
 * marks the result as loading and starts a new request; ServicesCallback then stores the list as
 * success. A session-expired reply also expires the auth session, so the two loaders share that
 * path into AuthService.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.services.ServicesRepository

/**
 *  Holder for [ServiceBinding] data loaded from the [ServicesRepository].
 */
internal class ServicesLoader(
    private val store: SessionStore,
    private val authService: AuthService,
    private val repository: ServicesRepository
) {
    /**
     * LiveData that contains the latest data load request.
     */
    private val servicesLiveData = LiveDataUtils.mediate<Resource<List<ServiceBinding>>, Int>(store.session) { _, liveData ->
        LiveDataUtils.setLoading(liveData)
        LiveDataUtils.notifyLoading(liveData)

        // Each session change starts a new request, and the callback writes to the shared
        // servicesLiveData.
        repository.getServices(ServicesCallback(this, liveData))
    }

    /**
     * Public access to the service list.
     */
    val services: LiveData<Resource<List<ServiceBinding>>> = servicesLiveData

    /**
     * A nested class that gets the loader passed in, so it can reach the loader's private LiveData
     * and auth service.
     */
    class ServicesCallback(private val loader: ServicesLoader, liveData: MutableLiveData<Resource<List<ServiceBinding>>>) : ResultCallback2<List<ServiceBinding>>(liveData, null) {
        private val callback : LoginCallback? = null

        override fun onDataRetrieved(o: Any) {
            @Suppress("UNCHECKED_CAST")
            val list = o as List<ServiceBinding>
            loader.servicesLiveData.apply {
                // Uses setValue, which LiveData allows only on the main thread.
                value = Resource.success(list)
            }
            callback?.onSuccess(null)
        }

        override fun onSessionExpired(message: String) {
            // The base class handles the expiry first, then the auth session is ended.
            super.onSessionExpired(message)
            loader.authService.expireSession()
        }

    }
}
