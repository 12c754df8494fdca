package com.ixvaza.reader.model.config

/** Card interface a configuration tag applies to. */
enum class TlvMode {
    CONTACT,
    CONTACTLESS,
}
