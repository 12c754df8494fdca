/*
 * Declares a source of the country list, delivered through a callback.
 */
package com.ixvaza.repository.clients

import com.ixvaza.repository.core.DataCallback
import support.Country

interface ClientsRepository {
    fun getCountries(requestCode: Int, callback: DataCallback<in List<Country>>)
}
