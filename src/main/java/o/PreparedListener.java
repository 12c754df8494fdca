/*
 * Callback that receives a single int through onPrepared.
 */
package o;

public interface PreparedListener {
    void onPrepared(int value);
}
