/*
 * Holds a version made of integer components, exposing the first three as major, minor and patch
 * and keeping any further components as a list. The constructor fills every field from the
 * component array. isAtLeast and isLegacy compare only major, minor and patch. equals and hashCode
 * also include the extras. toString prints the raw array up to its first -1.
 */
package o;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

public abstract class BinaryVersion
{
    public final int major;
    public final int minor;
    public final int patch;
    /**
     * Components after the third; this is the empty list holder when there are three or fewer.
     */
    private final List<Integer> extras;
    /**
     * The array as passed, with no copy made here; toString reads it, so later edits to the
     * caller's array show in toString but not in major, minor or patch.
     */
    private final int[] values;
    
    static {
        new Marker((byte) 0);
    }
    
    public BinaryVersion(final int... components) {
        Checks.checkNotNullParameter(components, "");
        this.values = components;
        // A null from getOrNull becomes -1, which toString treats as the end of the version.
        final Number v = IntArrays.getOrNull(components, 0);
        int intValue;
        if (v != null) {
            intValue = v.intValue();
        }
        else {
            intValue = -1;
        }
        this.major = intValue;
        final Number v2 = IntArrays.getOrNull(components, 1);
        int intValue2;
        if (v2 != null) {
            intValue2 = v2.intValue();
        }
        else {
            intValue2 = -1;
        }
        this.minor = intValue2;
        final Number v3 = IntArrays.getOrNull(components, 2);
        int intValue3;
        if (v3 != null) {
            intValue3 = v3.intValue();
        }
        else {
            intValue3 = -1;
        }
        this.patch = intValue3;
        List extras;
        if (components.length > 3) {
            // Length 1025 or more throws IllegalArgumentException; exactly 1024 is accepted.
            if (components.length > 1024) {
                final StringBuilder sb = new StringBuilder();
                sb.append("BinaryVersion with length more than 1024 are not supported. Provided length ");
                sb.append(components.length);
                sb.append('.');
                throw new IllegalArgumentException(sb.toString());
            }
            accessCheck(components);
            // Indices 3 to the end become extras, e.g. {1,2,3,4,5} gives [4,5].
            extras = CollectionHelpers.toList(((List) new ArrayAsList$IntListView(components)).subList(3, components.length));
        }
        else {
            extras = (List) EmptyListHolder.INSTANCE;
        }
        this.extras = extras;
    }

    private static void accessCheck(final int[] components) {
        Checks.checkNotNullParameter(components, "");
    }
    
    /**
     * Compares major, then minor, then patch, and ignores extras; e.g. 1.5.0 against (1,4,9) is
     * true at the minor step, and 1.4.1 against (1,4,1) is true because an equal patch passes.
     */
    public final boolean isAtLeast(final int n, final int n2, final int n3) {
        final int major = this.major;
        boolean b = true;
        if (major > n) {
            return true;
        }
        if (major < n) {
            return false;
        }
        final int minor = this.minor;
        if (minor > n2) {
            return true;
        }
        if (minor < n2) {
            return false;
        }
        if (this.patch < n3) {
            b = false;
        }
        return b;
    }
    
    // True for versions up to and including 1.4.1.
    public final boolean isLegacy() {
        // A major of 0 or below, including -1, is legacy, as is any 1.x with minor below 4 (also
        // -1); 1.4.2 and 1.5.0 are not.
        final int major = this.major;
        final boolean b = true;
        if (major <= 0) {
            return true;
        }
        if (major > 1) {
            return false;
        }
        final int minor = this.minor;
        if (minor < 4) {
            return true;
        }
        if (minor > 4) {
            return false;
        }
        return this.patch <= 1 && b;
    }
    
    @Override
    public String toString() {
        final int[] intArray = this.values;
        final AbstractCollection collection = new ArrayList();
        // Components are listed up to the first -1.
        for (final int v : intArray) {
            if (v == -1) {
                break;
            }
            collection.add(v);
        }
        final List list = (List)collection;
        // Prints "unknown" when the first component is -1 or there are none; e.g. {1,4,-1,7}
        // prints "1.4".
        return list.isEmpty() ? "unknown" : CollectionHelpers.joinToString(list, ".", null, null, 0, null, null, 62);
    }
    
    @Override
    public boolean equals(final Object o) {
        Label_0083: {
            if (o != null) {
                // Requires the same runtime class, so two different subclasses with equal
                // components are unequal.
                if (Checks.areEqual(this.getClass(), o.getClass())) {
                    break Label_0083;
                }
            }
            return false;
        }
        final int major = this.major;
        final BinaryVersion binaryVersion = (BinaryVersion)o;
        return major == binaryVersion.major && this.minor == binaryVersion.minor && this.patch == binaryVersion.patch && Checks.areEqual(this.extras, binaryVersion.extras);
    }
    
    @Override
    public int hashCode() {
        final int major = this.major;
        // Each step is h + (h*31 + next), i.e. h*32 + next; e.g. major 1, minor 2 gives 1 + 33 =
        // 34.
        final int n = major + (major * 31 + this.minor);
        final int n2 = n + (n * 31 + this.patch);
        return n2 + (n2 * 31 + this.extras.hashCode());
    }
    
    public static final class Marker
    {
        private Marker() {
        }

        public Marker(final byte b) {
            this();
        }
    }
}
