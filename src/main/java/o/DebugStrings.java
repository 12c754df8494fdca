package o;

public final class DebugStrings
{
    /**
     * Formats as the class's simple name, "@", and the instance hashCode (not the identity hash); t
     * must not be null.
     */
    public static final <T> String describe(final T t) {
        Checks.checkNotNullParameter(t, "");
        final StringBuilder sb = new StringBuilder();
        sb.append(kotlin.jvm.JvmClassMappingKt.getKotlinClass(t.getClass()).getSimpleName());
        sb.append('@');
        sb.append(t.hashCode());
        return sb.toString();
    }
}
