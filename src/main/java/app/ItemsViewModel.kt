/*
 * Exposes items and view state as LiveData: state starts at NoError, the given items are posted,
 * and visible items derive from the staff view model's subsidiaries.
 */
package app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.utils.ixvaza.viewModel.MutableLiveEvent
import o.LiveDataUtils
import o.StaffViewModel
import o.Subsidiary as Item
import o.SubsidiariesState as ViewState
import support.BaseViewModel

class ItemsViewModel(
    staffViewModel: StaffViewModel,
    private val items: List<Item>
) : BaseViewModel() {

    val visibleItems: LiveData<List<Item>> = LiveDataUtils.distinct(LiveDataUtils.dataOf(staffViewModel.subsidiaries))
    val refreshEvent = MutableLiveEvent<Unit>()
    val messageEvent = MutableLiveEvent<List<Item>>()
    val itemsData = MutableLiveData<List<Item>>()
    val stateData = MutableLiveData<ViewState>()

    init {
        stateData.value = ViewState(ViewState.Status.NoError)
        // postValue delivers asynchronously, unlike the direct assignment to stateData above.
        itemsData.postValue(items)
    }
}
