package common

typealias PaymentTermsViewModel = app.PaymentTermsViewModel
