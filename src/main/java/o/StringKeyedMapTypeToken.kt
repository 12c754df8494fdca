package o

import com.google.gson.reflect.TypeToken
import java.util.LinkedHashMap

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class StringKeyedMapTypeToken : TypeToken<LinkedHashMap<String, KeyedEntry>>()
