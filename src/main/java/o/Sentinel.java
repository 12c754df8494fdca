/*
 * Marker type whose EMPTY constant is a shared instance with no behaviour.
 */
package o;

public interface Sentinel {
    public static final Sentinel EMPTY = new Sentinel() {};
}
