package com.ixvaza.view.dialogs

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Confirmation dialogs (clear sale, feedback error): a dialog that a rotation recreates without its listeners closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertDialogFragmentTest {

    @Test
    fun aDialogRecreatedWithoutItsListenersCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AlertDialogFragment.newInstance("Clear sale", "Sure?", "Yes", "No", true, { _, _ -> }, null)
            .show(controller.get().supportFragmentManager, "confirm")
        ShadowLooper.idleMainLooper()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("confirm"))

        controller.recreate()
        ShadowLooper.idleMainLooper()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("confirm"))
    }
}
