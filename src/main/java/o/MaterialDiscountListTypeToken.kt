package o

import com.google.gson.reflect.TypeToken

/**
 * Supplies the discounts-by-id map type (what MaterialDiscountListDeserializer returns) to Gson as a captured superclass argument.
 */
class MaterialDiscountListTypeToken : TypeToken<HashMap<String, Discount>>()
