package common

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import o.Labeled
import o.ObservableStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Guards the one-shot events and the critical-error stream the screens' dialogs and navigation rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiEventsTest {
    private fun started(): LifecycleOwner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.STARTED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun aSingleEventReachesTheObserverOnceAndNotAgainOnANewSubscription() {
        val event = SingleLiveEvent<String>()
        val seen = mutableListOf<String>()
        event.setValue("open")
        event.observe(started()) { seen += "first:$it" }
        event.observe(started()) { seen += "second:$it" }
        event.setValue("close")
        assertEquals(listOf("first:open", "first:close"), seen)
    }

    @Test
    fun aHeldErrorIsShownAsCriticalWithItsTitleAndTextAndLeavesTheHolderWhenDismissed() {
        val holder = ObservableStateHolder<ErrorModel>()
        val handler = UiErrorHandler(holder)
        val shown = mutableListOf<UiError<ErrorType>>()
        handler.errorEvent.observeForever { shown += it }
        holder.mutableState.value = Labeled(ErrorModel.Network, "No connection", "Try again")
        assertEquals(1, shown.size)
        assertEquals(listOf(ErrorType.Critical, "No connection", "Try again"), shown[0].let { listOf(it.type, it.title, it.message) })
        handler.dismiss(shown[0])
        assertFalse(holder.state.value!!.hasValue)
        assertEquals(1, shown.size)
    }
}
