package common

typealias PaymentButtonViewModel = o.PaymentButtonViewModel
