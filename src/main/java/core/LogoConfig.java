package core;

/**
 * Whether the home shows the app logo (aligned to the start of the app bar) on the custom-amount
 * screen (PaymentMethodManager). Nothing in the tree sets it, so the logo stays hidden.
 */
public final class LogoConfig {
    public boolean PaymentMethodManager;
}
