/*
 * Marker interface that adds nothing to SchedulersComputationTask.
 */
package o;

import app.SchedulersComputationTask;

public interface get_handledvolatileFU extends SchedulersComputationTask {
}
