package staff.v2.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.utils.ixvaza.viewModel.MutableLiveEvent
import o.ErrorState
import o.LoginViewModel
import o.StaffData
import o.StaffViewModel as StaffStore

/**
 * The staff list screen: the shared staff data of o.StaffViewModel plus this screen's selection
 * and search state.
 */
class StaffViewModel(staffStore: StaffStore, loginViewModel: LoginViewModel) : ViewModel() {

    val loading: LiveData<Boolean> = staffStore.staffs.map { it.isLoading }

    val errorState = MediatorLiveData<ErrorState>().apply {
        value = ErrorState(ErrorState.Type.NoError)
        addSource(staffStore.staffs) {
            value = if (it.isError) ErrorState(ErrorState.Type.Other, it.error?.message) else ErrorState(ErrorState.Type.NoError)
        }
    }

    val allStaffs: LiveData<Map<Int, StaffData>?> = staffStore.staffsById.map { it.value }

    /** The row of the logged-in user: the staff member whose user id is the session's. */
    val currentStaffPosition = MediatorLiveData<StaffData?>().apply {
        val update = {
            val userId = loginViewModel.readerSelection.value?.value?.userId
            value = allStaffs.value?.values?.find { it.idStaffUser.toString() == userId }
        }
        addSource(allStaffs) { update() }
        addSource(loginViewModel.readerSelection) { update() }
    }

    /** A user can be created once the role and subsidiary lists the form picks from are loaded. */
    @JvmField val canCreateUser = MediatorLiveData<Boolean>().apply {
        val update = { value = staffStore.roles.value?.isPresent == true && staffStore.subsidiaries.value?.isPresent == true }
        addSource(staffStore.roles) { update() }
        addSource(staffStore.subsidiaries) { update() }
    }

    val openEdition = MutableLiveEvent<Unit>()
    val selected = MutableLiveData<StaffData>()
    val searchFilter = MutableLiveData<String?>()
    val isSearchActive = MutableLiveData(false)
}
