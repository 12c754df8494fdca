package o

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

/**
 * What an entry of a service or recharge accepts: lengths, amount range and the kind of value.
 */
class DataConstraints private constructor(
    val maxLength: Int?,
    val minLength: Int?,
    val maxAmount: MaterialMoney?,
    val minAmount: MaterialMoney?,
    val format: FormatType?
) : Serializable {

    enum class FormatType {
        TransportCard,
        Mobile,
        Phone,
        Number,
        Document
    }

    class Builder {
        var maxLength: Int? = null
        var minLength: Int? = null
        var maxAmount: MaterialMoney? = null
        var minAmount: MaterialMoney? = null
        var format: FormatType? = null

        fun build(): DataConstraints = DataConstraints(maxLength, minLength, maxAmount, minAmount, format)
    }
}
