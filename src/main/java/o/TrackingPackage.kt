package o

/** A shipped order's tracking (TrackingPackageDeserializer, the tracking_order screen): the first-commit ConsumerNode. */
typealias TrackingPackage = ConsumerNode
