/*
 * Declares a single accessor returning a String value.
 */
package o;

public interface SubsidiaryQrSettingsFragmentBindingLandImpl {
    String getValue();
}
