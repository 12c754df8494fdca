package com.ixvaza.mpossdk

import android.app.Application
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import signature.MaterialSignatureActivity

/** The manifest holds what built screens need of it: a bar-less theme where a screen sets its own toolbar, and the libraries' entries. */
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

    /** The splash's platform check asks Play services, which needs its version entry in the manifest. */
    @Test
    fun playServicesCheckFindsItsVersionEntry() {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication())
    }

    /** `Picasso.get()` takes its context from Picasso's provider, which the device starts from the manifest. */
    @Test
    fun picassoProviderIsDeclared() {
        val app = RuntimeEnvironment.getApplication()
        assertNotNull(app.contentResolver.acquireContentProviderClient(app.packageName + ".com.squareup.picasso"))
    }
}
