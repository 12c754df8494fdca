package o

/** The prepaid card view model that the presentation module builds (PrepaidCardSrcFactory) over the scoped movement. */
class PrepaidCardSrc(val transaction: TransactionRecord) : BaseViewModel()
