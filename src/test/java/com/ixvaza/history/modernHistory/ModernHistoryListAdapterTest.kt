package com.ixvaza.history.modernHistory

import android.app.Application
import com.ixvaza.model.HistoryOperation
import com.ixvaza.view.HistorySummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.double

/** Payment history (job 14): the list shows the period's summary first, then the operations under one header per day (a further page keeps the summary). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModernHistoryListAdapterTest {

    private fun sale(dateTime: String) = HistoryOperation().apply { this.dateTime = dateTime }

    @Test
    fun theSummaryComesFirstThenOneSectionPerDayAlsoOnceMorePagesLoad() {
        val adapter = ModernHistoryListAdapter(double(), RuntimeEnvironment.getApplication(), false) {}
        adapter.setOperations(arrayListOf(sale("2026-12-01 18:30:00"), sale("2026-12-01 09:05:00"), sale("2026-11-30 20:00:00")),
            HistorySummary(310.0, "ARS", 3))

        val sections = 0 until adapter.numberOfSections
        assertEquals(listOf(0, 1, 1), sections.map { adapter.getSectionItemUserType(it, 0) })
        assertEquals(listOf(1, 2, 1), sections.map { adapter.getNumberOfItemsInSection(it) })
        assertEquals(listOf(false, true, true), sections.map { adapter.doesSectionHaveHeader(it) })

        adapter.setOperations(arrayListOf(sale("2026-11-29 10:00:00")))
        assertEquals(listOf(0, 1), (0 until adapter.numberOfSections).map { adapter.getSectionItemUserType(it, 0) })
    }
}
