package com.ixvaza.reader.model.device

import com.ixvaza.cps.model.model.transaction.reader.BatteryInfo

/** What a connected reader reports about itself. */
data class ReaderInfo(
    val serial: String?,
    val firmwareVersion: String,
    val hardwareVersion: String,
    val sdkVersion: String,
    val model: ReaderModel,
    val batteryInfo: BatteryInfo?,
    val isEnablementTokenRequired: Boolean? = null,
)
