/*
 * Marker interface that adds no members to isRegistered.
 */
package o;

public interface OnDemandAllocatingPoolKt extends isRegistered {
}
