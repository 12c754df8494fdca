package shared

/** An installment option: its installment id and name, and the number of payments when the server gives one. */
class InstallmentPaymentOption(
    @JvmField val installmentCount: Int,
    @JvmField val name: String,
    @JvmField val numberOfPayments: Int? = null
) : PaymentOption
