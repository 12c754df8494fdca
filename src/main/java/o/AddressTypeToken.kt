package o

import com.google.gson.reflect.TypeToken
import support.Address

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class AddressTypeToken : TypeToken<Address>()
