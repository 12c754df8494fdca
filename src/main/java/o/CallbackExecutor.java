/*
 * Interface with no members of its own; it only extends BaseCallback.
 */
package o;

public interface CallbackExecutor extends BaseCallback {
}
