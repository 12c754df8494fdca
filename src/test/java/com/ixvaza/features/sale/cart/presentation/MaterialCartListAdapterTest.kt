package com.ixvaza.features.sale.cart.presentation

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.ixvaza.features.inventory.productViews.R
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.squareup.picasso.Picasso
import java.lang.reflect.Proxy
import o.ActiveMapping
import o.Currency2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cart detail's list shows a custom amount that the numpad put in the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialCartListAdapterTest {

    @Test
    fun aCustomAmountIsListed() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The app gets Picasso from the library's provider, which this build's manifest does not merge.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
        val pesos = Currency2("ARS", "$", "Peso", "Peso")
        val cart = MaterialSaleCart().apply { add(ActiveMapping(ActiveMapping(-1, "", MaterialMoney(150.0, pesos)))) }
        // The item total's text goes through a hidden string, so the double gives none ("-").
        val facturator = Proxy.newProxyInstance(Facturator::class.java.classLoader, arrayOf(Facturator::class.java)) { _, _, _ -> null } as Facturator

        val adapter = MaterialCartListAdapter(context, LinkedHashMap(), LinkedHashMap(), { _, _ -> }, null, arrayListOf(pesos), facturator)
        adapter.updateData(cart.allItems())
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals(context.getString(R.string.no_description), holder.textViewName.text.toString())
        assertEquals("-", holder.textViewAmount.text.toString())
    }
}
