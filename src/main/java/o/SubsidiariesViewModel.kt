package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.utils.ixvaza.viewModel.MutableLiveEvent
import java.io.Serializable

/** The subsidiary picker of the staff form: the merchant's subsidiaries, starting on the form's selection. */
class SubsidiariesViewModel(initial: Serializable, staffStore: StaffViewModel) : ViewModel() {

    val subsidiaries: LiveData<List<Subsidiary>> = LiveDataUtils.dataOf(staffStore.subsidiaries)

    @Suppress("UNCHECKED_CAST")
    val selectedSubsidiaries = MutableLiveData<List<Subsidiary>>(initial as List<Subsidiary>)

    val closeEvent = MutableLiveEvent<Unit>()
    val confirmEvent = MutableLiveEvent<List<Subsidiary>>()

    val state = MediatorLiveData<SubsidiariesState>().apply {
        value = SubsidiariesState(SubsidiariesState.Status.NoError)
        addSource(staffStore.subsidiaries) {
            if (it.isError) value = SubsidiariesState(SubsidiariesState.Status.Other, it.error?.message)
        }
    }
}
