/*
 * Combines the Closable and Looping contracts into one type without adding members.
 */
package o;

public interface ClosableLooping extends Closable, Looping {
}
