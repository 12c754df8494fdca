package support

import com.ixvaza.model.Client
import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

data class ReceiptOperationData(@JvmField val total: MaterialMoney?, @JvmField val operationId: Int, @JvmField val client: Client?, @JvmField val authorizationCode: String?) : Serializable {
    /**
     * The labels in this string are fixed text and do not match the property names.
     */
    override fun toString(): String = "getRawAmountNotRunded(isValidPerfMetric=$total, JCERSAPublicKey=$operationId, addByteArrays=$client, CipherOutputStream=$authorizationCode)"
}
