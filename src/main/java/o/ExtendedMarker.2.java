package o;

/**
 * Adds no members beyond those inherited from BaseMarker.
 */
public interface ExtendedMarker extends BaseMarker {
}
