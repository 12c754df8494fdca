/*
 * Holds staff, subsidiary and role lists as LiveData resources tied to the authentication flag: a
 * false flag clears a list, and a true one starts its load. Each load function skips the call if
 * its LiveData already shows loading, marks it loading, then asks its repository with a callback
 * that writes a success or error resource back. The callback classes send repository errors to an
 * optional result LiveData and expire the session when told it has expired. The event callbacks
 * reload staff on success, except that the cache-hit variants expire the session instead when the
 * affected id is the current user's.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.role.RoleRepository
import com.ixvaza.repository.staff.StaffRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import support.Subsidiary

class StaffViewModel(
    val staffRepository: StaffRepository,
    private val subsidiaryRepository: SubsidiaryRepository,
    private val roleRepository: RoleRepository,
    private val authService: AuthService,
    private val loginViewModel: LoginViewModel
) {

    /**
     * A false flag only clears the LiveData. A true flag calls loadStaffs, which writes into
     * staffs itself rather than through rb.
     */
    val staffs: MediatorLiveData<Resource<Map<Int, StaffData>>> = ResultLiveData.transformAsMutable(authService.authenticated) { a: Boolean, rb ->
        val authenticated = a
        val rb = rb
        if(!authenticated) {
            ResultLiveData.clear(rb)
            return@transformAsMutable
        }
        this.loadStaffs()
    }

    /**
     * Wraps each staff map in a success resource for a derived LiveData, so staffsById carries the
     * same map as staffs.
     */
    private object StaffMapSetter: Function2<Map<Int, StaffData>, MediatorLiveData<Resource<Map<Int, StaffData>>>, Unit> {
        override operator fun invoke(p1: Map<Int, StaffData>, rb: MediatorLiveData<Resource<Map<Int, StaffData>>>) {
            val p1 = p1
            val rb = rb
            rb.value = Resource.success(p1);
        }
    }


    val staffsById: LiveData<Resource<Map<Int, StaffData>>> = ResultLiveData.transformAsMutable(staffs, StaffMapSetter)

    /**
     * Resolves one id against the staff map. For example, id 7 missing from the map gives a
     * NotFound failure, so an earlier staff value does not stay in place.
     */
    class StaffByIdSetter(private val id:Int): Function2<Map<Int, StaffData>, MediatorLiveData<Resource<StaffData>>, Unit> {
        override operator fun invoke(p1: Map<Int, StaffData>, rb: MediatorLiveData<Resource<StaffData>>) {
            val staff = p1.get(id)
            if(staff != null){
                rb.value = Resource.success(staff);
            }else{
                rb.value = Resource.failure(ErrorResult.Type.NotFound)
            }
        }
    }

    val subsidiaries: MediatorLiveData<Resource<List<Subsidiary>>> = ResultLiveData.transformAsMutable(authService.authenticated) { a: Boolean, rb ->
        val authenticated = a
        val rb = rb
        if(!authenticated){
            ResultLiveData.clear(rb)
            return@transformAsMutable
        }
        this.loadSubsidiaries()
    }

    val roles: MediatorLiveData<Resource<List<KeySettings>>> = ResultLiveData.transformAsMutable(authService.authenticated) { a: Boolean, rb ->
        val authenticated = a
        val rb = rb
        if(!authenticated){
            ResultLiveData.clear(rb)
            return@transformAsMutable
        }
        this.loadRoles()
    }

    fun loadStaffs() {
        // The loading check stops a second request from starting while one is still pending for
        // this list.
        if(!ResultLiveData.isLoading(staffs)){
            ResultLiveData.markLoading(staffs)
            staffRepository.getStaff(object : ResultCallback<List<StaffData>>() {
                override fun onDataRetrieved(data: List<StaffData>) {
                    // Keys the staff by id. If two items share id 3, the later one replaces the
                    // earlier one.
                    val map = HashMap<Int, StaffData>()
                    for (item in data)
                        map[item.id] = item
                    // postValue hands the value to the main thread instead of setting it at once,
                    // unlike the direct value assignments used for subsidiaries and roles.
                    staffs.postValue(Resource.success(map))
                }

                override fun onError(error: RepositoryErrorLegacy) {
                    ResultLiveData.postError(staffs, error)
                    // The callback was built with no result LiveData, so the base onError only
                    // expires nothing and posts nothing here.
                    super.onError(error)
                }
            })
        }
    }

    fun loadSubsidiaries() {
        if(!ResultLiveData.isLoading(subsidiaries)){
            ResultLiveData.setLoading(subsidiaries)
            subsidiaryRepository.getSubsidiaries(object : ResultCallback<List<Subsidiary>>() {
                override fun onDataRetrieved(data: List<Subsidiary>) {
                    subsidiaries.value = Resource.success(data)
                }

                override fun onError(error: RepositoryErrorLegacy) {
                    subsidiaries.value = Resource.error(error.message, error.details)
                    super.onError(error)
                }
            })
        }
    }

    fun loadRoles() {
        if(!ResultLiveData.isLoading(roles)){
            ResultLiveData.markLoading(roles)
            roleRepository.getRoles(object : ResultCallback<List<KeySettings>>() {
                override fun onDataRetrieved(data: List<KeySettings>) {
                    roles.value = Resource.success(data)
                }

                override fun onError(error: RepositoryErrorLegacy) {
                    roles.value = Resource.error(error.message, error.details)
                    super.onError(error)
                }
            })
        }
    }



    /**
     * The optional rb receives an Error wrapping the repository error. When rb is null, errors go
     * only to whatever the subclass writes.
     */
    abstract inner class ResultCallback<T>(private val rb: MediatorLiveData<OperationResult2<ErrorResult, Unit>>? = null) : DataCallback<T> {
        override fun onError(error: RepositoryErrorLegacy) {
            rb?.postValue(OperationResult2.Error(ErrorResult(error)))
        }

        /**
         * Any request that reports an expired session ends the whole session through authService.
         */
        override fun onSessionExpired(message: String) {
            authService.expireSession()
        }
    }

    abstract inner class EventResultCallback(private val rb: MediatorLiveData<OperationResult2<ErrorResult, Unit>>?): EventCallback {
        override fun onError(error: RepositoryErrorLegacy) {
            rb?.postValue(OperationResult2.Error(ErrorResult(error)))
        }

        override fun onSessionExpired(message: String) {
            authService.expireSession()
        }
    }

    /**
     * Reloads staff before reporting Completed, so observers of staffs see the changed list after
     * a successful event.
     */
    inner class SuccessEventCallback(private val rb: MediatorLiveData<OperationResult2<ErrorResult, Unit>>): EventResultCallback(rb) {
        override fun onSuccess() {
            loadStaffs()
            rb.postValue(OperationResult2.Success.Completed())
        }
    }

    inner class CacheHitEventCallback2(private val rb: MediatorLiveData<OperationResult2<ErrorResult, Unit>>,
                                       private val cacheHitId:Int): EventResultCallback(rb) {
        override fun onSuccess() {
            // A null session or session data skips the check and falls through to the reload.
            val sessionData = loginViewModel.readerSelection.value
            sessionData?.data?.let { session ->
                if(cacheHitId == session.userId.toIntOrNull()) {
                    authService.expireSession()
                    // Returns before the reload and before posting to rb, so rb gets no Completed
                    // in this case.
                    return
                }
            }

            loadStaffs()

            rb.postValue(OperationResult2.Success.Completed())
        }
    }

    /**
     * Behaves the same as CacheHitEventCallback2; only the order of the two values in the
     * comparison differs.
     */
    inner class CacheHitEventCallback(private val rb: MediatorLiveData<OperationResult2<ErrorResult, Unit>>, private val cacheHitId:Int): EventResultCallback(rb) {
        override fun onSuccess() {
            val sessionData = loginViewModel.readerSelection.value
            sessionData?.data?.let { session ->
                if(session.userId.toIntOrNull() == cacheHitId) {
                    authService.expireSession()
                    return
                }
            }

            loadStaffs()

            rb.postValue(OperationResult2.Success.Completed())
        }
    }
}
