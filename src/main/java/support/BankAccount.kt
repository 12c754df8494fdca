package support

import com.model.ixvaza.model.MaterialMoney

/** An account type that a card payment method offers instead of installments; sent by the method's installment id. */
class BankAccount(
    override val installmentId: Int,
    @JvmField val name: String,
    @JvmField val number: String
) : InstallmentStore, NullDisplay {
    override fun name(): String = ""
    override fun name(materialMoney: MaterialMoney): String = name
    override fun count(): Int = installmentId
}
