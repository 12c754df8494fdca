package com.ixvaza.reader.configuration.model

/** Kind of a file inside a configuration bundle item. */
enum class FileType {
    JSON_FULL,
    FIRMWARE_BIN,
    FIRMWARE_ASC,
    XML_FULL,
    CA_KEYS,
    EMV_CONFIG,
}
