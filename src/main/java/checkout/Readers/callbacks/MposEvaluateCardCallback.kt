/*
 * Serializable callback with one method that turns card data into an accepted or rejected result.
 */
package checkout.Readers.callbacks

import java.io.Serializable

interface MposEvaluateCardCallback : Serializable {
    fun evaluateCard(data: MposEvaluateCardData): MposEvaluateCardResult
}
