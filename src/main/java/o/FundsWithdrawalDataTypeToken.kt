package o

import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.model.FundsWithdrawalData

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class FundsWithdrawalDataTypeToken : TypeToken<FundsWithdrawalData>()
