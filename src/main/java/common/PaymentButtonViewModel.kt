package common

internal typealias PaymentButtonViewModel = o.PaymentViewModel2
