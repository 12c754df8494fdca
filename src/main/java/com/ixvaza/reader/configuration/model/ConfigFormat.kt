package com.ixvaza.reader.configuration.model

/** Form in which a configuration bundle item is given. */
enum class ConfigFormat {
    FIRMWARE_FILE,
    XML_FILE,
    APPCAPKPAIR,
}
