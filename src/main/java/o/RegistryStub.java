package o;

/** The stub that RegistryCallbacks binds. */
public interface RegistryStub<T> {
}
