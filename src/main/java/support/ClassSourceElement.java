/*
 * Describes a source element for a class entry. It reports a fixed default origin, a display text
 * built from the class's qualified name, and a debug string that names the element type and its
 * entry.
 */
package support;

public final class ClassSourceElement implements ElementSource {

    public final ClassEntry nextPath;
    private final ValueFactory<ElementData> factory;
    private final boolean enabled;
    private final SafeRunner safeRunner;

    public ClassSourceElement(ClassEntry nextAuthPath, ValueFactory<ElementData> sessionTransactionProvider, boolean paywallSessionTransactionLoggingKillswitch, SafeRunner lazyFoo) {
        // Only the entry and the runner are null-checked, so the factory may be null.
        NullChecks.checkNotNullParameter(nextAuthPath, "");
        NullChecks.checkNotNullParameter(lazyFoo, "");
        this.nextPath = nextAuthPath;
        this.factory = sessionTransactionProvider;
        this.enabled = paywallSessionTransactionLoggingKillswitch;
        this.safeRunner = lazyFoo;
    }

    @Override
    public final Origin getOrigin() {
        // Origin.DEFAULT is shared, so every instance reports the same origin.
        Origin data = Origin.DEFAULT;
        NullChecks.checkNotNullValue(data, "");
        return data;
    }

    @Override
    public final String getPresentableText() {
        StringBuilder sb = new StringBuilder();
        sb.append("Class '");
        // Example: a class whose qualified name is a.b.C gives the text Class 'a.b.C'.
        sb.append(this.nextPath.getClassId().toQualifiedName().asString());
        sb.append('\'');
        return sb.toString();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(": ");
        // The entry's own toString supplies the text after the simple class name.
        sb.append(this.nextPath);
        return sb.toString();
    }
}
