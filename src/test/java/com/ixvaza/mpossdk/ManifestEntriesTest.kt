package com.ixvaza.mpossdk

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signature.MaterialSignatureActivity

/** The manifest holds what built screens need of it: a bar-less theme where a screen sets its own toolbar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManifestEntriesTest {

    /** On a tablet the signature screen sets its toolbar as the action bar; without extras it then stops at its own data check. */
    @Test
    @Config(qualifiers = "sw720dp")
    fun signatureScreenSetsItsToolbarOnATablet() {
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(MaterialSignatureActivity::class.java, Intent()).create()
        }
    }
}
