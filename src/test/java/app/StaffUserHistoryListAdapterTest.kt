package app

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.ixvaza.model.HistoryOperation
import com.ixvaza.view.HistorySummary
import o.StaffUser
import o.StaffUser.Permission
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.double

/**
 * Staff (job 31): a staff member's detail lists the sales summary, the member's permissions, then the sales under one
 * header per day; the permission row shows the granted permissions only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaffUserHistoryListAdapterTest {

    private val cashier = StaffUser { permissions += setOf(Permission.REFUNDS, Permission.MAKE_ANNULMENTS) }
    private val adapter = StaffUserHistoryListAdapter(cashier, double(), RuntimeEnvironment.getApplication()) {}

    private fun sale(dateTime: String) = HistoryOperation().apply { this.dateTime = dateTime }

    @Test
    fun theSummaryAndThePermissionsComeFirstThenOneSectionPerDay() {
        adapter.attachEmptySection()
        adapter.setData(arrayListOf(sale("2026-12-01 18:30:00"), sale("2026-12-01 09:05:00"), sale("2026-11-30 20:00:00")),
            HistorySummary(310.0, "ARS", 3))
        adapter.detachEmptySection()

        val sections = 0 until adapter.numberOfSections
        assertEquals(listOf(0, 3, 1, 1), sections.map { adapter.getSectionItemUserType(it, 0) })
        assertEquals(listOf(1, 1, 2, 1), sections.map { adapter.getNumberOfItemsInSection(it) })
        assertEquals(listOf(false, false, true, true), sections.map { adapter.doesSectionHaveHeader(it) })
    }

    @Test
    fun thePermissionRowShowsOnlyTheGrantedPermissions() {
        adapter.setOperations(arrayListOf())
        val row = adapter.onCreateItemViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 3)
            as StaffUserHistoryListAdapter.PermissionViewHolder
        adapter.onBindItemViewHolder(row, 0, 0, 3)

        assertEquals("-", row.lastAccessView.text.toString())
        assertEquals(View.VISIBLE, row.refundsView.visibility)
        assertEquals(View.VISIBLE, row.makeAnnulmentsView.visibility)
        assertEquals(listOf(View.GONE), listOf(row.ownHistoryView, row.generalHistoryView, row.editCatalogView,
            row.checkOtherUsersView, row.editClientsView).map { it.visibility }.distinct())
    }
}
