package com.ixvaza.core.views.saleNumpad

import android.app.Application
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The numpad that the sale-by-amount screen types the amount with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleNumpadTest {

    @Test
    fun eachKeyTypesItsOwnDigitAndTheFirstExtraKeyErases() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val numpad = SaleNumpad(context)
        val typed = mutableListOf<Int>()
        var erased = 0
        numpad.setOnNumberClickListener(object : SaleNumpad.OnNumberClick {
            override fun onClick(number: Int) { typed += number }
        })
        numpad.setOnFirstExtraBtnClickListener { erased++ }

        val keys = listOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button0)
        keys.forEach { numpad.findViewById<View>(it).performClick() }
        numpad.findViewById<View>(R.id.firstExtraBtn).performClick()

        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 0), typed)
        assertEquals(1, erased)
    }
}
