package o;

/**
 * The base of what a ContextualHostsRelease factory creates.
 */
public interface BaseModel {
}
