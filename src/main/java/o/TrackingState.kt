package o

/**
 * State of a reader shipment: the lookup result of a tracking code (None, TrackingCodeDoesNotExist,
 * Other) and the status of a found package (IN_PROGRESS, COMPLETED).
 */
enum class TrackingState {
    None,
    TrackingCodeDoesNotExist,
    Other,
    IN_PROGRESS,
    COMPLETED
}
