package com.model.ixvaza.model.reader

/** The card readers a merchant can select. */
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
    MoreFun;

    /** What the server is told when this reader is selected. */
    val id: String
        get() = name
}
