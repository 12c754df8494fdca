package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.utils.ixvaza.viewModel.MutableLiveEvent

/** The role picker of the staff form: the merchant's roles, starting on the form's current role. */
class RolesViewModel(roleId: Int, staffStore: StaffViewModel) : ViewModel() {

    /** The key of the role the picker opened with. */
    val initialRoleId: String = roleId.toString()

    val roles: LiveData<List<KeySettings>> = LiveDataUtils.dataOf(staffStore.roles)

    val selectedRole = MediatorLiveData<KeySettings>().apply {
        addSource(roles) { list -> if (value == null) list.find { it.key == initialRoleId }?.let { value = it } }
    }

    val closeEvent = MutableLiveEvent<Unit>()
    val confirmEvent = MutableLiveEvent<String?>()
}
