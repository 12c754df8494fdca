package com.ixvaza.reader.configuration.model

/** What a configuration bundle item configures on the reader. */
enum class ReaderConfigType {
    FIRMWARE,
    EMV_CONFIGURATION,
}
