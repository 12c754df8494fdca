package o;

/** Supertype of DRBGProvider; no members. */
public interface MaterialSubsidiaryGsonAdapterDeclarationsKeysTapOnPhoneConfigValues {
}
