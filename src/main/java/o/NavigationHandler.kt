package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The usual NavigationController: a back request posts on navigateBack, unless the source set with
 * setCanNavigateBack currently holds false.
 */
open class NavigationHandler : NavigationController {
    val navigateBackEvent = MutableLiveData<Placeholder>()
    override val navigateBack = ObservableValue<Placeholder>(navigateBackEvent)
    private var canNavigateBack: LiveData<Boolean>? = null

    fun setCanNavigateBack(source: LiveData<Boolean>) {
        canNavigateBack = source
        // Keeps the gate current while the screen observes navigateBack (a mapped source holds no value unobserved).
        navigateBack.addSource(source) {}
    }

    // The callers name setCanNavigateBack in these ways too.
    fun registerStateSource(source: LiveData<Boolean>) = setCanNavigateBack(source)
    fun bindBackEnabled(source: LiveData<Boolean>) = setCanNavigateBack(source)
    fun bindLoading(source: LiveData<Boolean>) = setCanNavigateBack(source)

    /** navigateBackEvent under the names ReceiptShareViewModel and PaymentMethodsViewModel post to. */
    val backValue: MutableLiveData<Placeholder> get() = navigateBackEvent
    val backEvents: MutableLiveData<Placeholder> get() = navigateBackEvent

    override fun backRequested() {
        if (canNavigateBack?.value != false) {
            navigateBackEvent.value = Placeholder()
        }
    }
}

/** The same role under the names its users give it. */
typealias NavigationControllerImpl = NavigationHandler
typealias NavigationDelegate = NavigationHandler
typealias BackNavigator = NavigationHandler
typealias NavigationSource = NavigationController
typealias NavigationEvent = Placeholder
