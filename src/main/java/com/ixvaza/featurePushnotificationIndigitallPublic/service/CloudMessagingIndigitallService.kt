/*
 * Public contract for the push service, so callers and the DI binding depend only on this
 * interface and never on a concrete class.
 */
package com.ixvaza.featurePushnotificationIndigitallPublic.service

import androidx.lifecycle.LiveData

import com.google.firebase.messaging.RemoteMessage

import common.ErrorModel
import common.Result

interface CloudMessagingIndigitallService {
    fun userIdentification(): LiveData<Result<ErrorModel, Unit?>>
    fun sendRegistration(firebaseMessagingToken: String): LiveData<Result<ErrorModel, Unit?>>
    fun generateIndigitallNotification(remoteMessage: RemoteMessage)
    fun initFCMIndigitall()
}
