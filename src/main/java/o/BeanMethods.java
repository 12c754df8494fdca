/*
 * Turns accessor names into bean-style property names. A getter name yields one property through
 * the "get" prefix or, failing that, the "is" prefix. A setter name yields candidates under "set"
 * and under a renamed "is" form. Any other name goes to PropertyFallback.fromField. findProperty
 * does all prefix work: it rejects names that do not fit the prefix, then either swaps the prefix
 * or decapitalizes what follows it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BeanMethods {
    /**
     * Returns null for an ignored property, a name without the prefix, a bare prefix, or a name
     * whose letter after the prefix is lowercase. With newPrefix set, the remainder is kept
     * exactly as is: "setEnabled" with "set" and "is" gives "isEnabled". With convertName false,
     * the property comes back unchanged.
     */
    private static final Property findProperty(Property property, String prefix, boolean convertName, String newPrefix) {
        if (property.isIgnored()) {
            return null;
        }
        String name = (String) Property.readName(new Object[]{property}, 1316291487, -1316291487, System.identityHashCode(property));
        Intrinsics.checkNotNullExpressionValue((Object) name, "");
        // Rejecting a name as long as the prefix also keeps the charAt below in range.
        if (!StringUtils.startsWith(name, prefix, false) || name.length() == prefix.length()) {
            return null;
        }
        char first = name.charAt(prefix.length());
        // Only a lowercase ASCII letter rejects, so "getter" is not read as property "ter", while
        // a digit or underscore after the prefix passes.
        if ('a' <= first && first <= 'z') {
            return null;
        }
        if (newPrefix != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(newPrefix);
            stringBuilder.append(StringUtils.removePrefix(name, (CharSequence) prefix));
            return Property.of(stringBuilder.toString());
        }
        if (!convertName) {
            return property;
        }
        String baseName = StringUtils.removePrefix(name, (CharSequence) prefix);
        Intrinsics.checkNotNull(baseName, "");
        // A single leading capital is just lowercased, so "getName" gives "name".
        if (baseName.length() != 0 && 'A' <= baseName.charAt(0) && baseName.charAt(0) <= 'Z') {
            if (baseName.length() != 1 && 'A' <= baseName.charAt(1) && baseName.charAt(1) <= 'Z') {
                // A leading run of capitals is lowercased, except its last letter, which starts the next word.
                Intrinsics.checkNotNull(baseName, "");
                // The loop stops at the first non-capital. For "URLPath" that is index 4, so i is
                // 3: "URL" goes to Introspection.decapitalize and "Path" is appended. An
                // all-capital name such as "URL" leaves obj null and is decapitalized whole.
                Iterator it = ((Iterable) new IntRange(0, baseName.length() - 1)).iterator();
                Object obj;
                char c;
                do {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    c = baseName.charAt(((Number) obj).intValue());
                } while ('A' <= c && c <= 'Z');
                Integer num = (Integer) obj;
                if (num != null) {
                    int i = num.intValue() - 1;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    String substring = baseName.substring(0, i);
                    Intrinsics.checkNotNullExpressionValue((Object) substring, "");
                    stringBuilder2.append(Introspection.decapitalize(substring));
                    String rest = baseName.substring(i);
                    Intrinsics.checkNotNullExpressionValue((Object) rest, "");
                    stringBuilder2.append(rest);
                    baseName = stringBuilder2.toString();
                } else {
                    baseName = Introspection.decapitalize(baseName);
                }
            } else {
                Intrinsics.checkNotNull(baseName, "");
                char toLowerCase = Character.toLowerCase(baseName.charAt(0));
                String rest = baseName.substring(1);
                Intrinsics.checkNotNullExpressionValue((Object) rest, "");
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(toLowerCase);
                stringBuilder3.append(rest);
                baseName = stringBuilder3.toString();
            }
        }
        // Only names that Property.isValidName accepts become properties; anything else gives
        // null.
        if (Property.isValidName(baseName)) {
            return Property.of(baseName);
        }
        return null;
    }

    /**
     * Returns an empty or single-element list for getters, and a list built from two possibly null
     * candidates for setters.
     */
    public static final List<Property> getProperties(Property property) {
        Property findProperty;
        Intrinsics.checkNotNull(property, "");
        String name = property.getName();
        Intrinsics.checkNotNullExpressionValue((Object) name, (Object) "");
        if (Prefixes.isGetter(name)) {
            findProperty = findProperty(property, "get", true, null);
            if (findProperty == null) {
                // Here convertName is false, so a match returns the whole "isX" property unchanged
                // rather than a stripped name.
                findProperty = findProperty(property, "is", false, null);
            }
            List<Property> singletonList;
            if (findProperty != null) {
                singletonList = Collections.singletonList(findProperty);
                Intrinsics.checkNotNullExpressionValue(singletonList, (Object) "");
                return singletonList;
            }
            return (List) Constants.EMPTY_LIST;
        } else if (Prefixes.isSetter(name)) {
            // For "setEnabled" the candidates are "enabled" and "isEnabled"; either may be null
            // when findProperty rejects the name, and both go to Lists.collect.
            return (List) Lists.collect(new Property[]{findProperty(property, "set", true, null), findProperty(property, "set", true, "is")}, (Collection) new ArrayList());
        } else {
            PropertyFallback fallback = PropertyFallback.DEFAULT;
            return PropertyFallback.fromField(property);
        }
    }
}
