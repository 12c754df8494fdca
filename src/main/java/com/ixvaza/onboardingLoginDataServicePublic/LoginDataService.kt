/*
 * Declares operations that replace a MaterialLoginData record or change single parts of it, and
 * exposes that record to observers as LiveData wrapped in Resource, also through the loginData
 * extension property.
 */
package com.ixvaza.onboardingLoginDataServicePublic

import androidx.lifecycle.LiveData
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.reader.ReaderModel
import o.EntityId
import o.LoginCallback
import o.Request2
import o.Resource

interface LoginDataService {
  fun update(data: MaterialLoginData)
  fun updateOnMainThread(data: MaterialLoginData)

  fun getLoginData(): LiveData<Resource<MaterialLoginData>>

  fun setSusidiaryDepositAccount(accountDescription: Request2)

  fun updateTransactionKey(entityId: EntityId)

  fun updateSelectedReader(reader: ReaderModel)

  /**
   * Callers may omit loginCallback, which then defaults to null.
   */
  fun decreaseReaderCountBy(readerQuantity: Int, loginCallback: LoginCallback? = null)
  fun disableTapOnPhone()

}

/** [LoginDataService.getLoginData] under the property name its Kotlin callers read. */
val LoginDataService.loginData: LiveData<Resource<MaterialLoginData>> get() = getLoginData()
