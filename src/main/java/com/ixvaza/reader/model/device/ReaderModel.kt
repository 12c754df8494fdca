package com.ixvaza.reader.model.device

/** The reader hardware models this module drives. */
enum class ReaderModel {
    NotSet,
    Drd50,
    GardazoQposBt,
    GardazoQposCute,
    GardazoQposMini,
    GardazoMagicPos,
    Bluepad,
    Phone,
    SelderixSmartPos,
    MoreFunSmartPos,
}
