package common

// Names that callers import from this package for classes that stand elsewhere in the tree.

typealias Currency = o.Currency2
typealias OperationError = o.OperationError
typealias Constants = com.ixvaza.model.Constants
typealias TransactionType = o.TransactionType
typealias PaymentTermsAdapter = app.PaymentTermsAdapter
typealias ErrorDomain = o.TextTriple
typealias CardData = support.CardData
typealias Country = support.Country
typealias ReaderData = support.ReaderData
