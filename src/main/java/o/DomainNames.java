/*
 * Tests whether one domain name lies inside another, and strips the enclosing name. Names are
 * compared as strings, and the enclosing name must be the leading part, followed by a '.'.
 * relativize uses isWithin and returns its input unchanged when the name is not inside, or when
 * the enclosing name is the root.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DomainNames {
    // True when domainName equals domainName2, domainName2 is the root, or domainName continues domainName2 after a '.'.
    private static boolean isWithin(DomainName domainName, DomainName domainName2) {
        String str = "";
        Intrinsics.checkNotNull(domainName, str);
        Intrinsics.checkNotNull(domainName2, str);
        boolean result = true;
        if (!Intrinsics.areEqual(domainName, domainName2) && !domainName2.isRoot()) {
            String name = domainName.asString();
            Intrinsics.checkNotNullExpressionValue((Object) name, str);
            String parentName = domainName2.asString();
            Intrinsics.checkNotNullExpressionValue((Object) parentName, str);
            // The '.' check stops "ab" from counting as inside "a"; only "a.b" does.
            if (!StringUtils.startsWith(name, parentName, false) || name.charAt(parentName.length()) != '.') {
                result = false;
            }
        }
        return result;
    }

    public static final DomainName relativize(DomainName domainName, DomainName domainName2) {
        String str = "";
        Intrinsics.checkNotNull(domainName, str);
        Intrinsics.checkNotNull(domainName2, str);
        // A root parent is left out here, so relativizing against the root returns the name as
        // given.
        if (isWithin(domainName, domainName2) && !domainName2.isRoot()) {
            if (Intrinsics.areEqual(domainName, domainName2)) {
                // A name relativized against itself becomes ROOT.
                domainName = DomainName.ROOT;
                Intrinsics.checkNotNullExpressionValue((Object) domainName, str);
            } else {
                String name = domainName.asString();
                Intrinsics.checkNotNullExpressionValue((Object) name, str);
                // Drops the parent and its following '.': "a.b" relative to "a" gives "b".
                String substring = name.substring(domainName2.asString().length() + 1);
                Intrinsics.checkNotNullExpressionValue((Object) substring, str);
                domainName = new DomainName(substring);
            }
        }
        return domainName;
    }
}
