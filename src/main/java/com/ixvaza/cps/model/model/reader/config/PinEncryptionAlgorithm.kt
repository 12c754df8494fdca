package com.ixvaza.cps.model.model.reader.config

enum class PinEncryptionAlgorithm {
    DUKPT,
    TRIPLE_DES
}
