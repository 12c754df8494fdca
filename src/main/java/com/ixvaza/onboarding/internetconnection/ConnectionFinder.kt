/*
 * Contract for checking connectivity now and observing network requests.
 */
package com.ixvaza.onboarding.internetconnection

import androidx.lifecycle.LiveData

interface ConnectionFinder {

    fun hasConnection(): Boolean
    fun requestNetwork(): LiveData<Boolean>
    fun stopRequests()

}
