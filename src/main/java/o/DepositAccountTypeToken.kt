package o

import com.google.gson.reflect.TypeToken
import support.DepositAccount

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class DepositAccountTypeToken : TypeToken<DepositAccount>()
