package o

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData

class LoginDataViewModel3(loginDataService: LoginDataService) : ViewModel() {
    val loginStatus = MutableLiveData<Resource.Status?>()
    private val itemList = MediatorLiveData<List<String>?>()
    private val flag = MediatorLiveData<Boolean>()

    val loginStatusHolder = ReadOnlyLiveDataHolder(loginStatus)
    var itemListHolder = ReadOnlyLiveDataHolder(itemList)
    var flagHolder = ReadOnlyLiveDataHolder<Boolean>(flag)

    init {
        // Mirrors the login names from each login state into itemList.
        itemList.addSource(loginDataService.loginData.dataOnly()) { itemList.value = it.credentials.loginNames }
        // Loading states are filtered out, so flag only changes on finished results; emissions of
        // loginStatus re-apply the latest flag value without changing it.
        flag.combineInto(loginDataService.loginData.filterLiveData { !it.isLoading }, loginStatus) { a, _ -> flag.value = a?.isPresent }
    }

}
