package support

typealias PaymentStatus = payment.PaymentStatus
