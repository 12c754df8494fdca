package com.ixvaza.history.modernHistory

import android.app.Application
import com.google.gson.Gson
import com.model.ixvaza.model.MaterialLoginData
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
import support.appConfiguration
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
            appConfiguration { historyConfiguration = SingleFlag(on) }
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
