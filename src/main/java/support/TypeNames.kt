package support

// Names that callers import from this package for classes that stand elsewhere in the tree.

typealias Currency = o.Currency2
typealias RepositoryError<E> = com.ixvaza.cps.repository.core.RepositoryError<E>
typealias DepositDetailItem = o.ChildDepositDetailItem
