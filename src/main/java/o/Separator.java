package o;

/** A separator text, as PermissionConstants builds it and FactoryConfig copies it. */
public final class Separator {
    private final String text;

    public Separator(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
