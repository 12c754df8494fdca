package o

import com.google.gson.reflect.TypeToken
import o.ContentWrapper

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class BankAccountTypeToken : TypeToken<ContentWrapper>()
