package o

import com.google.gson.reflect.TypeToken
import support.Card.State as CardState

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class CardStateTypeToken : TypeToken<CardState>()
