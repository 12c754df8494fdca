/*
 * Publishes the pairing of login data and facturator to a MediatorLiveData on each call; setValue
 * must run on the main thread, and the argument order is swapped for MaterialSaleData's
 * constructor.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import androidx.lifecycle.MediatorLiveData
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData

internal class MaterialSaleDataCallback(private val callable: MediatorLiveData<MaterialSaleFragment.MaterialSaleData>) : Function2<Facturator, MaterialLoginData, Unit> {
    override fun invoke(facturator: Facturator, data: MaterialLoginData) {
        callable.setValue(MaterialSaleFragment.MaterialSaleData(data, facturator))
    }
}
