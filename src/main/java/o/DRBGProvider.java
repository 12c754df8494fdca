/*
 * Marker interface that adds nothing to
 * MaterialSubsidiaryGsonAdapterDeclarationsKeysTapOnPhoneConfigValues.
 */
package o;

public interface DRBGProvider extends MaterialSubsidiaryGsonAdapterDeclarationsKeysTapOnPhoneConfigValues {
}
