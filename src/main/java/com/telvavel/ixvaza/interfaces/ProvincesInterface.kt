/*
 * Fetches every province in one unfiltered GET to v2/provinces?pagination=false, reusing the
 * public PAGINATION name from LocationInterface because that interface keeps its paths private.
 */
package com.telvavel.ixvaza.interfaces

import common.AddressData
import retrofit2.Call
import retrofit2.http.GET

interface ProvincesInterface {

    companion object {
        private object Resource {
            object V2 {
                const val PROVINCES = "v2/provinces"
            }
        }
    }

    /**
     * Method to obtain the provinces recorded in the application
     * */
    @GET(Resource.V2.PROVINCES + "?" + LocationInterface.Companion.QueryParam.PAGINATION + "=false")
    fun getCountries(): Call<ArrayList<AddressData.Location>>
}
