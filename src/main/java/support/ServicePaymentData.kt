package support

/** The answer to a service payment (PaymentResult) under the name ServicesRepositoryApi reads it by. */
typealias ServicePaymentData = PaymentResult
