/*
 * A read-only property delegate typed to return a Koin Scope for a lifecycle owner, though every
 * call either fails its state check or throws NullPointerException.
 */
package support

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LifecycleScopeFunction : ReadOnlyProperty<LifecycleOwner, Scope> {

    private var activity: ComponentActivity? = null
    private var layoutBinding: ModernHistoryLayoutBinding? = null
    private var descriptionHolder: ViewHolderHistoryDescriptionBinding? = null

    override fun invoke(lifecycleOwner: LifecycleOwner, property: KProperty<*>): Scope {
        // isAtLeast(CREATED) lets CREATED, STARTED and RESUMED pass, while INITIALIZED and
        // DESTROYED owners get IllegalStateException with the activity field in the message.
        check(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            "can't get Scope for $activity - LifecycleOwner is not Active"
        }

        // Resolving the scope for an active owner always fails.
        throw NullPointerException()
    }
}
