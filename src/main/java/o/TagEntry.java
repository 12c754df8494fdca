package o;

/**
 * A tag written as its code in hexadecimal between a prefix and a suffix (EncodedStrings.formatTag).
 */
public class TagEntry {
    public final int code;
    public final String prefix;
    public final String suffix;

    public TagEntry(int code, String prefix, String suffix) {
        this.code = code;
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
