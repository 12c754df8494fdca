package shared;

/** The errors of the shipment tracking screen that its error view acts on. */
public enum TrackingErrorType {
    TrackingCodeDoesNotExist
}
