package support

import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState
import java.io.Serializable

/** Body of the electronic-bill account's status change (BillingInterface.changeStatus): the status asked for. */
class AccountStatusRequest(val status: BillingAccountState.AccountStatus?) : Serializable
