package o

/**
 * The billing user of TaxInfo.user: its point of sale and its account status, a PointOfSaleAccount
 * (its JSON keys: pointOfSale, accountStatus, id).
 */
typealias ThreadLocalEventLoop = PointOfSaleAccount
