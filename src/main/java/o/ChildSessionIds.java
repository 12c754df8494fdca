package o;

/**
 * Child session ids; ChildSessionIdsImpl implements its callback, which has no members.
 */
public interface ChildSessionIds {
    interface Callback {
    }
}
