package o

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService

class LoginDataViewModel3(loginDataService: LoginDataService) : ViewModel() {
    val loginStatus = MutableLiveData<LoginStatus?>()
    private val itemList = MediatorLiveData<List<String>?>()
    private val flag = MediatorLiveData<Boolean>()

    val loginStatusHolder = ReadOnlyLiveDataHolder(loginStatus)
    var itemListHolder = ReadOnlyLiveDataHolder(itemList)
    var flagHolder = ReadOnlyLiveDataHolder<Boolean>(flag)

    init {
        // Mirrors the login names from each login state into itemList.
        itemList.addSource(loginDataService.loginData.toLoginState()) { itemList.value = it.loginInfo.loginNames }
        // Loading states are filtered out, so flag only changes on finished results; emissions of
        // loginStatus re-apply the latest flag value without changing it.
        flag.mergeLiveData(loginDataService.loginData.filter { it !is Loading }, loginStatus) { a, _ -> flag.value = a }
    }

}
