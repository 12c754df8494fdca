/*
 * Resolves members with special names to the overridden declarations they come from, and derives
 * their JVM display names. resolveDirect filters by known function and property short names, then
 * gives MemberLookup.findOverridden a predicate chosen by member kind. resolve adds a fallback
 * through ListViewPredicate for names that AsymmetricKeyParameter flags as special. getDisplayName
 * builds on resolveDirect, and containsPolicy walks a class's superclasses looking for one whose
 * state matches the state of a given owner.
 */
package o;

import kotlin.jvm.functions.Function1;

public final class ListView {
    /**
     * Returns null early unless the member's name is a special function short name or its
     * unwrapped accessor's name is a special property short name; a name that passes either check
     * goes on to the kind dispatch below, so a function short name on a property member still
     * reaches the property branch.
     */
    public static final <T extends MemberEntry> T resolveDirect(T member) {
        RuntimeChecks.checkParameter(member, "");
        SpecialFunctionNames.Companion functionNames = SpecialFunctionNames.INSTANCE;
        if (!SpecialFunctionNames.getFunctionShortNames().contains(member.getName())) {
            SpecialPropertyNames propertyNames = SpecialPropertyNames.INSTANCE;
            if (!SpecialPropertyNames.getPropertyShortNames().contains(MemberLookup.unwrapAccessor((MemberEntry) member).getName())) {
                return null;
            }
        }
        // Properties and accessors share the attribute predicate, which tests the unwrapped
        // accessor, so both resolve the same way; any kind not handled here yields null.
        if (member instanceof PropertyMember) {
            return (T) MemberLookup.findOverridden((MemberEntry) member, (Function1) ListViewAttributeMapper.INSTANCE);
        }
        if (member instanceof AccessorMember) {
            return (T) MemberLookup.findOverridden((MemberEntry) member, (Function1) ListViewAttributeMapper.INSTANCE);
        }
        // Function-like members use the platform predicate, which asks whether the JVM name
        // differs.
        if (member instanceof PrepareForProcessingStepImpl) {
            return (T) MemberLookup.findOverridden((MemberEntry) member, (Function1) ListViewPlatformMapper.INSTANCE);
        }
        return null;
    }

    /**
     * A direct result always wins; the fallback search runs only when resolveDirect returns null
     * and AsymmetricKeyParameter reports the name as special, and otherwise null is returned.
     */
    public static final <T extends MemberEntry> T resolve(T member) {
        RuntimeChecks.checkParameter(member, "");
        T resolveDirect = resolveDirect(member);
        if (resolveDirect != null) {
            return resolveDirect;
        }
        AsymmetricKeyParameter keyParameter = AsymmetricKeyParameter.INSTANCE;
        OnConnectionFailedListener name = ((MemberEntry) member).getName();
        RuntimeChecks.checkExpression((java.lang.Object) name, "");
        if (!AsymmetricKeyParameter.isSpecialName(name)) {
            return null;
        }
        return (T) MemberLookup.findOverridden((MemberEntry) member, (Function1) ListViewPredicate.INSTANCE);
    }

    public static final String getDisplayName(MemberEntry member) {
        MemberEntry resolved;
        String str;
        RuntimeChecks.checkParameter(member, "");
        // The result is null when the boolean from Blake3.dispatch for this member is false or
        // resolveDirect finds nothing; short-circuit evaluation skips resolveDirect in the first
        // case.
        if (!((Boolean) Blake3.dispatch(new java.lang.Object[]{(Declaration) member}, -1065682424, 1065682424, (int) System.currentTimeMillis())).booleanValue() || (resolved = resolveDirect(member)) == null) {
            resolved = null;
        }
        // The accessor is unwrapped before the kind test, so an accessor resolves to its
        // property's JVM name; a function with no JVM name also yields null.
        if (resolved == null || (resolved = MemberLookup.unwrapAccessor(resolved)) == null) {
            str = null;
        } else if (resolved instanceof PropertyMember) {
            PropertyNames propertyNames = PropertyNames.INSTANCE;
            str = PropertyNames.getPropertyJvmName(resolved);
        } else if (resolved instanceof PrepareForProcessingStepImpl) {
            PlatformServices platform = PlatformServices.INSTANCE;
            OnConnectionFailedListener listener = PlatformServices.getFunctionJvmName((PrepareForProcessingStepImpl) resolved);
            str = listener != null ? listener.asString() : null;
        } else {
            str = null;
        }
        return str;
    }

    /**
     * The owner of the second argument must be a non-null ClassEntry, and its state is the type
     * that each superclass state is matched against.
     */
    public static final boolean containsPolicy(ClassEntry classEntry, ViewExtensionsKt viewExtensionsKt) {
        RuntimeChecks.checkParameter(classEntry, "");
        RuntimeChecks.checkParameter(viewExtensionsKt, "");
        Declaration owner = viewExtensionsKt.getOwner();
        RuntimeChecks.checkNotNull(owner, "");
        MaterialSettingsItemBinding materialSettingsItemBinding = ((ClassEntry) owner).getState();
        RuntimeChecks.checkExpression((java.lang.Object) materialSettingsItemBinding, "");
        // Walk up the superclass chain.
        ClassEntry superClass = GoogleLocationProvider.getSuperclassEntry(classEntry);
        // The walk starts at the direct superclass, so classEntry itself is never compared, and
        // ForeignClassEntry entries are stepped over without a match attempt.
        while (superClass != null) {
            if (!(superClass instanceof ForeignClassEntry)) {
                TypeHandle left = (TypeHandle) superClass.getState();
                TypeHandle right = (TypeHandle) materialSettingsItemBinding;
                if (left == null) {
                    JPAKEUtil.reportNull(0);
                }
                if (right == null) {
                    JPAKEUtil.reportNull(1);
                }
                // A fresh session is created for each superclass, so no match state carries over
                // from one step to the next.
                TypeCheckSession instanceBeatPlayed = new TypeCheckSession();
                if (left == null) {
                    JPAKEUtil.reportNull(2);
                }
                if (right == null) {
                    JPAKEUtil.reportNull(3);
                }
                // The first matching superclass decides the answer: the negation of
                // Blake3.dispatch for that superclass. Further ancestors are not examined, and
                // false is returned when none matches.
                if (TypeMatcher.findMatch(left, right, instanceBeatPlayed) != null) {
                    return !((Boolean) Blake3.dispatch(new java.lang.Object[]{(Declaration) superClass}, -1065682424, 1065682424, (int) System.currentTimeMillis())).booleanValue();
                }
            }
            superClass = GoogleLocationProvider.getSuperclassEntry(superClass);
        }
        return false;
    }
}
