package o

import androidx.lifecycle.ViewModelStore as ModelStore

interface SuggestAuthority{

    /**
     * Implementers expose the ModelStore that owns their view models.
     */
    val viewModelStore: ModelStore
}
