/*
 * Publishes a one-time device integrity verdict as LiveData. The constructor runs a RootBeer root
 * check once. It posts success when the device is not rooted, and an Unknown error otherwise. The
 * verdict then stays fixed for the life of the instance.
 */
package com.ixvaza.core.security.integrityverifier.rootbeer

import android.content.Context
import androidx.lifecycle.LiveData
import com.ixvaza.core.security.integrityverifier.model.SecureServiceError
import com.ixvaza.core.security.integrityverifier.service.SecureService
import androidx.lifecycle.MutableLiveData
import o.OperationResult2

class SecureServiceRootbeer(private val context: Context) : SecureService {

    private val integrityGranted: LiveData<OperationResult2<SecureServiceError, Boolean>>

    override fun isIntegrityGranted(): LiveData<OperationResult2<SecureServiceError, Boolean>> {
        return integrityGranted
    }

    init {

        // Starts in Loading because postValue delivers on the main thread later, so early
        // observers see a pending state first.
        val mldIsDeviceRooted =
            MutableLiveData<OperationResult2<SecureServiceError, Boolean>>(OperationResult2.Loading())

        // The root check runs synchronously on the constructing thread.
        if (!RootBeerRootValidator.create(context).isDeviceRooted()) {
            mldIsDeviceRooted.postValue(OperationResult2.Success(true))
        } else
            mldIsDeviceRooted.postValue(OperationResult2.Error(SecureServiceError.Unknown))

        integrityGranted = mldIsDeviceRooted
    }
}
