package o

interface SuggestAuthority{

    /**
     * Implementers expose the ModelStore that owns their view models.
     */
    val viewModelStore: ModelStore
}
