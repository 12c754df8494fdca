/*
 * Each require call publishes a DeviceRequired state holding the availability check, a device
 * callback and the log context factory. It returns a new LiveData that receives the device once
 * the callback is invoked. Observers of transactionState see the request and answer it through
 * that callback.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.requireDevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.payments.transaction.model.ConfigurableDevice
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep

class RequireDeviceStepImpl(
	private val isAvailable: () -> Boolean,
	private val version: Version,
	private val logContextFactory: LogContextFactory,
) : RequireDeviceStep {

	override fun canAbort() = true

	private val state = MutableLiveData<CardTransactionState.DeviceRequired>()

	override fun require(): LiveData<ConfigurableDevice> {
		val deviceLiveData = MutableLiveData<ConfigurableDevice>()
		// postValue hands the value to the main thread later, so calling require twice before
		// dispatch can leave observers seeing only the second request.
		state.postValue(
			CardTransactionState.DeviceRequired(
				isAvailable,
				OneTimeFunction1(version) { device: ConfigurableDevice -> deviceLiveData.postValue(device) },
				logContextFactory
			)
		)

		// Each call gets its own LiveData, so a device answers only the request whose callback
		// delivered it.
		return deviceLiveData
	}

	override val transactionState: LiveData<CardTransactionState.DeviceRequired> get() = state

	override fun toString() = RequireDeviceStepImpl::class.simpleName.toString()

}
