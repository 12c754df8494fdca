package o;

/**
 * Marker interface adding nothing to Registered.
 */
public interface CardUtilsCARDServiceCode extends Registered {
}
