package o

/** A shipped order's tracking (TrackingPackageDeserializer, the tracking_order screen): a ConsumerNode. */
typealias TrackingPackage = ConsumerNode
