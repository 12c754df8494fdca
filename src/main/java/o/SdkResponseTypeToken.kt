package o

import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.model.SdkResponse

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class SdkResponseTypeToken : TypeToken<SdkResponse>()
