/*
 * Interface whose one method returns a SubsidiaryQrSettingsFragmentBindingLandImpl.
 */
package o;

public interface ConnectionShutdownException {
    SubsidiaryQrSettingsFragmentBindingLandImpl getLocation();
}
