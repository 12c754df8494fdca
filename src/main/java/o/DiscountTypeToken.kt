package o

import com.google.gson.reflect.TypeToken
import com.ixvaza.model.Discount

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class DiscountTypeToken : TypeToken<Discount>()
