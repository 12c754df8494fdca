/*
 * Declares no members of its own; every method comes from ClientDisplayBase.
 */
package o;

public interface ClientDisplay extends ClientDisplayBase {
}
