package com.model.ixvaza.model

import o.LabelPair

// El id recibido se ignora; siempre se usa -1.
class QrSettingsWalletConfig(id: Int, enabled: Boolean, name: String, type: QrWalletConfig.Type): QrWalletConfig(-1, enabled, name, type) {
    var label: LabelPair? = null

    override fun mode(): QrWalletConfig.Mode {
        return QrWalletConfig.Mode.SETTINGS
    }
}
