package common

import com.ixvaza.model.HistoryOperation
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.telvavel.ixvaza.serializers.dataserializers.DataSerializer
import java.util.HashMap

/**
 * The operation part of a manually keyed refund or annulment: the operation it reverses, the amount
 * given back with its currency, and the user who asks for it (the user id that the requests send,
 * as OperationsInterface's refund and annulment take it beside the operation).
 */
class OperationDataSerializer(
    private val loginData: MaterialLoginData,
    private val operation: HistoryOperation,
    private val money: MaterialMoney
) : DataSerializer {

    override fun serialize(): HashMap<String, String> {
        val data = HashMap<String, String>()
        data["operationId"] = operation.operationId.toString()
        data["amount"] = money.amount.toString()
        data["currencyCode"] = money.currency.isoCode
        data["userId"] = loginData.credentials.cacheHit.toString()
        return data
    }
}
