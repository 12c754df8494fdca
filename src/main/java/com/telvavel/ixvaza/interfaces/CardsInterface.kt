/*
 * Declares the Retrofit calls for prepaid cards: creating and listing cards at prepaid-card, plus
 * per-card actions whose paths put the card id in place of {id}. Each method returns an unexecuted
 * Call.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.interfaces.CardsInterface.Companion.Resource.Card
import com.telvavel.ixvaza.model.CardPinChange

import java.util.ArrayList

import support.CardRequest as CardCreateRequest
import support.Card as PrepaidCard

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CardsInterface {

    /**
     * Requests to generate a new prepaid card.
     * */
    @POST("prepaid-card")
    fun createCard(@Body request: CardCreateRequest): Call<PrepaidCard>

    /**
     * Requests all prepaid cards.
     * */
    @GET("prepaid-card")
    fun getCards(): Call<ArrayList<PrepaidCard>>

    /**
     * Updates the state of the prepaid card with [id].
     * */
    @PATCH(Card._Id_.State)
    fun patchState(
        @Path("id") id: String,
        @Body body: PrepaidCard.Status
    ): Call<PrepaidCard>


    /**
     * Overload of the previous patchState that takes a State body; Kotlin chooses the overload by
     * the static type of the body argument, and both send a PATCH to the same state path.
     */
    @PATCH(Card._Id_.State)
    fun patchState(
        @Path("id") id: String,
        @Body body: PrepaidCard.State
    ): Call<PrepaidCard>

    /**
     * Requests a reprint of the prepaid card with [id].
     * */
    @POST(Card._Id_.Reprint)
    fun reprintCard(
        @Path("id") id: String,
        @Body request: CardCreateRequest? = null
    ): Call<PrepaidCard>

    @PUT(Card._Id_.Pin)
    fun putPin(
        @Path("id") id: String,
        @Body pins: CardPinChange
    ): Call<Any?>

    companion object {
        object Resource {
            object Card {

                /**
                 * Retrofit fills {id} with the URL-encoded id argument, e.g. id "42" turns Pin
                 * into prepaid-card/42/pin.
                 */
                object _Id_ {
                    const val State = "prepaid-card/{id}/state"

                    const val Reprint = "prepaid-card/{id}/reprint"

                    const val Pin = "prepaid-card/{id}/pin"
                }
            }
        }
    }
}
