package o

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates view models through [bytes]. The [SavedStateHandle] passed to [create] are added to the
 * spec's extras only when the creator asks for them.
 */
class SavedStateViewModelFactory<M: ViewModel>(
    private val bytes: ModelCreator,
    private val spec: ModelSpec<M>
) : AbstractSavedStateViewModelFactory(
    spec.owner
        ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    spec.defaultArgs?.invoke()
) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        extras: SavedStateHandle
    ): T {
        // A fresh MutableExtras is used when the spec supplies no provider.
        val resource = spec.extrasProvider?.invoke() ?: MutableExtras()

        // The creator returns the spec's model type; the caller's modelClass is not checked.
        @Suppress("UNCHECKED_CAST")
        return bytes.create(
            spec.modelKey,
            spec.modelType,
            {
                // Runs only if the creator invokes this lambda, so extras are added lazily and
                // once per call.
                resource.items.add(extras)
                resource
            }
        ) as T
    }
}
