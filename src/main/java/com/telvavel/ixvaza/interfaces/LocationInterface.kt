/*
 * Reads countries, provinces and cities as lists of AddressData.Location; every path carries a
 * fixed pagination=false query written directly into its relative URL.
 */
package com.telvavel.ixvaza.interfaces

import common.AddressData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationInterface {

    companion object {

        private object Resource {

            object V2 {
                /**
                 * getCountries appends its Boolean after the fixed query, e.g. true yields
                 * v2/countries?pagination=false&shipment_enabled=true.
                 */
                const val COUNTRIES = "v2/countries"

                object Countries {
                    const val _ID_ = "v2/countries/{id}"
                    /**
                     * getProvinces fills {id} with the country id, e.g. 3 gives
                     * v2/countries/3/provinces?pagination=false.
                     */
                    const val PROVINCES = "v2/countries/{id}/provinces"
                }

                object Provinces {
                    const val PROVINCES = "v2/provinces"
                    const val _ID_ = "v2/provinces/{id}"
                    /**
                     * getCities fills {id} with the province id in the same way, e.g. 12 gives
                     * v2/provinces/12/cities?pagination=false.
                     */
                    const val CITIES = "v2/provinces/{id}/cities"
                }
            }
        }

        /**
         * Unlike Resource, PathParam and QueryParam are public; ProvincesInterface reads
         * PAGINATION from here, and ID_PATH is the brace-wrapped form of ID that matches the
         * placeholders above.
         */
        object PathParam {
            const val ID = "id"
            const val ID_PATH = "{$ID}"
        }

        object QueryParam {
            const val PAGINATION = "pagination"
            const val ONLY_PROJECT_LOCATIONS_FLAG = "shipment_enabled"
        }
    }

    /**
     * Method to obtain the countries recorded in the application
     * */
    @GET(Resource.V2.COUNTRIES + "?" + QueryParam.PAGINATION + "=false")
    fun getCountries(@Query(QueryParam.ONLY_PROJECT_LOCATIONS_FLAG) onlyFromProject: Boolean): Call<ArrayList<AddressData.Location>>

    /**
     * Method to obtain the provinces related to a [id] country
     * */
    @GET(Resource.V2.Countries.PROVINCES + "?" + QueryParam.PAGINATION + "=false")
    fun getProvinces(@Path(PathParam.ID) countryId: Int): Call<ArrayList<AddressData.Location>>

    /**
     * Method to obtain the cities related to a [id] province
     * */
    @GET(Resource.V2.Provinces.CITIES + "?" + QueryParam.PAGINATION + "=false")
    fun getCities(@Path(PathParam.ID) provinceId: Int): Call<ArrayList<AddressData.Location>>
}
