package support

import com.ixvaza.model.Client
import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

/** The sale a receipt is sent for: its total, operation id, client (if any) and authorization code. */
class ReceiptOperationData(
    @JvmField val total: MaterialMoney?,
    @JvmField val operationId: Int,
    @JvmField val client: Client?,
    @JvmField val authorizationCode: String?
) : Serializable
