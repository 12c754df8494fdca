package o

import java.io.Serializable

/**
 * The checkout settings a Facturator works with: amounts are made in this currency.
 */
class CheckoutConfig(@JvmField val currency: Currency2) : Serializable
