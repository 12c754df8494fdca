package o

import com.google.gson.reflect.TypeToken
import o.TextTriple

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class RemoteErrorTypeToken : TypeToken<TextTriple>()
