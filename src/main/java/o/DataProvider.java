/*
 * Merges ProviderContract, ProviderCapability and ProviderFeature into one type that also supplies
 * ProvidedData through provideData.
 */
package o;

public interface DataProvider extends ProviderContract, ProviderCapability, ProviderFeature {
    ProvidedData provideData();
}
