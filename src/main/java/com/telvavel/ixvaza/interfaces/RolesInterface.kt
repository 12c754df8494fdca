/*
 * Fetches all roles from the roles path as a list of KeySettings.
 */
package com.telvavel.ixvaza.interfaces

import o.KeySettings
import retrofit2.Call
import retrofit2.http.GET

interface RolesInterface {

    companion object {
    }


    @GET("roles")
    fun getRoles(
    ): Call<ArrayList<KeySettings>>
}
