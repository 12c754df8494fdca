package o

import com.google.gson.reflect.TypeToken
import common.UserCapabilities

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class MaterialUserCapabilitiesTypeToken : TypeToken<UserCapabilities>()
