/*
 * Publishes one flexible-update availability to a MutableLiveData: FLEXIBLE when the request's
 * reader model appears in the given set and the flag is true, else FLEXIBLE_NOT_AVAILABLE.
 */
package com.ixvaza.featureReaderConfig.service

import com.ixvaza.featureReaderConfigPublic.model.ReaderCheckRequest
import com.model.ixvaza.model.reader.ReaderModel
import androidx.lifecycle.MutableLiveData
import common.UpdateAvailability

internal class FlexibleStatusSetter(
    private val target: MutableLiveData<UpdateAvailability>,
) :
    (
        HashSet<ReaderModel>,
        Boolean,
        ReaderCheckRequest,
    ) -> Unit {
    override fun invoke(
        flexibleList: HashSet<ReaderModel>,
        flexibleAvailable: Boolean,
        request: ReaderCheckRequest,
    ) {
        // check if reader model is available on flexible update list and if it's available
        val available = if (flexibleList.any { it == request.getReaderInfo().readerModel } && flexibleAvailable) {
            UpdateAvailability.FLEXIBLE
        } else {
            // An empty set or a false flag both lead here.
            UpdateAvailability.FLEXIBLE_NOT_AVAILABLE
        }
        // Assigning value, not posting, needs a main-thread caller.
        target.value = available
    }
}
