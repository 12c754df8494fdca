package common;

/**
 * A source of tasks; {@link ActiveTaskSource} also reports the active one.
 */
public interface TaskSource {
}
