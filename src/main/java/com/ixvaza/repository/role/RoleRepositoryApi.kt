/*
 * Loads the roles over Retrofit. It creates a RolesInterface from the service generator and
 * enqueues the call. A RepositoryDataApiCallback then hands the result, or an error handled by
 * ApiErrorHandler, to the caller's DataCallback.
 */
package com.ixvaza.repository.role

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.RolesInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import retrofit2.Callback
import o.KeySettings

class RoleRepositoryApi(private val serviceGenerator: ServiceGenerator,
                        private val apiErrorHandler: ApiErrorHandler
) : RoleRepository {

    override fun getRoles(callback: DataCallback<List<KeySettings>>) {
        // The repository callback is cast to the Retrofit Callback type that this call's enqueue
        // expects. Results arrive asynchronously, not before this method returns.
        serviceGenerator.createService(RolesInterface::class.java).getRoles()
            .enqueue(RepositoryDataApiCallback(callback, apiErrorHandler) as Callback<ArrayList<KeySettings>>)
    }

}
