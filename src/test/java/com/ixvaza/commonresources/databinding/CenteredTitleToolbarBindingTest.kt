package com.ixvaza.commonresources.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.ixvaza.commonresources.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The centered-title toolbar of the payment screens: a toolbar that is not inverted keeps the normal title colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CenteredTitleToolbarBindingTest {

    @Test
    fun aToolbarSetNotInvertedKeepsTheNormalTitleColour() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = CenteredTitleToolbarBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.centered_title_toolbar, null))
        binding.setInverted(false)
        binding.executePendingBindings()
        assertEquals(context.getColor(R.color.payment_toolbar_text_color), binding.title.currentTextColor)
    }
}
