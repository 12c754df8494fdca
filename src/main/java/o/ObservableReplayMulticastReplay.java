/*
 * Adds no members to getCountryId and only gives it a separate type name.
 */
package o;

public interface ObservableReplayMulticastReplay extends getCountryId {
}
