package o

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import support.Card

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class CardListTypeToken : TypeToken<ArrayList<Card>>()
