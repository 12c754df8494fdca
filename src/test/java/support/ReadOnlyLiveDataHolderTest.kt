package support

import android.app.Application
import androidx.lifecycle.MutableLiveData
import o.Event2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Guards the home's event streams (ReadOnlyLiveDataHolder.events with handleEvent): each value is handled once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadOnlyLiveDataHolderTest {
    @Test
    fun eachValueIsHandledByOneObserverOnlyAndNotAgainOnANewSubscription() {
        val source = MutableLiveData<String>()
        val holder = ReadOnlyLiveDataHolder(source)
        val handled = mutableListOf<String>()
        val handler: (String) -> Unit = { handled += it }
        holder.events.observeForever { event: Event2<String> -> ReadOnlyLiveDataHolder.handleEvent(handler, event) }
        source.value = "history"
        holder.events.observeForever { event: Event2<String> -> ReadOnlyLiveDataHolder.handleEvent(handler, event) }
        source.value = "clients"
        assertEquals(listOf("history", "clients"), handled)
    }
}
