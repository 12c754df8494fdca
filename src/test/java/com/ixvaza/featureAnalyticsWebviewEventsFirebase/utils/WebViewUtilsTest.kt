package com.ixvaza.featureAnalyticsWebviewEventsFirebase.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** bundleFromJson: a web page's event with nested or null values, or not an object, still gives a bundle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewUtilsTest {

    @Test
    fun nestedAndNullValuesAreSkipped() {
        val bundle = bundleFromJson("""{"screen":"home","item":{"id":1},"tags":["a"],"ref":null,"count":2}""")
        assertEquals(setOf("screen", "count"), bundle.keySet())
        assertEquals("home", bundle.getString("screen"))
        assertEquals(2, bundle.getInt("count"))
    }

    @Test
    fun aTopLevelArrayGivesAnEmptyBundle() {
        assertTrue(bundleFromJson("""["home"]""").isEmpty)
    }
}
