package o;

/**
 * Adds no members of its own to BaseListener.
 */
public interface CompletionListener extends BaseListener {}
