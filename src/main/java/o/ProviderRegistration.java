/*
 * Registers the primary and secondary key managers with KeyRegistry, then the wrapper
 * registration. This happens once at class load and again on each registerProviders call.
 */
package o;

import java.security.GeneralSecurityException;

public final class ProviderRegistration
{
    static {
        new PrimaryKeyManager();
        DependencyConfig.init();
        try {
            KeyRegistry.register(new PrimaryKeyManager(), true);
            KeyRegistry.register(new SecondaryKeyManager(), true);
            WrapperRegistration.register();
        }
        catch (final GeneralSecurityException cause) {
            // A registration failure at class load surfaces as ExceptionInInitializerError, and
            // later uses of the class then fail.
            throw new ExceptionInInitializerError(cause);
        }
    }
    
    public static void registerProviders() throws GeneralSecurityException {
        KeyRegistry.register(new PrimaryKeyManager(), true);
        KeyRegistry.register(new SecondaryKeyManager(), true);
        WrapperRegistration.register();
    }
}
