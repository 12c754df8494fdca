/*
 * Decides whether a MemberNode passes the SpecialNames checks, and maps a node to its text entry.
 * isTrusted first requires the node's name to be in SpecialNames.getNames() and then hands off to
 * isValidChain. isValidChain may call isTrusted again on each parent, so the check walks up the
 * parent chain until some ancestor passes. lookup uses the same test, through ChainValidatorCheck,
 * to pick the first node among those that DescriptorLookup.resolve returns.
 */
package o;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ChainValidator {
    public static final ChainValidator INSTANCE = new ChainValidator();

    private ChainValidator() {
    }

    public static String lookup(MemberNode descriptor) {
        NullChecks.checkParameter(descriptor, "");
        ((Boolean) Dispatcher.call(new java.lang.Object[]{(DeclarationNode) descriptor}, -1065682424, 1065682424, ((int) System.currentTimeMillis()))).booleanValue();
        descriptor = DescriptorLookup.firstMatching(DescriptorLookup.resolve(descriptor), (Function1) ChainValidatorCheck.INSTANCE);
        if (descriptor == null) {
            return null;
        }
        SpecialNames names = SpecialNames.INSTANCE;
        // A chosen node with no entry in the name map yields null, the same result as when no
        // resolved node passes.
        NameEntry entry = (NameEntry) SpecialNames.getNameMap().get(DescriptorLookup.mapKey(((DeclarationNode) descriptor)));
        if (entry != null) {
            return entry.asText();
        }
        return null;
    }

    public static boolean isTrusted(MemberNode descriptor) {
        NullChecks.checkParameter(descriptor, "");
        SpecialNames names = SpecialNames.INSTANCE;
        if (!SpecialNames.getNames().contains(descriptor.getName())) {
            return false;
        }
        return isValidChain(descriptor);
    }

    // A member counts when it is listed itself without parameters, or when one of its parents is trusted.
    private static boolean isValidChain(MemberNode descriptor) {
        SpecialNames names = SpecialNames.INSTANCE;
        Iterable keys = (Iterable) SpecialNames.getKeys();
        DeclarationNode declaration = (DeclarationNode) descriptor;
        boolean listed = CollectionOps.contains(keys, DescriptorLookup.setKey(declaration));
        if (listed && descriptor.getParameters().isEmpty()) {
            return true;
        }
        // Here a false result ends the check, unlike in lookup, where the same call's result is
        // ignored.
        if (!((Boolean) Dispatcher.call(new java.lang.Object[]{declaration}, -1065682424, 1065682424, ((int) System.currentTimeMillis()))).booleanValue()) {
            return false;
        }
        Collection parents = descriptor.getParents();
        NullChecks.checkValue(parents, "");
        if (parents.isEmpty()) {
            return false;
        }
        // Returns true at the first parent that passes isTrusted, and later parents are not
        // visited.
        Iterator iterator = parents.iterator();
        while (iterator.hasNext()) {
            MemberNode parent = (MemberNode) iterator.next();
            NullChecks.checkNotNull(parent);
            if (isTrusted(parent)) {
                return true;
            }
        }
        return false;
    }
}
