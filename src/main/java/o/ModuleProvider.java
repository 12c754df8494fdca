package o;

/** Supertype of the feature module providers (InstallmentsModuleProvider); no members. */
public interface ModuleProvider {
}
