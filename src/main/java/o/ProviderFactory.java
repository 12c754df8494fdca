/*
 * A Provider that can also create new Provider instances.
 */
package o;

public interface ProviderFactory extends Provider {
    Provider newInstance();
}
