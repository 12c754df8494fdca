package app

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.model.ixvaza.settings.payment_terms.model.Installment
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan
import com.model.ixvaza.settings.payment_terms.model.Plan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Payment terms (settings, job 28): a tapped plan is chosen only when it is not the selected one and no plan is being saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanAdapterTest {

    private fun plan(id: Int) = Plan(id, "$id days", arrayListOf(Installment(1, 3.5, "1 installment"), Installment(3, 6.0, "3 installments")))
    private val plans = arrayListOf(plan(7), plan(15), plan(30))
    private val terms = PaymentMethodPlan("debit", plans, plans[0])
    private val chosen = mutableListOf<Int>()

    /** Binds the row of [position] as the plan list does and returns it. */
    private fun row(saving: Plan?, position: Int): PlanAdapter.PlanViewHolder {
        val adapter = PlanAdapter(PlanSelectionState(terms, saving)) { chosen += it.id }
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 1) as PlanAdapter.PlanViewHolder
        adapter.bindViewHolder(holder, position)
        return holder
    }

    @Test
    fun aPlanIsChosenOnlyWhenItIsNotSelectedAndNoneIsBeingSaved() {
        row(null, 1).cardView.performClick()
        row(null, 0).cardView.performClick()
        row(plans[1], 2).cardView.performClick()

        assertEquals(listOf(15), chosen)
    }

    @Test
    fun whileAPlanIsSavedItsRowShowsTheSpinnerAndItsInstallmentsAndTheSelectedOneFolds() {
        val saving = row(plans[2], 2)
        assertEquals(View.VISIBLE, saving.loadingView.visibility)
        assertEquals(View.GONE, saving.taxView.visibility)
        assertEquals(2, saving.expandableContent.childCount)

        val selected = row(plans[2], 0)
        assertEquals(View.INVISIBLE, selected.loadingView.visibility)
        assertEquals(View.VISIBLE, selected.taxView.visibility)
        assertEquals("3.5% + IVA", selected.taxView.text.toString())
    }
}
