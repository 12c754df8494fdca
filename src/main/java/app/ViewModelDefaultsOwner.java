package app;

/**
 * Gives the default creation extras and provider factory for view models.
 */
public interface ViewModelDefaultsOwner {
    ObservableElementAtSingleElementAtObserver getDefaultViewModelCreationExtras();

    ASN1BitString.Factory getDefaultViewModelProviderFactory();
}
