package com.ixvaza.repository.address

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.LocationInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import support.CardRequest

class LocationRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : LocationRepository {

    private val service: LocationInterface = serviceGenerator.createService(LocationInterface::class.java)

    val locationService: LocationInterface
        get() = service

    override fun getCountries(callback: DataCallback<List<CardRequest.Location>>) {
        service.getCountries(true).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun getProvinces(country: CardRequest.Location, callback: DataCallback<List<CardRequest.Location>>) {
        service.getProvinces(country.id).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun getCities(province: CardRequest.Location, callback: DataCallback<List<CardRequest.Location>>) {
        service.getCities(province.id).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }
}
