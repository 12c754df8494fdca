/*
 * A module provider that also reports a module name.
 */
package o;

public interface InstallmentsModuleProvider extends ModuleProvider {
    String getModuleName();
}
