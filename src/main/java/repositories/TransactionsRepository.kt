/*
 * Declares cash annulment for a history operation with given reader settings, reporting the JSON
 * response body or GenericCallback errors.
 */
package repositories

import com.ixvaza.model.HistoryOperation
import com.google.gson.JsonObject
import o.ReaderSettings2

interface TransactionsRepository {
    fun makeCashAnnulation(settings: ReaderSettings2, operation: HistoryOperation, callback: CashAnnulmentCallback)

    interface CashAnnulmentCallback : GenericCallback {
        fun onSuccess(responseBody: JsonObject)
    }
}
