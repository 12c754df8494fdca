/*
 * Captures the TransactionRecord3 type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class TransactionRecord3TypeToken : TypeToken<TransactionRecord3>()
