package o

import com.google.gson.reflect.TypeToken
import core.Installment

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class InstallmentTypeToken : TypeToken<Installment>()
