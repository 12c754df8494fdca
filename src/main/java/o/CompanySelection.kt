/*
 * Holds a mutable flag and a count, the count defaulting to the default catalog company's id.
 */
package o

import com.model.ixvaza.digitalWallet.servicesPay.Company

data class CompanySelection(
    var flag: Boolean = false,
    var count: Int = Company.Catalog.Default.company.id
) {
    override fun toString(): String =
        "dematerialize(CipherOutputStream=" + flag + ", addByteArrays=" + count + ")"
}
