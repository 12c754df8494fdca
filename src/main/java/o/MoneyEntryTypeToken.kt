/*
 * Captures the MoneyEntry type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class MoneyEntryTypeToken : TypeToken<MoneyEntry>()
