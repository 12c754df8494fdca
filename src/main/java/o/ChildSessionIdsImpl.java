/*
 * Empty implementation of the ChildSessionIds callback, adding no members.
 */
package o;

public final class ChildSessionIdsImpl implements ChildSessionIds.Callback {
}
