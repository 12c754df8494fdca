package o;

/** Marker supertype of Emv and the converters that ObservableFromUnsafeSource hands out; it declares no members. */
public interface PublicKeyFactoryLMSConverter {
}
