package o

import com.google.gson.reflect.TypeToken
import support.CardPaymentMethod as MaterialAfterCardPaymentMethod

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class MaterialAfterCardPaymentMethodListTypeToken : TypeToken<java.util.ArrayList<MaterialAfterCardPaymentMethod>>()
