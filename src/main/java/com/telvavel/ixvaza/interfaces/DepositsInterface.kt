/*
 * Declares the Retrofit calls for deposits and cash-out. It lists deposits page by page, reads one
 * deposit by id on a v2 path, requests a withdrawal, transfer or deposit from an Amount, and looks
 * up the recipient details for an account number. The listing and the single read return
 * unexecuted Calls. The requests and the lookup are suspend functions that return a
 * NetworkResponse.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.core.paging.PagedResponse
import com.telvavel.ixvaza.interfaces.DepositsInterface.Companion.Resource.Cashout
import com.telvavel.ixvaza.interfaces.DepositsInterface.Companion.Resource.RecipientDetails
import com.telvavel.ixvaza.interfaces.DepositsInterface.Companion.Resource.V2
import com.telvavel.ixvaza.model.Amount
import com.telvavel.ixvaza.responseAdapter.NetworkResponse

import o.Deposit
import o.TextTriple
import o.AccountDetails
import o.ThirdPartyOwner
import o.ValuePair

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getDeposits sends its parameters as query text, e.g. offset 40 and limit 20 append
 * &offset=40&limit=20 after the state.
 */
interface DepositsInterface {

    /**
     * Requests the deposits in the given [state], paged by [offset] and [limit].
     * */
    @GET("deposits")
    fun getDeposits(
        @Query("state") state: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<PagedResponse<Deposit>>

    /**
     * Requests for a deposit by [id]
     * @param id deposit id
     * */
    @GET(V2.Deposits.__ID__)
    fun getDeposit(@Path("id") id: Int): Call<Deposit>

    /**
     * Requests a withdrawal of [amount].
     * */
    @POST(Cashout.WITHDRAWAL)
    suspend fun requestWithdrawal(@Body amount: Amount):
            NetworkResponse<TextTriple, Deposit>

    /**
     * Requests a transfer of [amount].
     * */
    @POST(Cashout.TRANSFER)
    suspend fun requestTransfer(@Body amount: Amount):
            NetworkResponse<TextTriple, Deposit>

    /**
     * Requests a deposit of [amount].
     * */
    @POST("deposits")
    suspend fun requestDeposit(@Body amount: Amount):
            NetworkResponse<TextTriple, Deposit>

    /**
     * Requests the recipient details of the account [accountNumber].
     * */
    @GET(RecipientDetails.__ID__)
    suspend fun requestThirdPartyAccountToTransfer(
        @Path("id") accountNumber: String
    ): NetworkResponse<TextTriple, ValuePair<AccountDetails, ThirdPartyOwner>>


    companion object {
        object Resource {
            /**
             * WITHDRAWAL and TRANSFER build on CASHOUT, which gives cash-out/withdrawal and
             * cash-out/transfer.
             */
            object Cashout {
                const val CASHOUT = "cash-out"
                const val WITHDRAWAL = "$CASHOUT/withdrawal"
                const val TRANSFER = "$CASHOUT/transfer"
            }

            /**
             * The account number fills {id} after URL encoding, e.g. 0123 requests
             * deposits/recipient-detail/0123.
             */
            object RecipientDetails {
                const val RECIPIENT_DETAILS = "deposits/recipient-detail"
                const val __ID__ = "$RECIPIENT_DETAILS/{id}"
            }

            /**
             * Only the single-deposit read uses this v2 path. Listing and requesting a deposit
             * share the unversioned deposits path and are told apart by GET versus POST.
             */
            object V2 {
                object Deposits {
                    const val __ID__ = "v2/deposits/{id}"
                }
            }
        }
    }
}
