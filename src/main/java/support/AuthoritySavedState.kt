/*
 * Builds the saved-state Bundle by copying any restored Bundle, then adding the state of each
 * saver listed by the lazily resolved authority.
 */
package support

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class AuthoritySavedState(
    @JvmField val parser: SavedStateRegistry,
    authority: SuggestAuthority,
) : SavedStateRegistry.SavedStateProvider {

    /**
     * The authority is resolved on first read, which here is the first saveState call.
     */
    @JvmField val lazyState = lazy { AuthorityResolver.resolve(authority)}
    @JvmField var restoredState: Bundle? = null
    @JvmField var pendingSave = false

    override fun saveState(): Bundle {
        val bundle = Bundle()
        restoredState?.let { bundle.putAll(it) }

        lazyState.value.savers.forEach { (key, value) ->
            val state = value.saver.saveState()
            // The != test compares identity, so a saver that returns the Bundle.EMPTY instance is
            // skipped and any restored entry under its key stays.
            if (state != Bundle.EMPTY) bundle.putBundle(key, state)
        }

        pendingSave = false
        return bundle
    }
}
