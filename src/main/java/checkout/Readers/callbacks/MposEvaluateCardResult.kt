/*
 * Closed set of outcomes: one shared accepted instance, or a rejection that carries its message.
 */
package checkout.Readers.callbacks

sealed class MposEvaluateCardResult {
    object CardAccepted : MposEvaluateCardResult()
    class CardRejected(val errorMessage: String) : MposEvaluateCardResult()
}
