package main

import android.app.Application
import com.ixvaza.crm.livechat.di.getChatModule
import com.ixvaza.logger.context.LogContextFactory
import o.coreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.double

/**
 * The home opens past attachBaseContext with its flow counters as the class declares them, and stops in onCreate
 * where its own code does: its layout's drawer (DrawerMenu) decodes its hidden log tag as it is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialCommonActivityTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theHomeIsAttachedAndStopsAtItsDrawersHiddenString() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The reader stack's log context factory is registered by the loggers' wiring module, which asks for its
            // logger under a hidden name.
            modules(listOf(coreModule, getChatModule(), module { single { LogContextFactory(double { _, _ -> false }) } }))
        }
        val stop = generateSequence(assertThrows(Throwable::class.java) {
            Robolectric.buildActivity(MaterialCommonActivity::class.java).setup()
        }) { it.cause }.last()
        val frames = stop.stackTrace.map { "${it.className}.${it.methodName}" }
        assertEquals("com.ixvaza.common.view.DrawerMenu.decodeString", frames.first { it.startsWith("com.ixvaza") })
        assertTrue(frames.indexOf("com.ixvaza.common.view.DrawerMenu.<init>") < frames.indexOf("main.MaterialCommonActivity.onCreate"))
    }
}
