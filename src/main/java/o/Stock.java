/*
 * Acts as lifecycle, saved-state and view-model-store owner on behalf of a Fragment. The lifecycle
 * tracker and saved-state controller are created lazily by ensureInitialized, which getLifecycle,
 * getViewModelStore and getSavedStateRegistry trigger; handleLifecycleEvent and restoreState do
 * not, so one of those calls must come first. The view-model factory and creation extras are built
 * from the fragment and its application context.
 */
package o;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

public class Stock implements ViewModelFactoryProvider, SavedStateOwner, ViewModelStoreOwner {
    private final ViewModelStorage viewModelStoreOwner;
    /**
     * Null until ensureInitialized runs; its nullness is the only initialization flag, and
     * isInitialized reads it.
     */
    public LifecycleTracker lifecycleRegistry = null;
    /**
     * Run once, at the end of the first ensureInitialized call.
     */
    private final java.lang.Runnable onInitialized;
    private final Fragment fragment;
    /**
     * Filled by getDefaultViewModelProviderFactory; once non-null, the fallback SavedStateFactory
     * is never built again.
     */
    private ASN1BitString.Factory cachedViewModelFactory;
    SavedStateController savedStateController = null;

    public Stock(Fragment fragment1, ViewModelStorage viewModelStore, java.lang.Runnable restoreViewModelStore) {
        this.fragment = fragment1;
        this.viewModelStoreOwner = viewModelStore;
        this.onInitialized = restoreViewModelStore;
    }

    @Override
    public ViewModelStorage getViewModelStore() {
        ensureInitialized();
        return this.viewModelStoreOwner;
    }

    /**
     * Only the first call builds state; the controller is attached before the callback runs, so
     * the callback sees both fields set.
     */
    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this);
            this.savedStateController = SavedStateController.create(this);
            this.savedStateController.attach();
            this.onInitialized.run();
        }
    }

    public final boolean isInitialized() {
        return this.lifecycleRegistry != null;
    }

    @Override
    public LifecycleSource getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    /**
     * Requires ensureInitialized to have run: lifecycleRegistry is used directly and is null
     * before that.
     */
    public final void handleLifecycleEvent(LifecycleSource.Event event) {
        this.lifecycleRegistry.checkMainThread("handleLifecycleEvent");
        this.lifecycleRegistry.moveToState(event.getTargetState());
    }

    @Override
    public ASN1BitString.Factory getDefaultViewModelProviderFactory() {
        ASN1BitString.Factory factory = this.fragment.getDefaultViewModelProviderFactory();
        // A factory not equal to mDefaultFactory is cached and returned as is; otherwise the
        // cached factory, or a newly built SavedStateFactory, is returned.
        if (!factory.equals(this.fragment.mDefaultFactory)) {
            this.cachedViewModelFactory = factory;
            return factory;
        } else if (this.cachedViewModelFactory == null) {
            Context appContext = this.fragment.requireContext().getApplicationContext();
            Application application;
            // Walk the wrapper chain until the Application is found
            while (true) {
                // The wrapper test comes first because Application is itself a ContextWrapper; a
                // context that is not a wrapper ends the walk with a null application.
                if (!(appContext instanceof ContextWrapper)) {
                    application = null;
                    break;
                } else if (appContext instanceof Application) {
                    application = (Application) appContext;
                    break;
                } else {
                    appContext = ((ContextWrapper) appContext).getBaseContext();
                }
            }
            Fragment fragment1 = this.fragment;
            this.cachedViewModelFactory = new SavedStateFactory(application, fragment1, fragment1.getArguments());
        }
        return this.cachedViewModelFactory;
    }

    @Override
    public ObservableElementAtSingleElementAtObserver getDefaultViewModelCreationExtras() {
        Context appContext = this.fragment.requireContext().getApplicationContext();
        Application application;
        // Walk the wrapper chain until the Application is found
        while (true) {
            if (!(appContext instanceof ContextWrapper)) {
                application = null;
                break;
            } else if (appContext instanceof Application) {
                application = (Application) appContext;
                break;
            } else {
                appContext = ((ContextWrapper) appContext).getBaseContext();
            }
        }
        // A new extras object per call; the application and arguments are only added when
        // non-null.
        ObservableElementAtSingleElementAtObserver extras = new MutableExtras();
        if (application != null) {
            extras.map.put(ASN1BitString.AndroidFactory.APPLICATION_KEY, application);
        }
        extras.map.put(ExtrasKeys.SAVED_STATE_OWNER_KEY, this.fragment);
        extras.map.put(ExtrasKeys.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (this.fragment.getArguments() != null) {
            extras.map.put(ExtrasKeys.DEFAULT_ARGS_KEY, this.fragment.getArguments());
        }
        return extras;
    }

    @Override
    public X509AttrCertParser getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.registry;
    }

    /**
     * Same precondition as handleLifecycleEvent: savedStateController is null until
     * ensureInitialized.
     */
    public final void restoreState(Bundle bundle) {
        this.savedStateController.restore(bundle);
    }
}
