/*
 * Holds the settings for a location update request, created only through the nested Builder.
 * Callers assign the Builder's mutable properties, then build() hands the Builder to the private
 * secondary constructor, which passes each value into the private primary one.
 */
package com.ixvaza.platformservices.location

class LocationProviderConfiguration private constructor (
    val updateInterval: Interval?,
    val fastestUpdateInterval: Interval?,
    val numberOfUpdates: NumberOfUpdates?,
    val priority: LocationPriority,
    val waitForAccurateLocation: Boolean,
    val minDistanceToUpdate: Distance?,
    val timeout: Interval?,
    val maxWaitTime: Interval?
)
{

    /**
     * Reads every Builder property once, so reassigning a Builder property afterwards leaves an
     * already built configuration unchanged.
     */
    private constructor(builder: Builder) : this(
        updateInterval = builder.updateInterval,
        fastestUpdateInterval = builder.fastestUpdateInterval,
        numberOfUpdates = builder.numberOfUpdates,
        priority = builder.priority,
        waitForAccurateLocation = builder.waitForAccurateLocation,
        minDistanceToUpdate = builder.minDistanceToUpdate,
        timeout = builder.timeout,
        maxWaitTime = builder.maxWaitTime
    )

    class Builder {

        // Non-null with a 1000 ms default, so a built configuration never has a null
        // updateInterval even though that field allows null.
        var updateInterval: Interval = Interval(1000)
        var fastestUpdateInterval : Interval? = null
        var numberOfUpdates: NumberOfUpdates? = null
        var priority: LocationPriority = LocationPriority.Normal
        var waitForAccurateLocation: Boolean = false
        var minDistanceToUpdate: Distance? = null
        var timeout: Interval? = null
        var maxWaitTime : Interval? = null

        fun build(): LocationProviderConfiguration {
            return LocationProviderConfiguration(this)
        }
    }


}
