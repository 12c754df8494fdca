package o

import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.model.CardPinChange

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class CardPinChangeTypeToken : TypeToken<CardPinChange>()
