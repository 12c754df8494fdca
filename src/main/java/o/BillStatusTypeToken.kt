/*
 * Captures the BillStatus type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class BillStatusTypeToken : TypeToken<BillStatus>()
