package o;

/** Holds a format and the optional value that goes with it (AudioFormatBase). */
public abstract class FormatContainer {
    protected final Object format;
    protected final Object extra;

    protected FormatContainer(Object format, Object extra) {
        this.format = format;
        this.extra = extra;
    }
}
