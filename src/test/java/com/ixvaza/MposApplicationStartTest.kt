package com.ixvaza

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The start as a device runs it: the manifest's application, MposApplication, is created (lazily, so that the test
 * sees its failure) and its onCreate starts Koin through KoinInitializerModules until the first hidden string stops it
 * (the sale module's navigation names, read as KoinInitializerModules.configure gathers the feature modules); the
 * launcher is not reached. README's start command runs this class and prints where the start stops.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MposApplicationStartTest {

    // The start stops inside Koin's declaration, which leaves the container started.
    @After
    fun stop() = stopKoin()

    @Test
    fun theApplicationStartsUntilItsFirstHiddenString() {
        val stop = generateSequence(assertThrows(Throwable::class.java) { RuntimeEnvironment.getApplication() }) { it.cause }.last()
        val frames = stop.stackTrace.map { "${it.className}.${it.methodName}" }
        println("The start stops at: $stop\n  at " + frames.take(frames.indexOf("com.ixvaza.MposApplication.onCreate") + 1).joinToString("\n  at "))
        assertEquals("hidden string: not decoded", (stop as UnsupportedOperationException).message)
        assertEquals("o.StringDecodeState.hidden", frames[0])
        assertTrue(frames.indexOf("com.ixvaza.KoinInitializerModules.configure") in 1 until frames.indexOf("com.ixvaza.MposApplication.onCreate"))
    }
}
