/*
 * Captures the Amount type in a Gson TypeToken for deserialization.
 */
package o

import com.telvavel.ixvaza.model.Amount
import com.google.gson.reflect.TypeToken

class AmountTypeToken : TypeToken<Amount>()
