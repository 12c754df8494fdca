package com.model.ixvaza.model.reader

import java.io.Serializable

/** A reader's configuration record on the server (`v2/readers/{serialNumber}`): its versions and update status. */
data class ReaderConfigurationUpdate(
    val serialNumber: String,
    var configurationVersion: ReaderVersionNumber,
    val status: ReaderStatus,
    val terminalId: String,
    var version: ReaderVersionNumber,
    var firmwareVersion: String = "",
    val description: String = "",
) : Serializable {

    val id: String get() = serialNumber

    /** The version the reader runs now. */
    var currentVersion: ReaderVersionNumber
        get() = version
        set(value) { version = value }

    /** The version the reader is updated to. */
    val targetVersion: ReaderVersionNumber get() = configurationVersion

    /** Declared in the order of the ordinals that ReaderUpdateDataSerializer writes out. */
    enum class ReaderStatus { FACTORYSETTINGS, PROCESSING, COMPLETED }

    /** Which readers a listing asks for: those with an update to apply at once or when convenient. */
    enum class Type { IMMEDIATE, FLEXIBLE }
}
