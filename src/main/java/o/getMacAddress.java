/*
 * Implementation of getUsedKeyId holding a private count that starts at zero.
 */
package o;

public final class getMacAddress implements getUsedKeyId {
    private int count = 0;
}
