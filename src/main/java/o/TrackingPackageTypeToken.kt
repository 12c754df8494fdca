package o

import com.google.gson.reflect.TypeToken
import o.TrackingPackage

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class TrackingPackageTypeToken : TypeToken<TrackingPackage>()
