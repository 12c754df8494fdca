package com.ixvaza.others.dates

import org.joda.time.DateTime

/**
 * The source of the current time, so that timers and readers can be given another one.
 */
interface Clock {
    fun getDateTime(): DateTime
}
