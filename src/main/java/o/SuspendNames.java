/*
 * Publishes kotlin.suspend as a QualifiedName constant; loading the class also runs a static block
 * that builds a ClassRef.
 */
package o;

public final class SuspendNames {
    public static final QualifiedName SUSPEND_FQ_NAME = new QualifiedName("kotlin.suspend");

    static {
        QualifiedName packageName = StandardPackages.BASE_PACKAGE;
        SimpleName name = SimpleName.identifier("suspend");
        Checks.checkNotNullValue(name, "");
        new ClassRef(packageName, name);
    }
}
