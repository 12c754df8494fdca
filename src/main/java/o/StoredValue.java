package o;

/** The value that SerializedHolder keeps. */
public final class StoredValue implements java.io.Serializable {
    private static final long serialVersionUID = 1;
}
