/*
 * Declares no members of its own and only extends BaseContract.
 */
package app;

public interface ExtendedContract extends BaseContract {
}
