/*
 * Adds no members of its own; it only extends DuplexBase under a separate name.
 */
package o;

public interface DuplexCapable extends DuplexBase {
}
