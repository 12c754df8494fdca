/*
 * Graph-search node handler that classifies one member name. For each visited class, it builds a
 * signature from the class and the name and checks it against four signature sets. The first
 * matching set wins, in the order hidden, visible, deprecated list methods, drop, and the status
 * is written into an object reference shared with the caller. beforeChildren returns true only
 * while no status has been recorded. result reports NOT_CONSIDERED when nothing matched.
 */
package app;

import support.NullChecks;

public final class BuiltInsCustomizer$MemberStatusHandler extends GraphSearch.NodeHandler {
    /**
     * Shared with whoever created the handler; a null value means no class has matched yet.
     */
    private Refs.ObjectRef<BuiltInsCustomizer.MemberStatus> holder;
    private String name;

    BuiltInsCustomizer$MemberStatusHandler(String str, Refs.ObjectRef<BuiltInsCustomizer.MemberStatus> objectRef) {
        super();
        this.name = str;
        this.holder = objectRef;
    }

    @Override
    public final boolean beforeChildren(final java.lang.Object obj) {
        final ClassDescriptor classDescriptor = (ClassDescriptor) obj;
        NullChecks.checkParameter(classDescriptor, "");
        final SignatureBuilder signatureBuilder = SignatureBuilder.INSTANCE;
        final String str = this.name;
        NullChecks.checkParameter(signatureBuilder, "");
        NullChecks.checkParameter(classDescriptor, "");
        NullChecks.checkParameter(str, "");
        // The key joins a string obtained from the class descriptor with the member name, so the
        // same name yields a different key for each visited class.
        final String signature = SignatureBuilder.signature((String) DescriptorNames.dispatch(new java.lang.Object[]{classDescriptor}, -1609778844, 1609778844, (int) System.currentTimeMillis()), str);
        // Order matters: a signature in both the hidden and drop sets becomes HIDDEN, because the
        // later branches are never reached.
        if (BuiltInSignatures.getHiddenSignatures().contains(signature)) {
            final Refs.ObjectRef<BuiltInsCustomizer.MemberStatus> holder = this.holder;
            final BuiltInsCustomizer.MemberStatus hidden = BuiltInsCustomizer.MemberStatus.HIDDEN;
            holder.value = hidden;
        } else if (BuiltInSignatures.getVisibleSignatures().contains(signature)) {
            final Refs.ObjectRef<BuiltInsCustomizer.MemberStatus> holder2 = this.holder;
            final BuiltInsCustomizer.MemberStatus visible = BuiltInsCustomizer.MemberStatus.VISIBLE;
            holder2.value = visible;
        } else if (BuiltInSignatures.getDeprecatedListMethods().contains(signature)) {
            final Refs.ObjectRef<BuiltInsCustomizer.MemberStatus> holder3 = this.holder;
            final BuiltInsCustomizer.MemberStatus deprecatedListMethods = BuiltInsCustomizer.MemberStatus.DEPRECATED_LIST_METHODS;
            holder3.value = deprecatedListMethods;
        } else if (BuiltInSignatures.getDropSignatures().contains(signature)) {
            final Refs.ObjectRef<BuiltInsCustomizer.MemberStatus> holder4 = this.holder;
            final BuiltInsCustomizer.MemberStatus drop = BuiltInsCustomizer.MemberStatus.DROP;
            holder4.value = drop;
        }
        // This reads the field, not a branch local. If an earlier call already set a status, this
        // returns false even when the current class matched no set.
        return holder.value == null;
    }

    @Override
    public final java.lang.Object result() {
        // Null here means no visited class matched any set.
        final BuiltInsCustomizer.MemberStatus status = this.holder.value;
        if (status == null) {
            return BuiltInsCustomizer.MemberStatus.NOT_CONSIDERED;
        }
        return status;
    }
}
