package mitaVan.adapter

import android.app.Application
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.idleUntil

/** Bill payments: the companies list is searched by name, whatever the case; a search that matches none shows no rows; clearing the search shows every company again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompaniesAdapterTest {

    private fun company(name: String): Company = object : Company(name.length, null, name, "") {
        override fun findService(id: Int): Service? = null
    }

    private val adapter = CompaniesAdapter(RuntimeEnvironment.getApplication()).apply {
        companies = arrayListOf(company("Luz del Sur"), company("Agua Norte"), company("LUZ Mendoza"))
        filteredCompanies = companies
    }

    /** Runs the search as the companies screen's search box does and waits for the list to be published. */
    private fun search(text: String): List<String> {
        var done = false
        adapter.filter.filter(text) { done = true }
        idleUntil { done }
        assertTrue("the search did not finish", done)
        return List(adapter.itemCount) { adapter.filteredCompanies[it].name }
    }

    @Test
    fun theSearchKeepsTheCompaniesWhoseNameHoldsItWhateverTheCase() {
        assertEquals(listOf("Luz del Sur", "LUZ Mendoza"), search(" luz "))
        assertEquals(listOf("Agua Norte"), search("NORTE"))
    }

    @Test
    fun aSearchThatMatchesNoCompanyShowsNoRows() {
        search("luz")

        assertEquals(emptyList<String>(), search("gas"))
    }

    @Test
    fun clearingTheSearchShowsEveryCompanyAgain() {
        search("agua")

        assertEquals(listOf("Luz del Sur", "Agua Norte", "LUZ Mendoza"), search(""))
    }
}
