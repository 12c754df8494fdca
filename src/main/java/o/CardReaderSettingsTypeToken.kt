package o

import com.google.gson.reflect.TypeToken
import support.CardReaderSettings

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class CardReaderSettingsTypeToken : TypeToken<CardReaderSettings>()
