package settings

import android.app.Application
import com.ixvaza.model.Subsidiary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.idleUntil

/** Change of branch (job 28): the branch search keeps names holding the text, whatever its case and blanks; a blank search shows all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubsidiaryAdapterTest {

    private fun subsidiary(id: Int, name: String) = Subsidiary().apply { this.id = id; this.name = name }

    private val centre = subsidiary(1, "Centro")
    private val port = subsidiary(2, "Puerto Madero")
    private val adapter = SubsidiaryAdapter(centre, arrayListOf(centre, port, subsidiary(3, "Palermo")), null)

    /** The ids of the branches the list shows once the search for [text] has run (the filter works on its own thread). */
    private fun search(text: String): List<Long> {
        var done = false
        adapter.filter.filter(text) { done = true }
        idleUntil { done }
        assertTrue("the filter did not finish", done)
        return (0 until adapter.itemCount).map { adapter.getItemId(it) }
    }

    @Test
    fun theSearchKeepsTheBranchesWhoseNameHoldsTheTextAndABlankSearchShowsAll() {
        assertEquals(listOf(2L), search(" MADE "))
        assertEquals(listOf(2L, 3L), search("eR"))
        assertEquals(emptyList<Long>(), search("Belgrano"))
        assertEquals(listOf(1L, 2L, 3L), search("  "))
    }
}
