/*
 * Implements TrackingRepository by creating a SubsidiaryInterface service on every call and
 * enqueueing the request, so results arrive later through RepositoryDataApiCallback, which wraps
 * the caller's callback together with ApiErrorHandler.
 */
package com.ixvaza.repository.tracking

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.SubsidiaryInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import o.FormSection
import o.ResponseCode
import support.Subsidiary
import o.ConsumerNode as TrackingSummary

class TrackingRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val apiErrorHandler: ApiErrorHandler
) : TrackingRepository {

    override fun getTrackingPackages(
        subsidiary: Subsidiary,
        callback: DataCallback<in List<TrackingSummary>>
    ) {
        // The subsidiary id is sent in its string form, so an id of 42 goes out as "42".
        val response = serviceGenerator.createService(SubsidiaryInterface::class.java)
            .getTrackingPackages(subsidiary.id.toString())
        response.enqueue(RepositoryDataApiCallback(callback, apiErrorHandler))
    }


    override fun getTrackingPackage(
        subsidiary: Subsidiary,
        responseCode: ResponseCode,
        callback: DataCallback<in FormSection>
    ) {
        // Only the code field of the ResponseCode is sent, next to the subsidiary id string.
        val response = serviceGenerator.createService(SubsidiaryInterface::class.java)
            .getTrackingPackage(subsidiary.id.toString(), responseCode.code)
        response.enqueue(RepositoryDataApiCallback(callback, apiErrorHandler))
    }
}
