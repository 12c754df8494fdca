package com.ixvaza.featureAnalyticsDynamicLinksFirebase

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.ixvaza.featureAnalyticsDynamicLinksFirebase.di.serviceModule
import com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic.DynamicLinkBehavior
import com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic.DynamicLinkHandler
import com.ixvaza.platformservices.analytics.dynamic_link.DynamicLinkService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Deep links: a link that names a command is handled with it and its campaign data; one without a command opens the app as usual. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseDynamicLinkHandlerTest {

    /** The link service hands on the command and data that the opened link carries. */
    private val links = object : DynamicLinkService {
        override fun handleDynamicLink(intent: Intent, handler: (param: String?, link: Bundle) -> Unit) =
            handler(intent.getStringExtra("command"), intent.extras ?: Bundle())
    }
    private val handler = koinApplication { modules(module { single<DynamicLinkService> { links } }, serviceModule) }
        .koin.get<DynamicLinkHandler>()

    private fun open(link: Intent): List<DynamicLinkBehavior> =
        mutableListOf<DynamicLinkBehavior>().also { seen -> handler.handleDynamicLink(link) { seen += it } }

    @Test
    fun aLinkWithACommandIsHandledWithItsCommandAndData() {
        val behavior = open(Intent().putExtra("command", "open_history").putExtra("utm_source", "mail")).single()

        behavior as DynamicLinkBehavior.HandleDynamicLinkWithCommand
        assertEquals("open_history", behavior.command)
        assertEquals("mail", behavior.utmBundle.getString("utm_source"))
    }

    @Test
    fun aLinkWithoutACommandOpensTheAppAsUsual() {
        assertEquals(listOf(DynamicLinkBehavior.DefaultBehavior), open(Intent()))
        assertTrue(open(Intent().putExtra("command", "")).single() === DynamicLinkBehavior.DefaultBehavior)
    }
}
