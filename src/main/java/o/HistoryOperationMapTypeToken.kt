/*
 * Keeps String keys and HistoryOperation values of the LinkedHashMap for Gson.
 */
package o

import com.ixvaza.model.HistoryOperation
import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class HistoryOperationMapTypeToken : TypeToken<LinkedHashMap<String, HistoryOperation>>()
