package com.model.ixvaza.model.reader

/**
 * The card readers a merchant can select. MaterialSettingsFragment.bindReaderModel switches on the
 * ordinal: 0 is the audio Drd50, 1 the Bluepad, 5 the MagicPos, 4 (NotSet, mapped to Drd50 first)
 * the other Bluepad branch; the rest take the Gardazo icon.
 */
enum class ReaderModel {
    Drd50,
    Bluepad,
    GardazoQposBt,
    GardazoQposCute,
    NotSet,
    GardazoMagicPos,
    GardazoQposMini,
    Phone,
    SelderixSmartPos,
    MoreFun;

    /** What the server is told when this reader is selected. */
    val id: String
        get() = name
}
