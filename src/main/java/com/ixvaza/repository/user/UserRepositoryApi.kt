/*
 * Implements UserRepository over HTTP using a UsersInterface service built by serviceGenerator.
 * The callback-style methods start an asynchronous call and hand the result to a repository
 * callback wrapper that also gets errorHandler. getCapabilities is a suspend function instead, and
 * it translates each NetworkResponse outcome into the matching RepositoryResponse.
 */
package com.ixvaza.repository.user

import retrofit2.Callback
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.UsersInterface
import com.telvavel.ixvaza.model.AccountApiUser
import com.telvavel.ixvaza.model.CapabilitiesError
import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.IdentityVerificationTocData
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryEventApiCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.MaterialLoginData
import o.ReaderType

internal class UserRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler,
    private val readerType: ReaderType
) : UserRepository {

    /**
     * This getter has no backing field, so every access calls createService again.
     */
    private val usersInterface: UsersInterface
        get() = serviceGenerator.createService(UsersInterface::class.java)

    /**
     * On success the callback receives MaterialLoginData, not a user. Failures go through
     * errorHandler inside RepositoryDataApiCallback.
     */
    override fun changeSubsidiary(subsidiaryId: Int, callback: DataCallback<in MaterialLoginData>) {
        usersInterface.changeSubsidiaryTo(subsidiaryId)
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    /**
     * The event wrapper only reports completion or failure, so no data reaches the callback.
     */
    override fun selectReader(posTokenId: String, callback: EventCallback) {
        usersInterface.selectReader(posTokenId)
            .enqueue(RepositoryEventApiCallback(callback, errorHandler))
    }

    override fun patchMe(user: AccountApiUser, callback: DataCallback<in AccountApiUser>) {
        usersInterface.patchMe(user)
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun patchWithTocData(identityVerificationTocData: IdentityVerificationTocData, callback: DataCallback<in AccountApiUser>) {
        usersInterface.pathWithTocData(identityVerificationTocData)
            .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    /**
     * enqueue expects a Callback<AccountApiUser?>, so the wrapper is cast to that type. The cast
     * is unchecked because generic type arguments are erased at runtime.
     */
    override fun getMe(callback: DataCallback<in AccountApiUser>) {
        @Suppress("UNCHECKED_CAST")
        usersInterface.getMe()
            .enqueue(RepositoryDataApiCallback(callback, errorHandler) as Callback<AccountApiUser?>)
    }

    override suspend fun getCapabilities(): RepositoryResponse<CapabilitiesError, List<Capability>> {
        // readerType's enum name is sent as the query value. The when has no else branch, so each
        // NetworkResponse variant must be mapped here. Authentication carries no payload.
        return when (val response = usersInterface.getCapabilities(readerType.name)) {
            is NetworkResponse.Success -> RepositoryResponse.Success(response.data)
            is NetworkResponse.Error.BadResponse -> RepositoryResponse.Error.Response(response.message)
            is NetworkResponse.Error.ApiError -> RepositoryResponse.Error.Request(response.error)
            is NetworkResponse.Error.Authentication -> RepositoryResponse.Error.Authentication()
            is NetworkResponse.Error.IOFailure -> RepositoryResponse.Error.IO(response.reason)
        }
    }
}
