/*
 * Captures the TransactionRecord2 type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class TransactionRecord2TypeToken : TypeToken<TransactionRecord2>()
