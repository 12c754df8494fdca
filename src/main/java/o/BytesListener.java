/*
 * Callback interface that hands a getDescriptionBytes value to onBytes.
 */
package o;

public interface BytesListener {
    void onBytes(getDescriptionBytes description);
}
