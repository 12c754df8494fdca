/*
 * Creates a view model lazily for a fragment by passing the view model class and three producer
 * functions to ModelLazy.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelLazies {
    public static final <VM extends ModelBase> LazyValue<VM> viewModelLazy(Fragment $this$viewModels,
                                                                           ClassRef<VM> viewModelClass,
                                                                           Function0<? extends ModelOwner> ownerProducer,
                                                                           Function0<? extends ViewModelStore> storeProducer,
                                                                           Function0<? extends ModelProvider.Factory> factoryProducer) {
        // The factory producer is passed third and the store producer fourth, which is the reverse
        // of their order in this method's parameters.
        return new ModelLazy<VM>(viewModelClass, ownerProducer, factoryProducer, storeProducer);
    }
}
