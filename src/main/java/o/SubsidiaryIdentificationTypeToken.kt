package o

import com.google.gson.reflect.TypeToken
import support.SubsidiaryIdentification

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class SubsidiaryIdentificationTypeToken : TypeToken<SubsidiaryIdentification>()
