package o;

/**
 * Common supertype of plain values (a navigation step, a serializable default); it adds nothing of its own.
 */
public abstract class BaseValue {
}
