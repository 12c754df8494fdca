/*
 * Wraps another scope and shows only classifiers from it. getContents narrows the requested kinds
 * to the classifier mask, queries the inner scope, and keeps only Session instances. getClassifier
 * passes on a ClassDeclaration or TypeAlias result and returns null for anything else. Package
 * names, function names, variable names and recordLookup pass through to the inner scope
 * unchanged.
 */
package support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ClassesOnlyScope extends ScopeBase {
    private final Scope scope;

    public ClassesOnlyScope(Scope innerScope) {
        super();
        NullChecks.checkParameter(innerScope, "");
        this.scope = innerScope;
    }

    @Override
    public final Collection getContents(KindFilter filter, Function1 function1) {
        List list;
        NullChecks.checkParameter(filter, "");
        NullChecks.checkParameter(function1, "");
        KindFilter.Companion companion = KindFilter.Companion;
        // Restrict the requested kinds to classifiers only.
        int mask = KindFilter.classifierMask() & filter.kindMask;
        KindFilter classifierFilter;
        // A mask of zero means the caller asked for no classifier kinds, so the inner scope is not
        // queried and an empty list is returned.
        if (mask == 0) {
            classifierFilter = null;
        } else {
            // Keeps the caller's excludes and narrows only the kind bits.
            classifierFilter = new KindFilter(mask, filter.excludes);
        }
        if (classifierFilter == null) {
            list = (List) EmptyList.INSTANCE;
        } else {
            Iterable<Declaration> iterable = (Iterable) this.scope.getContents(classifierFilter, function1);
            Collection arrayList = new ArrayList<>();
            for (Object obj : iterable) {
                // A second filter by type, because the inner scope's results are kept only if they
                // are Session instances.
                if (obj instanceof Session) {
                    arrayList.add(obj);
                }
            }
            list = (List) arrayList;
        }
        return list;
    }

    @Override
    public final LookupResult getClassifier(Name name, LookupLocation location) {
        NullChecks.checkParameter(name, "");
        NullChecks.checkParameter(location, "");
        LookupResult classifier = this.scope.getClassifier(name, location);
        Object obj = null;
        if (classifier != null) {
            ClassDeclaration classDeclaration;
            if (classifier instanceof ClassDeclaration) {
                classDeclaration = (ClassDeclaration) classifier;
            } else {
                classDeclaration = null;
            }
            // A ClassDeclaration is checked first, then a TypeAlias. Any other classifier leaves
            // obj null, so the method returns null.
            if (classDeclaration == null) {
                if (classifier instanceof TypeAlias) {
                    obj = (TypeAlias) classifier;
                }
            } else {
                obj = classDeclaration;
            }
            obj = (Session) obj;
        }
        return (LookupResult) obj;
    }

    @Override
    public final Set<Name> getPackages() {
        return this.scope.getPackages();
    }

    @Override
    public final Set<Name> getFunctionNames() {
        return this.scope.getFunctionNames();
    }

    @Override
    public final Set<Name> getVariableNames() {
        return this.scope.getVariableNames();
    }

    @Override
    public final void recordLookup(Name name, LookupLocation location) {
        NullChecks.checkParameter(name, "");
        NullChecks.checkParameter(location, "");
        this.scope.recordLookup(name, location);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("Classes from ").append(this.scope).toString();
    }
}
