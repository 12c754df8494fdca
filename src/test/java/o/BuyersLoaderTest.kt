package o

import com.ixvaza.model.Client
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The clients list (job 30): a list already loaded is shown again, with the search it had, without asking the server. */
class BuyersLoaderTest {

    @Test
    fun aLoadedListIsShownAgainWithItsSearch() {
        val calls = mutableListOf<String>()
        val shown = mutableListOf<List<Client>>()
        val listener = object : BuyersContract.Listener {
            override fun showLoading() { calls += "loading" }
            override fun hideLoading() { calls += "hide" }
            override fun showBuyers(buyers: List<Client>) { calls += "buyers"; shown += buyers }
            override fun applyFilter(filter: String) { calls += "filter $filter" }
            override fun showError(message: String) { calls += "error" }
            override fun onSessionExpired() { calls += "expired" }
        }
        val clients = arrayListOf(Client())

        // As MaterialClientsFragment rebuilds it from its saved list and search.
        BuyersLoader(null, null, clients, "ana", listener).loadBuyers(false)
        assertEquals(listOf("buyers", "filter ana"), calls)
        assertSame(clients, shown[0])

        calls.clear()
        BuyersLoader(null, null, clients, "", listener).loadBuyers(false)
        assertEquals(listOf("buyers"), calls)
    }
}
