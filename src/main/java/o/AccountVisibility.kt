/*
 * Gson maps the accountBalanceIsVisible key to a mutable flag; createVisible builds it set true.
 */
package o

import com.google.gson.annotations.SerializedName

data class AccountVisibility(
    @SerializedName("accountBalanceIsVisible") var accountBalanceIsVisible: Boolean
) {

    companion object {

        fun createVisible() = AccountVisibility(true)
    }
}
