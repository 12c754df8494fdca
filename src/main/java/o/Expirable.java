/*
 * Marker interface adding nothing beyond what CountryIdProvider declares.
 */
package o;

public interface Expirable extends CountryIdProvider {
}
