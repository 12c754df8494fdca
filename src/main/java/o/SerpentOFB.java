/*
 * Holds one shared QualifiedName for java.lang.Class, returned by classType.
 */
package o;

public final class SerpentOFB {
    private static final QualifiedName CLASS_TYPE = new QualifiedName("java.lang.Class");

    public static final QualifiedName classType() {
        return CLASS_TYPE;
    }
}
