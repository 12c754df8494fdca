package o

import androidx.lifecycle.ViewModelStore

interface SuggestAuthority{

    /**
     * Implementers expose the ModelStore that owns their view models.
     */
    val viewModelStore: ViewModelStore
}
