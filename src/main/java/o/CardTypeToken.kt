package o

import com.google.gson.reflect.TypeToken
import support.Card

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class CardTypeToken : TypeToken<Card>()
