/*
 * Entry bound to the Object type that also keeps a string value.
 */
package common;

public final class NamedEntry extends TypeBoundEntry<Object> {
    private String value;

    public NamedEntry(String value) {
        super(Object.class);
        this.value = value;
    }
}
