package common

/** ServicesInterface's name for support.PaymentResult. */
typealias PaymentResult = support.PaymentResult
