/*
 * Captures the DataRecord type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class DataRecordTypeToken : TypeToken<DataRecord>()
