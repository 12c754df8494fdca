package o

import com.google.gson.reflect.TypeToken
import com.model.ixvaza.mitaVan.model.BillToPay

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class BillToPaySerializerTypeToken : TypeToken<BillToPay>()
