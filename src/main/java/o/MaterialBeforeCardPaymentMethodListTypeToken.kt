package o

import com.google.gson.reflect.TypeToken

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class MaterialBeforeCardPaymentMethodListTypeToken : TypeToken<ArrayList<shared.CardPaymentMethod>>()
