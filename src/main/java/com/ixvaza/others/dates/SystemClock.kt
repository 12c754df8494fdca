package com.ixvaza.others.dates

import org.joda.time.DateTime

/**
 * The device's clock.
 */
class SystemClock : Clock {
    override fun getDateTime(): DateTime = DateTime.now()
}
