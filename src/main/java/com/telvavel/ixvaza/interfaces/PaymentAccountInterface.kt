/*
 * Reads and updates the user's payment account. retrieveAccountData is a suspend call that must
 * run in a coroutine and returns a NetworkResponse directly, while updateBankAccount returns a
 * Call the caller must execute.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import support.BankAccountUpdateResult as AccountUpdateResult
import o.Request2
import o.TextTriple
import o.TransactionRecord
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface PaymentAccountInterface {

    companion object {
        private object Resource {

            object Account {
                /**
                 * retrieveAccountData sends a parameterless GET to this path.
                 */
                const val TYPE = "account/type"
                const val CBU = "account/cbu"
                /**
                 * updateBankAccount sends its Request2 argument here as the serialized PUT body.
                 */
                const val BANK_ACCOUNT = "account/bank-account"
            }
        }
    }

    /**
     * Obtiene información de la cuenta del uauario
     * */
    @GET(Resource.Account.TYPE)
    suspend fun retrieveAccountData(): NetworkResponse<TextTriple, TransactionRecord>

    /**
     * Actualiza la cuenta del usuario
     * */
    @PUT(Resource.Account.BANK_ACCOUNT)
    fun updateBankAccount(@Body accountInfo: Request2): Call<AccountUpdateResult>

}
