/*
 * Adds to a task source a getter for the task handle that is currently active.
 */
package common;

public interface ActiveTaskSource extends TaskSource {
    TaskHandle getActiveTask();
}
