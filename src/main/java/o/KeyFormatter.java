/*
 * Builds a colon-separated string from the key's description, the instance label's name and the
 * label, rejecting a null key or label.
 */
package o;

public final class KeyFormatter {

    public static final String format(final Key<?> key, final Label instance, final Label label) {
        Assertions.checkNotNull(key, "");
        Assertions.checkNotNull(label, "");
        // A missing instance or null name leaves this part empty, so the result still has both
        // colons.
        String name = "";
        if (instance != null) {
            final String s = instance.name();
            if (s != null) {
                name = s;
            }
        }
        return new StringBuilder().append(KeyNames.describe(key)).append(':').append(name).append(':').append(label).toString();
    }
}
