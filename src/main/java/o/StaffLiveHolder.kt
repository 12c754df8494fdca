/*
 * Holds the LiveData state for editing one staff member, or for creating one when staffId is null.
 * The constructor builds editState, either empty at once or from the Present entry selected out of
 * viewModel.staffMap. It then merges staffMap, keySettings and roles into staffData and the edit
 * details. observeResult feeds an operation's result into identity, the loading state and status.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixvaza.mpossdk.BR
import com.utils.ixvaza.viewModel.MutableLiveEvent

class StaffLiveHolder private constructor(
    val staffId: Int?,
    val viewModel: StaffViewModel,
    private val loadingAggregator: LoadingAggregator
) : HolderBase(),
    LoadingProvider by loadingAggregator {

    val staffData = MediatorLiveData<StaffData>()

    val identity = MediatorLiveData<StaffIdentity>()

    val identityValue: ObservableValue<StaffIdentity> =
        ObservableValue(identity)

    val status = MediatorLiveData<SessionStatus>().apply {
        this.value = SessionStatus(SessionStatus.Status.NoError)
    }

    val staffListEvent = MutableLiveEvent<List<StaffRole>>()

    val selectedIdEvent = MutableLiveEvent<Int>()

    val editState: MediatorLiveData<StaffEditState>

    init {
        val editStateResult = MediatorLiveData<StaffEditState>()
        // A new staff member gets an empty edit state at once, which the merge below relies on
        // with !!.
        if (staffId == null) editStateResult.value = toEditState(null)
        else {
            editStateResult.addSource(
                switchMap(
                    viewModel.staffMap,
                    StaffViewModel.StaffSelector(staffId)
                )
            ) {
                // Loading and error results are ignored, so editState stays empty until the
                // selected entry is Present.
                it?.takeIf { it.status == RequestResult.Status.Present }
                    ?.let { editStateResult.value = toEditState(it.data()) }
            }
        }
        this.editState = editStateResult

        // For an existing staff member only the staffMap entry for staffId is used; the roles and
        // keySettings lists matter only for a new one.
        mergeSources(
            staffData,
            nonNull(viewModel.staffMap),
            nonNull(viewModel.keySettings),
            nonNull(viewModel.roles)
        ) { staffMap, keySettings, roles ->
            if (staffId != null) {
                staffData.postValue(staffMap[staffId])
                staffMap[staffId]?.run {
                    // Skipped until editState holds a value; for an existing staff member
                    // that happens only after its Present result arrived.
                    editState.value?.apply {
                        details.firstName = firstName
                        details.lastName = lastName
                        details.email = email
                        details.keySettings = KeySettings(keyName, keyValue, "")
                        details.roles = this@run.roles
                        details.phone = phone
                    }
                }
            } else editState.value!!.run {
                // A new staff member only gets the lookup lists: the available roles and key
                // settings replace those in the details.
                details.roles = roles
                details.keySettings = KeySettingsMapper.fromList(keySettings)
                // The role bindings are notified by hand, and the state is posted again so
                // LiveData observers also see the changed object.
                notifyPropertyChanged(BR.roleName)
                notifyPropertyChanged(BR.roleDescription)
                editState.postValue(editState.value!!)
            }
        }
    }

    /**
     * editState has a non-null type but is read here before init assigns it, while it is still
     * null at runtime, so the check is kept.
     */
    @Suppress("SENSELESS_COMPARISON")
    private fun toEditState(staffData: StaffData?): StaffEditState =
        StaffEditState().apply {
            if (staffData != null) {
                with(details) {
                    firstName = staffData.firstName
                    lastName = staffData.lastName
                    email = staffData.email
                    keySettings = KeySettings(staffData.keyName, staffData.keyValue, "")
                    roles = staffData.roles
                    phone = staffData.phone
                }
            }
        }.also {
            // editState is not yet assigned while the constructor builds the first state
            if (editState != null)
                editState.value = it
        }

    /**
     * Values from the derived source call onSuccess, the loading flag joins the aggregated loading
     * state, and a throwable sets status to Other with its message.
     */
    fun observeResult(
        result: LiveData<OperationResult2<ErrorResult, Unit>>,
        onSuccess: () -> Unit
    ) {
        identity.addSource(
            switchMapToLiveData(result)
        ) { onSuccess() }
        loadingAggregator += result.isLoading
        status.addSource(
            result.throwable
        ) { status.value = SessionStatus(SessionStatus.Status.Other, it.message) }
    }

    companion object {
        /**
         * Seeds the aggregated loading state with the loading flags of the three sources the
         * holder merges.
         */
        fun create(staffId: Int?, viewModel: StaffViewModel) =
            StaffLiveHolder(
                staffId,
                viewModel,
                LoadingAggregator(
                    setOf(
                        viewModel.staffMap.isLoading,
                        viewModel.keySettings.isLoading,
                        viewModel.roles.isLoading
                    )
                )
            )
    }

}
