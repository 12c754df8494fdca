package common

// Names that callers import from this package for classes that stand elsewhere in the tree.

typealias Currency = o.Currency2
typealias OperationError = o.OperationError
typealias PaymentTermsAdapter = app.PaymentTermsAdapter
typealias ErrorDomain = o.TextTriple
typealias Country = support.Country
