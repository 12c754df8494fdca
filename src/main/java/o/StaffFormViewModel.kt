package o

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvaza.mpossdk.R
import support.StaffFields
import support.Subsidiary

/**
 * The create/edit staff form. With a staff id the form starts from that member and saving updates
 * it; without one saving creates a new member. Saving goes through o.StaffViewModel's repository.
 */
class StaffFormViewModel(private val staffId: Int?, private val staffStore: StaffViewModel) : ViewModel() {

    @JvmField val formState = MediatorLiveData(StaffFormState())

    /** The member being edited; it stays empty while creating. */
    @JvmField val subsidiaryData: LiveData<StaffData> = if (staffId == null) MutableLiveData() else
        LiveDataUtils.dataOf(ResultLiveData.transformAsMutable(staffStore.staffs, StaffViewModel.StaffByIdSetter(staffId)))

    val result = MediatorLiveData<OperationResult2<ErrorResult, Unit>>()

    /** The form is filled from the member once; a later reload of the list keeps what the user typed. */
    private var filled = false

    init {
        formState.addSource(subsidiaryData) { staff ->
            if (filled) return@addSource
            filled = true
            formState.value = StaffFormState(StaffFields(staff.name, staff.lastName, staff.email, staff.idNumber, staff.enable != false,
                roleOf(staff.roleId), staff.subsidiaries))
        }
        // The roles may arrive after the member: the member's role is set once they do.
        formState.addSource(staffStore.roles) {
            val state = formState.value ?: return@addSource
            val staff = subsidiaryData.value ?: return@addSource
            if (state.fields.role != null) return@addSource
            state.fields.role = roleOf(staff.roleId)
            formState.value = state
        }
    }

    private fun roleOf(id: Int) = staffStore.roles.value?.value?.find { it.id == id }

    fun setRole(roleId: Int) {
        val state = formState.value ?: return
        state.fields.role = roleOf(roleId)
        formState.value = state
    }

    fun setSubsidiaries(subsidiaries: List<Subsidiary>) {
        val state = formState.value ?: return
        state.fields.subsidiaries = subsidiaries
        formState.value = state
    }

    /** Checks the text fields; when they pass, sends the form. */
    fun save() {
        val state = formState.value ?: return
        val fields = state.fields
        state.errors.namesError = if (fields.names.isNullOrBlank()) R.string.este_campo_es_obligatorio else null
        state.errors.lastNamesError = if (fields.lastNames.isNullOrBlank()) R.string.este_campo_es_obligatorio else null
        state.errors.emailError = if (fields.email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(fields.email!!).matches())
            R.string.Debes_ingresar_un_email_valido else null
        state.notifyChange()
        if (state.errors.namesError != null || state.errors.lastNamesError != null || state.errors.emailError != null) return
        result.value = OperationResult2.Loading()
        if (staffId == null) {
            staffStore.staffRepository.createUser(fields, staffStore.SuccessEventCallback(result))
        } else {
            staffStore.staffRepository.updateUser(staffId, fields, staffStore.CacheHitEventCallback(result, staffId))
        }
    }
}
