package o

import com.google.gson.reflect.TypeToken
import support.Deposit

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class DepositTypeToken : TypeToken<Deposit>()
