package o

import com.utils.ixvaza.viewModel.MutableLiveEvent

class SelectionViewModel(padType: StaffViewModel, private val selectedId: Int) : BaseViewModel() {

    val chips = padType.items.toResultLiveData()
    val selectionEvent = MutableLiveEvent<Unit>()
    val idEvent = MutableLiveEvent<Int>()

    /**
     * Holds the chip whose id equals selectedId; if no chip matches, nothing is posted.
     */
    private val selectedChip = MediatingLiveData<KeySettings>().apply {
        addSource(chips) { paymentMethods ->
            paymentMethods!!
                .find { it.id == selectedId }
                ?.let { postValue(it) }
        }
    }
}
