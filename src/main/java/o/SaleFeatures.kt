package o

/** The merchant's sale switch the wallet sale screen reads: whether it may sell typed (custom) amounts. */
class SaleFeatures {
    @JvmField var customSaleEnabled: Boolean = false
}
