/*
 * Declares no members of its own beyond BaseKeyManagerInterface.
 */
package o;

public interface KeyManagerInterface extends BaseKeyManagerInterface {}
