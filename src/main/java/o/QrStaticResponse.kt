package o

/** QrPaymentViewModel's name for the payment QR answer (common.QrCodeResponse). */
typealias QrStaticResponse = common.QrCodeResponse
