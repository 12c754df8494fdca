/*
 * Resolves class and package requests against a class loader through reflection. findClass turns a
 * class identifier into a loader binary name, which is the package prefix plus nested names joined
 * with '$'. It wraps any loaded class in a reflective model and returns null when loading yields
 * nothing.
 */
package o;

import java.util.Set;

public final class ClassFinder implements ClassLookup {
    private final ClassLoader classLoader;

    public ClassFinder(ClassLoader classLoader) {
        NullChecks.checkParameter(classLoader, "");
        this.classLoader = classLoader;
    }

    @Override
    public final PackageModel findPackage(QualifiedName packageName) {
        NullChecks.checkParameter(packageName, "");
        return (PackageModel) new ReflectPackage(packageName);
    }

    @Override
    public final Set<String> knownClassNames(QualifiedName packageName) {
        NullChecks.checkParameter(packageName, "");
        return null;
    }

    @Override
    public final ClassModel findClass(ClassLookup.Request request) {
        Class<?> cls;
        NullChecks.checkParameter(request, "");
        ClassIdentifier classId = request.classId;
        QualifiedName packageName = classId.packageName();
        NullChecks.checkValue(packageName, "");
        // name of the class relative to its package
        String relativeName = ((QualifiedName) ClassIdentifier.dispatch(new java.lang.Object[]{classId}, -1549333959, 1549333960, System.identityHashCode(classId))).asString();
        NullChecks.checkValue((java.lang.Object) relativeName, "");
        NullChecks.checkParameter(relativeName, "");
        // Nested classes use '$' in binary names, so a relative name Outer.Inner becomes
        // Outer$Inner.
        String binaryName = relativeName.replace('.', '$');
        NullChecks.checkValue((java.lang.Object) binaryName, "");
        // Classes in the root package get no prefix; others become, for example, a.b.Outer$Inner.
        if (!packageName.isRoot()) {
            StringBuilder sb = new StringBuilder();
            sb.append(packageName.asString());
            sb.append('.');
            sb.append(binaryName);
            cls = ClassLoading.tryLoad(this.classLoader, sb.toString());
        } else {
            cls = ClassLoading.tryLoad(this.classLoader, binaryName);
        }
        // A null result from tryLoad means the class was not found, and that is reported to the
        // caller as null.
        if (cls != null) {
            return (ClassModel) new ReflectClass(cls);
        }
        return null;
    }
}
