/*
 * Renders name segments as text, backtick-quoting any that are keywords, empty or not plain
 * identifiers, and joins them with dots into a path. rebasePath swaps one prefix for another when
 * two type strings agree after their prefixes, allowing a difference only in optional markers, and
 * then appends an exclamation mark. Every public method passes each argument to
 * Checks.checkParameter first.
 */
package o;

import java.util.List;

public final class NameRendering {
    public static final String formatElement(NameSegment segment) {
        Checks.checkParameter((java.lang.Object) segment, "");
        String text;
        // Quoting wraps the raw text unchanged, so my-name becomes `my-name`.
        if (needsQuoting(segment)) {
            StringBuilder sb = new StringBuilder();
            String rawText = segment.getText();
            Checks.checkValue((java.lang.Object) rawText, "");
            sb.append("`" + rawText + "`");
            text = sb.toString();
        } else {
            text = segment.getText();
            Checks.checkValue((java.lang.Object) text, "");
        }
        return text;
    }

    // Keywords, empty names and names that are not plain identifiers need backticks.
    private static final boolean needsQuoting(NameSegment segment) {
        String text = segment.getText();
        Checks.checkValue((java.lang.Object) text, "");
        // Keyword membership is tested on the exact text, before any character scan.
        if (ReservedWords.keywords.contains(text)) {
            return true;
        }
        CharSequence charSequence = text;
        boolean hasSpecialChar;
        int i = 0;
        while (true) {
            if (i >= charSequence.length()) {
                hasSpecialChar = false;
                break;
            }
            char charAt = charSequence.charAt(i);
            // Letters and digits as Character defines them, plus underscore, pass; any other
            // character forces quoting, as in a-b.
            if (!Character.isLetterOrDigit(charAt) && charAt != '_') {
                hasSpecialChar = true;
                break;
            }
            i++;
        }
        if (hasSpecialChar || charSequence.length() == 0) {
            return true;
        }
        // A leading digit is still quoted: 1abc passes the scan but fails isJavaIdentifierStart.
        return !Character.isJavaIdentifierStart(text.codePointAt(0));
    }

    public static final String formatPath(List<NameSegment> list) {
        Checks.checkParameter((java.lang.Object) list, "");
        StringBuilder sb = new StringBuilder();
        for (NameSegment segment : list) {
            // Dots go only between segments, so a single segment gets no dot.
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(formatElement(segment));
        }
        String result = sb.toString();
        Checks.checkValue((java.lang.Object) result, "");
        return result;
    }

    public static final String rebasePath(String type, String prefix, String otherType, String otherPrefix, String newPrefix) {
        Checks.checkParameter((java.lang.Object) type, "");
        Checks.checkParameter((java.lang.Object) prefix, "");
        Checks.checkParameter((java.lang.Object) otherType, "");
        Checks.checkParameter((java.lang.Object) otherPrefix, "");
        Checks.checkParameter((java.lang.Object) newPrefix, "");
        // If either type lacks its prefix, there is nothing to rebase and null is returned.
        if (!StringOps.startsWith(type, prefix, false) || !StringOps.startsWith(otherType, otherPrefix, false)) {
            return null;
        }
        String rest = type.substring(prefix.length());
        Checks.checkValue((java.lang.Object) rest, "");
        String otherRest = otherType.substring(otherPrefix.length());
        Checks.checkValue((java.lang.Object) otherRest, "");
        // Example: type a.Foo with prefix a., and otherType b.Foo? with prefix b., leave Foo and
        // Foo?. They differ, but isOptionalMatch accepts them, so newPrefix c. gives c.Foo!.
        String rebased = newPrefix + rest;
        if (Checks.areEqual((java.lang.Object) rest, (java.lang.Object) otherRest)) {
            return rebased;
        }
        if (isOptionalMatch(rest, otherRest)) {
            return rebased + '!';
        }
        return null;
    }

    /**
     * True when str equals other after StringOps.replace removes its ? characters, when other is
     * str plus a trailing ?, or when other is (str)?. For example, Foo matches (Foo)?.
     */
    public static final boolean isOptionalMatch(String str, String other) {
        Checks.checkParameter((java.lang.Object) str, "");
        Checks.checkParameter((java.lang.Object) other, "");
        return Checks.areEqual((java.lang.Object) str, (java.lang.Object) StringOps.replace(other, "?", "", false)) || (other.endsWith("?") && Checks.areEqual((java.lang.Object) (str + '?'), (java.lang.Object) other)) || Checks.areEqual((java.lang.Object) ('(' + str + ")?"), (java.lang.Object) other);
    }
}
