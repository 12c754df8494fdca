package o

import android.os.Bundle
import androidx.savedstate.Recreator
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Gives access to the saved state components of a component.
 */
class SavedStateRegistry internal constructor() {
    @JvmField
    var isAllowingSavedState = true
    private var restoredState: Bundle? = null
    private val keyToProviders = SafeIterableMap<String, SavedStateProvider>()

    private var recreatorProvider: Recreator.SavedStateProvider? = null

    private var attached = false
    @JvmField
    var isRestored = false

    /**
     * Consumes saved state previously set by [performRestore].
     *
     * Can be called only after super.onCreate of corresponding component.
     *
     * After this method was called for the particular `key`, all subsequent calls would
     * return `null`.
     *
     * It returns `null` if there is no saved state with the given key or saved
     * state was already consumed.
     *
     * @param key a String key
     * @return a Bundle with the previously saved state
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        // Restored state exists only after performRestore, which sets isRestored.
        check(isRestored) {
            "You can consumeRestoredStateForKey " +
                    "only after super.onCreate of corresponding component"
        }
        // The result is read before removal, so this call still gets the bundle while every later
        // call for this key gets null.
        val result = if (restoredState != null) restoredState!!.getBundle(key) else null
        restoredState?.remove(key)
        // Once the last key is consumed the bundle is dropped, so performSave has no restored
        // entries to carry over.
        if (restoredState == null || restoredState!!.isEmpty) {
            restoredState = null
        }
        return result
    }

    /**
     * Register a [SavedStateProvider] to participate in providing the saved state.
     *
     * @param key      a String key
     * @param provider a new implementation of SavedStateProvider
     * @throws IllegalArgumentException if provider for the given key is already registered
     */
    fun registerSavedStateProvider(
        key: String, provider: SavedStateProvider
    ) {
        // putIfAbsent keeps the first provider, so a duplicate key throws and leaves the original
        // registered.
        val previous = keyToProviders.putIfAbsent(key, provider)
        require(previous == null) { "SavedStateProvider with the given key is already registered" }
    }

    /**
     * Returns [SavedStateProvider], previously registered with
     * [registerSavedStateProvider]
     * @param key The key with which [SavedStateProvider] was registered
     * @return previously registered SavedStateProvider
     */
    fun getSavedStateProvider(key: String): SavedStateProvider? {
        var provider: SavedStateProvider? = null
        for ((key1, value) in keyToProviders) {
            if (key1 == key) {
                provider = value
                break
            }
        }
        return provider
    }

    /**
     * Adds [clazz] to the classes kept by the [Recreator] provider.
     *
     * @param clazz a class implementing [AutoRecreated].
     * It must have a default constructor.
     */
    fun runOnNextRecreation(clazz: Class<out AutoRecreated>) {
        // This flag turns false on ON_STOP and true again on ON_START, set by the observer added
        // in attachTo.
        check(isAllowingSavedState) {
            "Can not perform this action" +
                    " after onSaveInstanceState"
        }
        // The provider is created lazily, on the first class added.
        if (recreatorProvider == null) {
            recreatorProvider = Recreator.SavedStateProvider(this)
        }
        //noinspection CheckResult
        try {
            // The constructor is only looked up here. On failure this throws before the class name
            // is recorded, so classes stays unchanged.
            clazz.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + clazz.simpleName + " must have " +
                        "default constructor in order to be automatically recreated", e
            )
        }
        if (recreatorProvider != null) {
            recreatorProvider!!.classes.add(clazz.name)
        }
    }

    fun attachTo(lifecycle: Lifecycle) {
        // A single observer per registry; attaching twice would stack a second one.
        check(!attached) { "SavedStateRegistry was already attached." }
        lifecycle.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_START) {
                isAllowingSavedState = true
            } else if (event == Lifecycle.Event.ON_STOP) {
                isAllowingSavedState = false
            }
        })
        attached = true
    }

    fun performRestore(savedState: Bundle?) {
        // Order is attachTo, then performRestore once; both checks throw IllegalStateException
        // otherwise.
        check(attached) { "You must call performAttach() before calling performRestore(Bundle)." }
        check(!isRestored) { "SavedStateRegistry was already restored." }

        // A null bundle or a missing key leaves restoredState null, so every consume call returns
        // null.
        restoredState =
            if (savedState != null) savedState.getBundle(SAVED_COMPONENTS_KEY) else null
        isRestored = true
    }

    fun performSave(outBundle: Bundle) {
        val components = Bundle()
        // Entries not yet consumed are kept first, so state survives repeated saves; providers
        // with the same key overwrite them.
        if (restoredState != null) {
            components.putAll(restoredState)
        }
        // This iterator also visits providers registered while saving is in progress.
        val it = keyToProviders.iteratorWithAdditions()
        while (it.hasNext()) {
            val (key, value) = it.next()
            components.putBundle(key, value.saveState())
        }
        // Nothing is written when empty, so the next performRestore reads null for this key.
        if (!components.isEmpty) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components)
        }
    }

    /**
     * Class that can be registered with [SavedStateRegistry.runOnNextRecreation].
     */
    interface AutoRecreated {
        fun onRecreated(owner: SavedStateRegistryOwner)
    }

    /**
     * An interface to enable the components that would like to participate in saving the state
     * to do so.
     *
     * You can register an implementation of this interface in a [SavedStateRegistry].
     */
    interface SavedStateProvider {
        /**
         * Called when the state is saved.
         *
         * @return A bundle with the saved state. This bundle with saved state would be then
         * available during the restoration process via [SavedStateRegistry.consumeRestoredStateForKey].
         */
        fun saveState(): Bundle
    }

    private companion object {
        /**
         * Saved bundles are looked up by this exact string, so changing it loses state saved under
         * the old value.
         */
        private const val SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}
