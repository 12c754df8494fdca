/*
 * Captures the nested DataRecord.Entry type in a Gson TypeToken.
 */
package o

import com.google.gson.reflect.TypeToken

class DataRecordEntryTypeToken : TypeToken<DataRecord.Entry>()
