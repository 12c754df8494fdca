/*
 * Holds one parsed tag-length-value record: the tag and value as hex text, with the declared
 * length in bytes.
 */
package o;

public class TagLengthValue {
    /**
     * Counts bytes, so value holds twice this many hex characters.
     */
    public int length;
    public String tag;
    public String value;

    public String toString() {
        return "tag=[" + this.tag + "]," + "length=[" + this.length + "]," + "value=[" + this.value + "]";
    }

    public TagLengthValue(String tag, int length, String value) {
        this.length = length;
        this.tag = tag;
        this.value = value;
    }
}
