package o;

public interface SavedStateRegistryOwner extends ComponentOwner {
    /**
     * Exposes the saved-state registry that belongs to this component owner.
     */
    SavedStateRegistry getSavedStateRegistry();
}
