package o

import com.google.gson.reflect.TypeToken
import com.model.ixvaza.mitaVan.model.Company

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class CompaniesTypeToken : TypeToken<List<Company>>()
