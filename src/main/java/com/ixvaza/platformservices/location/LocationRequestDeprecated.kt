package com.ixvaza.platformservices.location

interface LocationRequestDeprecated {

    // Available priority values

    /** Used with {@link #setPriority(int)} to request "block" level accuracy.
     *  "Block" level accuracy is considered to be about 100 meter accuracy. Using a coarse accuracy such as this often
     *  consumes less power.
     *  With the {@link #PRIORITY_BALANCED_POWER_ACCURACY} setting, location updates are primarily from the
     *  network
     *  provider, meaning that low power consumption is realized.
     */
    val PRIORITY_BALANCED_POWER_ACCURACY: Int

    /** Used with {@link #setPriority(int)} to request the most accurate
     *  locations available. Note that this is the most power intensive setting.
     *  With the {@link #PRIORITY_HIGH_ACCURACY} setting, Location Services
     *  attempts to hunt down the most accurate location. You should be aware that this
     *  results in the heaviest power drain out of all the priority settings.
     */
    val PRIORITY_HIGH_ACCURACY: Int

    /**
     * Used with {@link #setPriority(int)} to request "city" level accuracy.
     * "City" level accuracy is considered to be about 10km accuracy. Using a coarse
     * accuracy such as this often consumes less power.
     */
    val PRIORITY_LOW_POWER: Int

    /**
     * Used with {@link #setPriority(int)}.
     * With the {@link #PRIORITY_NO_POWER} setting, Location Services will only use passive mode,
     * meaning that no location calculations will happen, but if another client has
     * previously requested a location, the system may pass that along.
     */
    val PRIORITY_NO_POWER: Int

    /**
     * Returns the desired interval for active location updates, in milliseconds.
     * <p>
     * The location client will actively try to obtain location updates for your application at this interval, so it has the
     * greatest effect on your application's power consumption.
     * <p>
     * Setting this value too low presents a risk: If this value is less than the minimum time taken to get location updates
     * by the fused location provider, your application may receive updates less frequently than it requests.
     */
    val interval: Long

    /**
     * Returns the fastest rate for receiving location updates, in milliseconds.
     * <p>
     * If this value is exactly zero, then location updates will only be received from active location requests. Use 1 for
     * passive updates only.
     */
    val fastestInterval: Long

    /**
     * Returns the number of updates set to expire, 0 being the default indicating no expiration.
     */
    val numUpdates: Int

    /**
     * Returns the total duration in milliseconds from now that updates should continue for, or zero if it will use
     * setExpirationTime.
     */
    val expirationTime: Long

    /**
     * Returns the maximum time that location updates may be delayed for, in milliseconds, or zero if not enabled.
     */
    val maxWaitTime: Long

    /**
     * Returns the minimum distance between location updates, in meters. Updates will be sent no more frequently than updates
     * from other sources in the system. In order to save power, do not use this method if updates will be filtered using the
     * other location update methods.
     */
    val smallestDisplacement: Float

    /**
     * Returns the priority to use with the location request, for example
     * [.PRIORITY_HIGH_ACCURACY].
     */
    val priority: Int

    /**
     * Returns whether the fastest interval has been explicitly set.
     */
    val isFastestIntervalExplicitlySet: Boolean

    /**
     * Sets the desired interval for active location updates, in milliseconds.
     * <p>
     * The location client will actively try to obtain location updates for your application at this interval, so it has the
     * greatest effect on your application's power consumption.
     * <p>
     * Setting this value too low presents a risk: If this value is less than the minimum time taken to get location updates
     * by the fused location provider, your application may receive updates less frequently than it requests.
     */
    fun setInterval(value: Long): LocationRequestDeprecated

    /**
     * Sets the fastest rate for receiving location updates, in milliseconds.
     * <p>
     * If this value is exactly zero, then location updates will only be received from active location requests. Use 1 for
     * passive updates only.
     */
    fun setFastestInterval(value: Long): LocationRequestDeprecated

    /**
     * Set the maximum time that location updates may be delayed for, in milliseconds.
     * <p>
     * Notifications may be delivered in batch after this period to save battery power. Note that location accuracy may be
     * compromised by using this function.
     */
    fun setMaxWaitTime(value: Long): LocationRequestDeprecated

    /**
     * Sets the priority to use with the location request, for example
     * [.PRIORITY_HIGH_ACCURACY].
     */
    fun setPriority(value: Int): LocationRequestDeprecated

    /**
     * Sets the number of updates set to expire, 0 being the default indicating no expiration.
     */
    fun setNumUpdates(value: Int): LocationRequestDeprecated

    /**
     * Sets the total duration in milliseconds from now that updates should continue for. Defaults to to no expiration.
     * Specifying {@link Long#MAX_VALUE} means the request will remain active until explicitly removed.
     */
    fun setExpirationDuration(value: Long): LocationRequestDeprecated

    /**
     * Sets the expiration time in milliseconds since boot. Specifying {@link Long#MAX_VALUE} means the request will remain
     * active until explicitly removed.
     */
    fun setExpirationTime(value: Long): LocationRequestDeprecated

    /**
     * Sets the minimum distance between location updates, in meters. Updates will be sent no more frequently than updates
     * from other sources in the system. In order to save power, do not use this method if updates will be filtered using the
     * other location update methods.
     */
    fun setSmallestDisplacement(value: Float): LocationRequestDeprecated

    override fun toString(): String
}
