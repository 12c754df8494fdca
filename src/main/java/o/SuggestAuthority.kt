package o

import androidx.lifecycle.ViewModelStore

interface SuggestAuthority{

    /**
     * Implementers expose the ViewModelStore that owns their view models.
     */
    val viewModelStore: ViewModelStore
}
