package core

import java.io.Serializable

/**
 * A bill or service payment of the history: the company and the service paid, the amount and the
 * payment's reference. The detail screen shows the company over the service; the sale's single
 * product is named after the service.
 */
class ServicePaymentOperation(
    @JvmField val companyCode: String,
    @JvmField val companyName: String,
    @JvmField val serviceCode: String,
    @JvmField val serviceName: String,
    @JvmField val amount: Double,
    @JvmField val reference: String
) : Serializable {
    @JvmField
    val title: String = companyName

    @JvmField
    val subtitle: String = serviceName

    @JvmField
    val description: String = serviceName
}
