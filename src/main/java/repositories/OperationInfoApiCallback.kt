/*
 * Forwards a successful JSON response from the operation-info endpoints to a
 * GetOperationInfoCallback, while GenericApiCallback routes errors and expired sessions to the
 * same callback.
 */
package repositories

import android.content.res.Resources
import com.google.gson.JsonObject

@Suppress("LeakingThis")
class OperationInfoApiCallback(private val resultCallback: HistoryRepository.GetOperationInfoCallback,
                               resources: Resources) : GenericApiCallback<JsonObject>(resultCallback, resources) {
    override fun onSuccess(operationInfo: JsonObject) {
        resultCallback.onSuccess(operationInfo)
    }
}
