/*
 * Captures the nested DataRecord.Extra type in a Gson TypeToken.
 */
package o

import com.google.gson.reflect.TypeToken

class DataRecordExtraTypeToken : TypeToken<DataRecord.Extra>()
