package o

import com.google.gson.reflect.TypeToken
import support.Card.Status as CardReportState

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class CardReportStateTypeToken : TypeToken<CardReportState>()
