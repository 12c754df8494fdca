package o;

/** The extra value of RegistryCallbacks.onBindWithExtra. */
public interface SaleCartViewModelCompanion<T> {
}
