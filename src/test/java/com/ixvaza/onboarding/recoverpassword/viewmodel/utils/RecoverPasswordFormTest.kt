package com.ixvaza.onboarding.recoverpassword.viewmodel.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Recover password: the form is valid only while it holds a well-formed e-mail address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecoverPasswordFormTest {

    @Test
    fun onlyAWellFormedEmailMakesTheFormValid() {
        val form = RecoverPasswordForm()
        val validity = mutableListOf<Boolean>()
        form.valid.observeForever { validity += it }

        for (email in listOf("ana@shop.test", "ana@", "ana shop.test", "")) form.email.value = email

        assertEquals(listOf(false, true, false, false, false), validity)
    }
}
