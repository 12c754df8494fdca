/*
 * Turns a Unit input into an UpdateTiming picked by the captured flag: true gives IMMEDIATE, and
 * false gives IMMEDIATE_NOT_AVAILABLE.
 */
package com.ixvaza.featureReaderConfig.service

import common.UpdateAvailability as UpdateTiming

internal class `ReaderUpdateStatusFeatureService$4$3`(private val immediate: Boolean) : (Unit) -> UpdateTiming {
    override fun invoke(p1: Unit): UpdateTiming = if (immediate) UpdateTiming.IMMEDIATE else UpdateTiming.IMMEDIATE_NOT_AVAILABLE
}
