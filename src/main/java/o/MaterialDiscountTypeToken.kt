package o

import com.google.gson.reflect.TypeToken

/**
 * Supplies the Discount type (what MaterialDiscountDeserializer returns) to Gson as a captured superclass argument.
 */
class MaterialDiscountTypeToken : TypeToken<Discount>()
