/*
 * Holds one company for a detail screen and publishes it and an empty label when created,
 * alongside events for dialog visibility and a selected service.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.Service
import com.utils.ixvaza.viewModel.MutableLiveEvent

class CompanyDetailViewModel(val company: Company) : ViewModel() {
    val dialogVisible = MutableLiveEvent<Boolean>()
    var label = MutableLiveData<String>()
    private val errorMessage = MutableLiveEvent<String>()
    val companyState = MutableLiveData<Company>()
    val serviceSelected = MutableLiveEvent<Service>()

    init {
        label.postValue("")
        companyState.postValue(company)
    }
}
