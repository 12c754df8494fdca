package common

// Names that callers import from this package for classes that stand elsewhere in the tree.

typealias Currency = o.Currency2
typealias MoneyConverter = com.ixvaza.cps.model.utils.MoneyConverter
typealias OperationError = o.OperationError
typealias Constants = com.ixvaza.model.Constants
typealias SaleSummaryWithTaxesFragmentArgs = o.SaleSummaryWithTaxesFragmentArgs
typealias PaymentButtonViewModel = o.PaymentButtonViewModel
typealias TransactionType = o.TransactionType
typealias PaymentTermsAdapter = app.PaymentTermsAdapter
typealias PaymentTermsViewModel = app.PaymentTermsViewModel
typealias ErrorDomain = o.TextTriple
