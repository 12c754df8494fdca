package com.ixvaza.history.modernHistory

import android.app.Application
import com.google.gson.Gson
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import common.PlatformConfiguration
import java.util.TimeZone
import o.RequestConfig
import o.SingleFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.double

/** Payment history (job 14): the period's summary is asked only for the merchant's own history, and only when the history filters by date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryListPresenterTest {

    @After
    fun stopTheKoin() = stopKoin()

    /** Whether the merchant's, a staff member's and a client's histories ask the summary when the date filter is [on]. */
    private fun summaries(on: Boolean): List<Boolean> {
        stopKoin()
        startKoin { modules(module { single {
            AppConfiguration.appConfiguration {
                historyConfiguration = SingleFlag(on); platformConfiguration = double<PlatformConfiguration>()
                transactionConfiguration = RequestConfig(RequestConfig.Builder().apply { timeZone = TimeZone.getTimeZone("UTC") })
            }
        } }) }
        val login = Gson().fromJson("{}", MaterialLoginData::class.java)
        val context = RuntimeEnvironment.getApplication()
        return listOf(HistoryListPresenterFromStaffUserId(login, context, null, double()),
            HistoryListPresenterFromStaffUserId(login, context, 3, double()),
            HistoryListPresenterFromBuyerId(login, context, 5, double())).map { it.mustRetrieveSummary() }
    }

    @Test
    fun onlyTheMerchantsOwnHistoryAsksTheSummaryAndOnlyWhenFilteredByDate() {
        assertEquals(listOf(true, false, false), summaries(on = true))
        assertEquals(listOf(false, false, false), summaries(on = false))
    }
}
