/*
 * Class holder that pairs a Java class with a name, and both must be non-null at construction.
 * Equality and hashing use only the wrapped class, so two holders for the same class with
 * different names compare equal.
 */
package o;

public final class MenuWrapperICS implements ClassHolder {
    private final Class<?> wrappedClass;
    private final String name;

    public MenuWrapperICS(Class<?> cls, String name) {
        Checks.checkNotNull((java.lang.Object) cls, "");
        Checks.checkNotNull((java.lang.Object) name, "");
        this.wrappedClass = cls;
        this.name = name;
    }

    @Override
    public final Class<?> getJavaClass() {
        return this.wrappedClass;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        return (obj instanceof MenuWrapperICS) && Checks.areEqual(this.wrappedClass, ((MenuWrapperICS) obj).wrappedClass);
    }

    @Override
    public final int hashCode() {
        return this.wrappedClass.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.wrappedClass.toString());
        // The stored name is left out of the text, which holds only the class string and this
        // fixed note.
        sb.append(" (Kotlin reflection is not available)");
        return sb.toString();
    }
}
