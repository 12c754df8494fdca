/*
 * SavedState is a BaseState that adds no members of its own.
 */
package o;

public interface SavedState extends BaseState {

}
