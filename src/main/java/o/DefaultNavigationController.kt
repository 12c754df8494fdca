package o

import androidx.lifecycle.MutableLiveData

/** Turns each back request into a navigate-back event. */
open class DefaultNavigationController : NavigationController {
    val backEvents = MutableLiveData<Placeholder>()

    override val navigateBack: ObservableValue<Placeholder> = ObservableValue(backEvents)

    override fun backRequested() {
        backEvents.value = Placeholder()
    }
}
