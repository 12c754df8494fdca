/*
 * Marker interface that only inherits SchedulersComputationTask and adds no members.
 */
package o;

import app.SchedulersComputationTask;

public interface ProgressTintable extends SchedulersComputationTask {
}
