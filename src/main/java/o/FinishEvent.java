/*
 * Member-less abstract class that serves only as a common supertype.
 */
package o;

public abstract class FinishEvent {
}
