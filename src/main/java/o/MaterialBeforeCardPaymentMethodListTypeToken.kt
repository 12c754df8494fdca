package o

import com.google.gson.reflect.TypeToken
import shared.CardPaymentMethod as ReaderUpdateRecord

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class MaterialBeforeCardPaymentMethodListTypeToken : TypeToken<ArrayList<ReaderUpdateRecord>>()
