/*
 * Declares lookups down a country, province and city hierarchy, where each level takes a location
 * from the level above and reports its list through a callback.
 */
package com.ixvaza.repository.address

import com.ixvaza.repository.core.DataCallback
import common.AddressData

interface LocationRepository {
    fun getCountries(callback: DataCallback<List<AddressData.Location>>)
    fun getProvinces(country: AddressData.Location, callback: DataCallback<List<AddressData.Location>>)
    fun getCities(province: AddressData.Location, callback: DataCallback<List<AddressData.Location>>)
}
