package com.ixvaza.core.security.integrityverifier.rootbeer

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixvaza.core.security.integrityverifier.model.SecureServiceError
import o.OperationResult2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * Device integrity (gatekeeper 8): the splash's root check refuses a device signed with test keys. (A clean device
 * can't be shown here: RootBeer also looks for `su` on the host the tests run on.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureServiceRootbeerTest {

    private fun granted(): Any? {
        val result = SecureServiceRootbeer(RuntimeEnvironment.getApplication()).isIntegrityGranted().also { it.observeForever {} }
        shadowOf(Looper.getMainLooper()).idle()
        return result.value.let { if (it is OperationResult2.Success) it.value else (it as OperationResult2.Error).error }
    }

    @Test
    fun aDeviceWithTestKeysIsRefused() {
        ShadowBuild.setTags("test-keys")
        assertEquals(SecureServiceError.Unknown, granted())
    }
}
