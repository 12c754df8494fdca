package o

import com.google.gson.reflect.TypeToken
import support.BankAccountUpdateResult

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class BankAccountResponseTypeToken : TypeToken<BankAccountUpdateResult>()
