package o

import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.model.LocationElement

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class LocationElementTypeToken : TypeToken<LocationElement>()
