package common;

/**
 * A handle on a task of a {@link TaskSource}.
 */
public interface TaskHandle {
}
