/*
 * Manages staff users: it lists users and sub-users and creates, updates or deletes one by id. The
 * write calls return Call<Void>, so only the status code reports success.
 */
package com.telvavel.ixvaza.interfaces

import common.Staff
import o.StaffUser
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StaffInterface {

    companion object {
        private object Resource {
            object Users {
                /**
                 * updateUser and deleteUser fill {userId} here, e.g. 9 gives users/9; createUser
                 * and getUsers use the bare users path.
                 */
                const val _ID_ = "users/{userId}"
                const val GET_SUBUSERS_JSON = "users/getSubUsers.json"
            }
        }
    }

    /**
     * Method to get all Users
     **/
    @GET("users")
    fun getUsers(
    ): Call<ArrayList<Staff>>


    /**
    Method to get all users and permissions of the webpos
    **/
    @GET(Resource.Users.GET_SUBUSERS_JSON)
    fun getSubUsers(
            @Query("userId")
            userId: Int
    ): Call<ArrayList<StaffUser>>

    /**
     *Method to add a sub-user
     **/
    @FormUrlEncoded
    @POST("users")
    fun createUser(
            @FieldMap map: MutableMap<String, String>
    ): Call<Void>


    /**
     * As in createUser, each map entry becomes a form field, so only the keys the caller puts in
     * the map are sent.
     */
    @FormUrlEncoded
    @PUT(Resource.Users._ID_)
    fun updateUser(
            @Path("userId")
            userId: Int,
            @FieldMap map: MutableMap<String, String>
    ): Call<Void>

    @DELETE(Resource.Users._ID_)
    fun deleteUser(
            @Path("userId")
            userId: Int
    ): Call<Void>

}
