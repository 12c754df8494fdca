/*
 * Implements the location lookups over one service interface, built from the service generator
 * when the repository is constructed. Each method enqueues a call on that service and gives it the
 * caller's callback, wrapped together with the shared error handler. Results and failures
 * therefore arrive later through the callback instead of being returned. Provinces and cities are
 * requested by the id of their parent location.
 */
package com.ixvaza.repository.address

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.LocationInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import common.AddressData

class LocationRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : LocationRepository {

    /**
     * Created once per repository instance and reused by every lookup.
     */
    private val service: LocationInterface = serviceGenerator.createService(LocationInterface::class.java)

    /**
     * Exposes the same instance the lookups use.
     */
    val locationService: LocationInterface
        get() = service

    override fun getCountries(callback: DataCallback<List<AddressData.Location>>) {
        service.getCountries(true).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun getProvinces(country: AddressData.Location, callback: DataCallback<List<AddressData.Location>>) {
        // Only the country's id is sent, so other fields of the passed location have no effect on
        // the request.
        service.getProvinces(country.id).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun getCities(province: AddressData.Location, callback: DataCallback<List<AddressData.Location>>) {
        service.getCities(province.id).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }
}
