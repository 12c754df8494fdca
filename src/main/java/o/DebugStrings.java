package o;

public final class DebugStrings
{
    /**
     * Formats as the mapped class name, "@", and the instance hashCode (not the identity hash); t
     * must not be null.
     */
    public static final <T> String describe(final T t) {
        Checks.checkNotNullParameter(t, "");
        final StringBuilder sb = new StringBuilder();
        sb.append(ClassNames.nameOf(ClassMappings.mapClass(t.getClass())));
        sb.append('@');
        sb.append(t.hashCode());
        return sb.toString();
    }
}
