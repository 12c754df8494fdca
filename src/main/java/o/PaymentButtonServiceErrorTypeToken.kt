/*
 * Captures the PaymentButtonServiceError type in a Gson TypeToken for deserialization.
 */
package o

import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.google.gson.reflect.TypeToken

class PaymentButtonServiceErrorTypeToken : TypeToken<PaymentButtonServiceError>()
