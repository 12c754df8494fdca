/*
 * Declares no members of its own beyond those of isRegistered.
 */
package o;

public interface Marked extends isRegistered {
}
