package o

import com.google.gson.reflect.TypeToken
import support.PaymentResult

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class TransactionPaymentResultSuccessTypeToken : TypeToken<PaymentResult>()
