/*
 * Stops a SmartPosService by ending the EMV card check and then turning off all LEDs, and exposes
 * one shared instance.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.hardware.selderix.services.SmartPosService

internal class SmartPosStopAction : (SmartPosService) -> Unit {
	override fun invoke(service: SmartPosService) {
		service.emv.stopCheckCard()
		service.led.turnOffAll()
	}

	companion object {

		/**
		 * The action holds no state, so this single instance can be reused by every caller.
		 */
		val instance = SmartPosStopAction()

	}

}
