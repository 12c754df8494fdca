package o

import com.ixvaza.model.Client
import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

data class MaterialRecord(@JvmField val money: MaterialMoney?, @JvmField val quantity: Int, @JvmField val client: Client?, @JvmField val reference: String?) : Serializable {
    /**
     * The labels in this string are fixed text and do not match the property names.
     */
    override fun toString(): String = "getRawAmountNotRunded(isValidPerfMetric=$money, JCERSAPublicKey=$quantity, addByteArrays=$client, CipherOutputStream=$reference)"
}
