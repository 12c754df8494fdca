package o

/** The merchant's sale switch the wallet sale screen reads: whether it may sell typed (custom) amounts. */
class SaleFeatures : java.io.Serializable {
    @JvmField var customSaleEnabled: Boolean = false
}
