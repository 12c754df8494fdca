/*
 * Marker interface that adds no members to ComputationTaskBase.
 */
package o;

public interface ComputationTask extends ComputationTaskBase {
}
