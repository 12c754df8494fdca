package com.ixvaza.featureSocialTip.presentation.main.adapter

import android.app.Application
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.featureSocialTip.R
import com.ixvaza.featureSocialTip.presentation.main.model.TaxDetailModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tip screen's breakdown of the taxes in the sale: one line a tax, with its name and amount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaxDetailAdapterTest {

    @Test
    fun eachTaxOfTheLatestSummaryShowsItsNameAndAmount() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val adapter = TaxDetailAdapter()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        adapter.addData(listOf(TaxDetailModel("Old tax", "$ 1,00")))
        adapter.addData(listOf(TaxDetailModel("VAT 21%", "$ 21,00"), TaxDetailModel("Gross income 3%", "$ 3,00")))

        val shown = (0 until adapter.itemCount).map { position ->
            val line = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, position) }.itemView
            line.findViewById<TextView>(R.id.taxDetailItem_tv_taxName).text.toString() + " " +
                line.findViewById<TextView>(R.id.taxDetailItem_tv_taxAmount).text
        }
        assertEquals(listOf("VAT 21% $ 21,00", "Gross income 3% $ 3,00"), shown)
    }
}
