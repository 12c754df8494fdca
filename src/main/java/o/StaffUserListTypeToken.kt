package o

import com.google.gson.reflect.TypeToken
import o.StaffUser

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class StaffUserListTypeToken : TypeToken<ArrayList<StaffUser>>()
