/*
 * Interface adding nothing to SchedulersComputationTask.
 */
package o;

import app.SchedulersComputationTask;

public interface SchedulerTask extends SchedulersComputationTask {
}
