package common

/** QrInterface's name for the payment QR answer (QrCodeResponse). */
typealias QrCodeInfo = QrCodeResponse
