/*
 * Declares operations on the current account user: capabilities come from a suspend call that
 * returns a RepositoryResponse, while reading and patching the user, changing subsidiary and
 * selecting a reader all use callbacks.
 */
package com.ixvaza.repository.user

import com.telvavel.ixvaza.model.AccountApiUser
import com.telvavel.ixvaza.model.CapabilitiesError
import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.IdentityVerificationTocData
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.MaterialLoginData

interface UserRepository {

    suspend fun getCapabilities(): RepositoryResponse<out CapabilitiesError, out List<Capability>>
    fun getMe(callback: DataCallback<in AccountApiUser>)
    fun patchMe(accountUser: AccountApiUser, callback: DataCallback<in AccountApiUser>)
    /**
     * Like patchMe, this delivers the resulting AccountApiUser, but it sends
     * IdentityVerificationTocData rather than a user object.
     */
    fun patchWithTocData(tocData: IdentityVerificationTocData, callback: DataCallback<in AccountApiUser>)
    fun changeSubsidiary(id: Int, callback: DataCallback<in MaterialLoginData>)
    fun selectReader(reader: String, callback: EventCallback)
}
