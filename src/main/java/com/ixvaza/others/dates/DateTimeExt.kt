package com.ixvaza.others.dates

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * The date in ISO 8601 form (with milliseconds and offset) in the given zone.
 */
fun DateTime.toIso8601String(zone: DateTimeZone): String =
    ISODateTimeFormat.dateTime().withZone(zone).print(this)
