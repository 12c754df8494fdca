package com.ixvaza.reader.configuration.model

import com.ixvaza.reader.model.device.ReaderModel

/** The reader model and the hardware versions (a pattern) a configuration bundle item is for. */
data class ReaderConfigRequirement(val reader: ReaderModel, val hardwareVersion: String)
