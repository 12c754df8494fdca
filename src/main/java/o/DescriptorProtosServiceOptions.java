/*
 * Marker interface that adds nothing beyond SchedulersComputationTask; implementers inherit its
 * contract unchanged.
 */
package o;

import app.SchedulersComputationTask;

public interface DescriptorProtosServiceOptions extends SchedulersComputationTask {
}
