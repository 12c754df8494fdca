package o

/** The state a tracking step row shows (TrackingStepAdapter sets it from the step's and the next step's completion). */
enum class TrackingStepStatus { COMPLETED, ACTIVE, PENDING }
