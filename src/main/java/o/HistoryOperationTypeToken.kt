package o

import com.google.gson.reflect.TypeToken
import com.ixvaza.model.HistoryOperation

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class HistoryOperationTypeToken : TypeToken<HistoryOperation>()
