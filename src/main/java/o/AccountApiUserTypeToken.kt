/*
 * Captures the AccountApiUser type in a token so Gson can read it.
 */
package o

import com.telvavel.ixvaza.model.AccountApiUser
import com.google.gson.reflect.TypeToken

class AccountApiUserTypeToken : TypeToken<AccountApiUser>()
