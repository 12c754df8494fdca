package com.telvavel.ixvaza.interfaces

import retrofit2.http.GET

/**
 * getCountries has no return type, so it returns Unit.
 */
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
    fun getCountries()
}
