package com.ixvaza.features.sale.customAmount.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.ixvaza.mpossdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Sale by amount with taxes (job 1): the screen lays out, the numpad at the bottom and the inputs above it (a Guideline with no guide position made ConstraintLayout throw on measure). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomAmountsWithTaxesFragmentBindingTest {

    @Test
    fun theScreenLaysOutWithTheNumpadUnderTheInputs() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // The binding's mapper stops at a hidden string under test, so the layout is inflated directly.
        val root = LayoutInflater.from(context).inflate(R.layout.custom_amounts_with_taxes_fragment, null)
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val numpad = root.findViewById<View>(R.id.numpad)
        assertEquals(listOf(1920, numpad.top), listOf(numpad.bottom, (root.findViewById<View>(R.id.inputs).parent as View).bottom))
    }
}
