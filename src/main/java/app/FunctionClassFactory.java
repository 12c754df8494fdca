/*
 * Class descriptor factory that creates descriptors for function-type classes on demand.
 * shouldCreateClass accepts names with one of four prefixes, provided the default kind extractor
 * also recognises them for the package. createClass repeats that recognition from a class id and
 * takes the kind and arity. It then attaches a new FunctionClassDescriptor to a built-ins fragment
 * of the module's package, preferring a function-interface fragment. getAllContributedClasses
 * lists nothing, so these classes are produced only when requested by id.
 */
package app;

import support.NullChecks;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FunctionClassFactory implements ClassDescriptorFactory {
    /**
     * Handed to every created descriptor; the module supplies the package fragments searched in
     * createClass.
     */
    private final StorageManager storageManager;
    private final ModuleDescriptor module;

    public FunctionClassFactory(StorageManager storageManager, ModuleDescriptor module) {
        NullChecks.checkParameter(storageManager, "");
        NullChecks.checkParameter(module, "");
        this.storageManager = storageManager;
        this.module = module;
    }

    @Override
    public final boolean shouldCreateClass(QualifiedName packageName, SimpleName name) {
        boolean z;
        NullChecks.checkParameter(packageName, "");
        NullChecks.checkParameter(name, "");
        String className = name.asString();
        NullChecks.checkExpression((java.lang.Object) className, "");
        // The prefix is only a cheap filter. A name such as "Functional" passes it but is accepted
        // only if getKindWithArity returns non-null for this package.
        if ((StringUtil.startsWith(className, "Function", false) || StringUtil.startsWith(className, "KFunction", false) || StringUtil.startsWith(className, "SuspendFunction", false) || StringUtil.startsWith(className, "KSuspendFunction", false)) && FunctionKindExtractor.getDefault().getKindWithArity(packageName, className) != null) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override // app.ClassDescriptorFactory
    public final ClassDescriptor createClass(ClassId classId) {
        NullChecks.checkParameter(classId, "");
        // Only ids for which both tests are false proceed; nested classes get null.
        if (classId.isNestedClass() || ((Boolean) ClassId.dispatch(new java.lang.Object[]{classId}, 197377906, -197377906, System.identityHashCode(classId))).booleanValue()) {
            return null;
        }
        String className = ((QualifiedName) ClassId.dispatch(new java.lang.Object[]{classId}, -1549333959, 1549333960, System.identityHashCode(classId))).asString();
        NullChecks.checkExpression((java.lang.Object) className, "");
        // Looser than shouldCreateClass: "Function" may appear anywhere, e.g. "KSuspendFunction3"
        // contains it. The extractor below makes the final decision.
        if (!StringUtil.contains((CharSequence) className, (CharSequence) "Function", false)) {
            return null;
        }
        QualifiedName packageName = classId.getPackageName();
        NullChecks.checkExpression(packageName, "");
        FunctionKindExtractor.KindWithArity kindWithArity = FunctionKindExtractor.getDefault().getKindWithArity(packageName, className);
        // An unrecognised name yields null, meaning the factory declines this id.
        if (kindWithArity == null) {
            return null;
        }
        FunctionKind kind = kindWithArity.kind;
        int i = kindWithArity.arity;
        // First pass: keep only fragments of the package that are BuiltInsPackageFragment.
        Iterable iterable = (Iterable) this.module.getPackage(packageName).getFragments();
        Collection arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            java.lang.Object next = it.next();
            if (next instanceof BuiltInsPackageFragment) {
                arrayList.add(next);
            }
        }
        List list = (List) arrayList;
        Iterable iterable2 = list;
        // Second pass: from those built-ins fragments, keep the function-interface fragments.
        Collection arrayList2 = new ArrayList();
        Iterator it2 = iterable2.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            java.lang.Object next2 = it2.next();
            if (next2 instanceof FunctionInterfacePackageFragment) {
                arrayList2.add(next2);
            }
        }
        List list2 = (List) arrayList2;
        NullChecks.checkParameter(list2, "");
        // The first function-interface fragment, or null when there is none.
        FunctionInterfacePackageFragment functionFragment = (FunctionInterfacePackageFragment) (!list2.isEmpty() ? list2.get(0) : null);
        // Otherwise the first built-ins fragment found in the first pass is used as the owner.
        BuiltInsPackageFragment fragment = (BuiltInsPackageFragment) (functionFragment == null ? CollectionUtil.first(list) : functionFragment);
        return new FunctionClassDescriptor(this.storageManager, (PackageFragment) fragment, kind, i);
    }

    @Override
    public final Collection<ClassDescriptor> getAllContributedClasses(QualifiedName packageName) {
        NullChecks.checkParameter(packageName, "");
        // Empty for every package, so function classes never appear when a package's classes are
        // enumerated.
        return (Collection) (Set) EmptySet.INSTANCE;
    }
}
