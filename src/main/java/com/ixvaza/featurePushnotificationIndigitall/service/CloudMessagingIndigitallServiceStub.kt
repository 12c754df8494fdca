/*
 * No-op implementation of the push service. Both request methods return LiveData that already
 * holds a result, so observers get it at once. The init and notification methods do nothing.
 */
package com.ixvaza.featurePushnotificationIndigitall.service

import androidx.lifecycle.LiveData

import com.ixvaza.featurePushnotificationIndigitallPublic.service.CloudMessagingIndigitallService
import com.google.firebase.messaging.RemoteMessage

import common.ErrorModel
import common.Result
import androidx.lifecycle.MutableLiveData

class CloudMessagingIndigitallServiceStub: CloudMessagingIndigitallService {
    override fun userIdentification(): LiveData<Result<ErrorModel, Unit?>> {
        // Returns an idle success, not Success(Unit) as sendRegistration does.
        return MutableLiveData(Result.Success.Idle())
    }

    override fun sendRegistration(firebaseMessagingToken: String): LiveData<Result<ErrorModel, Unit?>> {
        // The token is ignored, and no request is made.
        return MutableLiveData(Result.Success(Unit))
    }

    override fun initFCMIndigitall() {
    }

    override fun generateIndigitallNotification(remoteMessage: RemoteMessage) {
    }
}
