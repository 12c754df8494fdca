package o

import com.google.gson.reflect.TypeToken
import support.TermsAndConditionsData

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class TermsAndConditionsTypeToken : TypeToken<TermsAndConditionsData>()
