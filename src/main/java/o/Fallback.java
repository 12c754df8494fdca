/*
 * Abstract step that subclasses implement to map one FallbackValue to another.
 */
package o;

public abstract class Fallback {
    public abstract FallbackValue apply(FallbackValue range);
}
