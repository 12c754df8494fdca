/*
 * Package fragment for a given module and package name whose member scope is always the shared
 * empty scope, so it declares nothing.
 */
package app;

public final class BuiltInsCustomizer$EmptyPackageFragment extends PackageFragmentBase {
    BuiltInsCustomizer$EmptyPackageFragment(ModuleDescriptor module, QualifiedName packageName) {
        super(module, packageName);
    }

    @Override
    public final MemberScope getMemberScope() {
        return (MemberScope) MemberScope.Empty.INSTANCE;
    }
}
