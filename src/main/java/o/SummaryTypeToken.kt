package o

import com.google.gson.reflect.TypeToken
import com.ixvaza.view.HistorySummary

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class SummaryTypeToken : TypeToken<HistorySummary>()
