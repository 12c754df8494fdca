package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for the app. Every binding adapter
 * of the tree is static, so it declares no getter.
 */
public interface DataBindingComponent {
}
