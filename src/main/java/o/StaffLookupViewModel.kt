/*
 * Exposes one staff member, picked by id from StaffViewModel's staffs, along with a loading flag
 * and an error state. The same staff result feeds both the staff data and the error mediator. The
 * error starts as NoError and changes only on error results.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import androidx.lifecycle.MediatorLiveData
import com.utils.ixvaza.viewModel.MutableLiveEvent

class StaffLookupViewModel(val authService: AuthService, val loginService: LoginDataService, staffViewModel: StaffViewModel, id:Int) : BaseViewModel(){
    private val staffResult = ResultLiveData.transformAsMutable(staffViewModel.staffs, StaffViewModel.StaffByIdSetter(id))
    @JvmField val staff =  LiveDataUtils.dataOf(staffResult)
    val loading = LiveDataUtils.map(staffViewModel.staffs, IsLoadingPredicate)
    val result = MediatorLiveData<ErrorState>()
    val event = MutableLiveEvent<Unit>()

    init {
        result.value = ErrorState(ErrorState.Type.NoError)
        // Non-error results leave the last state in place, so an earlier error is not cleared.
        result.addSource(staffResult) {
            if (it.status == Resource.Status.Error){
                when(it.error?.code){
                    // Matches the error code against the enum constant's name. Any other code,
                    // including null, becomes Other with the message.
                    ErrorResult.Type.NotFound.name -> result.value= ErrorState(ErrorState.Type.NotFound)
                    else -> result.value = ErrorState(ErrorState.Type.Other, it.error?.message)
                }
            }
        }
    }

}
