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

    enum class ReaderStatus { PROCESSING, COMPLETED, FACTORYSETTINGS }

    /** Which readers a listing asks for: those with an update to apply at once or when convenient. */
    enum class Type { IMMEDIATE, FLEXIBLE }
}
