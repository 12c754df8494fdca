package support

import com.google.gson.annotations.SerializedName
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState

data class AccountStatusRequest(@SerializedName("accountStatus") val accountStatus: BillingAccountState.AccountStatus) {
    /**
     * The string form prints only the account status field.
     */
    override fun toString(): String = "hmacSha512(accountStatus=$accountStatus)"
}
