package com.ixvaza.repository.address

import com.ixvaza.repository.core.DataCallback
import support.CardRequest

interface LocationRepository {
    fun getCountries(callback: DataCallback<List<CardRequest.Location>>)
    fun getProvinces(country: CardRequest.Location, callback: DataCallback<List<CardRequest.Location>>)
    fun getCities(province: CardRequest.Location, callback: DataCallback<List<CardRequest.Location>>)
}
