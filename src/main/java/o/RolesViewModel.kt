package o

import androidx.lifecycle.MediatorLiveData
import com.utils.ixvaza.viewModel.MutableLiveEvent

class RolesViewModel(padType: StaffViewModel, val initialRoleId: Int) : BaseViewModel() {

    val roles = padType.roles.dataOnly()
    val closeEvent = MutableLiveEvent<Unit>()
    val confirmEvent = MutableLiveEvent<Int>()

    /**
     * Holds the role whose id equals initialRoleId; if no role matches, nothing is posted.
     */
    val selectedRole = MediatorLiveData<KeySettings>().apply {
        addSource(roles) { paymentMethods ->
            paymentMethods!!
                .find { it.id == initialRoleId }
                ?.let { postValue(it) }
        }
    }
}
