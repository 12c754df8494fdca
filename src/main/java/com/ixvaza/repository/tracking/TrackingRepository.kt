/*
 * Declares tracking lookups for a Subsidiary: either a list of TrackingSummary entries or one
 * FormSection picked by a ResponseCode, both delivered through DataCallback.
 */
package com.ixvaza.repository.tracking

import com.ixvaza.repository.core.DataCallback
import o.FormSection
import o.ResponseCode
import support.Subsidiary
import o.ConsumerNode as TrackingSummary

interface TrackingRepository {
    fun getTrackingPackages(subsidiary: Subsidiary, callback: DataCallback<in List<TrackingSummary>>)
    fun getTrackingPackage(subsidiary: Subsidiary, responseCode: ResponseCode, callback: DataCallback<in FormSection>)
}
