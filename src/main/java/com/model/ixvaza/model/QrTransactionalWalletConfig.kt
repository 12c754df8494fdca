/*
 * A wallet QR configuration whose mode is always transactional; all constructor values pass
 * unchanged to QrWalletConfig.
 */
package com.model.ixvaza.model

class QrTransactionalWalletConfig(id: Int, enabled: Boolean, name: String, type: QrWalletConfig.Type) : QrWalletConfig(id, enabled, name, type) {

    override fun mode(): QrWalletConfig.Mode {
        return QrWalletConfig.Mode.TRANSACTIONAL
    }
}
