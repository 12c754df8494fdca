package o

import com.google.gson.reflect.TypeToken
import shared.ServiceOperationPaymentResponse

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class ServiceOperationPaymentResponseTypeToken : TypeToken<ServiceOperationPaymentResponse>()
