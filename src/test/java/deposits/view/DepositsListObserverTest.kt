package deposits.view

import android.app.Application
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Deposits list: an observer adapter equals any other adapter of the same function, so the list can stop observing with a fresh one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositsListObserverTest {

    @Test
    fun aFreshAdapterOfTheSameFunctionStopsTheObservation() {
        val deposits = MutableLiveData<Any?>()
        val shown = mutableListOf<Any?>()
        val show: (Any?) -> Unit = { shown += it }

        deposits.observeForever(DepositsListObserver(show))
        deposits.value = "page 1"
        deposits.removeObserver(DepositsListObserver(show))
        deposits.value = "page 2"

        assertEquals(listOf<Any?>("page 1"), shown)
        assertEquals(false, deposits.hasObservers())
    }
}
