/*
 * Declares Retrofit endpoints for digital account data: a single movement, pending movements,
 * account details, paged movement history, and account closure options. Paths sit in a private
 * nested Resource object. Routes with {id} take an Int, which Retrofit converts to text when it
 * fills the path.
 */
package com.telvavel.ixvaza.interfaces.v2

import com.telvavel.ixvaza.core.QueryParams
import com.telvavel.ixvaza.core.paging.PagedResponse
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.AccountDetails as DigitalAccountInfo
import o.KeyBundle
import o.TextTriple
import o.TransactionRecord2
import o.TransactionRecord3
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountInterface {

    companion object {
        private object Resource {

            object V2 {
                object DigitalAccount {
                    const val _ID_ = "v2/digital-accounts/{id}"

                    object _Id_ {
                        const val MOVEMENTS = "v2/digital-accounts/{id}/movements"
                        const val PENDING_MOVEMENTS = "v2/digital-accounts/{id}/pending-movements"
                    }
                }

                object Movements {
                    const val _ID_ = "v2/movements/{id}"
                }

                object Unlink{
                    const val UNLINK = "account/unlink"
                }
            }
        }
    }

    @GET(Resource.V2.Movements._ID_)
    fun getMovement(@Path("id") id: Int): Call<TransactionRecord3>

    @GET(Resource.V2.DigitalAccount._Id_.PENDING_MOVEMENTS)
    fun getPendingMovements(@Path("id") id: Int): Call<ArrayList<TransactionRecord2>?>

    @GET(Resource.V2.DigitalAccount._ID_)
    fun getDigitalAccount(@Path("id") id: Int): Call<DigitalAccountInfo>

    /**
     * page is a non-null Int, so it is always sent. A null entryType or state is omitted from the
     * query. A non-null one is converted through a registered string converter, or toString() if
     * none is registered, so id 7 and page 2 request v2/digital-accounts/7/movements?page=2.
     */
    @GET(Resource.V2.DigitalAccount._Id_.MOVEMENTS)
    fun getAccountMovements(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("entryType") entryType: QueryParams?,
        @Query("state") state: QueryParams?
    ): Call<PagedResponse<TransactionRecord3>>

    /**
     * This is a suspend method that returns NetworkResponse directly instead of a Call, and its
     * path resolves to account/unlink relative to the base URL.
     */
    @GET(Resource.V2.Unlink.UNLINK)
    suspend fun getAccountClosureOptions(): NetworkResponse<TextTriple, KeyBundle>

}
