/*
 * Generic marker type that extends BaseState without declaring any members.
 */
package o;

public interface Keyed<V> extends BaseState {
}
